/*
 * Shows one grade's hourly price in an editable field and posts the edited value back to the
 * server. newInstance packs the tapped row's entity into the arguments. onBindView reads its grade
 * label and price, fills the two views, and calls ParmsGrade to turn the label into the server
 * field name kept in parmsGrade. Tapping save runs upLoadData, which sends that field name as the
 * parameter key with the typed price, plus the stored teacher id and token. ParmsGrade must have
 * run before any save, because parmsGrade is set nowhere else.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.Teacher_default_price;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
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
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.util.LeftPreference;

public class ModifyPriceDelegate extends LeftDelegate {
    @BindView(R.id.grade_name_tv)
    TextView grade;
    @BindView(R.id.tv_price)
    EditText price;
    private String gradetext;
    private String pricetext;
    /**
     * Server field name for this grade, set only by ParmsGrade; it stays null if the label matches
     * none of the twelve checks.
     */
    private String parmsGrade;
    @OnClick(R.id.img_back)
    void back(){
        getActivity().onBackPressed();
    }
    @OnClick(R.id.baocun)
    void seve(){
       upLoadData();
    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_modify_price;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        Bundle arguments = getArguments();
        // The entity is read under the key "ModifyPriceDelegate", the same key newInstance writes,
        // so both must change together; without arguments, getArguments returns null and this line
        // throws.
        MultipleItemEntity entity =(MultipleItemEntity) arguments.getSerializable("ModifyPriceDelegate");
        gradetext = entity.getField(TeacherDefaultPriceAdapter.TeacherDefaultPriceFiles.GRADE);
        pricetext = entity.getField(TeacherDefaultPriceAdapter.TeacherDefaultPriceFiles.PRICE);
        grade.setText(gradetext);
        // Must come after gradetext is assigned, because ParmsGrade reads it.
        ParmsGrade();
        price.setText(pricetext);
    }

    /**
     * Maps each of the twelve grade labels to one of the keys citypriceone through
     * citypricetwelve, the same keys TeacherDefaultConvert reads, so this table must match that
     * list. For example, the third label in TeacherDefaultConvert's list yields "citypricethree".
     * Every if is evaluated, but the labels are distinct, so at most one matches.
     */
    private void ParmsGrade() {
        if(gradetext.equals("一年级")){
            parmsGrade="citypriceone" ;
        }if(gradetext.equals("二年级")){
            parmsGrade="citypricetwo" ;
        }
        if(gradetext.equals("三年级")){
            parmsGrade="citypricethree" ;
        }
        if(gradetext.equals("四年级")){
            parmsGrade="citypricefour" ;
        }
        if(gradetext.equals("五年级")){
            parmsGrade="citypricefive" ;
        }
        if(gradetext.equals("六年级")){
            parmsGrade="citypricesix" ;
        }
        if(gradetext.equals("初中一年级")){
            parmsGrade="citypriceseven" ;
        }
        if(gradetext.equals("初中二年级")){
            parmsGrade="citypriceeight" ;
        }
        if(gradetext.equals("初中三年级")){
            parmsGrade="citypricenine" ;
        }
        if(gradetext.equals("高中一年级")){
            parmsGrade="citypriceten" ;
        }
        if(gradetext.equals("高中二年级")){
            parmsGrade="citypriceeleven" ;
        }
        if(gradetext.equals("高中三年级")){
            parmsGrade="citypricetwelve" ;
        }
    }

    private void upLoadData() {
        String userid = LeftPreference.getCustomAppProfile("teacherid");
        String token = LeftPreference.getCustomAppProfile("token");
        // The price is sent as typed, with no trimming or number check; an empty field posts an
        // empty string.
        String currentPrice = price.getText().toString();
        // Only the one grade field is sent to /home/teacher/teacher_edit; the other eleven prices
        // are not included.
        RestClient.builder()
                .url("/home/teacher/teacher_edit")
                .params(parmsGrade,currentPrice)
                .params("userid",userid)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("123456789",responnse);
                        JSONObject jsonObject = JSON.parseObject(responnse);
                        // Code 1000 closes this screen and toasts the server msg, 1004 and 1005
                        // only toast msg, and any other code does nothing; a response without a
                        // code gives null here and equals throws.
                        if(jsonObject.getString("code").equals("1000")){
                            getActivity().onBackPressed();
                            Toast.makeText(_mActivity,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();

                        }else if(jsonObject.getString("code").equals("1004")){
                            Toast.makeText(_mActivity,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();

                        }else if(jsonObject.getString("code").equals("1005")){
                            Toast.makeText(_mActivity,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();

                        }
                    }
                })
                .buid()
                .post();
    }

    /**
     * Stores the row entity with putSerializable, which by its signature requires
     * MultipleItemEntity to be Serializable; onBindView reads it back under the same key.
     */
    public static ModifyPriceDelegate newInstance(MultipleItemEntity entity){
        Bundle args=new Bundle();
        args.putSerializable("ModifyPriceDelegate",entity);
        ModifyPriceDelegate fragment=new ModifyPriceDelegate();
        fragment.setArguments(args);
        return fragment;
    }
}
