package com.mivotec.left.zapp.delegates.web.event;

import android.webkit.WebView;

import com.mivotec.left.zapp.delegates.LeftDelegate;

/**
 * A named web event; the bridge sets the delegate, web view and url before start() runs.
 */
public abstract class Event implements IEvent {

    private LeftDelegate mDelegate = null;
    private WebView mWebView = null;
    private String mUrl = null;

    public LeftDelegate getDelegate() {
        return mDelegate;
    }

    public void setDelegate(LeftDelegate delegate) {
        this.mDelegate = delegate;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public void setWebView(WebView webView) {
        this.mWebView = webView;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }
}
