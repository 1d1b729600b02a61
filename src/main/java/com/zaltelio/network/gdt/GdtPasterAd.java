/*
 * Wraps one native ad object from the com.qq.e SDK as a paster ad. The constructor copies its
 * text, images, video length, app download details and bid price into the base material. A host
 * first gets the views: getCustomAdContainer for the container and, for video ads, getAdMediaView
 * for the player. It then calls regist, which binds the SDK data to those views and routes the
 * SDK's video, exposure and click callbacks to the base notify methods. clear drops the view
 * references, and destroy releases the SDK object and stops progress polling.
 */
package com.zaltelio.network.gdt;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.zaltelio.adtype.paster.api.UMNPasterMaterial;
import com.zaltelio.adtype.paster.custom.UMNCustomPasterAd;
import com.zaltelio.core.bean.UMNNativeExtraInfo;
import com.zaltelio.proxy.AdConfigInfo;
import com.zaltelio.proxy.AdLogger;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class GdtPasterAd extends UMNCustomPasterAd {
    public NativeUnifiedADData nativeAdData;
    public Context context;
    /**
     * Only set for video ads (pattern type 2). regist checks whether it is non-null to decide
     * whether to bind the video player and its listener.
     */
    public MediaView mediaView;
    /**
     * Only getCustomAdContainer creates this, and regist passes it to bindAdToView, so the
     * container must be obtained before regist.
     */
    public NativeAdContainer adContainer;

    /**
     * Reads the SDK data once here. The exception is the download info, whose getters query the
     * SDK's app info object each time they are called.
     */
    public GdtPasterAd(Context context, NativeUnifiedADData nativeAdData, AdConfigInfo configInfo) {
        this.nativeAdData = nativeAdData;
        this.configInfo = configInfo;
        this.context = context;

        setTitle(nativeAdData.getTitle());
        setAdSource("广点通");
        setDescriptionText(nativeAdData.getDesc());
        setVideoDuration(nativeAdData.getVideoDuration());

        setMainImageUrl(nativeAdData.getImgUrl());
        setImageUrlList(nativeAdData.getImgList());

        // Falls back to the first list image when the single image URL is empty. For example, an
        // empty getImgUrl with the list [a, b] makes a the main image, while a null or empty list
        // leaves the value set above.
        if (TextUtils.isEmpty(nativeAdData.getImgUrl()) && nativeAdData.getImgList() != null && nativeAdData.getImgList().size() > 0) {
            setMainImageUrl(nativeAdData.getImgList().get(0));
        }
        setIconImageUrl(nativeAdData.getIconUrl());

        // 广告样式 2 为视频
        if (nativeAdData.getAdPatternType() == 2) {
            showLog(TAG, "-----Video");
            // Both branches set mAdSourceType before setAdType reads it, so every ad is typed "1"
            // (video) or "2" (anything else).
            mAdSourceType = "1";

        } else {
            showLog(TAG, "-----IMAGE_TYPE");
            mAdSourceType = "2";
        }
        setAdType(mAdSourceType);

        setStarRating(nativeAdData.getAppScore());

        // Must come after the configInfo assignment at the top of the constructor, because
        // setBidPrice reads configInfo.
        setBidPrice(nativeAdData);

        // Download details are built only when the SDK returns app info; otherwise downloadAppinfo
        // keeps whatever the base class holds.
        if (nativeAdData.getAppMiitInfo() != null) {
            NativeUnifiedADAppMiitInfo appMiitInfo = nativeAdData.getAppMiitInfo();

            downloadAppinfo = new UMNPasterMaterial.DownloadAppinfo() {
                @Override
                public String getAppName() {
                    return appMiitInfo.getAppName();
                }

                @Override
                public String getAppVersionName() {
                    return appMiitInfo.getVersionName();
                }

                @Override
                public long getAppSize() {
                    return appMiitInfo.getPackageSizeBytes();
                }

                @Override
                public String getPermissionUrl() {
                    return appMiitInfo.getPermissionsUrl();
                }

                @Override
                public String getPrivacyAgreement() {
                    return appMiitInfo.getPrivacyAgreement();
                }

                @Override
                public String getAppPublisher() {
                    return appMiitInfo.getAuthorName();
                }

                @Override
                public String getFunctionUrl() {
                    // 通过反射读取描述地址
                    try {
                        // The method is looked up by name on the runtime class, so a missing
                        // method or any invocation failure gives an empty string instead of an
                        // exception.
                        Method method = nativeAdData.getAppMiitInfo().getClass().getDeclaredMethod("getDescriptionUrl");
                        method.setAccessible(true);
                        return (String) method.invoke(nativeAdData.getAppMiitInfo());
                    } catch (Exception e) {
                        return "";
                    }
                }
            };
        }

        // Only app ads change the interaction type; other ads keep the base default.
        if (nativeAdData.isAppAd()) {
            setNativeInteractionType(1);
        }
    }

    /**
     * Uses the SDK's ECPM when priceType is 1; otherwise it uses the configured fixed price cast
     * to int. Any exception is logged, and the bid price is left unchanged.
     */
    private void setBidPrice(NativeUnifiedADData adData) {
        try {
            if (configInfo.getBaseAdConfig().adConfig.priceType == 1) {
                int price = adData.getECPM();
                setAdsBidPrice(price);
            } else {
                setAdsBidPrice((int) configInfo.getBaseAdConfig().adConfig.price);
            }
        } catch (Exception e) {
            AdLogger.logException(e);
        }
    }

    /**
     * Each call for a video ad builds a new black MediaView, stores it for regist and returns it,
     * so regist binds whichever view was created last. Non-video ads and missing data fall back to
     * the base view.
     */
    @Override
    public View getAdMediaView(Object... object) {
        if (nativeAdData != null) {
            if (nativeAdData.getAdPatternType() == 2) {
                mediaView = new MediaView(context);
                mediaView.setBackgroundColor(Color.BLACK);
                // A freshly constructed View has no layout params, so the null branch supplies
                // full width with wrap-content height.
                ViewGroup.LayoutParams layoutParams = mediaView.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                mediaView.setLayoutParams(layoutParams);
                return mediaView;
            }
            return super.getAdMediaView(object);
        }
        return super.getAdMediaView(object);
    }

    /**
     * The order of steps is: report the win when bidding, bind the ad to adContainer with the
     * host's click views, bind the player only if getAdMediaView created one, and finally attach
     * the event listener.
     */
    @Override
    public void regist(ViewGroup container, UMNNativeExtraInfo info) {
        if (nativeAdData != null) {
            try {
                // 竞价模式下上报胜出价格
                if (configInfo.getBaseAdConfig().adConfig.priceType == 1) {
                    // The SDK's own ECPM is reported as expectCostPrice, so the reported win price
                    // equals the loaded bid. A failure is printed and does not stop the binding
                    // that follows.
                    Map<String, Object> winMap = new HashMap<>();
                    winMap.put("expectCostPrice", nativeAdData.getECPM());
                    nativeAdData.sendWinNotification(winMap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);

            nativeAdData.bindAdToView(container.getContext(), adContainer, params, info.getClickViewList(), info.getCreativeClickViewList());

            if (mediaView != null) {
                // Defaults used when no video config exists: muted playback with policy 1.
                boolean autoPlayMuted = true;
                int autoPlayPolicy = 1;
                if (configInfo.getBaseAdConfig().videoConfig != null) {
                    autoPlayMuted = configInfo.getBaseAdConfig().videoConfig.autoPlayMuted;
                    String policyConfig = configInfo.getBaseAdConfig().videoConfig.autoPlayPolicy;
                    // 配置 "2" 对应 0，"3" 对应 2，其余为 1
                    if (policyConfig.equals("2")) {
                        autoPlayPolicy = 0;
                    } else if (policyConfig.equals("3")) {
                        autoPlayPolicy = 2;
                    }
                }

                VideoOption builder = new VideoOption.Builder()
                        .setAutoPlayPolicy(autoPlayPolicy)
                        .setAutoPlayMuted(autoPlayMuted)
                        .build();

                // Start and resume begin progress polling, while pause, completion, error and stop
                // cancel it, so polling runs only while the video plays. Init, loading, ready,
                // loaded and clicked are only logged.
                nativeAdData.bindMediaView(mediaView, builder, new NativeADMediaListener() {
                    @Override
                    public void onVideoInit() {
                        showLog(TAG, "onVideoInit");
                    }

                    @Override
                    public void onVideoLoading() {
                        showLog(TAG, "onVideoLoading");
                    }

                    @Override
                    public void onVideoReady() {
                        showLog(TAG, "onVideoReady");
                    }

                    @Override
                    public void onVideoStart() {
                        showLog(TAG, "onVideoStart");
                        notifyVideoStart();
                        startUpdateProgress();
                    }

                    @Override
                    public void onVideoPause() {
                        showLog(TAG, "onVideoPause");
                        notifyVideoPause();
                        cancleGetVideoProgress();
                    }

                    @Override
                    public void onVideoResume() {
                        showLog(TAG, "onVideoResume");
                        notifyVideoResume();
                        startUpdateProgress();
                    }

                    @Override
                    public void onVideoCompleted() {
                        showLog(TAG, "onVideoCompleted");
                        notifyVideoCompleted();
                        cancleGetVideoProgress();
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        showLog(TAG, "onVideoError" + adError.getErrorMsg());
                        notifyVideoError();
                        cancleGetVideoProgress();
                    }

                    @Override
                    public void onVideoLoaded(int i) {
                        showLog(TAG, "onVideoLoaded");
                    }

                    @Override
                    public void onVideoClicked() {
                        showLog(TAG, "onVideoClicked");
                    }

                    @Override
                    public void onVideoStop() {
                        showLog(TAG, "onVideoStop");
                        notifyVideoStop();
                        cancleGetVideoProgress();
                    }
                });
            }

            // Only exposure and click reach the base notify methods; errors and status changes are
            // only logged.
            nativeAdData.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    showLog(TAG, "onAdShow");
                    notifyAdExposure();
                }

                @Override
                public void onADClicked() {
                    showLog(TAG, "onAdClicked");
                    notifyAdClicked();
                }

                @Override
                public void onADError(AdError adError) {
                    showLog(TAG, "onAdError" + adError.getErrorMsg());
                }

                @Override
                public void onADStatusChanged() {
                    showLog(TAG, "onAdStatusChanged");

                }
            });
        }
    }

    /**
     * Only logs; unlike onResume, it makes no call on the SDK object.
     */
    @Override
    public void onPause() {
        showLog(TAG, "onPause");
    }

    @Override
    public void onResume() {
        try {
            if (nativeAdData != null) {
                showLog(TAG, "onResume");
                nativeAdData.resume();
            }
        } catch (Exception e) {
            AdLogger.logException(e);
        }
    }

    /**
     * Drops both view references after the base clear, so a later regist needs new views from
     * getCustomAdContainer and getAdMediaView. The SDK data object stays alive until destroy.
     */
    @Override
    public void clear(View adView) {
        super.clear(adView);
        onPause();
        mediaView = null;
        adContainer = null;
    }

    /**
     * Detaches the event listener before destroying the SDK object. Progress polling is cancelled
     * only when ad data exists.
     */
    @Override
    public void destroy() {
        super.destroy();
        showLog(TAG, "destroy");
        if (nativeAdData != null) {
            nativeAdData.setNativeAdEventListener(null);
            nativeAdData.destroy();
            cancleGetVideoProgress();
        }
    }

    /**
     * Delegates to the SDK's validity check; without ad data the ad is never valid.
     */
    @Override
    public boolean isValid() {
        if (nativeAdData != null) {
            return nativeAdData.isValid();
        }
        return false;
    }

    /**
     * Creates a new container on each call while ad data exists and keeps it for regist. Without
     * ad data it returns the last stored container, which may be null.
     */
    @Override
    public ViewGroup getCustomAdContainer() {
        if (nativeAdData != null) {
            adContainer = new NativeAdContainer(context);
        }
        return adContainer;
    }

    @Override
    public void setVideoMute(boolean mute) {
        if (nativeAdData != null) {
            nativeAdData.setVideoMute(mute);
        }
    }

    /**
     * Unlike pauseVideo and resumeVideo this is not an override; it forwards the stop to the SDK
     * only when ad data exists.
     */
    public void stopVideo() {
        showLog(TAG, "stopVideo");
        if (nativeAdData != null) {
            nativeAdData.stopVideo();
        }
    }

    @Override
    public void pauseVideo() {
        showLog(TAG, "pauseVideo");
        if (nativeAdData != null) {
            nativeAdData.pauseVideo();
        }
    }

    @Override
    public void resumeVideo() {
        showLog(TAG, "resumeVideo");
        if (nativeAdData != null) {
            nativeAdData.resumeVideo();
        }
    }

    /**
     * Returns -1 when no ad data is held; otherwise it returns the SDK's playback position.
     */
    @Override
    public int getVideoCurrentPosition() {
        showLog(TAG, "getVideoCurrentPosition");
        if (nativeAdData != null) {
            return nativeAdData.getVideoCurrentPosition();
        }
        return -1;
    }
}
