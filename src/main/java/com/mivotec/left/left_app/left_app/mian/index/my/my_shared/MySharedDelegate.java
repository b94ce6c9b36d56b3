/*
 * Invite screen. The share button builds an invite link from the teacher id saved in preferences
 * and hands it to the share action along with a title, a text and an icon address; the other
 * buttons pop back or open the list of past shares.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.my_shared;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.mivotec.left.left_app.R;
import com.mivotec.left.left_app.left_app.mian.index.my.my_shared.share_list.SharedListDelegate;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.tripartite.UmengAction;
import com.mivotec.left.zapp.util.LeftPreference;

public class MySharedDelegate extends LeftDelegate {

    @Override
    public Object setLayout() {
        return R.layout.delegate_my_shared;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

    }
    @OnClick(R.id.btn_shrae)
    void shread_btn(){
        // Read on every click, so a teacher id saved after the screen opened is still used; the
        // value is concatenated as is into the link's id parameter.
        String id = LeftPreference.getCustomAppProfile("teacherid");

            UmengAction action = UmengAction.getUmengAction();
             action.share(getActivity(),"教予学",
                     "您的好友邀请您一起使用教予学",
                     "http://www.app-host.example/home/share/share?id="+id+"&type=1&from=singlemessage",
                     "http://www.app-host.example/icon.png");

    }
    @OnClick(R.id.img_back)
    void back(){
        getActivity().onBackPressed();
    }
    @OnClick(R.id.tv_sharead)
    void shareadList(){
        start(new SharedListDelegate());
    }
}
