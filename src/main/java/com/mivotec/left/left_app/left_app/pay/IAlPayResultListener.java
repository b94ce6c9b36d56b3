/*
 * Callbacks through which a payment task reports its progress and outcome.
 */
package com.mivotec.left.left_app.left_app.pay;

public interface IAlPayResultListener {
    void onPaying();
    void onPayFail();
    void onPayConnectError();
    void onPaySuccess();
    void onPayCancel();
}
