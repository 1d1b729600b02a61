/*
 * Single-method contract: an implementation does its work in execute, given a Context.
 */
package com.welsalio.manufacturer;

import android.content.Context;

/**
 * 厂商统计推广策略
 */
public interface ManufacturerPromotionStrategy {
    void execute(Context context);
}
