/*
 * Robolectric tests of the launch sequence: the splash timer text counting down, the intro screen
 * and its button leading to sign-up, and a second launch that goes straight to sign-up. A second
 * test checks that closing the splash early halts the countdown. Each test drives the app through
 * one AppDriver, which the @After method stops even when an assertion fails.
 */
package com.galvania.mivotec.freetrymyleftframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galvania.free.jiaoyuxue.R;
import com.mivotec.left.left_app.left_app.launcher.LauncherScrollDelegate;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void firstLaunchCountsDownShowsTheIntroThenSignInAndTheNextLaunchSkipsTheIntro() {
        final List<String> shown = new ArrayList<>();
        // The recorder is registered before launch so the very first timer text is captured too.
        AppDriver.recordTexts(R.id.tv_launcher_timer, shown);
        app.launch();
        assertTrue(AppDriver.idleUntil(() -> app.topIs(LauncherScrollDelegate.class), 8000));
        // Only the first four recorded texts are compared: a three-second count shows 3s, 2s, 1s
        // and 0s, in that order.
        assertEquals(Arrays.asList("跳过\n3s", "跳过\n2s", "跳过\n1s", "跳过\n0s"), shown.subList(0, 4));

        app.tap("立即体验");
        assertTrue(app.topIs(SignUpDelegate.class));
        app.controller.pause().stop().destroy();

        app.launch();
        final List<Object> tops = new ArrayList<>();
        // Every polled top screen is stored, so even a brief showing of the intro on the second
        // launch is caught by the check below.
        assertTrue(AppDriver.idleUntil(() -> {
            tops.add(app.top());
            return app.topIs(SignUpDelegate.class);
        }, 8000));
        assertFalse(tops.stream().anyMatch(top -> top instanceof LauncherScrollDelegate));
    }

    @Test
    public void closingTheSplashBeforeTheCountEndsStopsTheCount() {
        final List<String> shown = new ArrayList<>();
        AppDriver.recordTexts(R.id.tv_launcher_timer, shown);
        app.launch();
        app.controller.pause().stop().destroy();
        app.controller = null;
        // The condition never holds, so the app runs for the whole 4.5 s, longer than the full
        // count would take.
        AppDriver.idleUntil(() -> false, 4500);
        // At most the first timer text may have been shown; the list is the failure message so
        // extra ticks are visible.
        assertTrue(shown.toString(), shown.size() <= 1);
    }
}
