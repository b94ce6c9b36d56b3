/*
 * Shows and saves a teacher's teaching-location settings: three on/off switches, a range and an
 * address. onBindView and onSupportVisible both load the stored teacher id and token and then call
 * initData. initData fetches /home/login/teacherinfo and copies teachertohome, studenttohome,
 * otheraddr, range and addr into the views and into maddr. save reads the switches into "1"/"0"
 * strings and posts them to /home/teacher/set_up, but only once maddr holds a non-empty address. A
 * response code of 1004 from either request replaces this screen with SignUpDelegate.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.address_managerment.AddressManagementDelegate;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

public class TeachingMethodsDelegate extends LeftDelegate {
    @BindView(R.id.range)
    TextView mRange;
    @BindView(R.id.sw_teacher_type)
    Switch teacher;
    @BindView(R.id.sw_sutdent_type)
    Switch sutend;
    @BindView(R.id.sw_qitadizhi)
    Switch mSw_qitadizhi;
    @BindView(R.id.location)
    TextView location;
    /**
     * Set by readSwitches just before each save: "1" when the matching switch is on, "0" when it
     * is off.
     */
    String teacher_typ;
    String student_typ;
    String qita_typ;
    private String token;
    private String userid;
    /**
     * Request code passed to startForResult when the address screen opens.
     */
    public static final int ADDRS_TYPE = 0x03A5;
    private Bundle bundle;
    /**
     * Starts empty, so save is refused until initData has received a non-null addr.
     */
    private String maddr="";
    @OnClick(R.id.address_seleket)
    void adress() {
        startForResult(new AddressManagementDelegate(),ADDRS_TYPE);
    }
    @OnClick(R.id.img_back)
    void back() {
        getActivity().onBackPressed();
    }

    /**
     * Reads the switch states at the moment of the tap, so the posted values match what the user
     * sees rather than what initData loaded.
     */
    private void readSwitches() {
        if (teacher.isChecked()) {
            teacher_typ = "1";
        } else {
            teacher_typ = "0";
        }
        if (sutend.isChecked()) {
            student_typ = "1";
        } else {
            student_typ = "0";
        }
        if (mSw_qitadizhi.isChecked()) {
            qita_typ = "1";
        } else {
            qita_typ = "0";
        }
    }

    @OnClick(R.id.save)
    void save() {
        // maddr is filled only by a successful initData, so a tap before that response arrives, or
        // when the server's addr is null, shows the prompt instead of saving.
        if(!maddr.equals("")){
            readSwitches();
            RestClient.builder()
                    .url("/home/teacher/set_up")
                    .params("teacherid", userid)
                    .params("token", token)
                    .params("teachertohome", teacher_typ)
                    .params("studenttohome", student_typ)
                    .params("otheraddr", qita_typ)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String responnse) {
                            JSONObject jsonObject = JSON.parseObject(responnse);
                            // Code 1000 closes this screen via pop; 1004 toasts msg and replaces
                            // this screen with SignUpDelegate; other codes do nothing visible.
                            if (jsonObject.getString("code").equals("1000")) {
                                Log.e("/home/teacher/set_up", responnse);
                                pop();
                            } else if (jsonObject.getString("code").equals("1004")) {
                                startWithPop(new SignUpDelegate());
                                Toast.makeText(_mActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).buid().post();
        }else {
            Toast.makeText(_mActivity, "请先选择地址", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // initData reads userid and token from these fields, so they are refreshed from
        // LeftPreference before each fetch.
        userid = LeftPreference.getCustomAppProfile("teacherid");
        token = LeftPreference.getCustomAppProfile("token");
        initData();

    }

    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_teaching_methods;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        userid = LeftPreference.getCustomAppProfile("teacherid");
        token = LeftPreference.getCustomAppProfile("token");
        initData();
    }

    private void initData() {
        RestClient.builder()
                .url("/home/login/teacherinfo")
                .params("userid", userid)
                .params("token", token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        JSONObject jsonObject = JSON.parseObject(responnse);
                        // result is read before the code check, so for a code other than 1000 it
                        // may be null; it is used only inside the 1000 branch.
                        JSONObject result = jsonObject.getJSONObject("result");
                        if (jsonObject.getString("code").equals("1000")) {
                            String teachertohome = result.getString("teachertohome");
                            String studenttohome = result.getString("studenttohome");
                            String otheraddr = result.getString("otheraddr");
                            String range = result.getString("range");
                            // A null addr becomes "", which keeps save refusing and keeps equals
                            // from being called on null.
                            maddr=result.getString("addr")==null?"":result.getString("addr");
                            // The location text is set only when teachertohome is "1" or "0"; any
                            // other value, including null, leaves the previous text.
                            if("1".equals(teachertohome)){
                                location.setText(maddr);
                            }else if("0".equals(teachertohome)){
                                location.setText(maddr);
                            }
                            // A range of "5" shows as "5km"; a null range shows as "nullkm".
                            mRange.setText(range + "km");
                            // Each switch follows the same rule: "0" unchecks it, "1" checks it,
                            // and null or any other value leaves it as it was.
                            if (teachertohome != null) {
                                if (teachertohome.equals("0") || teachertohome == null) {
                                    teacher.setChecked(false);
                                } else if (teachertohome.equals("1")) {
                                    teacher.setChecked(true);
                                }
                            }
                            if (studenttohome != null) {
                                if (studenttohome.equals("0") || studenttohome == null) {
                                    sutend.setChecked(false);
                                } else if (studenttohome.equals("1")) {
                                    sutend.setChecked(true);
                                }
                            }
                            if (otheraddr != null) {
                                if (otheraddr.equals("0") || otheraddr == null) {
                                    mSw_qitadizhi.setChecked(false);
                                } else if (otheraddr.equals("1")) {
                                    mSw_qitadizhi.setChecked(true);
                                }
                            }
                        } else if (jsonObject.getString("code").equals("1004")) {
                            Toast.makeText(_mActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            startWithPop(new SignUpDelegate());
                        }
                    }
                }).buid().post();
    }
}
