/*
 * Wraps a ProgressDialog the back key cannot cancel; callers check isVisible and close it with
 * dismiss.
 */
package com.welsalio.short_video.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 短视频页面的加载提示框
 */
public class BaseLoader {

    private final ProgressDialog dialog;

    public BaseLoader(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
    }

    public boolean isVisible() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
