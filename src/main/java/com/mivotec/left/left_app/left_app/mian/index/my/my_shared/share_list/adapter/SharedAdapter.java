/*
 * Binds rows of the shared-invitation list. The constructor ties item type SHARED_TYPE to the
 * item_shared layout, and convert copies the ID, TIME and STASTUS values that SharedConvert stores
 * on each entity into three text views. Only entities whose item type equals SHARED_TYPE use this
 * layout.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.my_shared.share_list.adapter;

import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.ui.recycler.MultipleRecyclerAdapter;
import com.mivotec.left.zapp.ui.recycler.MultipleViewHolder;

import java.util.List;

public class SharedAdapter extends MultipleRecyclerAdapter{

    /**
     * SharedConvert stores this value under MultipleFields.ITEM_TYPE, so the two places must keep
     * the same number.
     */
    public static final int SHARED_TYPE = 222;

    public SharedAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(SHARED_TYPE, R.layout.item_shared);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        // These reads require the converter to store Strings under these keys.
        final String time = entity.getField(ShareFlies.TIME);
        final String id = entity.getField(ShareFlies.ID);
        final String status = entity.getField(ShareFlies.STASTUS);
        holder.setText(R.id.tv_id,id);
        holder.setText(R.id.date,time);
        holder.setText(R.id.tv_status,status);
    }

    /**
     * These constants are the keys shared with SharedConvert, which writes them, and convert,
     * which reads them.
     */
    public enum ShareFlies{
        TIME,ID,STASTUS
    }
}
