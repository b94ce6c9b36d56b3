package com.mivotec.left.zapp.selectimage.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.mivotec.left.R;
import com.mivotec.left.zapp.selectimage.bean.Image;
import com.mivotec.left.zapp.selectimage.bean.UpdateImageBean;

import java.util.List;

/**
 * Pages through the images of the "images" extra (Image or UpdateImageBean items), or without it
 * the list last given to setImages, starting at "position"; each page is a zoomable PhotoView, with
 * "n/total" below.
 */
public class ImageShowActivity extends FragmentActivity {

    private static List<?> mImageList;
    private List<?> mImages;
    private TextView mIndex;

    /**
     * For a list too long for an intent's extras.
     */
    public static void setImages(List<?> images) {
        mImageList = images;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_show);
        mImages = getIntent().hasExtra("images") ? (List<?>) getIntent().getSerializableExtra("images") : mImageList;
        // A list given in memory is gone once the process has been restarted.
        if (mImages == null) {
            finish();
            return;
        }
        mIndex = findViewById(R.id.m_index);
        ViewPager pager = (ViewPager) findViewById(R.id.m_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(ImageShowActivity.this);
                photoView.enable();
                photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                photoView.setInterpolator(new AccelerateDecelerateInterpolator());
                Glide.with(ImageShowActivity.this).load(source(mImages.get(position))).into(photoView);
                container.addView(photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        pager.setCurrentItem(position);
        showIndex(position);
    }

    private void showIndex(int position) {
        mIndex.setText((position + 1) + "/" + mImages.size());
    }

    /**
     * A server image is loaded from its url, any other from its local path.
     */
    private static String source(Object item) {
        if (item instanceof UpdateImageBean) {
            UpdateImageBean bean = (UpdateImageBean) item;
            return bean.isNetImage ? bean.url : bean.path;
        }
        return ((Image) item).path;
    }
}
