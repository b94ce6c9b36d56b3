/*
 * Lists a teacher's per-grade prices and opens the edit screen for a tapped row. initData posts
 * the stored teacher id and token to /home/login/teacherinfo. On success, TeacherDefaultConvert
 * turns the response into twelve rows, a new TeacherDefaultPriceAdapter shows them in a vertical
 * list, and a row tap starts ModifyPriceDelegate with that row's entity. initData runs from both
 * onBindView and onSupportVisible, so each call rebuilds the list from a fresh response.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.Teacher_default_price;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import java.util.ArrayList;

public class TeacherDefaultPriceDelegate extends LeftDelegate {
    @BindView(R.id.progress_name)
    RecyclerView recyclerView;
    @OnClick(R.id.img_back)
    void back(){
        getActivity().onBackPressed();
    }
    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_teacher_price;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Fetching again here means a price saved on the edit screen shows up whenever this method
        // next runs.
        initData();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initData();
    }

    private void initData() {
        final String token = LeftPreference.getCustomAppProfile("token");
        String techerid = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .loader(getContext())
                .url("/home/login/teacherinfo")
                .params("userid",techerid)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("/home/login/teacherinfo",responnse);
                        //创建Convetr
                        TeacherDefaultConvert defaultConvert = new TeacherDefaultConvert();
                        ArrayList<MultipleItemEntity> data = defaultConvert.setJsonData(responnse).convert();
                        // Each response replaces the adapter and the layout manager instead of
                        // updating the old adapter.
                        final TeacherDefaultPriceAdapter adapter = new TeacherDefaultPriceAdapter(data);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        //注册点击事件
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Reads the row from the adapter's own data, so position indexes
                                // the same twelve-row list built above.
                                final MultipleItemEntity item = (MultipleItemEntity) adapter.getData().get(position);
                                start(ModifyPriceDelegate.newInstance(item));
                            }
                        });
                    }
                })
                .buid()
                .post();

    }
}
