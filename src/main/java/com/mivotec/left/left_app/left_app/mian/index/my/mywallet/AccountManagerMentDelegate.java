/*
 * Screen for viewing and editing a teacher's payout accounts. onBindView shows a notice, caches
 * teacherid and token from LeftPreference, and then calls initView. initView posts to
 * /home/basic/paynumber with only userid, token and usertype, and fills the four fields from
 * "result". save posts to the same endpoint with the trimmed field texts added. In the request,
 * the only difference between loading and saving is the presence of those four account parameters.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.mywallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.R;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.util.LeftPreference;

public class AccountManagerMentDelegate extends LeftDelegate {

    /**
     * These views are assigned by AccountManagerMentDelegate_ViewBinding before onBindView runs,
     * and they are set back to null on unbind.
     */
    @BindView(R.id.tishi)
    TextView tishi;
    @BindView(R.id.zhifubaozhanghu)
    EditText mZhifubaozhanghu;
    @BindView(R.id.weixingzhanghu)
    EditText mWeixingzhanghu;
    @BindView(R.id.yilianzhuan)
    EditText mYinlianzhanghu;
    @BindView(R.id.cardname)
    EditText CardName;

    /**
     * Set in onBindView and reused by both initView and save, so save relies on onBindView having
     * run first.
     */
    private String token;
    private String techerid;

    @OnClick(R.id.img_back)
    void back(){
        getActivity().onBackPressed();
    }
    @OnClick(R.id.save)
    void save(){
        // Trimming sends blank fields as empty strings instead of whitespace.
        final String weixingzhanghu = mWeixingzhanghu.getText().toString().trim();
        final String zhifubaozhanghu = mZhifubaozhanghu.getText().toString().trim();
        final String yinlianzhanghu = mYinlianzhanghu.getText().toString().trim();
        final String mCardname = CardName.getText().toString().trim();


        RestClient
                .builder()
                .url("/home/basic/paynumber")
                .params("token",token)
                .params("userid",techerid)
                .params("usertype","2")
                .params("weixin",weixingzhanghu)
                .params("zhifubao",zhifubaozhanghu)
                .params("yinlian",yinlianzhanghu)
                .params("cardname",mCardname)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        final JSONObject object = JSON.parseObject(responnse);
                        // Codes 1000 and 1004 both show the server's msg. Any other code gives the
                        // user no feedback.
                        if (object.getString("code").equals("1000")){
                            Toast.makeText(_mActivity,object.getString("msg"),Toast.LENGTH_SHORT).show();
                        }else if (object.getString("code").equals("1004")){
                            Toast.makeText(_mActivity,object.getString("msg"),Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .buid().post();

    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_account_manager;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        tishi.setText("*账户信息涉及退费，提现等操作,如因您填写错误而  造成损失，平台概不负责，请认真填写");
        // Both values must be read before initView, because its request sends them.
        techerid = LeftPreference.getCustomAppProfile("teacherid");
        token = LeftPreference.getCustomAppProfile("token");

        initView();
    }

    private void initView() {
        RestClient
                .builder()
                .url("/home/basic/paynumber")
                .params("userid",techerid)
                .params("token",token)
                .params("usertype","2")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        // Logs the whole response at error level under this tag.
                        Log.e("AccountManagerMent",responnse);
                        final JSONObject jsonObject = JSON.parseObject(responnse);
                        // Only code 1000 fills the fields. A null value from result becomes empty
                        // text in the EditText.
                        if (jsonObject.getString("code").equals("1000")){
                            final JSONObject result = jsonObject.getJSONObject("result");
                            mWeixingzhanghu.setText(result.getString("weixin"));
                            mZhifubaozhanghu.setText(result.getString("zhifubao"));
                            mYinlianzhanghu.setText(result.getString("yinlian"));
                            CardName.setText(result.getString("cardname"));
                        }else if (jsonObject.getString("code").equals("1004")){
                            // On 1004, this screen is replaced by SignUpDelegate and then the
                            // server message is shown.
                            startWithPop(new SignUpDelegate());
                            Toast.makeText(_mActivity,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .buid().post();
    }
}
