/*
 * Called on the main thread with the status code and reason phrase of a non-2xx reply.
 */
package com.mivotec.left.zapp.net.callback;

public interface IError {

    void onError(int code, String msg);
}
