/*
 * Help menu screen whose click handlers each push a new screen: either the feedback form, or a web
 * page screen built from a title and a page address for common problems or the user agreement. The
 * back button pops this screen.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.base_setting.help.help;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.mivotec.left.left_app.R;
import com.mivotec.left.left_app.left_app.Teachingdocumentation.UserAgreementDelegate;
import com.mivotec.left.zapp.delegates.LeftDelegate;

public class HelpDelegate extends LeftDelegate{


    @Override
    public Object setLayout() {
        return R.layout.delegate_help;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

    }
   @OnClick(R.id.img_back)
    void back(){
       getActivity().onBackPressed();
   }
   @OnClick(R.id.tv_feedback)
    void feedback(){
        start(new FeedBackDelegate());
   }
   @OnClick(R.id.tv_problem)
    void problem(){
        // problem and protocol differ only in the title and address they pass to
        // UserAgreementDelegate.newInstance.
        start(UserAgreementDelegate.newInstance("常见问题","http://www.app-host.example/API_DOC/help/commonProblem.html"));
   }
   @OnClick(R.id.tv_protocol)
    void protocol(){
       start(UserAgreementDelegate.newInstance("用户协议","http://www.app-host.example/API_DOC/help/agreement.html"));
   }
}
