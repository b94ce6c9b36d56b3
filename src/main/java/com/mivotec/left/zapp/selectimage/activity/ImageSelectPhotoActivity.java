/*
 * Lets the user pick images from the device's gallery in a grid, filter them by folder through a
 * list that slides in from the bottom, preview them, and return the choice. SystemPhotoUtils
 * passes folders and images to a callback, which puts an "all images" folder ahead of the real
 * folders and builds the grid adapter. Selected images are kept in mImageMap by path, and that map
 * drives the count shown on the finish button. On finish, a single image in clip mode goes through
 * the system crop and comes back in onActivityResult for the CameraListener. Otherwise the list
 * goes to the SelectImageFinishListener, and both listeners are static, so they must be set before
 * launch.
 */
package com.mivotec.left.zapp.selectimage.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bm.library.PhotoView;
import com.mivotec.left.R;
import com.mivotec.left.zapp.selectimage.BitmapUtils;
import com.mivotec.left.zapp.selectimage.FileUtils;
import com.mivotec.left.zapp.selectimage.PhotoZoomUtils;
import com.mivotec.left.zapp.selectimage.PicassoUtils;
import com.mivotec.left.zapp.selectimage.SystemPhotoUtils;
import com.mivotec.left.zapp.selectimage.adapter.ZhyCommonAdapter;
import com.mivotec.left.zapp.selectimage.adapter.ZhyViewHolder;
import com.mivotec.left.zapp.selectimage.bean.Folder;
import com.mivotec.left.zapp.selectimage.bean.Image;
import com.mivotec.left.zapp.selectimage.listener.CameraListener;
import com.mivotec.left.zapp.selectimage.listener.SelectImageFinishListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageSelectPhotoActivity extends FragmentActivity {

    /**
     * Used as the context for the adapters, image loading and the FileProvider.
     */
    private Activity mActivity;
    private ConvenientBanner banner;
    private ImageView mReturn;
    private TextView mFinish;
    private TextView mBottomName;
    private LinearLayout mBottom;
    private GridView mGrid;
    /**
     * True while the folder list is slid in; the bottom bar toggles it, and closeClassify resets
     * it.
     */
    private boolean mIsClassifyShow = false;
    private LinearLayout mClassify;
    private List<Folder> mFolderList = new ArrayList<>();
    private List<Image> mImageList = new ArrayList<>();
    private ZhyCommonAdapter<Image> mAdapter = null;
    /**
     * Keyed by image path, so one path counts once; HashMap order means the returned list follows
     * neither grid order nor tap order.
     */
    private Map<String, Image> mImageMap = new HashMap<>();
    private ZhyCommonAdapter<Folder> mFolderAdapter = null;
    private ListView mListClassify;
    /**
     * Selection limit from the "count" extra, 9 by default; it is shown on the finish button and
     * decides mIsSelectFinish.
     */
    private int mSelectImageCount;
    private View mHideClassify;
    private ViewPager viewPager = null;
    private String mImageName;
    private File mPhotoFile;
    private static CameraListener mCameraListener;
    private static SelectImageFinishListener mSelectImageFinishListener;
    private boolean mIsSingleClip = false;
    private Uri mUri;
    /**
     * Path of the folder now shown in the grid; it starts empty to match the "all images" folder,
     * so that folder is ticked at first.
     */
    private String mSelectClassifyPath = "";
    private int mCutWidth = 0;
    private int mCutHight = 0;
    private final int ZOOM = 1000;
    private PhotoView mPerviewImage;
    private RelativeLayout mPerview;
    /**
     * True only when the selection count equals the limit; the grid then hides the selector on
     * unselected cells.
     */
    private boolean mIsSelectFinish = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_select_photo);
        initLayout();
        initView();
    }

    /**
     * 设置图片选择完成监听
     *
     * @param selectImageFinishListener
     */
    public static void setSelectImageFinishListener(SelectImageFinishListener selectImageFinishListener) {
        mSelectImageFinishListener = selectImageFinishListener;
    }

    /**
     * 设置调用相机结束回调
     *
     * @param cameraListener
     */
    public static void setCameraListener(CameraListener cameraListener) {
        mCameraListener = cameraListener;
    }

    private void initLayout() {
        mActivity = this;
        // The crop output file is fixed when the screen is created, and every crop started from
        // this screen writes to it.
        mImageName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        mPhotoFile = new File(Environment.getExternalStorageDirectory(), mImageName);
        mSelectImageCount = getIntent().getIntExtra("count", 9);
        mIsSingleClip = getIntent().getBooleanExtra("is_clip", false);
        mCutWidth = getIntent().getIntExtra("cut_width", 300);
        mCutHight = getIntent().getIntExtra("cut_hight", 300);
        banner = (ConvenientBanner) findViewById(R.id.banner);
        mGrid = (GridView) findViewById(R.id.m_grid);
        mPerviewImage = (PhotoView) findViewById(R.id.m_perview_image);
        mPerview = (RelativeLayout) findViewById(R.id.m_perview);
        mReturn = findViewById(R.id.m_return);
        mFinish = findViewById(R.id.m_finish);
        mClassify = findViewById(R.id.m_classify);
        mListClassify = (ListView) findViewById(R.id.m_list_classify);
        mBottom = findViewById(R.id.m_bottom);
        mHideClassify = findViewById(R.id.m_hide_classify);
        mBottomName = findViewById(R.id.m_bottom_name);
        mHideClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeClassify();
            }
        });
        mBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClassify.setVisibility(View.VISIBLE);
                // The bottom bar's y position in the window is used as the slide distance, so the
                // panel animates from that offset to 0 over 500 ms.
                int[] location = new int[2];
                mBottom.getLocationInWindow(location);
                if (!mIsClassifyShow) {
                    //从底部滑入
                    ObjectAnimator animator = ObjectAnimator.ofFloat(mClassify, "translationY", location[1], 0).setDuration(500);
                    animator.start();
                    mIsClassifyShow = true;
                    // The folder adapter is built the first time the panel opens; later openings
                    // only refresh it so the tick follows the current folder.
                    if (mFolderAdapter != null) {
                        mFolderAdapter.notifyDataSetChanged();
                    } else {
                        showFolderData();
                    }
                } else {
                    closeClassify();
                }
            }
        });
        mReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Image> list = new ArrayList<>();
                for (String key : mImageMap.keySet()) {
                    list.add(mImageMap.get(key));
                }
                // The crop is used only when exactly one image is picked, clip mode is on and a
                // camera listener is set; every other case goes to the selection listener.
                if (list.size() == 1 && mIsSingleClip && mCameraListener != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The authority is the package name plus ".fileprovider", for example
                        // "a.b.fileprovider", and it has to match a provider the app declares.
                        mUri = FileProvider.getUriForFile(mActivity,
                                mActivity.getApplicationContext()
                                        .getPackageName() + ".fileprovider",
                                new File(list.get(0)
                                        .path));
                    } else {
                        mUri = Uri.fromFile(new File(list.get(0)
                                .path));
                    }
                    // The crop reads the picked image and writes into mPhotoFile, which
                    // onActivityResult then reads back.
                    PhotoZoomUtils.startPhotoZoom(ImageSelectPhotoActivity.this, mUri, mPhotoFile, mCutWidth, mCutHight, ZOOM);
                } else {
                    if (mSelectImageFinishListener != null) {
                        mSelectImageFinishListener.selectImageFinish(list);
                        // Without a selection listener, the screen stays open after the tap.
                        finish();
                    }
                }
            }
        });
    }

    private void showFolderData() {
        mFolderAdapter = new ZhyCommonAdapter<Folder>(mActivity, mFolderList, R.layout.item_classify_photo) {
            @Override
            public void convert(ZhyViewHolder holder, final Folder item, int position) {
                //图片显示
                ImageView imageView = holder.getView(R.id.m_image);
                // 没有图片时文件夹没有封面
                if (item.cover != null) {
                    PicassoUtils.picasso(mActivity, item.cover.path, 300, 300, imageView);
                }
                //文字
                holder.setText(R.id.m_name, item.name);
                final ImageView select = holder.getView(R.id.m_select);
                // Only the folder whose path equals mSelectClassifyPath shows its tick.
                select.setVisibility(mSelectClassifyPath.equals(item.path) ? View.VISIBLE : View.GONE);
                //点击事件
                holder.getView(R.id.m_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomName.setText(item.name);
                        mSelectClassifyPath = item.path;
                        // showData gave this list object to the grid adapter, so its contents are
                        // replaced in place before the adapter is told to refresh.
                        mImageList.clear();
                        mImageList.addAll(item.images);
                        mAdapter.notifyDataSetChanged();

                        // Refreshed so that the tick moves to the folder just chosen.
                        mFolderAdapter.notifyDataSetChanged();
                        closeClassify();
                    }
                });
            }
        };
        mListClassify.setAdapter(mFolderAdapter);
    }

    private void closeClassify() {
        int[] location = new int[2];
        mBottom.getLocationInWindow(location);
        //向底部滑出
        ObjectAnimator animator = ObjectAnimator.ofFloat(mClassify, "translationY", 0, location[1]).setDuration(500);
        animator.start();
        mIsClassifyShow = false;
    }

    public void initView() {
        // Results come back through the listener, which calls showData, so mGrid must already be
        // bound by initLayout; onCreate keeps that order.
        SystemPhotoUtils spu = new SystemPhotoUtils(mActivity);
        spu.setOnUpdataDataListener(new SystemPhotoUtils.OnUpdataDataListener() {
            @Override
            public void updateData(List<Folder> folderList, List<Image> imagelist) {
                mImageList.clear();
                // Emptied before rebuilding, so that a second callback does not add the folders
                // twice.
                mFolderList.clear();
                mImageList = imagelist;
                // A synthetic "all images" folder goes first. Its empty path matches the initial
                // value of mSelectClassifyPath.
                Folder folder = new Folder();
                folder.name = "所有图片";
                folder.path = "";
                if (imagelist.size() != 0) {
                    folder.cover = imagelist.get(0);
                }
                // Copied rather than shared, because choosing a folder later clears mImageList,
                // which by then is this same list object.
                folder.images.addAll(imagelist);
                mFolderList.add(folder);
                mFolderList.addAll(folderList);
                // Each callback builds a new grid adapter over the latest image list.
                showData();
            }
        });
    }

    private void showData() {
        mAdapter = new ZhyCommonAdapter<Image>(mActivity, mImageList, R.layout.item_select_photo) {
            @Override
            public void convert(ZhyViewHolder holder, final Image item, final int position) {
                final ImageView imageView = holder.getView(R.id.m_image);
                final ImageView select = holder.getView(R.id.m_select);
                PicassoUtils.picasso(mActivity, item.path, 300, 300, imageView);
                // The icon follows isSelect, which is stored on the Image object itself, so a cell
                // shows the right state again after scrolling or switching folders.
                select.setImageResource(item.isSelect ? R.mipmap.btn_selected : R.mipmap.btn_unselected);
                if (mIsSelectFinish) {
                    select.setVisibility(item.isSelect ? View.VISIBLE : View.GONE);
                } else {
                    select.setVisibility(View.VISIBLE);
                }
                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selecting puts the image into the map under its path, and unselecting
                        // removes that path, so the map always holds exactly the ticked images.
                        item.isSelect = !item.isSelect;
                        if (item.isSelect) {
                            mImageMap.put(item.path, item);
                        } else {
                            mImageMap.remove(item.path);
                        }
                        updateFinishButton();
                        mAdapter.notifyDataSetChanged();
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    private int width;
                    private int height;

                    @Override
                    public void onClick(View v) {
                        // When the grid holds a single image, it is shown in the zoomable overlay
                        // on this screen; otherwise a full-screen viewer opens at the tapped
                        // position.
                        if (mAdapter.getCount() == 1) {
                            mPerview.setVisibility(View.VISIBLE);
                            mBottom.setVisibility(View.GONE);
                            // A width or height of 0 falls back to the screen size.
                            width = item.width != 0 ? item.width : BitmapUtils.getScreenWidth(mActivity);
                            height = item.height != 0 ? item.height : BitmapUtils.getScreenHight(mActivity);
                            try {
                                mPerviewImage.enable();
                                mPerviewImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                mPerviewImage.setInterpolator(new AccelerateDecelerateInterpolator());
                                PicassoUtils.picasso(mActivity, item.path, width, height, mPerviewImage);
                            } catch (Exception ignored) {
                            }
                        } else {
                            Intent intent = new Intent(ImageSelectPhotoActivity.this, ImageShowActivity.class);
                            // The list is handed over in memory: a folder of thousands of images
                            // would not fit in the intent's extras.
                            ImageShowActivity.setImages(new ArrayList<>(mImageList));
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    }
                });
            }
        };
        mGrid.setAdapter(mAdapter);
    }

    private void updateFinishButton() {
        // For example, 3 picks with a limit of 9 shows 完成(3/9), and the button is disabled at 0.
        mFinish.setText("完成(" + mImageMap.size() + "/" + mSelectImageCount + ")");
        mFinish.setEnabled(mImageMap.size() > 0);
        mIsSelectFinish = mImageMap.size() == mSelectImageCount;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only crop results are handled; a cancel or any other request code leaves the screen
        // open.
        if (resultCode == Activity.RESULT_OK && requestCode == ZOOM) {
            Image image = FileUtils.getImage(mActivity, mPhotoFile.getPath(), mImageName);
            if (mCameraListener != null) {
                mCameraListener.cameraListener(image);
                finish();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back first closes the preview overlay and brings back the bottom bar, and only a
            // back press with no overlay closes the screen; returning true consumes the key.
            if (mPerview.getVisibility() == View.VISIBLE) {
                mPerview.setVisibility(View.GONE);
                mBottom.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
