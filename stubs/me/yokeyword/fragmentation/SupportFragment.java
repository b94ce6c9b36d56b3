// Stands in for Fragmentation's SupportFragment (not served): a support Fragment that starts and pops
// fragments in its stack, passes results back to the fragment that started it for one, and reports
// when it becomes visible to the user (first time: onLazyInitView).
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Works out whether it is visible from its resumed state, hidden state, user-visible hint and a
 * parent SupportFragment's visibility, and passes start, pop and result calls to a
 * SupportDelegate; unlike Fragmentation's SupportFragment, it plays no enter or exit animations
 * and has no animation hooks such as onEnterAnimationEnd.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    protected FragmentActivity _mActivity = null;
    private SupportDelegate mDelegate = null;
    private Bundle mSavedInstanceState = null;
    private boolean mResumed = false;
    private boolean mSupportVisible = false;
    private boolean mLazyInited = false;
    private int mResultCode = RESULT_CANCELED;
    private Bundle mResultData = null;

    public SupportDelegate getSupportDelegate() {
        if (mDelegate == null) {
            mDelegate = new SupportDelegate(this);
        }
        return mDelegate;
    }

    @Override
    public void onAttach(Context context) {
        _mActivity = (FragmentActivity) context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        mResumed = true;
        updateSupportVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        mResumed = false;
        updateSupportVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateSupportVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded()) {
            updateSupportVisible();
        }
    }

    /**
     * Visible means resumed, shown, the pager's current page, and inside a visible parent. Changes
     * are passed on to the child fragments.
     */
    private void updateSupportVisible() {
        final Fragment parent = getParentFragment();
        final boolean visible = mResumed && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).mSupportVisible);
        if (visible == mSupportVisible) {
            return;
        }
        mSupportVisible = visible;
        if (visible) {
            if (!mLazyInited) {
                mLazyInited = true;
                onLazyInitView(mSavedInstanceState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SupportFragment) {
                ((SupportFragment) child).updateSupportVisible();
            }
        }
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /**
     * Delivers the result set here to the fragment that started this one for a result, once this
     * one leaves the stack (not when the whole activity goes).
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        final Fragment target = getTargetFragment();
        if (isRemoving() && target instanceof ISupportFragment) {
            ((ISupportFragment) target).onFragmentResult(getTargetRequestCode(), mResultCode, mResultData);
        }
    }

    public void setFragmentResult(int resultCode, Bundle bundle) {
        mResultCode = resultCode;
        mResultData = bundle;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void start(ISupportFragment toFragment) {
        getSupportDelegate().start(toFragment);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        getSupportDelegate().startForResult(toFragment, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        getSupportDelegate().startWithPop(toFragment);
    }

    public void pop() {
        getSupportDelegate().pop();
    }

    public void hideSoftInput() {
        final View focus = _mActivity.getCurrentFocus();
        final View view = focus != null ? focus : _mActivity.getWindow().getDecorView();
        final InputMethodManager manager =
                (InputMethodManager) _mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
