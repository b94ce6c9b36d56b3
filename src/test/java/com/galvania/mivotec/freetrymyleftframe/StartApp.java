package com.galvania.mivotec.freetrymyleftframe;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.galvania.free.jiaoyuxue.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import server.StubServer;

/**
 * The start (README): runs the stand-in server and the app from LanucherActivity, prints what each
 * screen shows as the app moves on, and writes a PNG of each screen to target/screens/. Steps to
 * take are given as -Dsteps="tap 立即体验; type phone_number 13800000001; tap 获取验证码; type edit_code sms:13800000001; tap 登录"
 * (sms:PHONE types the code the stand-in server sent to that phone).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    private final AppDriver app = new AppDriver();
    private Object shownTop;
    private List<String> shownTexts;
    private int screens;

    @Test
    public void start() throws IOException {
        app.server = StubServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_host)).getPort());
        app.launch();
        try {
            settle(6000);
            for (String step : System.getProperty("steps", "").split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                System.out.println("> " + step);
                final String[] words = step.split(" ", 3);
                switch (words[0]) {
                    case "tap":
                        app.tap(step.substring(4));
                        break;
                    case "type":
                        app.type(app.activity().getResources().getIdentifier(words[1], "id",
                                app.activity().getPackageName()), words[2].startsWith("sms:")
                                ? app.server.smsCode(words[2].substring(4)) : words[2]);
                        break;
                    case "back":
                        app.back();
                        break;
                    default:
                        break;
                }
                settle(words[0].equals("wait") ? Long.parseLong(words[1]) * 1000 : 2000);
            }
        } finally {
            app.stop();
        }
    }

    /** Runs the app for a while, printing and drawing each screen it comes to. */
    private void settle(long ms) throws IOException {
        final long end = System.currentTimeMillis() + ms;
        do {
            AppDriver.idleUntil(() -> false, 100);
            final Fragment top = app.top();
            final List<String> texts = AppDriver.texts(app.root());
            if (top != shownTop || !texts.equals(shownTexts)) {
                shownTop = top;
                shownTexts = texts;
                System.out.println("== " + (top == null ? app.activity() : top).getClass().getSimpleName()
                        + ": " + String.join(" | ", texts).replace('\n', ' '));
                draw();
            }
        } while (System.currentTimeMillis() < end);
    }

    private void draw() throws IOException {
        final View screen = app.activity().getWindow().getDecorView();
        if (screen.getWidth() == 0) {
            return;
        }
        final Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        final File file = new File("target/screens/" + (++screens) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
