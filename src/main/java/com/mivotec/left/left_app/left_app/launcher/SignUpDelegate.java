/*
 * Signs a teacher in with a phone number and an SMS code. The send-code button checks the number
 * against PHONE_PATTERN, starts a 60-second resend countdown and requests a code from the server.
 * The sign-in button posts the phone number, the code and any stored registration id to the login
 * endpoint. On code 1000 the profile fields go into LeftPreference, BottomDelegate is opened, a
 * RongIM token is requested for the stored long teacher id, and the account is marked signed in.
 * RongIM.init runs in onBindView, before either button can be pressed.
 */
package com.mivotec.left.left_app.left_app.launcher;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.left_app.Teachingdocumentation.UserAgreementDelegate;
import com.mivotec.left.left_app.left_app.mian.index.BottomDelegate;
import com.mivotec.left.zapp.app.AccountManager;
import com.mivotec.left.zapp.app.Left;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class SignUpDelegate extends LeftDelegate {

    private boolean ispass;
    private String mcode;
    private String mPhone;
    /**
     * 8 to 16 ASCII letters or digits. The lookaheads reject input made only of digits or only of
     * letters: "abc12345" matches, while "12345678" and "abcdefgh" do not.
     */
    public static final String PASSWORD_PATTERN="^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9]{8,16}";
    /**
     * Eleven digits in total: a three-digit prefix from the listed ranges (such as 130–139,
     * 150–153, 155–159, 166 or 198), then eight digits.
     */
    public static final String PHONE_PATTERN = "^((13[0-9])|(14[5,7])|(15[0-3,5-9])|(17[0,3,5-8])|(18[0-9])|166|198|199|(147))\\d{8}$";
    /**
     * The same view is both the send button and the countdown label.
     */
    @BindView(R.id.tv_accept_setting)
    TextView sendCode;
    TextView send_code;
    /**
     * Kept so that onDestroy can cancel a countdown still running.
     */
    private CountDownTimer mtTimer;
    @BindView(R.id.tv_score)
    TextInputEditText phoneNumber;
    @BindView(R.id.tv_my_wallet)
    TextInputEditText code;
    @BindView(R.id.tv_ranking_score)
    Button singinBtn;
    @OnClick(R.id.tv_ranking_score)
    void setSinginBtn(){

        // Both values are read at click time and sent exactly as typed.
        mPhone = phoneNumber.getText().toString();

        mcode = code.getText().toString();


        String rid = LeftPreference.getCustomAppProfile("EXTRA_REGISTRATION_ID");
            Map<String,Object> params=new HashMap<>();
        params.put("phone",mPhone);
        params.put("sms",mcode);
        // The registration id is sent only when the stored value is non-empty.
        if (!rid.equals("")){
        params.put("rid",rid);
        }

        RestClient
                .builder()
                .url("/home/login/teacherlogin")
            .loader(getContext())
               .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {

                       // Code "1000" signs in; "1002", "1001" and "1004" toast the server's msg,
                       // any other code a fixed text. Only "1000" saves the raw response under
                       // "userbean".
                       JSONObject object = JSONObject.parseObject(responnse);
                       // Inside this callback, this local String hides the code input field.
                       String code = object.getString("code");
                           // A response without "result" throws when its fields are read.
                           JSONObject result = object.getJSONObject("result");
                           //token
                          String token = result.getString("token");
                            //teacherid
                           String teacherid = result.getString("id");
                           //msg
                           String msg = result.getString("msg");
                          //cityid
                           String cityid = result.getString("cityid");
                           //longteacherid
                           String longTeacherid = result.getString("teacherid");
                           //credit
                           String credit = result.getString("credit");
                           //nick
                           String nick = result.getString("nick");
                           //phone
                           String phone = result.getString("phone");
                           //head
                           String head = result.getString("head");
                           //cardname
                           String cardname = result.getString("cardname");
                           //senioritystatu
                           String senioritystatu = result.getString("senioritystatu");
                           //sex
                           String sex = result.getString("sex");

                           // Only this branch stores the profile and opens the next screen; the
                           // other branches only show a toast.
                           if (code.equals("1000")){
                               LeftPreference.addCustomAppProfile("userbean",responnse);
                               // initRongyun reads teacherid, nick and longteacherid back from
                               // these keys, so they must be stored before it runs.
                               LeftPreference.addCustomAppProfile("cardname",cardname);
                               LeftPreference.addCustomAppProfile("senioritystatu",senioritystatu);
                               LeftPreference.addCustomAppProfile("phone",phone);
                               LeftPreference.addCustomAppProfile("credit",credit);
                               LeftPreference.addCustomAppProfile("nick",nick);
                               LeftPreference.addCustomAppProfile("longteacherid",longTeacherid);
                               LeftPreference.addCustomAppProfile("token",token);
                               LeftPreference.addCustomAppProfile("teacherid",teacherid);
                               LeftPreference.addCustomAppProfile("cityid",cityid);
                               LeftPreference.addCustomAppProfile("head",head);
                               // The head image is stored under two keys.
                               LeftPreference.addCustomAppProfile("uni_head",head);

                               // The next screen opens before the RongIM token request is issued,
                               // and the sign state is set after that request is issued.
                               start(new BottomDelegate(0));

                               initRongyun();


                               AccountManager.setSignState(true);


                           }else if (code.equals("1002")){
                               Toast.makeText(getContext(),object.getString("msg"),Toast.LENGTH_SHORT).show();
                           }else if (code.equals("1001")){
                               Toast.makeText(getContext(),object.getString("msg"),Toast.LENGTH_SHORT).show();
                           }else if (code.equals("1004")){
                               Toast.makeText(getContext(),object.getString("msg"),Toast.LENGTH_SHORT).show();

                           }else {
                               Toast.makeText(getContext(),"验证码失效或错误",Toast.LENGTH_SHORT).show();
                           }





                    }
                }).buid().post();

    }

    /**
     * Reads the profile stored at login back from LeftPreference. It sends longteacherid as userid
     * and nick as username to fetch a RongIM token, then connects when a non-empty token returns.
     */
    private void initRongyun() {
        String teacherid =          LeftPreference.getCustomAppProfile("teacherid");

        String nick = LeftPreference.getCustomAppProfile("nick");

        String head = LeftPreference.getCustomAppProfile("head");

        String longTeacherid = LeftPreference.getCustomAppProfile("longteacherid");


        // A null or empty nick is replaced by a fixed default name, so the request never carries a
        // blank username.
        if (nick==null||nick.equals("")){

            nick = "默认昵称";
        }


        RestClient
                .builder()
                .url("/home/mes/rongcloud")
                .params("userid",longTeacherid)
                .params("username",nick)

                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {


                      JSONObject object=   JSON.parseObject(responnse);


                      String code = object.getString("code");


                    // Code 1000 carries the token in result; 1001 shows the server's msg; any
                    // other code does nothing.
                    if (code.equals("1000")){
                        JSONObject result = object.getJSONObject("result");

                        String token = result.getString("token");
                        if (!token.equals("")){

                            connect(token);
                        }

                    }else if (code.equals("1001")){
                        Toast.makeText(getContext(),object.getString("msg"),Toast.LENGTH_SHORT).show();
                    }



                    }
                }).buid().post();


    }


    /**
     * Connects only when the current process name equals the package name, which holds in the
     * app's main process. Other processes of the same app never open a connection.
     */
    private void connect(String token) {

        if (getActivity().getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(Left.getApplicationContext()))) {

            /**
             * IMKit SDK调用第二步,建立与服务器的连接
             */
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                /**
                 * Token 错误。可以从下面两点检查 1.  Token 是否过期，如果过期您需要向 App Server 重新请求一个新的 Token
                 *                  2.  token 对应的 appKey 和项目使用的 appKey 是否一致
                 */
                @Override
                public void onTokenIncorrect() {
                    Log.e("tag","--onTokenIncorrect");
                }

                /*
                 * 连接融云成功
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.e("tag","--onSuccess"+userid);
                    // Turns on attaching user info to messages, but only after a successful
                    // connection and when the RongIM instance exists.
                    if (RongIM.getInstance() != null)
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                }

                /**
                 * 连接融云失败
                 * @param errorCode 融云 错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("tag","--onError"+errorCode);
                }
            });
        }

    }

    @OnClick(R.id.tv_rotocol)
    void rotocol(){
        // Opens the user agreement screen with a fixed title and web address.
        start(UserAgreementDelegate.newInstance("用户协议","http://www.agreement-host.example/API_DOC/help/agreement.html"));
    }

    //短信验证
    @OnClick(R.id.tv_accept_setting)
    void sendeCode(){
    //1.获取到手机号
        mPhone = phoneNumber.getText().toString();

        // Pattern.matches needs the whole input to match, so surrounding spaces or extra digits
        // fail.
        boolean isPhone =Pattern.matches(PHONE_PATTERN,mPhone);

     if (isPhone==true){
         // A valid number clears any earlier error on the field.
         phoneNumber.setError(null);

         //如果符合再去发送短信验证
         mtTimer = new CountDownTimer(60000, 1000) {
             public void onTick(long millisUntilFinished) {
                 sendCode.setHint("请输入验证码");
                 sendCode.setTextColor(Color.parseColor("#777777"));
                 sendCode.setText(millisUntilFinished / 1000 + " s");
                 // The button stays unclickable until onFinish, so at most one request is sent per
                 // 60 seconds.
                 sendCode.setClickable(false);
             }

             public void onFinish() {

                 sendCode.setText("重新发送");
                 sendCode.setClickable(true);
             }
         }.start();


         RestClient
                 .builder()
                 .url("/home/login/sendsms")
                 .params("phone", mPhone)
                 .success(new ISuccess() {
                     @Override
                     public void onSuccess(String responnse) {

                         JSONObject obj = JSONObject.parseObject(responnse);
                         JSONObject result = obj.getJSONObject("result");

                         result.getString("sms");
                         // The status is taken from msg, not code. "1001" shows a failure toast
                         // and clears ispass, "1000" shows a success toast, and any other value is
                         // only logged.
                         String res_status = obj.getString("msg");

                         Log.e("TAG",res_status);
                         if (res_status.equals("1001")){
                             Toast.makeText(getContext(),"发送失败，请重试",Toast.LENGTH_SHORT).show();
                                  ispass=false;
                         }else  if (res_status.equals("1000")) {

                             Toast.makeText(getContext(),"发送成功",Toast.LENGTH_SHORT).show();

                         }


                     }
                 }).buid().post();

     }else {
         // An invalid number shows this error and neither starts the countdown nor sends a
         // request.
         phoneNumber.setError("手机号码格式不正确");
     }


    }


    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows it.
     */
    private long TOUCH_TIME = 0;
    /**
     * Two presses closer together than this many milliseconds close the activity.
     */
    private static final long WAIT_TIME = 2000L;
    private ISignListenter mISignListener=null;
    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_signup;
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        // Initialises RongIM each time the view is bound, before connect can be reached through
        // login.
        RongIM.init(getActivity().getApplication());

        // ADJUST_PAN moves the window so the focused input stays above the keyboard, instead of
        // resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }





    @Override
    public boolean onBackPressedSupport() {
        // Trace: a press at 10000 ms shows the toast and stores 10000. A press at 11500 gives 1500
        // < 2000 and finishes the activity. A press at 12500 instead gives 2500, so the toast
        // shows again and the time resets.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            Toast.makeText(_mActivity,
                    "双击退出" + Left.getApplicationContext()
                            .getString(com.mivotec.left.R.string.app_name), Toast.LENGTH_SHORT).show();
        }
        // Always reports the press as handled, so the default back behaviour never runs.
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The code's countdown ends with the screen.
        if (mtTimer != null) {
            mtTimer.cancel();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept only when the host activity implements ISignListenter; otherwise the field stays
        // null.
        if (activity instanceof ISignListenter) {
            mISignListener = (ISignListenter) activity;
        }
    }
}
