/*
 * Shows contact options for the support team. One tap opens an email chooser with recipient,
 * subject and body preset. Another opens the dialer with the support number filled in, and the
 * back icon returns to the previous screen.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.base_setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.delegates.LeftDelegate;

public class ContactServicDelegate extends LeftDelegate {

    @OnClick(R.id.img_back)
    void back(){
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tv_email)
    void email(){
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser toward apps that handle email.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"service@support.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "您的建议");
        intent.putExtra(Intent.EXTRA_TEXT, "我们很希望能得到您的建议！！！");
        startActivity(Intent.createChooser(intent, "发送邮件"));
    }

    @OnClick(R.id.tv_phone)
    void phone(){
        Intent intent;
        Uri data;
        // ACTION_DIAL only fills in the dialer and waits for the user to place the call, so no
        // call permission is needed.
        intent = new Intent(Intent.ACTION_DIAL);
        data = Uri.parse("tel:" + "010 55501234");
        intent.setData(data);
        startActivity(intent);
    }
   @Override
    public Object setLayout() {
        return R.layout.delegate_my_contaact_service;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

    }
}
