/*
 * Checks the path from a page's JavaScript call to a registered web event. Before the Host
 * activity is built, Left is configured with an API host, the interface name "left" and a Recorder
 * under the name "share". WebDelegateImpl is created with a full URL, and the test expects only
 * its path, /page, to be loaded on the configured host. The test then fetches the object added to
 * the WebView under "left" and passes it a JSON string naming the action, its params and a return
 * name.
 */
package com.mivotec.left.zapp.delegates.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.mivotec.left.R;
import com.mivotec.left.zapp.activitys.ProxyActivity;
import com.mivotec.left.zapp.app.Left;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.delegates.web.event.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebDelegateImplTest {

    public static class Host extends ProxyActivity {
        @Override
        public LeftDelegate setRootDelegate() {
            return WebDelegateImpl.create("http://127.0.0.1/page");
        }
    }

    /**
     * Keeps the three arguments of the call and the delegate the event is bound to at that moment;
     * the test compares that delegate with the hosted WebDelegateImpl.
     */
    static class Recorder extends Event {
        String[] args;
        LeftDelegate delegate;

        @Override
        public String start(String name, String params, String returnName) {
            args = new String[]{name, params, returnName};
            delegate = getDelegate();
            return null;
        }
    }

    @Test
    public void aPageEventReachesTheEventRegisteredUnderItsNameWithItsParams() {
        final Recorder share = new Recorder();
        Left.init(RuntimeEnvironment.getApplication()).withApiHost("http://127.0.0.1:8086/")
                .withJavascriptInterface("left").withWebEvent("share", share);
        final Host host = Robolectric.buildActivity(Host.class).setup().get();
        final WebDelegateImpl web = (WebDelegateImpl) host.getSupportFragmentManager().findFragmentById(R.id.delegate_container);
        assertEquals("http://127.0.0.1:8086/page", shadowOf(web.getWebView()).getLastLoadedUrl());

        final LeftWebInterface bridge = (LeftWebInterface) shadowOf(web.getWebView()).getJavascriptInterface("left");
        bridge.event("{\"action\":\"share\",\"params\":{\"title\":\"t\"},\"returnName\":\"done\"}");

        assertArrayEquals(new String[]{"share", "{\"title\":\"t\"}", "done"}, share.args);
        assertSame(web, share.delegate);
    }
}
