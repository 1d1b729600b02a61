/*
 * Opens the Baidu Netdisk page in the given WebView with JavaScript, DOM storage and cookies
 * enabled. After each page finishes loading, it reads the cookie for that URL. A cookie containing
 * BDUSS goes to callback.yes; otherwise callback.no is called, so no can fire several times before
 * yes.
 */
package com.welsalio.app.view.webview;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在 WebView 中打开百度网盘登录页，登录后取得带 BDUSS 的 cookie
 */
public class BaiduCookieHandler {
    private static final String LOGIN_URL = "https://pan.baidu.com/";

    /**
     * Can be set before or after run, since it is read at each page finish.
     */
    private BaiduCookieHandlerCallback callback;

    public void setCallback(BaiduCookieHandlerCallback callback) {
        this.callback = callback;
    }

    public void run(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String cookie = CookieManager.getInstance().getCookie(url);
                // With no callback set, the cookie check is skipped.
                if (callback == null) {
                    return;
                }
                // 登录成功后 cookie 中带有 BDUSS，否则继续停留在登录页
                if (cookie != null && cookie.contains("BDUSS")) {
                    callback.yes(cookie);
                } else {
                    callback.no();
                }
            }
        });
        // The page loads only after the client is set, so the first page's finish is also checked.
        webView.loadUrl(LOGIN_URL);
    }

    public interface BaiduCookieHandlerCallback {
        void yes(String cookie);

        void no();
    }
}
