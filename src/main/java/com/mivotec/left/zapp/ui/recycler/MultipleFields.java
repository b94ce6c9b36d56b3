package com.mivotec.left.zapp.ui.recycler;

/**
 * Field keys shared by all lists; each list adds its own enum of keys.
 */
public enum MultipleFields {
    ITEM_TYPE,
    SPAN_SIZE,
    TEXT_1,
    TEXT_2,
    TEXT_3
}
