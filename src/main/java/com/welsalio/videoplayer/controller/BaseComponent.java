package com.welsalio.videoplayer.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.FrameLayout;

/**
 * A controller component built from a layout. The layout (when getLayoutId is not 0) is inflated
 * into this view and initView runs inside this constructor, before subclass field initializers.
 * The callbacks are empty; subclasses override the ones they need.
 */
public abstract class BaseComponent extends FrameLayout implements IControlComponent {

    protected Context context;
    protected ControlWrapper controlWrapper;

    public BaseComponent(Context context) {
        super(context);
        this.context = context;
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    /**
     * Visibility of the small-window controls; anim may be null.
     */
    public void onWindowVisibilityChanged(boolean isVisible, Animation anim) {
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
}
