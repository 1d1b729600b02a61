/*
 * Loading overlay that holds a preview image and a spinner. The spinner follows play-state
 * callbacks from the player, and callers can also force it with setVisibilityLoading. The image is
 * set with setPicURL and hidden with showPic. Fields are bound in initView, so every other method
 * needs it to have run first.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.hjmore.wallpaper.R;
import com.welsalio.global.loader.pic.PicLoader2;
import com.welsalio.video_components.BaseComponent;

public class ShortPreloadView extends BaseComponent {
    private ImageView picView;
    protected ProgressBar progressBar;

    public ShortPreloadView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_preload_layout;
    }


    @Override
    public void initView() {
        picView = findViewById(R.id.vod_pic);
        progressBar = findViewById(R.id.loading);
    }

    /**
     * The base handling runs first. Only states 1 and 6 show the spinner, each other listed state
     * hides it, and a state not listed leaves it as it was.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        super.onPlayStateChanged(playState);
        switch (playState) {
            case 0:
                progressBar.setVisibility(GONE);
                break;
            case -1:
            case 2:
            case 3:
            case 4:
            case 7:
                progressBar.setVisibility(GONE);
                break;
            case 1:
            case 6:
                progressBar.setVisibility(VISIBLE);
                break;
            case 5:
                progressBar.setVisibility(GONE);
                break;
        }
    }
    public void setPicURL(String url) {

        // PicLoader2's default loader fetches the image and puts it straight into picView.
        PicLoader2.getDefaultLoader().load(url, picView);
    }

    public void showPic(boolean flag) {
        picView.setVisibility(flag ? VISIBLE : GONE);
    }

    /**
     * GONE is used rather than INVISIBLE, so hiding the spinner also frees its layout space.
     */
    public void setVisibilityLoading(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }
}
