/*
 * Launch screen that hosts LauncherDelegate as its root and decides where the user goes next.
 * onCreate sets up the window and registers the activity as the messaging SDK's receive listener.
 * On API 23 and above it then runs the update check and initView once four permissions are
 * granted. initView uses stored profile values to fetch a messaging token, and connect opens the
 * messaging session with it. When the launcher reports its outcome through onLauncherFinish, a
 * signed-in user goes through getCurrentAmount, whose wallet reply picks the next screen; anyone
 * else goes to sign-up.
 */
package com.galvania.mivotec.freetrymyleftframe;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bugtags.library.Bugtags;
import com.mivotec.left.left_app.left_app.PayAFineDelegate;
import com.mivotec.left.left_app.left_app.launcher.ISignListenter;
import com.mivotec.left.left_app.left_app.launcher.LauncherDelegate;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.left_app.left_app.mian.index.BottomDelegate;
import com.mivotec.left.zapp.activitys.ProxyActivity;
import com.mivotec.left.zapp.app.Left;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.IError;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.launcher.ILauncherListener;
import com.mivotec.left.zapp.ui.launcher.OnLauncherFinshTag;
import com.mivotec.left.zapp.util.LeftPreference;
import com.mivotec.left.zapp.util.VersionUpdate;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.HashMap;
import java.util.Map;

import permissions.dispatcher.PermissionUtils;
import qiu.niorgai.StatusBarCompat;

public class LanucherActivity extends ProxyActivity implements ISignListenter, ILauncherListener, RongIMClient.OnReceiveMessageListener {
    /**
     * Address passed to VersionUpdate for the update check in onCreate or after the permissions
     * are granted.
     */
    String mUpdateUrl = "http://www.edu-app.example/home/basic/system";
    /**
     * Profile values filled in by initView from LeftPreference; they stay empty strings until
     * initView runs.
     */
    private String nick="";
    private String userid="";
    private String head ="";
    private String longTeacherid="";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the window pan instead of resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        final  ActionBar actionBar=getSupportActionBar();
       if (actionBar!=null){
           actionBar.hide();
       }
        Left.getConfigurator()
                .withActivity(this);
        StatusBarCompat.translucentStatusBar(this, true);
        // Registers this activity so that onReceived below is called for incoming messages.
        RongIM.setOnReceiveMessageListener(this);

