/*
 * Builds the first item of each row through the adapter, measures it, and writes the summed height
 * into the GridView's layout params, replacing the height they had.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * Sizes a GridView that sits inside a scrolling page to the height of all its rows.
 */
public class SetGridHeight {

    /**
     * Only the first item of each row is measured, with an unspecified size, and spacing is added
     * after every row. For example, 7 items in 3 columns visit 0, 3 and 6, giving 3 × (item height
     * + spacing). numColumns must be at least 1 for the loop to advance.
     */
    public static void setGvHeight(GridView gridView, BaseAdapter adapter, int numColumns) {
        final int count = adapter.getCount();
        int height = 0;
        for (int i = 0; i < count; i += numColumns) {
            final View item = adapter.getView(i, null, gridView);
            item.measure(0, 0);
            height += item.getMeasuredHeight() + gridView.getVerticalSpacing();
        }
        final ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = height;
        gridView.setLayoutParams(params);
    }
}
