/*
 * Callbacks notified separately when sign-in or sign-up succeeds.
 */
package com.mivotec.left.left_app.left_app.sign;

public interface ISignListenter
{
    void onSignInSuccess();

    void onSignUpSuccess();
}
