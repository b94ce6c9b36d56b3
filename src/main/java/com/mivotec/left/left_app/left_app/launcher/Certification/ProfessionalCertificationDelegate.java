/*
 * Lists the teacher's subject certifications with their review status, and lets a row open the
 * photo submission screen. initData posts the stored teacher id and token, turns the result array
 * into rows through ImageCertificationConvert, and installs a fresh adapter and layout manager
 * each time. It runs on bind, on pull to refresh, and when a fragment result with request code 25
 * arrives, which is the code the submit button uses to start ImageSubmitDelegate. The success,
 * failure and error callbacks all stop the refresh spinner.
 */
package com.mivotec.left.left_app.left_app.launcher.Certification;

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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class ProfessionalCertificationDelegate extends LeftDelegate implements  SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.progress_name)
    RecyclerView recyclerView;
    @BindView(R.id.tv_id)
    SwipeRefreshLayout refreshLayout;
    @OnClick(R.id.img_back)
    void back() {
        getActivity().onBackPressed();
    }
    // 提交按钮：打开图片提交页并等待结果
    @OnClick(2131755348)
    void  tijiao() {
        // 25 is matched in onFragmentResult to reload the list.
        startForResult(new ImageSubmitDelegate(),25);
    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_profess_certification;
    }
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The listener is set before the first load, so a pull during that load triggers another
        // initData.
        refreshLayout.setOnRefreshListener(this);
        initData();
    }
    /**
     * Replaced by each successful load rather than appended to.
     */
    private ArrayList<MultipleItemEntity> data;
    /**
     * 加载专业认证列表
     */
    private void initData() {
        String userid = LeftPreference.getCustomAppProfile("teacherid");
        String token = LeftPreference.getCustomAppProfile("token");
        RestClient.builder()
                .loader(getContext())
                .url("home/teacher/subject_list")
                .params("userid",userid)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        // The refresh spinner is stopped here and on a failure or an error.
                        refreshLayout.setRefreshing(false);
                        Log.e("Certification", responnse);
                       // Each load uses a new converter, and since the converter's entities list
                       // belongs to that instance, rows from earlier loads never carry over.
                       data = new ImageCertificationConvert().setJsonData(responnse).convert();
                        // Each success builds a new adapter and layout manager, so the click
                        // listener is attached to the new adapter every time.
                        final ImageCertificationAdapter imageCertificationAdapter =new ImageCertificationAdapter(data);
                        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(getContext());
                        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setAdapter(imageCertificationAdapter);
                        recyclerView.setLayoutManager(linearLayoutManager);

                        // Child clicks come only from the views registered in the adapter's
                        // convert, namely the name and the status text.
                        imageCertificationAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                MultipleItemEntity item = (MultipleItemEntity) adapter.getData().get(position);
                                String inagesstatu = item.getField(MultipleFields.TEXT_1);
                                // The raw status decides the action. 0 opens the submit screen, 1
                                // and 2 only show a message, and 3 shows a message and opens the
                                // submit screen again. Any other value does nothing.
                                if (inagesstatu.equals("0")) {
                                    // Rows open the screen with start rather than startForResult,
                                    // so the request code 25 path belongs only to the submit
                                    // button.
                                    start(new ImageSubmitDelegate());
                                } else if (inagesstatu.equals("1")) {
                                    Toast.makeText(_mActivity, "您提交的照片正在认证中", Toast.LENGTH_SHORT).show();
                                } else if (inagesstatu.equals("2")) {
                                    Toast.makeText(_mActivity, "已通过", Toast.LENGTH_SHORT).show();
                                } else if (inagesstatu.equals("3")) {
                                    Toast.makeText(_mActivity, "请重新提交", Toast.LENGTH_SHORT).show();
                                    start(new ImageSubmitDelegate());
                                }

                            }
                        });
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        refreshLayout.setRefreshing(false);
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        refreshLayout.setRefreshing(false);
                    }
                })
                .buid().post();
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // resultCode is not checked, so any result carrying request code 25 reloads the list.
        if (requestCode == 25) {
            initData();
        }
    }
    public class ImageCertificationAdapter extends MultipleRecyclerAdapter {
        /**
         * Ties rows built by the converter to the row layout registered in the constructor.
         */
        public static final int IMAGE_TYPE = 42579;

        protected ImageCertificationAdapter(List<MultipleItemEntity> data) {
            super(data);
            addItemType(IMAGE_TYPE, R.layout.item_image_certification);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            super.convert(holder, entity);
            String name = entity.getField(MultipleFields.TEXT_3);
            String id = entity.getField(MultipleFields.TEXT_2);
            String is_statu = entity.getField(MultipleFields.TEXT_1);
            // Known codes are replaced by labels, while an unknown code is shown as received.
            if (is_statu.equals("0")) {
                is_statu = "未认证";
            } else if (is_statu.equals("1")) {
                is_statu = "认证中";
            } else if (is_statu.equals("2")) {
                is_statu = "通过";
            } else if (is_statu.equals("3")) {
                is_statu = "未通过";
            }
            holder.setText(R.id.is_certification, is_statu);
            holder.setText(R.id.tv_name, name);
            holder.setText(R.id.id, id);
            // Registering both views is what routes their taps to the OnItemChildClickListener set
            // in initData.
            holder.addOnClickListener(R.id.tv_name).addOnClickListener(R.id.is_certification);
        }
    }
    @Override
    public void onRefresh() {
        initData();
    }
    public class ImageCertificationConvert extends DataConverter {
        /**
         * convert appends to this list, so calling it twice on one instance would list each row
         * twice.
         */
        ArrayList<MultipleItemEntity> entities = new ArrayList<>();

        @Override
        public ArrayList<MultipleItemEntity> convert() {
            // Expects an object with a result array whose entries carry statu, name and id.
            JSONObject jsonObject = JSON.parseObject(getJsonData());
            JSONArray jsonArray =  jsonObject.getJSONArray("result");
            int size  =  jsonArray.size();
            for (int i = 0; i < size; i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                String is_certification = object.getString("statu");
                String name = object.getString("name");
                String id = object.getString("id");
               // The item type must equal IMAGE_TYPE for the adapter to pick the certification row
               // layout.
               final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.ITEM_TYPE, ImageCertificationAdapter.IMAGE_TYPE)
                        .setField(MultipleFields.TEXT_1, is_certification)
                        .setField(MultipleFields.TEXT_2, id)
                        .setField(MultipleFields.TEXT_3, name)
                        .build();
                entities.add(entity);
            }
            return entities;
        }
    }
}
