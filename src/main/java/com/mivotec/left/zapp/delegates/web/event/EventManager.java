/*
 * Keeps one shared Event per name in a static map. createEvent returns that same instance on every
 * call, so the bridge's setters overwrite its state, while an unknown name gets a fresh
 * UndefineEvent. Adding a name again replaces its event.
 */
package com.mivotec.left.zapp.delegates.web.event;

import java.util.HashMap;

/**
 * Web events by name; a name nobody registered gets an UndefineEvent.
 */
public final class EventManager {

    private static final HashMap<String, Event> EVENTS = new HashMap<>();

    private static final class Holder {
        private static final EventManager INSTANCE = new EventManager();
    }

    public static EventManager getInstance() {
        return Holder.INSTANCE;
    }

    public EventManager addEvent(String name, Event event) {
        EVENTS.put(name, event);
        return this;
    }

    public Event createEvent(String name) {
        final Event event = EVENTS.get(name);
        return event == null ? new UndefineEvent() : event;
    }
}
