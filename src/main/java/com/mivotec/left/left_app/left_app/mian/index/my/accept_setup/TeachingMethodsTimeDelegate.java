package com.mivotec.left.left_app.left_app.mian.index.my.accept_setup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.R;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.util.LeftPreference;

/**
 * Planned teaching time: the hours a day the teacher can teach, saved through set_up.
 */
public class TeachingMethodsTimeDelegate extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planning_time);
        final EditText planhour = findViewById(R.id.edit_planhour);
        findViewById(R.id.btn_planhour_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RestClient.builder()
                        .url("/home/teacher/set_up")
                        .loader(TeachingMethodsTimeDelegate.this)
                        .params("teacherid", LeftPreference.getCustomAppProfile("teacherid"))
                        .params("token", LeftPreference.getCustomAppProfile("token"))
                        .params("planhour", planhour.getText().toString())
                        .success(new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                final JSONObject object = JSON.parseObject(response);
                                Toast.makeText(TeachingMethodsTimeDelegate.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                if (object.getString("code").equals("1000")) {
                                    finish();
                                }
                            }
                        })
                        .buid()
                        .post();
            }
        });
    }
}
