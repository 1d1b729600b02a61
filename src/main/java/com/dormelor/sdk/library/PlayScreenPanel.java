/*
 * Drives the cast controls of the online video player and sends pause and resume either to the
 * Lelink SDK or to ScreenCastManager. The constructor binds the cast panel, play/stop button, time
 * labels and a title label from the activity, and setText fills the title. showScreenDialog opens
 * the panel with zeroed times and seek bar, and clearScreenDialog closes it and resets the paused
 * state. setScreenStats reads lelink on every call, so changing the flag mid-session sends the
 * next pause or resume to the other backend.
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
import com.welsalio.app.view.activity.video.PlayVideoActivity;

public class PlayScreenPanel {
    private PlayVideoActivity activity;
    private LinearLayout screenLayout;
    public LinearLayout verticalScreenLayout;
    public ImageView playStopButton;
    public TextView screenSchedule;
    public TextView screenDuration;
    public TextView screenCollectionText;

    public boolean screenPaused = false;
    public boolean isEnabled = true;
    // 投屏到乐联设备时为 true, 否则投到 DLNA 设备 (ScreenCastManager)
    public boolean lelink = false;

    public PlayScreenPanel(PlayVideoActivity activity) {
        this.activity = activity;
        screenLayout = activity.findViewById(R.id.screen_layout);
        verticalScreenLayout = activity.findViewById(R.id.vertical_screen_layout);
        playStopButton = activity.findViewById(R.id.play_stop_button);

        playStopButton.setOnClickListener(this::onPlayStopClick);

        screenSchedule = activity.findViewById(R.id.screen_schedule);
        screenDuration = activity.findViewById(R.id.screen_duration);

        screenCollectionText = activity.findViewById(R.id.screen_collection_text);
    }

    // 空点击，拦截点击不传给下层视图
    private static void ignoreClick(View view) {
    }

    // 空点击，拦截点击不传给下层视图
    private static void onScreenLayoutClick(View view) {
    }

    private void onPlayStopClick(View view) {
        setScreenStats();
    }

    public void clearScreenDialog() {
        screenLayout.setVisibility(View.GONE);
        // Removes the tap interceptor that showScreenDialog installed, so the hidden panel no
        // longer consumes clicks.
        screenLayout.setOnClickListener(null);
        screenPaused = false;
        playStopButton.setSelected(false);
    }

    public void clearVerticalSearchDeviceLayout() {
        // Visibility becomes GONE only when the exit animation ends, so the layout stays visible
        // while it slides out. The click listener is cleared first so taps pass through during
        // that time.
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
        verticalScreenLayout.setOnClickListener(null);
        verticalScreenLayout.startAnimation(animation);
    }

    /**
     * Toggles pause and play on the Lelink SDK or ScreenCastManager. screenPaused records only
     * what this panel requested, not SDK state, and the button's selected state shows it.
     */
    public void setScreenStats() {
        if (!screenPaused) {
            // ScreenCastManager resumes through play(), while the Lelink SDK uses resume().
            if (lelink) LelinkSourceSDK.getInstance().pause(); else ScreenCastManager.getInstance().pause();
            screenPaused = true;
        } else {
            if (lelink) LelinkSourceSDK.getInstance().resume(); else ScreenCastManager.getInstance().play();
            screenPaused = false;
        }
        playStopButton.setSelected(screenPaused);
    }

    /**
     * Shows the given name in the cast panel's title label.
     */
    public void setText(String name) {
        screenCollectionText.setText(name);
    }

    public void showScreenDialog() {
        screenLayout.setVisibility(View.VISIBLE);
        // Pairs with setOnClickListener(null) in clearScreenDialog, so the panel intercepts taps
        // only while it is open.
        screenLayout.setOnClickListener(PlayScreenPanel::onScreenLayoutClick);
        screenSchedule.setText("00:00");
        screenDuration.setText("00:00");
        // Resets the activity's seek bar along with the labels so a new cast begins at zero.
        activity.screenSeekBar.setProgress(0);
    }

    public void showVerticalSearchDeviceLayout() {
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.vertical_screen_start);
        verticalScreenLayout.setVisibility(View.VISIBLE);
        verticalScreenLayout.setOnClickListener(PlayScreenPanel::ignoreClick);
        verticalScreenLayout.startAnimation(animation);
    }
}
