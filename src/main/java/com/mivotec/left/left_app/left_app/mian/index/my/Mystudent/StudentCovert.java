/*
 * Turns the my_student reply into list rows. For each object in the result array, it copies id,
 * name, head, studentid, credit, longid and phone into one MultipleItemEntity typed STUDENT_TYPE.
 * The values are keyed by MyStudentAdapter.StudendFlies so the adapter can read them back.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.Mystudent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.ui.recycler.DataConverter;
import com.mivotec.left.zapp.ui.recycler.MultipleFields;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class StudentCovert extends DataConverter {

    /**
     * Rows collect in this field, so a second convert on the same instance appends the same rows
     * again; MyStudentDelegate creates a new converter for each reply.
     */
    ArrayList<MultipleItemEntity> entities = new ArrayList<>();

    @Override
    public ArrayList<MultipleItemEntity> convert() {
        // The reply must hold a result array; an empty array gives an empty list.
        JSONArray result = JSONObject.parseObject(getJsonData()).getJSONArray("result");
        int size = result.size();
        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = result.getJSONObject(i);
            String id = jsonObject.getString("id");
            String name = jsonObject.getString("name");
            jsonObject.getString("sex");
            String head = jsonObject.getString("head");
            String studentid = jsonObject.getString("studentid");
            String credit = jsonObject.getString("credit");
            String longid = jsonObject.getString("longid");
            String phone = jsonObject.getString("phone");

            MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, MyStudentAdapter.STUDENT_TYPE)
                    .setField(MyStudentAdapter.StudendFlies.NAME, name)
                    .setField(MyStudentAdapter.StudendFlies.ID, id)
                    .setField(MyStudentAdapter.StudendFlies.XING_YONG, credit)
                    .setField(MyStudentAdapter.StudendFlies.HEAD, head)
                    .setField(MyStudentAdapter.StudendFlies.PHONE, phone)
                    .setField(MyStudentAdapter.StudendFlies.STUDENT_ID, studentid)
                    .setField(MyStudentAdapter.StudendFlies.LONG_ID, longid)
                    .build();
            entities.add(entity);

        }

        return entities;
    }
}
