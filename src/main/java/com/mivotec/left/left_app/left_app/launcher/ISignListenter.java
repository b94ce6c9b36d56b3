/*
 * Callbacks a host receives once sign-in or sign-up has succeeded.
 */
package com.mivotec.left.left_app.left_app.launcher;

public interface ISignListenter {
    //登录成功
    void onSignInSuccess();
    //注册成功
    void onSignUpSuccess();
}
