package com.welsalio.player.steal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.regex.Pattern;

/**
 * Sniffing: opens the page in a WebView inside the given container and reports the first request
 * whose url matches the source's sniffing rule (a regular expression; m3u8/mp4 without one). A
 * failed page or no match within the time limit reports onError. The WebView is removed either way
 * and the listener is called once, on the main thread.
 */
public class WebStealHandler extends WebViewClient {

    private static final long TIMEOUT = 15 * 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Pattern pattern;
    private final ViewGroup container;
    private final OnStealListener listener;
    private final WebView webView;
    private boolean finished;

    public static void execute(Context context, String url, String rule, ViewGroup container, OnStealListener listener) {
        new WebStealHandler(context, rule, container, listener).webView.loadUrl(url);
    }

    private WebStealHandler(Context context, String rule, ViewGroup container, OnStealListener listener) {
        this.pattern = Pattern.compile(TextUtils.isEmpty(rule) ? "\\.(m3u8|mp4)" : rule);
        this.container = container;
        this.listener = listener;
        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(this);
        container.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.postDelayed(() -> finish(null), TIMEOUT);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (pattern.matcher(url).find()) {
            handler.post(() -> finish(url));
        }
        return null;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (request.isForMainFrame()) {
            handler.post(() -> finish(null));
        }
    }

    private void finish(String playUrl) {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacksAndMessages(null);
        container.removeView(webView);
        webView.destroy();
        if (playUrl != null) {
            listener.onSuccess(playUrl);
        } else {
            listener.onError();
        }
    }

    public interface OnStealListener {

        void onSuccess(String playUrl);

        void onError();
    }
}
