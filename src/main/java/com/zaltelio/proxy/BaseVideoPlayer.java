/*
 * Hosts a CustomVideoView that fills the frame and drives it through prepare, play, pause, resume
 * and completion, setting playState and calling the overridable hooks at each step. Subclasses
 * call setAdData and then prepareVideo; the prepared listener seeks to a resume point and starts
 * playback. Saved positions are shared between players through PlayerUtils2, keyed by video url.
 */
package com.zaltelio.proxy;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Plays an ad's video in a CustomVideoView. playState: 0 idle, 1 preparing, 3 playing,
 * 4 buffering, 5 paused, 6 completed; the hooks (onPrepare, onPlayStarted, ...) run on each change.
 */
public abstract class BaseVideoPlayer extends FrameLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * Whether playback positions are saved (PlayerUtils2) and whether full screen may be used.
     */
    public static boolean progressEnabled = true;
    public static boolean fullScreenEnabled = true;
    /**
     * The player that started last.
     */
    protected static WeakReference<BaseVideoPlayer> currentPlayer;

    public interface AdListener {
        void onAdClicked(int index, View view, Map<String, String> clickParams);

        void onAdExposed(int index, View view);
    }

    public AdListener adListener;
    public AdListener clickListener;
    public String adCode;
    public boolean autoPlay;
    public View targetView = this;
    /**
     * Last state passed to onStateChanged, using the codes listed on the class; onStop and onReset
     * put it back to 0.
     */
    public int playState;
    /**
     * The state given to onStateChanged when playback starts.
     */
    protected int pendingState = 3;
    protected boolean resumeFlag;
    protected boolean foreground = true;
    protected boolean suppressVisibility;
    public final Controller controller = new Controller();
    private final CustomVideoView videoView;
    private AdData adData;
    /**
     * Position in milliseconds to seek to once prepared; any value above 0 takes precedence over
     * the saved progress.
     */
    private long extraSeek;
    private int bufferProgress;

    /**
     * The controls' state; resetState puts them back to the start.
     */
    public static class Controller {
        public int state;

        public void resetState() {
            state = 0;
        }
    }

    public BaseVideoPlayer(Context context) {
        super(context);
        videoView = new CustomVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
        setOnTouchListener(this);
        videoView.setOnPreparedListener(mp -> {
            // Example: with extraSeek 0 and a saved position of 12000 ms, playback seeks to 12000;
            // with extraSeek 5000 it seeks to 5000 whatever was saved. A result of 0 starts from
            // the beginning.
            long seek = extraSeek > 0 ? extraSeek : PlayerUtils2.getProgress(getContext(), adData.videoUrl);
            if (seek > 0) videoView.seekTo((int) seek);
            videoView.start();
            onPlayStarted();
        });
        videoView.setOnCompletionListener(mp -> {
            // Clearing the saved position here makes the next play of this url start from the
            // beginning rather than at its end.
            PlayerUtils2.resetProgress(getContext(), adData.videoUrl);
            onStateChanged(6, videoView.getDuration());
            onComplete();
        });
    }

    public void setAdData(AdData adData, long extraSeek) {
        this.adData = adData;
        this.extraSeek = extraSeek;
    }

    public int getState() {
        return playState;
    }

    /**
     * True when view is missing, not shown or entirely off screen.
     */
    protected boolean isCovered(View view) {
        return view == null || !view.isShown() || !view.getGlobalVisibleRect(new Rect());
    }

    protected void prepareVideo() {
        // Without a url nothing is prepared and playState stays as it was. Otherwise state 1 and
        // onPrepare come before setVideoPath, so they precede the prepared listener that the path
        // triggers.
        if (adData == null || adData.videoUrl == null) return;
        onStateChanged(1, 0);
        onPrepare();
        videoView.setVideoPath(adData.videoUrl);
    }

    protected void pausePlayback() {
        videoView.pause();
        // adData must already be set. The saved position lets a later prepare of the same url, in
        // this or another player, resume from it through the prepared listener.
        PlayerUtils2.saveProgress(getContext(), adData.videoUrl, videoView.getCurrentPosition());
        onStateChanged(5, videoView.getCurrentPosition());
        onPause();
    }

    protected void resumePlayback() {
        videoView.start();
        onStateChanged(3, videoView.getCurrentPosition());
        onStart();
    }

    public void onStateChanged(int state, long position) {
        playState = state;
    }

    public void onProgressUpdate(int percent, long position, long duration) {
    }

    public void setBufferProgress(int progress) {
        bufferProgress = progress;
    }

    public void onAttach(Context context) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        onAttach(getContext());
    }

    public void onFocusChanged(boolean hasWindowFocus) {
        foreground = hasWindowFocus;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        onFocusChanged(hasWindowFocus);
    }

    /**
     * Runs from the prepared listener after start; a subclass that overrides it must call super to
     * keep currentPlayer pointing at this player.
     */
    public void onPlayStarted() {
        currentPlayer = new WeakReference<>(this);
    }

    public void onStart() {
    }

    /**
     * Stops the view and drops to idle without saving the position, unlike pausePlayback.
     */
    public void onStop() {
        videoView.stopPlayback();
        playState = 0;
    }

    public void onPrepare() {
    }

    public void onPause() {
    }

    public void onComplete() {
    }

    public void onBuffering() {
    }

    /**
     * Resets the controls and playState only; the video view is left alone, unlike onStop and
     * onRelease.
     */
    public void onReset() {
        controller.resetState();
        playState = 0;
    }

    public void onRelease() {
        videoView.stopPlayback();
    }
}
