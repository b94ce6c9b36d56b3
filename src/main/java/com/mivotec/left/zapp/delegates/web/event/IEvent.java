package com.mivotec.left.zapp.delegates.web.event;

public interface IEvent {
    /**
     * Runs the named event with its params and the page's reply name; the result may be null.
     */
    String start(String name, String params,String returnName);
}
