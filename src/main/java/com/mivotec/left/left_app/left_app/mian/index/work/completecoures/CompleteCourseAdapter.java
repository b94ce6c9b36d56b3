/*
 * Binds completed-course rows in a recycler list. Each entity of item type 1 is inflated with
 * item_completecoures and filled from fields keyed by WaitingForClassFiles constants. convert
 * copies text and the avatar into the row, registers child views as click targets, and switches
 * the completion icon according to the evaluation status.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.completecoures;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivotec.left.left_app.R;
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter.WaitingForClassFiles;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.ui.recycler.MultipleRecyclerAdapter;
import com.mivotec.left.zapp.ui.recycler.MultipleViewHolder;

import java.util.List;

public class CompleteCourseAdapter extends MultipleRecyclerAdapter {

    private List<MultipleItemEntity> data;

    /**
     * Replaces only this adapter's own field; the list handed to the superclass constructor stays
     * as it was.
     */
    public void setData(List<MultipleItemEntity> data) {
        this.data = data;
    }

    public CompleteCourseAdapter(List<MultipleItemEntity> data) {
        super(data);
        this.data = data;
        // Maps item type 1 to the completed-course row layout; no other type gets a layout here.
        addItemType(1, R.layout.item_completecoures);
    }


    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);

        String date = entity.getField(WaitingForClassFiles.DATE);
        String student_message = entity.getField(WaitingForClassFiles.STUDENT_MESSAGE);
        String price = entity.getField(WaitingForClassFiles.PRICE);
        String location = entity.getField(WaitingForClassFiles.LOCATION);
        String type = entity.getField(WaitingForClassFiles.TYPE);
        String id = entity.getField(WaitingForClassFiles.ID);
        String phone = entity.getField(WaitingForClassFiles.PHONE);
        String status = entity.getField(WaitingForClassFiles.STATUS);
        String nianjikemu = entity.getField(WaitingForClassFiles.NIANJI_KEMU);
        String name = entity.getField(WaitingForClassFiles.NAME);
        String longitude = entity.getField(WaitingForClassFiles.LONG);
        final String displayName = entity.getField(WaitingForClassFiles.NAME);
        String teachercontent = entity.getField(WaitingForClassFiles.EVALUATION_STATUS);
        String longid = entity.getField(WaitingForClassFiles.LONG_ID);
        holder.setText(R.id.phone, phone);
        holder.setText(R.id.tv_date, date);
        holder.setText(R.id.tv_status, status);
        holder.setText(R.id.tv_student_message, student_message);
        // Wraps the raw price as a per-hour figure, e.g. "80" becomes "￥80/小时".
        holder.setText(R.id.tv_price, "￥" + price + "/小时");
        holder.setText(R.id.tv_location, location);
        holder.setText(R.id.name, name);
        holder.setText(R.id.tv_longid, longid);
        // Loads the avatar URL stored under HEAD into student_photo, using the adapter's context.
        Glide.with(mContext)
                .load((String) entity.getField(WaitingForClassFiles.HEAD))
                .into((ImageView) holder.getView(R.id.student_photo));
        holder.addOnClickListener(R.id.tv_yuxi);
        holder.addOnClickListener(R.id.imag_communication);
        final ImageView wancheng = holder.getView(R.id.wancheng);
        holder.addOnClickListener(R.id.wancheng);
        holder.setText(R.id.nianjikemu, nianjikemu);
        // No evaluation yet: show the button that leads to evaluating
        if (teachercontent.equals("")){
            wancheng.setVisibility(View.VISIBLE);
            wancheng.setImageResource(R.mipmap.qupingjia);
            // Overrides the status text bound above with the awaiting-evaluation label, alongside
            // the qupingjia icon.
            holder.setText(R.id.tv_status, "待评价");
        } else if (!teachercontent.equals("")){
            // Any non-empty evaluation hides the icon but keeps its space in the layout, since
            // INVISIBLE is used rather than GONE.
            wancheng.setVisibility(View.INVISIBLE);
        }
    }
}
