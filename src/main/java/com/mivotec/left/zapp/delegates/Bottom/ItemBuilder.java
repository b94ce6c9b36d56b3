/*
 * Merges the maps passed to addItems into one ordered map and returns that map itself, not a copy,
 * from builder(); only code in this package can create a builder.
 */
package com.mivotec.left.zapp.delegates.Bottom;

import java.util.LinkedHashMap;

/**
 * Collects the tabs and their pages in order for BaseBottomDelegate.setItems.
 */
public final class ItemBuilder {

    private final LinkedHashMap<BottomTabBean, BottomItemDelegate> ITEMS = new LinkedHashMap<>();

    static ItemBuilder create() {
        return new ItemBuilder();
    }

    public final ItemBuilder addItems(LinkedHashMap<BottomTabBean, BottomItemDelegate> items) {
        ITEMS.putAll(items);
        return this;
    }

    public final LinkedHashMap<BottomTabBean, BottomItemDelegate> builder() {
        return ITEMS;
    }
}
