/*
 * Lets a user report the person in the item they were opened with. The item comes in through
 * newInstance as a serialized MultipleItemEntity, and onBindView reads its PHONE field. The user's
 * own phone comes from the "phone" preference. Tapping submit posts both numbers to
 * /home/basic/tip with targettype 2, and the back button pops the screen.
 */
package com.mivotec.left.left_app.left_app.mian.index.work;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.R;
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter.WaitingForClassFiles;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.util.LeftPreference;

public class ReportDelegate extends LeftDelegate {
    /**
     * Sent as "phone" in the request; it is loaded from LeftPreference in onBindView, so it stays
     * "" until the view has been bound.
     */
    private String userphone = "";
    private String phone = "";
    @OnClick(R.id.img_back)
    void back() {
        getActivity().onBackPressed();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_report;
    }

    @OnClick(R.id.tijiao)
    void tijiao() {
        // onBindView turns a missing PHONE field into "", so an item without a phone takes this
        // branch and no request is sent.
        if (phone.equals("")||phone==null){
            Toast.makeText(_mActivity, "学生端未返回电话", Toast.LENGTH_SHORT).show();
        }else {
            RestClient.builder()
                    .url("/home/basic/tip")
                    .loader(getContext())
                    .params("phone", userphone)
                    .params("targetphone", phone)
                    .params("targettype", 2)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String responnse) {
                            // Only the code "1000" gives feedback, a toast of the server's "msg";
                            // any other code returns with nothing shown.
                            JSONObject object = JSON.parseObject(responnse);
                            String code = object.getString("code");
                            if (code.equals("1000")) {
                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    })
                    .buid()
                    .post();
        }

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The arguments must come from newInstance, which stores the entity under the same
        // "ReportDelegate" key that is read here.
        MultipleItemEntity entity = (MultipleItemEntity) getArguments().getSerializable("ReportDelegate");
        userphone = LeftPreference.getCustomAppProfile("phone");
        phone = entity.getField(WaitingForClassFiles.PHONE);
        if (phone==null){
            phone = "";
        }
    }

    /**
     * Use this instead of the constructor so the item reaches onBindView through the fragment
     * arguments, which the platform keeps when it recreates the fragment.
     */
    public static ReportDelegate newInstance(MultipleItemEntity itemEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ReportDelegate", itemEntity);
        ReportDelegate fragment = new ReportDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }
}
