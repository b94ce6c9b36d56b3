/*
 * Exercises the work tab for a teacher whose certification and settings are complete. It checks
 * that prompts stay hidden, that the schedule and setup links and each banner open their screens,
 * and that the open-order list shows its fields and countdowns, loads page two and refreshes back.
 * It also covers the order details, grab and cancel toggling from both the list and the details,
 * and the refusal toast for a replaced token. The h3000dp qualifier makes the screen tall enough
 * for a whole page of ten orders to lay out.
 */
package com.mivotec.left.left_app.left_app.mian.index.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvania.free.jiaoyuxue.R;
import com.galvania.mivotec.freetrymyleftframe.AppDriver;
import com.mivotec.left.left_app.left_app.Teachingdocumentation.UserAgreementDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.roborder.RoborderDetailsDelegate;
import com.mivotec.left.zapp.util.LeftPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The work tab for the certified teacher T1, from LanucherActivity against the stand-in server.
 * The tall screen shows a whole page of orders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class WorkJobsTest extends WorkScreens {

    private static final String T1 = "13800000001";

    @Test
    public void workPagesShowNoPromptToAReadyTeacherAndOpenScheduleSetupAndBanners() {
        app.signIn(T1);
        for (String title : new String[]{"已上课", "待上课"}) {
            final View prompt = page(title).getView().findViewById(R.id.copletetext);
            assertTrue(title, AppDriver.idleUntil(() -> prompt.getVisibility() == View.GONE, 5000));
        }
        app.tap("课程表");
        leave("AllCoursesDelegate");
        app.tap("接单设置");
        leave("AcceptOrderSetupDelegate");

        // The banner is the ViewPager inside the list's first child. Each of its pages is clicked
        // in turn, and the url argument of the screen it opens is collected.
        final ViewPager banner = find(list().getChildAt(0), ViewPager.class);
        final Set<String> opened = new HashSet<>();
        for (int i = 0; i < banner.getChildCount(); i++) {
            banner.getChildAt(i).performClick();
            assertTrue(AppDriver.idleUntil(() -> app.topIs(UserAgreementDelegate.class), 3000));
            opened.add(app.top().getArguments().getString("url"));
            leave("UserAgreementDelegate");
        }
        final String base = "http://127.0.0.1:" + app.server.getPort() + "/web/active/";
        // A Set is compared, so the order in which the banner pages were clicked does not matter.
        assertEquals(new HashSet<>(List.of(base + "1.html?userid=1", base + "2.html?userid=1")), opened);
    }

    @Test
    public void openOrdersShowTheirRowsWithCountdownRefreshAndLoadPageTwo() {
        app.signIn(T1);
        list();
        assertEquals(List.of("李华 一年级 语文", "北京市海淀区学院路11号", "￥80/小时", "抢单中"), row("李华 一年级 语文", 0, 2, 3, 6));
        assertEquals(List.of("王芳 二年级 数学", "北京市海淀区学院路12号", "￥90/小时", "待抢单"), row("王芳 二年级 数学", 0, 2, 3, 6));
        assertTrue(row("李华 一年级 语文", 1).get(0).matches("\\d{4}-\\d\\d-\\d\\d起 每周.上午"));
        // The countdown regexes allow for elapsed seconds: the first row must read between
        // 01:50:00 and 01:59:59, and the second between 08:10:00 and 08:29:59.
        assertTrue(row("李华 一年级 语文", 5).get(0).matches("01:5\\d:\\d\\d"));
        assertTrue(row("王芳 二年级 数学", 5).get(0).matches("08:[12]\\d:\\d\\d"));
        assertEquals(10, rowCount());

        // Dragging up loads page two, taking the 10 rows to 12. Dragging down refreshes back to
        // the first page's 10.
        drag(-400);
        assertTrue(AppDriver.idleUntil(() -> rowCount() == 12, 5000));
        assertEquals("￥200/小时", row("王芳 高中三年级 英语", 3).get(0));
        drag(400);
        assertTrue(AppDriver.idleUntil(() -> rowCount() == 10, 5000));
    }

    @Test
    public void aReadyTeachersRowOpensDetailsWithScheduleAndTotalAndThePhotoEnlarges() {
        app.signIn(T1);
        list();
        app.tap("王芳 二年级 数学");
        // ￥450 is the total shown once the details load: 5 lessons at ￥90 per hour, split as
        // ￥360.00 + ￥90.00.
        assertTrue(AppDriver.idleUntil(() -> AppDriver.texts(app.root()).contains("￥450"), 5000));
        final List<String> shown = AppDriver.texts(app.root());
        assertTrue(shown.containsAll(List.of("王芳", "ID：S0002", "二年级", "数学", "待抢单", "￥90/小时", "5", "￥360.00",
                "￥90.00", "1人", "授课方式：学生上门", "北京市海淀区学院路12号")));
        // The three dated lines match the three 14:00-16:00 slots.
        assertEquals(3, shown.stream().filter(s -> s.matches("\\d{4}-\\d\\d-\\d\\d星期.")).count());
        assertEquals(3, Collections.frequency(shown, "14:00-16:00"));
        final View photo = app.root().findViewById(R.id.photoView);
        // Tapping the photo shows the enlarged photoView, and tapping that view hides it again.
        app.tapId(R.id.student_photo);
        assertEquals(View.VISIBLE, photo.getVisibility());
        app.tapId(R.id.photoView);
        assertEquals(View.GONE, photo.getVisibility());

        leave(RoborderDetailsDelegate.class.getSimpleName());
        list();
        app.tap("赵强 三年级 英语");
        assertTrue(AppDriver.idleUntil(() -> AppDriver.texts(app.root()).contains("￥600"), 5000));
        // The second order's total is ￥600, with four 09:00-11:00 slots.
        assertEquals(4, Collections.frequency(AppDriver.texts(app.root()), "09:00-11:00"));
    }

    @Test
    public void grabAndCancelFromTheListAndTheDetailsAndARefusedGrabShowsItsMsg() {
        app.signIn(T1);
        final RecyclerView list = list();
        // The same button toggles state: a grab moves the row to 抢单中, and the next tap cancels it
        // back to 待抢单.
        rowButton("王芳 二年级 数学", "抢单成功", "抢单中");
        rowButton("王芳 二年级 数学", "已取消抢单", "待抢单");
        rowButton("李华 一年级 语文", "已取消抢单", "待抢单");
        final View button = rowView("赵强 三年级 英语").findViewById(R.id.btn_rob_order);
        ShadowToast.reset();
        // Two quick taps: one grabs and one is refused with the server's message. After the reset,
        // exactly two toasts must show, one of them 您已抢过该订单, and the row must end at 抢单中.
        button.performClick();
        button.performClick();
        assertTrue(AppDriver.idleUntil(() -> ShadowToast.shownToastCount() == 2 && ShadowToast.showedToast("您已抢过该订单")
                && list.getAdapter().getItemCount() > 1 && status("赵强 三年级 英语").equals("抢单中"), 5000));

        app.tap("陈静 四年级 语文");
        final TextView status = app.root().findViewById(R.id.tv_iscomplete);
        assertTrue(AppDriver.idleUntil(() -> status.getText().toString().equals("待抢单"), 5000));
        ShadowToast.reset();
        // The details button toggles the same way as the list button, showing one toast per tap.
        app.tapId(R.id.qiangdan_btn);
        assertTrue(AppDriver.idleUntil(() -> status.getText().toString().equals("抢单中")
                && ShadowToast.showedToast("抢单成功"), 5000));
        app.tapId(R.id.qiangdan_btn);
        assertTrue(AppDriver.idleUntil(() -> status.getText().toString().equals("待抢单")
                && ShadowToast.showedToast("已取消抢单"), 5000));
    }

    @Test
    public void detailsRefusedForAnExpiredSignInLeaveTheGrabButtonAndThePhotoIdle() {
        app.signIn(T1);
        list();
        // The token is replaced after the list has loaded, so only the details request is refused.
        // Afterwards, the grab and photo taps must leave the details screen on top with the photo
        // view hidden.
        LeftPreference.addCustomAppProfile("token", "expired");
        ShadowToast.reset();
        app.tap("王芳 二年级 数学");
        assertTrue(AppDriver.idleUntil(() -> ShadowToast.showedToast("登录已失效，请重新登录"), 5000));
        app.tapId(R.id.qiangdan_btn);
        app.tapId(R.id.student_photo);
        assertTrue(app.topIs(RoborderDetailsDelegate.class));
        assertEquals(View.GONE, app.root().findViewById(R.id.photoView).getVisibility());
    }

    /**
     * Depth-first in child order, returning the first view of the given type, or null when none is
     * found.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            final T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
