/*
 * Shows a feedback form with a question category picked from a list the server sends, a contact
 * field, and a message body whose length is counted live against 300. onBindView first starts the
 * category request and then attaches the counter watcher. The category list fills in whenever that
 * request answers, so the picker opened by the selection button gets whatever has arrived by then.
 * Submitting checks the contact field and then the message, and only when both are non-empty does
 * it post the contact, the category label's current text and the message together.
 */
package com.mivotec.left.left_app.left_app.mian.index.my.base_setting.help.help;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.PickerViewUtils;
import com.galvania.free.jiaoyuxue.R;

import java.util.ArrayList;

public class FeedBackDelegate extends LeftDelegate {

    @BindView(R.id.checkedImage)
    TextView shiyongwenti;

    @BindView(R.id.priorityPickView)
    TextView number;

    @BindView(R.id.assigneeListView)
    TextView remainingCount;

    @BindView(R.id.nameText)
    EditText messageBody;

    @BindView(R.id.pickerLayout)
    EditText phone_and_emal;
    /**
     * Category names in server order, created by initView and appended to by its success callback;
     * the same list object is handed to the picker.
     */
    ArrayList<String> item;

    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_feedback;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull final View rootView) {
        initView();
        messageBody.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                int blue = ContextCompat.getColor(rootView.getContext(), com.mivotec.left.left_app.R.color.text_blue);
                // number shows the typed length and remainingCount shows the rest. Both are rewritten
                // and recoloured on every change.
                number.setText( String.valueOf(charSequence.length()));
                number.setTextColor(blue);
                // Remaining is 300 minus the current length, so 120 characters typed gives 180 and
                // the label reads /180.
                int remaining = 300-charSequence.length();
                remainingCount.setText("/"+String.valueOf(remaining));
                remainingCount.setTextColor(blue);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void initView() {
        // The list is created before the request is sent, so the callback always appends to this
        // list and never to a null field.
        item = new ArrayList<String>();
        RestClient.builder().url("/home/basic/feedbackquestion").loader(getContext()).success(new ISuccess() {
            @Override
            public void onSuccess(String responnse) {
                Log.e("FeedBackDelegate",responnse);
                // Expects a JSON object whose result array holds objects with a name field; each
                // name is appended in array order, so picker rows follow server order.
                JSONObject object_data = JSONObject.parseObject(responnse);
                JSONArray array_data = object_data.getJSONArray("result");
                int size_data = array_data.size();
                for (int i = 0; i < size_data; i++) {
                    JSONObject item_data = array_data.getJSONObject(i);
                    item.add(item_data.getString("name"));
                }
            }
        }).buid().post();

    }
    @OnClick(R.id.img_back)
    void back(){
        getActivity().onBackPressed();
    }
    @OnClick(R.id.btn_Selection)
    void wenti() {
        // Passes the list as filled so far, which is empty until the category request answers;
        // shiyongwenti is the target view given to the picker, and tijiao sends its text as the
        // question.
        PickerViewUtils.showPickerSingle( item,shiyongwenti, getContext());
        hideSoftInput();
    }
    @OnClick(R.id.btn_submit)
    void tijiao(){
        // Contact is checked before the message, so with both empty only the contact toast
        // appears; whitespace-only text passes both checks because only the empty string is
        // rejected.
        if (!phone_and_emal.getText().toString().equals("")){
            if (!messageBody.getText().toString().equals("")){
                // The question sent is whatever text shiyongwenti holds at submit time, whether or
                // not a category was picked.
                RestClient.builder().url("/home/basic/feedback")
                        .params("phone",phone_and_emal.getText().toString())
                        .params("question",shiyongwenti.getText().toString())
                        .params("content",messageBody.getText().toString())
                        .success(new ISuccess() {
                            @Override
                            public void onSuccess(String responnse) {
                                JSONObject object = JSON.parseObject(responnse);
                                // Only code "1000" closes the screen (unless the user has left it
                                // already) and shows the server's msg. Any other code leaves the
                                // form untouched and shows nothing.
                                if (object.getString("code").equals("1000")){
                                    // getActivity returns null once the fragment is detached,
                                    // hence the isAdded check; the toast uses _mActivity instead.
                                    if (isAdded()){
                                        getActivity().onBackPressed();
                                    }
                                    Toast.makeText(_mActivity,object.getString("msg"),Toast.LENGTH_SHORT).show();
                                }

                            }
                        })
                        .buid()
                        .post();

            }else {
                Toast.makeText(_mActivity,"填写一些内容哦",Toast.LENGTH_SHORT).show();
            }

        }else {
            Toast.makeText(_mActivity,"必须填写邮箱或电话",Toast.LENGTH_SHORT).show();
        }

    }
}
