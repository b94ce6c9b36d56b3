/*
 * Binds class-fee entities into rows of the item_class_free layout. The constructor links item
 * type CLASS_FREE_TYPE to that layout. convert then copies the NAME, PRICE and DATE fields into
 * three text views; ClassFreeConvert has already formatted those fields.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.mywallet.classfree;

import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.ui.recycler.MultipleRecyclerAdapter;
import com.mivotec.left.zapp.ui.recycler.MultipleViewHolder;

import java.util.List;

public class ClassFreeAdapter extends MultipleRecyclerAdapter {
    /**
     * ClassFreeConvert gives every entity this same type, and that is how its rows reach the
     * item_class_free layout registered in the constructor.
     */
    public static final int CLASS_FREE_TYPE = 8899;
    public enum  ClassFreeFlies{
        NAME,
        PRICE,
        DATE;
    }

    /**
     * 保护的
     */

    protected ClassFreeAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(CLASS_FREE_TYPE,R.layout.item_class_free);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        // Each field is read back under the same enum key ClassFreeConvert stored it with.
        final String name = entity.getField(ClassFreeFlies.NAME);
        final String price = entity.getField(ClassFreeFlies.PRICE);
        final String date = entity.getField(ClassFreeFlies.DATE);
        holder.setText(R.id.tv_name,name);
        holder.setText(R.id.tv_price,price);
        holder.setText(R.id.tv_date,date);
    }
}
