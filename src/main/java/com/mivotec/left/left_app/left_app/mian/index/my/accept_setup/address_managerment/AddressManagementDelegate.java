/*
 * Lets the user pick a region and type a detailed address, then saves both to the server.
 * selectcity() fills the region label through a picker. save() trims both fields, joins region and
 * detail into one addr value, and posts it with the stored token and teacher id. The reply's code
 * decides whether the screen closes.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.address_managerment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.PickerViewUtils;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

public class AddressManagementDelegate extends LeftDelegate {

    /**
     * Region text written by the picker and read back by save().
     */
    @BindView(R.id.captchaImage)TextView mSelect_city;
    /**
     * Free-text detail address, appended after the region.
     */
    @BindView(R.id.cancelButton)EditText shuruxiangxidizhi;


    @OnClick(R.id.img_back)
    void back(){
        getActivity().onBackPressed();
    }

    //选择省市区
    @OnClick(R.id.tv_add)
    void selectcity(){
        // The picker writes the chosen region straight into mSelect_city, which is where save()
        // reads it.
        PickerViewUtils.showPickerCity(mSelect_city,getContext());
    }

    @OnClick(R.id.submit_basic_info_btn)
    void save(){
        String city=mSelect_city.getText().toString().trim();
        String addr=shuruxiangxidizhi.getText().toString().trim();
        // A request goes out when at least one of the two trimmed fields is non-empty; with both
        // empty, nothing is sent and no message is shown.
        if (!city.equals("")||!addr.equals("")){
            final String token= LeftPreference.getCustomAppProfile("token");
            final String teacherid=LeftPreference.getCustomAppProfile("teacherid");
            RestClient.builder()
                    .url("/home/teacher/set_up")
                    .params("token",token)
                    .params("teacherid",teacherid)
                    .params("addr",city+addr)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String responnse) {
                            final JSONObject object= JSONObject.parseObject(responnse);
                            final String code=object.getString("code");
                            // Only code 1000 closes the screen via pop(). Codes 1004 and 1001 just
                            // show the server's msg, and any other code shows nothing.
                            if (code.equals("1000")){
                                pop();
                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }else if (code.equals("1004")){
                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }else if (code.equals("1001")){
                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .buid()
                    .post();
        }

    }

    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_address_management;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

    }
}
