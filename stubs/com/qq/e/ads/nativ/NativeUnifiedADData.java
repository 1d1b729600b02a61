// Stand-in for the GDT ad SDK (com.qq.e): one loaded native ad (never made, since no ad is ever filled).
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;
import java.util.Map;

/**
 * Declares only the methods of one loaded ad: text, images, app details, price, bidding notices,
 * view and media binding, and video control.
 */
public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    int getVideoDuration();

    String getImgUrl();

    List<String> getImgList();

    String getIconUrl();

    int getAdPatternType();

    int getAppScore();

    NativeUnifiedADAppMiitInfo getAppMiitInfo();

    boolean isAppAd();

    int getECPM();

    void sendWinNotification(Map<String, Object> map);

    void sendLossNotification(Map<String, Object> map);

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews, List<View> creativeClickViews);

    void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener);

    void setNativeAdEventListener(NativeADEventListener listener);

    void resume();

    void destroy();

    boolean isValid();

    void setVideoMute(boolean mute);

    void stopVideo();

    void pauseVideo();

    void resumeVideo();

    int getVideoCurrentPosition();
}
