/*
 * Shows one finished course to the teacher and offers follow-up actions from it. newInstance
 * stores the list row entity in the arguments; onBindView reads it back, takes the course id and
 * type, hides the completion button once an evaluation exists, and then initData fetches the full
 * course details and fills the bound views. Clicks open the homework, evaluation or report screens
 * with the same entity, enlarge the student photo, or open a dialog whose two buttons start a
 * relayed phone call or an in-app chat. The teacher id and token are loaded in initData, so
 * carryOut depends on it having run first.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.completecoures;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.mivotec.left.left_app.R;
import com.mivotec.left.left_app.left_app.mian.index.work.ReportDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.HomeworkDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter.WaitingForClassFiles;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.selectimage.BaseDialogUtils;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.util.LeftPreference;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * 订单完成的界面
 */

public class CourseDetailsDelegate extends LeftDelegate {

    @BindView(R.id.startime)
    TextView mStartime;
    @BindView(R.id.tv_subject)
    TextView mSubject;
    @BindView(R.id.edit_description)
    TextView mBody;
    @BindView(R.id.shangke_renshu)
    TextView people;
    @BindView(R.id.kechengdanjia)
    TextView danjia;
    @BindView(R.id.zongkeshishu)
    TextView zongkeshishu;
    @BindView(R.id.zongnumber)
    TextView zongnumber;
    @BindView(R.id.pintaiticheng)
    TextView pintaitich;
    @BindView(R.id.tv_credit)
    TextView tvcredit;
    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindView(R.id.tv_addrinfo)
    TextView addrinfo;



    //学生名字
    @BindView(R.id.tv_student_name)
    TextView student;
    //年级
    @BindView(R.id.tv_grade)
    TextView grade;

    @BindView(R.id.tv_location)
    TextView mId;
    //学生头像
    @BindView(R.id.student_photo)
    CircleImageView photoImage;
    //授课方式
    @BindView(R.id.tv_shoukefangshi)
    TextView shoukefangshi;


    //价格
    @BindView(R.id.lump_sum)
    TextView lumoSum;

    //完成课程
    @BindView(R.id.wancheng)
    ImageView mWancheng;

    //举报
    @BindView(R.id.jubao)
    ImageView mJubao;

    //联系沟通按钮
    @BindView(R.id.goutong)
    ImageView mGoutong;

    //预习作业
    @BindView(R.id.yuxizuoye_btn)
    ImageView mYuxizuoye;


    /**
     * Kept as a field so the phone flow can dismiss the dialog after the dialer opens.
     */
    private BaseDialogUtils baseDialogUtils;

    /**
     * Filled from preferences in initData and sent with the course requests.
     */
    private String userid;
    private String token;
    private String studentname;
    /**
     * Student photo URL from the course details response; it stays null until that response
     * arrives, so tapping the photo earlier shows nothing.
     */
    private  String head;
    private  String courseType;

    /**
     * Row entity passed in through newInstance; it supplies the phone number, chat id and name,
     * and is forwarded unchanged to the homework, evaluation and report screens.
     */
    private MultipleItemEntity entity;
    private String courseId;
    private String studentid;
    @OnClick(R.id.student_photo)
    void  setStudentPhoto(){
        // The image is loaded before the check, but the viewer only becomes visible and zoomable
        // when a non-empty URL exists.
        Glide.with(_mActivity).load(head).into(photoView);
        if (head != null && !head.isEmpty()){
            photoView.setVisibility(View.VISIBLE);
            photoView.enable();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.setInterpolator(new AccelerateDecelerateInterpolator());
        }
    }
    @OnClick(R.id.photoView)
    void setPhotoView(){
        // Tapping the enlarged image closes it again.
        photoView.setVisibility(View.GONE);
    }
    @OnClick(R.id.img_back)
    void back(){
        getActivity().onBackPressed();

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_work_coursedetaile;
    }

    /**
     * The entity goes in under the key "CourseDetailsDelegate" and onBindView reads that same key,
     * so the two must stay in step.
     */
    public static CourseDetailsDelegate newInstance(MultipleItemEntity entity) {

        Bundle args = new Bundle();
        args.putSerializable("CourseDetailsDelegate", entity);
        CourseDetailsDelegate fragment = new CourseDetailsDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.yuxizuoye_btn)
    void  yuxizouye(){
        // The homework screen gets the entity plus the course type read in onBindView.
        start(HomeworkDelegate.newInstance(entity,courseType));
    }

