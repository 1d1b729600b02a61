package com.welsalio.videoplayer.player;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.welsalio.videoplayer.controller.GestureVideoController;
import com.welsalio.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plays one url through the factory's MediaPlayer on a SurfaceView, with the controller laid over
 * it. Every play state and player state change goes to the controller and to the listeners.
 */
public class VideoView extends FrameLayout implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    public static final int PLAYER_NORMAL = 10;
    public static final int PLAYER_FULL_SCREEN = 11;

    private final FrameLayout container; // 画面和控制器, 全屏时移到 DecorView
    private SurfaceHolder surfaceHolder;
    private MediaPlayer player;
    private PlayerFactory playerFactory = new PlayerFactory();
    private GestureVideoController controller;
    private final List<OnStateChangeListener> listeners = new ArrayList<>();

    private String url;
    private Map<String, String> headers;
    private float speed = 1f;
    private int playState = STATE_IDLE;
    private int playerState = PLAYER_NORMAL;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        container.addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUrl(String url) {
        setUrl(url, null);
    }

    public void setUrl(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setPlayerFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void setVideoController(GestureVideoController videoController) {
        if (controller != null) {
            container.removeView(controller);
        }
        controller = videoController;
        if (controller != null) {
            controller.setMediaPlayer(this);
            container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayerState(playerState);
            controller.setPlayState(playState);
        }
    }

    public void addOnStateChangeListener(OnStateChangeListener listener) {
        listeners.add(listener);
    }

    /**
     * Prepares the url when nothing is loaded (or after an error); otherwise plays on from a
     * prepared, paused or completed state.
     */
    public void start() {
        if (player == null || playState == STATE_IDLE || playState == STATE_ERROR) {
            startPrepare();
        } else if (isInPlaybackState()) {
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    private void startPrepare() {
        if (player != null) {
            player.release();
        }
        player = playerFactory.createPlayer(getContext());
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        try {
            player.setDataSource(getContext(), Uri.parse(url), headers);
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            player.prepareAsync();
            setPlayState(STATE_PREPARING);
        } catch (Exception e) {
            setPlayState(STATE_ERROR);
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (player != null && playState == STATE_PAUSED) {
            player.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
            setPlayState(STATE_IDLE);
        }
    }

    public void seekTo(long position) {
        if (isInPlaybackState()) {
            player.seekTo((int) position);
        }
    }

    public long getCurrentPosition() {
        return isInPlaybackState() ? player.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return isInPlaybackState() ? player.getDuration() : 0;
    }

    public boolean isPlaying() {
        return isInPlaybackState() && player.isPlaying();
    }

    /**
     * Playback speed, 1 being normal. Kept for the next prepare as well.
     */
    public void setSpeed(float speed) {
        this.speed = speed;
        if (isInPlaybackState()) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            if ((playState == STATE_PAUSED || playState == STATE_PLAYBACK_COMPLETED) && player.isPlaying()) {
                setPlayState(STATE_PLAYING);
            }
        }
    }

    public boolean isFullScreen() {
        return playerState == PLAYER_FULL_SCREEN;
    }

    /**
     * Moves the picture and controller onto the activity's DecorView. The orientation is left to
     * the caller.
     */
    public void startFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || isFullScreen()) {
            return;
        }
        removeView(container);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(container,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_FULL_SCREEN);
    }

    public void stopFullScreen() {
        if (!isFullScreen()) {
            return;
        }
        ((ViewGroup) container.getParent()).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setPlayerState(PLAYER_NORMAL);
    }

    private boolean isInPlaybackState() {
        return player != null && playState != STATE_ERROR && playState != STATE_IDLE && playState != STATE_PREPARING;
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStateChanged(state);
        }
    }

    private void setPlayerState(int state) {
        playerState = state;
        if (controller != null) {
            controller.setPlayerState(state);
        }
        for (OnStateChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(state);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        setPlayState(STATE_PREPARED);
        if (speed != 1f) {
            mp.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
        mp.start();
        setPlayState(STATE_PLAYING);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        setPlayState(STATE_PLAYBACK_COMPLETED);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        setPlayState(STATE_ERROR);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setPlayState(STATE_BUFFERING);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            setPlayState(STATE_BUFFERED);
        }
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }

    public interface OnStateChangeListener {

        void onPlayerStateChanged(int playerState);

        void onPlayStateChanged(int playState);
    }
}
