/*
 * Shows a pause icon over the video only while the play state is 4, driven by onPlayStateChanged.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.widget.ImageView;

import com.hjmore.wallpaper.R;
import com.welsalio.video_components.BaseComponent;

public class ShortTipsView extends BaseComponent {
    private ImageView pauseIcon;

    public ShortTipsView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_tips_layout;
    }

    @Override
    public void initView() {
        pauseIcon = findViewById(R.id.short_pause_icon);
    }

    /**
     * This override is empty, so player-state changes never reach the base implementation for this
     * view.
     */
    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The icon is hidden first and shown again only for state 4, so any other state clears it.
        pauseIcon.setVisibility(GONE);
        if (playState == 4) {
            pauseIcon.setVisibility(VISIBLE);
        }
    }
}
