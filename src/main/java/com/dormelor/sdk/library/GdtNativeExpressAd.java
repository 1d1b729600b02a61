/*
 * Loads one native express ad from the com.qq.e SDK at the info's width with automatic height, and
 * places its view in the info's container. Each startAd builds a new NativeExpressAD whose
 * listener captures that info. onADLoaded destroys the previously held view, then renders the new
 * one and adds it, and the later render callbacks report show or error. The expressView field is
 * shared across loads and is released and cleared by destroy.
 */
package com.dormelor.sdk.library;

import android.content.Context;

import com.welsalio.ad.AdConfig;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.advertisements.FeedAdvertisement;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class GdtNativeExpressAd extends FeedAdvertisement {

    private NativeExpressADView expressView;

    public GdtNativeExpressAd(boolean enable, AdConfig.AdKey adKey) {
        super(enable, adKey);
    }

    @Override
    public void destroy(Context context) {
        if (expressView != null) {
            expressView.destroy();
            expressView = null;
        }
    }

    @Override
    public void startAd(AdInfo info) {
        // ADSize.AUTO_HEIGHT lets the SDK pick the height, so only info.getWidth() constrains the
        // slot.
        NativeExpressAD adManager = new NativeExpressAD(info.getContext(), new ADSize(info.getWidth(), ADSize.AUTO_HEIGHT), adConfig.infoAdId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                // The previous view is destroyed first, before the new list is checked.
                if (expressView != null) {
                    expressView.destroy();
                }

                // A null or empty list leads to no notify call at all, so the caller gets neither
                // success nor error. Success is reported as soon as a view arrives, before it
                // renders.
                if (list != null && list.size() > 0) {
                    notifySuccess(info.getListener());
                    // Only the first view is used, and loadAD(1) asks for one.
                    expressView = list.get(0);
                    expressView.render();

                    // Emptying the container first makes the ad replace whatever it held, an
                    // earlier ad view included.
                    if (info.getContainer().getChildCount() > 0) {
                        info.getContainer().removeAllViews();
                    }

                    info.getContainer().addView(expressView);
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                // A render failure is reported with code 0 and a fixed message rather than an SDK
                // error code.
                notifyError(info.getContext(), 0, "未知错误", info.getListener());

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                notifyShow(info.getListener());

            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {


            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                notifyClick(info.getListener());

            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                // A closed feed ad reports completion with false as the second argument.
                notifyCompleted(info.getContext(), false, info.getListener());
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {

            }

            @Override
            public void onNoAD(AdError adError) {
                notifyError(info.getContext(), adError.getErrorCode(), adError.getErrorMsg(), info.getListener());

            }
        });

        //加载一条广告
        adManager.loadAD(1);
    }
}
