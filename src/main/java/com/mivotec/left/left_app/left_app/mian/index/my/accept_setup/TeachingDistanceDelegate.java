/*
 * Lets a teacher set a teaching distance with a seek bar and save it. onBindView reads the teacher
 * id and token, then initData requests the teacher's profile to place the bar and attaches the
 * listener that turns progress into a label and into the distance string. The save button posts
 * distance to the set-up endpoint and closes the screen.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

public class TeachingDistanceDelegate extends LeftDelegate {
    @BindView(R.id.weixingzhanghu)
    SeekBar seekBar;
    @BindView(R.id.zhifubaozhanghu)
    TextView select_distance;
    @BindView(R.id.yilianzhuan)
    TextView result;
    /**
     * Set only inside onProgressChanged; while it is still empty, saving shows the prompt instead
     * of posting.
     */
    String distance = "";
    private String techerid, token;

    @OnClick(com.mivotec.left.left_app.R.id.img_back)
    void back() {
        getActivity().onBackPressed();
    }

    @OnClick(com.mivotec.left.left_app.R.id.baocun)
    void baocun() {
        if (!distance.equals("")) {
            // pop does not wait for the request's answer, so the result toast comes from a
            // callback that runs after pop was called.
            sendData();
            pop();
        } else {
            Toast.makeText(_mActivity, "请选择授课距离", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_grade_subject_distance;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        //账号，用户ID
        techerid = LeftPreference.getCustomAppProfile("teacherid");
        token = LeftPreference.getCustomAppProfile("token");
        initData();
    }

    private void sendData() {
        RestClient.builder()
                .url("/home/teacher/set_up")
                .params("teacherid", techerid)
                .params("token", token)
                .params("range", distance)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        JSONObject jsonObject = JSON.parseObject(responnse);
                        Log.e("/home/teacher/set_up", responnse);
                        // Codes 1000 and 1004 both show the server's message; any other code shows
                        // nothing.
                        String code = jsonObject.getString("code");
                        if (code.equals("1000")) {
                            Toast.makeText(_mActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        } else if (code.equals("1004")) {
                            Toast.makeText(_mActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .buid()
                .post();
    }

    private void initData() {
        RestClient.builder().url("/home/login/teacherinfo")
                .params("userid", techerid)
                .params("token", token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        // The saved range is either the unlimited text or a number string; any
                        // other text makes Integer.valueOf throw NumberFormatException.
                        String range = JSON.parseObject(responnse).getJSONObject("result").getString("range");
                        if (!range.equals("同城不限距"))//同城不限距
                            seekBar.setProgress(Integer.valueOf(range));
                        else
                            seekBar.setProgress(100);
                    }
                }).buid().post();

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // The label shows progress + 15 km, but distance sends the raw progress: progress
                // 30 shows "（45KM)" and sends "30". Above progress 83, both switch to the
                // unlimited value.
                int km = progress+15;
                // A reloaded unlimited range sets progress 100, and 100 + 15 = 115 passes this
                // check, so it saves as unlimited again; a saved "30" reloads as progress 30 and
                // saves "30" again.
                if (km > 98) {
                    distance = "同城不限距";//自定义距离值，以确定返回给后台的值
                    select_distance.setText("同城不限距");
                } else {
                    select_distance.setText("（" + km + "KM)");//显示的距离比进度多15
                    distance = String.valueOf(progress);
                }
            }

            // Touch start and stop need no handling, since every update happens in
            // onProgressChanged.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }
}
