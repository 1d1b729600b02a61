package com.zaltelio.adtype.paster.custom;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.zaltelio.adtype.paster.api.UMNPasterMaterial;
import com.zaltelio.core.bean.UMNNativeExtraInfo;
import com.zaltelio.proxy.AdConfigInfo;
import com.zaltelio.proxy.AdLogger;

/**
 * One paster ad of an ad platform. The platform's subclass binds it into a container and reports
 * exposure, clicks and video state; they go to the event listener, and while the video plays its
 * position is reported every second.
 */
public abstract class UMNCustomPasterAd extends UMNPasterMaterial {
    protected final String TAG = getClass().getSimpleName();
    protected AdConfigInfo configInfo;
    protected String mAdSourceType;
    private EventListener eventListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (eventListener != null) eventListener.onProgress(getVideoCurrentPosition());
            handler.postDelayed(this, 1000);
        }
    };

    public interface EventListener {
        /**
         * event: "exposure", "click", "videoStart", "videoPause", "videoResume", "videoCompleted",
         * "videoError" or "videoStop".
         */
        void onEvent(String event);

        void onProgress(int positionMs);
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public abstract void regist(ViewGroup container, UMNNativeExtraInfo info);

    public abstract void onPause();

    public abstract void onResume();

    public abstract boolean isValid();

    public abstract ViewGroup getCustomAdContainer();

    public abstract void setVideoMute(boolean mute);

    public abstract void pauseVideo();

    public abstract void resumeVideo();

    public abstract int getVideoCurrentPosition();

    /**
     * The view that plays the ad's video; null for image ads.
     */
    public View getAdMediaView(Object... object) {
        return null;
    }

    public void clear(View adView) {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    public void destroy() {
        handler.removeCallbacks(progressTask);
        eventListener = null;
    }

    protected void showLog(String tag, String msg) {
        AdLogger.printLog(tag, msg);
    }

    private void notifyEvent(String event) {
        if (eventListener != null) eventListener.onEvent(event);
    }

    protected void notifyAdExposure() {
        notifyEvent("exposure");
    }

    protected void notifyAdClicked() {
        notifyEvent("click");
    }

    protected void notifyVideoStart() {
        notifyEvent("videoStart");
    }

    protected void notifyVideoPause() {
        notifyEvent("videoPause");
    }

    protected void notifyVideoResume() {
        notifyEvent("videoResume");
    }

    protected void notifyVideoCompleted() {
        notifyEvent("videoCompleted");
    }

    protected void notifyVideoError() {
        notifyEvent("videoError");
    }

    protected void notifyVideoStop() {
        notifyEvent("videoStop");
    }

    protected void startUpdateProgress() {
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    protected void cancleGetVideoProgress() {
        handler.removeCallbacks(progressTask);
    }
}
