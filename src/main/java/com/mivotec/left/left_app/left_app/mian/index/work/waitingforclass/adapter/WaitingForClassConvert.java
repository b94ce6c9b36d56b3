/*
 * Turns the class-list JSON from getJsonData into a flat list of item-type-1 entities for
 * WaitingForClassAdapter. The response is a result array of groups, each with a list of lessons.
 * The two nested loops emit one entity per lesson, so groups with 3 and 2 lessons give 5 entities.
 * A null JSON string yields an empty list rather than an error.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.ui.recycler.DataConverter;
import com.mivotec.left.zapp.ui.recycler.MultipleFields;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class WaitingForClassConvert extends DataConverter {
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final ArrayList<MultipleItemEntity> entities = new ArrayList<>();
        final String jsonData = getJsonData();
        if (jsonData!=null) {
            final JSONObject result = JSON.parseObject(jsonData);
            // The payload must contain a result array; if the key is absent, getJSONArray returns
            // null and size() throws.
            final JSONArray jsonArray = result.getJSONArray("result");
            final int result_size = jsonArray.size();
            for (int i = 0; i < result_size; i++) {
                final JSONObject object=jsonArray.getJSONObject(i);
                final String date=object.getString("date");
                // Each group must likewise contain a list array; an empty list adds nothing for
                // that group.
                final JSONArray list=object.getJSONArray("list");
                final int lessonCount=list.size();
                for (int j = 0; j <lessonCount ; j++) {
                    final JSONObject lesson=list.getJSONObject(j);
                    // Fastjson's getString returns null for a missing key, so absent lesson fields
                    // are stored as null rather than rejected.
                    final String id=lesson.getString("id");
                    final String type=lesson.getString("type");
                    final String grade=lesson.getString("grade");
                    final String subject=lesson.getString("subject");
                    final String head=lesson.getString("head");
                    final String addr=lesson.getString("addr");
                    final String price=lesson.getString("price");
                    final String lessonDate=lesson.getString("date");
                    final  String time=lesson.getString("time");
                    final String from=lesson.getString("from");
                    final String status=lesson.getString("status");
                    final String phone=lesson.getString("phone");
                    final String studentid=lesson.getString("studentid");
                    final String startime=lesson.getString("startime");
                    final String studentname=lesson.getString("studentname");
                    final String homework=lesson.getString("homework");
                    final String prehomework=lesson.getString("prehomework");
                    String longid=lesson.getString("longid");
                    final  String long1=lesson.getString("long");
                    final  String lat=lesson.getString("lat");
                    // Composite fields are built here. NIANJI_KEMU joins subject and grade with no
                    // separator, DATE joins the lesson date and time with two spaces, and
                    // STUDENT_MESSAGE joins name, subject and grade with single spaces. For
                    // example, name "n", subject "A" and grade "B" give "AB" and "n A B". A
                    // missing part becomes the text null in these joins.
                    MultipleItemEntity entity=MultipleItemEntity.builder()
                            .setField(MultipleFields.ITEM_TYPE,1)
                            .setField(WaitingForClassFiles.NAME,studentname)
                            .setField(WaitingForClassFiles.NIANJI_KEMU,subject+grade)
                            .setField(WaitingForClassFiles.DATE,lessonDate+"  "+time)
                            .setField(WaitingForClassFiles.PHONE,phone)
                            .setField(WaitingForClassFiles.PRICE,price)
                            .setField(WaitingForClassFiles.STATUS,status)
                            .setField(WaitingForClassFiles.HEAD,head)
                            .setField(WaitingForClassFiles.STUDENT_MESSAGE,studentname+" "+subject+" "+grade)
                            .setField(WaitingForClassFiles.TYPE,type)
                            .setField(WaitingForClassFiles.LOCATION,addr)
                            .setField(WaitingForClassFiles.ID,id)
                            .setField(WaitingForClassFiles.LONG,long1)
                            .setField(WaitingForClassFiles.FROM,from)
                            .setField(WaitingForClassFiles.LAT,lat)
                            .setField(WaitingForClassFiles.LONG_ID,longid)
                            .build();
                    entities.add(entity);
                }
            }
        }
        // A null input reaches here with the list still empty.
        return entities;
    }
}
