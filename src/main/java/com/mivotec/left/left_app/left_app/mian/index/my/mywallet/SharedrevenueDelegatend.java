/*
 * Shows shared-earnings statistics fetched from /home/basic/my_share, and offers a withdraw
 * button. initData runs on bind, whenever the screen becomes visible and whenever a started
 * fragment returns a result. It copies the c1 to c8 values of "result" into eight text views and
 * caches c4 for withdrawal.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.mywallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

public class SharedrevenueDelegatend extends LeftDelegate {
    /**
     * The view names do not match their ids. For example, tv_Authentication shows c1 and
     * imag_submit shows c8, so follow initData to see which value each view displays.
     */
    @BindView(R.id.tv_Authentication)
    TextView mZhijieGongXiang;
    @BindView(R.id.zizhirenzheng)
    TextView mjinriGongxiangshouyi;
    @BindView(R.id.tv_email)
    TextView daitixian;
    @BindView(R.id.zhuanye)
    TextView gongxiangzongshouyi;
    @BindView(R.id.imag_submit)
    TextView yitixian;

    @BindView(R.id.academic_certificate)
    TextView mJinriGOngXiangkeshi;
    @BindView(R.id.tv_zizhi_Certification)
    TextView gongxiangkeshi;
    /**
     * This id comes from the other R class, unlike the ids above it.
     */
    @BindView(com.mivotec.left.left_app.R.id.tv_clear_cache)
    TextView mGongxiangshouyi;
    /**
     * Starts as an empty string, so tapping withdraw before data loads passes "" instead of null.
     */
    private String gongxiangzongshotext = "";

    @OnClick(R.id.img_back)
    void back(){
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tianxian_btn)
    void tianxian_btn(){
        // Passes the cached c4 value without the "￥" prefix that the view shows.
        start(withdrawDelegate.newInstance("5", gongxiangzongshotext));
    }

    /**
     * Data also reloads when this screen is shown again, in addition to on bind and on fragment result.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initData();
    }

    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_shredrecenue;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        initData();
    }


    private void initData() {
        final String token = LeftPreference.getCustomAppProfile("token");
        final String userid = LeftPreference.getCustomAppProfile("teacherid");

        RestClient
                .builder()
                .url("/home/basic/my_share")
                .loader(getContext())
                .params("userid",userid)
                .params("token",token)
                .params("type",2)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("SharedrevenueDelegate",responnse);
                        // Unlike the other screens in this package, this callback never checks the
                        // response code and reads result directly.
                        final JSONObject jsonObject = JSONObject.parseObject(responnse);
                        final JSONObject result = jsonObject.getJSONObject("result");
                        mZhijieGongXiang.setText(result.getString("c1"));//直接共享
                        mGongxiangshouyi.setText(result.getString("c2"));//共享收益
                        mjinriGongxiangshouyi.setText(result.getString("c6"));//今日共享收益
                        mJinriGOngXiangkeshi.setText(result.getString("c5"));//今日共享课时
                        gongxiangzongshotext = result.getString("c4");
                        // Only c4 and c7 get the "￥" prefix. The other values are shown as
                        // received.
                        gongxiangzongshouyi.setText("￥"+result.getString("c4"));//共享总收益
                        daitixian.setText("￥"+result.getString("c7"));//待提现
                        gongxiangkeshi.setText(result.getString("c3"));//共享课时
                        yitixian.setText(result.getString("c8"));//已提现
                    }
                })
                .buid().post();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Refreshes after a started screen returns a result, for example after a withdrawal
        // changes the amounts.
        initData();
    }
}
