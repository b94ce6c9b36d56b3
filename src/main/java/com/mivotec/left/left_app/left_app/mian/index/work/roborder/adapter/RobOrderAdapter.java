/*
 * Renders rob-order rows. Each entity whose item type is ROB_ORDER_TYPE is bound to the
 * item_roborder layout: its text fields are copied into views, the head image is loaded through
 * Glide, a countdown runs toward its end time, and the rob button icon is chosen from the status
 * text. The RobOrderFiles keys are the fields RobOrderConvert writes into each entity and convert
 * reads back.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.roborder.adapter;

import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.ui.recycler.MultipleRecyclerAdapter;
import com.mivotec.left.zapp.ui.recycler.MultipleViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class RobOrderAdapter extends MultipleRecyclerAdapter {
    public static final int ROB_ORDER_TYPE = 6;
    private List<MultipleItemEntity> data ;

    public void setData( List<MultipleItemEntity> data ) {
        this.data = data;
    }


    public enum RobOrderFiles {
        TYPE,
        END_TIME,
        START_TIME,
        DATE,
        ROB_DATE,
        STATUS,
        STUDENT_MESSAGE,
        PRICE,
        LOCATION,
        WO_YAO_QIANG_DAN,
        HEAD,
        ID
    }

    public RobOrderAdapter( List<MultipleItemEntity> data ) {
        super( data );
        this.data = data;
        // Entities reach this layout only if their ITEM_TYPE field is 6, which RobOrderConvert
        // sets.
        addItemType( ROB_ORDER_TYPE , R.layout.item_roborder);

    }

    @Override
    protected void convert( MultipleViewHolder holder , MultipleItemEntity entity ) {
        super.convert( holder , entity );
        final String id = entity.getField( RobOrderFiles.ID );
        final String date = entity.getField( RobOrderFiles.START_TIME );
        final String status = entity.getField( RobOrderFiles.STATUS );
        final String location = entity.getField( RobOrderFiles.LOCATION );
        final String studendMessage = entity.getField( RobOrderFiles.STUDENT_MESSAGE );
        final String price = entity.getField( RobOrderFiles.PRICE );
        final String head = entity.getField( RobOrderFiles.HEAD );
        // END_TIME must be a numeric string of seconds; a null or non-numeric value throws
        // NumberFormatException here.
        final long endTime = Long.valueOf((String)entity.getField( RobOrderFiles.END_TIME ));

        holder.setText( R.id.tv_student_message , studendMessage );
        holder.setText( R.id.tv_location , location );
        // Price arrives bare and is shown with a currency sign and a per-hour suffix.
        holder.setText( R.id.tv_price , "￥"+price+"/小时" );
        holder.setText( R.id.id,id );
        long currentTime = System.currentTimeMillis();
        holder.setText( R.id.date , date );
        holder.setText( R.id.tv_status , status );
        //照片
        Glide.with( mContext ).load(head ).into((ImageView)holder.getView( R.id.student_photo ));
        //时间倒计时
        CountdownView countdownView = holder.getView( R.id.time_kill_DownTime_countdownView );
        // Seconds become milliseconds and the current time is subtracted: an end time of 1000 s
        // with a clock of 400000 ms gives 600000 ms, a ten-minute countdown.
        long timeLeft =Long.valueOf( new BigDecimal(endTime).multiply( new BigDecimal("1000") ).subtract( new BigDecimal(currentTime)).toString());
        countdownView.start( timeLeft);
        //抢单按钮
        holder.addOnClickListener( R.id.btn_rob_order );
        ImageView imageView = holder.getView( R.id.btn_rob_order );
        // Only these two status values change the icon; any other status leaves the image as the
        // layout or an earlier bind left it, and a null status throws.
        if( status.equals( "抢单中" ))
            imageView.setImageResource( R.mipmap.kquxiao);
        else if ( status.equals( "待抢单" ))
            imageView.setImageResource( R.mipmap.kqiandan );
    }
}
