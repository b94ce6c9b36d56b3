/*
 * Rows are assembled with Builder and read back by key with getField, while the adapter reads
 * getItemType to pick a layout. The built entity keeps the builder's own map, so fields set on the
 * builder after build still show up in it.
 */
package com.mivotec.left.zapp.ui.recycler;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * One list row: values by key (any enum constant), the item type under MultipleFields.ITEM_TYPE.
 */
public class MultipleItemEntity implements MultiItemEntity, Serializable {

    private final LinkedHashMap<Object, Object> mFields;

    MultipleItemEntity(LinkedHashMap<Object, Object> fields) {
        mFields = fields;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getItemType() {
        // Unboxing throws NullPointerException if setItemType was never called.
        return (Integer) mFields.get(MultipleFields.ITEM_TYPE);
    }

    @SuppressWarnings("unchecked")
    public <T> T getField(Object key) {
        // The cast is unchecked: a wrong T fails with ClassCastException where the caller uses the
        // result.
        return (T) mFields.get(key);
    }

    public static class Builder {

        private final LinkedHashMap<Object, Object> mFields = new LinkedHashMap<>();

        public Builder setField(Object key, Object value) {
            mFields.put(key, value);
            return this;
        }

        public Builder setItemType(int itemType) {
            mFields.put(MultipleFields.ITEM_TYPE, itemType);
            return this;
        }

        public MultipleItemEntity build() {
            return new MultipleItemEntity(mFields);
        }
    }
}
