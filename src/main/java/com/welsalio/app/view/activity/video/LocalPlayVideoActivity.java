/*
 * Plays a downloaded file locally and can cast it. onInitView starts playback from the path extra.
 * The cast button opens the device panel and starts a LelinkSourceSDK browse, and browse results
 * refill the device list. Tapping a device calls cast, which stops browsing, connects, plays the
 * same path on the device and pauses local playback. The exit button stops remote play and resumes
 * locally, and onDestroy stops browsing and drops the listener.
 */
package com.welsalio.app.view.activity.video;

import android.widget.SeekBar;
import android.widget.TextView;

import com.dormelor.sdk.library.LocalScreenPanel;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.app.view.ad.adapter.video.LocalSeekDeviceAdapter;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import com.welsalio.short_video.componets.BaseStandardVideoController;
import com.welsalio.videoplayer.player.VideoView;

/**
 * 本地播放页: plays a finished download from its file. The intent carries the file's "path" and
 * the video's "name". The 投屏 button searches Lelink devices and casts the file to the one tapped.
 */
public class LocalPlayVideoActivity extends GlobalBaseActivity {

    private VideoView videoView;
    private LocalScreenPanel screenPanel;
    private LocalSeekDeviceAdapter deviceAdapter;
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
        // 投屏: the search panel lists the devices a browse finds; a tap casts the file to one
        deviceAdapter = new LocalSeekDeviceAdapter(this);
        deviceAdapter.setInfoItemListener(this::cast);
        RecyclerView deviceList = findViewById(R.id.device_list);
        deviceList.setLayoutManager(new LinearLayoutManager(this));
        deviceList.setAdapter(deviceAdapter);
        // The callback is moved to the UI thread before it touches the adapter. Only
        // BROWSE_SUCCESS changes the rows, replacing them with a new ArrayList copy of the
        // reported devices.
        LelinkSourceSDK.getInstance().setBrowseResultListener((code, list) -> runOnUiThread(() -> {
            if (code == IBrowseListener.BROWSE_SUCCESS) {
                deviceAdapter.updateInfo(new ArrayList<>(list));
                deviceAdapter.notifyDataSetChanged();
            }
        }));
        findViewById(R.id.tv_button).setOnClickListener(v -> {
            screenPanel.showVerticalSearchDeviceLayout();
            LelinkSourceSDK.getInstance().startBrowse();
        });
        findViewById(R.id.exit_screen_button).setOnClickListener(v -> {
            LelinkSourceSDK.getInstance().stopPlay();
            screenPanel.clearScreenDialog();
            // Resumes local playback from the point where cast paused it.
            videoView.resume();
        });
        ((TextView) findViewById(R.id.video_name)).setText(getIntent().getStringExtra("name"));
        videoView.setUrl(getIntent().getStringExtra("path"));
        videoView.start();
    }

    private void cast(LelinkServiceInfo device) {
        LelinkSourceSDK.getInstance().stopBrowse();
        LelinkSourceSDK.getInstance().connect(device);
        // The local file path from the intent is handed to the device as the video media to play.
        LelinkSourceSDK.getInstance().startPlayMedia(getIntent().getStringExtra("path"), LelinkSourceSDK.MEDIA_TYPE_VIDEO, true);
        videoView.pause();
        screenPanel.clearVerticalSearchDeviceLayout();
        screenPanel.showScreenDialog();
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
        LelinkSourceSDK.getInstance().stopBrowse();
        // LelinkSourceSDK is a shared instance, so the listener is cleared to stop callbacks into
        // this finished activity.
        LelinkSourceSDK.getInstance().setBrowseResultListener(null);
        if (videoView != null) {
            videoView.release();
        }
        super.onDestroy();
    }
}
