package com.mivotec.left.left_app.left_app.mian.index.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galvania.free.jiaoyuxue.R;
import com.galvania.mivotec.freetrymyleftframe.AppDriver;
import com.mivotec.left.left_app.left_app.mian.index.BottomDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.completecoures.CompleteCourseDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.roborder.RobOrderDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.WaitingForClassDelegate;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The work tab as its tests use it: its pages, the grab list's rows, hint dialogs.
 * Each test runs a server of its own on a free port, the app pointed at it.
 */
abstract class WorkScreens {

    final AppDriver app = new AppDriver();

    @Before
    public void startServer() {
        app.startServer();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** Shows the work page with this title and waits for it to be the one shown. */
    Fragment page(String title) {
        app.tap(title);
        final Class<?> type = title.equals("待上课") ? WaitingForClassDelegate.class
                : title.equals("已上课") ? CompleteCourseDelegate.class : RobOrderDelegate.class;
        assertTrue(AppDriver.idleUntil(() -> type.isInstance(app.leaf()), 5000));
        return app.leaf();
    }

    /** The grab page's list, once its rows are shown. */
    RecyclerView list() {
        final RecyclerView list = page("抢单").getView().findViewById(R.id.recy);
        assertTrue(AppDriver.idleUntil(() -> rowCount() > 0, 5000));
        return list;
    }

    int rowCount() {
        return Collections.frequency(AppDriver.texts(app.leaf().getView().findViewById(R.id.recy)), "剩余 ");
    }

    /** The shown row with this title, or null (while the list reloads). */
    View rowView(String title) {
        final RecyclerView list = app.leaf().getView().findViewById(R.id.recy);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of the row with this title at these places (0 title, 1 start, 2 place, 3 price, 5 countdown, 6 status). */
    List<String> row(String title, int... at) {
        final List<String> texts = AppDriver.texts(rowView(title));
        final List<String> picked = new ArrayList<>();
        for (int i : at) {
            picked.add(texts.get(i));
        }
        return picked;
    }

    String status(String title) {
        final View row = rowView(title);
        return row == null ? "" : ((TextView) row.findViewById(R.id.tv_status)).getText().toString();
    }

    /** Taps a row's grab / cancel button and waits for the server's msg and the row's new status. */
    void rowButton(String title, String msg, String after) {
        ShadowToast.reset();
        rowView(title).findViewById(R.id.btn_rob_order).performClick();
        assertTrue(msg, AppDriver.idleUntil(() -> ShadowToast.showedToast(msg) && status(title).equals(after), 5000));
    }

    /** Pulls the list down (dy > 0: refresh) or up (dy < 0: load more). */
    void drag(float dy) {
        final View layout = app.leaf().getView().findViewById(R.id.refreshLayout);
        final long t = SystemClock.uptimeMillis();
        final float y = dy > 0 ? 100 : 100 - dy;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    /** Checks the hint dialog's message ("" = none shown), taps its yes and checks where that leads ("" = nowhere). */
    void answer(String message, String opens) {
        if (!message.isEmpty()) {
            final Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            final View decor = dialog.getWindow().getDecorView();
            assertEquals(message, ((TextView) decor.findViewById(com.mivotec.left.R.id.tv_hint_message)).getText());
            decor.findViewById(com.mivotec.left.R.id.tv_hint_yes).performClick();
            AppDriver.idleUntil(() -> !dialog.isShowing(), 2000);
        }
        if (opens.isEmpty()) {
            assertTrue(app.topIs(BottomDelegate.class));
        } else {
            leave(opens);
        }
    }

    /** Checks that the screen shown is the one named and, once it has loaded, goes back to the tabs. */
    void leave(String screen) {
        AppDriver.idleUntil(() -> false, 1000);
        assertEquals(screen, app.top().getClass().getSimpleName());
        ((SupportFragment) app.top()).pop();
        assertTrue(AppDriver.idleUntil(() -> app.topIs(BottomDelegate.class), 3000));
    }
}
