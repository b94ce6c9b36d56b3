/*
 * Lets a teacher rate a finished lesson. It reads the lesson entity passed through newInstance,
 * fills in the header, and loads a list of selectable labels from the server into a four-column
 * grid. The three rating buttons set status to "1", "2" or "3" and swap icons, so the chosen
 * button gets one drawable and the other two get another. Checking a label stores its id in ids
 * under its list position. Submitting joins those ids with commas through maptoString and posts
 * them with the status and the typed text. The nested converter and adapter share item type 51,
 * which ties each parsed label to the checkbox layout.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.completecoures;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter.WaitingForClassFiles;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.recycler.DataConverter;
import com.mivotec.left.zapp.ui.recycler.MultipleFields;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.ui.recycler.MultipleRecyclerAdapter;
import com.mivotec.left.zapp.ui.recycler.MultipleViewHolder;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToEvaluateDelegate extends LeftDelegate {
    /**
     * The item handed over in the arguments, read in onBindView; it supplies the lesson id and the
     * header fields.
     */
    private MultipleItemEntity entity;
    /**
     * Label entities from the most recent successful label request with code "1000".
     */
    private ArrayList<MultipleItemEntity> data;
    @BindView(R.id.progress_name)
    RecyclerView recyclerView;
    @BindView(R.id.shared_tixian)
    RadioButton mHaoPing;
    @BindView(R.id.transaction_details)
    CircleImageView photo;
    @BindView(R.id.tv_account_management)
    RadioButton mZhongPing;
    @BindView(R.id.tv_my_income)
    RadioButton mChaping;
    @BindView(R.id.Keshifei)
    TextView mName;
    @BindView(R.id.desText)
    EditText body;
    @BindView(R.id.img_withdraw)
    TextView nianjikemu;
    @BindView(R.id.priorityPickView)
    TextView number;
    @BindView(R.id.assigneeListView)
    TextView mzongnimber;
    /**
     * Rating code sent as teachercomment. It starts at "1", which matches the icon onBindView sets
     * on mHaoPing; the three rating handlers set it to "1", "2" or "3".
     */
    String status = "1";
    /**
     * Sent as the id parameter by both the label request and the submit request.
     */
    private String lessonId;

    /**
     * Submits the rating only when the text box is not empty, so a body of zero characters shows a
     * toast and sends nothing. Whitespace-only text still passes the check.
     */
    @OnClick(R.id.tijaio)
    void setTijiao() {
        String mbody = body.getText().toString();
        if (!mbody.equals("")) {
            String token = LeftPreference.getCustomAppProfile("token");
            String teacherid = LeftPreference.getCustomAppProfile("teacherid");
            // Teacher id and token come from the stored app profile, and the label ids are read
            // from ids at the moment of the click. Unchecking a label before submitting therefore
            // removes it from the request.
            RestClient.builder().url("/home/teacher/teachercomment_add")
                    .loader(getContext())
                    .params("teacherid", teacherid)
                    .params("token", token)
                    .params("id", lessonId)
                    .params("teachercomment", status)
                    .params("teachercontent", mbody)
                    .params("teacherlabel", maptoString(ids))
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String responnse) {
                            Log.e("responnse", responnse);
                            // The response is only logged, not checked for a code, so any
                            // successful HTTP reply closes this screen.
                            pop();
                        }
                    })
                    .buid()
                    .post();
            // Logs the joined label string right after the request is started, independent of the
            // response.
            Log.e("onSuccessMap: ",maptoString(ids));
        } else {
            Toast.makeText(_mActivity, "稍微写点描述吧", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.img_back)
    void back() {
        getActivity().onBackPressed();
    }

    /**
     * Stores the entity under the key "ToEvaluateDelegate", which onBindView reads back, so the
     * two keys must stay equal.
     */
    public static ToEvaluateDelegate newInstance(MultipleItemEntity entity) {
        Bundle args = new Bundle();
        args.putSerializable("ToEvaluateDelegate", entity);
        ToEvaluateDelegate fragment = new ToEvaluateDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_toevaluate;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        entity = (MultipleItemEntity) getArguments().getSerializable("ToEvaluateDelegate");
        // Must run before initTag, because the label request sends lessonId.
        lessonId = entity.getField(WaitingForClassFiles.ID);
        initTag();


        // Gives the first button the same icon that setmHaoPing sets, to match the default status
        // "1".
        Drawable top = getResources().getDrawable(com.mivotec.left.left_app.R.mipmap.hpl);
        mHaoPing.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        body.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the typed length and what is left of 300. For example, 12 characters shows
                // "12" and "/288". Beyond 300 characters this code shows a negative remainder.
                number.setText(String.valueOf(charSequence.length()));
                number.setTextColor(ContextCompat.getColor(_mActivity, com.mivotec.left.left_app.R.color.text_blue));
                int remainSum = 300 - charSequence.length();
                mzongnimber.setText("/" + String.valueOf(remainSum));
                mzongnimber.setTextColor(ContextCompat.getColor(_mActivity, com.mivotec.left.left_app.R.color.text_blue));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Each of the three rating handlers sets status and redraws all three buttons, so exactly one
     * carries its selected drawable whichever was chosen before.
     */
    @OnClick(R.id.shared_tixian)
    void setmHaoPing() {
        status = "1";
        Drawable top = getResources().getDrawable(com.mivotec.left.left_app.R.mipmap.hpl);
        mHaoPing.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        Drawable top1 = getResources().getDrawable(com.mivotec.left.left_app.R.mipmap.zp);
        mZhongPing.setCompoundDrawablesWithIntrinsicBounds(null, top1, null, null);
        Drawable top2 = getResources().getDrawable(com.mivotec.left.left_app.R.mipmap.cp);
        mChaping.setCompoundDrawablesWithIntrinsicBounds(null, top2, null, null);
    }

    /**
     * Same pattern for status "2": zpl on this button, hp and cp on the other two.
     */
    @OnClick(R.id.tv_account_management)
    void setmZhongPing() {
        status = "2";
        Drawable top = getResources().getDrawable(com.mivotec.left.left_app.R.mipmap.zpl);
        mZhongPing.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        Drawable top1 = getResources().getDrawable(com.mivotec.left.left_app.R.mipmap.hp);
        mHaoPing.setCompoundDrawablesWithIntrinsicBounds(null, top1, null, null);
        Drawable top2 = getResources().getDrawable(com.mivotec.left.left_app.R.mipmap.cp);
        mChaping.setCompoundDrawablesWithIntrinsicBounds(null, top2, null, null);

    }

    /**
     * Same pattern for status "3": cpl on this button, hp and zp on the other two.
     */
    @OnClick(R.id.tv_my_income)
    void setmChPing() {
        status = "3";
        Drawable top = getResources().getDrawable(com.mivotec.left.left_app.R.mipmap.cpl);
        mChaping.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        Drawable top1 = getResources().getDrawable(com.mivotec.left.left_app.R.mipmap.hp);
        mHaoPing.setCompoundDrawablesWithIntrinsicBounds(null, top1, null, null);
        Drawable top2 = getResources().getDrawable(com.mivotec.left.left_app.R.mipmap.zp);
        mZhongPing.setCompoundDrawablesWithIntrinsicBounds(null, top2, null, null);
    }

    /**
     * Checked label ids keyed by adapter position. A position is added when its box becomes
     * checked and removed when it becomes unchecked, so each position holds at most one id.
     */
    Map<Integer, String> ids=new HashMap<>();
    /**
     * Fills the student header from the entity, then requests the label list (type 2) for this
     * lesson and installs the grid only when that request succeeds.
     */
    private void initTag() {
        String nianjiekemu = entity.getField(WaitingForClassFiles.NIANJI_KEMU);
        String name = entity.getField(WaitingForClassFiles.NAME);
        String head = entity.getField(WaitingForClassFiles.HEAD);
        Glide.with(_mActivity).load(head).into(photo);
        mName.setText(name);
        nianjikemu.setText(nianjiekemu);
        RestClient.builder().url("/home/basic/label_list")
                .params("type", 2)
                .params("id", lessonId)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("ToEvaluateDelegate", responnse);
                        JSONObject object = JSON.parseObject(responnse);
                        // Code "1000" builds the list, "1004" shows the server's msg, and any
                        // other code leaves the grid empty.
                        if (object.getString("code").equals("1000")) {
                            data = new ToEvaluateConvert().setJsonData(responnse).convert();
                            ToEvaluateAdapter adapter = new ToEvaluateAdapter(data);
                            recyclerView.setAdapter(adapter);
                            // Every item has span size 1, so four labels share each row.
                            GridLayoutManager manager = new GridLayoutManager(getContext(), 4);
                            recyclerView.setLayoutManager(manager);
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // This local entity is the clicked label, not the lesson
                                    // entity field.
                                    MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                                    if (view.getId()==com.mivotec.left.left_app.R.id.checkbox){
                                        CheckBox box= view.findViewById(com.mivotec.left.left_app.R.id.checkbox);
                                        // The box state is read after the click, so checked means
                                        // add and unchecked means remove. Re-checking the same
                                        // position simply overwrites its entry.
                                        if (box.isChecked()){
                                            String id= entity.getField(Torvaluate.ID);
                                            ids.put(position,id);
                                        }
                                        if (!box.isChecked()){
                                            String field= entity.getField(Torvaluate.ID);
                                            ids.remove(position);
                                        }
                                    }

                                }
                            });
                        } else if (object.getString("code").equals("1004")) {
                            Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .buid()
                .post();
    }


    /**
     * Turns the "result" array of the label response into one entity per label, carrying its id
     * and name. Entities accumulate in the list field, so each instance is meant for one convert
     * call.
     */
    public class ToEvaluateConvert extends DataConverter {
        ArrayList<MultipleItemEntity> entities = new ArrayList<>();

        @Override
        public ArrayList<MultipleItemEntity> convert() {
            JSONArray result = JSONObject.parseObject(getJsonData()).getJSONArray("result");
            for (int i = 0; i < result.size(); i++) {
                JSONObject listObject = result.getJSONObject(i);
                String id = listObject.getString("id");
                String name = listObject.getString("name");
                // Item type 51 must match the type the adapter registers, or the item has no
                // layout.
                final MultipleItemEntity entity = MultipleItemEntity.builder()
                        .setField(MultipleFields.SPAN_SIZE, 1)
                        .setField(MultipleFields.ITEM_TYPE, 51)
                        .setField(Torvaluate.NAME, name)
                        .setField(Torvaluate.ID, id)
                        .build();
                entities.add(entity);
            }
            return entities;
        }
    }

    /**
     * Field keys under which the converter stores label data and the adapter and click handler
     * read it back.
     */
    public enum Torvaluate {
        NAME, ID, IS_CHEKED
    }

    /**
     * Shows each label as a checkbox in item_chekebox, with the label's name as the checkbox text
     * and its id written into the id view.
     */
    public class ToEvaluateAdapter extends MultipleRecyclerAdapter {
        protected ToEvaluateAdapter(List<MultipleItemEntity> data) {
            super(data);
            addItemType(51, com.mivotec.left.left_app.R.layout.item_chekebox);
        }

        @Override
        protected void convert(MultipleViewHolder holder, MultipleItemEntity entity) {
            super.convert(holder, entity);
            String name = entity.getField(Torvaluate.NAME);
            String id = entity.getField(Torvaluate.ID);
            CheckBox checkBox = holder.getView(com.mivotec.left.left_app.R.id.checkbox);
            checkBox.setText(name);
            holder.setText(com.mivotec.left.left_app.R.id.id, id);
            //注意这里id对应的holder的id，因为getview里面的界面没有null，所以默认加载当前layout的控件
            holder.addOnClickListener(com.mivotec.left.left_app.R.id.checkbox);//这里的点击事件要和holder绑定一下才能生效

        }
    }

    /**
     * Joins the map's values with commas and drops the trailing one. For example, {0:"7", 3:"9"}
     * gives "7,9," and then "7,9", while an empty map gives "". The order follows HashMap
     * iteration, not the order of the clicks.
     */
    public static String maptoString(Map<Integer, String> map) {
        String s = "";
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            s += entry.getValue() + ",";
        }
        if (s.length()>1){
            s = s.substring(0,s.length()-1);
        }
        return s;
    }
}
