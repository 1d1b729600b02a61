package com.welsalio.app.view.activity.video;

import android.widget.SeekBar;
import android.widget.TextView;

import com.dormelor.sdk.library.LocalScreenPanel;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.short_video.componets.BaseStandardVideoController;
import com.welsalio.videoplayer.player.VideoView;

/**
 * 本地播放页: plays a finished download from its file. The intent carries the file's "path" and
 * the video's "name".
 */
public class LocalPlayVideoActivity extends GlobalBaseActivity {

    private VideoView videoView;
    private LocalScreenPanel screenPanel;
    public SeekBar iphoneProgress;

    @Override
    public int getLayoutId() {
        return R.layout.local_play_video_activity;
    }

    @Override
    public void onInitView() {
        videoView = findViewById(R.id.video_view);
        videoView.setVideoController(new BaseStandardVideoController(this));
        iphoneProgress = findViewById(R.id.iphone_progress);
        screenPanel = new LocalScreenPanel(this);
        findViewById(R.id.tv_button).setOnClickListener(v -> screenPanel.showVerticalSearchDeviceLayout());
        ((TextView) findViewById(R.id.video_name)).setText(getIntent().getStringExtra("name"));
        videoView.setUrl(getIntent().getStringExtra("path"));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();
    }
}
