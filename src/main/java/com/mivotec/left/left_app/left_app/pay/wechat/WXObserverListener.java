/*
 * Callback that receives each string broadcast through WXObserverManager.notifyObserver.
 */
package com.mivotec.left.left_app.left_app.pay.wechat;

public interface WXObserverListener
{
    void observerUpData(String s);
}
