/*
 * Shows a teacher's classes filtered by year and month, with total, completed and remaining hour
 * counts. On bind and on every pull-to-refresh, initData posts the stored token and teacher id
 * with the current year and month filters. On code "1000" it fills the three hour labels and
 * rebuilds the list from CourserConvert output wrapped in a CourserAdapter. Tapping the month or
 * year label opens a picker, and a choice different from the current one is stored in mMonth or
 * myaer and reloads the list. Any other response code replaces this screen with SignUpDelegate and
 * toasts the server's msg.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.allcourses;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.allcourses.adapter.CourserAdapter;
import com.mivotec.left.left_app.left_app.mian.index.work.allcourses.adapter.CourserConvert;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AllCoursesDelegate extends LeftDelegate implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.progress_name)
    RecyclerView recyclerView;
    /**
     * Latest converted list, replaced as a whole on each successful load.
     */
    private ArrayList<MultipleItemEntity> data;
    @BindView(R.id.tv_id)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.address_seleket)
    TextView mTvMonth;
    /**
     * Month filter sent as the "mouth" parameter; starts as "全部" and after a pick holds "1" to
     * "12".
     */
    String mMonth = "全部";
    @BindView(R.id.range)
    TextView mTvYaer;
    /**
     * Loop counter shared by both picker builders; it holds no state between calls.
     */
    private int j;
    /**
     * Year filter; starts as "全部" and after a pick holds "2018" to "2099".
     */
    String myaer = "全部";
    @BindView(R.id.sw_sutdent_type)
    TextView tv_totalHour;
    @BindView(R.id.location)
    TextView tv_okHour;
    @BindView(com.mivotec.left.left_app.R.id.tv_distance)
    TextView tv_noHour;
    @OnClick(R.id.img_back)
    void back() {
        getActivity().onBackPressed();
    }

    @OnClick(R.id.tv_month)
    void onClickMonth() {
        initmonth();
    }

    @OnClick(R.id.tv_yaer)
    void onClickYaer() {
        initYear();
    }

    ArrayList<String> monthOptionItems;
    ArrayList<String> yaerOptionItems;

    /**
     * Rebuilds the options "1" to "12" on every open, so picker index maps straight to a month:
     * options1 0 gives "1", 11 gives "12".
     */
    private void initmonth() {
        monthOptionItems = new ArrayList<>();
        for (j = 1; j < 13; j++) {
            monthOptionItems.add(String.valueOf(j));
        }
        OptionsPickerView pvOptinos = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String slectormonth = monthOptionItems.get(options1);
                // Re-picking the current month sends no request; the starting "全部" never equals a
                // number, so the first pick always loads.
                if (!mMonth.equals(slectormonth)) {
                    mMonth = slectormonth;
                    // initData takes year first, so the current year filter is kept while the
                    // month changes.
                    initData(myaer,slectormonth);
                    mTvMonth.setText(slectormonth);
                }
            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0xA0000000)

                .build();

        // The options must be attached before show so the wheel has items.
        pvOptinos.setPicker(monthOptionItems);//添加数据源
        pvOptinos.show();
    }


    private void initYear() {
        yaerOptionItems = new ArrayList<>();
        // Years 2018 through 2099, 82 entries: options1 0 gives "2018", 81 gives "2099".
        for (j = 2018; j < 2100; j++) {
            yaerOptionItems.add(String.valueOf(j));
        }
        OptionsPickerView pvOptinos = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String slectorYaer = yaerOptionItems.get(options1);
                if (!myaer.equals(slectorYaer)) {
                    myaer = slectorYaer;
                    mTvYaer.setText(slectorYaer);

                    // Passes the current mMonth so a year change keeps the month filter.
                    initData(slectorYaer,mMonth);
                }
            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setSubmitText("确定")
                .setCancelText("取消")
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 1)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(Color.LTGRAY)
                .setCancelColor(Color.BLACK)
                .setSubmitColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .isCenterLabel(false)
                .setBackgroundId(0xA0000000)

                .build();
        pvOptinos.setPicker(yaerOptionItems);
        pvOptinos.show();
    }

    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_work_all_courses;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // The refresh listener must be set here, after views are bound; the first load sends "全部"
        // for both filters.
        refreshLayout.setOnRefreshListener(this);
        mTvYaer.setText(myaer);
        mTvMonth.setText(mMonth);
        initData(myaer, mMonth);
    }

    /**
     * The mMonth parameter shadows the field of the same name. Always requests page 1 with
     * limitnum 10, and reads token and teacherid from LeftPreference on each call.
     */
    private void initData(String mYear, String mMonth) {
        String token = LeftPreference.getCustomAppProfile("token");
        String teacherID = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .loader(getContext())
                .url("/home/teacher/teacher_classes")
                .params("token", token)
                .params("teacherid", teacherID)
                .params("year", mYear)
                .params("mouth", mMonth)
                .params("page", 1)
                .params("limitnum", 10)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        // Stops the refresh spinner before the code is checked, so it stops on
                        // both success and failure codes.
                        refreshLayout.setRefreshing(false);
                        JSONObject object = JSONObject.parseObject(responnse);
                        // Only the string "1000" counts as success; the hour values in result.info
                        // are shown exactly as received.
                        if (object.getString("code").equals("1000")) {
                            JSONObject infor = object.getJSONObject("result").getJSONObject("info");
                            String totalhour = infor.getString("totalhour");
                            String okhour = infor.getString("okhour");
                            String nohour = infor.getString("nohour");
                            if (object.getString("code").equals("1000")) {
                                tv_totalHour.setText(totalhour);
                                tv_okHour.setText(okhour);
                                tv_noHour.setText(nohour);
                                Log.e("AllCoursesResponnser", responnse);
                                // The full response is parsed again by CourserConvert; a new
                                // adapter and layout manager replace the old ones on every load.
                                data = new CourserConvert().setJsonData(responnse).convert();
                                CourserAdapter adapter = new CourserAdapter(data);
                                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                                manager.setOrientation(LinearLayoutManager.VERTICAL);
                                recyclerView.setAdapter(adapter);
                                recyclerView.setLayoutManager(manager);

                            }
                        } else {
                            // startWithPop removes this screen while opening SignUpDelegate.
                            startWithPop(new SignUpDelegate());
                            Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }

                    }
                })
                .buid()
                .post();

    }

    //把时间转换成时间戳的函数
    public static String datetoTimeStamp(String time, String format) {
        // Parses time with the given SimpleDateFormat pattern in the default time zone and returns
        // whole seconds since the epoch as a string; for example "1970-01-01" with "yyyy-MM-dd" in
        // UTC gives "0".
        String re_time = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date d = sdf.parse(time);
            // Integer division drops the milliseconds.
            long l = d.getTime() / 1000;
            re_time = String.valueOf(l);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as an unparsable time or a bad pattern, returns an empty string
            // instead of null.
            re_time = "";
        }
        return re_time;
    }

    /**
     * Reloads with whatever year and month filters are currently selected.
     */
    @Override
    public void onRefresh() {
        initData(myaer, mMonth);

    }
}
