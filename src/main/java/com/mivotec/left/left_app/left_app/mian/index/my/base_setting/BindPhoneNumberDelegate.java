/*
 * Rebinds the teacher's phone number in two steps. sendeCode() checks the number against a
 * mobile-number pattern, starts a 60-second countdown on the send button and asks the server to
 * text a code. wancheng() then posts the number, the typed code and the stored token and teacher
 * id, and closes the screen when the server accepts. wancheng() reads the phone field afresh into
 * mPhone, so the number it submits is whatever the field holds at that moment, not necessarily the
 * number the code was sent to.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.base_setting;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.util.LeftPreference;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class BindPhoneNumberDelegate extends LeftDelegate {
    @BindView(R.id.phone_number)
    TextInputEditText phoneNumber;
    @BindView(R.id.edit_code)
    TextInputEditText code;
    @BindView(R.id.send_code)
    TextView sendCode;

    private String mPhone;
    private String mcode;

    private boolean ispass;
    /**
     * Holds the most recent countdown; each valid send replaces it with a new timer.
     */
    private CountDownTimer mTimer;
    //返回
    @OnClick(R.id.img_back)
    void back() {
        getActivity().onBackPressed();
    }

    //发送验证码
    @OnClick(R.id.send_code)
    void sendeCode() {
        mPhone = phoneNumber.getText().toString();
        // Accepts exactly 11 digits: a listed three-digit prefix such as 138 or 166 followed by
        // exactly eight digits. Anything else fails, including spaces or a leading country code.
        String regex = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|166|198|199|(147))\\d{8}$";
        if (Pattern.matches(regex, mPhone)) {
            // Clears any earlier format error once the number passes.
            phoneNumber.setError(null);
//            获取验证码
            mTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    sendCode.setHint("请输入验证码");
                    sendCode.setTextColor(Color.parseColor("#777777"));
                    // Shows the remaining whole seconds by integer division; for example, 42500 ms
                    // left shows "42 s".
                    sendCode.setText(millisUntilFinished / 1000 + " s");
                    // Set on every tick, so the button stays unclickable for the whole countdown;
                    // onFinish() is the only place it becomes clickable again.
                    sendCode.setClickable(false);
                }

                @Override
                public void onFinish() {
                    sendCode.setText("重新发送");
                    sendCode.setClickable(true);
                }
            }.start();
            RestClient.builder()
                    .url("/home/login/sendsms")
                    .params("phone", mPhone)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String responnse) {
                            JSONObject obj = JSONObject.parseObject(responnse);
                            String sms = obj.getJSONObject("result").getString("sms");
                            String res_status = obj.getString("msg");
                            Log.e("TAG", res_status);
                            // These comparisons are made against the msg field of the reply; any
                            // other value shows no toast.
                            if (res_status.equals("1001")) {
                                Toast.makeText(getContext(), "发送失败，请重试", Toast.LENGTH_SHORT).show();
                                ispass = false;
                            } else if (res_status.equals("1000")) {
                                Toast.makeText(getContext(), "发送成功", Toast.LENGTH_SHORT).show();
                            }

                        }
                    })
                    .buid()
                    .post();
        } else {
            phoneNumber.setError("手机号码格式不正确");
        }
    }
    //完成
    @OnClick(R.id.wancheng)
    void wancheng(){
        mPhone=phoneNumber.getText().toString();
        mcode=code.getText().toString();
        final String token=LeftPreference.getCustomAppProfile("token");
        final String teacherid=LeftPreference.getCustomAppProfile("teacherid");
        Map<String,Object> params=new HashMap<>();
        params.put("phone",mPhone);
        params.put("code",mcode);
        params.put("token",token);
        params.put("teacherid",teacherid);

        RestClient.builder()
                .url("/home/teacher/updatePhone")
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("BindPhoneNumberDelegate",responnse);
                        // Code 1000 pops this screen and shows the server message; every other
                        // code shows the message and keeps the screen open.
                        JSONObject object= JSON.parseObject(responnse);
                        if (object.getString("code").equals("1000")){
                            pop();
                            Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();

                        }else {
                            Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .buid()
                .post();
    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_my_setting_bindphone;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
    }
}
