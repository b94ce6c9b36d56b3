/*
 * Lets a teacher choose grades and one subject per grade, then submits the choice. onBindView
 * reads the teacher id and token, and initRecyc sets up a three-column grade grid and a
 * four-column subject grid with their click rules. initAllGradeSubjects then fetches the full
 * catalogue, and initData fills both grids; only after that does it fetch the teacher's saved
 * pairs, so that setGradeType can mark them. Every grade and subject item uses type 1 for selected
 * and 0 for not. On submit, getData walks the stored catalogue, builds a grade:subject string and
 * posts it, closing the screen when the server answers code 1000.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.left_app.adapter.GradeSubjectOneAdapter;
import com.mivotec.left.left_app.left_app.adapter.GradeSubjectTwoAdapter;
import com.mivotec.left.left_app.left_app.bean.GradeSubjeceBean;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.util.LeftPreference;
import com.google.gson.Gson;
import com.galvania.free.jiaoyuxue.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//年级科目设置
public class GradeSubjectDelegate extends LeftDelegate {
    @BindView(R.id.tishi)
    RecyclerView recyc_righst_one;
    @BindView(com.mivotec.left.left_app.R.id.tobar)
    RecyclerView recyc_righst_two;
    private GradeSubjectOneAdapter one_adapter;
    private GradeSubjectTwoAdapter two_adapter;
    /**
     * Catalogue from the last successful load, which getData reads selections from; it stays null
     * until the first good response, and then submit finds zero grades.
     */
    private GradeSubjeceBean loctdata;
    private List<GradeSubjeceBean.ResultBean.ChildrenBean> chlidList = new ArrayList<>();
    /**
     * Static, so these values outlive the screen and are shared by every instance; getData resets
     * gradeSubjectID and gradeSubjectText on each call but only appends to grades and subjects.
     */
    public static String grade = "", grades = "", subject = "", subjects = "", gradeSubjectID = "", gradeSubjectText = "";
    /**
     * Index of the grade clicked last; it starts at 0 because initData first shows the subjects of
     * grade 0.
     */
    private int lastPositon = 0;
    private String gradeText, subjectText, uesrid, token;
    private StringBuffer sb;
    private Map<String, String> map_grade;

    @OnClick(com.mivotec.left.left_app.R.id.img_back)
    void back() {
        getActivity().onBackPressed();
    }

    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_gradesubject;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        //账号，用户ID
        uesrid = LeftPreference.getCustomAppProfile("teacherid");
        token = LeftPreference.getCustomAppProfile("token");
        // The adapters must exist before the catalogue request, because its callback fills them.
        initRecyc();
        initAllGradeSubjects();
    }

    private void initRecyc() {
        map_grade = new HashMap<>();
        sb = new StringBuffer();
        recyc_righst_one.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyc_righst_two.setLayoutManager(new GridLayoutManager(getContext(), 4));
        one_adapter = new GradeSubjectOneAdapter(getContext());
        two_adapter = new GradeSubjectTwoAdapter(getContext());
        recyc_righst_one.setAdapter(one_adapter);
        recyc_righst_two.setAdapter(two_adapter);
        //一级 年级点击
        one_adapter.setOnItemClickListener(new GradeSubjectOneAdapter.onItemClickListener() {
            // A grade stays selected while any of its subjects is selected, and moving away from a
            // grade with none selected clears it; for example, with grade 0 selected and no
            // subject picked, clicking grade 2 sets grade 0 to 0 and grade 2 to 1.
            @Override
            public void onItemClick(View view, int positon) {

                //获取点击的是否选中
                if (one_adapter.getDatas().get(positon).getType() == 0) {
                    //上一个年级没有选中的科目时，取消选中
                    if (!getGradeSubject(one_adapter.getDatas().get(lastPositon).getChildren())) {
                        one_adapter.getDatas().get(lastPositon).setType(0);
                    }
                    //点击按钮选中
                    one_adapter.getDatas().get(positon).setType(1);
                } else {
                    //点击的年级没有选中的科目时，取消选中
                    if (!getGradeSubject(one_adapter.getDatas().get(positon).getChildren())) {
                        one_adapter.getDatas().get(positon).setType(0);
                    }

                    // Also re-checks the previously clicked grade, so a grade left without a
                    // subject is cleared when the user clicks any already selected grade.
                    if (!getGradeSubject(one_adapter.getDatas().get(lastPositon).getChildren())) {
                        one_adapter.getDatas().get(lastPositon).setType(0);
                    }

                }
                one_adapter.notifyDataSetChanged();
                // The subject grid always switches to the clicked grade's children, whether or not
                // that grade ended up selected.
                two_adapter.addData(one_adapter.getDatas().get(positon).getChildren());
                lastPositon = positon;
            }

        });
        //二级 科目点击，单选
        two_adapter.setOnItemClickListener(new GradeSubjectOneAdapter.onItemClickListener() {
            // Reuses the grade adapter's listener type. Picking an unselected subject first clears
            // any other selected subject in the shown grade, so each grade holds at most one from
            // clicks; picking a selected subject just clears it.
            @Override
            public void onItemClick(View view, int positon) {
                if (two_adapter.getDatas().get(positon).getType() == 0) {
                    for (int i = 0; i < two_adapter.getDatas().size(); i++) {
                        if (two_adapter.getDatas().get(i).getType() == 1) {
                            two_adapter.getDatas().get(i).setType(0);
                            two_adapter.notifyItemChanged(i);
                        }
                    }
                    two_adapter.getDatas().get(positon).setType(1);
                } else {
                    two_adapter.getDatas().get(positon).setType(0);
                }
                two_adapter.notifyItemChanged(positon);
            }
        });
    }

    /**
     * 获取二级类型是否选择
     */
    private boolean getGradeSubject(List<GradeSubjeceBean.ResultBean.ChildrenBean> children) {
        // Returns true at the first child with type 1; an empty list, or one with no selected
        // child, gives false.
        boolean ishave = false;
        if (children.size() > 0) {
            for (int i = 0; i < children.size(); i++) {
                if (children.get(i).getType() == 1) {
                    return true;
                }
                ishave = false;
            }
            return ishave;
        } else {
            return false;
        }
    }

    /**
     * 获取老师的年级科目
     */
    private void initNtSubjiecet() {
        // Takes the teacher id fresh from preferences; no token is sent with this request.
        String tacherid = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .url("home/teacher/getgrasub")
                .params("teacherid", tacherid)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("home/teacher/getsub", responnse);
                        // Each result entry is read as an object whose id holds comma-separated
                        // grade values and whose sub array holds objects with an id; code 1000
                        // marks them, while code 1004 shows the message and replaces this screen
                        // with the sign-up screen.
                        JSONObject object = JSON.parseObject(responnse);
                        if (object.getString("code").equals("1000")) {//result 是一个数组
                            JSONArray Arr = object.getJSONArray("result");

                            for (int i = 0, size = Arr.size(); i < size; i++) {
                                //跳过为null的数据
                                if (Arr.get(i) != null && !Arr.get(i).equals("")) {
                                    JSONArray sub = ((JSONObject) Arr.get(i)).getJSONArray("sub");
                                    setGradeType(((JSONObject) Arr.get(i)).get("id").toString(), sub);
                                }
                            }
                            // setGradeType changes item types on the adapters' data, so both grids
                            // are redrawn to show the marks.
                            if (one_adapter != null && two_adapter != null) {
                                one_adapter.notifyDataSetChanged();
                                two_adapter.notifyDataSetChanged();
                            }

                        } else if (object.getString("code").equals("1004")) {
                            Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            //重新登录
                            startWithPop(new SignUpDelegate());
                        }
                    }
                })
                .buid()
                .post();
    }


    /**
     * 根据服务器返回的年级，把相对应的年级和科目设为选中
     *
     * @param grade 年级，多个以逗号分隔
     * @param sub   科目数组
     */
    private void setGradeType(String grade, JSONArray sub) {
        //获取服务器年级，多个年级要拆分
        String[] split_grade = grade.split(",");
        // Example: grade "3,4" with sub [{id:"7"}] sets grades 3 and 4 to type 1 and, in each of
        // them, the first subject whose value is "7"; every sub id applies to every grade in the
        // string.
        for (int g = 0; g < split_grade.length; g++) {
            for (int y = 0; y < one_adapter.getDatas().size(); y++) {
                //根据Value对比
                if (!split_grade[g].equals(one_adapter.getDatas().get(y).getValue())) {
                } else {
                    one_adapter.getDatas().get(y).setType(1);
                    //获取里面的数据
                    List<GradeSubjeceBean.ResultBean.ChildrenBean> children = one_adapter.getDatas().get(y).getChildren();
                    for (int c = 0; c < sub.size(); c++) {
                        for (int i = 0; i < children.size(); i++) {
                            if (children.get(i).getValue().equals(((JSONObject) sub.get(c)).get("id").toString())) {
                                children.get(i).setType(1);
                                // Stops at the first matching child, so a value that appears twice
                                // marks only one subject.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取全部年级科目
     */
    private void initAllGradeSubjects() {
        RestClient.builder()
                .url("/home/basic/subject")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {

                        Gson gson = new Gson();
                        GradeSubjeceBean data = gson.fromJson(responnse, GradeSubjeceBean.class);
                        // Success needs both code 1000 and the exact success message; code 1000
                        // with any other message falls to the last branch and shows the failure
                        // toast.
                        if ("1000".equals(data.getCode()) && "请求成功".equals(data.getMsg())) {
                            // An empty result leaves both grids empty and skips the
                            // saved-selection request.
                            if (data != null && data.getResult().size() != 0) {
                                initData(data);
                            }
                        } else if (data.getCode().equals("1004")) {
                            Toast.makeText(_mActivity, data.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .buid()
                .post();
    }

    private void initData(GradeSubjeceBean data) {
        loctdata = data;
        one_adapter.addData(data.getResult());
        // Needs at least one grade, which the size check in the caller ensures.
        two_adapter.addData(data.getResult().get(0).getChildren());
        // Runs only after the catalogue is in the adapters, since setGradeType searches their
        // data.
        initNtSubjiecet();
    }

    @OnClick(com.mivotec.left.left_app.R.id.tijiao)
    void tijiao() {
        getData();
    }


    private void getData() {
        // Only these two are reset, so each call rebuilds them from scratch.
        gradeSubjectID = "";
        gradeSubjectText = "";
        // With no catalogue loaded the loop is skipped, and the empty check below shows the
        // prompt.
        int size = loctdata == null ? 0 : loctdata.getResult().size();
        for (int i = 0; i < size; i++) {
            // Grades with a null value are skipped, as are grades with type 0.
            if (loctdata.getResult().get(i).getValue() == null) {
            } else {
                // Both branches below do the same work: each selected grade adds a leading "/" to
                // the ID and a space to the text.
                if (loctdata.getResult().get(i).getType() == 1) {
                    if (i == size - 1) {
                        grades = grades + loctdata.getResult().get(i).getValue() + ",";
                        grade = loctdata.getResult().get(i).getValue();
                        gradeText = loctdata.getResult().get(i).getLabel();
                        gradeSubjectID = gradeSubjectID + "/";
                        gradeSubjectText = gradeSubjectText + " ";
                    } else {
                        grades = grades + loctdata.getResult().get(i).getValue() + ",";
                        grade = loctdata.getResult().get(i).getValue();
                        gradeSubjectID = gradeSubjectID + "/";
                        gradeText = loctdata.getResult().get(i).getLabel();
                        gradeSubjectText = gradeSubjectText + " ";
                    }
                    // Example: grade "3" turns "" into "/3:".
                    gradeSubjectID = gradeSubjectID + grade + ":";
                    gradeSubjectText = gradeSubjectText + gradeText + " ";

                    //二级科目
                    int childrenSize = loctdata.getResult().get(i).getChildren().size();
                    // Each selected subject adds its value and a comma, so "/3:" becomes "/3:7,",
                    // while the text gets the subject label and "-".
                    for (int j = 0; j < childrenSize; j++) {
                        if (loctdata.getResult().get(i).getChildren().get(j).getType() == 1) {
                            if (i == size - 1) {
                                subjects = subjects + loctdata.getResult().get(i).getChildren().get(j).getValue() + ",";
                                subject = loctdata.getResult().get(i).getChildren().get(j).getValue();
                                subjectText = loctdata.getResult().get(i).getChildren().get(j).getLabel();
                            } else {
                                subjects = subjects + loctdata.getResult().get(i).getChildren().get(j).getValue() + ",";
                                subject = loctdata.getResult().get(i).getChildren().get(j).getValue();
                                subjectText = loctdata.getResult().get(i).getChildren().get(j).getLabel();
                                Log.e("subject", subject);
                            }
                            gradeSubjectID = gradeSubjectID + subject + ",";
                            gradeSubjectText = gradeSubjectText + subjectText + "-";
                        }
                    }

                    //去除本年级末尾的，
                    int lastComma = gradeSubjectID.endsWith(",") ? gradeSubjectID.lastIndexOf(",") : -1;
                    if (lastComma != -1) {
                        if (gradeSubjectID != null || !gradeSubjectID.equals("")) {
                            Log.e("gradeSubjectID: ", gradeSubjectID);
                            gradeSubjectID = gradeSubjectID.substring(0, gradeSubjectID.lastIndexOf(","));
                        }
                    } else {
                        Toast.makeText(_mActivity, "必须选择科目", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
            Log.e("grade", gradeSubjectID);

        }
        // Still empty means no grade had type 1.
        if (gradeSubjectID.equals("")) {
            Toast.makeText(_mActivity, "必须选择年级科目", Toast.LENGTH_SHORT).show();
        } else {
            // Drops the leading "/", so "/3:7/5:9" is posted as "3:7/5:9".
            gradeSubjectID = gradeSubjectID.substring(1, gradeSubjectID.length());
            // 提交给服务器
            RestClient.builder()
                    .url("/home/teacher/set_up")
                    .params("teacherid", uesrid)
                    .params("token", token)
                    .params("onr", gradeSubjectID)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String responnse) {
                            JSONObject jsonObject = JSON.parseObject(responnse);
                            // Only code 1000 closes the screen; any other answer is just logged
                            // and the user stays here.
                            if (jsonObject.getString("code").equals("1000")) {
                                // 提交成功后返回
                                pop();
                            }
                            Log.e("/home/teacher/set_up", responnse);
                        }
                    })
                    .buid()
                    .post();
        }
    }
}
