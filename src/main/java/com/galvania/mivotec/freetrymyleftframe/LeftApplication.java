package com.galvania.mivotec.freetrymyleftframe;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.galvania.free.jiaoyuxue.R;
import com.mivotec.left.zapp.app.Left;
import com.mivotec.left.zapp.icon.FontLeftModule;

import io.rong.imkit.RongIM;

/**
 * Configures the app once per process: the API host setting, WeChat, the tab icons, the web
 * page events, and the SDKs.
 */
public class LeftApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Left.init(this)
                .withApiHost(getString(R.string.api_host))
                .withInterceptor(new StandInHostInterceptor())
                .withWeChatAppId(getString(R.string.we_chat_app_id))
                .withIcon(new FontLeftModule())
                .withJavascriptInterface("left")
                .withWebEvent("share", new WhitEvent())
                .withWebEvent("cancel", new WhitEvent())
                .configure();
        JPushInterface.init(this);
        RongIM.init(this);
    }
}
