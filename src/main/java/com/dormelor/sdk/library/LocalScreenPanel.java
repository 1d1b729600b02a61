/*
 * Drives the cast controls of the local video player by looking up the cast panel, play/stop
 * button and time labels in the given activity. Tapping the button toggles pause and resume on the
 * Lelink SDK singleton; screenPaused tracks the last request and the button's selected state
 * mirrors it. showScreenDialog and clearScreenDialog open and close the panel, and the vertical
 * device-search layout slides in and out by animation. The views must exist in the activity's
 * layout before construction, since the findViewById results are used without null checks.
 */
package com.dormelor.sdk.library;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjmore.wallpaper.R;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.welsalio.app.view.activity.video.LocalPlayVideoActivity;

public class LocalScreenPanel {
    private LocalPlayVideoActivity activity;
    private LinearLayout screenLayout;
    public LinearLayout verticalScreenLayout;
    public ImageView playStopButton;
    public TextView screenSchedule;
    public TextView screenDuration;

    /**
     * Holds only what this panel last asked the SDK to do, not the SDK's own state;
     * clearScreenDialog resets it to false.
     */
    public boolean screenPaused = false;
    public boolean isEnabled = true;

    public LocalScreenPanel(LocalPlayVideoActivity activity) {
        this.activity = activity;
        screenLayout = activity.findViewById(R.id.screen_layout);
        verticalScreenLayout = activity.findViewById(R.id.vertical_screen_layout);
        playStopButton = activity.findViewById(R.id.play_stop_button);

        playStopButton.setOnClickListener(this::onPlayStopClick);

        screenSchedule = activity.findViewById(R.id.screen_schedule);
        screenDuration = activity.findViewById(R.id.screen_duration);
    }

    // 空点击，拦截点击不传给下层视图
    private static void ignoreClick(View view) {
    }

    private void onPlayStopClick(View view) {
        setScreenStats();
    }

    public void clearScreenDialog() {
        screenLayout.setVisibility(View.GONE);
        screenPaused = false;
        playStopButton.setSelected(false);
    }

    public void clearVerticalSearchDeviceLayout() {
        // The layout is hidden in onAnimationEnd rather than here, so it stays on screen while the
        // exit animation plays.
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.vertical_screen_stop);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                verticalScreenLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        // Drops the click interceptor at once, so taps reach the views beneath while the layout
        // animates out.
        verticalScreenLayout.setOnClickListener(null);
        verticalScreenLayout.startAnimation(animation);
    }

    public void setScreenStats() {
        if (!screenPaused) {
            LelinkSourceSDK.getInstance().pause();
            screenPaused = true;
        } else {
            LelinkSourceSDK.getInstance().resume();
            screenPaused = false;
        }
        playStopButton.setSelected(screenPaused);
    }

    public void showScreenDialog() {
        screenLayout.setVisibility(View.VISIBLE);
        // Resets both time labels and the activity's progress bar so a new cast session starts
        // from zero.
        screenSchedule.setText("00:00");
        screenDuration.setText("00:00");
        activity.iphoneProgress.setProgress(0);
    }

    public void showVerticalSearchDeviceLayout() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.vertical_screen_start);
        verticalScreenLayout.setVisibility(View.VISIBLE);
        verticalScreenLayout.setOnClickListener(LocalScreenPanel::ignoreClick);
        verticalScreenLayout.startAnimation(animation);
    }
}
