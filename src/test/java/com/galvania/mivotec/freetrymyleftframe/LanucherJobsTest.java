/*
 * End-to-end Robolectric tests of launch routing, sign-in, the agreement page, fine payment, the
 * IM connection, the version check, the tabs and the chat list. Each test gets its own AppDriver
 * with a fresh stub server from @Before. It acts through taps and typed text, then asserts on the
 * top delegate, toasts, logs, dialogs and stored profile values. Preferences and system properties
 * survive a test's relaunches, and several tests use them to steer routing. @After clears the
 * version property and stops the driver.
 */
package com.galvania.mivotec.freetrymyleftframe;

import static com.galvania.mivotec.freetrymyleftframe.AppDriver.idleUntil;
import static com.galvania.mivotec.freetrymyleftframe.AppDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvania.free.jiaoyuxue.R;
import com.mivotec.left.left_app.left_app.PayAFineDelegate;
import com.mivotec.left.left_app.left_app.Teachingdocumentation.UserAgreementDelegate;
import com.mivotec.left.left_app.left_app.launcher.LauncherScrollDelegate;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.left_app.left_app.mian.index.BottomDelegate;
import com.mivotec.left.left_app.left_app.mian.index.message.MessageDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.MyDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.Mystudent.MyStudentDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.WorkDelegate;
import com.mivotec.left.zapp.delegates.web.LeftWebInterface;
import com.mivotec.left.zapp.delegates.web.WebDelegateImpl;
import com.mivotec.left.zapp.util.LeftPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.activity.ConversationActivity;

@RunWith(RobolectricTestRunner.class)
public class LanucherJobsTest {

    /**
     * The tests expect signing in with this number to store teacher id 1 and long id 10000001.
     */
    private static final String T1 = "13800000001";
    /**
     * Signing in with this number and then relaunching is expected to route to PayAFineDelegate.
     */
    private static final String FINED = "13800000002";
    /**
     * JUnit builds a new test instance for each test method, so every test has its own driver.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void startServer() {
        app.startServer();
    }

    @After
    public void stop() {
        // System properties outlive the test, so the version override is cleared before the next
        // test starts.
        System.clearProperty("stub.versioncode");
        app.stop();
    }

    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Tests that skip this grant see the launch ask for the permissions with request code 1 and
     * make no IM connection.
     */
    private static void grantPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /** Closes the app and starts it again, up to the screen it routes to. */
    private void relaunch(Class<?> to) {
        // Destroying the activity first makes the next launch route from scratch, while the stored
        // preferences persist and steer it.
        app.controller.pause().stop().destroy();
        app.launch();
        // On failure, the message names the delegate that is actually on top.
        assertTrue("routed to " + app.top(), idleUntil(() -> app.topIs(to), 8000));
    }

    private void toSignIn() {
        app.launch();
        // Assumes there is no stored sign-in, so the intro shows; otherwise tap fails and lists
        // the screen's texts.
        idleUntil(() -> app.topIs(LauncherScrollDelegate.class), 8000);
        app.tap("立即体验");
    }

