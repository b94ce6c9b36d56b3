/*
 * Checks LeftPreference's defaults and its clear call, with Left initialised on the Robolectric
 * application. An absent profile key is expected to read as the empty string and an absent flag as
 * false. After a value and a flag are stored, clerCusttomAppProfile is expected to remove the
 * profile value while the flag set through setAppFlag survives.
 */
package com.mivotec.left.zapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mivotec.left.zapp.app.Left;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeftPreferenceTest {

    @Before
    public void init() {
        Left.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void absentKeysReadEmptyOrFalseAndClearingTheProfileKeepsFlags() {
        assertEquals("", LeftPreference.getCustomAppProfile("token"));
        assertFalse(LeftPreference.getAppFlag("SIGN_TAG"));

        LeftPreference.addCustomAppProfile("token", "abc");
        LeftPreference.setAppFlag("SIGN_TAG", true);
        assertEquals("abc", LeftPreference.getCustomAppProfile("token"));
        assertTrue(LeftPreference.getAppFlag("SIGN_TAG"));

        LeftPreference.clerCusttomAppProfile();
        assertEquals("", LeftPreference.getCustomAppProfile("token"));
        assertTrue(LeftPreference.getAppFlag("SIGN_TAG"));
    }
}
