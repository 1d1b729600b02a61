package com.welsalio.app.view.webview.demo;

import com.welsalio.app.web.SkipWebActivity;

/**
 * The resource sniffing page: the same WebView screen, opened from the user page.
 */
public class WebViewActivity2 extends SkipWebActivity {
}
