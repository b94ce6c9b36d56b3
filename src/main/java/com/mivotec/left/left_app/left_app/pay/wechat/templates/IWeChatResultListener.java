/*
 * Receives each WeChat payment outcome, including connection errors and the in-progress state, as
 * a separate callback.
 */
package com.mivotec.left.left_app.left_app.pay.wechat.templates;

public interface IWeChatResultListener
{
    void onWechatPaySuccess();//微信支付成功

    void onWechatPayFail();//微信支付失败

    void onWechatPayCancel();//微信支付取消

    void onPayConnectError();//微信连接错误

    void onWechatPaying();//正在支付中
}
