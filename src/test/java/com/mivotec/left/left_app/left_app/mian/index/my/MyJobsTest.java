/*
 * Robolectric tests drive the app's 我的 tab through an AppDriver whose server is started before
 * each test and stopped after it. Each test signs a teacher in with me(), then taps visible texts
 * or view ids, waits on conditions, and checks the page on top, toasts, dialog texts, started
 * intents and what the server now holds. The helpers read the current root view, the latest
 * dialog, the next started activity and the model Glide was given. post() writes straight to the
 * server so a teacher's record can change between two taps. The expected names, scores and texts
 * are what the server returns for each phone number used.
 */
package com.mivotec.left.left_app.left_app.mian.index.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galvania.free.jiaoyuxue.R;
import com.galvania.mivotec.freetrymyleftframe.AppDriver;
import com.mivotec.left.left_app.left_app.Teachingdocumentation.JiaoYuXueDelegate;
import com.mivotec.left.left_app.left_app.Teachingdocumentation.UserAgreementDelegate;
import com.mivotec.left.left_app.left_app.launcher.Certification.CertificationDelegate;
import com.mivotec.left.left_app.left_app.launcher.Certification.CertificationDelegate1;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.MyRanking.MyRankingDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.Mystudent.MyStudentDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.AcceptOrderSetupDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.base_setting.SettingDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.base_setting.help.help.FeedBackDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.base_setting.help.help.HelpDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.my_shared.MySharedDelegate;
import com.mivotec.left.zapp.util.LeftPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import io.rong.imkit.activity.ConversationActivity;

