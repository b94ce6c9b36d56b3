/*
 * Checks that AccountManager.checkAccount calls onSigIn or onNotSigIn according to the sign state
 * last given to setSignState, with Left initialised on the Robolectric application before each
 * test. Each callback appends one word to mCalls, so the order of calls is compared as a single
 * string.
 */
package com.mivotec.left.zapp.app;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AccountManagerTest {

    private final StringBuilder mCalls = new StringBuilder();

    private final IUserChecker mChecker = new IUserChecker() {
        @Override
        public void onSigIn() {
            mCalls.append("in ");
        }

        @Override
        public void onNotSigIn() {
            mCalls.append("out ");
        }
    };

    @Before
    public void init() {
        Left.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void checkAccountRoutesBySignState() {
        // No sign state has been set yet, and the test expects the signed-out path here.
        AccountManager.checkAccount(mChecker);
        AccountManager.setSignState(true);
        AccountManager.checkAccount(mChecker);
        AccountManager.setSignState(false);
        AccountManager.checkAccount(mChecker);
        assertEquals("out in out ", mCalls.toString());
    }
}
