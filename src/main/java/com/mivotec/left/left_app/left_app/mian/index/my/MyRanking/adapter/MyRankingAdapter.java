/*
 * Renders each ranking row. Entities tagged with MY_RANKING_TYPE use the item_ranking layout, and
 * convert copies the four MyRankingFiles strings stored by MyRankingConvert into the row's views,
 * loading the avatar URL with Glide.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.MyRanking.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.ui.recycler.MultipleRecyclerAdapter;
import com.mivotec.left.zapp.ui.recycler.MultipleViewHolder;

import java.util.List;

public class MyRankingAdapter extends MultipleRecyclerAdapter {


    /**
     * MyRankingConvert stores this same value under MultipleFields.ITEM_TYPE, and the two must
     * match for rows to use item_ranking.
     */
    public static final int MY_RANKING_TYPE = 9;

    /**
     * These are keys into each entity's field map; the converter stores one string under each of
     * them.
     */
    public enum MyRankingFiles {
        RANKING,//排名
        PHOTO,//头像
        NIKENAME,//姓名
        SCORE//分数；
    }

    public MyRankingAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(MY_RANKING_TYPE, R.layout.item_ranking);
    }

    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        String ranking = entity.getField(MyRankingFiles.RANKING);
        String nickName = entity.getField(MyRankingFiles.NIKENAME);
        String score = entity.getField(MyRankingFiles.SCORE);
        String photo = entity.getField(MyRankingFiles.PHOTO);
        holder.setText(R.id.tv_ranking,ranking);
        holder.setText(R.id.tv_score,score);
        holder.setText(R.id.tv_name,nickName);
        Glide.with(mContext).load(photo).into(((ImageView)holder.getView(R.id.photo_imageCircle)));
    }
}
