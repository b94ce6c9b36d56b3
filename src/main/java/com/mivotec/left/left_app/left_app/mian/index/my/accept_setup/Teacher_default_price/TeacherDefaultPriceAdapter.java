/*
 * Renders the price rows: the constructor maps TEACHER_TYPE to the item_pric layout, and convert
 * fills each row's price and grade text from the entity's PRICE and GRADE fields.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.Teacher_default_price;

import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.ui.recycler.MultipleRecyclerAdapter;
import com.mivotec.left.zapp.ui.recycler.MultipleViewHolder;

import java.util.List;

public class TeacherDefaultPriceAdapter extends MultipleRecyclerAdapter{
    public static final  int TEACHER_TYPE=0x0236;//老师默认价格
    /**
     * These are overwritten on every bind, so they hold only the last row bound.
     */
    private String price;
    private String grade;

    protected TeacherDefaultPriceAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(TEACHER_TYPE, R.layout.item_pric);


    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        price = entity.getField(TeacherDefaultPriceFiles.PRICE);
        grade = entity.getField(TeacherDefaultPriceFiles.GRADE);
        // A price of "80" shows as "￥80/小时".
        holder.setText(R.id.tv_price,"￥"+price+"/小时");
        holder.setText(R.id.tv_grade,grade);
    }

    public enum TeacherDefaultPriceFiles{
        PRICE,GRADE

    }
}
