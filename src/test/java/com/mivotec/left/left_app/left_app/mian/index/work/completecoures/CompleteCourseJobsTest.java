/*
 * Signs a teacher in, opens the taught-lesson tab and checks its six seeded lessons and their
 * evaluation state, the details they open, evaluating a lesson from its row, and reporting a
 * student from the details. list() is called again after every return to the tabs, because the
 * page is rebuilt; it waits for rows and then for the page to settle before handing back the
 * RecyclerView. row maps a data position to its view past the adapter's header rows.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.completecoures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galvania.free.jiaoyuxue.R;
import com.galvania.mivotec.freetrymyleftframe.AppDriver;
import com.mivotec.left.left_app.left_app.mian.index.BottomDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.ReportDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;


/**
 * The taught list (已上课), its details, evaluating a lesson and reporting a student.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2000dp")
public class CompleteCourseJobsTest {

    private final AppDriver app = new AppDriver();

    @Before
    public void signIn() {
        app.signIn("13800000001");
        app.tap("已上课");
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The taught page's list once its rows came and no further reply changes them. */
    private RecyclerView list() {
        // Waits up to 10 s for the taught page to be the leaf with an adapter counting more than
        // six items.
        assertTrue(AppDriver.idleUntil(() -> app.leaf() instanceof CompleteCourseDelegate
                && ((CompleteCourseDelegate) app.leaf()).recyclerView.getAdapter() != null
                && ((CompleteCourseDelegate) app.leaf()).recyclerView.getAdapter().getItemCount() > 6, 10000));
        // The condition never holds, so this just idles 1.5 s, letting any later reply replace the
        // rows before they are read.
        AppDriver.idleUntil(() -> false, 1500);
        return ((CompleteCourseDelegate) app.leaf()).recyclerView;
    }

    private static View row(RecyclerView list, int position) {
        // Adapter positions count header views first, so data position p sits at header + p; the
        // view holder exists only for a row that is laid out.
        final int header = ((CompleteCourseAdapter) list.getAdapter()).getHeaderLayoutCount();
        return list.findViewHolderForAdapterPosition(header + position).itemView;
    }

    private static int count(List<String> texts, String text) {
        return Collections.frequency(texts, text);
    }

    @Test
    public void taughtListShowsEachLessonOnceWithItsEvaluationStateAndOpensDetails() {
        RecyclerView list = list();
        // Three lessons await evaluation (待评价) and three are finished (已完成); the evaluate button
        // shows on row 0 and is invisible on row 3.
        assertEquals(6, ((CompleteCourseAdapter) list.getAdapter()).getData().size());
        final List<String> texts = AppDriver.texts(list);
        assertEquals(3, count(texts, "待评价"));
        assertEquals(3, count(texts, "已完成"));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.wancheng).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 3).findViewById(R.id.wancheng).getVisibility());

        for (String[] want : new String[][]{{"0", "王芳", "ID：S0002"}, {"3", "刘洋", "ID：S0005"}}) {
            // list() is fetched again on each pass because going back rebuilds the page.
            row(list(), Integer.parseInt(want[0])).performClick();
            // Waiting for the student's ID text ensures the tapped lesson's details have arrived,
            // not just the screen.
            assertTrue(AppDriver.idleUntil(() -> app.topIs(CourseDetailsDelegate.class)
                    && AppDriver.texts(app.root()).contains(want[2]), 8000));
            final List<String> details = AppDriver.texts(app.root());
            assertTrue(details.containsAll(Arrays.asList(want[1], "￥200", "2小时")));
            // The details repeat the row's button state: visible for row 0, invisible for row 3.
            assertEquals(want[0].equals("0") ? View.VISIBLE : View.INVISIBLE,
                    app.root().findViewById(R.id.wancheng).getVisibility());
            app.back();
        }
    }

    @Test
    public void evaluatingTakesRatingLabelsAndTextAndTheRowNoLongerAsks() {
        // Each entry is a row position, the rating to tap, then label indexes to tick: row 0 gets
        // 中评 with labels 1 and 4, row 1 gets 差评 and no labels.
        for (String[] pick : new String[][]{{"0", "中评", "1", "4"}, {"1", "差评"}}) {
            row(list(), Integer.parseInt(pick[0])).findViewById(R.id.wancheng).performClick();
            // The evaluate screen counts as ready once its grid shows all eight labels.
            assertTrue(AppDriver.idleUntil(() -> app.topIs(ToEvaluateDelegate.class)
                    && ((ToEvaluateDelegate) app.top()).recyclerView.getChildCount() == 8, 8000));
            final RecyclerView labels = ((ToEvaluateDelegate) app.top()).recyclerView;
            assertEquals(4, ((GridLayoutManager) labels.getLayoutManager()).getSpanCount());
            assertEquals("认真听讲", ((TextView) labels.getChildAt(0).findViewById(R.id.checkbox)).getText());

            // Submitting without text is refused with a toast and keeps the evaluate screen.
            app.tap("提交");
            assertEquals("稍微写点描述吧", ShadowToast.getTextOfLatestToast());
            assertTrue(app.topIs(ToEvaluateDelegate.class));

            app.tap(pick[1]);
            for (int i = 2; i < pick.length; i++) {
                labels.getChildAt(Integer.parseInt(pick[i])).findViewById(R.id.checkbox).performClick();
            }
            app.type(R.id.edit_keqian_body, "讲解清楚");
            final TextView number = app.root().findViewById(R.id.number);
            // The counter shows the typed length, 4 for 讲解清楚, in this blue.
            assertEquals("4", number.getText().toString());
            assertEquals(0xFF13BEFB, number.getCurrentTextColor());
            app.tap("提交");
            assertTrue(AppDriver.idleUntil(() -> app.topIs(BottomDelegate.class), 8000));
        }
        // After both evaluations one lesson still asks: rows 0 and 1 hide the button and row 2
        // still shows it.
        final RecyclerView list = list();
        assertEquals(1, count(AppDriver.texts(list), "待评价"));
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.wancheng).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.wancheng).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.wancheng).getVisibility());
    }

    @Test
    public void reportingAStudentFromTheDetailsShowsTheServersMessage() {
        // Each pass backs out twice, from the report screen and then from the details.
        for (int position : new int[]{1, 4}) {
            row(list(), position).performClick();
            assertTrue(AppDriver.idleUntil(() -> app.topIs(CourseDetailsDelegate.class), 8000));
            app.tapId(R.id.jubao);
            assertTrue(app.topIs(ReportDelegate.class));
            // The toast count is taken before submitting so the wait ends on a new toast, not an
            // earlier one.
            final int toasts = ShadowToast.shownToastCount();
            app.tap("提交");
            assertTrue(AppDriver.idleUntil(() -> ShadowToast.shownToastCount() > toasts, 8000));
            assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
            app.back();
            app.back();
        }
    }
}
