/*
 * Wraps one ProgressDialog for a context; show sets its message and displays it, dismiss hides it,
 * isVisible reports whether it is showing.
 */
package com.welsalio.global.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中提示框
 */
public class BaseLoader {

    private final ProgressDialog dialog;

    public BaseLoader(Context context) {
        dialog = new ProgressDialog(context);
        // Back presses and outside taps cannot close it, so every show needs a matching dismiss.
        dialog.setCancelable(false);
    }

    public void show(String message) {
        dialog.setMessage(message);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isVisible() {
        return dialog.isShowing();
    }
}
