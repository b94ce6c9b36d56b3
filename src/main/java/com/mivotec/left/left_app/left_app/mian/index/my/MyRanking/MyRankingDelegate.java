/*
 * Shows the signed-in teacher's ranking screen. When the view is bound, the delegate registers
 * itself as the swipe-refresh listener. It then posts a ranking request built from the token,
 * teacherid and cityid stored in LeftPreference. The success callback fills the header views from
 * result.my and passes the same response text to MyRankingConvert, whose rows back a new
 * MyRankingAdapter on the RecyclerView. Pull-to-refresh reruns the same request, and two click
 * handlers show a pricing explanation dialog or go back.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.MyRanking;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.mivotec.left.left_app.left_app.mian.index.my.MyRanking.adapter.MyRankingAdapter;
import com.mivotec.left.left_app.left_app.mian.index.my.MyRanking.adapter.MyRankingConvert;
import com.mivotec.left.left_app.left_app.mian.index.work.completecoures.TextDialog;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MyRankingDelegate extends LeftDelegate implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.progress_name)
    RecyclerView recyclerView;

    @BindView(R.id.re_user_message)
    TextView tv_ranking;
    @BindView(R.id.grade_name_tv)
    TextView tv_my_ranking;
    @BindView(R.id.tv_price)
    TextView tv_ranking_score;
    @BindView(R.id.tv_education)//头像
            CircleImageView photo;
    @BindView(R.id.Employment_time)//名字
            TextView name;
    @BindView(R.id.primary_school)
    TextView tv_score;
    @BindView(R.id.tv_id)
    SwipeRefreshLayout refreshLayout;

    /**
     * Rows from the most recent successful response, replaced by a new list on every load.
     */
    private ArrayList<MultipleItemEntity> data;

    @OnClick(com.mivotec.left.left_app.R.id.image_issue)
    void issue() {
        // The dialog's confirm button only dismisses it and changes no screen state.
        final TextDialog textDialog = new TextDialog(getContext());
        textDialog.setTitle("推荐名师价格预设说明");
        textDialog.setYesOnclickListener("确定", new TextDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                textDialog.dismiss();
            }
        });
        textDialog.setMessage("1、平台根据综合评分对教师进行排名（详情查看《常见问题》），选出各省市推荐名师。" +
                "\n2、在您进入平台时，需预设进入推荐名师版块的价格。" +
                "\n3.进入推荐名师后可自设课时价格，最高不超过平台预设价格的10倍；未自设价格的推荐名师，课时价格为平台预设价格的1.5倍。" +
                "\n4、推荐名师价格教师可随时在后台进行更改和设置。" +
                "\n5、预设价格是对学生收取的总价，正常上课后示例学堂平台会收取30%的平台费用，70%归教师所有。");
        textDialog.show();
    }

    @OnClick(com.mivotec.left.left_app.R.id.img_back)
    void back() {
        // Hands navigation to the host activity, so this icon behaves like the system back key.
        getActivity().onBackPressed();
    }

    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_my_ranking;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The listener is set before the first request, so a pull at any time reruns intiData
        // through onRefresh.
        refreshLayout.setOnRefreshListener(this);
        intiData();
    }

    private void intiData() {
        // The three values are read from stored preferences on every call, so a refresh picks up
        // any change made to them since the last load.
        String token = LeftPreference.getCustomAppProfile("token");
        String teacherid = LeftPreference.getCustomAppProfile("teacherid");
        String cityid = LeftPreference.getCustomAppProfile("cityid");
        // The page and limitnum values are fixed strings, so every refresh sends the same request.
        RestClient.builder()
                .loader(getContext())
                .url("/home/teacher/teacher_ranking")
                .params("cityid", cityid)
                .params("teacherid", teacherid)
                .params("token", token)
                .params("page", "1")
                .params("limitnum", "1")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        // The refresh spinner is stopped only here, at the start of the success
                        // path.
                        refreshLayout.setRefreshing(false);
                        Log.e("sss", responnse);
                        // The response is expected to look like {result:{my:{...}, list:[...]}};
                        // the header reads result.my here, and MyRankingConvert parses result.list
                        // separately from the same text.
                        JSONObject jsonObject = JSONObject.parseObject(responnse);
                        JSONObject result = jsonObject.getJSONObject("result");
                        JSONObject my = result.getJSONObject("my");
                        String my_id = my.getString("id");
                        String ranking = my.getString("ranking");
                        tv_ranking.setText(ranking);
                        String head = my.getString("head");
                        Glide.with(getContext()).load(head).into(photo);
                        String cardname = my.getString("cardname");
                        name.setText(cardname);
                        String credit = my.getString("credit");
                        // For example, a credit of "85" is shown as "85分".
                        tv_score.setText(credit + "分");
                        String lack = my.getString("lack");
                        tv_my_ranking.setText(lack);


                        // The previous list is emptied before the reference is replaced by the
                        // converter's new list.
                        if (data != null) {
                            data.clear();
                        }
                        // A fresh MyRankingConvert is built on each call, so its entity list
                        // starts empty and rows never carry over between loads.
                        data = new MyRankingConvert().setJsonData(responnse).convert();

                        if (data != null) {
                            // A new adapter and layout manager are attached on every successful
                            // load, instead of updating the existing adapter.
                            MyRankingAdapter adapter = new MyRankingAdapter(data);
                            LinearLayoutManager manager = new LinearLayoutManager(getContext());
                            manager.setOrientation(LinearLayoutManager.VERTICAL);
                            recyclerView.setAdapter(adapter);
                            recyclerView.setLayoutManager(manager);
                        }

                    }
                }).buid().post();
    }

    @Override
    public void onRefresh() {
        // Reruns the full request, which refreshes both the header and the list.
        intiData();
    }
}
