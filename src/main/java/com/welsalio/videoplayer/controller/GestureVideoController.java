package com.welsalio.videoplayer.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.welsalio.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's controller. It holds the components, hands each the ControlWrapper and passes on
 * play state, player state, visibility and progress. A single tap shows or hides the components;
 * they hide again on their own after a few seconds.
 */
public abstract class GestureVideoController extends FrameLayout {

    private static final int FADE_OUT_DELAY = 4000;

    protected ControlWrapper controlWrapper;

    private final List<IControlComponent> components = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GestureDetector gestureDetector;
    private final Animation showAnim = new AlphaAnimation(0f, 1f);
    private final Animation hideAnim = new AlphaAnimation(1f, 0f);
    private boolean showing;
    private boolean progressRunning;

    private final Runnable fadeOut = this::hide;

    /**
     * Sends duration and position to every component and to setProgress, once a second while
     * running.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            int duration = (int) controlWrapper.getDuration();
            int position = (int) controlWrapper.getCurrentPosition();
            for (IControlComponent component : components) {
                component.setProgress(duration, position);
            }
            setProgress(duration, position);
            handler.postDelayed(this, 1000);
        }
    };

    public GestureVideoController(Context context) {
        super(context);
        showAnim.setDuration(300);
        hideAnim.setDuration(300);
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        }
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (showing) {
                    hide();
                } else {
                    show();
                }
                return true;
            }
        });
    }

    /**
     * The controller's own layout, or 0 for none.
     */
    protected abstract int getLayoutId();

    /**
     * Called by VideoView.setVideoController.
     */
    public void setMediaPlayer(VideoView player) {
        controlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : components) {
            component.attach(controlWrapper);
        }
    }

    public void addControlComponent(IControlComponent... list) {
        for (IControlComponent component : list) {
            components.add(component);
            if (controlWrapper != null) {
                component.attach(controlWrapper);
            }
            addView(component.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setPlayState(int playState) {
        for (IControlComponent component : components) {
            component.onPlayStateChanged(playState);
        }
        if (playState == VideoView.STATE_PLAYING) {
            startProgress();
        } else if (playState != VideoView.STATE_BUFFERING && playState != VideoView.STATE_BUFFERED) {
            stopProgress();
        }
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent component : components) {
            component.onPlayerStateChanged(playerState);
        }
    }

    public void show() {
        showing = true;
        for (IControlComponent component : components) {
            component.onVisibilityChanged(true, showAnim);
        }
        handler.removeCallbacks(fadeOut);
        handler.postDelayed(fadeOut, FADE_OUT_DELAY);
    }

    public void hide() {
        showing = false;
        handler.removeCallbacks(fadeOut);
        for (IControlComponent component : components) {
            component.onVisibilityChanged(false, hideAnim);
        }
    }

    void startProgress() {
        if (!progressRunning && controlWrapper != null) {
            progressRunning = true;
            handler.post(progressUpdater);
        }
    }

    void stopProgress() {
        progressRunning = false;
        handler.removeCallbacks(progressUpdater);
    }

    /**
     * Progress hook for subclasses, in milliseconds; the components get it separately.
     */
    protected void setProgress(int duration, int position) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }
}
