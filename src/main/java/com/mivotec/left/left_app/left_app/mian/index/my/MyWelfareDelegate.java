/*
 * Shows the signed-in teacher's list of welfare items and opens an item's link when it is tapped.
 * initData posts the stored teacherid and token to the goods-list endpoint. On success,
 * MywelfareConvert turns the JSON "result" array into MultipleItemEntity rows keyed by the
 * MywelfareFlies values, and MywelfareAdapter writes those values into the item_welfare layout.
 * The list loads on bind, again each time the page becomes visible, and on swipe-to-refresh, and
 * every load builds a fresh converter, adapter and layout manager. The item type constant ties
 * converter and adapter together: each entity's ITEM_TYPE must equal the type the adapter
 * registered.
 */
package com.mivotec.left.left_app.left_app.mian.index.my;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotec.left.left_app.left_app.Teachingdocumentation.UserAgreementDelegate;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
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

public class MyWelfareDelegate extends LeftDelegate implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_id)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.progress_name)
    RecyclerView recyclerView;
    /**
     * Rows from the last successful load; each reload replaces the whole list rather than
     * appending to it.
     */
    private ArrayList<MultipleItemEntity> data;
    @OnClick(R.id.img_back)
    void back(){
        getActivity().onBackPressed();
    }
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visibility change, so returning from the opened link page fetches the list
        // again; together with onBindView this can send two requests when the page first appears.
        initData();
    }
    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_my_welfare;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // A pull-to-refresh calls onRefresh, which simply repeats initData.
        refreshLayout.setOnRefreshListener(this);
        initData();
    }

    private void initData(){
        String token = LeftPreference.getCustomAppProfile("token");
        String userid = LeftPreference.getCustomAppProfile("teacherid");
        // Credentials are read from preferences at call time, so a changed login is picked up on
        // the next load.
        RestClient.builder()
                .loader(getContext())
                .url("/home/teacher/teachergoods_list")
                .params("teacherid",userid)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        // Stops the spinner started by a pull; when the load was not started by a
                        // pull this does nothing.
                        refreshLayout.setRefreshing(false);
                        Log.e("MyWelfareDelegate: ",responnse);
                        // A new converter per response means its entities list starts empty, so
                        // rows do not pile up across refreshes.
                        data = new MywelfareConvert().setJsonData(responnse).convert();
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        MywelfareAdapter adapter = new MywelfareAdapter(data);
                        // A new adapter is installed for each response, replacing the previous one
                        // and its click listener.
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(manager);
                        //点击福利事件监听
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The entity is taken from the adapter's own data, so the position
                                // maps to the same row that was bound.
                                MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                                String  url = entity.getField(MywelfareFlies.URL);
                                // Opens the item's url in UserAgreementDelegate under a fixed
                                // title; the url is passed as parsed, which is null if the JSON
                                // item had no "url" key.
                                start(UserAgreementDelegate.newInstance("我的福利",url));
                            }
                        });
                    }
                })
                .buid().post();
    }
    /**
     * Produces the list rows from the JSON text set through setJsonData.
     */
    public class MywelfareConvert extends DataConverter{
        ArrayList<MultipleItemEntity> entities = new ArrayList<>();
        /**
         * Takes the top-level "result" array and emits one entity per element, in array order,
         * copying id, name, content, url and validtime as strings. For a result of two objects it
         * returns two entities, both tagged with the adapter's item type.
         */
        @Override
        public ArrayList<MultipleItemEntity> convert() {
           JSONObject object = JSONObject.parseObject(getJsonData());
            JSONArray jsonArray = object.getJSONArray("result");
            int size = jsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject data = jsonArray.getJSONObject(i);
                String id = data.getString("id");
                String name = data.getString("name");
                String content = data.getString("content");
                String url = data.getString("url");
                String validtime = data.getString("validtime");
                //解析json
                MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE,MywelfareAdapter.MYWELFARE_TYPE)
                        .setField(MywelfareFlies.ID,id)
                        .setField(MywelfareFlies.NAME,name)
                        .setField(MywelfareFlies.CONTENT,content)
                        .setField(MywelfareFlies.URL,url)
                        .setField(MywelfareFlies.VALIDTIME,validtime)
                        .build();
                entities.add(entity);
            }
            return entities;
        }
    }
    /**
     * Keys for the per-row values: the converter writes them, and the adapter and the click
     * handler read them back.
     */
    public enum MywelfareFlies{
        ID,
        NAME,
        CONTENT,
        URL,
        VALIDTIME;
    }
    public class MywelfareAdapter extends MultipleRecyclerAdapter{

        /**
         * Item type shared with the converter; registering it selects item_welfare as the row
         * layout.
         */
        public static final int MYWELFARE_TYPE=119;
        protected MywelfareAdapter(List<MultipleItemEntity> data) {
            super(data);
            addItemType(MywelfareAdapter.MYWELFARE_TYPE, com.mivotec.left.left_app.R.layout.item_welfare);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            // The base binding runs first, then the five fields are written into their text views,
            // the url included.
            super.convert(holder, entity);
            String id =  entity.getField(MywelfareFlies.ID);
            String name =  entity.getField(MywelfareFlies.NAME);
            String content =  entity.getField(MywelfareFlies.CONTENT);
            String url =  entity.getField(MywelfareFlies.URL);
            String validTime =  entity.getField(MywelfareFlies.VALIDTIME);
            holder.setText(com.mivotec.left.left_app.R.id.tv_name,name);
            holder.setText(com.mivotec.left.left_app.R.id.tv_id,id);
            holder.setText(com.mivotec.left.left_app.R.id.tv_content,content);
            holder.setText(com.mivotec.left.left_app.R.id.tv_url,url);
            holder.setText(com.mivotec.left.left_app.R.id.tv_validtime,validTime);
        }
    }
    @Override
    public void onRefresh() {
        // Reuses the full load path; the spinner is stopped in the success callback.
        initData();
    }
}
