/*
 * A single test follows the 使用视频 entry of the Me tab to the activity it starts and checks both the
 * player and the file it points at. The started intent is captured and that activity is built with
 * Robolectric, its VideoView must be set to the server's /static/using_video.mp4 and be started.
 * The same URL is then fetched over HTTP and must answer 200 as video/mp4 with an MP4 header.
 */
package com.mivotec.left.left_app.left_app.mian.index.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import com.galvania.free.jiaoyuxue.R;
import com.galvania.mivotec.freetrymyleftframe.AppDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The usage video, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class UsingVideoJobsTest {

    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void usageVideoPlaysTheHostsVideo() throws Exception {
        app.signIn("13800000001");
        app.tap("我的");
        app.tap("使用视频");
        final Intent next = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(UsingVideoDelegate.class.getName(), next.getComponent().getClassName());
        // Robolectric records started activities without launching them, so the page is built from
        // the captured intent.
        final UsingVideoDelegate video = Robolectric.buildActivity(UsingVideoDelegate.class, next).setup().get();
        final ShadowVideoView view = shadowOf((VideoView) video.findViewById(R.id.video_using));
        final String url = "http://127.0.0.1:" + app.server.getPort() + "/static/using_video.mp4";
        assertEquals(url, view.getVideoURIString());
        assertEquals(ShadowVideoView.START, view.getCurrentVideoState());

        final HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertEquals("video/mp4", c.getContentType());
        try (InputStream in = c.getInputStream()) {
            // ISO-8859-1 maps each byte to one character, so string offset 4 is byte 4, where an
            // MP4 file's first box type "ftyp" follows its four-byte size.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.ISO_8859_1).startsWith("ftyp", 4));
        }
    }
}
