/*
 * Shows a vertical list of share entries built by SharedConvert without any JSON given to it, so
 * the rows are whatever the converter yields on its own.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.my_shared.share_list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.mivotec.left.left_app.left_app.mian.index.my.my_shared.share_list.adapter.SharedAdapter;
import com.mivotec.left.left_app.left_app.mian.index.my.my_shared.share_list.adapter.SharedConvert;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.galvania.free.jiaoyuxue.R;

import java.util.ArrayList;

public class DirectShareDelegate extends LeftDelegate {


    @BindView(R.id.progress_name)
    RecyclerView recyclerView;
    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_direct_share;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
       initData();
    }

    private void initData() {
        // Unlike SharedListDelegate, no setJsonData call comes before convert here and nothing is
        // fetched, so the list is fixed once bound.
        ArrayList<MultipleItemEntity> list = new SharedConvert().convert();
        SharedAdapter adapter = new SharedAdapter(list);
        // The adapter is set before the layout manager; RecyclerView lays nothing out until both
        // are present, so either order gives the same result.
        recyclerView.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }
}
