package com.mivotec.left.zapp.delegates.web.event;

import com.mivotec.left.zapp.util.LeftLogger;

/**
 * Fallback handler: logs the name, params and reply name joined together, and always returns null.
 */
public class UndefineEvent extends Event {

    @Override
    public String start(String name, String params,String returnName) {

            LeftLogger.e("UndefineEvent",name+params+returnName);

        return null;
    }
}
