/*
 * Callback that receives user information after a WeChat sign-in succeeds.
 */
package com.mivotec.left.left_app.left_app.pay.wechat.callbacks;

public interface IWeChatSignInCallback
{
    void onSignInSuccess(String userInfo);
}
