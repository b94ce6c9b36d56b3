/*
 * Loads the teacher's purse amount, lets the user pick one of three payment options, and starts a
 * payment for that amount. onBindView registers with WXObserverManager and posts the purse
 * request, whose callback fills money, absmoney and the fajing label. CheckBox clicks set
 * zhifufangshi, which the lijitixian button reads together with absmoney. Results arrive through
 * the IAlPayResultListener callbacks or observerUpData, and success on either replaces this screen
 * with BottomDelegate(0).
 */
package com.mivotec.left.left_app.left_app;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.R;
import com.mivotec.left.left_app.left_app.mian.index.BottomDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.completecoures.TextDialog;
import com.mivotec.left.left_app.left_app.pay.FastPay;
import com.mivotec.left.left_app.left_app.pay.IAlPayResultListener;
import com.mivotec.left.left_app.left_app.pay.wechat.WXObserverListener;
import com.mivotec.left.left_app.left_app.pay.wechat.WXObserverManager;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.util.LeftPreference;

import java.util.HashMap;
import java.util.Map;

public class PayAFineDelegate extends LeftDelegate implements IAlPayResultListener , WXObserverListener {
    @BindView(R.id.fajing)
    TextView fajing;
    /**
     * Dispatches on the code from selectorSelectAccount: "2" calls alPay, "1" calls weChatPay, "3"
     * shows a one-button notice dialog, and "" (nothing picked yet) does nothing. The amount is
     * absmoney, which is still 0.0 if the purse request has not succeeded.
     */
    @OnClick(R.id.lijitixian)
    void Frstpay(){
        FastPay fastPay = new FastPay(this);
        if (zhifufangshi.equals("2")){
            fastPay.alPay(String.valueOf(absmoney));
            // Only the alPay branch registers this delegate as the result listener.
            fastPay.setPayResultListener(this);
        }else if (zhifufangshi.equals("1")){
            fastPay.weChatPay(String.valueOf(absmoney));
        }else if (zhifufangshi.equals("3")){
            final TextDialog textDialog = new TextDialog(getContext());
            textDialog.setTitle("温馨提示");
            textDialog.setMessage("我们正在加紧开通银联支付，给您造成不便敬请谅解\n可以尝试使用微信支付或者支付宝");
            textDialog.setYesOnclickListener("知道了", new TextDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    textDialog.dismiss();
                }
            });
            textDialog.show();
        }

    }

    @BindView(R.id.zhifubao)
    CheckBox zhifubao;
    @BindView(R.id.yinglian)
    CheckBox yinglian;
    @BindView(R.id.weixng)
    CheckBox wexing;
    /**
     * Current payment code, "" until a CheckBox is clicked; only the three click handlers below
     * change it.
     */
    String zhifufangshi = "";
    @OnClick(R.id.zhifubao)
    void setZhifubao(){
        zhifubao.setChecked(true);
        wexing.setChecked(false);
        yinglian.setChecked(false);
        zhifufangshi = selectorSelectAccount();

    }
    @OnClick(R.id.weixng)
    void setWexing(){
        wexing.setChecked(true);
        zhifubao.setChecked(false);
        yinglian.setChecked(false);
        zhifufangshi = selectorSelectAccount();
    }

    @OnClick(R.id.yinglian)
    void setYinglian(){
        yinglian.setChecked(true);
        wexing.setChecked(false);
        zhifubao.setChecked(false);
        zhifufangshi = selectorSelectAccount();
    }



    /**
     * Tests wexing, zhifubao and yinglian in that order, returning "1", "2", "3", or "" when none
     * is checked.
     */
    private String selectorSelectAccount() {
        String s = "";
        if (wexing.isChecked()) {
            s = "1";
        } else if (zhifubao.isChecked()) {
            s = "2";
        } else if (yinglian.isChecked()) {
            s ="3";
        }
        return s;
    }

    /**
     * Raw amount string from the server; absmoney is its absolute value, so "-25.5" is shown and
     * paid as 25.5.
     */
    private String money;
    private double absmoney;

    @Override
    public Object setLayout() {
        return R.layout.activity_punishment;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Registration lets observerUpData receive payment results.
        WXObserverManager.getInstance().add(this);
        intitData();
    }

    /**
     * Posts teacherid (as userid) and token from LeftPreference to the purse endpoint with a
     * loader. Code "1000" fills money, absmoney and the label; "1004" toasts the server msg; any
     * other code leaves the label unchanged.
     */
    private void intitData() {
        String token = LeftPreference.getCustomAppProfile("token");
        String id = LeftPreference.getCustomAppProfile("teacherid");
        Map<String,Object> params = new HashMap<>();
        params.put("userid", id);
        params.put("token", token);
        RestClient.builder()
                .loader(getContext())
                .url("/home/teacher/teacher_purse")
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("MyWalletDelegate",responnse);
                        JSONObject object = JSON.parseObject(responnse);
                        if (object.getString("code").equals("1000")){
                            JSONObject result = object.getJSONObject("result");
                            money = result.getString("money");
                            absmoney = Math.abs(Double.parseDouble(money));
                            fajing.setText("￥" + absmoney + "元");
                                    } else if (object.getString("code").equals("1004")){
                            Toast.makeText(_mActivity,object.getString("msg"),Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .buid().post();
    }


    @Override
    public void onPaySuccess() {
        Toast.makeText(_mActivity,"支付成功",Toast.LENGTH_SHORT).show();
        // startWithPop removes this screen, so back does not return to the paid screen.
        startWithPop(new BottomDelegate(0));
    }

    @Override
    public void onPaying() {
        Toast.makeText(_mActivity,"支付中",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayFail() {
        Toast.makeText(_mActivity,"支付失败",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayCancel() {
        Toast.makeText(_mActivity,"支付取消",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPayConnectError() {
        Toast.makeText(_mActivity,"链接失败",Toast.LENGTH_SHORT).show();
    }
    @Override
    public void observerUpData(String content) {
        if (content.equals("0")){
            startWithPop(new BottomDelegate(0));
        }else if (content.equals("-1")){

        }else if (content.equals("-2")){

        }
    }
}
