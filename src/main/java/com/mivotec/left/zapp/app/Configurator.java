/*
 * Keeps settings in a static map that Left.init and the with... methods fill and getConfiguration
 * reads; icons and interceptors also go into lists stored in that map. CONFIG_READY is false from
 * the first getInstance() until configure(), which registers each collected icon with Iconify and
 * then sets the flag true. The with... methods return this for chaining, and because the map is
 * static, all readers share one configuration.
 */
package com.mivotec.left.zapp.app;

import android.app.Activity;

import com.joanzapata.iconify.IconFontDescriptor;
import com.joanzapata.iconify.Iconify;
import com.mivotec.left.zapp.delegates.web.event.Event;
import com.mivotec.left.zapp.delegates.web.event.EventManager;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Interceptor;

/**
 * The configuration map, keyed by ConfigKeys; web events are kept by EventManager.
 */
public final class Configurator {

    private static final HashMap<Object, Object> LEFT_CONFIGS = new HashMap<>();
    private static final ArrayList<IconFontDescriptor> ICONS = new ArrayList<>();
    private static final ArrayList<Interceptor> INTERCEPTORS = new ArrayList<>();

    /**
     * Runs once, when Holder is first loaded, so CONFIG_READY is false before any with... call.
     */
    private Configurator() {
        LEFT_CONFIGS.put(ConfigKeys.CONFIG_READY, false);
    }

    private static final class Holder {
        private static final Configurator INSTANCE = new Configurator();
    }

    static Configurator getInstance() {
        return Holder.INSTANCE;
    }

    final HashMap<Object, Object> getLeftConfigs() {
        return LEFT_CONFIGS;
    }

    public final void configure() {
        for (IconFontDescriptor icon : ICONS) {
            Iconify.with(icon);
        }
        LEFT_CONFIGS.put(ConfigKeys.CONFIG_READY, true);
    }

    public final Configurator withApiHost(String host) {
        LEFT_CONFIGS.put(ConfigKeys.API_HOST, host);
        return this;
    }

    public final Configurator withIcon(IconFontDescriptor descriptor) {
        ICONS.add(descriptor);
        // The map holds the list itself, so icons added after this put still appear under ICON.
        LEFT_CONFIGS.put(ConfigKeys.ICON, ICONS);
        return this;
    }

    public final Configurator withInterceptor(Interceptor interceptor) {
        INTERCEPTORS.add(interceptor);
        LEFT_CONFIGS.put(ConfigKeys.INTERCEPTOR, INTERCEPTORS);
        return this;
    }

    public final Configurator withWeChatAppId(String appId) {
        LEFT_CONFIGS.put(ConfigKeys.WE_CHAT_APP_ID, appId);
        return this;
    }

    /**
     * The name the web pages reach the app's JS bridge under.
     */
    public final Configurator withJavascriptInterface(String name) {
        LEFT_CONFIGS.put(ConfigKeys.JAVASCRIPT_INTERFACE, name);
        return this;
    }

    public final Configurator withWebEvent(String name, Event event) {
        EventManager.getInstance().addEvent(name, event);
        return this;
    }

    public final Configurator withActivity(Activity activity) {
        LEFT_CONFIGS.put(ConfigKeys.ACTIVITY, activity);
        return this;
    }

    /**
     * The cast is unchecked: an absent key gives null, and a stored value of another type fails
     * with ClassCastException where the caller assigns it.
     */
    @SuppressWarnings("unchecked")
    final <T> T getConfiguration(Object key) {
        return (T) LEFT_CONFIGS.get(key);
    }
}
