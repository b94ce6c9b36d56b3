/*
 * Shows top-level grade entries in a RecyclerView. Each entry gets one item_grade row, and
 * GradeOneViewHolder draws that row. Every row view is created with this adapter as its click
 * listener. Binding stores the row's position in the view's tag, so a click reports that position
 * to the onItemClickListener, if one is set. addData swaps in a whole new list and redraws every
 * row. getDatas hands back that same list, so a caller can look up the clicked entry by its
 * position.
 */
package com.mivotec.left.left_app.left_app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivotec.left.left_app.R;
import com.mivotec.left.left_app.left_app.adapter.viewholder.GradeOneViewHolder;
import com.mivotec.left.left_app.left_app.bean.GradeSubjeceBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class GradeSubjectOneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private LayoutInflater inflater;
    private Context mContext;
    public onItemClickListener mOnItemClickListener;


    /**
     * Starts empty, so getItemCount returns 0 until addData is first called.
     */
    private List<GradeSubjeceBean.ResultBean> datas = new ArrayList<>();

    public GradeSubjectOneAdapter(Context mcontext) {
        this.mContext = mcontext;

        inflater = LayoutInflater.from(mcontext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_grade, parent, false);
        AutoUtils.auto(view);
        // One listener serves every row; onClick tells rows apart by the tag set in
        // onBindViewHolder.
        view.setOnClickListener(this);
        return new GradeOneViewHolder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GradeOneViewHolder) holder).BindHolder(mContext, datas.get(position), position);
        // The tag is set again on every bind because a recycled view may now show another
        // position; onClick reads it back as an int.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void addData(List<GradeSubjeceBean.ResultBean> list) {
        // The caller's list is kept by reference, not copied, and every row is redrawn.
        this.datas = list;
        notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        // When no listener is set, clicks are ignored.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mOnItemClickListener = listener;

    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public List<GradeSubjeceBean.ResultBean> getDatas() {
        return datas;
    }
}
