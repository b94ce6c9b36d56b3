/*
 * Start fires before the call is queued; end fires before any result callback.
 */
package com.mivotec.left.zapp.net.callback;

public interface IRequest {

    void onRequestStart();

    void onRequestEnd();
}
