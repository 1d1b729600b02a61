/*
 * Shows and hides a small-window control in step with the controller's visibility callback, and
 * hides it on some player and play states. Its own show() and hide() do nothing, so all changes
 * come through the state and visibility callbacks. The two state callbacks first run
 * BaseComponent's handling. The control's right margin depends on whether the player is in full
 * screen.
 */
package com.welsalio.player.components.app_videoview;

import android.content.Context;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.hjmore.wallpaper.R;
import com.welsalio.videoplayer.controller.BaseComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

public class FunctionView extends BaseComponent {

    private LinearLayout smallWindow;

    public FunctionView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.video_function_view;
    }

    @Override
    public void initView() {
        smallWindow =  findViewById(R.id.small_window);
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        super.onPlayerStateChanged(playerState);
        switch (playerState){
            // State 10 makes this component fill its parent and hides smallWindow. State 11 only
            // hides it, and other states leave it as it is.
            case 10:
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                setLayoutParams(layoutParams);
                smallWindow.setVisibility(GONE);
                break;
            case 11:
                smallWindow.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState){
            // Play state 5 hides smallWindow, and other play states leave it unchanged.
            case 5:
                smallWindow.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The two branches differ only in smallWindow's right margin: 20 dp in full screen and 8
        // dp otherwise. The margin is set only when showing, so hiding keeps the last one.
        if(controlWrapper.isFullScreen()){
            if(isVisible){
                FrameLayout.LayoutParams  layoutParams = (FrameLayout.LayoutParams) smallWindow.getLayoutParams();
                layoutParams.rightMargin = PlayerUtils.dp2px(getContext(),20);
                smallWindow.setLayoutParams(layoutParams);
                smallWindow.setVisibility(VISIBLE);
                // The same animation, if one is given, runs for both showing and hiding, and it
                // starts after the visibility is set.
                if(anim!=null){
                    smallWindow.startAnimation(anim);
                }
            }else {
                smallWindow.setVisibility(GONE);
                if(anim!=null){
                    smallWindow.startAnimation(anim);
                }
            }
        }else {
            if(isVisible){
                FrameLayout.LayoutParams  layoutParams = (FrameLayout.LayoutParams) smallWindow.getLayoutParams();
                layoutParams.rightMargin = PlayerUtils.dp2px(getContext(),8);
                smallWindow.setLayoutParams(layoutParams);
                smallWindow.setVisibility(VISIBLE);
                if(anim!=null){
                    smallWindow.startAnimation(anim);
                }
            }else {
                smallWindow.setVisibility(GONE);
                if(anim!=null){
                    smallWindow.startAnimation(anim);
                }
            }
        }
    }
}
