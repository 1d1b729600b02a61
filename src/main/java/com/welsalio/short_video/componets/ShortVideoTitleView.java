/*
 * Title strip that only supplies its layout. Every player callback, including attach, is
 * overridden with an empty body, so none of them changes the view.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.view.animation.Animation;

import com.hjmore.wallpaper.R;
import com.welsalio.video_components.BaseComponent;
import com.welsalio.videoplayer.controller.ControlWrapper;

/**
 * 标题控件
 */
public class ShortVideoTitleView extends BaseComponent {

    public ShortVideoTitleView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_video_title_layout;
    }

    @Override
    public void initView() {

    }

    /**
     * This override does nothing, so the base attach never runs for this component.
     */
    @Override
    public void attach(ControlWrapper controlWrapper) {

    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }
}
