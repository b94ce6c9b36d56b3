package com.mivotec.left.zapp.selectimage.adapter;

/**
 * The holder last bound at a position, kept by ZhyCommonAdapter for single-row refresh.
 */
public class ZhyViewHolderBean {

    private final ZhyViewHolder mViewHolder;
    private final int mPosition;

    public ZhyViewHolderBean(ZhyViewHolder viewHolder, int position) {
        mViewHolder = viewHolder;
        mPosition = position;
    }

    public ZhyViewHolder getViewHolder() {
        return mViewHolder;
    }

    public int getPosition() {
        return mPosition;
    }
}
