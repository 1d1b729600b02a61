package com.welsalio.video_components;

import android.content.Context;

/**
 * Base of the short-video components; the same layout-backed component as the player's, with
 * dismiss() to hide it.
 */
public abstract class BaseComponent extends com.welsalio.videoplayer.controller.BaseComponent {

    public BaseComponent(Context context) {
        super(context);
    }

    public void dismiss() {
        hide();
    }
}
