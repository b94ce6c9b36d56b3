/*
 * A withdrawal screen. newInstance stores an account type and the available amount in the
 * arguments, and onBindView reads them back and shows the amount. Three checkboxes act as a
 * single-choice method picker whose choice is kept as a code in tixianfangshi. lijitixian checks
 * the typed amount against the available amount, requires a method to be chosen, and then posts a
 * cash request. The code in the server's reply decides whether the screen closes, a settings
 * dialog opens, or the server's message is shown.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.mywallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.dialog.MyLeftHintDiaLog;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

public class withdrawDelegate extends LeftDelegate {

    /**
     * lijitixian reads this field's text twice: once to parse and compare it, and again as the
     * money parameter it sends.
     */
    @BindView(com.mivotec.left.left_app.R.id.tixian_jine)
    EditText tiixanjine;
    @BindView(R.id.weixng)
    CheckBox wexing;
    @BindView(R.id.yinglian)
    CheckBox yinglian;
    @BindView(R.id.zhifubao)
    CheckBox zhifubao;


    @BindView(R.id.ketixianjine)
    TextView mKetixianjine;


    /**
     * The available amount from the arguments. It is shown in mKetixianjine and parsed as the
     * upper limit in lijitixian.
     */
    private String shraemony;
    /**
     * The account type from the arguments. It is sent unchanged as accounttype.
     */
    private String type;
    @OnClick(R.id.img_back)
    void back() {
        getActivity().onBackPressed();
    }

    /**
     * 提现方式
     */
    String tixianfangshi ="";
    /**
     * Each of the three handlers forces its own box on and the other two off, so exactly one box
     * is checked afterwards. Tapping the box that is already chosen cannot clear the choice. The
     * handler then refreshes tixianfangshi from the boxes.
     */
    @OnClick(R.id.zhifubao)
    void setZhifubao(){
        zhifubao.setChecked(true);
        wexing.setChecked(false);
        yinglian.setChecked(false);
      tixianfangshi =   selectorSelectAccount();


  }

    /**
     * This handler uses the same pattern as setZhifubao. With wexing checked,
     * selectorSelectAccount returns "2".
     */
    @OnClick(R.id.weixng)
    void setWexing(){
        wexing.setChecked(true);
        zhifubao.setChecked(false);
        yinglian.setChecked(false);
        tixianfangshi = selectorSelectAccount();


    }
    /**
     * This handler uses the same pattern again. With yinglian checked, the stored code becomes
     * "0".
     */
    @OnClick(R.id.yinglian)
    void setYinglian(){
       yinglian.setChecked(true);
        wexing.setChecked(false);
        zhifubao.setChecked(false);
        tixianfangshi=selectorSelectAccount();


    }


    /**
     * The checks run in order: an amount was entered and is a number, the amount is not above the
     * available sum, and a method was chosen. Only then is the request sent, and each failed check
     * shows its own toast.
     */
    @OnClick(R.id.lijitixian)
    void lijitixian(){

        // An empty field leads to the final else and its toast. Any other text, including a single
        // space, goes on to be parsed.
        if(!tiixanjine.getText().toString().equals("")){
         double ketixiandouble;
         try {
             // Text such as "abc" or " " throws here. The catch shows a toast and returns, and
             // nothing is sent.
             ketixiandouble = Double.parseDouble(tiixanjine.getText().toString());
         } catch (NumberFormatException e) {
             Toast.makeText(_mActivity,"提现金额不正确",Toast.LENGTH_SHORT).show();
             return;
         }
         // Unlike the typed amount, this parse has no catch, so shraemony must hold a numeric
         // string.
         double shongxiangshouyi = Double.parseDouble(shraemony);
        // The limit is inclusive. If shraemony is "50.00", typing 50 passes this check and 50.01
        // reaches the toast below.
        if(ketixiandouble<=shongxiangshouyi) {

            // selectorSelectAccount returns "" only when no box is checked. Until a box is tapped,
            // tixianfangshi stays at its initial "".
            if(!tixianfangshi.equals("")){
                String token = LeftPreference.getCustomAppProfile("token");
                String userid = LeftPreference.getCustomAppProfile("teacherid");
                // The request sends the raw text of the field, not the parsed double, so "050" is
                // sent as "050". targettype is always "2".
                RestClient.builder() .loader(getContext())
                        .url("/home/basic/cash")
                        .params("userid",userid)
                        .params("token",token)
                        .params("targettype","2")
                        .params("accounttype",type)
                        .params("money",tiixanjine.getText().toString())
                        .params("account",tixianfangshi)
                        .success(new ISuccess() {
                            @Override
                            public void onSuccess(String responnse) {
                                JSONObject object = JSON.parseObject(responnse);
                                // Replies are handled by code. 1000 closes this screen with pop
                                // and then shows the server message. 1004 and 1002 only show the
                                // message. Any other code gives no feedback.
                                if (object.getString("code").equals("1000")) {
                                    pop();
                                    Toast.makeText(_mActivity,object.getString("msg"),Toast.LENGTH_SHORT).show();
                                } else if (object.getString("code").equals("1001")) {
                                    // For 1001 a dialog opens. Its yes button starts
                                    // AccountManagerMentDelegate and then dismisses the dialog,
                                    // and its no button only dismisses it.
                                    final MyLeftHintDiaLog myLeftHintDiaLog = new MyLeftHintDiaLog(getContext());
                                    myLeftHintDiaLog.setMessage("您还未设置提现账号");
                                    myLeftHintDiaLog.setYesOnclickListener("去设置", new MyLeftHintDiaLog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            start(new AccountManagerMentDelegate());
                                            myLeftHintDiaLog.dismiss();
                                        }
                                    });
                                    myLeftHintDiaLog.setNoOnclickListener("稍后设置", new MyLeftHintDiaLog.onNoOnclickListener() {
                                        @Override
                                        public void onNoClick() {
                                            myLeftHintDiaLog.dismiss();
                                        }
                                    });
                                    myLeftHintDiaLog.show();

                                } else if (object.getString("code").equals("1004")) {
                                    Toast.makeText(_mActivity,object.getString("msg"),Toast.LENGTH_SHORT).show();

                                } else if (object.getString("code").equals("1002")) {
                                    Toast.makeText(_mActivity,object.getString("msg"),Toast.LENGTH_SHORT).show();

                                }
                            }
                        })
                        .buid()
                        .post();
            }else {
                Toast.makeText(_mActivity,"必须选择提现方式",Toast.LENGTH_SHORT).show();
 }
        }else {

            Toast.makeText(_mActivity,"提现金额不能大于可提现金额",Toast.LENGTH_SHORT).show();

        }
        }else {
            Toast.makeText(_mActivity,"请输入提现金额",Toast.LENGTH_SHORT).show();
}



   }

   /**
    * The boxes are checked in the order wexing, zhifubao, yinglian, and the first checked one sets
    * the code. For example, zhifubao alone gives "1", and no checked box gives "".
    */
   private String selectorSelectAccount(){
       String account ="";
       if(wexing.isChecked()){
           account = "2";
       }else if(zhifubao.isChecked()){
           account = "1";
       }else if(yinglian.isChecked()){
           account = "0";
       }
       return account;
   }










    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_withdraw;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

        // Arguments must be set the way newInstance sets them. The values are stored with
        // putString and read through getSerializable, and the String cast holds because a String
        // is Serializable.
        type = (String) getArguments().getSerializable("withdrawDelegate");
        shraemony = (String) getArguments().getSerializable("shraemony");
        mKetixianjine.setText(shraemony);
    }

    /**
     * The type is stored under the key "withdrawDelegate". onBindView reads it back with that same
     * key.
     */
    public static withdrawDelegate newInstance(String type, String shraemony){
        Bundle  args = new Bundle();
        args.putString("shraemony", shraemony);
        args.putString("withdrawDelegate", type);
        withdrawDelegate fragment = new withdrawDelegate();
        fragment.setArguments(args);
        return fragment;
    }
}
