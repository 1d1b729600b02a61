/*
 * Dialog whose content view, click handlers and cancelability come from Builder. The builder
 * inflates the layout and collects listeners keyed by view id. create() builds the dialog and
 * binds each listener to the view with that id, so setContentView must be called before create.
 */
package com.welsalio.app.view.other;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 自定义布局的对话框，由 Builder 设置布局、点击事件和能否取消
 */
public class AlertDialog extends Dialog {

    private AlertDialog(Context context, View contentView) {
        super(context);
        setContentView(contentView);
    }

    public static class Builder {
        private final Context context;
        private View view;
        private boolean cancelable = true;
        /**
         * Keyed by view id, so registering the same id twice keeps only the last listener.
         */
        private final SparseArray<View.OnClickListener> listeners = new SparseArray<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(int layoutId) {
            // Inflated with no parent view, so the layout's root layout_ attributes have no parent
            // to apply to.
            view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            listeners.put(viewId, listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, view);
            dialog.setCancelable(cancelable);
            for (int i = 0; i < listeners.size(); i++) {
                // Each registered id must exist in the inflated layout; otherwise findViewById
                // returns null and this call throws.
                view.findViewById(listeners.keyAt(i)).setOnClickListener(listeners.valueAt(i));
            }
            return dialog;
        }
    }
}
