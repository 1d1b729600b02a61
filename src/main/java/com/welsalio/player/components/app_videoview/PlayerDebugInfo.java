package com.welsalio.player.components.app_videoview;

/**
 * Debug fields set by the single-source player. sourceName and parseUrl are VideoDebugInfo's own
 * fields; the line fields below are this player's names for the line being tried.
 */
public class PlayerDebugInfo extends VideoDebugInfo {

    public static int lineNumber;   // 第几条线路(从1开始)
    public static String lineInfo;  // 线路信息
    public static String videoUrl;  // 集数的原始地址
}
