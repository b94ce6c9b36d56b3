/*
 * Parses the JSON text from getJsonData into row entities for MessageAdapter. Each element of the
 * "result" array becomes one entity tagged MESSAGE_TYPE. Its pic, teachername, content and
 * createtime values are copied into PHOTO, NAME, MESSAGE and DATE.
 */
package com.mivotec.left.left_app.left_app.mian.index.message.adapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.ui.recycler.DataConverter;
import com.mivotec.left.zapp.ui.recycler.MultipleFields;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class MessageConvert extends DataConverter {


    /**
     * The list is a field, so entries added by one convert call remain for the next call on the
     * same instance.
     */
    ArrayList<MultipleItemEntity> entities = new ArrayList<>();


    @Override
    public ArrayList<MultipleItemEntity> convert() {


        final JSONObject object = JSONObject.parseObject(getJsonData());
        // A missing "result" key gives null here, and size() then throws NullPointerException; an
        // empty array yields an empty list.
        final JSONArray jsonArray = object.getJSONArray("result");

        final int size = jsonArray.size();
        for (int i = 0; i < size; i++) {
            JSONObject item = jsonArray.getJSONObject(i);

            // getString returns null for an absent key. For example,
            // {"result":[{"teachername":"A","content":"hi"}]} gives one entity with NAME "A",
            // MESSAGE "hi", and PHOTO and DATE null.
            String photo = item.getString("pic");
            String name = item.getString("teachername");
            String message = item.getString("content");
            String date = item.getString("createtime");




            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, MessageAdapter.MESSAGE_TYPE)
                    .setField(MessageAdapter.MessageFlies.PHOTO,photo)
                    .setField(MessageAdapter.MessageFlies.NAME,name)
                    .setField(MessageAdapter.MessageFlies.MESSAGE,message)
                    .setField(MessageAdapter.MessageFlies.DATE,date)
                    .build();

            entities.add(entity);

        }

        return entities;
    }
}
