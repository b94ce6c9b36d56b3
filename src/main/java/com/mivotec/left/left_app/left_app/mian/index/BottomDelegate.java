/*
 * Gives the base bottom-tab screen three tabs in a fixed order, the index of the tab to open
 * first, and the color for the selected tab.
 */
package com.mivotec.left.left_app.left_app.mian.index;

import android.annotation.SuppressLint;
import android.graphics.Color;

import com.mivotec.left.left_app.left_app.mian.index.message.MessageDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.MyDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.WorkDelegate;
import com.mivotec.left.zapp.delegates.Bottom.BaseBottomDelegate;
import com.mivotec.left.zapp.delegates.Bottom.BottomItemDelegate;
import com.mivotec.left.zapp.delegates.Bottom.BottomTabBean;
import com.mivotec.left.zapp.delegates.Bottom.ItemBuilder;

import java.util.LinkedHashMap;

@SuppressLint("ValidFragment")
public class BottomDelegate extends BaseBottomDelegate {

    /**
     * The tab position chosen at construction; the default of 0 refers to the first tab,
     * WorkDelegate.
     */
    int index = 0;

    public BottomDelegate(int index) {
        this.index=index;
    }

    @Override
    public LinkedHashMap<BottomTabBean, BottomItemDelegate> setItems(ItemBuilder builder) {
        final LinkedHashMap<BottomTabBean, BottomItemDelegate> items = new LinkedHashMap<>();
        items.put(new BottomTabBean("{icon-work}","工作"), new WorkDelegate());
        items.put(new BottomTabBean("{icon-message}","消息"), new MessageDelegate());
        items.put(new BottomTabBean("{icon-my}","我的"), new MyDelegate());
        return builder.addItems(items).builder();
    }

    @Override
    public int setIndexDelegate() {
        return index;
    }

    @Override
    public int setClickedColor() {
        // The hex string is parsed on each call; Color.parseColor throws IllegalArgumentException
        // if the string is malformed.
        return Color.parseColor("#13BEFB");
    }
}
