/*
 * Runs the work tab: a TabLayout over a ViewPager with three child pages, a schedule shortcut and
 * an order-taking button. onBindView sends the teacherinfo request, and its response fills the
 * verification fields that onClickorder reads to pick a dialog or a screen. The pages themselves
 * are built later, in onLazyInitView. All fields start as "", so a tap made before a "1000"
 * response arrives is handled as if no ID were on record. Every screen opened here is started
 * through getParentDelegate().
 */
package com.mivotec.left.left_app.left_app.mian.index.work;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.left_app.launcher.Certification.CertificationDelegate;
import com.mivotec.left.left_app.left_app.launcher.Certification.CertificationDelegate1;
import com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.AcceptOrderSetupDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.adapter.WorkPageAdapter;
import com.mivotec.left.left_app.left_app.mian.index.work.allcourses.AllCoursesDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.completecoures.CompleteCourseDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.roborder.RobOrderDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.WaitingForClassDelegate;
import com.mivotec.left.zapp.delegates.Bottom.BottomItemDelegate;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.dialog.MyLeftHintDiaLog;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import java.util.ArrayList;

public class WorkDelegate extends BottomItemDelegate {
    WorkPageAdapter adapter;
    @BindView(R.id.work_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.work_viewpager)
    ViewPager mPager;
    @BindView(R.id.tv_schedule)
    TextView schedule;
    /**
     * pages and mTitle are parallel lists, so the title at index i labels page i; keep both in the
     * same order when adding a tab.
     */
    private ArrayList<LeftDelegate> pages = new ArrayList<LeftDelegate>();
    private ArrayList<String> mTitle = new ArrayList<>();
    /**
     * Only the value "0" changes initData, which then preselects the third tab and adds a
     * tab-selection listener.
     */
    private String status = "";//用于标记是否是接单设置成功后跳转过来的
    private String planhour = "";//日可授课小时数
    /**
     * This is compared with "0", "1", "2" and "3" in onClickorder; any other value, including the
     * initial "", is handled like "2".
     */
    private String cardstatu = "";//身份证状态  2已通过未上传教师资格证   1认证中  0未认证  3 审核不通过
    private String educationstatu = "";//学历状态
    private String cardname = "";//身份证号
    private MyLeftHintDiaLog diaLog;
    private String gsstu;//时时共享状态

    @OnClick(R.id.tv_roborder)
    void onClickorder(){
        // A new dialog is built for each tap. Branches: an empty cardname opens
        // CertificationDelegate with a fixed argument. cardstatu "0" or "3" asks before opening
        // CertificationDelegate1. "1" shows a dialog whose both buttons only dismiss it. Any other
        // status opens AcceptOrderSetupDelegate with no dialog. For example, cardname "x" with
        // cardstatu "2" goes straight to the setup screen.
        final MyLeftHintDiaLog diaLog = new MyLeftHintDiaLog(getContext());
        if (cardname.equals("")){
            diaLog.setMessage("您尚未进行认证");
            diaLog.setNoOnclickListener("取消", new MyLeftHintDiaLog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    diaLog.cancel();
                }
            });
            diaLog.setYesOnclickListener("确定", new MyLeftHintDiaLog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    getParentDelegate().start(CertificationDelegate.newInstance("未填写"));
                    diaLog.dismiss();
                }
            });
            diaLog.show();
        }else {
            if (cardstatu.equals("0")){
                diaLog.setMessage("您尚未进行认证");
                diaLog.setNoOnclickListener("取消", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();
                    }
                });
                diaLog.setYesOnclickListener("确定", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        getParentDelegate().start(new CertificationDelegate1());
                        diaLog.dismiss();
                    }
                });
                diaLog.show();
            }else if (cardstatu.equals("1")){
                diaLog.setMessage("认证中请耐心等待");
                diaLog.setNoOnclickListener("取消", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();
                    }
                });
                diaLog.setYesOnclickListener("确定", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        diaLog.dismiss();
                    }
                });
                diaLog.show();
            }else if (cardstatu.equals("3")){
                diaLog.setMessage("您的认证审核未通过");
                diaLog.setNoOnclickListener("取消", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();
                    }
                });
                diaLog.setYesOnclickListener("请重新认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        diaLog.dismiss();
                        getParentDelegate().start(new CertificationDelegate1());
                    }
                });
                diaLog.show();
            }else if (cardstatu.equals("2")){
                // This and the else branch behave the same, so a status value the server adds
                // later also lands on the setup screen.
                getParentDelegate().start(new AcceptOrderSetupDelegate());
            }
            else {
                getParentDelegate().start(new AcceptOrderSetupDelegate());
            }
        }


    }
    @OnClick(R.id.tv_schedule)
    void onClickSchedule(){
        getParentDelegate().start(new AllCoursesDelegate());
    }
    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_work;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initData();
    }
    private void initNetstastus(){
        // Both values come from stored preferences; the teacher id is sent under the "userid" key.
        String token = LeftPreference.getCustomAppProfile("token");
        String userid = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .url("home/login/teacherinfo")
                .params("token", token)
                .params("userid", userid)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("home/login/teacherinfo", responnse);
                        JSONObject object = JSON.parseObject(responnse);
                        String code = object.getString("code");
                        // Fields change only on code "1000"; on any other code they keep their
                        // previous values, which is "" before the first success.
                        if (code.equals("1000")) {
                            JSONObject result = object.getJSONObject("result");
                            cardname = result.getString("cardname");
                            educationstatu = result.getString("educationstatu");
                            cardstatu = result.getString("cardstatu");
                            planhour = result.getString("planhour");
                            gsstu = result.getString("gsstu");
                            diaLog = new MyLeftHintDiaLog(getContext());
                        }
                    }
                })
                .buid()
                .post();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // This only starts the request; the fields are filled later, asynchronously, in the
        // success callback.
        initNetstastus();
    }

    /**
     * Each call appends to mTitle and pages, so this expects to run once per view, as the
     * lazy-init callback provides.
     */
    private void initData() { //TAB标签
        mTitle.add("待上课");
        mTitle.add("已上课");
        mTitle.add("抢单");

        pages.add(new WaitingForClassDelegate());
        pages.add(new CompleteCourseDelegate());
        pages.add(new RobOrderDelegate());
        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new WorkPageAdapter(getChildFragmentManager(), mTitle, pages);
        // MODE_FIXED gives the three tabs equal width with no scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        mPager.setAdapter(adapter);
        // This builds the tabs from the adapter's titles, in mTitle order, and keeps tab and page
        // selection in step.
        tabLayout.setupWithViewPager(mPager);

        if (status.equals("0")) {
            mPager.setCurrentItem(0);
            // Only the tab at index 2 is selected, so the pager moves from page 0 to the third
            // page.
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null && i == 2)
                    tab.select();
            }
            // This listener maps a tapped tab's position straight to the pager page; unselect and
            // reselect events are ignored.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    mPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }
}
