/*
 * An overlay control component that stays hidden until show() is called. Each constructor inflates
 * the layout into this view and starts it GONE. It hides again when the play state becomes 5 or
 * when clear() is called. The other IControlComponent callbacks have empty bodies, so progress,
 * lock and player-state changes leave it unchanged.
 */
package com.welsalio.videocontroller.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;

public class AdView extends FrameLayout implements IControlComponent {
    private ControlWrapper controlWrapper;

    public AdView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        // Inflating with attachToRoot true adds the layout as a child of this view, which is why
        // getView() can return this.
        LayoutInflater.from(getContext()).inflate(R.layout.ad_view, this, true);

    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.ad_view, this, true);

    }

    public AdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.ad_view, this, true);

    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    public void clear() {
        setVisibility(GONE);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int state) {
        // Any other state leaves visibility as it is, so a shown overlay stays up through other
        // state changes.
        if (state == 5) {
            setVisibility(GONE);
        }
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {

    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }
}
