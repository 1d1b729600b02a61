/*
 * Shared base for every ad kind, holding the enabled flag and supplier key and turning ad events
 * into listener calls. Terminal events, error and completion, call the listener first and then the
 * subclass's destroy, so resources are released after the callback returns. A one-shot layout
 * observer reports a container's size once per instance, with a screen-size fallback.
 */
package com.welsalio.ad.advertisements;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.Advertisement;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.app.dkplayer.app.MyApplication;
import com.welsalio.app.utlis.DeviceDataUtils;

/**
 * 广告基类
 */
public abstract class BaseAdvertisement implements Advertisement {
    /**
     * Despite the name, true means a size report is still allowed; it flips to false after the
     * first report from observeContainerSize.
     */
    protected boolean sizeReported = true;
    protected boolean enabled;
    protected AdConfig.AdKey adConfig;
    protected String className = getClass().getName();

    public abstract void destroy(Context context);

    public BaseAdvertisement(boolean enabled, AdConfig.AdKey adConfig) {
        this.enabled = enabled;
        this.adConfig = adConfig;
    }

    /**
     * destroy runs even when the listener is null; the integer code is passed to AdError2 as a
     * string, e.g. 40020 becomes "40020".
     */
    protected void notifyError(Context context, int code, String msg, OnAdvertisementListener listener) {

        if (listener != null) {

            listener.onError(new AdError2(String.valueOf(code), msg));
        }

        destroy(context);
    }

    /**
     * Same order as notifyError: listener first, then destroy.
     */
    protected void notifyCompleted(Context context, boolean isReward, OnAdvertisementListener listener) {

        if (listener != null) {

            listener.onCompleted(isReward);
        }

        destroy(context);
    }


    public interface OnContainerSizeListener {
        void onSize(int width, int height);
    }

    /**
     * 监听控件尺寸
     */
    protected void observeContainerSize(View view, OnContainerSizeListener listener) {

        if (view != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {

                    // Only the first layout pass on this instance reports, so later calls to
                    // observeContainerSize on the same instance never call their listener.
                    if (!sizeReported) {
                        return;
                    }

                    sizeReported = false;

                    int width = view.getWidth();
                    int height = view.getHeight();

                    // Width and height come from the first layout, so they reflect the laid-out
                    // view rather than zero.
                    listener.onSize(width, height);

                    // 移除监听器
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        } else {

            // With no view, the listener fires synchronously with the screen width and the screen
            // height minus 60.
            listener.onSize(DeviceDataUtils.getScreenWidth(MyApplication.getInstance()), DeviceDataUtils.getScreenHeight(MyApplication.getInstance()) - 60);
        }

    }

    protected void notifySuccess(OnAdvertisementListener listener) {
        if (listener != null) listener.onSuccess();
    }

    protected void notifyClick(OnAdvertisementListener listener) {
        if (listener != null) listener.onClick();
    }

    protected void notifyShow(OnAdvertisementListener listener) {
        if (listener != null) listener.onShow();
    }

    @Override
    public boolean isEnable() {
        return enabled;
    }
}
