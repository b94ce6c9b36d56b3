/*
 * Tests the list of lessons still to teach after a phone sign-in: one row per lesson ordered by
 * day, pull to refresh and load more, details and prices, preview and after-class homework with
 * camera and gallery photos, finishing lessons, phone and chat contact, the map chooser, and
 * refused or failed requests. Rows are read straight from the BaseQuickAdapter's data through
 * rows() and fields(). tapRow stores the list it tapped in, which back() later uses to wait for a
 * rebuilt adapter, so back must follow a tapRow. Server state is checked by posting form requests
 * to the test server directly with the teacher id and token the app stored. Photos come from
 * driving CameraActivity and ImageSelectPhotoActivity, built from the intents the app started,
 * with small JPEGs written where they look.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvania.free.jiaoyuxue.R;
import com.galvania.mivotec.freetrymyleftframe.AppDriver;
import com.mivotec.left.left_app.left_app.mian.index.BottomDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.completecoures.CompleteCourseDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter.WaitingForClassFiles;
import com.mivotec.left.zapp.selectimage.activity.CameraActivity;
import com.mivotec.left.zapp.selectimage.activity.ImageSelectPhotoActivity;
import com.mivotec.left.zapp.selectimage.activity.ImageShowActivity;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.util.LeftPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;


/** The lessons to teach, from LanucherActivity through the work tab. */
@RunWith(RobolectricTestRunner.class)
public class WaitingForClassJobsTest {

    private final AppDriver app = new AppDriver();
    /** The list last tapped in. */
    private RecyclerView list;

    @Before
    public void signIn() {
        app.signIn("13800000001");
        // Every test starts only once the waiting list shows rows.
        assertTrue(AppDriver.idleUntil(() -> rows().size() > 0, 8000));
        // Drops what signing in started (permission requests).
        while (shadowOf(app.activity()).getNextStartedActivity() != null) {
            continue;
        }
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void waitingListShowsEachLessonOnceByDayRefreshesLoadsMoreAndOpensDetails() {
        final List<String> ids = fields(WaitingForClassFiles.ID);
        // Six lessons with six distinct ids, so none is listed twice.
        assertEquals(6, ids.size());
        assertEquals(6, new HashSet<>(ids).size());
        final List<String> days = new ArrayList<>();
        for (String date : fields(WaitingForClassFiles.DATE)) {
            // The first ten characters of each date are taken as its day.
            days.add(date.substring(0, 10));
        }
        // The first two lessons share a day, the next day is later, and the six span three days.
        assertEquals(days.get(0), days.get(1));
        assertTrue(days.get(1).compareTo(days.get(2)) < 0);
        assertEquals(3, new HashSet<>(days).size());

        final MultipleItemEntity shown = rows().get(0);
        pull(1);
        // A refresh must keep six rows but replace the row objects: the first row is compared by
        // identity.
        assertTrue(AppDriver.idleUntil(() -> rows().size() == 6 && rows().get(0) != shown, 5000));
        final List<MultipleItemEntity> refreshed = new ArrayList<>(rows());
        // Loading more from the end adds nothing; after a fixed 1.5 s wait the rows and ids are
        // unchanged.
        pull(-1);
        AppDriver.idleUntil(() -> false, 1500);
        assertEquals(refreshed, rows());
        assertEquals(ids, fields(WaitingForClassFiles.ID));

        for (int i : new int[]{0, 3}) {
            final String name = (String) rows().get(i).getField(WaitingForClassFiles.NAME);
            // The expected prices come from the server's copy of this lesson.
            final JSONObject lesson = lesson("1", (String) rows().get(i).getField(WaitingForClassFiles.ID));
            tapRow(i, 0);
            assertTrue(app.topIs(WaitingForClassDetailsDelegate.class));
            assertTrue(AppDriver.idleUntil(() -> text(R.id.tv_student_name).equals(name), 5000));
            assertEquals("￥" + lesson.getString("price") + "/小时", text(R.id.kechengdanjia));
            // The total is unit price times hours, e.g. price 100 and hour 2 shows ￥200.
            assertEquals("￥" + lesson.getIntValue("price") * lesson.getIntValue("hour"), text(R.id.zongnumber));
            // back(6) waits for the list to be rebuilt with its six rows.
            back(6);
        }
    }

    @Test
    public void previewHomeworkCountsTakesPhotosByCameraAndGalleryPreviewsAndSubmits() {
        final String id = (String) rows().get(1).getField(WaitingForClassFiles.ID);
        tapRow(1, R.id.tv_yuxi);
        assertEquals("预习作业", text(R.id.tv_title));
        app.type(R.id.message_body, "背诵课文第三段");
        // The counter shows the typed length, 7 characters, next to the limit.
        assertEquals("7", text(R.id.number));
        assertEquals("/293", text(R.id.zongnumber));
        final int blue = ContextCompat.getColor(app.activity(), R.color.text_blue);
        assertEquals(blue, ((TextView) app.root().findViewById(R.id.number)).getCurrentTextColor());
        assertEquals(blue, ((TextView) app.root().findViewById(R.id.zongnumber)).getCurrentTextColor());
        app.tap("提交");
        // Submitting before any photo is added is refused with the 照片上传中 toast.
        assertEquals("照片上传中", ShadowToast.getTextOfLatestToast());

        takePhoto();
        // picked is kept to compare the uploaded bytes later; every image here is written by
        // writeJpeg the same way.
        final File picked = new File(galleryImage());
        // With one photo the grid has two cells, so cell 1 is the add cell.
        tapCell(1);
        dialogTap("从相册选择");
        // The gallery activity is built by hand from the intent the app started, then set up.
        final ImageSelectPhotoActivity gallery = Robolectric.buildActivity(ImageSelectPhotoActivity.class,
                shadowOf(app.activity()).getNextStartedActivity()).setup().get();
        final GridView photos = gallery.findViewById(com.mivotec.left.R.id.m_grid);
        // The gallery lists exactly the one image put into MediaStore.
        assertTrue(AppDriver.idleUntil(() -> photos.getAdapter() != null && photos.getAdapter().getCount() == 1, 5000));
        photos.getAdapter().getView(0, null, photos).findViewById(com.mivotec.left.R.id.m_select).performClick();
        gallery.findViewById(com.mivotec.left.R.id.m_finish).performClick();
        // Three cells: the camera photo, the gallery photo and the add cell.
        assertTrue(AppDriver.idleUntil(() -> grid().getCount() == 3, 5000));

        // Cell 1 is now the second photo; its preview shows "2/2".
        tapCell(1);
        final Intent show = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), show.getComponent().getClassName());
        final Activity preview = Robolectric.buildActivity(ImageShowActivity.class, show).setup().get();
        assertEquals("2/2", ((TextView) preview.findViewById(com.mivotec.left.R.id.m_index)).getText().toString());

