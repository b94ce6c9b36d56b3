// Stands in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served: written from this app's callers.
package com.chad.library.adapter.base.entity;

/**
 * A list item that tells BaseMultiItemQuickAdapter which of its registered layouts it uses.
 */
public interface MultiItemEntity {
    int getItemType();
}