    private static boolean logged(String tag, String text) {
        // Looks through every log under the tag so far in the test, not just the latest one.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    private static boolean toasted(String text) {
        // Only the latest toast counts, so a later toast hides an earlier match.
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    private View tab(String title) {
        final ViewGroup bar = app.root().findViewById(com.mivotec.left.R.id.bottom_bar);
        // Returns the clickable item holding the title, so callers can tap it or read its title
        // view.
        return AppDriver.findByText(bar, title);
    }

    private Fragment shownTab() {
        // The first child of the top delegate that isn't hidden is taken as the current tab.
        for (Fragment f : app.top().getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void routesARememberedTeacherByFineTokenAndConnection() {
        app.signIn(FINED);
        relaunch(PayAFineDelegate.class);

        // A stale token is expected to send the teacher back to sign-in with an expiry toast.
        LeftPreference.addCustomAppProfile("token", "stale");
        relaunch(SignUpDelegate.class);
        assertTrue(toasted("登录已失效，请重新登录"));

        // With the server gone, the launch can't reach it, and the connection-failure toast is
        // expected.
        app.server.stop();
        // Cleared so that app.stop doesn't stop the server a second time.
        app.server = null;
        relaunch(SignUpDelegate.class);
        assertTrue(toasted("链接失败"));
    }

    @Test
    public void signInStoresTheProfileConnectsImAndTheNextLaunchIsSignedIn() {
        grantPermissions();
        app.signIn(T1);
        assertEquals("1", LeftPreference.getCustomAppProfile("teacherid"));
        assertEquals("10000001", LeftPreference.getCustomAppProfile("longteacherid"));
        assertEquals("张老师", LeftPreference.getCustomAppProfile("nick"));
        assertEquals(T1, LeftPreference.getCustomAppProfile("phone"));
        assertTrue(LeftPreference.getCustomAppProfile("head").startsWith("http"));
        // The "--onSuccessrc-" log followed by the long id marks the IM connection for that
        // teacher.
        assertTrue(idleUntil(() -> logged("tag", "--onSuccessrc-10000001"), 5000));

        // The stored profile alone is expected to route the next launch straight to the tabs.
        relaunch(BottomDelegate.class);
    }

    @Test
    public void agreementPageLoadsItsUrlAndItsEventsShareOrGoBack() throws IOException {
        toSignIn();
        app.tap("登录即表示同意《用户协议》");
        // The web page is a child delegate inside UserAgreementDelegate, which is why the wait is
        // on leaf rather than top.
        assertTrue(idleUntil(() -> app.leaf() instanceof WebDelegateImpl, 3000));
        assertTrue(app.topIs(UserAgreementDelegate.class));
        assertTrue(texts(app.root()).contains("用户协议"));
        final WebView web = ((WebDelegateImpl) app.leaf()).getWebView();
        final String url = "http://127.0.0.1:" + app.server.getPort() + "/API_DOC/help/agreement.html";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView only records the url, so the page is fetched directly to check
        // that the stub serves it.
        try (InputStream page = new URL(url).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>用户协议</title>"));
        }

        // Calling the interface registered as "left" stands for a script on the page sending
        // events.
        final LeftWebInterface page = (LeftWebInterface) shadowOf(web).getJavascriptInterface("left");
        page.event("{\"action\":\"share\",\"params\":{\"title\":\"协议\",\"description\":\"d\",\"url\":\"http://x/a\"}}");
        // The share action is expected to open a share board dialog that lists 微信朋友圈.
        final Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        assertTrue(texts(board.getWindow().getDecorView()).contains("微信朋友圈"));
        board.dismiss();

        // A cancel action closes the page and returns to sign-in.
        page.event("{\"action\":\"cancel\",\"params\":{}}");
        assertTrue(idleUntil(() -> app.topIs(SignUpDelegate.class), 3000));
    }

    @Test
    public void fineShowsTheAmountAndEachPayMethodAnswers() {
        app.signIn(FINED);
        relaunch(PayAFineDelegate.class);
        // The fine's amount is expected to show as "￥50.0元" once its request is answered.
        assertTrue(idleUntil(() -> texts(app.root()).contains("￥50.0元"), 5000));

        // Each method is selected first and then paid: 支付宝 ends in a cancel toast, 微信 in a log
        // containing "Sign=WXPay", and 银联 in a notice dialog.
        app.tap("支付宝支付");
        app.tap("立即支付");
        assertTrue(idleUntil(() -> toasted("支付取消"), 5000));

        app.tap("微信支付");
        app.tap("立即支付");
        assertTrue(idleUntil(() -> logged("wechatonSuccess", "Sign=WXPay"), 5000));

        app.tap("银联支付");
        app.tap("立即支付");
        final Dialog notice = ShadowDialog.getLatestDialog();
        // The texts are joined because the notice may be split over several views.
        assertTrue(String.join("", texts(notice.getWindow().getDecorView())).contains("我们正在加紧开通银联支付"));
    }

    @Test
    public void aRememberedTeacherConnectsImOnLaunchAndListensForMessages() throws Exception {
        // With a long id but no token, the launch shows the intro and asks for permissions with
        // request code 1, without connecting IM yet.
        LeftPreference.addCustomAppProfile("longteacherid", "10000001");
        app.launch();
        assertTrue(idleUntil(() -> app.topIs(LauncherScrollDelegate.class), 8000));
        assertEquals(1, shadowOf(app.activity()).getLastRequestedPermission().requestCode);
        assertFalse(logged("tag", "--onSuccess"));

        grantPermissions();
        relaunch(LauncherScrollDelegate.class);
        assertTrue(idleUntil(() -> logged("tag", "--onSuccessrc-10000001"), 5000));
        // Reflection reads RongIM's static receive-message listener to check that the current
        // activity registered itself.
        final java.lang.reflect.Field listener = RongIM.class.getDeclaredField("sReceiveMessageListener");
        listener.setAccessible(true);
        assertSame(app.activity(), listener.get(null));

        // A changed long id must reconnect with the new id, and the new activity must replace the
        // old one as listener.
        LeftPreference.addCustomAppProfile("longteacherid", "10000002");
        relaunch(LauncherScrollDelegate.class);
        assertTrue(idleUntil(() -> logged("tag", "--onSuccessrc-10000002"), 5000));
        assertSame(app.activity(), listener.get(null));
    }

    @Test
    public void versionCheckOffersANewerVersionAndIsQuietOtherwise() {
        grantPermissions();
        app.launch();
        assertTrue(idleUntil(() -> app.topIs(LauncherScrollDelegate.class), 8000));
        // With the default stub version, no dialog of any kind is shown.
        assertNull(ShadowDialog.getLatestDialog());

        // With the property at 2, the next launch is expected to find a newer version and offer
        // it.
        System.setProperty("stub.versioncode", "2");
        relaunch(LauncherScrollDelegate.class);
        final Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertTrue(texts(offer.getWindow().getDecorView()).contains("立即更新"));
    }

    @Test
    public void grantingThePermissionsAtFirstLaunchRunsTheVersionCheckAndIm() {
        LeftPreference.addCustomAppProfile("longteacherid", "10000001");
        System.setProperty("stub.versioncode", "2");
        app.launch();
        // There is no offer yet: the version check waits for the permission result.
        assertNull(ShadowDialog.getLatestDialog());
        grantPermissions();
        // Robolectric doesn't answer permission requests, so the result is delivered by hand; the
        // zeros in the int array equal PERMISSION_GRANTED.
        app.activity().onRequestPermissionsResult(1, PERMISSIONS, new int[PERMISSIONS.length]);
        assertTrue(idleUntil(() -> logged("tag", "--onSuccessrc-10000001"), 5000));
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("立即更新"));
    }

    @Test
    public void tabsSwitchTheSelectedInBlueAndBackTwiceExits() {
        app.signIn("13700000009");
        final String[] titles = {"工作", "消息", "我的"};
        final Class<?>[] pages = {WorkDelegate.class, MessageDelegate.class, MyDelegate.class};
        // The order 1, 2, 0 visits every tab and ends on the first one, so switching away from it
        // is checked too.
        for (int i : new int[]{1, 2, 0}) {
            tab(titles[i]).performClick();
            assertTrue(pages[i].isInstance(shownTab()));
            for (int j = 0; j < 3; j++) {
                final TextView title = tab(titles[j]).findViewById(com.mivotec.left.R.id.tv_bottom_item);
                // Only the selected tab's title is #13BEFB; the other two are gray.
                assertEquals(i == j ? Color.parseColor("#13BEFB") : Color.GRAY, title.getCurrentTextColor());
            }
        }
        // The first back only shows a toast; a second one right after finishes the activity.
        app.back();
        assertTrue(toasted("双击退出教育学"));
        assertFalse(app.activity().isFinishing());
        app.back();
        assertTrue(app.activity().isFinishing());
    }

    @Test
    public void messagesTabListsTheChatsStartedWithStudents() {
        app.signIn(T1);
        tab("消息").performClick();
        // Before any chat exists, the list shows its empty text.
        assertTrue(texts(app.root()).contains("暂无会话"));

        tab("我的").performClick();
        app.tap("我的学生");
        assertTrue(idleUntil(() -> app.topIs(MyStudentDelegate.class), 3000));
        final RecyclerView students = app.root().findViewById(R.id.progress_name);
        // Two students must be listed before their rows are read.
        assertTrue(idleUntil(() -> students.getChildCount() >= 2, 5000));
        final List<Object> chats = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            final View row = students.getChildAt(i);
            final String name = ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
            final String longid = ((TextView) row.findViewById(R.id.tv_longid)).getText().toString();
            // getNextStartedActivity consumes each intent, so each wait sees only the chat opened
            // for this row.
            row.findViewById(R.id.ziaxingoutong).performClick();
            assertTrue(idleUntil(() -> {
                final android.content.Intent chat = shadowOf(app.activity()).getNextStartedActivity();
                return chat != null && chat.getComponent() != null
                        && chat.getComponent().getClassName().equals(ConversationActivity.class.getName());
            }, 5000));
            // Added at the front because the newest chat is expected first, shown as name（longid）.
            chats.add(0, name + "（" + longid + "）");
        }
        app.back();
        // Pausing and resuming stands for returning from the chat screens before the list is read.
        app.controller.pause().resume();
        tab("消息").performClick();
        // The chat list is taken as the first child of the first child of rong_content.
        final ListView list = (ListView) ((ViewGroup) ((ViewGroup) app.root().findViewById(R.id.rong_content))
                .getChildAt(0)).getChildAt(0);
        final List<Object> listed = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            listed.add(list.getAdapter().getItem(i));
        }
        // The adapter items must equal those strings, in the same order.
        assertEquals(chats, listed);
    }

