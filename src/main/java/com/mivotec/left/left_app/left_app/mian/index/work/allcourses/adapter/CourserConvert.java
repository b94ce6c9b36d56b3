/*
 * Turns the teacher_classes response JSON into list entities for CourserAdapter. convert reads
 * result.classes and builds one COURSER_TYPE entity per array element, keeping array order, from
 * string fields of each element. The JSON must be set with setJsonData before convert is called.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.allcourses.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.ui.recycler.DataConverter;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class CourserConvert extends DataConverter {
    /**
     * Instance field, so calling convert twice on one converter appends the entries again; the
     * delegate creates a new converter per load.
     */
    ArrayList<MultipleItemEntity> entities = new ArrayList<>();

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        final JSONObject  obj = JSON.parseObject(getJsonData());
        final JSONObject rev=obj.getJSONObject("result");
        final JSONArray array=rev.getJSONArray("classes");
        // An empty classes array yields an empty list.
        int length=array.size();
        for (int i=0;i<length;i++){
            final JSONObject jo= array.getJSONObject(i);
            final String id = jo.getString("id");
            final String name = jo.getString("name");
            final String  subject= jo.getString("subject");
            final String grade= jo.getString("grade");
            final String date= jo.getString("date");
            final String startime= jo.getString("startime");
            final String endtime= jo.getString("endtime");
            final String week= jo.getString("week");
            final String period= jo.getString("times");

            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setItemType(CourserAdapter.COURSER_TYPE)
                    .setField(CourserAdapter.CourserFlies.DATE,date)
                    .setField(CourserAdapter.CourserFlies.NAME,name)
                    .setField(CourserAdapter.CourserFlies.SUBJECT,subject+" "+grade)
                    .setField(CourserAdapter.CourserFlies.TIME,period)
                    .setField(CourserAdapter.CourserFlies.WEEK,"星期"+week)
                    .build();
            entities.add(entity);

        }

        return entities;
    }
}
