/*
 * Gets the body of a 2xx reply as a String, on the main thread.
 */
package com.mivotec.left.zapp.net.callback;

public interface ISuccess {

    void onSuccess(String response);
}
