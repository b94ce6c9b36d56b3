/*
 * Binds course entities to the item_courser row layout. The constructor maps item type
 * COURSER_TYPE, which CourserConvert sets on every entity, to that layout. convert then reads
 * string fields keyed by CourserFlies and writes them into five text views.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.allcourses.adapter;

import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.ui.recycler.MultipleRecyclerAdapter;
import com.mivotec.left.zapp.ui.recycler.MultipleViewHolder;

import java.util.List;

public class CourserAdapter extends MultipleRecyclerAdapter {
    /**
     * Item type key; it must match the value passed to setItemType in CourserConvert or rows will
     * not find their layout.
     */
    public static final int COURSER_TYPE = 958;

    /**
     * Keys of each entity's field map, shared with CourserConvert.
     */
    public enum CourserFlies {
        ID,
        DATE,
        TIME,
        SUBJECT,
        NAME,
        WEEK

    }
    public CourserAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(COURSER_TYPE, R.layout.item_courser);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        // The base adapter's binding runs before the row text is set.
        super.convert(holder, entity);
        // The NAME field goes to tv_name and the DATE field to tv_date.
        String name= entity.getField(CourserFlies.NAME);
        // TIME holds the response's "times" value.
        String time= entity.getField(CourserFlies.TIME);
        String subject= entity.getField(CourserFlies.SUBJECT);
        // WEEK already carries the "星期" prefix added in CourserConvert.
        String week= entity.getField(CourserFlies.WEEK);
        String date=entity.getField(CourserFlies.DATE);
        holder.setText(R.id.tv_week,week);
        holder.setText(R.id.tv_date,date);
        holder.setText(R.id.tv_time,time);
        holder.setText(R.id.tv_name,name);
        holder.setText(R.id.tv_subject,subject);

    }
}
