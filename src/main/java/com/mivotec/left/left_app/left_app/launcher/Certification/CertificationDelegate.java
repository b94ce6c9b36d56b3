/*
 * Collects a teacher's certification details and posts them to the server: real name, sex,
 * education, employment time, employer, unit type, the switch value and a self-introduction.
 * newInstance stores a type string in the arguments, and onBindView reads it back. When that
 * string equals "已填写", initData fetches the saved record, fills the form and locks most fields.
 * The pickers write their choices straight into TextViews; tijiao later reads those texts, checks
 * them in a fixed order and posts them, and the server's code picks the next screen. issw is the
 * only state shared by the switch click, initData and tijiao.
 */
package com.mivotec.left.left_app.left_app.launcher.Certification;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.PickerViewUtils;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CertificationDelegate extends LeftDelegate {
    @BindView(R.id.tagCloudView)
    TextView tvsex;
    @BindView(R.id.priorityView)
    TextView primary_shcool;
    @BindView(R.id.capturedImage)
    EditText tv_actualaname;
    @BindView(R.id.typeView)
    TextView mEmployer;
    @BindView(R.id.pinImage)
    TextView education;
    @BindView(R.id.priorityPickView)
    TextView number;
    @BindView(io.bugtags.ui.R.id.bottomView)
    EditText body;
    @BindView(io.bugtags.ui.R.id.topView)
    TextView employment_time;
    @BindView(R.id.assigneeListView)
    TextView   mzongnimber;
    @BindView(R.id.assigneeView)
    Switch aSwitch;
    /**
     * Sent as unitlook: 1 when the switch is checked, 0 otherwise. Clicks change it, and initData
     * sets it with the saved value it shows on the switch.
     */
    int issw=0;
    /**
     * Holds the argument read in onBindView and stays "" until then.
     */
    private String type="";
    @OnClick(2131755336)
    void  issw(){
        // Reads the switch after the click has already toggled it, so issw matches what the user
        // now sees.
        if(aSwitch.isChecked()){
            issw=1;
        }else{
            issw=0;
        }
    }
    @OnClick(2131755297)
    void back(){
        // Leaves this screen through the activity's back handling; nothing is saved.
        getActivity().onBackPressed();
    }
    //选择就职时间
    @OnClick(2131755333)
    void selectTime(){
        // The picker puts its choice into employment_time, which tijiao sends as worktime.
        PickerViewUtils.showDateYearPicker(employment_time,getContext());
    }
    //选择教学单位
    @OnClick(2131755335)
    void  school(){
        // Hides the keyboard first so it does not cover the picker; the chosen item lands in
        // primary_shcool and is later sent as unittype.
        hideSoftInput();
        ArrayList<String> items=new ArrayList<>();
        items.add("小学");
        items.add("中学");
        items.add("大学");
        items.add("机构");
        PickerViewUtils.showPickerSingle(items,primary_shcool,getContext());
    }
    //选择性别
    @OnClick(2131755331)
    void  selectSex(){
        // The chosen item is written into tvsex and sent as sex.
        hideSoftInput();
        ArrayList<String> items=new ArrayList<>();
        items.add("男");
        items.add("女");
        PickerViewUtils.showPickerSingle(items,tvsex,getContext());
    }
    //选择学历
    @OnClick(2131755332)
    void  selectEducation(){
        // The chosen item is written into education and sent as education, through the local
        // mSchool.
        hideSoftInput();
        ArrayList<String> items=new ArrayList<>();
        items.add("大学专科");
        items.add("大学本科");
        items.add("硕士研究生");
        items.add("博士研究生");
        PickerViewUtils.showPickerSingle(items,education,getContext());
    }
    //点击提交到下一页
    @OnClick(2131755341)
    void  tijiao(){
        // Every value is read as text at tap time, so a field that was never picked gives "" and
        // is caught by the checks below.
        String  time=employment_time.getText().toString();
        String  mActualaname=tv_actualaname.getText().toString();
        String  mSex=tvsex.getText().toString();
        String mSchool = education.getText().toString();
        String Token = LeftPreference.getCustomAppProfile("token");
        String teacherid = LeftPreference.getCustomAppProfile("teacherid");
        String employer= mEmployer.getText().toString();
        String  shcool=primary_shcool.getText().toString();
        String oneselinfo = body.getText().toString();
        // The checks run top to bottom and stop at the first failure, so each tap shows at most
        // one toast and nothing is posted until all of them pass.
        if(mActualaname.equals("")){
            Toast.makeText(_mActivity, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
        }else if(mSex.equals("")){
            Toast.makeText(_mActivity, "请选择您的性别", Toast.LENGTH_SHORT).show();
        }else if(mSchool.equals("")){
            Toast.makeText(_mActivity, "请选择您的学历", Toast.LENGTH_SHORT).show();
        }else if(time.equals("")){
            Toast.makeText(_mActivity, "请选择从业时间", Toast.LENGTH_SHORT).show();
        }else if (employer.equals("")){
            Toast.makeText(_mActivity, "请填写所属单位", Toast.LENGTH_SHORT).show();
        }else if (shcool.equals("")){
            Toast.makeText(_mActivity, "请选择教学单位", Toast.LENGTH_SHORT).show();
        }else if (oneselinfo.equals("")){
            Toast.makeText(_mActivity, "请填写自我介绍", Toast.LENGTH_SHORT).show();
        }else if(body.getText().length()<30){
            Toast.makeText(_mActivity, "自我介绍不能小于30字哟", Toast.LENGTH_SHORT).show();
        }else {
            // Sends the stored token and teacherid with the form; issw goes as unitlook, either 0
            // or 1.
            RestClient.builder()
                    .url("/home/teacher/teacher_edit")
                    .loader(getContext())
                    .params("userid", teacherid)
                    .params("token", Token)
                    .params("cardname", mActualaname)
                    .params("sex", mSex)
                    .params("education", mSchool)
                    .params("worktime", time)
                    .params("unit", employer)
                    .params("unittype", shcool)
                    .params("unitlook",Integer.valueOf(issw))
                    .params("oneselfinfo",oneselinfo)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String responnse) {
                            Log.e("responnse",responnse);
                            JSONObject object=JSONObject.parseObject(responnse);
                            // "1000" pushes CertificationDelegate1 on top of this screen. "1004"
                            // shows the server's msg and replaces this screen with SignUpDelegate
                            // through startWithPop. Any other code changes nothing on screen.
                            if (object.getString("code").equals("1000")){
                                start(new CertificationDelegate1());
                            }else if (object.getString("code").equals("1004")){
                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                startWithPop(new SignUpDelegate());
                            }
                        }
                    })
                    .buid()
                    .post();
        }
    }

    public static CertificationDelegate newInstance(String type) {
        Bundle args = new Bundle();
        // Uses the same key, "CertificationDelegate", that onBindView reads back.
        args.putSerializable("CertificationDelegate",type);
        CertificationDelegate fragment = new CertificationDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_certification;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Only the exact string "已填写" loads saved data; any other type leaves the form empty and
        // editable.
        type = (String) getArguments().get("CertificationDelegate");
        if(type.equals("已填写")){
            initData();
        }
        // The listener is added right after initData sends its request, so the text that
        // initData's response later puts into body also updates the counter.
        body.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                number.setText(String.valueOf(s.length()));
                number.setTextColor(getResources().getColor(com.mivotec.left.left_app.R.color.text_blue));
                int sum = s.length();
                // With 45 characters, number shows "45" and mzongnimber shows "/255". Past 300
                // characters the remainder becomes negative, so 310 characters show "/-10".
                int remainSum =300 - sum; // 剩余字数
                mzongnimber.setText("/"+String.valueOf(remainSum));
                mzongnimber.setTextColor(getResources().getColor(com.mivotec.left.left_app.R.color.text_blue));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 填写过的加载数据
     */
    private void initData() {
        // Uses the same profile keys as tijiao, so the record fetched here belongs to the teacher
        // who will submit.
        String Token = LeftPreference.getCustomAppProfile("token");
        String TeacherId = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .url("/home/login/teacherinfo")
                .params("userid",TeacherId)
                .params("token",Token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        JSONObject object = JSON.parseObject(responnse);
                        // Only code "1000" fills the form; any other response leaves it empty and
                        // editable.
                        if (object.getString("code").equals("1000")){
                            JSONObject result =object.getJSONObject("result");
                            tv_actualaname.setText(result.getString("cardname"));
                            // setEnabled(false) locks each saved value. body and aSwitch are
                            // filled but stay editable.
                            tv_actualaname.setEnabled(false);
                            tvsex.setText(result.getString("sex"));
                            tvsex.setEnabled(false);
                            education.setText(result.getString("education"));
                            education.setEnabled(false);
                            // worktime arrives as seconds in a string, and multiplying by 1000
                            // gives the milliseconds Date expects. For example, "86400" becomes
                            // 86400000, one day after the epoch, shown in the device's time zone.
                            long time=Long.valueOf(result.getString("worktime"));
                            employment_time.setText(dateToString(time*1000));
                            employment_time.setEnabled(false);
                            mEmployer.setText(result.getString("unit"));
                            mEmployer.setEnabled(false);
                            primary_shcool.setEnabled(false);
                            primary_shcool.setText(result.getString("unittype"));
                            // issw is set together with the switch, so a submit that never touches
                            // the switch still sends the saved value. Any unitlook other than "1"
                            // or "0" leaves both unchanged.
                            if(result.getString("unitlook").equals("1")){
                                aSwitch.setChecked(true);
                                issw=1;
                            }else if(result.getString("unitlook").equals("0")){
                                aSwitch.setChecked(false);
                                issw=0;
                            }
                            body.setText(result.getString("oneselfinfo"));
                        }
                    }
                })
                .buid()
                .post();
    }
    private String dateToString(long millis) {
        // Formats as year-month-day in the device's default time zone, building a new formatter on
        // each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(millis));
    }

}
