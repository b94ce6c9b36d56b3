/*
 * Turns a JSON course list response into recycler row entities: convert parses the text from
 * getJsonData, walks the "result" array in order, copies each course's fields into a
 * MultipleItemEntity keyed by WaitingForClassFiles constants, and returns the collected list.
 * Every row gets item type 1, so one row layout serves all of them.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.completecoures;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter.WaitingForClassFiles;
import com.mivotec.left.zapp.ui.recycler.DataConverter;
import com.mivotec.left.zapp.ui.recycler.MultipleFields;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class CopleteCourseConvert extends DataConverter {
    /**
     * Held as a field rather than a local, so each call to convert appends to the rows already
     * collected by earlier calls on the same converter.
     */
    ArrayList<MultipleItemEntity> entities = new ArrayList<>();
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        JSONObject object = JSONObject.parseObject(getJsonData());
        // The response must carry a "result" array; an empty array yields an empty list.
        JSONArray result = object.getJSONArray("result");
        int size = result.size();
        for (int j = 0; j < size; j++) {
            JSONObject course = result.getJSONObject(j);
            String id = course.getString("id");//课程id
            String type = course.getString("type");//课程类型
            String grade = course.getString("grade");//年级
            String subject = course.getString("subject");//科目
            String head = course.getString("head");//学生头像
            String addr = course.getString("addr");//上课地址
            String price = course.getString("price");//单价
            String date = course.getString("date");//上课日期
            String time = course.getString("time");//上课时间
            String from = course.getString("from");
            String status = course.getString("status");//课程状态
            String phone = course.getString("phone");//学生电话号码
            String studentid = course.getString("studentid");//学生id
            String startime = course.getString("startime");
            String studentname = course.getString("studentname");//学生名字
            String homework = course.getString("homework");//作业
            String prehomework = course.getString("prehomework");//预习作业
            String teachercontent = course.getString("teachercontent");//点评评价状态
            String longid = course.getString("longid");//聊天id
            // Some cells are composed here: a course with subject "Math" and grade "3" gets
            // NIANJI_KEMU "Math3" and STUDENT_MESSAGE "name Math 3", and DATE joins date and time
            // with two spaces. A missing field reaches these concatenations as the text "null".
            final MultipleItemEntity entity = MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, 1)
                    .setField(WaitingForClassFiles.NAME, studentname)
                    .setField(WaitingForClassFiles.PHONE, phone)
                    .setField(WaitingForClassFiles.NIANJI_KEMU, subject + grade)
                    .setField(WaitingForClassFiles.ID, id)
                    .setField(WaitingForClassFiles.TYPE, type)
                    .setField(WaitingForClassFiles.LOCATION, addr)
                    .setField(WaitingForClassFiles.DATE, date + "  " + time)
                    .setField(WaitingForClassFiles.PRICE, price)
                    .setField(WaitingForClassFiles.STATUS, status)
                    .setField(WaitingForClassFiles.HEAD, head)
                    .setField(WaitingForClassFiles.STUDENT_MESSAGE, studentname + " " + subject + " " + grade)
                    .setField(WaitingForClassFiles.TYPE, type)
                    .setField(WaitingForClassFiles.EVALUATION_STATUS,teachercontent)
                    .setField(WaitingForClassFiles.LONG_ID,longid)
                    .build();
            // Rows keep the order of the JSON array.
            entities.add(entity);
        }
        return entities;
    }
}
