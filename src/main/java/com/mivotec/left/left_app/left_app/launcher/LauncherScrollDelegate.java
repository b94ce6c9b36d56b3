package com.mivotec.left.left_app.left_app.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.app.AccountManager;
import com.mivotec.left.zapp.app.IUserChecker;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.ui.launcher.ILauncherListener;
import com.mivotec.left.zapp.ui.launcher.OnLauncherFinshTag;
import com.mivotec.left.zapp.ui.launcher.ScrollLauncherTag;
import com.mivotec.left.zapp.util.LeftPreference;

/**
 * First-run intro. Leaving it records that it was seen, then reports the sign-in state to the
 * activity like the splash does.
 */
public class LauncherScrollDelegate extends LeftDelegate {

    private ILauncherListener mLauncherListener = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ILauncherListener) {
            mLauncherListener = (ILauncherListener) activity;
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_launcher_scroll;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        rootView.findViewById(R.id.btn_launcher_enter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LeftPreference.setAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name(), true);
                AccountManager.checkAccount(new IUserChecker() {
                    @Override
                    public void onSigIn() {
                        if (mLauncherListener != null) {
                            mLauncherListener.onLauncherFinish(OnLauncherFinshTag.SIGNED);
                        }
                    }

                    @Override
                    public void onNotSigIn() {
                        if (mLauncherListener != null) {
                            mLauncherListener.onLauncherFinish(OnLauncherFinshTag.NOT_SIGNED);
                        }
                    }
                });
            }
        });
    }
}
