// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner, not served): pages made by a holder
// creator in a ViewPager, a row of indicator dots, automatic turning and page taps.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    private List<T> mData;
    private int[] mIndicatorIds;
    private OnItemClickListener mOnItemClickListener;
    private boolean mTurning = false;
    private long mTurningTime;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            final int count = mData == null ? 0 : mData.size();
            if (count > 0) {
                // Turning jumps from the last page straight back to the first, whereas the
                // library's looping pager keeps scrolling forward.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, mTurningTime);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        final LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.bottomMargin = 16;
        addView(mIndicator, params);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator();
            }
        });
    }

    public ConvenientBanner setPages(final CBViewHolderCreator<T> creator, final List<T> data) {
        mData = data;
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final Holder<T> holder = creator.createHolder();
                final View page = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, data.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showIndicator();
        return this;
    }

    /**
     * ids[0] is the dot of the other pages, ids[1] that of the page shown.
     */
    public ConvenientBanner setPageIndicator(int[] ids) {
        mIndicatorIds = ids;
        showIndicator();
        return this;
    }

    /**
     * The align argument is ignored and the dots are always centred, whereas the library also
     * offers left and right alignment and applies the one passed.
     */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) mIndicator.getLayoutParams()).addRule(CENTER_HORIZONTAL);
        mIndicator.requestLayout();
        return this;
    }

    public boolean isTurning() {
        return mTurning;
    }

    public ConvenientBanner startTurning(long turningTime) {
        removeCallbacks(mTurn);
        mTurning = true;
        mTurningTime = turningTime;
        postDelayed(mTurn, turningTime);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTurning) {
            startTurning(mTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    private void showIndicator() {
        mIndicator.removeAllViews();
        if (mIndicatorIds == null || mData == null) {
            return;
        }
        for (int i = 0; i < mData.size(); i++) {
            final ImageView dot = new ImageView(getContext());
            dot.setImageResource(mIndicatorIds[i == mPager.getCurrentItem() ? 1 : 0]);
            dot.setPadding(6, 0, 6, 0);
            mIndicator.addView(dot);
        }
    }
}
