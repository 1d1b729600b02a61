package com.welsalio.short_video.componets;

import android.content.Context;
import android.view.View;

import com.hjmore.wallpaper.R;
import com.welsalio.video_components.BaseComponent;

/**
 * Bottom overlay whose root layout absorbs taps.
 */
public class ShortBottomContentView extends BaseComponent {

    @Override
    public int getLayoutId() {
        return R.layout.short_bottom_content_layout;
    }

    public ShortBottomContentView(Context context) {
        super(context);
    }


    @Override
    public void initView() {
        // Even an empty listener makes the layout handle the click instead of passing it on.
        findViewById(R.id.short_bottom_layout).setOnClickListener(ShortBottomContentView::onBottomLayoutClick);

    }

    // Consumes clicks on the bottom layout so they do not reach the views below
    private static void onBottomLayoutClick(View v) {
    }
}