    @OnClick(R.id.wancheng)
    void setWancheng() {
        start(ToEvaluateDelegate.newInstance(entity));
    }

    @OnClick(R.id.goutong)
     void goutong(){
        communication();
    }

    @OnClick(R.id.jubao)
    void jubao(){
        start(ReportDelegate.newInstance(entity));
    }

    /**
     * Posts a status change for this course with the token, teacher id, course id and type; code
     * 1000 closes this screen and shows the server message, code 1001 only shows the message, and
     * any other code does nothing.
     */
    private void carryOut() {
        RestClient.builder().url("/home/teacher/course_statu")
                .loader(getContext())
                .params("token", token)
                .params("teacherid",userid)
                .params("id",courseId)
                .params("type",courseType)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        JSONObject jsonObject = JSONObject.parseObject(responnse);
                        if (jsonObject.getString("code").equals("1000")){
                            pop();
                            Toast.makeText(_mActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                        else if (jsonObject.getString("code").equals("1001")){
                            Toast.makeText(_mActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).
                buid().post();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        // The entity has to be read first because courseId, which initData sends, comes from it.
        entity=  (MultipleItemEntity)getArguments().getSerializable("CourseDetailsDelegate");
        courseId = entity.getField(WaitingForClassFiles.ID);
        courseType = entity.getField(WaitingForClassFiles.TYPE);
        // EVALUATION_STATUS must be a non-null string; any non-empty value means the course was
        // already evaluated, so the button that opens the evaluation screen is hidden.
        if (!((String)entity.getField(WaitingForClassFiles.EVALUATION_STATUS)).equals("")){
            mWancheng.setVisibility(View.INVISIBLE);
        }
        initData();
    }

    private void initData() {

        // These preference values are kept in fields so carryOut can send them too.
        userid = LeftPreference.getCustomAppProfile("teacherid");
        token = LeftPreference.getCustomAppProfile("token");

        Map<String,Object> params = new HashMap<String,Object>();
        params.put("token",token);
        params.put("teacherid",userid);
        params.put("id",courseId);

        RestClient.builder()
                .loader(getContext())
                .url("/home/teacher/course_info")
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {

                        Log.e("CourseDetailsResponse",responnse);
                        JSONObject object = JSON.parseObject(responnse);
                        // Views are filled only when the code is 1000; any other reply leaves the
                        // layout as inflated and shows no message.
                        if (object.getString("code").equals("1000")){
                            JSONObject result = object.getJSONObject("result");
                            grade.setText(result.getString("grade"));
                            studentname = result.getString("studentid");
                            student.setText( result.getString("name"));
                            head = result.getString("head");
                            // Glide loads the photo asynchronously into the round header image.
                            Glide.with(_mActivity).load(head).into(photoImage);
                            // studentid and head are kept for later clicks, and the header ID line
                            // shows the same student id.
                            studentid = result.getString("studentid");
                            mId.setText("ID：" + result.getString("studentid"));
                            shoukefangshi.setText("授课方式:"+result.getString("method")+"");
                            lumoSum.setText("￥" +result.getString("teacherPrice") );
                            mSubject.setText(result.getString("subject"));
                            mStartime.setText(result.getString("startime"));
                            mBody.setText(result.getString("remark"));
                            people.setText(result.getString("people") + "人");
                            //单价
                            String price = result.getString("price");
                            danjia.setText("￥" + price +"/小时");
                            // hour and price must both be numeric strings, since the total below
                            // multiplies them as BigDecimal values; stripTrailingZeros with
                            // toPlainString keeps a whole total free of decimals and exponent
                            // notation.
                            String hour = result.getString("hour");
                            zongkeshishu.setText(hour+"小时");
                            addrinfo.setText(result.getString("addr"));
                            tvcredit.setText("信用分：" + result.getString("credit"));
                            pintaitich.setText("￥" + result.getString("platformPrice"));
                            // With hour "2" and price "150" the total reads "￥300", and hour "1.5"
                            // with price "150" reads "￥225".
                            zongnumber.setText("￥" +new BigDecimal(hour).multiply(new BigDecimal(price)).stripTrailingZeros().toPlainString());
                        }
                    }
                })
                .buid()
                .post();
    }

    private void communication() {
        // The image-select dialog layout is reused, with its two text buttons relabelled for phone
        // and online contact.
        baseDialogUtils = new BaseDialogUtils(getActivity(), R.layout.dialog_image_select) {
            @Override
            protected boolean convert(final Holder holder) {
                //电话沟通
                TextView diahuagouting = holder.getView(R.id.m_photo);
                diahuagouting.setText("电话沟通");
                diahuagouting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //电话呼叫
                        callPhone();
                    }
                });
                //在线沟通
                TextView zaixiangouton = holder.getView(R.id.m_camera);
                zaixiangouton.setText("在线沟通");
                zaixiangouton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(_mActivity, "在线沟通", Toast.LENGTH_SHORT).show();
                        // The chat peer comes from the row entity's LONG_ID and NAME, not from the
                        // details response.
                        String id = entity.getField(WaitingForClassFiles.LONG_ID);
                        String name = entity.getField(WaitingForClassFiles.NAME);
                        getFrendNameAndHead(id,name);
                    }
                });
                return true;
            }
        };
        baseDialogUtils.show();
    }
    private void callPhone() {


        // A null phone in the entity skips the request and suggests online chat instead; an empty
        // string still goes to the server.
        String  otherphone = entity.getField(WaitingForClassFiles.PHONE);
        String phone = LeftPreference.getCustomAppProfile("phone");
        if (otherphone != null){
            // Two requests run in sequence: the first sends both numbers and gets back a URL in
            // result, the second posts to that URL and reads the number to dial from
            // binding_Relation_response.smbms.
            RestClient.builder()
                    .url("home/phone/con")
                    .params("phone",phone)
                    .params("otherphone",otherphone)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String responnse) {
                            Log.e("WaitingForClassPhone",responnse);
                            JSONObject result = JSONObject.parseObject(responnse);
                            JSONObject jsonObject = result.getJSONObject("result");
                            // A reply without a result object stops here and shows the server
                            // message.
                            if (jsonObject == null) {
                                Toast.makeText(_mActivity, result.getString("msg"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String url = jsonObject.getString("url");
                            RestClient.builder()
                                    .url(url)
                                    .success(new ISuccess() {
                                        @Override
                                        public void onSuccess(String responnse) {
                                            JSONObject result = JSON.parseObject(responnse);
                                            JSONObject binding_Relation_response =   result.getJSONObject("binding_Relation_response");
                                            String smbms = binding_Relation_response.getString("smbms");
                                            // ACTION_DIAL only opens the dialer with the number
                                            // filled in; the user still places the call, and the
                                            // dialog is dismissed afterwards.
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            Uri data = Uri.parse("tel:" + smbms);
                                            intent.setData(data);
                                            startActivity(intent);
                                            Toast.makeText(getContext(), "电话沟通", Toast.LENGTH_SHORT).show();
                                            baseDialogUtils.dismiss();
                                        }
                                    }).buid().post();
                        }
                    })
                    .buid().post();
        }else {
            Toast.makeText(_mActivity, "该学生未填写电话 尝试在线沟通", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the student's head and nick by chat id, stores them in preferences under frenthead
     * and frentnick, then opens a private chat with the given id and name; the preferences are
     * written before the chat starts.
     */
    public void getFrendNameAndHead(final String longid, final String name){

        HashMap<String,Object> map = new HashMap<>();
        map.put("id",longid);
        RestClient.builder()
                .url("home/student/getheadname")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("getUserInfo: ","2222");
                        Log.e("home/student/",responnse);
                        JSONObject object = JSON.parseObject(responnse);
                        JSONObject reult = object.getJSONObject("result");
                        // Any code other than 1000 ends silently; only a failure reported to the
                        // IFailure callback shows the toast below.
                        if (object.getString("code").equals("1000")) {
                            String frenthead = reult.getString("head");
                            String frentnick = reult.getString("nick");
                            // The head path is stored with the image host prepended.
                            frenthead = "http://www.tutoring.example" + frenthead;
                            LeftPreference.addCustomAppProfile("frenthead",frenthead);
                            LeftPreference.addCustomAppProfile("frentnick",frentnick);
                            RongIM.getInstance().startPrivateChat(getActivity(), longid, name);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Toast.makeText(_mActivity, "链接失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .buid().post();
    }

}
