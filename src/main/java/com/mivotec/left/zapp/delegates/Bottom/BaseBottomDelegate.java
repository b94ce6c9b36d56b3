/*
 * onCreate copies the subclass's tabs and pages, in map order, into two parallel lists, so tab i
 * and page i share an index. onBindView inflates one bar item per tab, tagged with that index,
 * colours the bar, and loads every page into the container with the starting one shown. A click
 * reads the tag, shows that page while hiding the current one, and recolours the bar.
 */
package com.mivotec.left.zapp.delegates.Bottom;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.LayoutInflater;
import android.view.View;

import com.joanzapata.iconify.widget.IconTextView;
import com.mivotec.left.R;
import com.mivotec.left.zapp.delegates.LeftDelegate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import me.yokeyword.fragmentation.ISupportFragment;

/**
 * A bottom tab bar over its pages. The pages are child fragments in one container, one shown at a
 * time; the selected tab is drawn in setClickedColor(), the others in grey.
 */
public abstract class BaseBottomDelegate extends LeftDelegate implements View.OnClickListener {

    /**
     * Entry i is the tab for entry i of ITEM_DELEGATES.
     */
    private final ArrayList<BottomTabBean> TAB_BEANS = new ArrayList<>();
    private final ArrayList<BottomItemDelegate> ITEM_DELEGATES = new ArrayList<>();
    private LinearLayoutCompat mBottomBar = null;
    /**
     * Index of the shown page; it must stay between 0 and the tab count minus one, because
     * loadMultipleRootFragment and onClick index the page list with it.
     */
    private int mCurrentDelegate = 0;
    private int mClickedColor = 0;

    public abstract LinkedHashMap<BottomTabBean, BottomItemDelegate> setItems(ItemBuilder builder);

    /**
     * The index of the tab shown first.
     */
    public abstract int setIndexDelegate();

    @ColorInt
    public abstract int setClickedColor();

    @Override
    public Object setLayout() {
        return R.layout.delegate_bottom;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentDelegate = setIndexDelegate();
        mClickedColor = setClickedColor();
        // LinkedHashMap iteration follows insertion order, so tabs appear in the order the
        // subclass added them.
        for (Map.Entry<BottomTabBean, BottomItemDelegate> item : setItems(ItemBuilder.create()).entrySet()) {
            TAB_BEANS.add(item.getKey());
            ITEM_DELEGATES.add(item.getValue());
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        mBottomBar = rootView.findViewById(R.id.bottom_bar);
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < TAB_BEANS.size(); i++) {
            final View item = inflater.inflate(R.layout.bottom_item_icon_text_layout, mBottomBar, false);
            // onClick reads this tag back to find the page.
            item.setTag(i);
            item.setOnClickListener(this);
            final IconTextView itemIcon = item.findViewById(R.id.icon_bottom_item);
            final AppCompatTextView itemTitle = item.findViewById(R.id.tv_bottom_item);
            itemIcon.setText(TAB_BEANS.get(i).getIcon());
            itemTitle.setText(TAB_BEANS.get(i).getTitle());
            mBottomBar.addView(item);
        }
        setTabColors();
        final ISupportFragment[] delegates = ITEM_DELEGATES.toArray(new ISupportFragment[0]);
        getSupportDelegate().loadMultipleRootFragment(R.id.bottom_bar_delegate_container, mCurrentDelegate, delegates);
    }

    private void setTabColors() {
        for (int i = 0; i < mBottomBar.getChildCount(); i++) {
            final View item = mBottomBar.getChildAt(i);
            // With three tabs and mCurrentDelegate 1, tab 1 gets mClickedColor and tabs 0 and 2
            // get grey.
            final int color = i == mCurrentDelegate ? mClickedColor : Color.GRAY;
            ((IconTextView) item.findViewById(R.id.icon_bottom_item)).setTextColor(color);
            ((AppCompatTextView) item.findViewById(R.id.tv_bottom_item)).setTextColor(color);
        }
    }

    @Override
    public void onClick(View v) {
        final int tag = (int) v.getTag();
        getSupportDelegate().showHideFragment(ITEM_DELEGATES.get(tag), ITEM_DELEGATES.get(mCurrentDelegate));
        // The index changes only after showHideFragment, which still needs the old index to know
        // which page to hide.
        mCurrentDelegate = tag;
        setTabColors();
    }
}
