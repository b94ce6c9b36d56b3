/*
 * Holds one shared list of listeners and passes a status string to every listener registered at
 * the time. Callers get the shared instance from getInstance, then register with add, broadcast
 * with notifyObserver and unregister with remove.
 */
package com.mivotec.left.left_app.left_app.pay.wechat;

import java.util.ArrayList;
import java.util.List;

public class WXObserverManager implements WXSubjectListener
{

    private List<WXObserverListener> list = new ArrayList<>();

    private static WXObserverManager wxobserverManager;

    /**
     * Creation happens under a class lock, so concurrent first calls create only one instance.
     */
    public static WXObserverManager getInstance ()
    {
        synchronized (WXObserverManager.class)
        {
            if (wxobserverManager == null)
            {
                wxobserverManager = new WXObserverManager();
            }
        }
        return wxobserverManager;
    }

    @Override
    public void add (WXObserverListener observerListener)
    {
        list.add(observerListener);
    }

    @Override
    public void notifyObserver (String s)
    {
        for (WXObserverListener wxObserverListener : list)
        {
            wxObserverListener.observerUpData(s);
        }
    }

    @Override
    public void remove (WXObserverListener observerListener)
    {
        // Removing a listener that was never added does nothing; only the first matching entry is
        // removed.
        if (list.contains(observerListener))
        {
            list.remove(observerListener);
        }
    }
}
