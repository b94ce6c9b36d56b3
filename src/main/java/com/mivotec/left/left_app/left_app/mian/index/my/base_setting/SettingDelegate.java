/*
 * Settings screen for the signed-in teacher. Most rows open another screen through start(). The
 * certification row first asks the server for the teacher's basic info and picks the next screen
 * from the reply's code. Logout clears the stored profile and replaces this screen with sign-up,
 * and cache clearing asks for confirmation before wiping the cache and refreshing the shown size.
 * The cache size is filled when the view is bound, and the version label each time
 * onSupportVisible() fires.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.base_setting;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.left_app.Teachingdocumentation.JiaoYuXueDelegate;
import com.mivotec.left.left_app.left_app.launcher.Certification.CertificationDelegate;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.base_setting.help.help.HelpDelegate;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.dialog.MyLeftHintDiaLog;
import com.mivotec.left.zapp.util.DataCleanManager;
import com.mivotec.left.zapp.util.LeftPreference;
import com.mivotec.left.zapp.util.VersionUpdate;
import com.vector.update_app.utils.AppUpdateUtils;
import com.galvania.free.jiaoyuxue.R;

public class SettingDelegate extends LeftDelegate {

   /**
    * Shows the cache size.
    */
   @BindView(R.id.tijiao)TextView cacheSize;
   /**
    * Shows the installed version name, which onSupportVisible() sets.
    */
   @BindView(com.mivotec.left.left_app.R.id.select_distance)TextView currentVersion;

    @OnClick(R.id.tv_my_datum)
    void jiaoyuxue(){
        start(new JiaoYuXueDelegate());
    }
    //更新app
    String mUpdateUrl="https://www.update.example/home/basic/system";
    @OnClick(R.id.tv_update_app)
    void update(){
        // A new VersionUpdate is made on each tap and given the activity and the update address
        // held in mUpdateUrl.
        VersionUpdate versionUpdate=new VersionUpdate();
        versionUpdate.inintVersionUpdate(getActivity(),mUpdateUrl);
    }

    //返回
    @OnClick(R.id.img_back)
    void back(){
        getActivity().onBackPressed();
    }
    //认证
    @OnClick(R.id.goto_cretificate)
    void certiflcation(){
        final String token=LeftPreference.getCustomAppProfile("token");
        final String teacherid=LeftPreference.getCustomAppProfile("teacherid");
        // Uses the token and teacher id saved in the stored profile, the same values exitLogin()
        // clears.
        RestClient.builder()
                .url("home/teacher/teacher_baseinfo")
                .params("token",token)
                .params("teacherid",teacherid)

                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("isStatus",responnse);
                        final  JSONObject object=JSON.parseObject(responnse);
                        String  code=object.getString("code");
                        // Codes 1000 and 1001 open the certification screen with a filled-in or
                        // not-filled-in status label. Code 1004 replaces this screen with sign-up,
                        // and any other code does nothing.
                        if (code.equals("1000")){
                            start(CertificationDelegate.newInstance("已填写"));
                        }else if (code.equals("1001")){
                            start(CertificationDelegate.newInstance("未填写"));
                        }else if (code.equals("1004")){
                            startWithPop(new SignUpDelegate());

                        }

                    }
                })
                .buid()
                .post();

    }
    //绑定手机
    @OnClick(R.id.goto_bind_phone)
    void bindPhoneNamber(){
        start(new BindPhoneNumberDelegate());
    }
    //联系客服
    @OnClick(R.id.goto_contact_service)
    void contatService(){
        start(new ContactServicDelegate());
    }
    //帮助中心
    @OnClick(R.id.goto_help)
    void onHelpe(){
        start(new HelpDelegate());
    }
    //    退出登录
    @OnClick(R.id.goto_exit_login)
    void exitLogin(){
        // The profile is cleared before navigating, so the token and teacher id used by this
        // screen's requests are already gone when sign-up shows.
        LeftPreference.clerCusttomAppProfile();
        startWithPop(new SignUpDelegate());

    }
    //    清除缓存
    @OnClick(R.id.goto_clear_cache)
    void  clearCache(){
        // A fresh dialog is made on each tap. Both buttons dismiss it, and only the confirm button
        // clears the cache and then refreshes the size.
        final MyLeftHintDiaLog myLeftHintDiaLog=new MyLeftHintDiaLog(getContext());
        myLeftHintDiaLog.setMessage("确定清除缓存");
        myLeftHintDiaLog.setYesOnclickListener("确定", new MyLeftHintDiaLog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                DataCleanManager.clearAllCache(getContext());
                myLeftHintDiaLog.dismiss();
                // Called after the clear, so the label shows the size measured after clearing
                // instead of the earlier total.
                showCacheSize();
            }
        });
        myLeftHintDiaLog.setNoOnclickListener("取消", new MyLeftHintDiaLog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myLeftHintDiaLog.dismiss();
            }
        });
        myLeftHintDiaLog.show();

    }
    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_my_base_setting;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Fills the cache label once when the view is bound; later updates come only through
        // clearCache().
        showCacheSize();
    }
    private void showCacheSize() {
        // Starts as null, so if reading the size throws, setText(null) leaves the label empty.
        String cacheSizeText = null;
        try {
            cacheSizeText = DataCleanManager.getTotalCacheSize(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
        cacheSize.setText(cacheSizeText);
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        //版本号
        String  version="当前版本"+ AppUpdateUtils.getVersionName(getActivity());
        currentVersion.setText(version);
    }
}
