/*
 * Shows the teacher's class-fee balance and its entries, and opens the withdrawal screen with that
 * balance. On bind it posts the stored token and teacher id to /home/teacher/lesson_money. The
 * success callback writes result.money to the balance view and to keshifi. It then hands the same
 * response to ClassFreeConvert and shows the rows through ClassFreeAdapter.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.mywallet.classfree;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.left_app.mian.index.my.mywallet.withdrawDelegate;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import java.util.ArrayList;

public class ClassFreeDelegate extends LeftDelegate {
    @BindView(R.id.progress_name)
    RecyclerView recyclerView;
    /**
     * This holds the balance text, filled from result.money when the request succeeds.
     */
    @BindView(R.id.progressBar)
    TextView keshifeiyue;
    /**
     * The balance handed to the withdrawal screen. It stays empty until the request succeeds, so a
     * tap before then passes an empty string.
     */
    private String keshifi = "";

    @OnClick(com.mivotec.left.left_app.R.id.img_back)
    void back(){
        getActivity().onBackPressed();
    }

    @OnClick(com.mivotec.left.left_app.R.id.shengqingtixian)
    void shengqingtixian(){
        // Opens the withdrawal screen with the fixed first argument "4" and the latest balance.
        start(withdrawDelegate.newInstance("4",keshifi));
    }
    /**
     * 让子类实现布局文件
     */
    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_classfree;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        inintData();

    }

    private void inintData(){
        final String token = LeftPreference.getCustomAppProfile("token");
        // The teacher id is sent under the userid parameter.
        final String teachr = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .url("/home/teacher/lesson_money")
                .loader(getContext())
                .params("userid",teachr)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("ClassFreeDelegate: ",responnse);
                        // The response is parsed here for the balance, then parsed again inside
                        // ClassFreeConvert, which reads result.list from the same object.
                        JSONObject jsonObject = JSON.parseObject(responnse);
                        JSONObject result = jsonObject.getJSONObject("result");
                        keshifeiyue.setText(result.getString("money"));
                        // This is stored in addition to being displayed, so shengqingtixian can
                        // pass the balance on without reading the view.
                        keshifi = result.getString("money");
                        final ArrayList<MultipleItemEntity> entities = new ClassFreeConvert().setJsonData(responnse).convert();
                        // A new adapter and layout manager are built on each success and replace
                        // any earlier ones.
                        final ClassFreeAdapter classFreeAdapter = new ClassFreeAdapter(entities);
                        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setAdapter(classFreeAdapter);
                        recyclerView.setLayoutManager(manager);
                    }
                })
                .buid()
                .post();
    }
}
