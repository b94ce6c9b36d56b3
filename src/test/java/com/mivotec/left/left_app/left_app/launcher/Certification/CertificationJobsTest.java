/*
 * Signs a teacher in with AppDriver, opens the certification form through the app's menus and
 * drives it end to end. The tests cover validation toasts, picker and date input, the step-two
 * credential dialogs filled by camera photos, and the subject list filled from gallery and camera.
 * Results are checked through screen text, toasts, started intents and, through ask, the server's
 * own records. Every test calls openForm first. Gallery serves a static file list as the media
 * store, so a test fills PHOTOS before registering it.
 */
package com.mivotec.left.left_app.left_app.launcher.Certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galvania.free.jiaoyuxue.R;
import com.galvania.mivotec.freetrymyleftframe.AppDriver;
import com.mivotec.left.zapp.selectimage.activity.CameraActivity;
import com.mivotec.left.zapp.selectimage.activity.ImageSelectPhotoActivity;
import com.mivotec.left.zapp.selectimage.activity.ImageShowActivity;
import com.mivotec.left.zapp.util.LeftPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;


/**
 * Certification from LanucherActivity against the stand-in server: the profile form,
 * the credential photos and the subject certificates.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationJobsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        // Runs after every test, failed ones included.
        app.stop();
    }

    /** Signs in and opens 我的 -> 设置 -> 资质认证. */
    private void openForm(String phone) {
        // The phone number picks the server account. 13800000001 arrives already certified with a
        // locked, prefilled form; the other numbers used here arrive with an empty form.
        app.signIn(phone);
        app.tap("我的");
        app.tap("设置");
        app.tap("资质认证");
        // The form screen can appear after the taps return, so this polls for up to 5 s.
        assertTrue(AppDriver.idleUntil(() -> app.topIs(CertificationDelegate.class), 5000));
    }

    /** With the camera and storage allowed, submits the form and waits for step 2. */
    private void submitForStepTwo() {
        // Granted before the tap so step two starts with the camera and storage already allowed;
        // photo and shoot depend on this.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.tap("提交");
        assertTrue(AppDriver.idleUntil(() -> app.topIs(CertificationDelegate1.class), 5000));
    }

    /** Turns the wheel of the picker on screen to this item and confirms. */
    private static void pick(int index) {
        // The latest dialog is the picker opened by the tapId just before, so pick must directly
        // follow that tap.
        final View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) AppDriver.find(root, NumberPicker.class)).setValue(index);
        AppDriver.findByText(root, "确定").performClick();
        AppDriver.idleUntil(() -> true, 0);
    }

    private String text(int id) {
        return ((TextView) app.root().findViewById(id)).getText().toString();
    }

    /**
     * Returns the latest toast after the tap, which is an older toast if this tap showed none.
     */
    private String toastAfterTap(String text) {
        app.tap(text);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Fills the empty form with valid values through its pickers. */
    private void fillForm() {
        // Gives every field the form checks a valid value, so later tests can blank one field to
        // hit its single check.
        app.type(R.id.actualname, "李四");
        app.tapId(R.id.tv_sex);
        // Index 1 of the sex picker reads 女, as profileFormGoesToStepTwo asserts; index 2 of
        // education and index 3 of school type map the same way.
        pick(1);
        app.tapId(R.id.tv_education);
        pick(2);
        app.tapId(R.id.Employment_time);
        final View date = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) AppDriver.find(date, DatePicker.class)).updateDate(2016, 2, 1);
        // Confirmed here rather than through pick because this dialog holds a DatePicker, not a
        // NumberPicker.
        AppDriver.findByText(date, "确定").performClick();
        app.type(R.id.employer, "第一中学");
        app.tapId(R.id.primary_school);
        pick(3);
        // This introduction is long enough to pass the 30-character minimum that the shorter text
        // fails.
        app.type(R.id.eidt_body, "从事中学数学教学八年，熟悉中考考点，善于启发学生思考，耐心细致，注重基础与方法。");
    }

    /** Takes a photo for this slot: the camera writes its output, then the crop hands it back. */
    private void photo(Dialog dialog, int slot) throws IOException {
        dialog.findViewById(slot).performClick();
        // Robolectric only records the capture intent, so the test supplies the camera's work
        // itself.
        final ShadowActivity.IntentForResult shot = shadowOf(app.activity()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The app reads the file at the Uri it put in EXTRA_OUTPUT, so the image must exist before
        // the result arrives.
        writeImage(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(app.activity()).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // The condition never holds, so the app gets the full 800 ms to handle the returned photo
        // before the next slot.
        AppDriver.idleUntil(() -> false, 800);
    }

    /** Writes a small image where the uri points (file_paths: "external" and "root" of the provider). */
    private static void writeImage(Uri uri) throws IOException {
        // Maps provider Uris to files: "/root/a.jpg" becomes "/a.jpg", "/external/a.jpg" becomes
        // the external storage directory plus "/a.jpg", and a plain file Uri keeps its path.
        String path = uri.getPath();
        if (path.startsWith("/root/")) {
            path = path.substring("/root".length());
        } else if (path.startsWith("/external/")) {
            path = Environment.getExternalStorageDirectory() + path.substring("/external".length());
        }
        // An 8 by 8 RGB JPEG; its pixels don't matter, only that a readable image file exists.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(path));
    }

    /** The stand-in server's answer to this request of the signed-in teacher. */
    private JSONObject ask(String path) throws IOException {
        // Asks the test's own server on its actual port, sending the teacher id and token the app
        // saved at sign-in, so the answer belongs to the signed-in account.
        final HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + app.server.getPort() + path)
                .openConnection();
        // Writing a request body turns the request into a POST.
        c.setDoOutput(true);
        c.getOutputStream().write(("userid=" + LeftPreference.getCustomAppProfile("teacherid") + "&token="
                + LeftPreference.getCustomAppProfile("token")).getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** Takes a photo for the add tile of the subject page's grid: camera, then the shot handed back. */
    private void shoot(GridView grid) throws IOException {
        // The add tile is always the grid's last child. With two photos the grid holds three
        // children and the tile is child 2.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.m_image).performClick();
        AppDriver.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        final Intent camera = shadowOf(app.activity()).getNextStartedActivity();
        // The app's CameraActivity is run for real here, because it is the one that starts the
        // system capture the test then answers.
        final CameraActivity shooting = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        final ShadowActivity.IntentForResult shot = shadowOf(shooting).getNextStartedActivityForResult();
        writeImage(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The result goes to CameraActivity, which passes the photo on to the grid.
        shadowOf(shooting).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    private static String dialogTexts() {
        return AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString();
    }

    /**
     * Status rows change only after the server answers, so the text is polled for up to 5 s.
     */
    private boolean shows(int id, String text) {
        return AppDriver.idleUntil(() -> text.equals(text(id)), 5000);
    }

    /** A new teacher fills the profile form through its pickers and goes on to step 2. */
    @Test
    public void profileFormGoesToStepTwo() {
        openForm("13800000021");
        // On an empty form the name is checked first.
        assertEquals("真实姓名不能为空", toastAfterTap("提交"));
        fillForm();
        assertEquals("女", text(R.id.tv_sex));
        assertEquals("硕士研究生", text(R.id.tv_education));
        assertEquals("2016-03-01", text(R.id.Employment_time));
        assertEquals("机构", text(R.id.primary_school));
        app.type(R.id.eidt_body, "热爱教育");
        // Four characters typed against the 296 maximum give "4" and "/296".
        assertEquals("4", text(R.id.number));
        assertEquals("/296", text(R.id.zongnumber));
        assertEquals(0xFF13BEFB, ((TextView) app.root().findViewById(R.id.number)).getCurrentTextColor());
        // Four characters fall short of the 30-character minimum.
        assertEquals("自我介绍不能小于30字哟", toastAfterTap("提交"));
        app.type(R.id.eidt_body, "从事中学数学教学八年，熟悉中考考点，善于启发学生思考，耐心细致，注重基础与方法。");
        app.tap("提交");
        assertTrue(AppDriver.idleUntil(() -> app.topIs(CertificationDelegate1.class), 5000));
    }

    /** The form's checks run in order, each empty field showing its own toast. */
    @Test
    public void emptyFieldsShowTheirToasts() {
        openForm("13800000023");
        app.type(R.id.actualname, "李四");
        // With only the name filled, the sex check is the next to fail.
        assertEquals("请选择您的性别", toastAfterTap("提交"));
        fillForm();
        // Blanking one field after fillForm leaves that field's check as the only one that can
        // fail.
        app.type(R.id.employer, "");
        assertEquals("请填写所属单位", toastAfterTap("提交"));
        app.type(R.id.employer, "第一中学");
        app.type(R.id.eidt_body, "");
        assertEquals("请填写自我介绍", toastAfterTap("提交"));
    }

    /**
     * A full-time teacher is prompted on leaving, takes the ID, education and qualification
     * photos by camera and submits them; each row then reads 认证中.
     */
    @Test
    public void credentialsGoUnderReview() throws IOException {
        openForm("13800000022");
        fillForm();
        submitForStepTwo();
        // Step two opens with the identity row uncertified.
        assertTrue(shows(R.id.tv_Authentication, "未认证"));
        app.tap("说明");
        final Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains("温馨提示"));
        AppDriver.findByText(help.getWindow().getDecorView(), "确定").performClick();
        assertFalse(help.isShowing());
        app.tapId(R.id.tv_renzheng);
        // Index 1 of the teacher-type picker is 全职教师; the server confirms the change with a 修改成功
        // toast.
        pick(1);
        assertTrue(AppDriver.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("全职教师", text(R.id.tv_renzheng));
        // Leaving while identity is uncertified asks for it first, offering 现在认证.
        app.tap("返回");
        assertTrue(dialogTexts().contains("请先完成身份认证"));
        AppDriver.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "现在认证").performClick();
        final Dialog id = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains("身份证正面"));
        id.findViewById(R.id.dialog_up).performClick();
        // Submitting before all three ID photos are taken only shows this toast.
        assertEquals("身份证所有信息为必传", ShadowToast.getTextOfLatestToast());
        photo(id, R.id.dialog_imag_1);
        photo(id, R.id.dialog_imag_2);
        photo(id, R.id.dialog_imag_3);
        id.findViewById(R.id.dialog_up).performClick();
        // After all three photos are sent the row reads 认证中 and the dialog closes.
        assertTrue(shows(R.id.tv_Authentication, "认证中"));
        assertFalse(id.isShowing());
        app.tap("返回");
        // Once identity is sent, leaving asks for the education step next.
        assertTrue(dialogTexts().contains("请先完成学历认证"));
        AppDriver.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "现在认证").performClick();
        final Dialog education = ShadowDialog.getLatestDialog();
        assertTrue(dialogTexts().contains("毕业证"));
        photo(education, R.id.dialog_imag_1);
        education.findViewById(R.id.dialog_up).performClick();
        assertTrue(shows(R.id.academic_certificate, "认证中"));
        // The qualification row opens its upload dialog directly, with no leaving prompt.
        app.tapId(R.id.tv_zizhi_Certification);
        final Dialog seniority = ShadowDialog.getLatestDialog();
        photo(seniority, R.id.dialog_imag_1);
        seniority.findViewById(R.id.dialog_up).performClick();
        assertTrue(shows(R.id.tv_zizhi_Certification, "认证中"));
    }

    /** Stands in for the device's image store: the photos written by the test. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the list outlives a single test; the gallery tests add to it or clear it
         * before registering the provider.
         */
        static final List<File> PHOTOS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Columns come from the caller's projection and each row carries five values, so a
            // query must ask for exactly five columns in this order or MatrixCursor rejects the
            // row.
            final MatrixCursor cursor = new MatrixCursor(projection);
            for (File photo : PHOTOS) {
                // lastModified is in milliseconds; dividing by 1000 gives seconds.
                cursor.addRow(new Object[]{photo.getPath(), photo.getName(), photo.lastModified() / 1000, 8, 8});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri is reported as JPEG.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes do nothing and report nothing changed; only query serves data.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * For a certified teacher: the prefilled locked form leads on to the subject list, whose
     * rows act by status; a subject added with gallery and camera photos joins the list.
     */
    @Test
    public void subjectWithPhotosJoinsTheList() throws IOException {
        openForm("13800000001");
        assertTrue(shows(R.id.actualname, "张明"));
        assertFalse(app.root().findViewById(R.id.actualname).isEnabled());
        assertEquals("大学本科", text(R.id.tv_education));
        assertFalse(app.root().findViewById(R.id.tv_sex).isEnabled());
        submitForStepTwo();
        assertTrue(shows(R.id.tv_Authentication, "已认证"));
        // Server records for this account hold unitlook "1" after step two.
        assertEquals("1", ask("/home/login/teacherinfo").getJSONObject("result").getString("unitlook"));
        app.tap("专业认证");
        assertTrue(AppDriver.idleUntil(() -> AppDriver.findByText(app.root(), "物理") != null, 5000));
        // The list reads the header, then the add button, then a name and a status for each
        // subject row.
        assertEquals("[返回, 专业认证, 添加, 数学, 通过, 物理, 认证中]", AppDriver.texts(app.root()).toString());
        // A row's tap reacts to its status: an approved subject toasts 已通过, a pending one says its
        // photos are still being checked.
        assertEquals("已通过", toastAfterTap("数学"));
        assertEquals("您提交的照片正在认证中", toastAfterTap("物理"));

        app.tap("添加");
        assertTrue(AppDriver.idleUntil(() -> app.topIs(ImageSubmitDelegate.class), 5000));
        // Two real image files are written and listed before the provider is registered, so its
        // first query already sees them.
        for (int i = 0; i < 2; i++) {
            final File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/p" + i + ".jpg");
            photo.getParentFile().mkdirs();
            writeImage(Uri.fromFile(photo));
            Gallery.PHOTOS.add(photo);
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        final GridView grid = app.root().findViewById(R.id.m_grid);
        // In an empty grid the only child is the add tile.
        grid.getChildAt(0).findViewById(R.id.m_image).performClick();
        AppDriver.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        final Intent album = shadowOf(app.activity()).getNextStartedActivity();
        final ImageSelectPhotoActivity select = Robolectric.buildActivity(ImageSelectPhotoActivity.class, album)
                .setup().get();
        final GridView photos = select.findViewById(R.id.m_grid);
        // The result is not asserted; the taps below fail on their own if the two rows never
        // appear.
        AppDriver.idleUntil(() -> photos.getChildCount() == 2, 5000);
        photos.getChildAt(0).findViewById(R.id.m_select).performClick();
        photos.getChildAt(1).findViewById(R.id.m_select).performClick();
        select.findViewById(R.id.m_finish).performClick();
        // Two chosen photos plus the add tile make three children.
        assertTrue(AppDriver.idleUntil(() -> grid.getChildCount() == 3, 5000));

        shoot(grid);
        // A camera photo adds a fourth child: three photos and the tile.
        assertTrue(AppDriver.idleUntil(() -> grid.getChildCount() == 4, 5000));

        grid.getChildAt(1).findViewById(R.id.m_image).performClick();
        final Intent show = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), show.getComponent().getClassName());
        // Child 1 is the second photo, so the viewer gets position 1 and the three photos, without
        // the tile.
        assertEquals(1, show.getIntExtra("position", -1));
        assertEquals(3, ((List<?>) show.getSerializableExtra("images")).size());

        app.type(R.id.zhuanye_mingcheng, "化学");
        app.tap("提交");
        assertTrue(AppDriver.idleUntil(() -> app.topIs(ProfessionalCertificationDelegate.class)
                && AppDriver.findByText(app.root(), "化学") != null, 5000));
        assertEquals("[返回, 专业认证, 添加, 数学, 通过, 物理, 认证中, 化学, 认证中]",
                AppDriver.texts(app.root()).toString());
        final JSONArray subjects = ask("/home/teacher/subject_list").getJSONArray("result");
        // The server's third subject stores the three uploaded photos as one comma-separated pic
        // value.
        assertEquals(3, subjects.getJSONObject(2).getString("pic").split(",").length);

        // a photo that cannot be uploaded is reported once and not added
        app.server.stop();
        app.server = null;
        app.tap("添加");
        assertTrue(AppDriver.idleUntil(() -> app.topIs(ImageSubmitDelegate.class), 5000));
        final GridView empty = app.root().findViewById(R.id.m_grid);
        shoot(empty);
        // With the server stopped the upload fails and the app reports 链接失败.
        assertTrue(AppDriver.idleUntil(() -> ShadowToast.showedToast("链接失败"), 5000));
        // The failed photo is not added, leaving only the add tile.
        assertEquals(1, empty.getChildCount());
    }

    /**
     * For a freelance teacher: the diploma alone goes for review without a prompt, and the
     * qualification dialog opened next sends none of the education photos.
     */
    @Test
    public void freelanceDiplomaAloneGoesAndQualificationWantsItsOwnPhoto() throws IOException {
        // This account's teacher type can be switched to freelance.
        openForm("13810000004");
        submitForStepTwo();
        assertTrue(shows(R.id.academic_certificate, "未认证"));
        app.tapId(R.id.tv_renzheng);
        // Index 0 of the teacher-type picker is 自由教师.
        pick(0);
        assertEquals("自由教师", text(R.id.tv_renzheng));
        app.tapId(R.id.academic_certificate);
        final Dialog education = ShadowDialog.getLatestDialog();
        photo(education, R.id.dialog_imag_1);
        education.findViewById(R.id.dialog_up).performClick();
        assertTrue(shows(R.id.academic_certificate, "认证中"));
        // For a freelance teacher the diploma goes out without the upload prompt.
        assertFalse(ShadowToast.showedToast("上传毕业证"));

        app.tapId(R.id.tv_zizhi_Certification);
        final Dialog seniority = ShadowDialog.getLatestDialog();
        // The qualification dialog starts with no photo, so submitting is refused and the dialog
        // stays open.
        seniority.findViewById(R.id.dialog_up).performClick();
        assertTrue(AppDriver.idleUntil(() -> "请上传照片".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(seniority.isShowing());
    }

    /**
     * The subject's add screen: a gallery of thousands of photos opens the tapped one in the viewer, and a
     * photo taken while the camera screen is recreated (e.g. turned) still joins the grid.
     */
    @Test
    public void manyGalleryPhotosAndARecreatedCameraScreen() throws IOException {
        openForm("13800000001");
        submitForStepTwo();
        app.tap("专业认证");
        app.tap("添加");
        assertTrue(AppDriver.idleUntil(() -> app.topIs(ImageSubmitDelegate.class), 5000));
        final File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        // Clears photos left in the static list by other tests.
        Gallery.PHOTOS.clear();
        // Ten thousand empty files; only their names and their count matter.
        for (int i = 0; i < 10000; i++) {
            Gallery.PHOTOS.add(new File(dir, "IMG_20260101_" + i + ".jpg"));
            Gallery.PHOTOS.get(i).createNewFile();
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        final GridView grid = app.root().findViewById(R.id.m_grid);
        grid.getChildAt(0).findViewById(R.id.m_image).performClick();
        AppDriver.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择").performClick();
        final ImageSelectPhotoActivity select = Robolectric.buildActivity(ImageSelectPhotoActivity.class,
                shadowOf(app.activity()).getNextStartedActivity()).setup().get();
        final GridView photos = select.findViewById(R.id.m_grid);
        // The large list gets a longer 8 s wait before the first rows appear.
        assertTrue(AppDriver.idleUntil(() -> photos.getChildCount() > 1, 8000));
        // With the list emptied, the viewer's count can only come from what the intent carries,
        // since a fresh query would return nothing.
        Gallery.PHOTOS.clear();
        photos.getChildAt(1).findViewById(R.id.m_image).performClick();
        final Intent show = shadowOf(select).getNextStartedActivity();
        final Parcel parcel = Parcel.obtain();
        show.writeToParcel(parcel, 0);
        // The intent is parcelled to measure it, because all 10000 entries must fit the 1 MB
        // binder limit.
        assertTrue("a binder transaction holds at most 1 MB", parcel.dataSize() < 1024 * 1024);
        final ImageShowActivity viewer = Robolectric.buildActivity(ImageShowActivity.class, show).setup().get();
        // Child 1 is the second photo, and the viewer counts from one, so it shows 2 of 10000.
        assertEquals("2/10000", ((TextView) viewer.findViewById(R.id.m_index)).getText().toString());

        grid.getChildAt(0).findViewById(R.id.m_image).performClick();
        AppDriver.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        final ActivityController<CameraActivity> camera = Robolectric.buildActivity(CameraActivity.class,
                shadowOf(app.activity()).getNextStartedActivity()).setup();
        final Intent shot = shadowOf(camera.get()).getNextStartedActivityForResult().intent;
        AppDriver.idleUntil(() -> false, 50);
        // The screen is recreated after the capture started but before its result, as a turn of
        // the device would do.
        camera.recreate();
        writeImage(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The result is delivered to the recreated instance, not to the one that started the
        // capture.
        shadowOf(camera.get()).callOnActivityResult(0, Activity.RESULT_OK, null);
        // One photo plus the add tile make two children.
        assertTrue(AppDriver.idleUntil(() -> grid.getChildCount() == 2, 5000));
    }
}
