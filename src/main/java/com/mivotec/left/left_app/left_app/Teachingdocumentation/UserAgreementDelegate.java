/*
 * Shows a titled web page. newInstance stores a title and a URL as arguments. onLazyInitView reads
 * them, sets the title label, and loads a WebDelegateImpl for the URL into web_discovery_container
 * as a root child. onBindView is empty, so all setup waits for the lazy first-visible callback.
 */
package com.mivotec.left.left_app.left_app.Teachingdocumentation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivotec.left.R;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.delegates.web.WebDelegateImpl;

public class UserAgreementDelegate extends LeftDelegate {

    @BindView(R.id.tv_title)
    TextView title;

    @OnClick(R.id.back)
    void back(){getActivity().onBackPressed();}


    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_useragerrement;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        String url = getArguments().getString("url");
        String mtitle = getArguments().getString("titlename");
        title.setText(mtitle);
        final WebDelegateImpl delegate = WebDelegateImpl.create(url);
        delegate.setTopDelegate(getParentDelegate());
        getSupportDelegate().loadRootFragment(com.mivotec.left.left_app.R.id.web_discovery_container, delegate);
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

    }


    public static UserAgreementDelegate newInstance(String title,String url) {

        Bundle args = new Bundle();
        args.putString("titlename",title);
        args.putString("url", url);
        UserAgreementDelegate fragment = new UserAgreementDelegate();
        fragment.setArguments(args);
        return fragment;
    }
}
