package com.welsalio.ad;

/**
 * 广告: one ad slot of one supplier.
 */
public interface Advertisement {

    /**
     * Loads and shows the ad described by info; the outcome goes to info's listener.
     */
    void startAd(AdInfo info);

    /**
     * 广告类型名称
     */
    String getName();

    boolean isEnable();
}
