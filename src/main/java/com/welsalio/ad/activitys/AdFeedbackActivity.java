/*
 * Hosts a reward-video prompt: a non-interactive WebView shows HTML tip text fetched from the
 * network service as Base64, and a play button requests a reward video ad through AdManager. The
 * outcome returns to the caller as result code 200 with a boolean "flag" extra. A granted reward
 * also bumps a watch counter and stores the caller's "today" value in the "ll_user_setting"
 * preferences. The requestAD field gates both repeated play taps and the back key.
 */
package com.welsalio.ad.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dormelor.sdk.library.ResultCallback;
import com.dormelor.sdk.library.NetWorkServiceFactory;
import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;
import com.welsalio.ad.AdError2;
import com.welsalio.ad.AdInfo;
import com.welsalio.ad.AdManager;
import com.welsalio.ad.OnAdvertisementListener;
import com.welsalio.global.utils.BaseLoader;

public class AdFeedbackActivity extends GlobalBaseActivity {

    private WebView webView;
    public SharedPreferences sp;

    /**
     * Set on the first play tap and never cleared, so later taps do nothing and the back key is
     * swallowed from then on.
     */
    private boolean requestAD=false;
    /**
     * Holds the last reward outcome from onCompleted; skip returns it, so skip reports false
     * unless a reward was granted.
     */
    private boolean isReward=false;

    /**
     * Every exit path goes through here: result code 200 plus the "flag" extra, then finish.
     */
    private void exit(boolean flag){

        Intent intent =new Intent();
        intent.putExtra("flag",flag);
        setResult(200,intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ad_feeadback_activity;
    }

    @Override
    public void onInitView() {
        BaseLoader baseLoader = new BaseLoader(this);

        sp = getSharedPreferences("ll_user_setting", Context.MODE_PRIVATE);

        webView = findViewById(R.id.webView);
        initWebView();

        findViewById(R.id.exit).setOnClickListener(v -> {

            exit(false);
        });

        findViewById(R.id.play_button).setOnClickListener(v -> {

            // Guards against starting a second ad request while the loader is showing.
            if(!requestAD){
                requestAD=true;
                baseLoader.show("请求广告中...");

                AdManager.rewardVideoAd(new AdInfo.Buildr(AdFeedbackActivity.this)
                        .setListener(new OnAdvertisementListener() {

                            @Override
                            public void onClick() {

                                baseLoader.dismiss();
                            }

                            @Override
                            public void onCompleted(boolean isReward) {

                                baseLoader.dismiss();

                                // Qualified with the outer class because the callback parameter of
                                // the same name shadows the field.
                                AdFeedbackActivity.this.isReward=isReward;

                                if(isReward){


                                    // A missing "today" extra stores 0 as the sign time.
                                    long today=getIntent().getLongExtra("today",0);

                                    // The counter is read and incremented in one step, e.g. 2
                                    // becomes 3; each commit writes synchronously before exit
                                    // finishes the activity.
                                    sp.edit().putInt("user_watch_size",sp.getInt("user_watch_size",0)+1).commit();
                                    sp.edit().putLong("user_sign_time",today).commit();

                                    exit(true);
                                }else{
                                    exit(false);
                                }
                            }

                            @Override
                            public void onError(AdError2 error) {

                                baseLoader.dismiss();
                                exit(false);
                            }

                            @Override
                            public void onShow() {

                                baseLoader.dismiss();
                            }

                            @Override
                            public void onSuccess() {
                                baseLoader.dismiss();
                            }
                        }).build());

            }

        });

        findViewById(R.id.skip).setOnClickListener(v -> {

            exit(isReward);
        });


        // An error leaves the WebView empty; a success decodes the Base64 body with the platform
        // default charset and renders it as HTML.
        NetWorkServiceFactory.generate().getAdFeedbackTips("").enqueue(new ResultCallback<String>() {
            @Override
            public void error(String message) {

            }

            @Override
            public void success(String content) {

                if(content!=null){

                    byte[] decode = Base64.decode(content,Base64.DEFAULT);
                    String newText = new String(decode);

                    setText(newText);
                }

            }
        });

    }

    private void initWebView(){

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(true);
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
        // Font size 30 makes the tip text large regardless of the page's own styles.
        settings.setDefaultFontSize(30);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Only API 21 and up have mixed content modes, so older devices keep their default.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Returning true consumes every touch, so the page cannot be scrolled or clicked.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
    }

    private void setText(String html){

        // A null base URL means relative links in the tip HTML have nothing to resolve against.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode==KeyEvent.KEYCODE_BACK){

            // While an ad request is pending, back is consumed without leaving, so results come
            // only from the ad callbacks or the buttons.
            if(requestAD){

                return true;
            }

            exit(false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
