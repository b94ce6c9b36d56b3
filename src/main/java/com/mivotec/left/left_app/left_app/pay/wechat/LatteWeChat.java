/*
 * Builds the WeChat API object once, on the first getInstance() call, from the app id and
 * application context in Left's configuration, and registers that id. Left.init and
 * withWeChatAppId must therefore run before that first call, and later configuration changes are
 * not seen.
 */
package com.mivotec.left.left_app.left_app.pay.wechat;

import com.mivotec.left.zapp.app.ConfigKeys;
import com.mivotec.left.zapp.app.Left;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The app's one WeChat API object, created for the configured WeChat app id.
 */
public class LatteWeChat {

    private final IWXAPI WXAPI;

    private static final class Holder {
        private static final LatteWeChat INSTANCE = new LatteWeChat();
    }

    public static LatteWeChat getInstance() {
        return Holder.INSTANCE;
    }

    private LatteWeChat() {
        final String appId = Left.getConfiguration(ConfigKeys.WE_CHAT_APP_ID);
        WXAPI = WXAPIFactory.createWXAPI(Left.getApplicationContext(), appId, true);
        WXAPI.registerApp(appId);
    }

    public final IWXAPI getWXAPI() {
        return WXAPI;
    }
}
