/*
 * Called on the main thread when the request got no HTTP reply.
 */
package com.mivotec.left.zapp.net.callback;

public interface IFailure {

    void onFailure();
}
