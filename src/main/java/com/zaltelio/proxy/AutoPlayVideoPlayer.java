/*
 * A video player view that starts, resumes or pauses playback depending on whether its target view
 * is covered, and reports exposure and clicks to listeners. onCoverState and onFocusChanged post
 * cover checks to a Handler, or cancel them, and that Handler uses the constructing thread's
 * looper. Window visibility registers or unregisters this player with the AutoPlayManager
 * singleton when autoPlay is set. onTouch fills the shared clickParams map, which is later handed
 * to clickListener and adListener.
 */
package com.zaltelio.proxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AutoPlayVideoPlayer extends BaseVideoPlayer implements PlayerController {
    private Bitmap coverBitmap;

    /**
     * Gates reportClick: while false (the default), reportClick returns before adListener is
     * called.
     */
    private boolean clickJumpToLocation = false;
    private boolean nativeVideoType;

    /**
     * Starts true; compareAndSet(true, false) in onWindowVisibilityChanged makes onAdExposed fire
     * at most once per instance.
     */
    private AtomicBoolean exposed = new AtomicBoolean(true);
    private AtomicBoolean clicked = new AtomicBoolean(true);

    private void init() {
    }

    @Override
    public void onStateChanged(int i, long l) {
        super.onStateChanged(i, l);
    }

    @Override
    public void onProgressUpdate(int i, long l, long l1) {
        super.onProgressUpdate(i, l, l1);
    }

    public AutoPlayVideoPlayer(Context context) {
        super(context);
    }

    /********************************onAttach*******************************/

    private Handler handler = new Handler();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        init();
    }

    /**
     * Filled by recordTouch from ACTION_DOWN and ACTION_UP events and passed by reference to
     * listeners; keys from an earlier gesture stay until they are overwritten.
     */
    private HashMap<String, String> clickParams = new HashMap<>();

    //点击时间间隔
    private long clickIntervalMs = 300;

    //上次点击事件
    private long lastClickTime = 0;

    public void setClickJumpToLocation(boolean clickJumpToLocation) {
        this.clickJumpToLocation = clickJumpToLocation;
    }

    public void setNativeVideoType(boolean type) {
        this.nativeVideoType = type;
    }

    /**
     * DOWN stores local and raw coordinates; UP stores up coordinates, view size and a combined
     * "x_y" value. Floats become strings by concatenation, e.g. 12.5f becomes "12.5". Other
     * actions are ignored and exceptions are swallowed.
     */
    public void recordTouch(MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                AdLogger.debug("onTouch: ACTION_DOWN " + event.getY() + " " + event.getRawY());
                clickParams.put("__DOWN_X__", event.getX() + "");
                clickParams.put("__DOWN_Y__", event.getY() + "");
                clickParams.put("__RAW_DOWN_X__", event.getRawX() + "");
                clickParams.put("__RAW_DOWN_Y__", event.getRawY() + "");
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                clickParams.put("__UP_X__", event.getX() + "");
                clickParams.put("__UP_Y__", event.getY() + "");
                clickParams.put("__WIDTH__", "" + getWidth());
                clickParams.put("__HEIGHT__", "" + getHeight());

                clickParams.put("__RAW_UP_X__", event.getRawX() + "");
                clickParams.put("__RAW_UP_Y__", event.getRawY() + "");

                clickParams.put("__CLICK_XY__", event.getX() + "_" + event.getY());
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Clicks bound here go through the static handleClick straight to reportClick, so they skip
     * onClick's clickListener call and its 300 ms throttle.
     */
    public void bindClickListener(View view) {
        try {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AutoPlayVideoPlayer.handleClick(AutoPlayVideoPlayer.this);
                }
            });
        } catch (Exception e) {
            AdLogger.log(e.toString());
        }
    }

    @Override
    public void setAdData(AdData adData, long extraSeek) {
        super.setAdData(adData, extraSeek);
    }


    /**
     * Covered: pauses when playState is 1, 3 or 4. Uncovered: state 0 runs onPlayStarted then
     * prepareVideo, and state 5 resumes.
     */
    private Runnable coverCheckTask = new Runnable() {
        @Override
        public void run() {
            if (isCovered(targetView)) {
                AdLogger.log("----- covered---current videoView:" + adCode);
                if (playState == 1
                        || playState == 3
                        || playState == 4) {
                    pausePlayback();//暂停
                }
            } else {
                AdLogger.log("-----un covered---current videoView:" + adCode + "--state:" + playState);
                if (playState == 0) {
                    AdLogger.log("---start play");
                    onPlayStarted();
                    prepareVideo();
                } else if (playState == 5) {
                    AdLogger.log("---to go on play");
                    //继续播放
                    resumePlayback();
                } else if (playState == 4) {
                    if (resumeFlag) {
                        //并不预加载
                    }
                }
            }
        }
    };

    @Override
    public void onCoverState(Boolean aBoolean) {
        if (handler != null) {
            handler.post(coverCheckTask);
        }
    }

    @Override
    public void onFocusChanged(boolean hasWindowFocus) {
        super.onFocusChanged(hasWindowFocus);//该调用，为super
        // removeCallbacksAndMessages(null) drops every pending callback and message on this
        // handler before the player unregisters.
        if (handler != null && coverCheckTask != null && !foreground) {
            handler.removeCallbacks(coverCheckTask);
            handler.removeCallbacksAndMessages(null);
            //解除卡片视频绑定
            removeAutoListener();
        }
        // In the foreground the start sequence runs without checking cover state.
        if (foreground) {
            onPlayStarted();
            prepareVideo();
        }
    }

    @Override
    public boolean canPlay() {
        return !isCovered(targetView);
    }

    /**
     * Binds each view in list order; an empty list binds nothing.
     */
    public void bindClickListeners(List<View> views) {
        for (int i = 0; i < views.size(); i++) {
            bindClickListener(views.get(i));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering happens only in autoPlay mode.
        if (autoPlay) {
            removeAutoListener();
        }
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    //暂停
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

    @Override
    public void onBuffering() {
        super.onBuffering();
    }

    @Override
    public void onPlayStarted() {
        super.onPlayStarted();
        onStateChanged(pendingState, 3);

    }

    @Override
    public void onReset() {
        super.onReset();
        if (autoPlay) {
            removeAutoListener();
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    //组件管理
    public void addAutoListener() {
        try {
            // Registers first, then enables auto play on the shared manager; any Throwable is only
            // logged.
            AutoPlayManager.getInstance().addListener(this, adCode);
            AutoPlayManager.getInstance().setAutoEnabled(true);
            AutoPlayManager.getInstance().setForceAutoPlay(true);
            AdLogger.log("add auto listener:" + adCode);
        } catch (Throwable e) {
            AdLogger.log(e.toString());
        }
    }

    public void removeAutoListener() {
        try {
            // setAutoEnabled(false) is applied to the shared singleton instance, not just to this
            // player's binding.
            AutoPlayManager.getInstance().removeListener(this, adCode);
            AutoPlayManager.getInstance().clearBinding(this, adCode);
            AutoPlayManager.getInstance().setAutoEnabled(false);
            AdLogger.log("remove auto listener:" + adCode);
        } catch (Throwable e) {
            AdLogger.log(e.toString());
        }

    }

    public void clearCurrentPlayer() {
        // With currentPlayer null, the current-player block in onWindowVisibilityChanged does
        // nothing.
        currentPlayer = null;
    }

    /**
     * 接口调用
     */
    @Override
    public int getPlayState() {
        return getState();
    }

    @Override
    public int getShowHeight() {
        // Returns the visible height only when both top and bottom are nonzero; e.g. top 0, bottom
        // 300 gives 0, while top 50, bottom 300 gives 250.
        Rect showRect = new Rect();
        getGlobalVisibleRect(showRect);
        if (showRect.top != 0 && showRect.bottom != 0) {
            return showRect.height();
        }
        return 0;
    }

    @Override
    public AutoPlayVideoPlayer getUBiXVideoPlayer() {
        return this;
    }

    //处理点击事件
    public static void handleClick(AutoPlayVideoPlayer autoPlayVideoPlayer) {
        autoPlayVideoPlayer.reportClick();
    }

    @Override
    public void onClick(View clicked) {
        // clickListener is notified on every click; reportClick is throttled separately.
        if (clickListener != null) {
            clickListener.onAdClicked(0, clicked, clickParams);
        }
        // Passes only if more than 300 ms have elapsed: with lastClickTime 1000, a click at 1250
        // gives 950, which is rejected, and one at 1301 gives 1001, which passes. The initial 0
        // lets the first click through.
        if (System.currentTimeMillis() - clickIntervalMs > lastClickTime) {
            lastClickTime = System.currentTimeMillis();
            reportClick();
        }
    }

    /**
     * 上报点击
     */
    private void reportClick() {
        // clicked is set false after notifying adListener but does not decide whether the call
        // happens.
        try {
            if (!clickJumpToLocation) {//不跳转
                return;
            }
            if (adListener != null) {
                if (clicked.get()) {
                    clicked.get();
                }
                adListener.onAdClicked(0, this, clickParams);
                clicked.set(false);
            }
        } catch (Exception e) {
            AdLogger.log(e.toString());
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        recordTouch(event);
        // Returning false leaves the event unconsumed, so the view's normal click handling still
        // runs after the coordinates are recorded.
        return false;
    }

    @Override
    public void onVideoPause() {
        // Clears every pending cover check, so no queued task can restart playback after the
        // pause.
        if (handler != null && coverCheckTask != null) {
            handler.removeCallbacks(coverCheckTask);
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        AdLogger.log("--visibility:" + ((visibility == View.VISIBLE) ? "可见" : "不可见") + "--code:" + adCode + "--auto play:" + autoPlay + "---state:" + playState);
        // When set, nothing below runs, including the exposure report.
        if (suppressVisibility) {
            return;
        }
        // VISIBLE registers (in autoPlay mode) and reports exposure once; GONE unregisters;
        // INVISIBLE does neither.
        if (visibility == View.VISIBLE) {//可见
            if (autoPlay) {
                addAutoListener();
            }
            if (adListener != null && exposed.compareAndSet(true, false)) {
                adListener.onAdExposed(0, this);
            }

        } else if (visibility == View.GONE) {//不可见
            removeAutoListener();
        }
        if (visibility == View.VISIBLE) {
            try {
                // If the referenced player is in state 4, its controller is reset and it is
                // paused. If the referent has been collected, get() returns null and the resulting
                // exception is caught and logged.
                WeakReference<BaseVideoPlayer> reference = currentPlayer;
                if (reference != null && reference.get().playState == 4) {
                    currentPlayer.get().controller.resetState();
                    currentPlayer.get().onPause();
                }
            } catch (Exception e) {
                AdLogger.log(e.toString());
            }
        }
    }

    @Override
    public void setBufferProgress(int progress) {
        super.setBufferProgress(progress);
    }
}
