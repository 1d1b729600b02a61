package com.dormelor.sdk.library;

import android.graphics.Color;

import com.welsalio.app.enumeration.GuideIconType;

/**
 * Settings for GuideShowcase's steps. Title, content and close text start null, so the show
 * methods' per-step texts are what appear. The dismiss modes are checked in order: touch anywhere,
 * touch on the target, then the close text.
 */
public class GuideConfig {
    private String titleText;
    private String contentText;
    private String closeText;
    private int titleColor = Color.WHITE;
    private int contentColor = Color.WHITE;
    private int closeColor = Color.WHITE;
    private int backgroundColor = 0xdd000000;
    private int delay = 0;
    private boolean touchDismiss = false;
    private boolean touchViewDismiss = true;
    // buildBuilder switches on this, so it must not be null
    private GuideIconType type = GuideIconType.SQUARE;

    public String getTitleText() {
        return titleText;
    }

    public String getContentText() {
        return contentText;
    }

    public String getCloseText() {
        return closeText;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getContentColor() {
        return contentColor;
    }

    public int getCloseColor() {
        return closeColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getDelay() {
        return delay;
    }

    public boolean isTouchDismiss() {
        return touchDismiss;
    }

    public void setTouchDismiss(boolean touchDismiss) {
        this.touchDismiss = touchDismiss;
    }

    public boolean isTouchViewDismiss() {
        return touchViewDismiss;
    }

    public GuideIconType getType() {
        return type;
    }
}
