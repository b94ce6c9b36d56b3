/*
 * Renders address rows. The constructor maps ADDRESS_TYPE to the item_addressmanager layout, and
 * convert() copies each entity's NAME, LOCATION and PHONE fields into the row's three text views.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.address_managerment;

import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.ui.recycler.MultipleRecyclerAdapter;
import com.mivotec.left.zapp.ui.recycler.MultipleViewHolder;

import java.util.List;

public class AddressManagementAdapter extends MultipleRecyclerAdapter {
    protected AddressManagementAdapter(List<MultipleItemEntity> data) {
        super(data);
        addItemType(AddressManagementAdapter.ADDRESS_TYPE, R.layout.item_addressmanager);
    }
    /**
     * Item type key: an entity must carry this value under ITEM_TYPE to match the layout
     * registered in the constructor.
     */
    public static final int ADDRESS_TYPE=1134;
    /**
     * Keys for the fields an address entity stores; the converter writes NAME, PHONE and LOCATION,
     * and convert() reads the same keys.
     */
    public enum AddressFiles{
        IS_CHEK,NAME,PHONE,LOCATION
    }
    @Override
    protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
        super.convert(holder, entity);
        String name=entity.getField(AddressFiles.NAME);
        String location=entity.getField(AddressFiles.LOCATION);
        String phone=entity.getField(AddressFiles.PHONE);
        holder.setText(R.id.tv_name,name);
        holder.setText(R.id.tv_location,location);
        holder.setText(R.id.tv_phone,phone);

    }
}
