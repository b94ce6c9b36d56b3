package com.mivotec.left.zapp.delegates.web;

import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.delegates.web.event.Event;
import com.mivotec.left.zapp.delegates.web.event.EventManager;

/**
 * The page's bridge, added under the name set with withJavascriptInterface.
 */
public final class LeftWebInterface {

    private final WebDelegateImpl DELEGATE;

    LeftWebInterface(WebDelegateImpl delegate) {
        this.DELEGATE = delegate;
    }

    /**
     * Takes {"action" (or "name"): event name, "params": its JSON, "returnName": ...} and runs the
     * event on the main thread.
     */
    @JavascriptInterface
    public void event(String json) {
        final JSONObject object = JSON.parseObject(json);
        final String name = object.containsKey("action") ? object.getString("action") : object.getString("name");
        final String params = object.getString("params");
        final String returnName = object.getString("returnName");
        final Event event = EventManager.getInstance().createEvent(name);
        event.setDelegate(DELEGATE.getTopDelegate());
        event.setWebView(DELEGATE.getWebView());
        event.setUrl(DELEGATE.getUrl());
        DELEGATE.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                event.start(name, params, returnName);
            }
        });
    }
}
