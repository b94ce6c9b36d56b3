/*
 * Builds the list shown by the address adapter. convert() appends ten entries, and each is tagged
 * with ADDRESS_TYPE so the adapter renders it with its address layout. Each entry carries the same
 * fixed sample name, phone and location under the adapter's AddressFiles keys.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.address_managerment;

import com.mivotec.left.zapp.ui.recycler.DataConverter;
import com.mivotec.left.zapp.ui.recycler.MultipleFields;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;

import java.util.ArrayList;

public class AddreeManagementConvert extends DataConverter {
    /**
     * The list is an instance field, so each further convert() call adds ten more entries to the
     * same list and returns that list again.
     */
    ArrayList<MultipleItemEntity> data=new ArrayList<>();
    @Override
    public ArrayList<MultipleItemEntity> convert() {
        for (int i=0;i<10;i++){
            String name="李老师";
            String phone="122225456546";
            String location="示例路1号";

            final MultipleItemEntity entity=MultipleItemEntity.builder()
                    .setField(MultipleFields.ITEM_TYPE,AddressManagementAdapter.ADDRESS_TYPE)
                    .setField(AddressManagementAdapter.AddressFiles.NAME,name)
                    .setField(AddressManagementAdapter.AddressFiles.LOCATION,location)
                    .setField(AddressManagementAdapter.AddressFiles.PHONE,phone)
                    .build();
            data.add(entity);
        }
        return data;
    }
}
