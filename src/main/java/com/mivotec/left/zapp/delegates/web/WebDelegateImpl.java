/*
 * Builds a web screen from a url argument. create() stores the url in the arguments, and onCreate
 * resolves it against the API host once. onBindView then sets up the WebView, installs the clients
 * and the JS bridge, and loads the page. The bridge reads the top delegate, web view and url back
 * through the getters, and the page-load listener hears each page start and finish.
 */
package com.mivotec.left.zapp.delegates.web;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvania.mivotec.freetrymyleftframe.StandInHostInterceptor;
import com.mivotec.left.R;
import com.mivotec.left.zapp.app.ConfigKeys;
import com.mivotec.left.zapp.app.Left;
import com.mivotec.left.zapp.delegates.Bottom.IPageLoadListener;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.delegates.web.route.RouteKeys;

import okhttp3.HttpUrl;

/**
 * A web page screen: loads the url it was created with, on the API host set now, and lets the
 * page's JS events act on the top delegate (this one when none was set).
 */
public class WebDelegateImpl extends LeftDelegate implements IWebViewInitializer {

    /**
     * Set in onCreate, so null until then; the bridge reports this value, not the page the WebView
     * has since navigated to.
     */
    private String mUrl = null;
    /**
     * Null until onBindView; each new view brings a new WebView, and the old one is destroyed in
     * onDestroyView.
     */
    private WebView mWebView = null;
    private LeftDelegate mTopDelegate = null;
    private IPageLoadListener mPageLoadListener = null;

    /**
     * The url travels in the arguments bundle under the name of RouteKeys.URL, so it is still
     * there when the fragment is recreated.
     */
    public static WebDelegateImpl create(String url) {
        final Bundle args = new Bundle();
        args.putString(RouteKeys.URL.name(), url);
        final WebDelegateImpl delegate = new WebDelegateImpl();
        delegate.setArguments(args);
        return delegate;
    }

    public void setTopDelegate(LeftDelegate delegate) {
        this.mTopDelegate = delegate;
    }

    /**
     * Package-private for the bridge; falling back to this delegate means events never get a null
     * delegate.
     */
    LeftDelegate getTopDelegate() {
        return mTopDelegate != null ? mTopDelegate : this;
    }

    /**
     * Read at each page start and finish, so a listener set later only hears later events, and a
     * null one is skipped.
     */
    public void setPageLoadListener(IPageLoadListener listener) {
        this.mPageLoadListener = listener;
    }

    public WebView getWebView() {
        return mWebView;
    }

    public String getUrl() {
        return mUrl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // HttpUrl.get throws IllegalArgumentException for a url that is not well-formed http or
        // https, so a bad argument fails here; this runs once, so a later host change does not
        // move this screen.
        mUrl = StandInHostInterceptor.onApiHost(HttpUrl.get(getArguments().getString(RouteKeys.URL.name())))
                .toString();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_web;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Settings, clients and bridge are all in place before loadUrl, so the first page already
        // runs with JavaScript and DOM storage.
        mWebView = initWebView(rootView.findViewById(R.id.web_view));
        mWebView.setWebViewClient(initWebViewClient());
        mWebView.setWebChromeClient(initWebChromeClient());
        // The bridge's name is read from the configuration under JAVASCRIPT_INTERFACE; the page's
        // JS calls event() through that name.
        mWebView.addJavascriptInterface(new LeftWebInterface(this),
                Left.getConfiguration(ConfigKeys.JAVASCRIPT_INTERFACE));
        mWebView.loadUrl(mUrl);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public WebView initWebView(WebView webView) {
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport with overview mode lays the page out at its viewport width and zooms it
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        return webView;
    }

    @Override
    public WebViewClient initWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (mPageLoadListener != null) {
                    mPageLoadListener.onLoadStart();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (mPageLoadListener != null) {
                    mPageLoadListener.onLoadEnd();
                }
            }
        };
    }

    @Override
    public WebChromeClient initWebChromeClient() {
        return new WebChromeClient();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroyed with the view; if the view is created again, onBindView takes a fresh WebView
        // from it.
        mWebView.destroy();
    }
}
