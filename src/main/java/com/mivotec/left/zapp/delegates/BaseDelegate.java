/*
 * Subclasses supply only the layout and the setup step. onCreateView fixes the order so that bound
 * fields are already set inside onBindView. getProxyActivity returns the host activity as a
 * ProxyActivity.
 */
package com.mivotec.left.zapp.delegates;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivotec.left.zapp.activitys.ProxyActivity;

import butterknife.ButterKnife;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * A screen: its view comes from setLayout() (a layout id or a View), is bound by the committed
 * ButterKnife bindings and then handed to onBindView.
 */
public abstract class BaseDelegate extends SupportFragment {

    public abstract Object setLayout();

    public abstract void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final Object layout = setLayout();
        final View rootView;
        if (layout instanceof Integer) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate((Integer) layout, container, false);
        } else {
            // Any result that is neither an Integer nor a View fails this cast with
            // ClassCastException.
            rootView = (View) layout;
        }
        ButterKnife.bind(this, rootView);
        onBindView(savedInstanceState, rootView);
        return rootView;
    }

    /**
     * Throws ClassCastException when the host activity is not a ProxyActivity.
     */
    public final ProxyActivity getProxyActivity() {
        return (ProxyActivity) _mActivity;
    }
}