@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own driver and
     * nothing carries over between tests.
     */
    private final AppDriver app = new AppDriver();

    /** A server of its own on a free port, the app's API host pointed at it. */
    @Before
    public void start() {
        app.startServer();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void headerShowsTheProfileAndACertifiedTeacherOpensTheGatedPages() {
        me("13800000001");
        assertTrue(texts().containsAll(Arrays.asList("张老师", "综合评分：98", "ID：10000001")));
        // Glide's request model is read instead of pixels, and only the path suffix is checked
        // because the host part carries the server's port.
        assertTrue(glideModel(app.leaf().getView().findViewById(R.id.photo_imageCircle))
                .endsWith("/static/avatar/t1.png"));
        open("接单设置", AcceptOrderSetupDelegate.class);
        // Going back between entries makes each open() start from the 我的 tab, since open()
        // compares the page on top before and after its tap.
        app.back();
        open("我的分享", MySharedDelegate.class);
        app.back();
        open("我的学生", MyStudentDelegate.class);
    }

    @Test
    public void editProfileTakesAnAvatarPicksTheSexSavesAndTheHeaderShowsIt() throws IOException {
        me("13800000001");
        app.tapId(R.id.re_user_message);
        // The profile form loads its fields asynchronously, so the name is awaited before the sex
        // is read.
        assertTrue(AppDriver.idleUntil(() -> texts().contains("张明"), 5000));
        assertTrue(texts().contains("男"));
        // Tapping the shown sex opens a picker dialog; pick(1) turns it to row 1 and confirms, and
        // the label changes to the other value.
        app.tap("男");
        pick(1);
        assertTrue(texts().contains("女"));

        // Both permissions are granted before the photo tap so the page can go straight to the
        // camera intent; next() still skips any permission request that is started.
        shadowOf(app.activity().getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The page is kept so its mPhotoPath can still be read after it has left the top of the
        // stack.
        final UserMessageDelegate page = (UserMessageDelegate) app.top();
        app.tapId(R.id.image_photo);
        final Intent camera = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        final Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // No camera runs, so the test writes the file the page asked for itself, under external
        // storage at the EXTRA_OUTPUT URI's last segment, using a few bytes that start with the
        // PNG signature.
        final File photo = new File(Environment.getExternalStorageDirectory(), out.getLastPathSegment());
        photo.getParentFile().mkdirs();
        try (OutputStream o = new FileOutputStream(photo)) {
            o.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // RESULT_OK with no data intent leads the page to use its own output file: Glide is first
        // given that local path, then the upload replaces mPhotoPath with a server path under
        // /uploads/.
        shadowOf(app.activity()).receiveResult(camera, android.app.Activity.RESULT_OK, null);
        assertEquals(photo.getPath(), glideModel(app.root().findViewById(R.id.image_photo)));
        assertTrue(AppDriver.idleUntil(() -> page.mPhotoPath.contains("/uploads/"), 5000));

        // Saving closes the form with a toast, and the header is then expected to load the
        // uploaded path.
        app.tap("确定");
        assertTrue(AppDriver.idleUntil(() -> !app.topIs(UserMessageDelegate.class), 5000));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.idleUntil(() -> page.mPhotoPath.equals(
                glideModel(app.leaf().getView().findViewById(R.id.photo_imageCircle))), 5000));
    }

    @Test
    public void rankingShowsMyRankScoreGapAndTheListAndTheRulesDialog() {
        me("13800000001");
        open("我的排名", MyRankingDelegate.class);
        // The gap text arrives with the rest of the ranking data, so it is awaited before the
        // other fields are read.
        assertTrue(AppDriver.idleUntil(() -> texts().contains("距上一名还差1分"), 5000));
        assertEquals("2", text(R.id.tv_ranking));
        assertEquals("98分", text(R.id.tv_score));
        final List<String> shown = AppDriver.texts(recycler());
        // Each ranking row contributes three texts (rank, name, score), so the first nine entries
        // are the first three rows.
        assertEquals(Arrays.asList("1", "王伟", "99", "2", "张明", "98", "3", "赵敏", "97"), shown.subList(0, 9));
        app.tapId(R.id.image_issue);
        assertTrue(dialogTexts().contains("推荐名师价格预设说明"));
    }

    @Test
    public void studentsListAndPhoneOneAndChatWithAnother() {
        me("13800000001");
        open("我的学生", MyStudentDelegate.class);
        // Two rows are needed because the first is used to phone and the second to chat.
        assertTrue(AppDriver.idleUntil(() -> recycler().getChildCount() >= 2, 5000));
        final View first = recycler().getChildAt(0);
        final View second = recycler().getChildAt(1);
        // The first row's name may be any of five, so the check accepts each of them.
        assertTrue(AppDriver.texts(first).get(0).matches("李华|王芳|赵强|陈静|刘洋"));
        first.findViewById(R.id.phone_goutong).performClick();
        // The number is read from the row after the click; the dial intent must carry exactly that
        // number after "tel:".
        final String phone = ((TextView) first.findViewById(R.id.phone)).getText().toString();
        final Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone, dial.getDataString());
        assertEquals("电话沟通", ShadowToast.getTextOfLatestToast());

        second.findViewById(R.id.ziaxingoutong).performClick();
        final Intent chat = next();
        // The chat intent targets ConversationActivity and passes the row's shown id and name as
        // target id and title.
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(((TextView) second.findViewById(R.id.tv_longid)).getText().toString(),
                chat.getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
        assertEquals(((TextView) second.findViewById(R.id.tv_name)).getText().toString(),
                chat.getStringExtra(ConversationActivity.EXTRA_TITLE));
    }

    @Test
    public void settingsClearsTheCacheShowsTheVersionOpensDocsAndCertificationAndLogsOut() throws IOException {
        me("13800000001");
        // A 4096-byte file in the cache directory makes the shown cache size at least 4 as counted
        // by kb(); after clearing, the size must fall below that first reading.
        try (OutputStream o = new FileOutputStream(new File(app.activity().getCacheDir(), "cached"))) {
            o.write(new byte[4096]);
        }
        open("设置", SettingDelegate.class);
        assertTrue(texts().contains("当前版本1.0"));
        final double before = kb(text(R.id.tijiao));
        assertTrue(before >= 4);
        app.tap("清除缓存");
        assertTrue(dialogTexts().contains("确定清除缓存"));
        // tapInDialog clicks 确定 in the confirm dialog and then lets the app settle before the size
        // is read again.
        tapInDialog("确定");
        assertTrue(kb(text(R.id.tijiao)) < before);

        open("教育学", JiaoYuXueDelegate.class);
        app.back();
        open("资质认证", CertificationDelegate.class);
        // For a certified teacher the certification page is opened with the argument 已填写.
        assertEquals("已填写", app.top().getArguments().getSerializable("CertificationDelegate"));
        app.back();
        app.tap("退出登录");
        assertTrue(app.topIs(SignUpDelegate.class));
        // Logging out returns to sign-up and leaves both stored values as empty strings.
        assertEquals("", LeftPreference.getCustomAppProfile("token"));
        assertEquals("", LeftPreference.getCustomAppProfile("teacherid"));
    }

    @Test
    public void bindPhoneRefusesABadNumberThenBindsTheNewOneForTheNextSignIn() {
        me("13800000001");
        open("设置", SettingDelegate.class);
        // No page class is given, so any page that replaces the settings page counts as opened.
        open("绑定手机", null);
        // Seven digits are too short; the error is set on the field and no code is sent.
        app.type(R.id.phone_number, "1380000");
        app.tap("获取验证码");
        assertEquals("手机号码格式不正确", ((TextView) app.root().findViewById(R.id.phone_number)).getError());
        bindPhone("13900000099");
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.topIs(SettingDelegate.class));
        // the bind page's countdown ticks on after the page has closed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(app.topIs(SettingDelegate.class));

        // The new number must sign in to the same account, which the unchanged header ID proves.
        app.tap("退出登录");
        app.type(R.id.phone_number, "13900000099");
        app.tap("获取验证码");
        // The wait result is not asserted; the code read on the next line must be there for the
        // sign-in to pass.
        AppDriver.idleUntil(() -> app.server.smsCode("13900000099") != null, 5000);
        app.type(R.id.edit_code, app.server.smsCode("13900000099"));
        app.tap("登录");
        assertTrue(AppDriver.idleUntil(() -> !app.topIs(SignUpDelegate.class), 8000));
        app.tap("我的");
        assertTrue(AppDriver.idleUntil(() -> texts().contains("ID：10000001"), 5000));
    }

    @Test
    public void contactServiceStartsTheMailChooserAndTheDialer() {
        me("13800000001");
        open("设置", SettingDelegate.class);
        // This entry is not imported as a class, so null accepts any new page.
        open("联系客服", null);
        app.tap("发送邮件");
        final Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent whose first recipient is the support address.
        final Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("service@support.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        app.tap("拨打客服电话");
        final Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:010 55501234", dial.getDataString());
    }

    @Test
    public void helpOpensTheFaqAndAgreementAndFeedbackSubmitsAPickedType() {
        me("13800000001");
        open("设置", SettingDelegate.class);
        open("帮助", HelpDelegate.class);
        open("常见问题", UserAgreementDelegate.class);
        // The web page loads asynchronously, so the URL is polled until it ends with the help page
        // path.
        assertTrue(AppDriver.idleUntil(() -> webUrl().endsWith("/API_DOC/help/commonProblem.html"), 5000));
        app.back();
        open("用户协议", UserAgreementDelegate.class);
        assertTrue(AppDriver.idleUntil(() -> webUrl().endsWith("/API_DOC/help/agreement.html"), 5000));
        app.back();
        open("意见反馈", FeedBackDelegate.class);
        // A condition that is never true keeps the looper idling for the full second while the
        // feedback page loads.
        AppDriver.idleUntil(() -> false, 1000);
        app.tap("选择");
        // The feedback type picker offers five types in this order, and row 2 selects the third.
        final NumberPicker types = picker();
        assertEquals(Arrays.asList("功能异常", "使用体验", "订单问题", "提现问题", "其他"),
                Arrays.asList(types.getDisplayedValues()));
        pick(2);
        assertEquals("订单问题", text(R.id.checkedImage));
        // The contact and the content go into the fields with these ids, whatever their names
        // suggest.
        app.type(R.id.pickerLayout, "13800000001");
        app.type(R.id.nameText, "抢单后看不到订单");
        assertEquals("/292", text(R.id.assigneeListView));
        app.tap("提交");
        assertTrue(AppDriver.idleUntil(() -> app.topIs(HelpDelegate.class), 5000));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

        // left before the reply: it still thanks, and the page below stays
        open("意见反馈", FeedBackDelegate.class);
        app.type(R.id.pickerLayout, "13800000001");
        app.type(R.id.nameText, "页面卡顿");
        // Resetting the toasts means the wait below can only match a toast raised by this second
        // submit.
        ShadowToast.reset();
        // The click is made on the view and back is pressed right away with no idling between, so
        // the page is gone before the server replies.
        AppDriver.findByText(app.root(), "提交").performClick();
        app.activity().onBackPressed();
        assertTrue(AppDriver.idleUntil(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(app.topIs(HelpDelegate.class));
    }

    @Test
    public void aNewTeacherCannotSaveAnEmptyProfileIsGatedByCardnameThenCardstatuAndHasNoBaseInfo() throws IOException {
        // This number belongs to a teacher without a profile or certification.
        me("13700000009");
        assertTrue(texts().contains("教师0009"));
        app.tapId(R.id.re_user_message);
        AppDriver.idleUntil(() -> false, 1000);
        // Saving an untouched profile is refused with a toast and the form stays open.
        app.tap("确定");
        assertEquals("请先修改再提交哦", ShadowToast.getTextOfLatestToast());
        app.back();

        app.tap("我的学生");
        // An unnamed teacher gets the not-certified dialog, and confirming opens the certification
        // page marked 未填写.
        assertTrue(dialogTexts().contains("您尚未进行认证"));
        tapInDialog("确定");
        assertTrue(app.topIs(CertificationDelegate.class));
        assertEquals("未填写", app.top().getArguments().getSerializable("CertificationDelegate"));
        app.back();

        // With cardname set on the server, the same gate now leads to the second certification
        // page.
        post("/home/teacher/teacher_edit", "cardname", "吴丽", "sex", "女");
        gate("接单设置", "您尚未进行认证");
        tapInDialog("确定");
        assertTrue(app.topIs(CertificationDelegate1.class));
        app.back();
        // Once a certificate picture is recorded, the gate shows the under-review message and does
        // not open the page.
        post("/home/teacher/card_auth", "pic", "x.png");
        gate("我的分享", "认证中请耐心等待");
        tapInDialog("确定");
        assertFalse(app.topIs(MySharedDelegate.class));

        open("设置", SettingDelegate.class);
        open("资质认证", CertificationDelegate.class);
        // The settings entry still shows 未填写 even after the server-side changes.
        assertEquals("未填写", app.top().getArguments().getSerializable("CertificationDelegate"));
    }

    @Test
    public void bindPhoneRefusesAWrongCodeAndATakenNumberAndFeedbackNeedsContactAndText() {
        me("13800000001");
        open("设置", SettingDelegate.class);
        open("绑定手机", null);
        app.type(R.id.phone_number, "13900000098");
        // No code was requested for this number, so any code is wrong.
        app.type(R.id.edit_code, "123456");
        app.tap("完成");
        assertTrue(AppDriver.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // This number already belongs to another account, so binding is refused.
        bindPhone("13800000002");
        assertEquals("该手机号已被绑定", ShadowToast.getTextOfLatestToast());
        app.back();

        open("帮助", HelpDelegate.class);
        open("意见反馈", FeedBackDelegate.class);
        // Validation runs in order: a contact is required first, then some content.
        app.tap("提交");
        assertEquals("必须填写邮箱或电话", ShadowToast.getTextOfLatestToast());
        app.type(R.id.pickerLayout, "a@b.example");
        app.tap("提交");
        assertEquals("填写一些内容哦", ShadowToast.getTextOfLatestToast());
        assertTrue(app.topIs(FeedBackDelegate.class));
    }

    /** Signs in and shows the 我的 tab with its header loaded. */
    private void me(String phone) {
        app.signIn(phone);
        app.tap("我的");
        // The header is loaded once a text starting with the score label is shown.
        assertTrue(AppDriver.idleUntil(() -> texts().stream().anyMatch(t -> t.startsWith("综合评分：")), 5000));
    }

    /** Taps the item and checks the page it opens (any other page when type is null). */
    private void open(String item, Class<?> type) {
        // The page on top before the tap is kept so a null type can match any page that replaces
        // it.
        final Object before = app.top();
        app.tap(item);
        assertTrue(item, AppDriver.idleUntil(() -> type == null ? app.top() != before : app.topIs(type), 5000));
    }

    /** Taps a gated item once to refresh the state, then again to get the dialog for it. */
    private void gate(String item, String message) {
        app.tap(item);
        // The first tap's dialog reflects the state before the change and is dismissed; after a
        // second of idling the second tap shows the dialog for the new state.
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.idleUntil(() -> false, 1000);
        app.tap(item);
        assertTrue(dialogTexts().contains(message));
    }

    private void bindPhone(String phone) {
        app.type(R.id.phone_number, phone);
        app.tap("获取验证码");
        // The server records the code it sends for the number, and that code is typed back in.
        AppDriver.idleUntil(() -> app.server.smsCode(phone) != null, 5000);
        app.type(R.id.edit_code, app.server.smsCode(phone));
        // The last toast is kept by reference; the wait ends once a different toast appears that
        // is not the code-sent one, so it catches the reply to 完成.
        final CharSequence last = ShadowToast.getTextOfLatestToast();
        app.tap("完成");
        AppDriver.idleUntil(() -> ShadowToast.getTextOfLatestToast() != last
                && !"发送成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    private List<String> texts() {
        return AppDriver.texts(app.root());
    }

    private String text(int id) {
        return ((TextView) app.root().findViewById(id)).getText().toString();
    }

    private RecyclerView recycler() {
        return (RecyclerView) AppDriver.find(app.root(), RecyclerView.class);
    }

    private String webUrl() {
        final View web = AppDriver.find(app.root(), WebView.class);
        // Without a WebView, or before any load, an empty string is returned so endsWith in the
        // callers is simply false.
        final String url = web == null ? null : shadowOf((WebView) web).getLastLoadedUrl();
        return url == null ? "" : url;
    }

    /** The next activity started, the launcher's permission request left out. */
    private Intent next() {
        // Pending work on the main looper runs first so the tap has started its activity.
        shadowOf(Looper.getMainLooper()).idle();
        final Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so permission requests are
        // consumed and skipped until another intent is found.
        assertTrue(AppDriver.idleUntil(() -> (next[0] = shadowOf(app.activity()).getNextStartedActivity()) != null
                && !String.valueOf(next[0].getAction()).endsWith("REQUEST_PERMISSIONS"), 5000));
        return next[0];
    }

    private static List<String> dialogTexts() {
        return AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void tapInDialog(String text) {
        AppDriver.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        AppDriver.quiet();
    }

    private static NumberPicker picker() {
        return (NumberPicker) AppDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class);
    }

    /** Turns the shown picker's first wheel to the row and submits. */
    private static void pick(int row) {
        // The value is set directly on the dialog's NumberPicker, then 确定 submits it.
        picker().setValue(row);
        tapInDialog("确定");
    }

    private static double kb(String size) {
        // Capital letters are stripped before parsing and the unit is taken from the end: "2.5MB"
        // gives 2.5 × 1024 = 2560, "1GB" gives 1048576, and any other suffix is taken as KB.
        final double n = Double.parseDouble(size.replaceAll("[A-Z]", ""));
        return size.endsWith("GB") ? n * 1048576 : size.endsWith("MB") ? n * 1024 : n;
    }

    /** What Glide was last asked to load into the view. */
    private static String glideModel(View view) {
        // Glide keeps its request in the view tag; if the plain tag is empty, the tag stored under
        // the id named glide_custom_view_target_tag is read instead.
        Object request = view.getTag();
        if (request == null) {
            request = view.getTag(view.getResources().getIdentifier("glide_custom_view_target_tag", "id",
                    view.getContext().getPackageName()));
        }
        // The model field may be declared in a superclass of the request, so the search walks up
        // the class chain and fails only when no class has it.
        for (Class<?> c = request.getClass(); c != null; c = c.getSuperclass()) {
            try {
                final Field model = c.getDeclaredField("model");
                model.setAccessible(true);
                return String.valueOf(model.get(request));
            } catch (ReflectiveOperationException e) {
                // look in the superclass
            }
        }
        throw new AssertionError("no model in " + request);
    }

    /** Changes the signed-in teacher's record on the stand-in server directly. */
    private void post(String path, String... params) throws IOException {
        // The body starts with the stored teacher id and token, then appends name/value pairs with
        // UTF-8 URL-encoded values, so params must come in pairs.
        final StringBuilder body = new StringBuilder("userid=" + LeftPreference.getCustomAppProfile("teacherid")
                + "&token=" + LeftPreference.getCustomAppProfile("token"));
        for (int i = 0; i < params.length; i += 2) {
            body.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        final HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + app.server.getPort() + path)
                .openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // A 200 status and a readable body are required before the test goes on to tap in the app.
        assertEquals(200, c.getResponseCode());
        assertNotNull(c.getInputStream().readAllBytes());
    }
}
