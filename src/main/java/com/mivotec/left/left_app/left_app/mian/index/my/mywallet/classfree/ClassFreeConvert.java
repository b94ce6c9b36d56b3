/*
 * Turns the class-fee JSON response into row entities. It reads result.list and builds one entity
 * per element, holding a display name, a signed price and the creation time. Each entity is tagged
 * with ClassFreeAdapter.CLASS_FREE_TYPE so that adapter can bind it.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.mywallet.classfree;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.ui.recycler.DataConverter;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class ClassFreeConvert extends DataConverter {
    /**
     * The list lives on the instance, so every convert call appends to it; ClassFreeDelegate
     * creates a new converter for each response.
     */
    ArrayList<MultipleItemEntity> entities = new ArrayList();
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final JSONObject jsonObject = JSON.parseObject(getJsonData());
        // fastjson returns null when result or list is absent, so the next call then throws
        // NullPointerException.
        final JSONObject result = jsonObject.getJSONObject("result");
        final JSONArray jsonArray = result.getJSONArray("list");
        final int size = jsonArray.size();
        for (int i=0;i<size;i++){
            final JSONObject item = jsonArray.getJSONObject(i);
            // The three values are joined with single spaces: name "Math", grade "3" and subject
            // "Algebra" give "Math 3 Algebra". An absent key is concatenated as the text "null".
            final String name = item.getString("name")+" "+
                    item.getString("grade")
                    +" "+item.getString("subject");
            // For example, price "12.50" becomes "+￥12.50".
            final String price = "+￥"+item.getString("price");
            final String date = item.getString("createtime");
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setItemType(ClassFreeAdapter.CLASS_FREE_TYPE)
                    .setField(ClassFreeAdapter.ClassFreeFlies.NAME,name)
                    .setField(ClassFreeAdapter.ClassFreeFlies.PRICE,price)
                    .setField(ClassFreeAdapter.ClassFreeFlies.DATE,date)
                    .build();
        entities.add(entity);
        }
        return entities;
    }
}
