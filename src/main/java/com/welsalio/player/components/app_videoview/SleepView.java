/*
 * A panel whose whole layout acts as one button, forwarding each tap to an optional
 * OnSleepClickListener.
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.hjmore.wallpaper.R;

public class SleepView extends BaseOperateView {
    private FrameLayout container;
    private OnSleepClickListener listener;

    public SleepView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_view_sleep_view;
    }

    @Override
    public void initView() {
        container = findViewById(downloader.R.id.layout);
        // Runs during the BaseOperateView constructor, when no listener can be set yet. The lambda
        // reads listener at click time, so it picks up one set later.
        container.setOnClickListener(view->onLayoutClick(view));
    }

    private void onLayoutClick(View view){
        // With no listener set, a tap is ignored.
        if(this.listener!=null){
            listener.click();
        }
    }

    public void setOnSleepClickListener(OnSleepClickListener listener){
        this.listener = listener;
    }

    public interface OnSleepClickListener{
        void click();
    }
}
