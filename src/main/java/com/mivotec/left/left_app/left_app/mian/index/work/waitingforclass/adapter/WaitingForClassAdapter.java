/*
 * Binds each flattened lesson entity to one item_waittingforclass row. The constructor registers
 * item type 1 for that layout, and convert reads the entity's WaitingForClassFiles fields and
 * writes them into the row's views. Entities must carry item type 1, which WaitingForClassConvert
 * sets, or the adapter has no layout for them. The row's clickable children are registered here,
 * so their clicks go to the adapter's child-click handling rather than to the whole row.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.ui.recycler.MultipleRecyclerAdapter;
import com.mivotec.left.zapp.ui.recycler.MultipleViewHolder;

import java.util.List;

public class WaitingForClassAdapter extends MultipleRecyclerAdapter {
    private List<MultipleItemEntity> data=null;
    public void setData( List<MultipleItemEntity> data) {
        this.data = data;
    }

    public WaitingForClassAdapter(List<MultipleItemEntity> data) {
        super(data);
        this.data=data;
        addItemType(1, R.layout.item_waittingforclass);
    }


    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        final String date = entity.getField(WaitingForClassFiles.DATE);
        final String student_message = entity.getField(WaitingForClassFiles.STUDENT_MESSAGE);
        final String price = entity.getField(WaitingForClassFiles.PRICE);
        final String location = entity.getField(WaitingForClassFiles.LOCATION);
        final String type=entity.getField(WaitingForClassFiles.TYPE);
        final String id=entity.getField(WaitingForClassFiles.ID);
        final String status=entity.getField(WaitingForClassFiles.STATUS);
        final String nianji_kemu=entity.getField(WaitingForClassFiles.NIANJI_KEMU);
        final  String eavlue_status=entity.getField(WaitingForClassFiles.EVALUATION_STATUS);
        String from=entity.getField(WaitingForClassFiles.FROM);
        String long1=entity.getField(WaitingForClassFiles.LONG);
        String lat=entity.getField(WaitingForClassFiles.LAT);
        String phone=entity.getField(WaitingForClassFiles.PHONE);
        String longid=entity.getField(WaitingForClassFiles.LONG_ID);
        holder.setText(R.id.lat,lat);
        holder.setText(R.id.eavlue_status,eavlue_status);
        holder.setText(R.id.long1,long1);
        holder.setText(R.id.nianjikemu,nianji_kemu);
        holder.setText(R.id.phone,phone);
        holder.setText(R.id.tv_date,date);
        // The status text view shows the FROM field, not STATUS.
        holder.setText(R.id.tv_status,from);
        holder.setText(R.id.tv_student_message,student_message);
        // Price is wrapped as a per-hour label, e.g. "80" shows as ￥80/小时.
        holder.setText(R.id.tv_price,"￥"+price+"/小时");
        holder.setText(R.id.tv_location,location);
        holder.setText(R.id.tv_longid,longid);
        // HEAD holds the avatar address; Glide loads it asynchronously into student_photo using
        // the adapter's context.
        Glide.with(mContext).load((String) entity.getField(WaitingForClassFiles.HEAD)).into((ImageView) holder.getView(R.id.student_photo));
        // These four views report clicks one by one, so the host can tell the four targets apart
        // by view ID.
        holder.addOnClickListener(R.id.tv_yuxi);
        holder.addOnClickListener(R.id.imag_communication);
        holder.addOnClickListener(R.id.wancheng);
        holder.addOnClickListener(R.id.tv_location);

    }
}
