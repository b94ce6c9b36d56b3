/*
 * Settings screen for taking orders. It links to the service rules page and to the teaching
 * method, grade and subject, planned time, distance and price screens, and lists the teacher's
 * grades and subjects in a three-column grid. initGtadeandSuject posts the stored userid and token
 * to teacherinfo. NIanjikemuCovert flattens each grade's subjects into "grade-subject" labels,
 * which initNianJiKemuAdapter then shows. The list is fetched in onBindView and again whenever the
 * screen becomes visible, so it is reloaded after returning from another screen.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.left_app.Teachingdocumentation.UserAgreementDelegate;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.Teacher_default_price.TeacherDefaultPriceDelegate;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.PickerViewUtils;
import com.mivotec.left.zapp.ui.recycler.DataConverter;
import com.mivotec.left.zapp.ui.recycler.MultipleFields;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.ui.recycler.MultipleRecyclerAdapter;
import com.mivotec.left.zapp.ui.recycler.MultipleViewHolder;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import java.util.ArrayList;
import java.util.List;

public class AcceptOrderSetupDelegate extends LeftDelegate {

    @BindView(value = R.id.gradeandsuject)
    RecyclerView mGradeandsuject;


    ArrayList<String> datas = new ArrayList<>();
    ArrayList<String> weeks = new ArrayList<>();
    private String gradesubjects = "";
    private String kemuName = "";
    /**
     * Set as a side effect of each convert; it holds the last gradesubject array parsed.
     */
    private JSONArray gradesubject = null;
    /**
     * Shared buffer for building one label; convert empties it after each row.
     */
    StringBuilder sb = new StringBuilder();

    @OnClick(R.id.tv_order)
    void fuwuzhunce() {
        //用户协议
        start(UserAgreementDelegate.newInstance(
                "基本服务准则",
                "http://www.tutor-app.example/API_DOC/help/service.html"));
    }

    @OnClick(R.id.img_back)
    void bace() {
        getActivity().onBackPressed();
    }

    //教学方式
    @OnClick(R.id.tv_teaching_methods)
    void teachinMethods() {
        // Started for a result with METHODS_RESULT so its reply can be told apart from the
        // distance screen's reply.
        startForResult(new TeachingMethodsDelegate(), METHODS_RESULT);
    }

    //年级科目
    @OnClick(R.id.tv_grade_subject)
    void gradeSubject() {
        start(new GradeSubjectDelegate());
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetches again each time the screen becomes visible, for example after coming back from
        // GradeSubjectDelegate.
        initGtadeandSuject();
    }
    //计划时间段
    @OnClick(R.id.tv_planning_time)
    void planning() {
        // The planned-time target is launched as an Activity through an Intent, not pushed with
        // start.
        Intent intent = new Intent(getActivity(),TeachingMethodsTimeDelegate.class);
        startActivity(intent);
    }
    @BindView(R.id.tv_planning_time)
    TextView planning;
    private void initPickerView() {
        PickerViewUtils.showDateYearPicker(planning,getContext());
    }
    //距离范围
    public static final int DICTANCE_RESULT = 9;
    public static final int METHODS_RESULT = 18;

    @OnClick(R.id.tv_planning_distance)
    void planningDistance() {
        startForResult(new TeachingDistanceDelegate(), DICTANCE_RESULT);
    }

    //推荐价
    @OnClick(R.id.tv_recommended_teacher)
    void recommendedTeacher() {
            start(new TeacherDefaultPriceDelegate());
    }

    @Override
    public Object setLayout() {

        return com.mivotec.left.left_app.R.layout.delegate_work_accept_orde_setup;
    }

    private String token;
    private String userid;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Both values are read before the first fetch because initGtadeandSuject sends them as
        // params.
        userid = LeftPreference.getCustomAppProfile("teacherid");
        token = LeftPreference.getCustomAppProfile("token");
        initGtadeandSuject();
        Log.e("onBindView",GradeSubjectDelegate.gradeSubjectText);
    }


    private void initGtadeandSuject() {
        //年级科目
        RestClient.builder()
                .url("/home/login/teacherinfo")
                .params("userid", userid)
                .params("token", token)
                .success(new ISuccess() {
                    private String nianjiName;

                    @Override
                    public void onSuccess(String responnse) {
                        // Rows are built and the grid is set up before code is checked.
                        ArrayList<MultipleItemEntity> data = new NIanjikemuCovert().setJsonData(responnse).convert();
                        initNianJiKemuAdapter adapter = new initNianJiKemuAdapter(data);
                        mGradeandsuject.setAdapter(adapter);
                        // The grid has three columns, and every row has span size 1, so three
                        // labels fit per line.
                        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
                        mGradeandsuject.setLayoutManager(manager);
                        JSONObject jsonObject = JSON.parseObject(responnse);
                        String code = jsonObject.getString("code");
                        // Code 1000 needs nothing more. Code 1004 toasts msg and opens
                        // SignUpDelegate. Any other code is ignored.
                        if (code.equals("1000")) {

                        } else if (code.equals("1004")) {
                            String msg = jsonObject.getString("msg");
                            Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
                            start(new SignUpDelegate());
                        }

                    }
                })
                .buid()
                .post();
    }


    //获取对应年级和科目
    public class NIanjikemuCovert extends DataConverter {

        /**
         * Entities accumulate in this field across convert calls on the same instance; each reply
         * here gets a new converter.
         */
        ArrayList<MultipleItemEntity> entitv = new ArrayList<>();

        @Override
        public ArrayList<MultipleItemEntity> convert() {
            // Reads result.gradesubject and makes one entity per subject, labelled with the grade
            // name, a hyphen and the subject name. For example, a grade A with subjects X and Y
            // gives the rows "A-X" and "A-Y". If gradesubject is absent, it returns null instead
            // of a list.
            JSONObject jsonObject = JSON.parseObject(getJsonData());
            JSONObject result = jsonObject.getJSONObject("result");
            // Also stores the array in the enclosing delegate's gradesubject field.
            gradesubject = result.getJSONArray("gradesubject");
            MultipleItemEntity build = null;
            if (gradesubject != null) {
                int size = gradesubject.size();
                for (int i = 0; i < size; i++) {
                    JSONObject gradesubjectJSONObject = gradesubject.getJSONObject(i);
                    //年级名称
                    String nianjiName = gradesubjectJSONObject.getString("name");
                    //科目
                    JSONArray value = gradesubjectJSONObject.getJSONArray("value");
                    //循环科目
                    int valueSize = value.size();
                    for (int j = 0; j < valueSize; j++) {
                        //科目数组
                        JSONObject subjectJSONObject = value.getJSONObject(j);
                        //科目名称
                        String kemuName = subjectJSONObject.getString("name");
                        //添加到字符串
                        sb.append((nianjiName+"-")+kemuName);
                        build = MultipleItemEntity.builder()
                                .setField(MultipleFields.SPAN_SIZE, 1)
                                .setField(MultipleFields.ITEM_TYPE, NIANJIKEMU_ITEM)
                                .setField(MultipleFields.TEXT_1, sb.toString())
                                .build();
                        entitv.add(build);
                        // Clearing the buffer after each row stops one label from running into the
                        // next.
                        sb.delete(0,sb.length());
                    }
                }
                return entitv;
            }
            return null;
        }
    }

    /**
     * Item type that links NIANJIKEMU_ITEM entities to the item_nianjikemu layout in the adapter.
     */
    private static final int NIANJIKEMU_ITEM = 99;

    //年级科目适配器
    public class initNianJiKemuAdapter extends MultipleRecyclerAdapter {
        /**
         * Only NIANJIKEMU_ITEM rows have a layout registered, and each one shows its TEXT_1 label
         * in grade_name_tv.
         */
        protected initNianJiKemuAdapter(List<MultipleItemEntity> data) {
            super(data);
            addItemType(NIANJIKEMU_ITEM, com.mivotec.left.left_app.R.layout.item_nianjikemu);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            super.convert(holder, entity);
            String nianjikemu = entity.getField(MultipleFields.TEXT_1);
            //年级科目
            holder.setText(com.mivotec.left.left_app.R.id.grade_name_tv,nianjikemu);
        }
    }

}
