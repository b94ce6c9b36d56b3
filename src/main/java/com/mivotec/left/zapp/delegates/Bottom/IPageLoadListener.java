/*
 * Callbacks signalled when a page starts loading and when it finishes.
 */
package com.mivotec.left.zapp.delegates.Bottom;

public interface IPageLoadListener {
    void onLoadStart();

    void onLoadEnd();
}
