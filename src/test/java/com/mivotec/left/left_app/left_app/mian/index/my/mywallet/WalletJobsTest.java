/*
 * Drives the app under Robolectric through one AppDriver: each test signs in with a seeded phone,
 * taps from the 我的 tab into the wallet, share and welfare screens, and checks shown texts, toasts,
 * dialogs, the top screen and list rows. The await helpers poll with AppDriver.idleUntil for up to
 * 5000 ms, then assert once more, so a timeout fails with the last value seen rather than a bare
 * false. rows() finds the screen's first RecyclerView and forces a full layout, so every row has a
 * child view to read or click. Expected figures come from the seed data, and each withdrawal test
 * checks the balances derived from it.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.mywallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvania.mivotec.freetrymyleftframe.AppDriver;
import com.mivotec.left.left_app.R;
import com.mivotec.left.left_app.left_app.Teachingdocumentation.UserAgreementDelegate;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.MyWelfareDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.my_shared.MySharedDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.my_shared.share_list.SharedListDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.mywallet.classfree.ClassFreeDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.mywallet.transactiondetails.TransactionDetailsDelegate;
import com.mivotec.left.zapp.delegates.web.WebDelegateImpl;
import com.mivotec.left.zapp.util.LeftPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;


/** The wallet, withdrawals, accounts, revenue, welfare and invitations, from the 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * JUnit makes a new instance for each test method, so each test gets its own driver, which
     * stop() releases after the test.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void stop() {
        app.stop();
    }

    /** Signs in, opens 我的 and taps through the given texts. */
    private void open(String phone, String... taps) {
        app.signIn(phone);
        app.tap("我的");
        // Taps run in order, and each text must be on the screen that the previous tap left on
        // top.
        for (String text : taps) {
            app.tap(text);
        }
    }

    private String text(int id) {
        final View view = app.root().findViewById(id);
        // A missing id or a view that is not a TextView gives null, so await fails on the
        // comparison instead of throwing.
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    private void await(int id, String expected) {
        // The idleUntil result is ignored on purpose: the assertEquals that follows reports
        // expected against actual when the wait runs out.
        AppDriver.idleUntil(() -> expected.equals(text(id)), 5000);
        assertEquals(expected, text(id));
    }

    private void awaitTop(Class<?> type) {
        assertTrue("top: " + app.top(), AppDriver.idleUntil(() -> app.topIs(type), 5000));
    }

    private void awaitToast(String expected) {
        AppDriver.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    private void awaitRows(int count) {
        AppDriver.idleUntil(() -> rows().size() == count, 5000);
        assertEquals(count, rows().size());
    }

    /**
     * Depth-first in child order, returning the first RecyclerView found, or null when the tree
     * has none.
     */
    private static RecyclerView list(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            final RecyclerView list = list(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** The texts of the screen's list rows, one string per row, all laid out. */
    private List<String> rows() {
        final RecyclerView list = list(app.root());
        if (list == null || list.getAdapter() == null) {
            // No list or no adapter counts as zero rows, so awaitRows keeps polling until the
            // adapter is attached.
            return Arrays.asList();
        }
        // Measuring 1080 wide exactly and up to 20000 tall makes the RecyclerView lay out every
        // item as a child. Without this, getChildCount reflects only rows already laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        final String[] rows = new String[list.getChildCount()];
        for (int i = 0; i < rows.length; i++) {
            // A row's texts are joined by single spaces, which is why the row regexes in the tests
            // separate their fields with spaces.
            rows[i] = String.join(" ", AppDriver.texts(list.getChildAt(i)));
        }
        return Arrays.asList(rows);
    }

    /** Types an amount, picks a method (or none) and taps 立即提现. */
    private void withdraw(String amount, String method) {
        app.type(R.id.tixian_jine, amount);
        // A null method skips the method tap, which lets a test reach the missing-method toast.
        if (method != null) {
            app.tap(method);
        }
        app.tap("立即提现");
    }

    private Dialog shown(String text) {
        // Waits until the latest dialog's decor view holds the text, so an earlier dialog does not
        // match.
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppDriver.findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null, 5000);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void tapIn(Dialog dialog, String text) {
        AppDriver.findByText(dialog.getWindow().getDecorView(), text).performClick();
        // quiet lets the work posted by the click settle before the caller checks the result.
        AppDriver.quiet();
    }

    @Test
    public void walletShowsTheBalancesAndOpensEachEntry() {
        open("13800000001", "我的钱包");
        await(R.id.tv_Balance, "980.00");
        assertEquals("860.00", text(R.id.Keshifei));
        assertEquals("120.00", text(R.id.Gongxiangshouyi));
        // Each entry pairs the text to tap with the screen type expected on top. After each one,
        // back must return to MyWalletDelegate before the next tap.
        final Object[][] entries = {{"课时费明细", ClassFreeDelegate.class}, {"交易明细", TransactionDetailsDelegate.class},
                {"账户管理", AccountManagerMentDelegate.class}, {"共享收益明细", SharedrevenueDelegatend.class},
                {"我的福利", MyWelfareDelegate.class}};
        for (Object[] entry : entries) {
            app.tap((String) entry[0]);
            awaitTop((Class<?>) entry[1]);
            app.back();
            awaitTop(MyWalletDelegate.class);
        }
        // Each withdraw entry starts with its own cap: img_withdraw shows the Keshifei figure
        // 860.00, and shared_tixian shows the Gongxiangshouyi figure 120.00.
        app.tapId(R.id.img_withdraw);
        await(R.id.ketixianjine, "860.00");
        app.back();
        app.tapId(R.id.shared_tixian);
        await(R.id.ketixianjine, "120.00");
    }

    @Test
    public void aWithdrawalOfLessonFeesAndOfShareIncomeLowersTheBalances() {
        open("13800000001", "我的钱包");
        // The total is the sum of the two parts, 860.00 + 120.00 = 980.00. Withdrawing 100 gives
        // 880.00 and 760.00, then withdrawing 20.5 gives 880.00 − 20.5 = 859.50 and 120.00 − 20.5
        // = 99.50.
        await(R.id.tv_Balance, "980.00");
        app.tapId(R.id.img_withdraw);
        withdraw("100", "支付宝");
        awaitTop(MyWalletDelegate.class);
        awaitToast("提现申请已提交");
        await(R.id.tv_Balance, "880.00");
        assertEquals("760.00", text(R.id.Keshifei));

        app.tapId(R.id.shared_tixian);
        withdraw("20.5", "支付宝");
        awaitTop(MyWalletDelegate.class);
        await(R.id.tv_Balance, "859.50");
        assertEquals("99.50", text(R.id.Gongxiangshouyi));
    }

    @Test
    public void withdrawRulesToastsAndTheMissingAccountDialog() {
        open("13800000001", "我的钱包", "共享收益明细");
        // The screen caps the amount at this total of 150.00, which is why 150.01 is refused
        // locally while 130 reaches the server.
        await(R.id.gongxiangzongshouyi, "￥150.00");
        app.tap("申请提现");
        awaitTop(withdrawDelegate.class);
        // The checks run in order: empty amount, unparsable ".", over the cap, then no method
        // chosen. Each call types the amount again.
        withdraw("", null);
        awaitToast("请输入提现金额");
        withdraw(".", null);
        awaitToast("提现金额不正确");
        withdraw("150.01", null);
        awaitToast("提现金额不能大于可提现金额");
        withdraw("10", null);
        awaitToast("必须选择提现方式");
        // Above the server's share balance (120.00) though within the screen's cap: 1002.
        withdraw("130", "支付宝");
        awaitToast("提现金额超出可提现金额");
        // No WeChat account in the seed: 1001, the dialog; 稍后设置 stays, 去设置 opens the accounts.
        withdraw("10", "微信");
        // The first dialog is dismissed with 稍后设置 and the withdraw screen stays on top. Tapping
        // 立即提现 again keeps the typed amount and method, so the same dialog returns, and 去设置 opens
        // account management.
        tapIn(shown("去设置"), "稍后设置");
        assertTrue(app.topIs(withdrawDelegate.class));
        app.tap("立即提现");
        tapIn(shown("您还未设置提现账号"), "去设置");
        awaitTop(AccountManagerMentDelegate.class);
    }

    @Test
    public void lessonFeeListAndItsWithdrawEntry() {
        open("13800000001", "我的钱包", "课时费明细");
        await(R.id.keshifeiyue, "860.00");
        awaitRows(5);
        for (String row : rows()) {
            // Each row has three non-blank fields, a yyyy-mm-dd date, then a +￥ amount with two
            // decimals.
            assertTrue(row, row.matches(".+ .+ .+ \\d{4}-\\d\\d-\\d\\d.* \\+￥\\d+\\.\\d\\d"));
        }
        app.tap("申请提现");
        awaitTop(withdrawDelegate.class);
        await(R.id.ketixianjine, "860.00");
        withdraw("60", "支付宝");
        awaitTop(ClassFreeDelegate.class);
        awaitToast("提现申请已提交");
    }

    @Test
    public void transactionsListShowsAWithdrawal() {
        open("13800000001", "我的钱包", "交易明细");
        awaitRows(5);
        app.back();
        app.tapId(R.id.img_withdraw);
        withdraw("12.34", "支付宝");
        awaitTop(MyWalletDelegate.class);
        app.tap("交易明细");
        // The withdrawal raises the count from 5 to 6. The newest row is first and shows the
        // method and the negative amount.
        awaitRows(6);
        assertTrue(rows().get(0), rows().get(0).matches("提现-支付宝 \\d{4}-.* -12\\.34"));
    }

    @Test
    public void payoutAccountsLoadAndSave() {
        open("13800000001", "我的钱包", "账户管理");
        await(R.id.zhifubaozhanghu, "zhangming@example.com");
        assertEquals("张明", text(R.id.cardname));
        app.type(R.id.weixingzhanghu, "wx_zhangming");
        app.type(R.id.yilianzhuan, "6222000011112222");
        app.tap("保存");
        awaitToast("保存成功");
        // Going back and reopening reloads the accounts, so the checks below read what was saved,
        // not what was typed. The untouched Alipay field keeps its value.
        app.back();
        app.tap("账户管理");
        await(R.id.weixingzhanghu, "wx_zhangming");
        assertEquals("6222000011112222", text(R.id.yilianzhuan));
        assertEquals("zhangming@example.com", text(R.id.zhifubaozhanghu));
        // The saved WeChat account now takes a withdrawal.
        app.back();
        app.tapId(R.id.img_withdraw);
        withdraw("1", "微信");
        awaitTop(MyWalletDelegate.class);
        awaitToast("提现申请已提交");
    }

    @Test
    public void shareRevenueShowsEightFiguresAndReloadsAfterAWithdrawal() {
        open("13800000001", "我的钱包", "共享收益明细");
        await(R.id.daitixian, "￥120.00");
        final int[] ids = {R.id.zhijiegongxiang, R.id.Gongxiangshouyi, R.id.gongxiangkeshi, R.id.gongxiangzongshouyi,
                R.id.jinrigongxiangkeshi, R.id.jinriGongxiangshouyi, R.id.daitixian, R.id.yitixian};
        // figures lines up with ids index by index. Some figures carry ￥ and some do not, as each
        // view shows them.
        final String[] figures = {"4", "120.00", "12", "￥150.00", "1", "10.00", "￥120.00", "30.00"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(figures[i], text(ids[i]));
        }
        app.tap("申请提现");
        awaitTop(withdrawDelegate.class);
        withdraw("20", "支付宝");
        awaitTop(SharedrevenueDelegatend.class);
        // The pending amount drops from 120.00 − 20 = 100.00, and the withdrawn amount rises from
        // 30.00 + 20 = 50.00.
        await(R.id.daitixian, "￥100.00");
        assertEquals("50.00", text(R.id.yitixian));
    }

    @Test
    public void welfareRowsOpenTheirPages() {
        open("13800000001", "我的钱包", "我的福利");
        awaitRows(3);
        // Only the first two of the three rows are opened. Row i loads welfare/(i+1).html, so i =
        // 0 expects 1.html.
        for (int i = 0; i < 2; i++) {
            // Lays the list out so getChildAt(i) has a view to click.
            rows();
            list(app.root()).getChildAt(i).performClick();
            awaitTop(UserAgreementDelegate.class);
            // A final copy is needed because the lambda cannot capture the changing i.
            final int row = i + 1;
            assertTrue(AppDriver.idleUntil(() -> app.leaf() instanceof WebDelegateImpl
                    && String.valueOf(shadowOf(((WebDelegateImpl) app.leaf()).getWebView()).getLastLoadedUrl())
                    .endsWith("/web/welfare/" + row + ".html"), 5000));
            app.back();
            awaitTop(MyWelfareDelegate.class);
            // Waiting for the three rows after back relays the list out before the next
            // getChildAt.
            awaitRows(3);
        }
    }

    @Test
    public void inviteSharesReportToShareturnAndTheShareListShowsTheInvitees() {
        open("13800000001", "我的分享");
        awaitTop(MySharedDelegate.class);
        for (String platform : new String[]{"微信", "QQ"}) {
            // Resetting means a toast left from the previous platform cannot satisfy the wait for
            // 分享成功.
            ShadowToast.reset();
            app.tap("立即分享");
            tapIn(shown("微信朋友圈"), platform);
            awaitToast("分享成功");
        }
        app.tap("分享记录");
        awaitTop(SharedListDelegate.class);
        awaitRows(4);
        for (String row : rows()) {
            assertTrue(row, row.matches("\\S+ \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d 邀请成功"));
        }
    }

    @Test
    public void aStaleTokenShowsTheServerMessageOrLeadsToSignIn() {
        open("13800000001");
        // The stored token is replaced after sign-in, so the next request carries it. The first
        // refusal only toasts, and a later one, from 账户管理, leads to SignUpDelegate.
        LeftPreference.addCustomAppProfile("token", "stale");
        app.tap("我的钱包");
        awaitToast("登录已失效，请重新登录");
        app.tap("账户管理");
        awaitTop(SignUpDelegate.class);
    }
}
