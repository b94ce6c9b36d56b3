/*
 * Shows one pending class to a teacher and lets the teacher act on it. onBindView reads the course
 * entity passed in through newInstance and takes its id and type. initData then posts the teacher
 * id and token to the course info endpoint and fills the labels from the result object. carryOut
 * reuses the stored token, teacher id and type to change the course status, and the homework
 * button passes the entity and type on. The communicate button opens a two-choice dialog: phone
 * runs two chained posts that end in the dialer, and online fetches the student's avatar and nick,
 * saves them, then opens a private chat.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass;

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
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter.WaitingForClassFiles;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.selectimage.BaseDialogUtils;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class WaitingForClassDetailsDelegate extends LeftDelegate {


    @BindView(R.id.tv_grade)
    TextView grade;
    @BindView(R.id.tv_student_name)
    TextView student;
    @BindView(R.id.student_photo)
    CircleImageView photoImage;
    @BindView(R.id.tv_location)
    TextView mId;
    @BindView(R.id.tv_shoukefangshi)
    TextView shoukefangshi;
    @BindView(R.id.lump_sum)
    TextView lumoSum;

    @BindView(R.id.yuxizuoye_btn)
    ImageView mYuxizuoye;
    @BindView(R.id.wancheng)
    ImageView mWancheng;
    @BindView(R.id.goutong)
    ImageView mGoutong;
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

    @BindView(R.id.pintaiticheng)
    TextView pintaitich;
    @BindView(R.id.tv_addrinfo)
    TextView addrinfo;


    @BindView(R.id.tv_credit)
    TextView tvcredit;
    @BindView(R.id.zongnumber)
    TextView zongnumber;


    /**
     * Teacher token, filled from preferences in initData; carryOut sends it, so it relies on
     * initData having run first.
     */
    private String token;
    private String userid;
    /**
     * Course row handed in through newInstance; the dialog handlers read the student's phone, long
     * id and name from it.
     */
    private MultipleItemEntity entity;

    /**
     * Kept in a field so the phone flow can dismiss the dialog once the dialer opens.
     */
    private BaseDialogUtils baseDialogUtils;



    private String courseId;
    /**
     * Starts empty, so tapping the avatar before the course info arrives leaves the enlarged
     * viewer hidden.
     */
    private  String head="";
    private  String studentid;
    private  String studentname;
    private String   courseType;

    @BindView(R.id.photoView)
    PhotoView photoView;


    @OnClick(R.id.student_photo)
     void setStudentPhoto(){
        // Glide loads into the viewer before the empty check, but the viewer is shown, made
        // zoomable and centred only when head is non-empty.
        Glide.with(_mActivity).load(head).into(photoView);
        if(!head.isEmpty()){
            photoView.setVisibility(View.VISIBLE);
            photoView.enable();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.setInterpolator(new AccelerateDecelerateInterpolator());
        }

    }

    @OnClick(R.id.photoView)
    void setPhotoView(){
        // Tapping the enlarged image hides it and returns to the details underneath.
        photoView.setVisibility(View.GONE);
    }

    @OnClick(R.id.img_back)
    void back(){
        getActivity().onBackPressed();
    }

    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_work_watinforclassdetaile;
    }
    /**
     *
     * @param entity  上个界面传递的参数
     */
    public static WaitingForClassDetailsDelegate newInstance(MultipleItemEntity entity) {

        // The key must match the one onBindView reads back, or the entity comes back null.
        Bundle args = new Bundle();
        args.putSerializable("CourseDetailsDelegate", entity);
        WaitingForClassDetailsDelegate fragment = new WaitingForClassDetailsDelegate();
        fragment.setArguments(args);

        return fragment;
    }

    @OnClick(R.id.yuxizuoye_btn)
    void yuxizouye() {

        // The homework screen receives the same entity plus the course type read in onBindView.
        start(HomeworkDelegate.newInstance(entity,courseType));
    }
    @OnClick(R.id.wancheng)
    void setWancheng(){

        carryOut();
    }
    @OnClick(R.id.goutong)
    void goutong() {

          communication();
    }

    /**
     * 完成执行操作
     */
    private void carryOut() {

        // Posts the token, teacher id, course id and type to the course status endpoint. On code
        // 1000 the screen pops and the server message is shown; on 1001 only the message is shown;
        // other codes show nothing.
        RestClient.builder().url("/home/teacher/course_statu")
                .loader(getContext())
                .params("token",token)
                .params("teacherid",userid)
                .params("id",courseId)
                .params("type",courseType)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        JSONObject jsonObject=JSONObject.parseObject(responnse);
                        if(jsonObject.getString("code").equals("1000")){
                           pop();
                            Toast.makeText(_mActivity,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                        }else if(jsonObject.getString("code").equals("1001")){
                            Toast.makeText(_mActivity,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .buid()
                .post();

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        // courseId and courseType are read before initData because the request body and later
        // actions depend on them.
        entity = (MultipleItemEntity) getArguments().getSerializable("CourseDetailsDelegate");
        courseId = entity.getField(WaitingForClassFiles.ID);
        courseType = entity.getField(WaitingForClassFiles.TYPE);

        initData();
    }


    private void initData() {
        //网络请求操作
        userid= LeftPreference.getCustomAppProfile("teacherid");
        token=LeftPreference.getCustomAppProfile("token");
        Map<String,Object>params=new HashMap<>();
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
                        Log.e("CourseDetailsResponse",responnse) ;
                        JSONObject object= JSON.parseObject(responnse);
                        // Views are filled only when code is 1000; any other code leaves the
                        // layout's default texts.
                        if(object.getString("code").equals("1000")){
                            JSONObject result=object.getJSONObject("result");
                             grade.setText(result.getString("grade"));
                            studentname=result.getString("studentid");
                               student.setText(result.getString("name"));
                             // Kept for the avatar tap handler, which shows this image enlarged. A
                             // student without an avatar keeps it empty, so the viewer stays hidden.
                             head=result.getString("head")==null?"":result.getString("head");
                              Glide.with(_mActivity).load(head).into(photoImage);

                            studentid=result.getString("studentid");
                            // This label shows the student id, whatever its view id suggests.
                            mId.setText("ID:"+result.getString("studentid"));
                            shoukefangshi.setText("授课方式:"+result.getString("method"));
                            lumoSum.setText("￥"+result.getString("teacherPrice"));

                            mSubject.setText(result.getString("subject"));
                            mStartime.setText(result.getString("startime"));
                            tvcredit.setText("信用分："+result.getString("credit"));
                            people.setText(result.getString("people")+"人");
                            // Price and hour stay strings so the total below can be computed
                            // exactly with BigDecimal rather than with floating point.
                            String price=result.getString("price");
                            danjia.setText("￥"+price+"/小时");
                           String hour= result.getString("hour");
                            zongkeshishu.setText( hour+ "小时");

                            pintaitich.setText("￥"+result.getString("platformPrice"));
                            addrinfo.setText(result.getString("addr"));

                            mBody.setText(result.getString("remark"));


                            // The total is hours times unit price, e.g. hour "3" and price "120"
                            // give "￥360", and hour "1.5" with price "120" gives "￥180".
                            zongnumber.setText("￥"+new BigDecimal(hour).multiply(new BigDecimal(price)).stripTrailingZeros().toPlainString());
                        }
                    }
                })
                .buid()
                .post();

    }
    /**
     * 选择沟通方式
     */
    private void communication() {
        // Reuses the image-select dialog layout, relabelling its two text views as the phone and
        // online choices.
        baseDialogUtils = new BaseDialogUtils(getActivity(), com.mivotec.left.left_app.R.layout.dialog_image_select) {

            @Override
            protected boolean convert(BaseDialogUtils.Holder holder) {

                TextView diahuagouting = holder.getView(R.id.m_photo);
                diahuagouting.setText("电话沟通");
                diahuagouting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        callPhone();

                    }
                });
                TextView zaixiangouton = holder.getView(R.id.m_camera);
                zaixiangouton.setText("在线沟通");
                zaixiangouton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Toast.makeText(_mActivity,"在线沟通",Toast.LENGTH_SHORT).show();
                        // The student's long id and name from the entity identify the chat
                        // partner.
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

    /**
     * 打电话的回调方法
     */
    private void callPhone() {
        // The student's phone comes from the course entity, the teacher's own from preferences;
        // without a student phone no request is sent and the user is pointed to online chat.
        String otherphone = entity.getField(WaitingForClassFiles.PHONE);
        String phone = LeftPreference.getCustomAppProfile("phone");

        if(otherphone!=null){
            RestClient.builder()
                    .url("home/phone/con")
                    .params("phone", phone)
                    .params("otherphone", otherphone)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String responnse) {
                            Log.e("WaitingForClassPhone",responnse);
                            JSONObject object=JSONObject.parseObject(responnse);
                            // A missing result means no url was returned, so only the server's msg
                            // is shown and the chain stops.
                            JSONObject result=object.getJSONObject("result");
                            if (result == null) {
                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            String url=result.getString("url");
                            // The second post goes to the url returned by the first; its binding
                            // response carries the smbms number to dial.
                            RestClient.builder()
                                    .url(url)
                                    .success(new ISuccess() {
                                        @Override
                                        public void onSuccess(String responnse) {
                                            JSONObject object=JSON.parseObject(responnse);
                                            JSONObject result=object.getJSONObject("binding_Relation_response");
                                            String smbms=result.getString("smbms");
                                            // ACTION_DIAL only fills the dialer with the number,
                                            // so the user still has to place the call.
                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                            Uri data = Uri.parse("tel:" + smbms);
                                            intent.setData(data);
                                            startActivity(intent);
                                            Toast.makeText(getContext(),"电话沟通" , Toast.LENGTH_SHORT).show();
                                            baseDialogUtils.dismiss();
                                        }
                                    })
                                    .buid()
                                    .post();

                        }
                    })
                    .buid()
                    .post();
        }else{
            Toast.makeText(_mActivity,"该学生未填写电话 尝试在线沟通",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取头像和好友昵称并跳转到融云聊天页面
     */
    public void getFrendNameAndHead(final String longid , final String name) {
        HashMap<String,Object> map = new HashMap<>();
        // The student's long id is the only parameter; the reply carries their avatar path and
        // nick.
        map.put("id", longid);
        RestClient.builder()
                .url("home/student/getheadname")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("getUserInfo: ", "2222");
                        Log.e("home/student/", responnse);
                        JSONObject object = JSON.parseObject(responnse);
                        JSONObject reult = object.getJSONObject("result");
                        // reult is read before the code check but is used only when code is 1000.
                        if (object.getString("code").equals("1000")) {
                            String frenthead = reult.getString("head");
                            String frentnick = reult.getString("nick");
                            // The returned head is a path, so the base address is prefixed before
                            // it is stored.
                            frenthead = "http://www.tutoring.example" + frenthead;
                            // Avatar and nick are saved in preferences before the chat page opens.
                            LeftPreference.addCustomAppProfile("frenthead",frenthead);
                            LeftPreference.addCustomAppProfile("frentnick",frentnick);

                            //融云打开会话页面
                            RongIM.getInstance().startPrivateChat(getActivity(), longid, name);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // A failed request only shows a connection-failed toast; the chat is not
                        // opened.
                        Toast.makeText(_mActivity, "链接失败",
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .buid()
                .post();
    }
}
