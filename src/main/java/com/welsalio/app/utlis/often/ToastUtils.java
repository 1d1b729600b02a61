/*
 * Builds a toast with the short duration and shows it right away, using the given context and
 * text.
 */
package com.welsalio.app.utlis.often;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts.
 */
public class ToastUtils {
    public static void showShort(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
