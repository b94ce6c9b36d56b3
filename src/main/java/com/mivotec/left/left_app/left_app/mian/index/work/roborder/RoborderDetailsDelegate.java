/*
 * Shows one order's details and lets the teacher grab it or drop it. newInstance puts the clicked
 * list entity in the arguments, and onBindView reads the order id from it. initData then posts
 * search_info, and its response fills the text views, the avatar, the status field and a list of
 * lesson times that Rb_Convert builds and RB_DetailsAdapter renders. qingdan acts on the status
 * that initData stored last, and after a successful grab or remove it calls initData again so the
 * page follows the server. initData also runs each time the page becomes visible.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.roborder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.mivotec.left.left_app.left_app.bean.RoberBean;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.roborder.adapter.RobOrderAdapter;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.recycler.DataConverter;
import com.mivotec.left.zapp.ui.recycler.MultipleFields;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.ui.recycler.MultipleRecyclerAdapter;
import com.mivotec.left.zapp.ui.recycler.MultipleViewHolder;
import com.mivotec.left.zapp.util.LeftPreference;
import com.google.gson.Gson;
import com.galvania.free.jiaoyuxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Detail page for one order, opened through newInstance. It loads the order by orderId and sends a
 * grab or remove request according to the loaded status.
 */
public class RoborderDetailsDelegate extends LeftDelegate {
    /**
     * Status text from the latest successful search_info response; it is null until the first
     * load, and while it is null a button tap does nothing.
     */
    private String status;
    /**
     * Avatar URL from the latest response; setStudentPhoto loads it into the full-screen
     * photoView.
     */
    private String head;
    /**
     * Order id read from the argument entity in onBindView and sent as id in every request.
     */
    private String orderId;

    @Override
    public Object setLayout() {
        // The layout resource comes from the left_app R class, the same one the generated binding
        // uses to look up the ids below.
        return com.mivotec.left.left_app.R.layout.delegate_work_roborder;
    }

    /**
     * These fields are filled by RoborderDetailsDelegate_ViewBinding and set to null by its
     * unbind, so they can be used only between those two calls.
     */
    @BindView(R.id.tv_grade)
    TextView grade;
    @BindView(R.id.tv_student_name)
    TextView student;
    @BindView(R.id.tv_location)
    TextView studentid;
    @BindView(R.id.tv_credit)
    TextView mCredit;
    @BindView(R.id.tv_iscomplete)
    TextView mIScomplete;
    @BindView(R.id.tv_addrinfo)
    TextView addrinfo;
    @BindView(R.id.tv_shoukefangshi)
    TextView shoukefangshi;
    @BindView(R.id.lump_sum)
    TextView lumoSum;
    @BindView(R.id.tv_subject)
    TextView subject;
    @BindView(R.id.qiangdan_btn)
    ImageView qiangdan_btn;
    @BindView(R.id.tv_title)
    TextView tvtitle;
    @BindView(R.id.kechengdanjia)
    TextView kechengdanjia;
    @BindView(R.id.zongkeshishu)
    TextView zongkeshishu;
    @BindView(R.id.shangke_renshu)
    TextView shangkerenshu;
    @BindView(R.id.pintaiticheng)
    TextView pintaiticheng;
    @BindView(R.id.edit_description)
    TextView remark;
    @BindView(R.id.zongnumber)
    TextView zongnumber;
    @BindView(R.id.student_photo)
    CircleImageView photoImage;
    @BindView(R.id.photoView)
    PhotoView photoView;
    @BindView(R.id.recy)
    RecyclerView recyclerView;

    @OnClick(R.id.img_back)
    void back() {
        // Leaving goes through the host activity's back handling, the same path as the system back
        // key.
        getActivity().onBackPressed();
    }

    @OnClick(R.id.student_photo)
    void setStudentPhoto() {
        // The load starts before the check, but the overlay is made visible and zoomable only when
        // head holds a non-empty URL; before the first successful load head is null, so the
        // overlay stays hidden.
        Glide.with(_mActivity).load(head).into(photoView);
        if (head != null && !head.isEmpty()) {
            photoView.setVisibility(View.VISIBLE);
            photoView.enable();
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoView.setInterpolator(new AccelerateDecelerateInterpolator());
        }
    }

    @OnClick(R.id.photoView)
    void setPhotoView() {
        // Tapping the enlarged photo hides the overlay again.
        photoView.setVisibility(View.GONE);
    }