        // On API 23 and above, the update check and initView run here if all four permissions are
        // already granted. Otherwise they are requested with request code 1, and both run in
        // onRequestPermissionsResult once all four are granted. Below API 23 this whole block is
        // skipped, so neither runs from here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //  新需要动态获取权限的东西
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                VersionUpdate versionUpdate = new VersionUpdate();
                versionUpdate.inintVersionUpdate(this,mUpdateUrl);
                initView();

            } else {
                // Request code 1 must match the check in onRequestPermissionsResult, or the update
                // check and initView never run after the user answers.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            }
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // verifyPermissions is true only when every result is granted, so one denial leaves the
        // launcher as it is, with no update check and no token request.
        if (requestCode == 1 && PermissionUtils.verifyPermissions(grantResults)) {
            VersionUpdate versionUpdate = new VersionUpdate();
            versionUpdate.inintVersionUpdate(this,mUpdateUrl);
            initView();
        }
    }

    private void initView() {
        // Reads the stored profile values that were saved under these keys.
        userid= LeftPreference.getCustomAppProfile("teacherid");
        nick=LeftPreference.getCustomAppProfile("nick");
        head = LeftPreference.getCustomAppProfile("head");
       longTeacherid=LeftPreference.getCustomAppProfile("longteacherid");
       // Only nick is checked for null; a missing or empty nick is replaced by the app's display
       // name before it is sent as username.
       if (nick==null||nick.equals("")){
           nick="示例应用";
       }
       // The token request is made only when a longteacherid is stored, so a profile without one
       // never connects to messaging.
       if (!longTeacherid.equals("")){
           RestClient.builder()
                   .url("/home/mes/rongcloud").params("userid",longTeacherid)
                   .params("username",nick)
                   .success(new ISuccess() {
                       @Override
                       public void onSuccess(String responnse) {
                          com.alibaba.fastjson.JSONObject object= JSON.parseObject(responnse);

                           // Code "1000" carries result.token. Code "1001" shows the server's msg.
                           // Any other code is ignored, and no failure or error callback is
                           // attached to this request.
                           if (object.getString("code").equals("1000")){

                               String  token=object.getJSONObject("result").getString("token");
                               // An empty token skips connect, so no messaging session is opened.
                               if (!token.equals("")){
                                   connect(token);

                               }
                           }
                           else if (object.getString("code").equals("1001")){
                               Toast.makeText(LanucherActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                           }
                       }
                   }).buid().post();
       }

    }

    private void connect(String token) {
        // Connects only when the current process name equals the package name, that is, only from
        // the app's main process.
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplicationContext()))) {

            /**
             * IMKit SDK调用第二步,建立与服务器的连接
             */

            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * Token 错误
                 */
                @Override
                public void onTokenIncorrect() {
                     // A rejected token is only logged; there is no retry or new token request.
                     Log.e("tag","--onTokenIncorrect");
                }

                /**

                 * 连接融云成功

                 * @param userid userid
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.e("tag", "--onSuccess" + userid);
                    if (RongIM.getInstance() != null)

                    //如果想用自己应用的用户信息，就必须使用RongIM.getInstance().setMessageAttachedUserInfo(true);，
                        // 这样在发消息的时候，我们会在消息上附带上用户的信息，接受消息的人就会通过这个信息获取到发送人的用户信息。
                        RongIM.getInstance().setMessageAttachedUserInfo(true);
                }
                @Override

                public void onError(RongIMClient.ErrorCode errorCode) {
                    // Connection errors are only logged, leaving the app without a messaging
                    // session.
                    Log.e("tag", "--onError" + errorCode);

                }

            });
        }
    }

    @Override
    public LeftDelegate setRootDelegate() {
        // The launcher screen is the root delegate this activity hosts.
        return new LauncherDelegate();
    }


    @Override
    public void onSignInSuccess() {
        // Sign-in and sign-up success only show a toast; neither moves to another screen here.
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onSignUpSuccess() {
        Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
    }
    @Override
    protected void onPause() {
        // Each SDK hook here mirrors one in onResume, so the two methods must stay paired.
        super.onPause();
        //JPush
        JPushInterface.onPause(this);
        //BugTags
        Bugtags.onPause(this);
        //Umeng
        MobclickAgent.onPause(this);
    }


    //BugTags
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Bugtags sees every touch before normal dispatch, and its result is ignored, so touch
        // handling stays as it would be without it.
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //JPush
        JPushInterface.onResume(this);
        //Bugtags
        Bugtags.onResume(this);
        //Umeng
        MobclickAgent.onResume(this);

    }

    @Override
    public void onLauncherFinish(OnLauncherFinshTag tag) {
        // SIGNED defers the choice of screen to the wallet check in getCurrentAmount. NOT_SIGNED
        // replaces the launcher with sign-up through startWithPop. Any other tag does nothing.
        if (tag == OnLauncherFinshTag.SIGNED) {
            //已经登录
            getCurrentAmount();

        } else if (tag == OnLauncherFinshTag.NOT_SIGNED) {
            //未登录
            getSupportDelegate().startWithPop(new SignUpDelegate());
        }
    }

    @Override
    public boolean onReceived(Message message, int leftCount) {
        // Only logs the conversation type; types not listed are not logged.
        switch (message.getConversationType()) {
            case PRIVATE: //单聊
                Log.d("MyReceiveMessage", "--单聊");
                break;
            case GROUP://群组
                Log.d("MyReceiveMessage", "--群组");
                break;
            case DISCUSSION://讨论组
                Log.d("MyReceiveMessage", "--讨论组");
                break;
            case CHATROOM://聊天室
                Log.d("MyReceiveMessage", "--聊天室");
                break;
            case CUSTOMER_SERVICE://客服
                Log.d("MyReceiveMessage", "--客服");
                break;
            case SYSTEM://系统会话
                Log.d("MyReceiveMessage", "--系统会话");
                break;
        }
        // Returns false for every message, whatever its type.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the Umeng share API so its share flows receive their
        // results.
        UMShareAPI.get(this).onActivityResult(requestCode,resultCode,data);
    }

    public  void  getCurrentAmount() {
        // Reads the stored login token and teacher id, which are sent as token and userid.
        final String token = LeftPreference.getCustomAppProfile("token");
        final String id = LeftPreference.getCustomAppProfile("teacherid");

        Map<String ,Object> params=new HashMap<>();
        params.put("userid",id);
        params.put("token",token);
        RestClient.builder()
                .url("/home/teacher/teacher_purse")
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("MyWalletDelegate",responnse);
                        JSONObject object = JSON.parseObject(responnse);
                        if (object.getString("code").equals("1000")) {


                            // lessonmoney is parsed as a double. For example, "-5.00" gives -5.0,
                            // which is below 0, so the fine-payment screen opens. "0" or "12.5"
                            // opens BottomDelegate(0). Both replace the launcher through
                            // startWithPop.
                            if (Double.parseDouble(object.getJSONObject("result").getString("lessonmoney"))<0){
                                getSupportDelegate().startWithPop(new PayAFineDelegate());
                            }else {
                                getSupportDelegate().startWithPop(new BottomDelegate(0));
                            }
                        } else if (object.getString("code").equals("1004")) {
                            // Code "1004" sends the user back to sign-up and shows the server's
                            // msg. Other codes leave the launcher on screen.
                            getSupportDelegate().startWithPop(new SignUpDelegate());
                            Toast.makeText(LanucherActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Toast.makeText(LanucherActivity.this, "链接失败", Toast.LENGTH_SHORT).show();
                        // A failed request also falls back to sign-up, so a signed-in user has to
                        // sign in again.
                        getSupportDelegate().startWithPop(new SignUpDelegate());
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Shows the code joined directly to the message, so 500 and "Server" show
                        // "500Server". There is no navigation, so the launcher stays on screen.
                        Toast.makeText(LanucherActivity.this, code+msg, Toast.LENGTH_SHORT).show();
                    }
                })
                .buid()
                .post();
    }
}
