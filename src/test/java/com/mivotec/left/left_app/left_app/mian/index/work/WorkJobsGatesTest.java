/*
 * Runs one test per certification state: nine phones, each with the prompt and dialog texts it
 * should see and the screen names their buttons should open. On both the 已上课 and 待上课 pages, the
 * prompt must show the expected text, and its button must be hidden or open the expected screen.
 * On the grab list, a row's grab button must raise no toast and leave the status 待抢单. Tapping the
 * row, then 接单设置, is checked through answer with the expected dialog text and target.
 */
package com.mivotec.left.left_app.left_app.mian.index.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.galvania.free.jiaoyuxue.R;
import com.galvania.mivotec.freetrymyleftframe.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * Gates per certification state, a new teacher and the seeded gate teachers: the prompt
 * above the waiting and taught lists and where its button leads, the dialog a grab-list row tap
 * shows and where its yes leads, the row's grab button doing nothing, and the 接单设置 gate.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "h3000dp")
public class WorkJobsGatesTest extends WorkScreens {

    private static final String CERT = "CertificationDelegate";
    private static final String CERT1 = "CertificationDelegate1";
    private static final String SETUP = "AcceptOrderSetupDelegate";

    /** Phone, prompt, its button opens ("" = none), row-tap dialog, its yes opens, 接单设置 dialog, its yes opens. */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> cases() {
        return Arrays.asList(new Object[][]{
                {"13912345678", "您尚未进行认证", CERT, "您还没有完成认证", CERT, "您尚未进行认证", CERT},
                {"13810000001", "您尚未进行认证", CERT1, "您还没有完成认证", CERT1, "您尚未进行认证", CERT1},
                {"13810000002", "认证中请耐心等候", "", "认证中请耐心等待", "", "认证中请耐心等待", ""},
                {"13810000003", "您的认证审核未通过", CERT1, "您的认证审核未通过", CERT1, "您的认证审核未通过", CERT1},
                {"13810000004", "您尚未进行认证", CERT1, "您尚未进行认证", CERT1, "", SETUP},
                {"13810000005", "认证中请耐心等候", "", "认证中请耐心等待", "", "", SETUP},
                {"13810000006", "您的认证审核未通过", CERT1, "您的认证审核未通过", CERT1, "", SETUP},
                {"13810000007", "设置授课设置", SETUP, "未设置授课时间", SETUP, "", SETUP},
                {"13810000008", "设置授课设置", SETUP, "未设置授课年级科目", SETUP, "", SETUP}});
    }

    /**
     * Holds the constructor's seven values in order: phone, prompt, prompt target, row dialog, row
     * target, setup dialog, setup target.
     */
    private final String[] c = new String[7];

    public WorkJobsGatesTest(String phone, String prompt, String promptOpens, String rowDialog, String rowOpens,
            String setupDialog, String setupOpens) {
        final String[] values = {phone, prompt, promptOpens, rowDialog, rowOpens, setupDialog, setupOpens};
        System.arraycopy(values, 0, c, 0, values.length);
    }

    @Test
    public void promptsRowTapsGrabButtonAndSetupFollowTheCertificationState() {
        app.signIn(c[0]);
        for (String title : new String[]{"已上课", "待上课"}) {
            final View page = page(title).getView();
            final TextView prompt = page.findViewById(R.id.copletetext);
            assertTrue(title, AppDriver.idleUntil(() -> prompt.getText().toString().equals(c[1]), 5000));
            final View button = page.findViewById(R.id.copleteButton);
            // An empty target means the prompt has no button to follow, so it must be GONE.
            if (c[2].isEmpty()) {
                assertEquals(View.GONE, button.getVisibility());
            } else {
                button.performClick();
                leave(c[2]);
            }
        }
        list();
        // Counting toasts before the click lets the test prove the grab button raised none.
        final int toasts = ShadowToast.shownToastCount();
        rowView("王芳 二年级 数学").findViewById(R.id.btn_rob_order).performClick();
        // The condition never holds, so this only idles for 500 ms, giving a late toast time to
        // appear.
        AppDriver.idleUntil(() -> false, 500);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("待抢单", status("王芳 二年级 数学"));
        app.tap("王芳 二年级 数学");
        answer(c[3], c[4]);
        app.tap("接单设置");
        answer(c[5], c[6]);
    }
}
