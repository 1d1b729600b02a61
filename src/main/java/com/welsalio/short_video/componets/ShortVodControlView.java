/*
 * Seek bar for short video playback. The player pushes duration and position through setProgress,
 * and play states 3 and 4 start and stop those updates through controlWrapper. While the user
 * drags, a tips label shows "current / total". When the user lets go, the player seeks to the
 * bar's value and starts playing.
 */
package com.welsalio.short_video.componets;

import android.content.Context;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hjmore.wallpaper.R;
import com.welsalio.video_components.BaseComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

public class ShortVodControlView extends BaseComponent {


    private TextView progressTips;
    private SeekBar seekBar;

    public ShortVodControlView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.short_vod_layout;
    }

    @Override
    public void initView() {

        progressTips = findViewById(R.id.v_progress_tips);
        seekBar = findViewById(R.id.v_process);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also runs when setProgress moves the bar, so the label stays current even
                // while it is hidden.
                String current = PlayerUtils.stringForTime(progress);
                String total = PlayerUtils.stringForTime(ShortVodControlView.this.seekBar.getMax());
                progressTips.setText(current + " / " + total);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                progressTips.setVisibility(VISIBLE);


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                progressTips.setVisibility(GONE);
                // The seek comes before start so that playback resumes from the dragged point. The
                // bar's max equals the duration, so its progress is already in position units.
                controlWrapper.seekTo(seekBar.getProgress());
                controlWrapper.start();

            }
        });
    }


    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 3:
                controlWrapper.startProgress();
                break;
            case 4:
                controlWrapper.stopProgress();
                break;
        }

    }

    @Override
    public void setProgress(int duration, int position) {
        Log.i("进度", "position=" + position + ",duration=" + duration);
        // A zero duration is skipped so the bar's max is never set to 0.
        if (duration != 0) {
            this.seekBar.setMax(duration);
            this.seekBar.setProgress(position);
        }
    }
}
