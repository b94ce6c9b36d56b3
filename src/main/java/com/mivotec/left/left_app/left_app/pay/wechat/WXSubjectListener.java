/*
 * Contract for registering observer listeners, broadcasting a string to them and unregistering
 * them.
 */
package com.mivotec.left.left_app.left_app.pay.wechat;

public interface WXSubjectListener
{
    void add(WXObserverListener observerListener);

    void notifyObserver(String s);

    void remove(WXObserverListener observerListener);
}
