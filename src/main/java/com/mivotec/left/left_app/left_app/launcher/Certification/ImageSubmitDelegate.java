/*
 * Screen where a teacher uploads up to mMax photos and then submits them with a subject name. A
 * grid shows one cell per uploaded image, plus a camera cell while the list is below the cap.
 * Tapping the camera cell opens a dialog to shoot or pick photos, and updateImage uploads each one
 * at once. On success the returned server address is appended to images and the image is added to
 * mImageList. shanchuan then posts the subject name and the joined addresses along with the stored
 * teacher id and token, and on success pops the screen. mImageList, images and mAdapter are shared
 * by the adapter, the upload callbacks and the submit call.
 */
package com.mivotec.left.left_app.left_app.launcher.Certification;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter.SetGridHeight;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.selectimage.BaseDialogUtils;
import com.mivotec.left.zapp.selectimage.CameraUtils;
import com.mivotec.left.zapp.selectimage.ImageSelectUtils;
import com.mivotec.left.zapp.selectimage.PicassoUtils;
import com.mivotec.left.zapp.selectimage.activity.ImageShowActivity;
import com.mivotec.left.zapp.selectimage.bean.Image;
import com.mivotec.left.zapp.selectimage.bean.UpdateImageBean;
import com.mivotec.left.zapp.selectimage.imageload.ImageLoad;
import com.mivotec.left.zapp.selectimage.listener.CameraListener;
import com.mivotec.left.zapp.selectimage.listener.SelectImageFinishListener;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageSubmitDelegate extends LeftDelegate {
    @BindView(R.id.m_grid)
    GridView mGrid;
    /**
     * Server addresses of the successful uploads, joined by ",". shanchuan sends them as pic, and
     * it stays null until an upload succeeds.
     */
    private String images;
    /**
     * Sends whatever has uploaded so far, and the subject name exactly as typed. No failure or
     * error callback is set here, so the screen is popped only from the success callback.
     */
    @OnClick(R.id.shanchuan)
    void shanchuan() {
        // These are the same preference keys that updateImage reads for its upload.
        String token = LeftPreference.getCustomAppProfile("token");
        String userid = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .url("/home/teacher/subject_add")
                .params("userid", userid)
                .params("token", token)
                .params("subjectname", zhuanyemingcheng.getText().toString())
                .params("pic", images)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("ImageSubmitDelegate", responnse);
                        pop();
                        // 25 is the request code ProfessionalCertificationDelegate passes when it
                        // starts this screen for a result.
                        onFragmentResult(25, RESULT_OK, null);
                    }
                })
                .buid()
                .post();
    }

    /**
     * Holds only successfully uploaded images, in the order their uploads finished. Its size
     * drives the grid cell count and the pick limit.
     */
    private List<UpdateImageBean> mImageList = new ArrayList<>();
    /**
     * The cap on images; once the list reaches it, the grid drops the camera cell.
     */
    private int mMax = 5;
    /**
     * Created in initGrid, so it stays null until onBindView runs.
     */
    private GridAdapter mAdapter = null;
    @BindView(R.id.ll1)
    EditText zhuanyemingcheng;
    @Override
    public Object setLayout() {
        return R.layout.delegate_submmit_image;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        initGrid();
    }

    private void initGrid() {
        mAdapter = new GridAdapter();
        mGrid.setAdapter(mAdapter);

        // Also run after each successful upload, because the cell count changes.
        SetGridHeight.setGvHeight(mGrid,mAdapter,3);
    }
    public class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // The extra cell is the camera cell. For example, 2 images give 3 cells, while 5
            // images give exactly 5 cells and no camera.
            return mImageList.size() == mMax ? mImageList.size() : mImageList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Only valid for image positions; the camera cell's position equals the list size.
            return mImageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated for every cell, and convertView is not reused.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_select_image, null);
            ImageView imageView = view.findViewById(R.id.m_image);
            TextView textView = view.findViewById(R.id.tv);
            // A position equal to the list size is the trailing camera cell; every smaller
            // position is an image.
            if (mImageList.size() != position) {
                // Network images load from their url, while local ones load from their path
                // through Picasso, resized to 300 by 300.
                if (mImageList.get(position).isNetImage) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoad.loadImgDefault(getActivity(), imageView, mImageList.get(position).url);
                } else {
                    PicassoUtils.picasso(getActivity(), mImageList.get(position).path, 300, 300, imageView);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            } else {
                textView.setVisibility(View.GONE);
                imageView.setImageResource(R.mipmap.zhaoxiangji);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads the list size when the click happens, not when the cell
                    // was built.
                    if (mImageList.size() == position) {
                        if (mMax - mImageList.size() != 0) {
                            // Gallery picks are capped at 3 per round. With 0 images, free is 5
                            // and n is 1, so 3 are allowed. With 3 images, free is 2 and n is 0,
                            // so 2 % 4 gives 2. With 4 images, 1 is allowed.
                            int n = (mMax - mImageList.size()) / 3;
                            selectImage(n >= 1 ? 3 : ((mMax - mImageList.size())) % 4);
                        }
                    } else {
                        // The cast works because mImageList is an ArrayList, which is
                        // Serializable. Its elements must also be serializable for the extra to be
                        // written.
                        Intent intent = new Intent(getActivity(), ImageShowActivity.class);
                        intent.putExtra("images", (Serializable) mImageList);
                        intent.putExtra("position", position);
                        startActivity(intent);
                        Toast.makeText(_mActivity, "走eles了", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            return view;
        }
    }
    /**
     * Uploads one file per call. Several calls can be in flight at once, so their success
     * callbacks append addresses and images in completion order rather than pick order.
     */
    private void updateImage(Image image) {
        String teacherid = LeftPreference.getCustomAppProfile("teacherid");
        String token = LeftPreference.getCustomAppProfile("token");
        Map<String,Object> map =new HashMap<>();
        File file = new File(image.path);
        String absolutePath = file.getAbsolutePath();
        map.put("pic", file);
        RestClient.builder()
                .url("/home/base/picupload")
               .file(file)
                .loader(getContext())
                .success(new com.mivotec.left.zapp.net.callback.ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("onSuccess: ", response);
                        // The response must be a JSON object whose result object carries picaddr.
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject result = jsonObject.getJSONObject("result");
                        // If the list is already full when an upload finishes, the address is
                        // dropped and nothing is added. This can happen when uploads started
                        // before the list filled finish after it.
                        if (mImageList.size() == mMax) {
                        } else {
                            // The first address stands alone and later ones are joined with
                            // commas, so "a" then becomes "a,b".
                            images = images == null ? result.getString("picaddr")
                                    : images + "," + result.getString("picaddr");
                            mImageList.add(new UpdateImageBean(image.path, image.path, image.time,
                                    image.width, image.height, image.path));
                            // Refreshing the adapter and then the height lets the new cell, and
                            // possibly the missing camera cell, show up.
                            mAdapter.notifyDataSetChanged();
                            SetGridHeight.setGvHeight(mGrid,mAdapter,3);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // A failure is shown once and the image is not added, so it can be picked
                        // again.
                        Toast.makeText(_mActivity, "链接失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .buid()
                .upload();
    }

    /**
     * 选择图片（拍照或相册）并上传
     *
     * @param num 相册最多可选的图片数
     */
    private void selectImage(int num) {
        // num limits only the gallery pick; the camera path takes a single photo per round.
        new BaseDialogUtils(getActivity(), R.layout.dialog_image_select) {
            @Override
            protected boolean convert(Holder holder) {
                holder.getView(R.id.m_camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CameraUtils(getActivity())
                                .setOnCameraListener(new CameraListener() {
                                    @Override
                                    public void cameraListener(Image image) {
                                        // Each photo taken is uploaded as soon as the camera
                                        // returns it.
                                        updateImage(image);
                                    }
                                })
                                .start();
                        // The dialog closes right away; the camera callback fires later.
                        dismiss();
                    }
                });
                holder.getView(R.id.m_photo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ImageSelectUtils(getActivity())
                                .setSelectImageNum(num)
                                .setOnSelectImageFinishListener(new SelectImageFinishListener() {
                                    @Override
                                    public void selectImageFinish(List<Image> images) {
                                        // Each picked image starts its own upload, in list order,
                                        // though the uploads may finish in a different order.
                                        for (int i = 0; i < images.size(); i++) {
                                            updateImage(images.get(i));
                                        }
                                    }
                                })
                                .start();
                        dismiss();
                    }
                });
                holder.getView(R.id.m_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                return true;
            }
        };
    }
    @OnClick(R.id.img_back)
    public void onReturn(View view) {
        // Back is handed to the activity's back handling rather than popping this delegate
        // directly.
        getActivity().onBackPressed();
    }
}
