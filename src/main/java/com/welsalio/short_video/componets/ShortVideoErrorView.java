/*
 * Error overlay with a message, a retry button and a feedback button. initView dismisses it at
 * once, so it starts out of view. Callers set the text and whether the retry button shows. Taps on
 * either button go through onReuseClick or onFeedbackClick to the single OnButtonClickListener.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.hjmore.wallpaper.R;
import com.welsalio.video_components.BaseComponent;

/**
 * 错误提示组件
 */
public class ShortVideoErrorView extends BaseComponent {
    private OnButtonClickListener listener;

    public ShortVideoErrorView(Context context) {
        super(context);
    }


    /**
     * Without a listener the tap does nothing, and the same holds for onFeedbackClick.
     */
    private void onReuseClick(View view) {
        if (listener != null) {
            listener.onClick();
        }
    }

    private void onFeedbackClick(View view) {
        if (listener != null) {
            listener.onFeedback();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.short_video_error_view;
    }

    @Override
    public void initView() {
        dismiss();
        findViewById(R.id.reuse_button).setOnClickListener(this::onReuseClick);
        findViewById(R.id.feedback).setOnClickListener(this::onFeedbackClick);
    }

    public void setErrorMessage(String message) {
        TextView textView = findViewById(butterknife.R.id.title);
        textView.setText(message);
    }

    public void setReuseButtonShow(boolean show) {
        // GONE removes the retry button from the layout, so the remaining views take its space.
        findViewById(R.id.reuse_button).setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    public interface OnButtonClickListener {
        void onClick();

        void onFeedback();
    }
}