        app.tap("提交");
        assertTrue(AppDriver.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(app.topIs(BottomDelegate.class));
        final JSONObject lesson = lesson("1", id);
        assertEquals("背诵课文第三段", lesson.getString("prehomework"));
        // The server keeps the photos comma-separated; each one downloaded must equal the bytes of
        // picked.
        final String[] pics = lesson.getString("prehomeworkpic").split(",");
        assertEquals(2, pics.length);
        try {
            for (String pic : pics) {
                assertArrayEquals(Files.readAllBytes(picked.toPath()), read(pic, ""));
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void afterClassHomeworkFromTheTaughtListAndPreviewFromTheDetails() {
        tapRow(2, 0);
        assertTrue(AppDriver.idleUntil(() -> text(R.id.tv_student_name).length() > 0, 5000));
        // The preview homework opened from the details is the same editor, titled 预习作业; img_back
        // closes it and back(6) then leaves the details.
        app.tapId(R.id.yuxizuoye_btn);
        assertTrue(app.topIs(HomeworkDelegate.class));
        assertEquals("预习作业", text(R.id.tv_title));
        app.tapId(R.id.img_back);
        back(6);

        app.tap("已上课");
        // The taught list uses the same list id and row entities, so rows() reads it too.
        assertTrue(AppDriver.idleUntil(() -> app.leaf() instanceof CompleteCourseDelegate && rows().size() > 0, 5000));
        final String id = (String) rows().get(0).getField(WaitingForClassFiles.ID);
        tapRow(0, R.id.tv_yuxi);
        // On the taught list the same button opens after-class homework, which the server keeps
        // under "homework" in the taught list (type 2).
        assertEquals("课后作业", text(R.id.tv_title));
        app.type(R.id.message_body, "完成练习册");
        takePhoto();
        app.tap("提交");
        assertTrue(AppDriver.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("完成练习册", lesson("2", id).getString("homework"));
    }

    @Test
    public void finishingLessonsFromTheListAndTheDetailsMovesThemToTheTaughtList() {
        final String first = (String) rows().get(0).getField(WaitingForClassFiles.ID);
        // Finishing from a row drops it from the list, six to five.
        tapRow(0, R.id.wancheng);
        assertTrue(AppDriver.idleUntil(() -> rows().size() == 5, 5000));
        assertEquals("课程已完成", ShadowToast.getTextOfLatestToast());

        final String second = (String) rows().get(2).getField(WaitingForClassFiles.ID);
        // Row 2 is opened and finished from its details, five to four.
        tapRow(2, 0);
        app.tapId(R.id.wancheng);
        assertTrue(AppDriver.idleUntil(() -> rows().size() == 4, 5000));
        assertEquals("课程已完成", ShadowToast.getTextOfLatestToast());
        assertTrue(!fields(WaitingForClassFiles.ID).contains(first) && !fields(WaitingForClassFiles.ID).contains(second));

        app.tap("已上课");
        // Both finished lessons must show up on the taught list.
        assertTrue(AppDriver.idleUntil(() -> app.leaf() instanceof CompleteCourseDelegate
                && fields(WaitingForClassFiles.ID).contains(first) && fields(WaitingForClassFiles.ID).contains(second), 5000));
    }

    @Test
    public void contactingStudentsByPhoneDialsTheirNumberAndByChatOpensTheirChat() {
        tapRow(0, R.id.imag_communication);
        dialogTap("电话沟通");
        // Phone contact starts a dial intent for tel: plus the row's phone.
        assertEquals("tel:" + rows().get(0).getField(WaitingForClassFiles.PHONE), dialed());

        tapRow(4, 0);
        assertTrue(AppDriver.idleUntil(() -> text(R.id.tv_student_name).length() > 0, 5000));
        app.tapId(R.id.goutong);
        dialogTap("电话沟通");
        // The details get the row's entity as the argument named "CourseDetailsDelegate".
        final String phone = (String) ((MultipleItemEntity) app.top().getArguments()
                .getSerializable("CourseDetailsDelegate")).getField(WaitingForClassFiles.PHONE);
        assertEquals("tel:" + phone, dialed());
        back(6);

        // Chat opens with targetId from LONG_ID and title from NAME, and stores the student's name
        // and a .png head image path in preferences.
        for (int i : new int[]{1, 2}) {
            final MultipleItemEntity row = rows().get(i);
            tapRow(i, R.id.imag_communication);
            dialogTap("在线沟通");
            assertTrue(AppDriver.idleUntil(() -> shadowOf(app.activity()).peekNextStartedActivity() != null, 5000));
            final Intent chat = shadowOf(app.activity()).getNextStartedActivity();
            assertEquals(row.getField(WaitingForClassFiles.LONG_ID), chat.getStringExtra("targetId"));
            assertEquals(row.getField(WaitingForClassFiles.NAME), chat.getStringExtra("title"));
            assertEquals(row.getField(WaitingForClassFiles.NAME), LeftPreference.getCustomAppProfile("frentnick"));
            assertTrue(LeftPreference.getCustomAppProfile("frenthead").endsWith(".png"));
        }

        // With the server stopped the chat request fails and shows 链接失败.
        app.server.stop();
        tapRow(3, R.id.imag_communication);
        dialogTap("在线沟通");
        assertTrue(AppDriver.idleUntil(() -> "链接失败".equals(ShadowToast.getTextOfLatestToast()), 8000));
    }

    @Test
    public void thePlaceOpensTheMapChooserWithTheLessonsCoordinates() {
        tapRow(0, R.id.tv_location);
        // With no map app installed, tapping the place only shows a toast.
        assertEquals("请安装百度地图或者高德地图", ShadowToast.getTextOfLatestToast());

        // With only the Baidu package installed, the toast asks for the other app and the chooser
        // offers 百度地图.
        final PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app.activity().getPackageManager()).installPackage(baidu);
        for (int i : new int[]{0, 5}) {
            final MultipleItemEntity row = rows().get(i);
            tapRow(i, R.id.tv_location);
            assertEquals("请安装高德地图", ShadowToast.getTextOfLatestToast());
            dialogTap("百度地图");
            final String uri = shadowOf(app.activity()).getNextStartedActivity().getData().toString();
            // Coordinates are parsed as doubles before comparing, so a stored "30" must appear as
            // "30.0"; the place name is URI-encoded.
            assertTrue(uri, uri.contains("name:" + Uri.encode((String) row.getField(WaitingForClassFiles.LOCATION)) + "|latlng:"
                    + Double.parseDouble((String) row.getField(WaitingForClassFiles.LAT)) + ","
                    + Double.parseDouble((String) row.getField(WaitingForClassFiles.LONG))));
        }
    }

    @Test
    public void refusedRequestsAndAFailedUploadShowTheirMessageAndKeepTheScreen() {
        final String id = (String) rows().get(1).getField(WaitingForClassFiles.ID);
        tapRow(1, 0);
        // The lesson's status is changed on the server first, so finishing it from the details is
        // refused with 课程不存在或已完成 and the screen stays.
        post("/home/teacher/course_statu", "teacherid", LeftPreference.getCustomAppProfile("teacherid"),
                "token", LeftPreference.getCustomAppProfile("token"), "id", id, "type", "1");
        app.tapId(R.id.wancheng);
        assertTrue(AppDriver.idleUntil(() -> "课程不存在或已完成".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(app.topIs(WaitingForClassDetailsDelegate.class));

        app.tapId(R.id.yuxizuoye_btn);
        takePhoto();
        post("/home/login/sendsms", "phone", "13800000001");
        // A fresh sign-in outside the app, with the SMS code read from the test server, precedes
        // the submit that must get 登录已失效 and keep the homework screen.
        post("/home/login/teacherlogin", "phone", "13800000001", "sms", app.server.smsCode("13800000001"));
        app.tap("提交");
        assertTrue(AppDriver.idleUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(app.topIs(HomeworkDelegate.class));

        app.server.stop();
        // capture, not takePhoto, because no new cell is expected once the server is stopped.
        capture();
        assertTrue(AppDriver.idleUntil(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    private List<MultipleItemEntity> rows() {
        final RecyclerView list = app.leaf().getView().findViewById(R.id.recy);
        // An empty list is returned while the page has no list or adapter yet, so waits can poll
        // before it loads.
        return list == null || list.getAdapter() == null ? new ArrayList<>()
                : ((BaseQuickAdapter<MultipleItemEntity, ?>) list.getAdapter()).getData();
    }

    private List<String> fields(WaitingForClassFiles key) {
        final List<String> values = new ArrayList<>();
        for (MultipleItemEntity row : rows()) {
            values.add(row.getField(key));
        }
        return values;
    }

    /** Leaves the screen on top for the list, once the list shows its rows again. */
    private void back(int size) {
        // The old adapter is remembered so the wait needs a new one, proof the list was rebuilt
        // rather than its old rows reread.
        final RecyclerView.Adapter<?> shown = list.getAdapter();
        app.tapId(R.id.img_back);
        assertTrue(AppDriver.idleUntil(() -> list.getAdapter() != shown && rows().size() == size, 5000));
    }

    /** Taps the row (id 0) or one of its views, scrolled into sight. */
    private void tapRow(int position, int id) {
        list = app.leaf().getView().findViewById(R.id.recy);
        // Adapter positions count header views first, so data position p is at header + p.
        final int at = position + ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayoutCount();
        list.scrollToPosition(at);
        // The view holder exists only once the scrolled-to row is laid out.
        assertTrue(AppDriver.idleUntil(() -> list.findViewHolderForAdapterPosition(at) != null, 3000));
        final View row = list.findViewHolderForAdapterPosition(at).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
        AppDriver.quiet();
    }

    /** Drags the list down (1) from its top or up (-1) from its end, far enough to refresh or load. */
    private void pull(int direction) {
        final RecyclerView list = app.leaf().getView().findViewById(R.id.recy);
        // Scrolls to the end being pulled from and waits until the list can't scroll further that
        // way, so the drag goes to the refresh layout.
        list.scrollToPosition(direction > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        AppDriver.idleUntil(() -> !list.canScrollVertically(-direction), 3000);
        final View layout = app.leaf().getView().findViewById(R.id.refreshLayout);
        final float y = layout.getHeight() / 2f;
        // The drag is 200 dp in pixels, e.g. 200 px down at density 1.0 for direction 1 and 200 px
        // up for -1.
        final float dy = direction * 200 * layout.getResources().getDisplayMetrics().density;
        final long t = SystemClock.uptimeMillis();
        for (int[] event : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1},
                {MotionEvent.ACTION_UP, 1}}) {
            // All three events share time t: down at mid-height, then move and up at y + dy.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, event[0], 10, y + event[1] * dy, 0));
        }
        // Runs the main looper so the refresh or load it started goes ahead.
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) app.root().findViewById(id)).getText().toString();
    }

    private GridView grid() {
        return app.root().findViewById(R.id.m_grid);
    }

    private void tapCell(int position) {
        // A fresh view for the cell is built from the adapter and its image clicked, rather than
        // finding the shown cell.
        grid().getAdapter().getView(position, null, grid()).findViewById(R.id.m_image).performClick();
        AppDriver.quiet();
    }

    private void dialogTap(String text) {
        final Dialog dialog = ShadowDialog.getLatestDialog();
        AppDriver.findByText(dialog.getWindow().getDecorView(), text).performClick();
        AppDriver.quiet();
    }

    private String dialed() {
        assertTrue(AppDriver.idleUntil(() -> shadowOf(app.activity()).peekNextStartedActivity() != null, 5000));
        final Intent dial = shadowOf(app.activity()).getNextStartedActivity();
        // Phone contact must start ACTION_DIAL; its data is returned for the caller to compare.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getData().toString();
    }

    /** Takes a photo through the add cell, the camera screen and the system camera, then waits for its upload. */
    private void takePhoto() {
        final int cells = grid().getCount();
        capture();
        // The grid growing by one cell marks the photo as uploaded.
        assertTrue(AppDriver.idleUntil(() -> grid().getCount() == cells + 1, 5000));
    }

    /** Takes a photo through the add cell, the camera screen and the system camera. */
    private void capture() {
        // Permissions are granted first so no permission request comes between the taps.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The last cell is the add cell.
        tapCell(grid().getCount() - 1);
        dialogTap("拍照");
        final CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                shadowOf(app.activity()).getNextStartedActivity()).setup().get();
        // CameraActivity asks for a photo at EXTRA_OUTPUT; a JPEG is written under external
        // storage with that URI's last segment, then RESULT_OK is fed back.
        final Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        final Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writeJpeg(new File(Environment.getExternalStorageDirectory(), out.getLastPathSegment()));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
    }

    /** Puts an image into the device's MediaStore and returns its path. */
    private String galleryImage() {
        // Registers a fake MediaStore; the inserted row's DATA column gives the path the JPEG is
        // written to and returned.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        final ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "board.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        final Uri uri = app.activity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor c = app.activity().getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            writeJpeg(new File(c.getString(0)));
            return c.getString(0);
        }
    }

    private static void writeJpeg(File file) {
        // Makes the folders, then writes a blank 8×8 bitmap as JPEG at quality 90.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The teacher's lesson of the waiting (1) or taught (2) list, as the server now has it. */
    private JSONObject lesson(String type, String id) {
        // Reads the first 20 lessons of the waiting (1) or taught (2) list; waiting results are
        // grouped, each entry with its own "list", while taught results are flat.
        final JSONArray result = JSON.parseObject(post("/home/teacher/work_list", "teacherid",
                LeftPreference.getCustomAppProfile("teacherid"), "token", LeftPreference.getCustomAppProfile("token"),
                "type", type, "limitnum", "20", "page", "1")).getJSONArray("result");
        for (int i = 0; i < result.size(); i++) {
            final JSONArray list = type.equals("1") ? result.getJSONObject(i).getJSONArray("list") : result;
            for (int j = 0; j < list.size(); j++) {
                if (list.getJSONObject(j).getString("id").equals(id)) {
                    return list.getJSONObject(j);
                }
            }
        }
        // A lesson not among them fails the test.
        throw new AssertionError("no lesson " + id);
    }

    private String post(String path, String... params) {
        final StringBuilder form = new StringBuilder();
        // params alternate name and value; values are URL-encoded in UTF-8, e.g. ("phone",
        // "13800000001") gives phone=13800000001.
        for (int i = 0; i < params.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
        }
        return new String(read("http://127.0.0.1:" + app.server.getPort() + path, form.toString()),
                StandardCharsets.UTF_8);
    }

    private static byte[] read(String url, String form) {
        try {
            final HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            // Writing to the output stream makes the request a POST, even with an empty form;
            // IOExceptions become AssertionErrors so callers need no throws clause.
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (InputStream in = c.getInputStream()) {
                return in.readAllBytes();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
