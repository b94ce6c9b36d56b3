package com.mivotec.left.zapp.delegates.web.event;

public interface IEvent {
    /**
     * Runs an action for an item with its params; the result may be null.
     */
    String start(String action, String itemId,String params);
}
