/*
 * Wallet screen. inintData posts userid and token to /home/teacher/teacher_purse and, on code
 * 1000, shows the balance, the lesson fee and the shared earnings. The click handlers open
 * sub-screens. inintData runs in onBindView and again on every onSupportVisible, so the amounts
 * refresh when the user comes back from a sub-screen. The two withdraw handlers pass amounts
 * cached from the last successful response, and these stay null until that response arrives.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.mywallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.R;
import com.mivotec.left.left_app.left_app.mian.index.my.MyWelfareDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.mywallet.classfree.ClassFreeDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.mywallet.transactiondetails.TransactionDetailsDelegate;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.util.LeftPreference;

import java.util.HashMap;
import java.util.Map;

public class MyWalletDelegate extends LeftDelegate {

    @BindView(R.id.tv_Balance)
    TextView tv_balance;
    @BindView(R.id.Keshifei)
    TextView keshifei;
    @BindView(R.id.Gongxiangshouyi)
    TextView gonXiangShouYi;

    /**
     * These fields are written only inside the code-1000 branch. mKeshifei and lessonmoney hold
     * the same lesson-fee value.
     */
    private String sharemoney;
    private String lessonmoney;
    private String mKeshifei;

    @OnClick(R.id.img_back)
    void back() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.img_withdraw)
    void withdraw() {
        // Pairs the type string "4" with the lesson-fee amount. shared() pairs "5" with the share
        // amount.
        start(withdrawDelegate.newInstance("4", mKeshifei));
    }

    @OnClick(R.id.tv_class_free)
    void classFree() {
        start(new ClassFreeDelegate());
    }

    @OnClick(R.id.transaction_details)
    void transaction() {
        start(new TransactionDetailsDelegate());
    }

    @OnClick(R.id.tv_account_management)
    void accountManagement() {
        start(new AccountManagerMentDelegate());
    }

    @OnClick(R.id.tv_my_income)
    void shrardList() {
        start(new SharedrevenueDelegatend());
    }

    @OnClick(R.id.tv_welfare)
    void welfare() {
        start(new MyWelfareDelegate());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // This reload picks up balance changes made on screens opened from here, such as a
        // withdrawal.
        inintData();
    }

    @OnClick(R.id.shared_tixian)
    void shared() {
        start(withdrawDelegate.newInstance("5", sharemoney));
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_my_wallet;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        inintData();
    }

    private void inintData() {
        // Credentials are read again on every call, so they reflect whatever LeftPreference holds
        // at that moment.
        final String token = LeftPreference.getCustomAppProfile("token");
        final String id = LeftPreference.getCustomAppProfile("teacherid");

        final Map<String, Object> params = new HashMap<>();
        params.put("userid", id);
        params.put("token", token);

        RestClient
                .builder()
                .loader(getContext())
                .url("/home/teacher/teacher_purse")
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("MyWalletDelegate", responnse);
                        final JSONObject object = JSON.parseObject(responnse);
                        // Only 1000 updates the cache and the views. On 1004 the server message is
                        // toasted, and any other code leaves everything unchanged.
                        if (object.getString("code").equals("1000")) {
                            final JSONObject result = object.getJSONObject("result");
                            lessonmoney = result.getString("lessonmoney");
                            sharemoney = result.getString("sharemoney");
                            final String money = result.getString("money");
                            gonXiangShouYi.setText(sharemoney);
                            keshifei.setText(lessonmoney);
                            // Read again from result. This gives the same value as lessonmoney,
                            // which withdraw() then passes on.
                            mKeshifei = result.getString("lessonmoney");
                            tv_balance.setText(money);
                        } else if (object.getString("code").equals("1004")) {
                            Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .buid().post();
    }

}
