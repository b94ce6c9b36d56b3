package com.mivotec.left.zapp.app;

import android.content.Context;

/**
 * Entry to the app-wide configuration: init it once from the Application, then read it anywhere.
 */
public final class Left {

    public static Configurator init(Context context) {
        Configurator.getInstance().getLeftConfigs()
                .put(ConfigKeys.APPLICATION_CONTEXT, context.getApplicationContext());
        return Configurator.getInstance();
    }

    public static Configurator getConfigurator() {
        return Configurator.getInstance();
    }

    public static <T> T getConfiguration(Object key) {
        return getConfigurator().getConfiguration(key);
    }

    public static Context getApplicationContext() {
        return getConfiguration(ConfigKeys.APPLICATION_CONTEXT);
    }
}
