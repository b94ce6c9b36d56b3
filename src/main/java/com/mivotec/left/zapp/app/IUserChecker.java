/*
 * Callback pair, one of which AccountManager.checkAccount calls according to the stored sign-in
 * flag.
 */
package com.mivotec.left.zapp.app;

public interface IUserChecker {
    void onSigIn();

    void onNotSigIn();
}
