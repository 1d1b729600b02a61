/*
 * Shows a dialog from the given builder, then widens it to nine tenths of the screen width and
 * centres it on screen.
 */
package com.welsalio.app.view.dialog;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.WindowManager;

import com.blankj.utilcode.util.ScreenUtils;

public class DialogUtils {


    public static void showDialog(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        dialog.show();
        // The window attributes are changed after show(). For example, a 1080-pixel screen gives
        // 1080 * 9 / 10 = 972 pixels.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = ScreenUtils.getScreenWidth() * 9 / 10;
        layoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(layoutParams);
    }
}
