/*
 * Shows a launch screen with a skip countdown, then routes the user onward. onBindView starts a
 * Timer whose task calls onTimer about once a second. Each tick moves to the UI thread, shows the
 * seconds left and decrements mcount. Once mcount drops below zero, the timer is cancelled and
 * checkIsShowScroll picks the next screen. On a first launch that is the scroll screen. Otherwise
 * AccountManager reports the sign-in state, and the result goes to the hosting activity if it
 * implements ILauncherListener.
 */
package com.mivotec.left.left_app.left_app.launcher;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;

import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.app.AccountManager;
import com.mivotec.left.zapp.app.IUserChecker;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.ui.launcher.ILauncherListener;
import com.mivotec.left.zapp.ui.launcher.OnLauncherFinshTag;
import com.mivotec.left.zapp.ui.launcher.ScrollLauncherTag;
import com.mivotec.left.zapp.util.LeftPreference;
import com.mivotec.left.zapp.util.timer.BaseTimerTask;
import com.mivotec.left.zapp.util.timer.ITimerListener;

import java.text.MessageFormat;
import java.util.Timer;

import me.yokeyword.fragmentation.ISupportFragment;

public class LauncherDelegate extends LeftDelegate implements ITimerListener {


    @BindView(R.id.img_photo)
    AppCompatTextView mTvtimer = null;
    private Timer mTimer = null;
    /**
     * Trace: ticks at 0, 1, 2 and 3 seconds show 3, 2, 1 and 0. The tick showing 0 takes mcount to
     * -1, which ends the countdown about three seconds after start.
     */
    private int mcount = 3;
    private ILauncherListener mLauncherListener = null;

    private void initTimer() {
        mTimer = new Timer();
        final BaseTimerTask timerTask = new BaseTimerTask(this);
        // A delay of 0 makes the first tick run at once; later ticks come every 1000 ms on the
        // Timer's own thread.
        mTimer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Only an activity implementing ILauncherListener gets the finish result. Otherwise the
        // field stays null, and both sign-in outcomes below are dropped.
        if (activity instanceof ILauncherListener) {
            mLauncherListener = (ILauncherListener) activity;
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_launcher;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        initTimer();


    }

    //是否进入滑动页面
    private void checkIsShowScroll() {
        //判定一下是否滑过
        if (!LeftPreference.getAppFlag(ScrollLauncherTag.HAS_FIRST_LAUNCHER_APP.name())) {
            //这里开始滑动，和判定是否登录已经登录
            getSupportDelegate().start(new LauncherScrollDelegate(), ISupportFragment.SINGLETASK);
        } else {

            // The account check reports through one of two callbacks, each forwarding a different
            // tag to the activity.
            AccountManager.checkAccount(new IUserChecker() {
                @Override
                public void onSigIn() {
                    //已经登录过的人  回调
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

    }

    //倒计时，每秒刷新一次
    @Override
    public void onTimer() {
        // Ticks arrive on the timer thread, and views must be changed on the UI thread. With no
        // activity attached, the tick is dropped.
        if (getProxyActivity() != null) {
            getProxyActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Counting and routing only happen while the label view is bound.
                    if (mTvtimer != null) {

                        mTvtimer.setText(MessageFormat.format("跳过\n{0}s", mcount));
                        mcount--;
                        //-1的时候证明他在等待   终止定时器
                        if (mcount < 0) {
                            // Nulling mTimer lets this branch run once, so routing happens a
                            // single time and onDestroy finds nothing left to cancel.
                            if (mTimer != null) {
                                //关闭maintimer
                                mTimer.cancel();
                                mTimer = null;
                                ///只要页面走了 就去判断
                                checkIsShowScroll();
                            }
                        }


                    }
                }
            });


        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves the back press to the default handling.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen closed before the count ends stops its timer, so no tick routes from it.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
