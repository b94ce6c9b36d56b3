/*
 * Edits the signed-in teacher's profile: avatar, nickname and sex. On bind it reads teacherid,
 * token and cardname from preferences, posts them to the teacher_edit endpoint, fills the avatar,
 * name and sex views from the reply's "result" and locks the name field. Tapping the photo opens
 * the camera and registers a crop callback that shows the cropped image and uploads it, storing
 * the returned address in mPhotoPath. Submit posts that address with the current name and sex text
 * to the same endpoint, and on success hands the photo address back to the previous page and
 * closes this one.
 */
package com.mivotec.left.left_app.left_app.mian.index.my;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.PickerViewUtils;
import com.mivotec.left.zapp.util.LeftPreference;
import com.mivotec.left.zapp.util.callback.CallbackManager;
import com.mivotec.left.zapp.util.callback.CallbackType;
import com.mivotec.left.zapp.util.callback.IGlobalCallback;
import com.galvania.free.jiaoyuxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

public class UserMessageDelegate extends LeftDelegate {


    @BindView(R.id.tv_class_free)
    CircleImageView circleImageView;
    @BindView(R.id.bg)
    TextView name;
    @BindView(R.id.tagCloudView)
    TextView sex;
    /**
     * Server address of the uploaded avatar. It stays empty until an upload succeeds, and empty
     * means "no new photo" to submit.
     */
    String mPhotoPath = "";
    /**
     * Set in onBindView and read only by the initial profile load; submit reads its own copies
     * from preferences.
     */
    private String userid = "", token = "", cardName = "";

    //返回
    @OnClick(R.id.img_back)
    void back() {
        getActivity().onBackPressed();
    }

    //选择性别
    @OnClick(R.id.tv_sex)
    void sex() {
        // Closes the keyboard so it does not cover the picker.
        hideSoftInput();
        ArrayList<String> sex = new ArrayList<>();
        sex.add("男");
        sex.add("女");
        // The picker writes the chosen value into the sex TextView, which submit then reads back.
        PickerViewUtils.showPickerSingle(sex, UserMessageDelegate.this.sex, getContext());
    }

    //  调用相机
    @OnClick(R.id.image_photo)
    void onClickPhoto() {
        //点击调用相机
        startCameraWithCheck();
        // The crop result arrives later through the ON_CROP callback, so the preview and the
        // upload happen there rather than in this click handler.
        CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new
                IGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(@Nullable Uri args) {
                        // Shows the local crop at once; mPhotoPath keeps its old value until the
                        // upload reply arrives.
                        Glide.with(getContext()).load(args.getPath()).into(circleImageView);
                        final File file = new File(args.getPath());
                        RestClient.builder()
                                .loader(getContext())
                                .url("/home/base/picupload")
                                .file(file)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String responnse) {
                                        Log.e("UserMessageResponnser", responnse);
                                        JSONObject object = JSON.parseObject(responnse);
                                        JSONObject result = object.getJSONObject("result");
                                        // Only this assignment makes a new avatar count for
                                        // submit; a submit sent before it runs carries the
                                        // previous path.
                                        mPhotoPath = result.getString("picaddr");
                                    }
                                })
                                .buid()
                                .upload();
                    }
                });
    }

    //提交修改的资料
    @OnClick(R.id.queding)
    void submit() {
//        判断提交的修改资料是不是为空
        if (mPhotoPath.equals("") && name.getText().toString().equals("") && sex.getText().toString().equals("")) {
            // Reached only when all three are empty: no uploaded photo, and empty name and sex
            // text. Since initView fills name and sex, after a successful profile load this branch
            // is normally skipped and the form is sent even if nothing changed.
            Toast.makeText(_mActivity, "请先修改再提交哦", Toast.LENGTH_SHORT).show();
        } else {
            // Fresh reads from preferences that hide the fields set in onBindView; "head" is sent
            // empty when no photo was uploaded.
            String userid = LeftPreference.getCustomAppProfile("teacherid");
            String token = LeftPreference.getCustomAppProfile("token");
//            用户将修改信息保存到服务器
            RestClient.builder()
                    .loader(getContext())
                    .url("/home/teacher/teacher_edit")
                    .params("userid", userid)
                    .params("token", token)
                    .params("head", mPhotoPath)
                    .params("cardname", name.getText().toString())
                    .params("sex", sex.getText().toString())
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String responnse) {
                            Log.e("UserMessageDelegate: ", responnse);
                            JSONObject object = JSON.parseObject(responnse);
                            String code = object.getString("code");
                            // Only codes 1000 and 1004 show a message; any other code leaves the
                            // page open with no feedback.
                            if (code.equals("1000")) {
                                //返回提示
                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                //把图片路径返回上一级
                                Bundle bundle = new Bundle();
                                // The previous page receives the address under "photo"; it is
                                // empty when no new avatar was uploaded.
                                bundle.putString("photo", mPhotoPath);
                                setFragmentResult(RESULT_OK, bundle);
                                // The page closes only after the server accepted the change.
                                pop();
                            } else if (code.equals("1004")) {
                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).buid().post();
        }
    }

    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_user_message;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        userid = LeftPreference.getCustomAppProfile("teacherid");
        token = LeftPreference.getCustomAppProfile("token");
        cardName = LeftPreference.getCustomAppProfile("cardname");
        initView();
    }

    /**
     * Loads without a loading dialog, unlike submit, and sends the stored cardname with the
     * credentials, expecting the current profile back under "result".
     */
    private void initView() {
        //获取用户资料
        RestClient.builder()
                .url("/home/teacher/teacher_edit")
                .params("userid", userid)
                .params("token", token)
                .params("cardname", cardName)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        JSONObject object = JSON.parseObject(responnse);
                        String code = object.getString("code");
                        if (code.equals("1000")) {
                            JSONObject result = object.getJSONObject("result");
//                          获取头像数据
                            String head = result.getString("head");
//                          获取昵称
                            String nick = result.getString("cardname");
//                          获取性别
                            String sextext = result.getString("sex");
                            // The "head" value goes to Glide as received, so it must be something
                            // Glide can load, such as a URL.
                            Glide.with(getContext()).load(head).into(circleImageView);
                            name.setText(nick);
                            // The name field is disabled after it is filled, so the nickname shown
                            // is the one submit sends back.
                            name.setEnabled(false);
                            sex.setText(sextext);
                        } else {
                            // Any code other than 1000 leaves the views empty and shows the
                            // server's message.
                            Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).buid().post();
    }
}
