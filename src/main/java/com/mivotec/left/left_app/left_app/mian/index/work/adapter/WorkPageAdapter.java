/*
 * Serves a ViewPager's pages from two parallel lists: getItem and getCount read the delegate list,
 * and getPageTitle reads the title list at the same index. Both lists are kept by reference, so
 * titles needs at least as many entries as delegates, or a title lookup throws.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mivotec.left.zapp.delegates.LeftDelegate;

import java.util.ArrayList;

/**
 * Pages of a tab pager, title i labelling page i.
 */
public class WorkPageAdapter extends FragmentPagerAdapter {

    private final ArrayList<String> mTitles;
    private final ArrayList<LeftDelegate> mDelegates;

    public WorkPageAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<LeftDelegate> delegates) {
        super(fm);
        this.mTitles = titles;
        this.mDelegates = delegates;
    }

    @Override
    public Fragment getItem(int position) {
        return mDelegates.get(position);
    }

    @Override
    public int getCount() {
        return mDelegates.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
