/*
 * Overlay around the end of playback that decides between reloading and finishing. setProgress
 * records the latest position and duration, and once the point set by setEnd_duration is reached
 * it seeks to one second before the end. onPlayStateChanged then uses the recorded position to
 * tell an early stop from a finish and reports the result to PlayVideoEndListener.
 * onPlayerStateChanged shows the exit-fullscreen button for player state 11, hides it for 10, and
 * offsets it past a display cutout in landscape. attach must come before progress or state
 * callbacks, since they read controlWrapper.
 */
package com.welsalio.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welsalio.videocontroller.R;
import com.welsalio.videoplayer.controller.ControlWrapper;
import com.welsalio.videoplayer.controller.IControlComponent;
import com.welsalio.videoplayer.util.PlayerUtils;

public class CompleteView extends FrameLayout implements IControlComponent {

    /**
     * Ten seconds in milliseconds; stopping this far or more before the end counts as early.
     */
    private static final int endThreshold = 10*1000;

    private ControlWrapper controlWrapper;

    private FrameLayout errorLayout;

    private PlayVideoEndListener endListener;

    private ImageView stopButton;

    /**
     * Position in milliseconds at which playback jumps to the end; 0 turns the jump off.
     */
    private int endDuration;

    private int position;

    private int duration;

    public CompleteView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);

        // Replay always restarts from position 0.
        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endListener != null) {
                    endListener.reload(0);
                }
            }
        });
        errorLayout = findViewById(R.id.video_play_error_layout);

        stopButton = findViewById(R.id.stop_fullscreen);

        stopButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exitFullScreen();
            }
        });
        setClickable(true);
        endDuration=0;
    }

    /**
     * Does nothing outside full screen, or when no activity is found or the activity is finishing;
     * the orientation is set to portrait before the wrapper leaves full screen.
     */
    private void exitFullScreen() {
        if (controlWrapper.isFullScreen()) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (activity != null && !activity.isFinishing()) {
                // 设置为竖屏
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // 退出全屏
                controlWrapper.stopFullScreen();
            }
        }
    }

    /**
     * Same setup as the one-argument constructor; all three constructors must be changed together.
     */
    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);

        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endListener != null) {
                    endListener.reload(0);
                }
            }
        });
        errorLayout = findViewById(R.id.video_play_error_layout);

        stopButton = findViewById(R.id.stop_fullscreen);

        stopButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exitFullScreen();
            }
        });
        setClickable(true);
        endDuration=0;
    }

    public CompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.dkplayer_layout_complete_view, this, true);

        findViewById(R.id.iv_replay).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (endListener != null) {
                    endListener.reload(0);
                }
            }
        });
        errorLayout = findViewById(R.id.video_play_error_layout);

        stopButton = findViewById(R.id.stop_fullscreen);

        stopButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                exitFullScreen();
            }
        });
        setClickable(true);
        endDuration=0;
    }

    @Override
    public void setProgress(int duration, int position) {
        this.position = position;
        this.duration = duration;
        // Example: with endDuration 60000 and duration 90000, seekTo(89000) runs once position
        // reaches 60000, and again on every later update at or past it.
        if(position >= endDuration&&endDuration != 0) {
            controlWrapper.seekTo(duration - 1000);
        }
    }


    private static void onErrorClick(View view) {

    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int state) {
        if (state == 5) {
            // Uses the values from the last setProgress call. With duration 60000, position 30000
            // gives 40000 < 60000, so the error layout shows and reload(30000) is called. Position
            // 55000 gives 65000, so end() is called instead.
            if (position + endThreshold < duration) {
                setVisibility(VISIBLE);
                errorLayout.setVisibility(VISIBLE);
                // The handler is empty; registering it makes the layout consume taps.
                errorLayout.setOnClickListener(CompleteView::onErrorClick);
                int pos = position;
                PlayVideoEndListener listener=endListener;
                if(listener!=null){
                    listener.reload(pos);
                }
            }else{
                PlayVideoEndListener listener=endListener;
                if(listener!=null){
                    listener.end();
                }
            }
        } else {
            // Any state other than 5 hides the whole overlay, including the error layout.
            setVisibility(GONE);
        }
    }


    @Override
    public void onPlayerStateChanged(int playerState) {
        // Other player states leave the button's visibility unchanged.
        if (playerState == 11) {
            stopButton.setVisibility(VISIBLE);
        } else if (playerState == 10) stopButton.setVisibility(GONE);
        Activity activity = PlayerUtils.scanForActivity(getContext());
        // Applies only when the device has a cutout. Landscape sets the left margin to the cutout
        // height, portrait and reverse landscape reset it to zero, and any other orientation keeps
        // the margins last set.
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) stopButton.getLayoutParams();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                lp.setMargins(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                lp.setMargins(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                lp.setMargins(0, 0, 0, 0);
            }
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    /**
     * Returns false for a null context or when there is no active network; otherwise returns
     * whether the active network reports itself available.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                // 判断网络是否可用
                return networkInfo.isAvailable();

            }
        }
        return false;
    }

    public void show() {
        setVisibility(VISIBLE);
        // The button shows only in full screen; bringToFront raises this view above its siblings.
        stopButton.setVisibility(controlWrapper.isFullScreen() ? VISIBLE : GONE);
        bringToFront();
    }

    public void setListener(PlayVideoEndListener listener) {
        this.endListener = listener;
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Takes milliseconds to compare with the position passed to setProgress; 0 turns the jump off.
     */
    public void setEnd_duration(int end_duration) {
        this.endDuration = end_duration;
    }

    public interface PlayVideoEndListener {

        void reload(int position);

        void end();
    }
}
