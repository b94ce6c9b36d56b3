/*
 * Lets a teacher attach photos and text to a lesson and submit them as homework. newInstance packs
 * a type and the lesson entity into the arguments, and onBindView reads them back, sets the title
 * and lessonId, builds the photo grid and starts a live character counter. Tapping the grid's
 * trailing camera cell opens a dialog to shoot or pick photos, and each photo is uploaded on its
 * own. A successful upload adds its server address to imageAddrs and the photo to mImageList,
 * which backs GridAdapter. tijiao then posts the text, the joined addresses, type and lessonId
 * with the stored teacher id and token, but only after at least one upload has succeeded.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter.WaitingForClassFiles;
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
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//预习作业代理
public class HomeworkDelegate extends LeftDelegate {

    @BindView(R.id.m_grid)
    GridView mGrid;

    @BindView(R.id.nameText)
    EditText editText;
    @BindView(com.mivotec.left.R.id.tv_title)
    TextView title;

    /**
     * Backing list of GridAdapter: positions below its size show these photos, and the position
     * equal to its size is the camera cell.
     */
    private List<UpdateImageBean> mImageList = new ArrayList<>();

    /**
     * Cap on photos in the grid; at 40 the camera cell is dropped and further successful uploads
     * no longer add grid entries.
     */
    private int mMax = 40;

    private GridAdapter mAdapter = null;

    private List<String> mUrlImagesList = new ArrayList<>();
    /**
     * Holds the comma-joined addresses of all successful uploads. Each upload appends its address,
     * and tijiao sends the joined value as "pic".
     */
    private String imageAddrs = "";
    private String description = "";
    private String lessonId;
    private UpdateImageBean updateImageBean;
    private String type;
    /**
     * Set true by the first successful upload that adds a grid entry and never reset; tijiao
     * refuses to submit while it is false.
     */
    private boolean ispicStatus = false;
    @BindView(R.id.priorityPickView)
    TextView number;//输入的数字
    @BindView(R.id.assigneeListView)
    TextView mzongnimber; //总的数字

    private void initGrid(){
        mAdapter = new GridAdapter();
        mGrid.setAdapter(mAdapter);
        // Grid height is recomputed from the adapter here and again after each added photo, so the
        // grid grows with its cells.
        SetGridHeight.setGvHeight(mGrid,mAdapter,3);
    }

    /**
     * Bound to btn_tijiao by the generated binding, which debounces clicks.
     */
    @OnClick(com.mivotec.left.left_app.R.id.btn_tijiao)
    void tijiao(){
        if(ispicStatus) {
            // Teacher id and token are read from stored preferences on each submit and sent as
            // form parameters.
            final String teacherId = LeftPreference.getCustomAppProfile( "teacherid" );
            final String token = LeftPreference.getCustomAppProfile( "token" );
            description = editText.getText().toString();
            RestClient.builder()
                    .url( "/home/teacher/homework" )
                    .loader( getContext() )
                    .params( "id", lessonId )
                    .params( "content", description )
                    .params( "pic", imageAddrs )
                    .params( "type", type )
                    .params( "teacherid", teacherId )
                    .params( "token", token )
                    .success( new ISuccess() {
                        @Override
                        public void onSuccess( String response ) {

                            Log.e( "/home/teacher/homework", response );
                            final JSONObject object = JSON.parseObject( response );
                            // Code "1000" closes this screen and shows the server message; "1004"
                            // shows the message and stays; any other code gets no feedback.
                            if ( object.getString( "code" ).equals( "1000" ) ) {
                                // onBackPressed runs before the toast, which still uses the held
                                // _mActivity.
                                getActivity().onBackPressed();
                                Toast.makeText( _mActivity, object.getString( "msg" ), Toast.LENGTH_SHORT ).show();
                            } else if ( object.getString( "code" ).equals( "1004" ) ) {
                                Toast.makeText( _mActivity, object.getString( "msg" ), Toast.LENGTH_SHORT ).show();
                            }

                        }
                    } )
                    .failure( new IFailure() {
                        @Override
                        public void onFailure() {
                            Toast.makeText( _mActivity, "failure", Toast.LENGTH_SHORT ).show();

                        }
                    } )
                    .buid()
                    .post();
        }else{
            // Shown whenever no upload has succeeded yet, whether or not one is still running.
            Toast.makeText( _mActivity, "照片上传中", Toast.LENGTH_SHORT ).show();
        }
    }

    /**
     * Uploads a single photo; several calls may be in flight at once, and each success updates
     * imageAddrs, mImageList and the grid on its own.
     */
    private void updateImage(Image image){
        final String teacherId = LeftPreference.getCustomAppProfile( "teacherid" );
        final String token = LeftPreference.getCustomAppProfile( "token" );
        final String content = editText.getText().toString();
        Map<String,Object> map = new HashMap<>(  );
        File file = new File(image.path);
        final String path = file.getAbsolutePath();
        map.put( "pic", file );

        // The picked file is passed to the upload request; on code "1000" the response carries the
        // stored address under result.picaddr.
        RestClient.builder()
                .url( "/home/base/picupload" )
                .file( file )
                .success( new ISuccess() {
                    @Override
                    public void onSuccess( String response ) {
                        JSONObject object = JSON.parseObject( response );
                        if(object.getString( "code" ).equals( "1000" )){
                            Log.e( "onSuccess: ",response );
                            JSONObject  result =object.getJSONObject("result") ;
                            // With imageAddrs empty, a first address a gives "a"; a second address
                            // b then gives "a,b".
                            imageAddrs = imageAddrs.isEmpty() ? result.getString( "picaddr" ) : imageAddrs + "," + result.getString( "picaddr" );
                            //修改照片墙
                            if(mImageList.size()!=mMax){
                                mImageList.add( new UpdateImageBean( image.path,image.path,image.time,image.width,image.height,image.path));
                                // The adapter is notified before the height is recomputed, so
                                // getCount already includes the new cell.
                                mAdapter.notifyDataSetChanged();
                                SetGridHeight.setGvHeight( mGrid,mAdapter,3);
                                ispicStatus = true;
                            }
                        }else{
                            // A rejected upload shows the server message and adds neither an
                            // address nor a grid entry.
                            Toast.makeText( _mActivity, object.getString( "msg" ), Toast.LENGTH_SHORT ).show();
                        }
                    }
                } )
                .failure( new IFailure() {
                    @Override
                    public void onFailure() {
                        // Not retried: the user picks the image again.
                        Toast.makeText( _mActivity, "上传失败", Toast.LENGTH_SHORT ).show();
                    }
                } )
                .buid()
                .upload();

    }



    /**
     * The entity is stored under both keys so onBindView finds it under whichever key the type
     * selects.
     */
    public static HomeworkDelegate newInstance(MultipleItemEntity entity ,String  type) {

        final Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putSerializable("CompleteCourseDelegateEntity" , entity);
        args.putSerializable( "WaitingForClassDelegate", entity );
        final HomeworkDelegate fragment = new HomeworkDelegate();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_woek_homework;
    }

    @Override
    public void onBindView( @Nullable Bundle savedInstanceState, @NonNull View rootView) {

        // type must be non-null. Only "1" and "2" set the title and lessonId; any other value
        // leaves lessonId null.
        type = ( String ) getArguments().getSerializable("type");
        if(type.equals( "1" )){
            final MultipleItemEntity data = ( MultipleItemEntity ) getArguments().getSerializable( "WaitingForClassDelegate" );
            title.setText( "预习作业" );
            // Both types read the lesson id from the same WaitingForClassFiles.ID field.
            lessonId = data.getField( WaitingForClassFiles.ID );
        }else if(type.equals( "2" )){
            final MultipleItemEntity data = ( MultipleItemEntity ) getArguments().getSerializable( "CompleteCourseDelegateEntity" );
            title.setText( "课后作业" );
            lessonId = data.getField( WaitingForClassFiles.ID );
        }

        initGrid();

        // Both counters update on every edit and stay at their layout defaults until the first
        // change.
        editText.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence charSequence , int i , int i1 , int i2 ) {

            }

            @Override
            public void onTextChanged( CharSequence charSequence , int i , int i1 , int i2 ) {

                // Counts UTF-16 characters, so each Chinese character counts as one.
                String length = "" + charSequence.length();
                number.setText( length ); //包含汉字
                number.setTextColor( ContextCompat.getColor( _mActivity, com.mivotec.left.left_app.R.color.text_blue ) );
                // Remaining allowance out of 300: with 120 characters typed the counters read
                // "120" and "/180".
                int  remainSum = 300 - charSequence.length();
                mzongnimber.setText( "/" +String.valueOf( remainSum ) );
                mzongnimber.setTextColor( ContextCompat.getColor( _mActivity, com.mivotec.left.left_app.R.color.text_blue ) );
            }

            @Override
            public void afterTextChanged( Editable editable ) {

            }
        } );

    }


    @OnClick(com.mivotec.left.left_app.R.id.img_back)
    public void onReturn(View view){
        getActivity().onBackPressed();
    }

    /**
     * num limits how many photos the gallery picker may return; the camera path yields one photo,
     * and every photo goes to updateImage.
     */
    private void selectImage(final int num){
        BaseDialogUtils baseDialogUtils=new BaseDialogUtils(getActivity(),com.mivotec.left.left_app.R.layout.dialog_image_select) {
            @Override
            protected boolean convert(Holder holder) {

                holder.getView(com.mivotec.left.left_app.R.id.m_camera).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new CameraUtils(getActivity())
                                .setOnCameraListener(new CameraListener() {
                                    @Override
                                    public void cameraListener(Image image) {
                                     updateImage(image);
                                    }
                                }).start();
                        // The dialog is dismissed right after the camera or picker is started;
                        // results arrive later through the listeners.
                        dismiss();
                    }
                });

                holder.getView(com.mivotec.left.left_app.R.id.m_photo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ImageSelectUtils(getActivity())
                                .setSelectImageNum(num)
                                .setOnSelectImageFinishListener(new SelectImageFinishListener() {
                                    @Override
                                    public void selectImageFinish(List<Image> images) {

                                        // Each chosen image gets its own upload call, so the grid
                                        // order and the order of addresses in imageAddrs follow
                                        // completion order.
                                        for(int i = 0;i<images.size();i++){
                                            updateImage(images.get(i));
                                        }

                                    }
                                })
                                .start();
                        dismiss();
                    }
                });

                holder.getView(com.mivotec.left.left_app.R.id.m_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });

                return true;
            }
        };

    }

    public class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for the camera unless the grid is full: 5 photos give 6 cells, and 40
            // give 40.
            return mImageList.size()==mMax?mImageList.size():mImageList.size()+1;
        }

        @Override
        public Object getItem(int i) {
            return mImageList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call; the passed view is not reused.
            view=  LayoutInflater.from(getActivity()).inflate(com.mivotec.left.left_app.R.layout.item_select_image,null);

            ImageView imageView = view.findViewById(com.mivotec.left.left_app.R.id.m_image);
            TextView  tv  = view.findViewById(com.mivotec.left.left_app.R.id.tv);

            // An index equal to the list size is the camera cell, shown with its icon and with the
            // text view hidden.
            if(mImageList.size()!=i){
                // Network images load by url through ImageLoad; local ones load from path through
                // Picasso at 300 by 300.
                if(mImageList.get(i).isNetImage){
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ImageLoad.loadImgDefault(getActivity(),imageView,mImageList.get(i).url);
                }else{
                    PicassoUtils.picasso(getActivity(),mImageList.get(i).path, 300,300,imageView); //加载本地大图  其实可以加载本地小图 后期再考虑优化
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }else{
                tv.setVisibility(View.GONE);
                imageView.setImageResource( com.mivotec.left.left_app.R.mipmap.zhaoxiangji);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mImageList.size()==i){
                        if(mMax - mImageList.size()!=0){
                            // Picker batch size is 3 when at least 3 slots remain, otherwise the
                            // remainder, since 1 % 4 and 2 % 4 are 1 and 2; for example 38 photos
                            // leave 2 slots and allow 2.
                            selectImage((mMax - mImageList.size())/3>=1?3:(mMax - mImageList.size())%4);
                        }
                    }else{
                        // Tapping a photo opens the image viewer with the whole list and the
                        // tapped position.
                        Intent intent = new Intent(getActivity(),ImageShowActivity.class);
                        intent.putExtra("images", (Serializable) mImageList);
                        intent.putExtra("position",i);
                        startActivity(intent);
                        Toast.makeText( _mActivity, "走eles了", Toast.LENGTH_SHORT ).show();
                    }
                }
            });


            return view;
        }
    }
}
