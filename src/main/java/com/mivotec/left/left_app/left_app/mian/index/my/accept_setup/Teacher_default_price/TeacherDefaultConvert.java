/*
 * Turns the teacher-info JSON response into twelve list rows, one per grade, each carrying a price
 * and a grade label. convert reads the result object and collects the values of citypriceone
 * through citypricetwelve in order. It pairs each value with the label at the same index and
 * builds an entity of TEACHER_TYPE with PRICE and GRADE fields. The JSON text must be set through
 * setJsonData before convert is called.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.Teacher_default_price;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.ui.recycler.DataConverter;
import com.mivotec.left.zapp.ui.recycler.MultipleFields;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class TeacherDefaultConvert extends DataConverter {
    /**
     * This list is never cleared, so a second convert on the same instance returns the first
     * twelve entities followed by twelve more; callers therefore create a fresh converter for each
     * response.
     */
    ArrayList<MultipleItemEntity> entities = new ArrayList<>();
    private ArrayList<String> pricarrayList;
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        pricarrayList = new ArrayList<>();
        ArrayList<String> gradelist = new ArrayList<>();
        // If the response has no result object, result is null and the next line throws; a missing
        // price key yields a null price.
        JSONObject jsonObject = JSON.parseObject(getJsonData());
        JSONObject result = jsonObject.getJSONObject("result");
        pricarrayList.add(result.getString("citypriceone"));//一年级
        pricarrayList.add(result.getString("citypricetwo"));//二年级
        pricarrayList.add(result.getString("citypricethree"));//三年级
        pricarrayList.add(result.getString("citypricefour"));//四年级
        pricarrayList.add(result.getString("citypricefive"));//五年级
        pricarrayList.add(result.getString("citypricesix"));//六年级
        pricarrayList.add(result.getString("citypriceseven"));//初中一年级
        pricarrayList.add(result.getString("citypriceeight"));//初中二年级
        pricarrayList.add(result.getString("citypricenine"));//初中三年级
        pricarrayList.add(result.getString("citypriceten"));//高中一年级
        pricarrayList.add(result.getString("citypriceeleven"));//高中二年级
        pricarrayList.add(result.getString("citypricetwelve"));//高中三年级
        gradelist.add("一年级");
        gradelist.add("二年级");
        gradelist.add("三年级");
        gradelist.add("四年级");
        gradelist.add("五年级");
        gradelist.add("六年级");
        gradelist.add("初中一年级");
        gradelist.add("初中二年级");
        gradelist.add("初中三年级");
        gradelist.add("高中一年级");
        gradelist.add("高中二年级");
        gradelist.add("高中三年级");
        // Index i links the two lists, so the price order above must match the label order below;
        // for example, i = 2 pairs citypricethree with the third label.
        for (int i =0;i<pricarrayList.size();i++){
            String price=pricarrayList.get(i);
            String grad = gradelist.get(i);
            MultipleItemEntity entity=MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE, TeacherDefaultPriceAdapter.TEACHER_TYPE)
                    .setField(TeacherDefaultPriceAdapter.TeacherDefaultPriceFiles.PRICE,price)
                    .setField(TeacherDefaultPriceAdapter.TeacherDefaultPriceFiles.GRADE,grad)
                    .build();
            entities.add(entity);
        }
        return entities;
    }
}
