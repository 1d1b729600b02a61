/*
 * Shows a Toast with a custom layout, placed 20 dp above the bottom of the screen. The nested
 * Build class fills in the context, duration and inflated view, and build returns that same
 * object, so show reads whatever the builder last set.
 */
package com.welsalio.global.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ToastDialog {

    private int duration;

    private Context context;

    private View view;

    private ToastDialog() {
    }

    private ToastDialog(Context context) {
        this.context = context;
    }

    public void show() {
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(view);
        // AutoSizeUtils converts the 20 dp offset into pixels for the current screen density.
        toast.setGravity(Gravity.BOTTOM, 0, AutoSizeUtils.dp2px(context, 20));
        toast.show();
    }

    public static class Build {

        /**
         * One instance is created per Build, and each setter and build call works on that same
         * object.
         */
        private ToastDialog dialog;

        public Build(Context context) {
            dialog = new ToastDialog(context);
        }

        public ToastDialog build() {
            return dialog;
        }

        public Build setDuration(int duration) {
            dialog.duration = duration;
            return this;
        }

        public Build setLayout(int layout) {

            // The layout is inflated with no parent, so its root layout params are not applied; a
            // context must be set first, which the constructor guarantees.
            View view = LayoutInflater.from(dialog.context).inflate(layout, null);

            dialog.view = view;

            return this;
        }
    }
}
