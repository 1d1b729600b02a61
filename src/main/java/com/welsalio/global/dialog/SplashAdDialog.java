/*
 * Shows a splash ad inside a full-screen DialogFragment that the user cannot cancel, and keeps it
 * invisible until there is something to show. onCreateDialog builds the window with zero alpha and
 * no dim. onCreateView inflates the layout once and calls onAdStart. onAdStart either places a
 * supplied ad view, or asks AdManager for a splash ad when splash ads are enabled and the
 * backstage config allows them. When content appears, the window is made opaque and dimmed, and a
 * tap on the background strip dismisses it after a one-second delay. Every failure or finish path
 * ends in dismissAllowingStateLoss.
 */
package com.welsalio.global.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.hjmore.wallpaper.R;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.app.AppConfig;
import com.welsalio.app.utlis.DeviceDataUtils;
import com.welsalio.global.MainThreadHandler;

/**
 * 以Dialog方式显示开屏广告
 */
public class SplashAdDialog extends DialogFragment {

    /**
     * context and adView are set only by the two-argument constructor. With the no-argument
     * constructor both stay null, so onAdStart just closes the dialog.
     */
    private Context context;
    private View adView;

    public SplashAdDialog() {
    }

    public SplashAdDialog(Context context, View adView) {
        this.context = context;
        this.adView = adView;
    }

    /**
     * Layout inflated on the first onCreateView call and reused afterwards, so onAdStart runs only
     * once per instance.
     */
    private View root;


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The window is created with zero alpha and no dim, so nothing is visible until an ad is
        // placed or reported shown.
        Dialog decor = super.onCreateDialog(savedInstanceState);

        // FLAG_SECURE keeps screenshots and screen recordings from capturing the window.
        decor.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        decor.getWindow().setLayout(-1, -1);
        decor.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 不可取消
        decor.setCancelable(false);
        decor.getWindow().setDimAmount(0);
        // Alpha is written straight into the attributes before the dialog is shown; onAdStart
        // later raises it to 1.
        decor.getWindow().getAttributes().alpha = 0f;
        return decor;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A recreated view hierarchy returns the cached root instead of inflating again and
        // requesting a second ad.
        if (root == null) {
            root = inflater.inflate(R.layout.splash_ad_dialog, container, false);
            onAdStart();
        }
        return root;
    }

    /**
     * Sizes the background strip to a tenth of the screen height. Then it either shows the
     * supplied adView or requests a splash ad through AdManager, and otherwise closes the dialog.
     */
    private void onAdStart() {
        if (context != null) {
            double percentageHeight = 0.1;
            int screenHeight = DeviceDataUtils.getScreenHeight(context);
            // For example, a screen height of 2000 px gives a background strip 200 px tall,
            // spanning the full width.
            int newHeight = (int) (percentageHeight * screenHeight);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, newHeight);

            FrameLayout backViewGroup = root.findViewById(R.id.ad_container_background);
            backViewGroup.setLayoutParams(layoutParams);

            FrameLayout viewGroup = root.findViewById(R.id.ad_container);

            FrameLayout backgroundViewGroup = root.findViewById(R.id.ad_container_background);

            if (adView != null) {
                viewGroup.addView(adView);

                // 广告就绪后让弹窗可见并加上半透明遮罩
                Dialog dialog = getDialog();
                dialog.getWindow().getAttributes().alpha = 1f;
                dialog.getWindow().setDimAmount(0.5f);
                dialog.getWindow().setLayout(-1, -1);
                backgroundViewGroup.setVisibility(View.VISIBLE);

                // The tap-to-close listener is attached only after 1000 ms, so an early tap cannot
                // dismiss the ad as soon as it appears.
                MainThreadHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backgroundViewGroup.setOnClickListener((v) -> {
                            // After state is saved, a fragment transaction is not wanted, so the
                            // tap is ignored.
                            if (isStateSaved()) return;

                            backgroundViewGroup.setVisibility(View.GONE);

                            dismissAllowingStateLoss();
                        });
                    }
                }, 1000);

            } else if (AdManager.isSplashEnable()) {
                // A missing config or a missing ad section counts as permission; otherwise a
                // start_page value of 1 is needed to request the ad.
                if (AppConfig.backstageConfig == null || AppConfig.backstageConfig.ad == null || AppConfig.backstageConfig.ad.start_page == 1) {

                    AdManager.splashAd(new com.welsalio.ad.AdInfo.Buildr(context).setContainer(viewGroup).setListener(new OnAdvertisementListener() {
                        @Override
                        public void onShow() {

                            // The callback can arrive after the activity is finishing or the
                            // dialog is already gone, and then nothing is touched.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }

                            if (getDialog() == null || !getDialog().isShowing()) {
                                return;
                            }

                            // 广告展示后让弹窗可见并加上半透明遮罩
                            Dialog dialog = getDialog();
                            if (dialog != null) {
                                dialog.getWindow().getAttributes().alpha = 1f;
                                dialog.getWindow().setDimAmount(0.5f);
                                dialog.getWindow().setLayout(-1, -1);

                                // Writing the attributes back pushes the new alpha to the window
                                // that is already showing.
                                dialog.getWindow().setAttributes(dialog.getWindow().getAttributes());
                                backgroundViewGroup.setVisibility(View.VISIBLE);

                                MainThreadHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        backgroundViewGroup.setOnClickListener((view) -> {
                                            if (isStateSaved()) return;

                                            backgroundViewGroup.setVisibility(View.GONE);

                                            dismissAllowingStateLoss();
                                        });
                                    }
                                }, 1000);
                            } else {
                                dismissAllowingStateLoss();
                            }

                        }

                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(AdError2 error) {

                            // The same guards as onShow apply; an error closes the dialog only
                            // while it is still showing.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }

                            if (getDialog() == null || !getDialog().isShowing()) {
                                return;
                            }

                            dismissAllowingStateLoss();
                        }

                        @Override
                        public void onClick() {

                        }

                        @Override
                        public void onCompleted(boolean b) {
                            // Finishing the ad closes the dialog under the same activity and
                            // dialog guards.
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return;
                            }

                            if (getDialog() == null || !getDialog().isShowing()) {
                                return;
                            }
                            dismissAllowingStateLoss();
                        }
                    }).build());

                } else {
                    // The backstage config disables the splash ad, so the dialog closes without
                    // ever becoming visible.
                    dismissAllowingStateLoss();
                }


            } else {
                dismissAllowingStateLoss();
            }

        } else {
            // Reached with the no-argument constructor, because no context is available to size
            // the layout or request an ad.
            dismissAllowingStateLoss();
        }
    }

    private void showAd() {
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null) {
            return;
        }

        // The window is forced to fill both width and height at each start, in addition to the
        // setLayout calls made elsewhere.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;

            // 设置窗口高度
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
    }
}
