/*
 * Stores a signed-in flag in app preferences and sends a checker to either its signed-in or its
 * not-signed-in callback.
 */
package com.mivotec.left.zapp.app;

import com.mivotec.left.zapp.util.LeftPreference;

public class AccountManager {


    private enum SignTag {

        SIGN_TAG

    }
    public static void setSignState(boolean state) {
        // The enum constant's name is the preference key for both writing and reading the flag.
        LeftPreference.setAppFlag(SignTag.SIGN_TAG.name(), state);
    }

    private static boolean isSignIn() {
        return LeftPreference.getAppFlag(SignTag.SIGN_TAG.name());
    }

    public static void checkAccount(IUserChecker checker) {
        if (isSignIn()) {
            checker.onSigIn();
        } else {
            checker.onNotSigIn();
        }
    }

}
