/*
 * Robolectric tests cover the 接单设置 page and its entries: grade and subject choice, teaching
 * method, distance, default prices and planned hours. Each test signs in with a phone number and
 * usually reaches the page through openSetup(), which waits until the grade-subject grid has its
 * adapter. Pages that start as separate activities are built with Robolectric from the captured
 * intent by planning(). post() calls server endpoints directly, which one test uses to sign the
 * same teacher in elsewhere and invalidate the app's token. Assertions read visible texts, the
 * grid, adapter data, switches, the latest dialog and toasts awaited by toast().
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.galvania.free.jiaoyuxue.R;
import com.galvania.mivotec.freetrymyleftframe.AppDriver;
import com.mivotec.left.left_app.left_app.Teachingdocumentation.UserAgreementDelegate;
import com.mivotec.left.left_app.left_app.adapter.GradeSubjectOneAdapter;
import com.mivotec.left.left_app.left_app.adapter.GradeSubjectTwoAdapter;
import com.mivotec.left.left_app.left_app.bean.GradeSubjeceBean.ResultBean;
import com.mivotec.left.left_app.left_app.bean.GradeSubjeceBean.ResultBean.ChildrenBean;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.Teacher_default_price.ModifyPriceDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.Teacher_default_price.TeacherDefaultPriceDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.address_managerment.AddressManagementDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.roborder.RoborderDetailsDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** The accept-order setup and its pages, from the Me and Work tabs. */
@RunWith(RobolectricTestRunner.class)
public class AcceptSetupJobsTest {

    /**
     * JUnit builds a new instance per test, so each test has its own driver, stopped after the
     * test.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    /** Signs in and opens 接单设置 from the Me tab, waiting for the grid. */
    private void openSetup(String phone) {
        app.signIn(phone);
        app.tap("我的");
        // The header counts as loaded once both 设置 and an ID line are shown; the wait result is
        // not asserted, and 300 ms more idling comes before the tap.
        AppDriver.idleUntil(() -> shown().contains("设置") && shown().stream().anyMatch(s -> s.startsWith("ID：")), 5000);
        AppDriver.idleUntil(() -> false, 300);
        app.tap("接单设置");
        assertTrue(AppDriver.idleUntil(() -> app.topIs(AcceptOrderSetupDelegate.class)
                && ((RecyclerView) app.root().findViewById(R.id.gradeandsuject)).getAdapter() != null, 5000));
    }

    private List<String> shown() {
        return AppDriver.texts(app.root());
    }

    private void open(String entry, Class<?> page) {
        app.tap(entry);
        assertTrue(entry, AppDriver.idleUntil(() -> app.topIs(page), 5000));
    }

