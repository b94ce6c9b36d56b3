/*
 * Lays out the indirect-share screen as a vertical RecyclerView filled once, on bind, from a new
 * SharedConvert with no JSON supplied. Its code matches DirectShareDelegate apart from the layout
 * it inflates.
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

/**
 * 间接分享
 */

public class IndirectShareDelegate extends LeftDelegate {


    @BindView(R.id.progress_name)
    RecyclerView recyclerView;
    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_indirect_share;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initData();
    }

    private void initData() {
        // convert runs on a new converter without setJsonData, so no server data reaches these
        // rows.
        ArrayList<MultipleItemEntity> list = new SharedConvert().convert();
        SharedAdapter adapter = new SharedAdapter(list);
        recyclerView.setAdapter(adapter);
        // The manager uses the fragment's context and vertical orientation, which stacks one row
        // per entry from top to bottom.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }
}