    /**
     * The action depends on the status last loaded: "抢单中" sends search_remove, "待抢单" sends
     * searchteacher_grab, and any other status, or none loaded yet, does nothing.
     */
    @OnClick(R.id.qiangdan_btn)
    void qingdan() {
        //退单
        String userid = LeftPreference.getCustomAppProfile("teacherid");
        // Both requests send the teacher id and token stored in preferences; the remove request
        // sends the id as teacherid and the grab request as userid.
        String token = LeftPreference.getCustomAppProfile("token");
        if ("抢单中".equals(status)) {
            // A refresh request is posted here before the remove request, and a second refresh
            // follows if the remove succeeds.
            initData();
            RestClient.builder()
                    .loader(getContext())
                    .url("/home/teacher/search_remove")
                    .params("teacherid", userid)
                    .params("id", orderId)
                    .params("token", token)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String responnse) {
                            // Code 1000 means the remove worked: the page reloads and the button
                            // shows the qiangdan image. Code 1004 replaces this page with the
                            // sign-up page. Any other code is ignored without feedback.
                            JSONObject object = JSON.parseObject(responnse);
                            final String code = object.getString("code");
                            if (code.equals("1000")) {
                                initData();
                                qiangdan_btn.setImageResource(com.mivotec.left.left_app.R.mipmap.qiangdan);
                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else if (code.equals("1004")) {
                                startWithPop(new SignUpDelegate());
                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).buid().post();
        } else if ("待抢单".equals(status)) {
            //抢单
            RestClient.builder()
                    .loader(getContext())
                    .url("/home/teacher/searchteacher_grab")
                    .params("userid", userid)
                    .params("token", token)
                    .params("id", orderId)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String responnse) {
                            // In the grab response, 1000 reloads the page and shows the robquxiao
                            // image; 1001 shows the same image and the server message but does not
                            // reload; 1004 opens sign-up with no message; any other code shows the
                            // 登录失效 toast.
                            JSONObject object = JSONObject.parseObject(responnse);
                            final String code = object.getString("code");
                            if (code.equals("1000")) {
                                initData();
                                qiangdan_btn.setImageResource(com.mivotec.left.left_app.R.mipmap.robquxiao);
                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else if (code.equals("1001")) {
                                qiangdan_btn.setImageResource(com.mivotec.left.left_app.R.mipmap.robquxiao);
                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else if (code.equals("1004")) {
                                startWithPop(new SignUpDelegate());
                            } else {
                                Toast.makeText(_mActivity, "登录失效", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).buid().post();
        }

    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Reloads each time the page becomes visible again, for example on return from sign-up, so
        // the status and the button image follow the server.
        initData();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The entity must have been stored under this key by newInstance; a delegate created any
        // other way has no such argument, and reading the id fails.
        final MultipleItemEntity entity = (MultipleItemEntity) getArguments().getSerializable("RoborderDetailsDelegate");//获取点击每个item 的id
        // Only the ID field of the list entity is used; everything else on the page comes from the
        // server.
        orderId = entity.getField(RobOrderAdapter.RobOrderFiles.ID);
        initData();
    }

    private void initData() {
        String token = LeftPreference.getCustomAppProfile("token");
        String userid = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .url("/home/teacher/search_info")
                .loader(getContext())
                .params("userid", userid)
                .params("token", token)
                .params("id", orderId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("RoborderDetailsDelegate", responnse);
                        final Gson gson = new Gson();
                        // Gson maps the flat fields into RoberBean, and Rb_Convert below parses
                        // the times array again from the same raw string with fastjson.
                        RoberBean demandBean = gson.fromJson(responnse, RoberBean.class);
                        if (demandBean.getCode().equals("1000")) {
                            head = demandBean.getResult().getHead();
                            Glide.with(_mActivity).load(head).into(photoImage);
                            status = demandBean.getResult().getStatus();
                            // The final image depends only on the second check: 抢单中 ends on
                            // robquxiao, and every other status, 待抢单 included, ends on qiangdanbtn
                            // because the else branch sets it after this line.
                            if (status.equals("待抢单")) {
                                qiangdan_btn.setImageResource(com.mivotec.left.left_app.R.mipmap.robquxiao);
                            }
                            if (status.equals("抢单中")) {
                                qiangdan_btn.setImageResource(com.mivotec.left.left_app.R.mipmap.robquxiao);
                            } else {
                                qiangdan_btn.setImageResource(com.mivotec.left.left_app.R.mipmap.qiangdanbtn);
                            }
                            remark.setText(demandBean.getResult().getRemark());
                            // People count gets the 人 suffix, and the student id and credit get
                            // labelled prefixes.
                            shangkerenshu.setText(demandBean.getResult().getPeople() + "人");
                            mIScomplete.setText(demandBean.getResult().getStatus());
                            studentid.setText("ID：" + demandBean.getResult().getStudentid());
                            mCredit.setText("信用分：" + demandBean.getResult().getCredit());
                            addrinfo.setText(demandBean.getResult().getAddrinfo());
                            student.setText(demandBean.getResult().getStudentname());
                            grade.setText(demandBean.getResult().getGrade());
                            shoukefangshi.setText("授课方式：" + demandBean.getResult().getMethod());
                            subject.setText(demandBean.getResult().getSubject());
                            lumoSum.setText("￥" + String.valueOf(demandBean.getResult().getTeacherPrice()));
                            kechengdanjia.setText("￥" + demandBean.getResult().getPrice() + "/小时");
                            zongkeshishu.setText(demandBean.getResult().getHour());
                            pintaiticheng.setText("￥" + demandBean.getResult().getPlatformPrice());
                            // The total is price times hours; for example, price 80 and hour 10
                            // show ￥800, and hour 1.5 shows ￥120.
                            zongnumber.setText("￥" + new BigDecimal(demandBean.getResult().getPrice()).multiply(new BigDecimal(demandBean.getResult().getHour())).stripTrailingZeros().toPlainString());

                            // Builds one row per entry of result.times; each reload creates a new
                            // adapter and layout manager rather than updating the old ones.
                            ArrayList<MultipleItemEntity> entities = new Rb_Convert().setJsonData(responnse).convert();
                            final RB_DetailsAdapter adapter = new RB_DetailsAdapter(entities);
                            final LinearLayoutManager manager = new LinearLayoutManager(getContext());
                            recyclerView.setAdapter(adapter);
                            recyclerView.setLayoutManager(manager);
                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                        } else if (demandBean.getCode().equals("1004")) {
                            // Code 1004 only shows the server message here; any other code leaves
                            // the page as it was.
                            Toast.makeText(_mActivity, demandBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).buid().post();
    }


    /**
     * Turns result.times from the raw search_info JSON into list entities, putting week, date and
     * time in TEXT_1 to TEXT_3 and tagging each with RB_TYPE so RB_DetailsAdapter picks its row
     * layout. The list is a field, so a second convert on the same instance would append the rows
     * again; initData creates a new instance on each load.
     */
    public class Rb_Convert extends DataConverter {
        ArrayList<MultipleItemEntity> multipleItemEntities = new ArrayList<>();

        @Override
        public ArrayList<MultipleItemEntity> convert() {
            // If result or times is absent, the lookup yields null and size() below fails.
            final JSONObject object = JSON.parseObject(getJsonData());
            final JSONObject result = object.getJSONObject("result");
            final JSONArray times = result.getJSONArray("times");
            int size = times.size();
            JSONObject entry;
            for (int i = 0; i < size; i++) {
                entry = times.getJSONObject(i);
                final String week = entry.getString("week");
                final String date = entry.getString("date");
                final String time = entry.getString("time");

                MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, RB_DetailsAdapter.RB_TYPE)
                        .setField(MultipleFields.TEXT_1, week)
                        .setField(MultipleFields.TEXT_2, date)
                        .setField(MultipleFields.TEXT_3, time)
                        .build();
                multipleItemEntities.add(entity);
            }
            return multipleItemEntities;
        }
    }

    /**
     * Renders the rows from Rb_Convert: the constructor maps RB_TYPE to the item_rb layout, and
     * convert fills its two text views.
     */
    public class RB_DetailsAdapter extends MultipleRecyclerAdapter {
        /**
         * Must equal the item type Rb_Convert writes, or rows would have no registered layout.
         */
        public static final int RB_TYPE = 34;

        protected RB_DetailsAdapter(List<MultipleItemEntity> data) {
            super(data);
            addItemType(RB_TYPE, com.mivotec.left.left_app.R.layout.item_rb);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            super.convert(holder, entity);
            final String week = entity.getField(MultipleFields.TEXT_1);
            final String date = entity.getField(MultipleFields.TEXT_2);
            final String time = entity.getField(MultipleFields.TEXT_3);
            // Date comes first, then 星期 and the week value: date D and week W show as D星期W.
            holder.setText(com.mivotec.left.left_app.R.id.tv_week, date + "星期" + week);
            holder.setText(com.mivotec.left.left_app.R.id.time, time);
        }
    }


    /**
     * Stores the entity as Serializable under the key onBindView reads, so the two keys must stay
     * the same.
     */
    public static RoborderDetailsDelegate newInstance(MultipleItemEntity entity) {

        Bundle args = new Bundle();
        args.putSerializable("RoborderDetailsDelegate", entity);
        RoborderDetailsDelegate fragment = new RoborderDetailsDelegate();
        fragment.setArguments(args);
        return fragment;
    }
}
