package com.welsalio.short_video.danmaku;

/**
 * 弹幕显示区域配置: the share of the view height, in percent, that danmaku lines may fill.
 */
public class DanmakuDisplayConfig {
    private final float display;

    public DanmakuDisplayConfig(float display) {
        this.display = display;
    }

    public float getDisplay() {
        return display;
    }
}
