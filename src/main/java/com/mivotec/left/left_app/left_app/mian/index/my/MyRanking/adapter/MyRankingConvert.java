/*
 * Turns the ranking response into list rows. It parses the JSON text set on the converter, walks
 * result.list, and builds one MultipleItemEntity per element holding the item type and the
 * ranking, cardname, credit and head strings. It reads nothing from result.my, which the delegate
 * handles itself.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.MyRanking.adapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.ui.recycler.DataConverter;
import com.mivotec.left.zapp.ui.recycler.MultipleFields;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

//教师排名
public class MyRankingConvert extends DataConverter {

    /**
     * This list accumulates across calls to convert on the same instance; the delegate builds a
     * new converter for each load, so each list starts empty.
     */
    ArrayList<MultipleItemEntity> entities = new ArrayList<>();

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final JSONObject jsonObject = JSONObject.parseObject(getJsonData());
        final JSONObject result = jsonObject.getJSONObject("result");
        // If result or list is absent, fastjson returns null and the next call throws, so no rows
        // are produced.
        final JSONArray jsonArray = result.getJSONArray("list");
        final int size = jsonArray.size();
        // Row i is list element i, so the display order follows the order sent by the server.
        for (int i = 0; i < size; i++) {
            final JSONObject item = jsonArray.getJSONObject(i);
            String ranking=item.getString("ranking");
            String nickName=item.getString("cardname");
            String score=item.getString("credit");
            String photo=item.getString("head");
            // For example, {"ranking":"3","credit":"90"} becomes an entity with RANKING "3" and
            // SCORE "90", and NIKENAME and PHOTO come from cardname and head.
            MultipleItemEntity entity=MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, MyRankingAdapter.MY_RANKING_TYPE)
                    .setField(MyRankingAdapter.MyRankingFiles.PHOTO,photo)
                    .setField(MyRankingAdapter.MyRankingFiles.RANKING,ranking)
                    .setField(MyRankingAdapter.MyRankingFiles.NIKENAME,nickName)
                    .setField(MyRankingAdapter.MyRankingFiles.SCORE,score)
                    .build();
            entities.add(entity);

        }
        return entities;
    }
}
