package com.welsalio.app.view.other;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

/**
 * 自定义布局的对话框，由 Builder 设置布局、文字、点击事件和大小
 */
public class AlertDialog extends Dialog {
    private final View contentView;

    private AlertDialog(Context context, int themeResId, View contentView) {
        super(context, themeResId);
        this.contentView = contentView;
        setContentView(contentView);
    }

    public <T extends View> T getView(int viewId) {
        return contentView.findViewById(viewId);
    }

    public void setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }

    public static class Builder {
        private final Context context;
        private final int themeResId;
        private View view;
        private boolean cancelable = true;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private final SparseArray<CharSequence> texts = new SparseArray<>();
        private final SparseArray<View.OnClickListener> listeners = new SparseArray<>();

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        public Builder setContentView(int layoutId) {
            view = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public Builder setContentView(View view) {
            this.view = view;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            texts.put(viewId, text);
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

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        // 宽度铺满屏幕
        public Builder fullWidth() {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, themeResId, view);
            dialog.setCancelable(cancelable);
            for (int i = 0; i < texts.size(); i++) {
                dialog.setText(texts.keyAt(i), texts.valueAt(i));
            }
            for (int i = 0; i < listeners.size(); i++) {
                dialog.setOnClickListener(listeners.keyAt(i), listeners.valueAt(i));
            }
            Window window = dialog.getWindow();
            window.setLayout(width, height);
            window.setGravity(Gravity.CENTER);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
