/*
 * Shows one row per student. Each entity tagged STUDENT_TYPE is bound to the item_student layout,
 * and its text fields are read back with the StudendFlies keys that StudentCovert used to store
 * them. The photo is loaded with Glide from the HEAD value. Taps on the two contact buttons
 * registered here are handled by MyStudentDelegate.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.Mystudent;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.ui.recycler.MultipleRecyclerAdapter;
import com.mivotec.left.zapp.ui.recycler.MultipleViewHolder;

import java.util.List;

public class MyStudentAdapter extends MultipleRecyclerAdapter {


    protected MyStudentAdapter(List<MultipleItemEntity> data) {
        super(data);
        // A row whose ITEM_TYPE field equals STUDENT_TYPE inflates item_student; StudentCovert
        // puts this type on every entity it builds.
        addItemType(STUDENT_TYPE, R.layout.item_student);
    }

    public static final int STUDENT_TYPE = 331;

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        String name = entity.getField(StudendFlies.NAME);
        String id = entity.getField(StudendFlies.ID);
        String xingyong = entity.getField(StudendFlies.XING_YONG);
        String head = entity.getField(StudendFlies.HEAD);
        String phone = entity.getField(StudendFlies.PHONE);
        String student_id = entity.getField(StudendFlies.STUDENT_ID);
        String longid = entity.getField(StudendFlies.LONG_ID);

        holder.setText(R.id.tv_name, name);
        holder.setText(R.id.id, id);
        holder.setText(R.id.phone, phone);
        // Only the display adds the id and credit labels; the stored values stay bare, so code
        // that reads the entity gets the raw strings.
        holder.setText(R.id.student_id, "id：" + student_id);
        holder.setText(R.id.tv_credit, "信用分：" + xingyong);
        holder.setText(R.id.tv_longid, longid);
        // head goes to Glide unchanged, so it must already be something Glide can load.
        Glide.with(mContext).load(head).into((ImageView) holder.getView(R.id.student_photo));


        // Registering these two ids is what makes the delegate's OnItemChildClickListener fire for
        // them, with the row position.
        holder.addOnClickListener(R.id.phone_goutong);
        holder.addOnClickListener(R.id.ziaxingoutong);
    }

    /**
     * Keys for the per-row values; each one is filled in StudentCovert from the matching reply
     * field.
     */
    public enum StudendFlies {
        NAME,
        ID,
        XING_YONG,
        HEAD,
        PHONE,
        STUDENT_ID,
        LONG_ID
    }

}
