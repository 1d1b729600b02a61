package com.welsalio.app.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.hjmore.wallpaper.R;
import com.welsalio.GlobalBaseActivity;

/**
 * Opens the page given in the "url" extra in a WebView, with the "title" extra, if any, as the
 * screen title, shown in the title bar above the page.
 */
public class SkipWebActivity extends GlobalBaseActivity {
    protected WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.web_activity;
    }

    @Override
    public void onInitView() {
        findViewById(R.id.exit).setOnClickListener(v -> finish());
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
            ((TextView) findViewById(R.id.title)).setText(title);
        }
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
