/*
 * Checks the start-for-result round trip between two delegates inside a ProxyActivity. Host makes
 * a Page its root delegate, which the test finds in R.id.delegate_container. That page starts a
 * second Page for request code 7, and the callee sets a result and pops. Page only records the
 * three values handed to onFragmentResult so that the test can compare them.
 */
package com.mivotec.left.zapp.delegates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static me.yokeyword.fragmentation.ISupportFragment.RESULT_OK;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.mivotec.left.R;
import com.mivotec.left.zapp.activitys.ProxyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseDelegateTest {

    public static class Host extends ProxyActivity {
        @Override
        public LeftDelegate setRootDelegate() {
            return new Page();
        }
    }

    public static class Page extends LeftDelegate {
        int requestCode;
        int resultCode;
        Bundle data;

        @Override
        public Object setLayout() {
            // A bare FrameLayout is returned as the layout, so the test page needs no layout
            // resource.
            return new FrameLayout(getContext());
        }

        @Override
        public void onBindView(Bundle savedInstanceState, View rootView) {
        }

        @Override
        public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    @Test
    public void theResultOfAPoppedDelegateReachesTheDelegateThatStartedIt() {
        final Host host = Robolectric.buildActivity(Host.class).setup().get();
        final Page caller = (Page) host.getSupportFragmentManager().findFragmentById(R.id.delegate_container);
        final Page callee = new Page();
        caller.startForResult(callee, 7);
        // Starting the callee is expected to hide the caller. After the pop, the caller must be
        // shown again and the callee removed.
        assertTrue(caller.isHidden());

        final Bundle bundle = new Bundle();
        callee.setFragmentResult(RESULT_OK, bundle);
        callee.pop();

        assertEquals(7, caller.requestCode);
        assertEquals(RESULT_OK, caller.resultCode);
        // assertSame requires the very Bundle given to setFragmentResult to arrive, not an equal
        // one.
        assertSame(bundle, caller.data);
        assertFalse(caller.isHidden());
        assertFalse(callee.isAdded());
    }
}
