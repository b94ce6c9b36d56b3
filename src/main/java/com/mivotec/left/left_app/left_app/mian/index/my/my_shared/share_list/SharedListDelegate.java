/*
 * Lists the teacher's past shares fetched from the server, with pull-to-refresh. onBindView
 * registers this screen as the refresh listener and then loads once, and each pull calls initData
 * again, which posts the teacher id and token with type 2. On success the spinner is stopped and
 * the RecyclerView gets a new adapter and layout manager built from the response, so each load
 * replaces the rows rather than adding to them.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.my_shared.share_list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivotec.left.left_app.left_app.mian.index.my.my_shared.share_list.adapter.SharedAdapter;
import com.mivotec.left.left_app.left_app.mian.index.my.my_shared.share_list.adapter.SharedConvert;
import com.mivotec.left.left_app.left_app.mian.index.work.adapter.WorkPageAdapter;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import java.util.ArrayList;

public class SharedListDelegate extends LeftDelegate implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.progress_name)
    RecyclerView recyclerView;

    @BindView(R.id.tv_id)
    SwipeRefreshLayout refreshLayout;
    private ArrayList<LeftDelegate> pages = new ArrayList<>();
    private ArrayList<String> mTitle = new ArrayList<>();
    WorkPageAdapter adapter;

    @OnClick(R.id.img_back)
    void back(){
        getActivity().onBackPressed();
    }
    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_shared_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Registered before the first load so that a pull during that request is also handled.
        refreshLayout.setOnRefreshListener(this);
        initData();
    }

    private void initData() {
        // Both values are read from preferences on every load, so a token saved after an earlier
        // load is used by the next pull.
        String token = LeftPreference.getCustomAppProfile("token");
        String userid = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder().loader(getContext()).url("/home/basic/sharelist")
                .params("userid",userid)
                .params("token",token)
                .params("type",2)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        // The spinner is stopped before parsing, so it is already off if the
                        // parsing or binding below throws.
                        refreshLayout.setRefreshing(false);
                        Log.e("SharedListDelegate",responnse);
                        // setJsonData feeds the raw response to the converter before convert runs,
                        // unlike the other two share screens, which convert without it.
                        ArrayList<MultipleItemEntity> list = new SharedConvert().setJsonData(responnse).convert();
                        SharedAdapter adapter = new SharedAdapter(list);
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(adapter);
                    }
                }).buid().post();
    }

    private void inintView() {

    }


    @Override
    public void onRefresh() {
        initData();
    }
}
