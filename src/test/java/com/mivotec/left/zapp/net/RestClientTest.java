/*
 * Drives RestClient against a local HttpServer, started on a free port before each test, with
 * Left's API host pointed at it. The handler records the request's Content-Type and body in
 * mReceived and answers "got " plus the body, with status 500 for the path /home/bad and 200
 * otherwise. Each test posts a request, then calls await, which idles the main looper until a
 * callback has set mReply. The tests cover a form post with a loader dialog, an error status, a
 * refused connection and a multipart upload.
 */
package com.mivotec.left.zapp.net;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;

import com.mivotec.left.zapp.app.Left;
import com.mivotec.left.zapp.net.callback.IError;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {

    private HttpServer mServer;
    /** What the server last received: the request body. */
    private final AtomicReference<String> mReceived = new AtomicReference<>();
    /**
     * Set by whichever callback fires; its text tells the test which callback ran and with what
     * data.
     */
    private final AtomicReference<String> mReply = new AtomicReference<>();

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // the API host is built.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                final String body = read(exchange.getRequestBody());
                // The header and the body are joined with a newline, so a test can check the
                // content type with startsWith and the body with contains.
                mReceived.set(exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body);
                final boolean bad = exchange.getRequestURI().getPath().equals("/home/bad");
                final byte[] reply = ("got " + body).getBytes(StandardCharsets.UTF_8);
                // Giving the length up front makes the server send a Content-Length header instead
                // of chunked data.
                exchange.sendResponseHeaders(bad ? 500 : 200, reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            }
        });
        mServer.start();
        Left.init(RuntimeEnvironment.getApplication())
                .withApiHost("http://127.0.0.1:" + mServer.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        // A delay of 0 closes the server at once, without waiting for exchanges still in progress.
        mServer.stop(0);
    }

    @Test
    public void successPostsFormFieldsAndStopsTheLoader() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RestClient.builder()
                .url("home/ok")
                .params("phone", "13800000000")
                .loader(activity)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mReply.set(response);
                    }
                })
                .buid()
                .post();
        // The loader dialog is expected to be showing as soon as post returns, before any reply is
        // handled.
        final Dialog loader = ShadowDialog.getLatestDialog();
        assertTrue(loader.isShowing());
        await(mReply);
        assertEquals("got phone=13800000000", mReply.get());
        // The params are expected to be sent as a form-encoded body, "phone=13800000000", which
        // the server echoes back.
        assertTrue(mReceived.get().startsWith("application/x-www-form-urlencoded"));
        assertFalse(loader.isShowing());
    }

    @Test
    public void nonSuccessStatusReportsCodeAndMessage() {
        RestClient.builder()
                .url("/home/bad")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mReply.set("success");
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mReply.set(code + " " + msg);
                    }
                })
                .buid()
                .post();
        await(mReply);
        // The code and reason phrase of the 500 reply are expected at the error callback; a call
        // to success would leave "success" here instead.
        assertEquals("500 Internal Server Error", mReply.get());
    }

    @Test
    public void noServerReportsFailure() {
        // Stopping the server first makes the connection fail, so the failure callback is the only
        // one expected.
        mServer.stop(0);
        RestClient.builder()
                .url("/home/ok")
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        mReply.set("failure");
                    }
                })
                .buid()
                .post();
        await(mReply);
        assertEquals("failure", mReply.get());
    }

    @Test
    public void uploadSendsTheFileAsPartPic() throws IOException {
        final File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("image bytes".getBytes(StandardCharsets.UTF_8));
        }
        RestClient.builder()
                .url("/home/base/picupload")
                .file(file)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mReply.set(response);
                    }
                })
                .buid()
                .upload();
        await(mReply);
        final String received = mReceived.get();
        // The message given to assertTrue is the whole received text, so a failed check shows what
        // the server saw.
        assertTrue(received, received.startsWith("multipart/form-data"));
        // The file is expected under the part name "pic" with its own file name, and its bytes sit
        // between the blank line after the part headers and the closing CRLF.
        assertTrue(received, received.contains("name=\"pic\"; filename=\"card.jpg\""));
        assertTrue(received, received.contains("\r\n\r\nimage bytes\r\n"));
    }

    /** Runs the main looper until the reply has been handled there. */
    private static void await(AtomicReference<String> reply) {
        // After ten seconds the loop gives up and returns quietly, and the assertions that follow
        // then fail on the missing reply.
        final long end = System.currentTimeMillis() + 10000;
        while (reply.get() == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle();
            try {
                // Sleeping between idles gives the request and the server's reply time to progress
                // on other threads.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // All bytes are collected before decoding, so a multi-byte UTF-8 character split across
        // two reads is not broken.
        return out.toString("UTF-8");
    }
}
