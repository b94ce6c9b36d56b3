/*
 * Turns the JSON held by DataConverter into entities for SharedAdapter. It parses the top-level
 * object, walks its "result" array and builds one entity per element, carrying SHARED_TYPE, the
 * element's id, its createtime and a status text. The returned list is the same object that the
 * class keeps as a field.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.my_shared.share_list.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.ui.recycler.DataConverter;
import com.mivotec.left.zapp.ui.recycler.MultipleFields;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class SharedConvert extends DataConverter {
    /**
     * The list is a field that convert never clears, so each further call on the same instance
     * adds rows after those of earlier calls.
     */
    ArrayList<MultipleItemEntity> entities = new ArrayList<>();

    @Override
    public ArrayList<MultipleItemEntity> convert() {



        // An empty "result" array yields an empty list. If the key is absent, fastjson returns
        // null and the size() call throws.
        final JSONArray dataArray = JSON.parseObject(getJsonData()).getJSONArray("result");
        final int size = dataArray.size();
        for (int i=0;i<size;i++){
            final JSONObject item = dataArray.getJSONObject(i);
            final String id = item.getString("id");
            // The status is the same fixed text for every row and is not read from the JSON
            // element.
            final String status="邀请成功";
            final String time = item.getString("createtime");
            final String phone = item.getString("phone");
            final String money = item.getString("money");

            // The item type set here makes SharedAdapter pick item_shared, and the three
            // ShareFlies keys match what its convert reads.
            final MultipleItemEntity entity=MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, SharedAdapter.SHARED_TYPE)
                    .setField(SharedAdapter.ShareFlies.ID,id)
                    .setField(SharedAdapter.ShareFlies.TIME,time)
                    .setField(SharedAdapter.ShareFlies.STASTUS,status)
                    .build();
            entities.add(entity);
        }
        return entities;
    }
}
