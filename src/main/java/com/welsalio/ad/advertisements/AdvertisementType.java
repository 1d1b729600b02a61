/*
 * Names the five advertisement formats; each constant's ordinal follows declaration order.
 */
package com.welsalio.ad.advertisements;

/**
 * 广告类型
 */
public enum AdvertisementType {
    SPLASH, NATIVE, REWARD_VIDEO, INFORMATION, INSERT_SCREEN
}
