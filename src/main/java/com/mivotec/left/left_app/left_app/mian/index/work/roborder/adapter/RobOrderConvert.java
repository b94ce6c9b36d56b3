/*
 * Turns the JSON held by the DataConverter into rob-order list entities. It reads the "result"
 * array and builds one entity per element, tagged with ROB_ORDER_TYPE and filled under the
 * RobOrderFiles keys that RobOrderAdapter reads. When "result" is absent the returned list is
 * empty.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.roborder.adapter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.left_app.mian.index.work.roborder.adapter.RobOrderAdapter.RobOrderFiles;
import com.mivotec.left.zapp.ui.recycler.DataConverter;
import com.mivotec.left.zapp.ui.recycler.MultipleFields;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class RobOrderConvert  extends DataConverter{
    @Override
    public ArrayList<MultipleItemEntity> convert() {
          ArrayList< MultipleItemEntity> entities = new ArrayList<>(  );
        final JSONObject object = JSONObject.parseObject( getJsonData() );
        final JSONArray result = object.getJSONArray( "result" );
        if ( result != null ) {
               final int size = result.size();
             // Element order is kept, so rows appear in the order the server sent them.
             for(int i = 0 ; i <size ; i ++ ){
                 final JSONObject itemObject = result.getJSONObject( i );
//              可选字段
                 final String id = itemObject.getString( "id" );
                 final String title = itemObject.getString( "name" );
                 final String head = itemObject.getString( "head" );
                 final String grade = itemObject.getString( "grade" );
                 final String subject = itemObject.getString( "subject" );
                 final String status = itemObject.getString( "status" );
                 final String teacherids = itemObject.getString( "teacherids" );
                 final String endtime = itemObject.getString( "endtime" );
                 final String price = itemObject.getString( "price" );
                 final String hour = itemObject.getString( "hour" );
                 final String longg = itemObject.getString( "long" );
                 final String lat = itemObject.getString( "lat" );
                 final String startTime = itemObject.getString( "startime" );
                 final String addinfo = itemObject.getString( "addrinfo" );
                 final MultipleItemEntity entity = MultipleItemEntity.builder()
                         .setField( MultipleFields.ITEM_TYPE , RobOrderAdapter.ROB_ORDER_TYPE )
                         .setField( RobOrderFiles.HEAD , head )
                         .setField( RobOrderFiles.START_TIME , startTime )
                         .setField( RobOrderFiles.ID , id )
                         .setField( RobOrderFiles.END_TIME , endtime )
                         .setField( RobOrderFiles.STATUS , status )
                         .setField(RobOrderFiles.STUDENT_MESSAGE,title+" "+grade+" "+subject)
                         .setField(RobOrderFiles.LOCATION,addinfo)
                         .setField(RobOrderFiles.PRICE,price)
                         .build();
                 entities.add(entity);

             }
        }
        return entities;
    }
}
