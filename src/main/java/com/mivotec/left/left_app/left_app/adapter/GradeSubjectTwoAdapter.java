/*
 * Shows second-level grade entries, the children of one top-level entry, in a RecyclerView. It
 * uses item_grade_two rows drawn by GradeTwoViewHolder. Click handling works as in the first
 * adapter: each row's position is stored in its tag on bind and reported on click. The listener
 * field and setter use GradeSubjectOneAdapter.onItemClickListener, so a caller passes an
 * implementation of the first adapter's interface. addData replaces the list and redraws all rows.
 */
package com.mivotec.left.left_app.left_app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivotec.left.left_app.R;
import com.mivotec.left.left_app.left_app.adapter.viewholder.GradeTwoViewHolder;
import com.mivotec.left.left_app.left_app.bean.GradeSubjeceBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class GradeSubjectTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Typed with the first adapter's interface, so one implementation can listen to both lists.
     */
    public GradeSubjectOneAdapter.onItemClickListener mOnItemClickListener;


    /**
     * Starts empty, so the list shows no rows until addData supplies children.
     */
    private List<GradeSubjeceBean.ResultBean.ChildrenBean> datas = new ArrayList<>();

    public GradeSubjectTwoAdapter(Context mcontext) {
        this.mContext = mcontext;

        inflater = LayoutInflater.from(mcontext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_grade_two, parent, false);
        AutoUtils.auto(view);
        // All rows share this adapter as their click listener and are told apart by their tag.
        view.setOnClickListener(this);
        return new GradeTwoViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GradeTwoViewHolder) holder).BindHolder(mContext, datas.get(position), position);
        // Tagged again on each bind because recycled views move between positions.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void addData(List<GradeSubjeceBean.ResultBean.ChildrenBean> list) {
        // Keeps the given list itself rather than a copy, then redraws every row.
        this.datas = list;
        notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        // A click with no listener set does nothing.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public void setOnItemClickListener(GradeSubjectOneAdapter.onItemClickListener listener) {
        this.mOnItemClickListener = listener;

    }


    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public List<GradeSubjeceBean.ResultBean.ChildrenBean> getDatas() {
        return datas;
    }
}
