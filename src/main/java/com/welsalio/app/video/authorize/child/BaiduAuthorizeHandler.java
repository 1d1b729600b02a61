/*
 * Authorizes requests with a login cookie taken from a web page. handler() reuses a cookie stored
 * under "baidu_cookie", or reports unAuthorized to the listener when none is stored; authorized()
 * opens a dialog holding a WebView and lets BaiduCookieHandler look for the cookie there. Both
 * paths end in request(), which stores the cookie, sends a GET to requestURL with it as the Cookie
 * header through the base class's request method, and then dismisses the dialog. request() reads
 * requestURL, which setRequestURL fills.
 */
package com.welsalio.app.video.authorize.child;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;

import com.blankj.utilcode.util.ScreenUtils;
import com.welsalio.app.utlis.PreferenceHelper;
import com.welsalio.app.utlis.StringUtils;
import com.welsalio.app.video.authorize.AuthorizeHandler;
import com.welsalio.app.view.webview.BaiduCookieHandler;

import okhttp3.Request;

/**
 * 百度网盘cookie授权处理
 */

public class BaiduAuthorizeHandler extends AuthorizeHandler {
    /**
     * Created once in the constructor and reused, so request() and the no() callback act on the
     * same window that authorized() showed.
     */
    private final android.app.Dialog dialog;
    public BaiduAuthorizeHandler(Context context) {
        super(context);
        dialog = new Dialog(context);
    }

    @Override
    public void authorized() {
        BaiduCookieHandler baiduCookieHandler = new BaiduCookieHandler();
        // A new WebView on each call becomes the dialog's whole content, replacing any earlier
        // one.
        WebView webView = new WebView(context);
        // 允许对话框中的webview弹出输入法
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.setContentView(webView);
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Width is set after show(), at 90% of the screen width with integer division, e.g. a 1080
        // px wide screen gives 1080 * 9 / 10 = 972 px.
        params.width = ScreenUtils.getScreenWidth() * 9 / 10;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);

        baiduCookieHandler.setCallback(new BaiduCookieHandler.BaiduCookieHandlerCallback() {
            @Override
            public void yes(String cookie) {
                request(cookie);
            }

            @Override
            public void no() {
                // When no cookie is obtained, the dialog is shown again with the same WebView
                // still inside it.
                dialog.show();
            }
        });

        // Started only after the callback is set, so any result reaches yes() or no().
        baiduCookieHandler.run(webView);
    }

    /**
     * Shared by both paths: the fresh cookie from the dialog and the stored one from handler().
     */
    private void request(String cookie) {
        // 加入用户缓存
        String cacheKey = "baidu_cookie";
        // Stored under the same key that handler() reads, so later handler() calls send the
        // request without opening the dialog.
        PreferenceHelper.putString(cacheKey,cookie,context);
        Request.Builder builder = getRequestBuilder(requestURL);
        builder.get();
        builder.addHeader("Cookie",cookie);

        request(builder.build(),authorizeHandlerListener);
        // On the handler() path the dialog was never shown, so this dismiss has no visible effect
        // there.
        dialog.dismiss();
    }

    @Override
    public void handler() {
        String baiduCookie = PreferenceHelper.getString("baidu_cookie","",context);
        // A missing value falls back to the default "", which counts as not cached; no dialog is
        // opened here, and the listener decides what happens next.
        if(StringUtils.isEmpty(baiduCookie)){
            // 未缓存cookie
            authorizeHandlerListener.unAuthorized();
        }else{
            request(baiduCookie);
        }
    }

    @Override
    public void setRequestURL(String requestURL) {
        this.requestURL = requestURL;
    }
}
