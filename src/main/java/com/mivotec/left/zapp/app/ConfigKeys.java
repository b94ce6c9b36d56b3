/*
 * Keys that name the application's configuration entries, such as hosts, context and WeChat
 * credentials.
 */
package com.mivotec.left.zapp.app;

public enum  ConfigKeys {
    API_HOST,
    APPLICATION_CONTEXT,
    CONFIG_READY,
    LOADER_DELAYED,
    ICON,
    HANDLER,
    INTERCEPTOR,
    WE_CHAT_APP_ID,
    WE_CHAT_APP_SECRET,
    ACTIVITY,
    JAVASCRIPT_INTERFACE,
    WEB_HOST,
}