    private boolean toast(String text) {
        // Returns whether the latest toast equals the text within the wait, so callers assert on
        // it.
        return AppDriver.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    private List<String> grid() {
        // Each grid cell reads as "grade-subject".
        return AppDriver.texts(app.root().findViewById(R.id.gradeandsuject));
    }

    private static List<String> grades(List<ResultBean> beans) {
        // Only entries whose type is 1 are kept, and the tests compare them with the teacher's
        // chosen grades; subjects() applies the same filter to a grade's children.
        return beans.stream().filter(b -> b.getType() == 1).map(ResultBean::getLabel).collect(Collectors.toList());
    }

    private static List<String> subjects(List<ChildrenBean> beans) {
        return beans.stream().filter(b -> b.getType() == 1).map(ChildrenBean::getLabel).collect(Collectors.toList());
    }

    private ActivityController<TeachingMethodsTimeDelegate> planning() {
        app.tap("授课时间");
        // 授课时间 starts its own activity; the intent is captured and setup() builds it through its
        // start-up lifecycle.
        final Intent next = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(TeachingMethodsTimeDelegate.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TeachingMethodsTimeDelegate.class, next).setup();
    }

    private void post(String path, String body) throws Exception {
        final HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + app.server.getPort() + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Opening the response stream sends the request; the status is not checked.
        c.getInputStream().close();
    }

    @Test
    public void setupShowsMyPairsAndOpensEachEntryFromMeAndWork() {
        openSetup("13800000001");
        // The teacher's three saved pairs are shown in this order.
        assertEquals(Arrays.asList("初中一年级-数学", "初中一年级-物理", "初中二年级-数学"), grid());
        open("授课方式", TeachingMethodsDelegate.class);
        app.back();
        open("年级科目", GradeSubjectDelegate.class);
        app.back();
        open("授课距离", TeachingDistanceDelegate.class);
        app.back();
        open("默认价格", TeacherDefaultPriceDelegate.class);
        app.back();
        // Only the launch of the hours page is checked here; the built activity is not used.
        planning();
        open("基本服务准则", UserAgreementDelegate.class);
        assertTrue(shown().contains("基本服务准则"));
        app.back();
        // Two backs: one leaves the agreement page, one leaves the setup page.
        app.back();
        app.tap("工作");
        AppDriver.idleUntil(() -> false, 500);
        open("接单设置", AcceptOrderSetupDelegate.class);
        // Opened from the Work tab, the same page shows the same three pairs.
        assertTrue(AppDriver.idleUntil(() -> grid().size() == 3, 5000));
    }

    @Test
    public void gradeSubjectShowsTheCatalogueMarksMyChoiceAndSubmitsIt() {
        openSetup("13800000001");
        open("年级科目", GradeSubjectDelegate.class);
        final GradeSubjectOneAdapter grades = (GradeSubjectOneAdapter) ((RecyclerView) app.root()
                .findViewById(R.id.recyc_righst_one)).getAdapter();
        final GradeSubjectTwoAdapter subjects = (GradeSubjectTwoAdapter) ((RecyclerView) app.root()
                .findViewById(R.id.recyc_righst_two)).getAdapter();
        // Twelve grades are listed, two of them marked as chosen.
        assertTrue(AppDriver.idleUntil(() -> grades(grades.getDatas()).size() == 2, 5000));
        assertEquals(12, grades.getDatas().size());
        assertEquals(Arrays.asList("初中一年级", "初中二年级"), grades(grades.getDatas()));
        app.tap("初中一年级");
        // 初中一年级 lists nine subjects, two of them marked.
        assertEquals(9, subjects.getDatas().size());
        assertEquals(Arrays.asList("数学", "物理"), subjects(subjects.getDatas()));
        app.tap("三年级");
        assertEquals(Arrays.asList("语文", "数学", "英语"), AppDriver.texts(app.root().findViewById(R.id.recyc_righst_two)));
        app.tap("英语");
        // a grade looked at last, without a subject, is not sent; unmarked, the pairs before it are
        app.tap("高中一年级");
        // 高中一年级 was tapped last with no subject, so submitting is refused and the page stays.
        app.tap("提交");
        assertTrue(toast("必须选择科目"));
        assertTrue(app.topIs(GradeSubjectDelegate.class));
        // Tapping it again unmarks it, and the submit sends the four remaining pairs, with the new
        // 三年级-英语 shown first.
        app.tap("高中一年级");
        app.tap("提交");
        assertTrue(AppDriver.idleUntil(() -> app.topIs(AcceptOrderSetupDelegate.class)
                && grid().equals(Arrays.asList("三年级-英语", "初中一年级-数学", "初中一年级-物理", "初中二年级-数学")), 5000));

        open("年级科目", GradeSubjectDelegate.class);
        final GradeSubjectOneAdapter again = (GradeSubjectOneAdapter) ((RecyclerView) app.root()
                .findViewById(R.id.recyc_righst_one)).getAdapter();
        assertTrue(AppDriver.idleUntil(() -> grades(again.getDatas()).size() == 3, 5000));
        // These taps clear every saved pair, so nothing is left to submit.
        for (String tap : new String[]{"三年级", "英语", "三年级", "初中一年级", "数学", "物理", "初中一年级",
                "初中二年级", "数学", "初中二年级"}) {
            app.tap(tap);
        }
        app.tap("提交");
        assertTrue(toast("必须选择年级科目"));
        assertTrue(app.topIs(GradeSubjectDelegate.class));

        // no catalogue: the server can't be reached
        app.back();
        // With the server stopped the catalogue never loads, and submitting gives the same refusal
        // as an empty choice.
        app.server.stop();
        open("年级科目", GradeSubjectDelegate.class);
        // Resetting first means the toast awaited below must come from this submit.
        ShadowToast.reset();
        app.tap("提交");
        assertTrue(toast("必须选择年级科目"));
    }

    @Test
    public void teachingMethodsSaveTheSwitchesAndThePickedAddress() {
        // This teacher has no address yet, so saving is refused until one is chosen.
        openSetup("13800000007");
        open("授课方式", TeachingMethodsDelegate.class);
        AppDriver.idleUntil(() -> shown().contains("30km"), 5000);
        app.tap("保存");
        assertTrue(toast("请先选择地址"));
        assertTrue(app.topIs(TeachingMethodsDelegate.class));

        open("选择地址", AddressManagementDelegate.class);
        // 选择 opens a region dialog; after 确定, the street typed into the field with this id is
        // joined to the region in the shown location.
        app.tap("选择");
        tapInDialog("确定");
        app.type(R.id.cancelButton, "王府井大街8号");
        app.tap("保存");
        assertTrue(toast("保存成功"));
        assertTrue(AppDriver.idleUntil(() -> app.topIs(TeachingMethodsDelegate.class)
                && "北京市东城区王府井大街8号".contentEquals(((TextView) app.root().findViewById(R.id.location)).getText()), 5000));

        // Both switches are toggled and saved, and reopening the page must show the stored states
        // and address.
        app.tapId(R.id.sw_teacher_type);
        app.tapId(R.id.sw_qitadizhi);
        app.tap("保存");
        assertTrue(AppDriver.idleUntil(() -> app.topIs(AcceptOrderSetupDelegate.class), 5000));
        open("授课方式", TeachingMethodsDelegate.class);
        assertTrue(AppDriver.idleUntil(() -> ((Switch) app.root().findViewById(R.id.sw_qitadizhi)).isChecked(), 5000));
        assertFalse(((Switch) app.root().findViewById(R.id.sw_teacher_type)).isChecked());
        assertTrue(((Switch) app.root().findViewById(R.id.sw_sutdent_type)).isChecked());
        assertEquals("北京市东城区王府井大街8号", ((TextView) app.root().findViewById(R.id.location)).getText().toString());
    }

    @Test
    public void teachingDistanceSavesTheSeekBarValue() {
        openSetup("13800000001");
        open("授课距离", TeachingDistanceDelegate.class);
        final TextView label = app.root().findViewById(R.id.zhifubaozhanghu);
        // The label starts at 45KM for this teacher; at progress 50 it reads 65KM, while 授课方式 then
        // shows 50km.
        assertTrue(AppDriver.idleUntil(() -> "（45KM)".contentEquals(label.getText()), 5000));
        ((SeekBar) app.root().findViewById(R.id.weixingzhanghu)).setProgress(50);
        assertEquals("（65KM)", label.getText().toString());
        app.tap("保存");
        assertTrue(toast("保存成功"));
        open("授课方式", TeachingMethodsDelegate.class);
        assertTrue(AppDriver.idleUntil(() -> shown().contains("50km"), 5000));
        app.back();

        open("授课距离", TeachingDistanceDelegate.class);
        final TextView saved = app.root().findViewById(R.id.zhifubaozhanghu);
        assertTrue(AppDriver.idleUntil(() -> "（65KM)".contentEquals(saved.getText()), 5000));
        ((SeekBar) app.root().findViewById(R.id.weixingzhanghu)).setProgress(100);
        app.tap("保存");
        open("授课距离", TeachingDistanceDelegate.class);
        final TextView unlimited = app.root().findViewById(R.id.zhifubaozhanghu);
        assertTrue(AppDriver.idleUntil(() -> "同城不限距".contentEquals(unlimited.getText()), 5000));
        ((SeekBar) app.root().findViewById(R.id.weixingzhanghu)).setProgress(0);
        app.tap("保存");

        // the bar opens at 0 and nothing is chosen
        open("授课距离", TeachingDistanceDelegate.class);
        AppDriver.idleUntil(() -> false, 500);
        app.tap("保存");
        assertTrue(toast("请选择授课距离"));
        assertTrue(app.topIs(TeachingDistanceDelegate.class));
    }

    @Test
    public void defaultPricesListTwelveGradesAndAModifiedOneShows() {
        openSetup("13800000001");
        open("默认价格", TeacherDefaultPriceDelegate.class);
        assertTrue(AppDriver.idleUntil(() -> shown().size() > 2, 5000));
        // The first two texts are the back label and title; after them come grade and price pairs.
        assertEquals(Arrays.asList("返回", "默认价格", "一年级", "￥80/小时", "二年级", "￥80/小时"), shown().subList(0, 6));
        final RecyclerView list = app.root().findViewById(R.id.progress_name);
        assertEquals(12, list.getAdapter().getItemCount());

        open("初中一年级", ModifyPriceDelegate.class);
        assertEquals("120", ((EditText) app.root().findViewById(R.id.tv_price)).getText().toString());
        // An empty price is refused and the edit page stays open.
        app.type(R.id.tv_price, "");
        app.tap("保存");
        assertTrue(toast("价格格式不正确"));
        assertTrue(app.topIs(ModifyPriceDelegate.class));
        app.type(R.id.tv_price, "150");
        app.tap("保存");
        assertTrue(toast("修改成功"));
        assertTrue(AppDriver.idleUntil(() -> app.topIs(TeacherDefaultPriceDelegate.class)
                && shown().containsAll(Arrays.asList("初中一年级", "￥150/小时")), 5000));

        open("一年级", ModifyPriceDelegate.class);
        app.type(R.id.tv_price, "95");
        app.tap("保存");
        // The changed price shows on the first grade row, texts 2 and 3 of the page.
        assertTrue(AppDriver.idleUntil(() -> app.topIs(TeacherDefaultPriceDelegate.class)
                && shown().subList(2, 4).equals(Arrays.asList("一年级", "￥95/小时")), 5000));
    }

    private void tapInDialog(String text) {
        AppDriver.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        AppDriver.quiet();
    }

    @Test
    public void plannedHoursLetTheWorkTabGatesPass() {
        app.signIn("13800000007");
        // This teacher has no planned hours, so the Work tab shows a prompt to set them.
        assertTrue(AppDriver.idleUntil(() -> shown().contains("设置授课设置"), 5000));
        app.tap("抢单");
        assertTrue(AppDriver.idleUntil(() -> shown().contains("李华 一年级 语文"), 5000));
        app.tap("李华 一年级 语文");
        // Tapping an order is gated by a dialog about unset hours; confirming leads to the setup
        // page.
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("未设置授课时间"));
        tapInDialog("确定");
        assertTrue(AppDriver.idleUntil(() -> app.topIs(AcceptOrderSetupDelegate.class), 5000));

        final ActivityController<TeachingMethodsTimeDelegate> time = planning();
        ((EditText) time.get().findViewById(R.id.edit_planhour)).setText("6");
        time.get().findViewById(R.id.btn_planhour_save).performClick();
        assertTrue(AppDriver.idleUntil(() -> time.get().isFinishing(), 5000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        app.back();
        app.tap("待上课");
        // After saving, the 待上课 tab no longer shows the prompt, and the same order now opens its
        // details.
        assertTrue(AppDriver.idleUntil(() -> !shown().contains("设置授课设置") && shown().contains("暂无课程"), 5000));
        app.tap("抢单");
        AppDriver.idleUntil(() -> false, 500);
        app.tap("李华 一年级 语文");
        assertTrue(AppDriver.idleUntil(() -> app.topIs(RoborderDetailsDelegate.class), 5000));
    }

    @Test
    public void rulesHoursFormatAndAnExpiredSignIn() throws Exception {
        openSetup("13800000001");
        final ActivityController<TeachingMethodsTimeDelegate> time = planning();
        // Saving with no hours entered is refused and the hours page does not finish.
        time.get().findViewById(R.id.btn_planhour_save).performClick();
        assertTrue(toast("课时不正确"));
        assertFalse(time.get().isFinishing());
        app.back();
        // the same teacher signs in elsewhere: the token here is no longer valid
        post("/home/login/sendsms", "phone=13800000001");
        post("/home/login/teacherlogin", "phone=13800000001&sms=" + app.server.smsCode("13800000001"));
        app.tap("接单设置");
        // The rejected token brings a toast and a return to the sign-up page.
        assertTrue(toast("登录已失效，请重新登录"));
        assertTrue(AppDriver.idleUntil(() -> app.topIs(SignUpDelegate.class), 5000));
    }
}
