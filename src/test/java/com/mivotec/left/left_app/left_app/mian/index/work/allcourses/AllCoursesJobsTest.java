/*
 * Signs a teacher in, opens the schedule and checks its total, done and to-do hour counters and
 * its class rows: first with nothing picked, then for a month and year chosen in the picker
 * dialogs, then for a year with no classes. The hours wanted for the picked month are worked out
 * from today's date with the seed's day offsets, so the check holds on any run date. A second test
 * plants a token the server refuses and expects the sign-up screen with the server's message.
 * signIn runs before each test and stop after it.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.allcourses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galvania.free.jiaoyuxue.R;
import com.galvania.mivotec.freetrymyleftframe.AppDriver;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.zapp.util.LeftPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * The schedule (课程表) with total / done / to-do hours for "全部" and a picked year and month.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class AllCoursesJobsTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() {
        app.signIn("13800000001");
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Waits for the hours shown to become total / done / to-do. */
    private void hours(int total, int ok) {
        // The to-do figure is derived as total minus done, e.g. hours(24, 12) waits for "24",
        // "12", "12".
        final List<String> want = Arrays.asList(String.valueOf(total), String.valueOf(ok), String.valueOf(total - ok));
        // Polls for up to 8000 ms because the counters fill in only after the server replies; on
        // timeout the failure message is the wanted list.
        assertTrue(want.toString(), AppDriver.idleUntil(() -> want.equals(Arrays.asList(
                text(R.id.tv_totalhour), text(R.id.tv_okhour), text(R.id.tv_nohour))), 8000));
    }

    private String text(int id) {
        return ((TextView) app.root().findViewById(id)).getText().toString();
    }

    /** The dates of the shown classes. */
    private List<String> dates() {
        final List<String> dates = new ArrayList<>();
        // Casts app.top(), so this works only while the schedule is on top; getChildCount counts
        // the rows laid out, not the adapter's size.
        final AllCoursesDelegate schedule = (AllCoursesDelegate) app.top();
        for (int i = 0; i < schedule.recyclerView.getChildCount(); i++) {
            dates.add(((TextView) schedule.recyclerView.getChildAt(i).findViewById(R.id.tv_date)).getText().toString());
        }
        return dates;
    }

    /** Opens a picker by its label, checks its list and submits the entry shown as value. */
    private void pick(int label, String first, String last, int size, String value) {
        app.tapId(label);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The wheel is the first NumberPicker found in the dialog's view tree.
        final NumberPicker wheel = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        final List<String> values = Arrays.asList(wheel.getDisplayedValues());
        // Size, first and last entry are compared in one list so a mismatch shows all three; the
        // year wheel, for instance, runs from "2018" to "2099" over 82 entries.
        assertEquals(Arrays.asList(size, first, last), Arrays.asList(values.size(), values.get(0), values.get(size - 1)));
        // The wheel is set to the index of the wanted text in its displayed values, e.g. month "3"
        // is index 2.
        wheel.setValue(values.indexOf(value));
        AppDriver.findByText(dialog.getWindow().getDecorView(), "确定").performClick();
        assertEquals(value, text(label));
    }

    /**
     * Returns the view itself when it has the type, otherwise the first match in a depth-first
     * walk of its children, or null when there is none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            final android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                final T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void scheduleShowsHoursAndClassesForAllAndForAPickedYearAndMonth() {
        app.tap("课程表");
        assertTrue(app.topIs(AllCoursesDelegate.class));
        // With nothing picked, the seed gives 24 hours of which 12 are done, and 10 rows are
        // shown.
        hours(24, 12);
        assertEquals(10, dates().size());

        // The seed's lessons: two hours each, six taught 1..6 days ago, six to come 1..3 days ahead.
        final LocalDate today = LocalDate.now();
        final LocalDate day = today.minusDays(1);
        // The month is yesterday's, the day of the latest taught lesson, so at least one lesson
        // falls in it.
        final String month = String.format("%04d-%02d", day.getYear(), day.getMonthValue());
        int total = 0;
        int ok = 0;
        for (int i = 0; i < 12; i++) {
            // Indexes 0..5 are taught 1..6 days ago; 6..11 come in pairs (i - 6) / 2 + 1 days
            // ahead, so i = 9 gives 2 days ahead.
            final LocalDate date = i < 6 ? today.minusDays(i + 1) : today.plusDays((i - 6) / 2 + 1);
            // Only lessons in the picked month count; each adds 2 to the total and, if already
            // taught, 2 to done, so near a month's edge some drop out.
            if (date.toString().startsWith(month)) {
                total += 2;
                ok += i < 6 ? 2 : 0;
            }
        }
        pick(R.id.tv_month, "1", "12", 12, String.valueOf(day.getMonthValue()));
        pick(R.id.tv_yaer, "2018", "2099", 82, String.valueOf(day.getYear()));
        hours(total, ok);
        // One row per two-hour lesson, at most 10, e.g. 16 hours gives 8 rows.
        assertEquals(Math.min(10, total / 2), dates().size());
        assertTrue(dates().stream().allMatch(d -> d.startsWith(month)));

        // A year without lessons must zero all three counters and empty the list.
        pick(R.id.tv_yaer, "2018", "2099", 82, "2099");
        hours(0, 0);
        assertEquals(0, dates().size());
    }

    @Test
    public void scheduleWithAnExpiredTokenGoesToSignInWithTheServersMessage() {
        // The token is planted before opening the schedule, so its first request is answered with
        // the sign-in-expired message.
        LeftPreference.addCustomAppProfile("token", "expired");
        app.tap("课程表");
        assertTrue(AppDriver.idleUntil(() -> app.topIs(SignUpDelegate.class), 8000));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
