/*
 * Lists the logged-in teacher's students and lets the teacher reach each one by phone or private
 * chat. ininData posts the stored teacherid and token for page 1 with limitnum 10. It converts the
 * reply through StudentCovert and installs a new MyStudentAdapter and layout manager on every
 * load, and a pull-to-refresh repeats that load. A child tap on a row goes either to callPhone,
 * which makes two chained requests before opening the dialer, or to getFrendNameAndHead, which
 * stores the peer's head and nick and then opens a RongIM private chat.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.Mystudent;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;

public class MyStudentDelegate extends LeftDelegate implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.progress_name)
    RecyclerView recyclerView;
    @BindView(R.id.tv_id)
    SwipeRefreshLayout refreshLayout;





    @OnClick(R.id.img_back)
    void back() {
        getActivity().onBackPressed();
    }

    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_my_student;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The listener is set before the first load so that a pull calls onRefresh, which reruns
        // ininData.
        refreshLayout.setOnRefreshListener(this);
        ininData();
    }

    private ArrayList<MultipleItemEntity> data;

    /**
     * Only page 1 with limitnum 10 is ever requested here; no code in this class asks for later
     * pages.
     */
    private void ininData() {
        String token = LeftPreference.getCustomAppProfile("token");
        String teacherid = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .url("/home/teacher/my_student")
                .loader(getContext())
                .params("teacherid", teacherid)
                .params("token", token)
                .params("page", 1)
                .params("limitnum", 10)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("teacher/my_student", responnse);
                        // The spinner is stopped as soon as a reply arrives, before any parsing is
                        // done.
                        refreshLayout.setRefreshing(false);
                        // data is null on the first load; on later loads the old list is emptied
                        // before the reference is replaced.
                        if (data != null) {
                            data.clear();
                        }
                        data = new StudentCovert().setJsonData(responnse).convert();
                        // Each successful load builds a new adapter and layout manager, so a
                        // refresh replaces the list rather than updating the old adapter.
                        MyStudentAdapter adapter = new MyStudentAdapter(data);
                        recyclerView.setAdapter(adapter);
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(manager);
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter,
                                                         View view, int position) {
                                // The tapped row is kept in the entity field, and both branches
                                // below read from it.
                                entity = adapter.getData().get(position);
                                // LONG_ID, not ID, is the value sent to the chat lookup and used
                                // as the RongIM target.
                                if (view.getId() == com.mivotec.left.left_app.R.id.ziaxingoutong) {
                                //获取id
                                String id = entity.getField(MyStudentAdapter.StudendFlies.LONG_ID);
                                String nick = entity.getField(MyStudentAdapter.StudendFlies.NAME);

                                getFrendNameAndHead(id, nick);

                                }
                                // The teacher's own phone comes from preferences and the student's
                                // comes from the row; they reach callPhone in that order.
                                if (view.getId() == com.mivotec.left.left_app.R.id.phone_goutong) {
                                    //自开始号码
                                    String userphone = LeftPreference.getCustomAppProfile("phone");
                                    //结束号码
                                    String phone = entity.getField(MyStudentAdapter.StudendFlies.PHONE);
                                    callPhone(userphone,phone);
                                }
                            }
                        });

                    }
                })
                .buid()
                .post();

    }

    /**
     * Holds the last tapped row and is written only in the child-click listener.
     */
    private MultipleItemEntity entity;

    //用户间通信
    private void callPhone(String phone, String otherPhone) {
        // Call setup takes two steps. The first reply must carry a result object with a url; if
        // result is missing, the server's msg is toasted and the method stops. The second request
        // posts to that url and takes binding_Relation_response.smbms as the number, so the dialer
        // opens with that value rather than with the student's phone.
        RestClient.builder()
                .url("home/phone/con")
                .params("phone", phone)
                .params("otherphone", otherPhone)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("WaitingForClassPhone", responnse);
                        JSONObject jsonObject = JSONObject.parseObject(responnse);
                        JSONObject result = jsonObject.getJSONObject("result");
                        if (result == null) {
                            Toast.makeText(_mActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The returned url is used whole as the target of the next request.
                        String url = result.getString("url");

                        RestClient.builder()
                                .url(url)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String responnse) {

                                        JSONObject reply = JSON.parseObject(responnse);
                                        JSONObject binding_relation_response = reply.getJSONObject("binding_Relation_response");
                                        String smbms = binding_relation_response.getString("smbms");

                                        // ACTION_DIAL only fills in the dialer; the user still has
                                        // to place the call.
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + smbms);
                                        intent.setData(data);
                                        startActivity(intent);

                                        Toast.makeText(getContext(), "电话沟通", Toast.LENGTH_SHORT).show();
                                    }
                                })
                                .buid()
                                .post();
                    }
                })
                .buid()
                .post();

    }




    //私信联系
    public void getFrendNameAndHead(final String longid, final String name) {
        //获取用户头像，昵称
        HashMap<String, Object> map = new HashMap<>();
        // The row's long id and name are sent as id and nick.
        map.put("id", longid);
        map.put("nick", name);
        RestClient.builder()
                .url("home/student/getheadname")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("getUserInfo: ", "2222");
                        Log.e("home/student/", responnse);
                        JSONObject object = JSON.parseObject(responnse);
                        JSONObject result = object.getJSONObject("result");
                        String code = object.getString("code");
                        // Only code 1000 continues, and result is read only inside this branch;
                        // any other code ends the call without feedback.
                        if (code.equals("1000")) {
                            String frenthead = result.getString("head");
                            String frentnick = result.getString("nick");
                            // The returned head is prefixed with a fixed host before it is stored.
                            frenthead = "http://www.tutor-app.example" + frenthead;
                            // Both values are saved to preferences before the chat opens. The chat
                            // itself uses the row's longid and name, not the returned nick.
                            LeftPreference.addCustomAppProfile("frenthead", frenthead);
                            LeftPreference.addCustomAppProfile("frentnick", frentnick);
                            RongIM.getInstance().startPrivateChat(getActivity(), longid, name);

                        }

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // This toast appears only when the request itself fails; a reply with
                        // another code shows nothing.
                        Toast.makeText(_mActivity, "链接失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .buid()
                .post();
    }






    @Override
    public void onRefresh() {
        // A pull reruns the whole load, which also replaces the adapter.
        ininData();
    }

}
