/*
 * Lists the user's transactions with pull-to-refresh. initData runs on bind and on every refresh.
 * It posts the stored token and teacher id, with type 2, to /home/basic/tranhistory_list. On
 * success, TransConvert turns the result array into entities of item type 102, and TransAdapter
 * binds them to item_transaction rows. The success, failure and error callbacks all stop the
 * refresh spinner.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.mywallet.transactiondetails;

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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.IError;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.recycler.DataConverter;
import com.mivotec.left.zapp.ui.recycler.MultipleFields;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.ui.recycler.MultipleRecyclerAdapter;
import com.mivotec.left.zapp.ui.recycler.MultipleViewHolder;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import java.util.ArrayList;
import java.util.List;

public class TransactionDetailsDelegate extends LeftDelegate implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.progress_name)
    RecyclerView recyclerView;
    /**
     * This is the pull-to-refresh container; this delegate registers as its listener in
     * onBindView.
     */
    @BindView(R.id.tv_id)
    SwipeRefreshLayout refreshLayout;
    @OnClick(com.mivotec.left.left_app.R.id.img_back)
    void back(){
        getActivity().onBackPressed();
    }
    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_transaction_details;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The listener is set before the first load, so a pull during that load also calls
        // initData.
        refreshLayout.setOnRefreshListener(this);
        initData();
    }

    @Override
    public void onRefresh() {
        // Each pull reloads the whole list; the success callback replaces the adapter instead of
        // appending to it.
        initData();
    }

    private void initData(){
        final String token = LeftPreference.getCustomAppProfile("token");
        final String teacherid = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .loader(getContext())
                .url("/home/basic/tranhistory_list")
                .params("userid",teacherid)
                .params("token",token)
                .params("type","2")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        // The spinner is stopped first, so it does not keep running if the parsing
                        // below throws.
                        refreshLayout.setRefreshing(false);
                        Log.e("TransactionDetails",responnse);
                        // A new converter is made per response because TransConvert keeps its list
                        // on the instance and appends to it.
                        final ArrayList<MultipleItemEntity> data = new TransConvert().setJsonData(responnse).convert();
                        final TransAdapter transAdapter = new TransAdapter(data);
                        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setAdapter(transAdapter);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Without this and the error handler below, the spinner would stay visible
                        // after a failed request.
                        refreshLayout.setRefreshing(false);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        refreshLayout.setRefreshing(false);
                    }
                })
                .buid()
                .post();
    }

    /**
     * This is an inner class, so each instance holds a reference to the enclosing delegate. It
     * displays only CONTENT, MONEY and CREATETIME; ID and ACCOUNTTYPE are stored by TransConvert
     * but not shown.
     */
    public  class TransAdapter extends MultipleRecyclerAdapter{

        /**
         * 保护的
         */
        protected TransAdapter(List<MultipleItemEntity> data) {
            super(data);
            // The type 102 must equal the ITEM_TYPE that TransConvert sets, which is what links
            // each entity to item_transaction.
            addItemType(102,com.mivotec.left.left_app.R.layout.item_transaction);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            super.convert(holder, entity);
            // These keys match the ones TransConvert writes for each row.
            final String content = entity.getField(TransFlies.CONTENT);
            final String money = entity.getField(TransFlies.MONEY);
            final String createtime = entity.getField(TransFlies.CREATETIME);
            holder.setText(com.mivotec.left.left_app.R.id.tv_name,content);
            holder.setText(com.mivotec.left.left_app.R.id.tv_price,money);
            holder.setText(com.mivotec.left.left_app.R.id.tv_date,createtime);
        }
    }

    /**
     * These are the keys under which TransConvert stores each row's values and from which
     * TransAdapter reads them back.
     */
    public enum TransFlies {
        ID,
        CONTENT,
        MONEY,
        CREATETIME,
        ACCOUNTTYPE;
    }
    /**
     * Reads result as a JSON array, unlike the class-fee response, where result is an object
     * holding list. It builds one entity per element and copies all five fields as strings.
     */
    public class TransConvert extends DataConverter{
        ArrayList<MultipleItemEntity> entities = new ArrayList();
        @Override
        public ArrayList<MultipleItemEntity> convert() {
            final JSONObject jsonObject = JSONObject.parseObject(getJsonData());
            // If result is missing, this is null and size throws NullPointerException; an empty
            // array yields an empty list.
            final JSONArray result = jsonObject.getJSONArray("result");
            int size = result.size();
            for (int i=0;i<size;i++){
                final JSONObject item = result.getJSONObject(i);
                final String id = item.getString("id");
                final String content = item.getString("content");
                final String money = item.getString("money");
                final String createtime = item.getString("createtime");
                // Absent keys are stored as null. money and createtime are shown exactly as sent,
                // without the formatting applied to class-fee rows.
                final String accounttype = item.getString("accounttype");
                final MultipleItemEntity itemEntity = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE,102)
                        .setField(TransFlies.ID,id)
                        .setField(TransFlies.CONTENT,content)
                        .setField(TransFlies.MONEY,money)
                        .setField(TransFlies.CREATETIME,createtime)
                        .setField(TransFlies.ACCOUNTTYPE,accounttype)
                        .build();
                entities.add(itemEntity);
            }
            return entities;
        }
    }
}
