package com.mivotec.left.zapp.delegates.web.event;

import com.mivotec.left.zapp.util.LeftLogger;

/**
 * Fallback handler: logs the action, item id and params joined together, and always returns null.
 */
public class UndefineEvent extends Event {

    @Override
    public String start(String action, String itemId,String params) {

            LeftLogger.e("UndefineEvent",action+itemId+params);

        return null;
    }
}
