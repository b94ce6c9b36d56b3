/*
 * Caches the child views of one row by id, so each id is looked up at most once per holder while
 * found; setText returns the holder for chaining.
 */
package com.mivotec.left.zapp.selectimage.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder of ZhyCommonAdapter: finds child views once and keeps them by id.
 */
public class ZhyViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    public ZhyViewHolder(View convertView) {
        mConvertView = convertView;
    }

    /**
     * T is only cast, so asking for the wrong view type throws ClassCastException where the result
     * is used.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ZhyViewHolder setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
