/*
 * Supplies a configured WebView together with the WebViewClient and WebChromeClient to attach to
 * it.
 */
package com.mivotec.left.zapp.delegates.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface IWebViewInitializer {
    //初始化webview
    WebView initWebView(WebView webView);

    WebViewClient initWebViewClient();

    WebChromeClient initWebChromeClient();
}
