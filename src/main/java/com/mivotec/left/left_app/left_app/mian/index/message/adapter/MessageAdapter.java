/*
 * A RecyclerView adapter with a single row type. It fills each item_message row from a
 * MultipleItemEntity: name, message, date and id become texts, and the photo value is loaded into
 * an image view with Glide.
 */
package com.mivotec.left.left_app.left_app.mian.index.message.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.ui.recycler.MultipleRecyclerAdapter;
import com.mivotec.left.zapp.ui.recycler.MultipleViewHolder;

import java.util.List;

public class MessageAdapter extends MultipleRecyclerAdapter {

    /**
     * Entities must carry this value under ITEM_TYPE to be drawn with item_message.
     */
    public static final int MESSAGE_TYPE = 113;

    public MessageAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(MESSAGE_TYPE, R.layout.item_message);

    }


    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);



        final String photo = entity.getField(MessageFlies.PHOTO);
        final String name = entity.getField(MessageFlies.NAME);
        final String message = entity.getField(MessageFlies.MESSAGE);
        final String date = entity.getField(MessageFlies.DATE);
        final String id = entity.getField(MessageFlies.ID);

        holder.setText(R.id.tv_student_name,name);
        holder.setText(R.id.message_body,message);
        holder.setText(R.id.tv_date,date);
        holder.setText(R.id.id,id);

        // Glide loads the photo value asynchronously into student_photo, with the request tied to
        // mContext.
        Glide.with(mContext).load(photo).into(holder.<ImageView>getView(R.id.student_photo));
    }





    /**
     * Keys for the per-row fields; MessageConvert fills these when it builds entities.
     */
    public enum MessageFlies{
        PHOTO,NAME,MESSAGE,DATE,ID
    }
}