    @Test
    public void signInRulesAndBackTwiceExits() {
        toSignIn();
        // With only ten digits, sending must be refused with the format error on the field.
        app.type(R.id.phone_number, "1380000000");
        app.tap("获取验证码");
        assertEquals("手机号码格式不正确", ((TextView) app.root().findViewById(R.id.phone_number)).getError().toString());

        app.type(R.id.phone_number, "13700000008");
        app.tap("获取验证码");
        final TextView send = app.root().findViewById(R.id.send_code);
        // The countdown may already have ticked once, and the button stays unclickable while it
        // runs.
        assertTrue(send.getText().toString().matches("60 s|59 s"));
        assertFalse(send.isClickable());
        assertTrue(idleUntil(() -> toasted("发送成功"), 5000));
        final String code = app.server.smsCode("13700000008");
        // Picks a code that surely differs from the one sent.
        app.type(R.id.edit_code, code.equals("000000") ? "111111" : "000000");
        app.tap("登录");
        assertTrue(idleUntil(() -> toasted("验证码错误或已过期"), 5000));
        assertTrue(app.topIs(SignUpDelegate.class));

        // A double back exits from sign-in just as it does from the tabs.
        app.back();
        assertTrue(toasted("双击退出教育学"));
        assertFalse(app.activity().isFinishing());
        app.back();
        assertTrue(app.activity().isFinishing());
    }
}
