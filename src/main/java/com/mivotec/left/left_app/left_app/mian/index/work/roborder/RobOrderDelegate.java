/*
 * Shows a teacher a paged list of orders, with pull-to-refresh and load-more, behind a gate built
 * from the teacher's profile. Each time the screen becomes visible it asks home/login/teacherinfo
 * for the profile, stores five status strings and fills the hint text and button. It then asks the
 * same endpoint again to build the adapter and an optional banner header, and only after that
 * starts a refresh that loads page 1 of /home/teacher/search_list. Row taps and the row button
 * read the stored status strings and the id and token kept by the last list request.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.roborder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivotec.left.left_app.left_app.Teachingdocumentation.UserAgreementDelegate;
import com.mivotec.left.left_app.left_app.launcher.Certification.CertificationDelegate;
import com.mivotec.left.left_app.left_app.launcher.Certification.CertificationDelegate1;
import com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.AcceptOrderSetupDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.roborder.adapter.RobOrderAdapter;
import com.mivotec.left.left_app.left_app.mian.index.work.roborder.adapter.RobOrderConvert;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.dialog.MyLeftHintDiaLog;
import com.mivotec.left.zapp.ui.launcher.MainHolderCreator;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.util.LeftPreference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvania.free.jiaoyuxue.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements both SmartRefreshLayout listeners itself, so the refresh layout calls back onRefresh
 * and onLoadMore here; the grab and cancel answers also call onRefresh directly to reload page 1.
 */
public class RobOrderDelegate extends LeftDelegate implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Replaced by a new adapter on every setrecyclerView run, and stays null until the second
     * profile answer of the first visit arrives.
     */
    private RobOrderAdapter adapter = null;
    /**
     * Rows parsed from the latest list answer; reset to null before each list request and read
     * only right after it is set in initData.
     */
    private ArrayList<MultipleItemEntity> convert;
    /**
     * Rows shown in the list, accumulated page after page until onRefresh clears them.
     */
    private ArrayList<MultipleItemEntity> data;
    /**
     * A new dialog is made on each row tap; its button listeners close it through this field.
     */
    private MyLeftHintDiaLog diaLog;
    private String status = "";
    /**
     * These profile strings start empty and are filled only when the profile answer has code 1000.
     * They are kept across visits, so an answer with another code leaves the values from the last
     * one that had code 1000.
     */
    private String gsstu = "";
    private String planhour = "";
    private String cardstatu = "";
    private String educationstatu = "";
    /**
     * Checked first by both gates: while it is empty, no other check is reached and row taps show
     * the first certification dialog.
     */
    private String cardname = "";
    /**
     * Id of the row whose button was tapped last, sent as "id" in the grab or cancel request.
     */
    private String orderId;
    /**
     * These two fields are set in initData, so the grab/cancel requests send the token read by
     * the latest list request.
     */
    private String userid, tonken;
    /**
     * Banner picture addresses, one for each "active" entry whose pic is not empty; rebuilt on
     * every setrecyclerView run.
     */
    private ArrayList<String> items;
    /**
     * Last page requested. onRefresh sets it to 1 and onLoadMore raises it; initData compares the
     * page it asked for against this value.
     */
    private int page;
    /**
     * Stays true unless the profile gate in initNetstastus finds a missing step. setrecyclerView
     * reads it once, when it builds the adapter, to decide whether the row-button listener is
     * registered.
     */
    private boolean isrobder=true;
    /**
     * The hint line and its button. initNetstastus sets their text, image and click target;
     * initData shows them when the list is empty and hides them otherwise.
     */
    @BindView(R.id.tv_date)
    TextView copletetext;
    @BindView(R.id.sw_qitadizhi)
    ImageView copleteButtong;
    @BindView(R.id.tv_id)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.progress_name)
    RecyclerView recyclerView;
    @BindView(R.id.tv_name)
    TextView tv_bg;

    /**
     * The layout comes from the left_app R class, not from the R class imported at the top.
     */
    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_work_rob_order;
    }

    /**
     * Adds no work of its own; loading starts from onSupportVisible, so it repeats on every visit
     * and not just the first.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Runs each time the delegate becomes visible, so the whole profile, adapter and list chain
     * runs again and a new adapter replaces the old one.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The adapter built in setrecyclerView wraps this exact list. onRefresh clears it and
        // initData appends to it, so it must stay the same instance for the adapter to see
        // updates.
        data = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // The profile, then the adapter (setrecyclerView), then page 1 of the list (autoRefresh
        // ends up calling onRefresh): each is asked for once the one before has answered.
        initNetstastus();
    }

    /**
     * Sends a second profile request, with system=1 added, and builds the screen from its answer.
     * It wraps data in a new adapter, adds a banner header when the answer has code 1000, and
     * registers the row-tap listener and, if allowed, the row-button listener. Finally it starts a
     * refresh that loads page 1. It builds the adapter whatever code the answer has; only the
     * banner depends on the code.
     */
    private void setrecyclerView() {
        String token = LeftPreference.getCustomAppProfile("token");
        final String userid = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .url("home/login/teacherinfo")
                .params("token", token)
                .params("userid", userid)
                .params("system", "1")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        final JSONObject object = JSON.parseObject(responnse);
                        // Wraps the list that onSupportVisible has just created, so the rows that
                        // initData appends land in the list this adapter holds.
                        adapter = new RobOrderAdapter(data);
                        LinearLayoutManager manager=new LinearLayoutManager(getContext());
                        manager.setOrientation(OrientationHelper.VERTICAL);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(manager);
                        // items and urls are filled in step, so banner page i opens urls[i].
                        items = new ArrayList<>();
                        final ArrayList<String> urls=new ArrayList<>();
                        // Only an answer with code 1000 is read for banner entries; any other code
                        // leaves the list without a header.
                        if (object.getString("code").equals("1000")){
                            final JSONArray bannerArr = object.getJSONObject("result").getJSONArray("active");
                            // An empty "active" array removes any header view, so no banner is
                            // shown.
                            if (bannerArr.size() == 0 || bannerArr.isEmpty()) {
                                adapter.removeAllHeaderView();
                            } else {
                                for (int i = 0; i < bannerArr.size(); i++) {
                                    final JSONObject banner = bannerArr.getJSONObject(i);
                                    final String pic = banner.getString("pic");
                                    final String url = banner.getString("url");
                                    // Entries with an empty pic are skipped in both lists. For
                                    // example, with three entries where the second has no pic,
                                    // items holds pic0 and pic2, and tapping banner page 1 opens
                                    // the third entry's url.
                                    if (!pic.isEmpty()){
                                        items.add(pic);
                                        // Each link gets "?userid=" and the teacherid read from
                                        // preferences added to it.
                                        urls.add(url+"?userid="+userid);
                                    }
                                }
                                View header = LayoutInflater.from(getActivity()).inflate(com.mivotec.left.left_app.R.layout.listitem_movie_header, recyclerView, false);
                                ConvenientBanner banner = (ConvenientBanner) header;
                                banner.setPages(new MainHolderCreator(), items)
                                        .setPageIndicator(new int[]{com.mivotec.left.left_app.R.drawable.dot_normal, com.mivotec.left.left_app.R.drawable.dot_focus})
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .isTurning();
                                banner.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // Opens the link in UserAgreementDelegate, started from
                                        // the grandparent delegate with the title "活动".
                                        getParentDelegate().getParentDelegate().start(UserAgreementDelegate.newInstance("活动",urls.get(position)));
                                    }
                                });
                                // Switches banner pages every 2000 milliseconds.
                                banner.startTurning(2000);
                                adapter.addHeaderView(banner);
                                adapter.openLoadAnimation();
                            }
                        }

                        // Walks the same gate, in the same order, as initNetstastus, and the first
                        // check that matches shows a dialog. Only when none match does it open the
                        // details of the tapped row. For example, with cardname set, cardstatu
                        // "2", educationstatu "2" and planhour "0", the tap shows "未设置授课时间", and
                        // its yes button starts AcceptOrderSetupDelegate.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                diaLog = new MyLeftHintDiaLog(getActivity());
                                // Only this empty-cardname case starts CertificationDelegate, with
                                // the argument "未填写"; the other certification cases start
                                // CertificationDelegate1.
                                if (cardname.equals("")) {
                                    diaLog.setMessage("您还没有完成认证");
                                    diaLog.setNoOnclickListener("稍后认证", new MyLeftHintDiaLog.onNoOnclickListener() {
                                        @Override
                                        public void onNoClick() {
                                            diaLog.dismiss();
                                        }
                                    });
                                    diaLog.setYesOnclickListener("立即认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            getParentDelegate().getParentDelegate().start(CertificationDelegate.newInstance("未填写"));
                                            diaLog.dismiss();
                                        }
                                    });
                                    diaLog.show();
                                } else if (cardstatu.equals("0")) {
                                    diaLog.setMessage("您还没有完成认证");
                                    diaLog.setNoOnclickListener("稍后认证", new MyLeftHintDiaLog.onNoOnclickListener() {
                                        @Override
                                        public void onNoClick() {
                                            diaLog.dismiss();
                                        }
                                    });
                                    diaLog.setYesOnclickListener("立即认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                                        @Override
                                        public void onYesClick() {
                                            getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                            diaLog.dismiss();
                                        }
                                    });
                                    diaLog.show();
                                } else if (cardstatu.equals("1")) {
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
                                } else if (cardstatu.equals("3")) {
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
                                            getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                        }
                                    });
                                    diaLog.show();
                                } else if (educationstatu.equals("0")) {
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
                                            getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                            diaLog.dismiss();
                                        }
                                    });
                                    diaLog.show();
                                } else if (educationstatu.equals("1")) {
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
                                            Toast.makeText(getActivity(),"等会再取消按钮",Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    diaLog.show();
                                } else if (educationstatu.equals("3")) {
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
                                            getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                        }
                                    });
                                    diaLog.show();
                                } else if (planhour.equals("0")) {
                                    diaLog.setMessage("未设置授课时间");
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
                                            getParentDelegate().getParentDelegate().start(new AcceptOrderSetupDelegate());
                                        }
                                    });
                                    diaLog.show();
                                } else if (gsstu.equals("0")) {
                                    diaLog.setMessage("未设置授课年级科目");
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
                                            getParentDelegate().getParentDelegate().start(new AcceptOrderSetupDelegate());
                                        }
                                    });
                                    diaLog.show();
                                } else {
                                    isrobder=true;
                                    // The whole row entity is handed to the details delegate.
                                    MultipleItemEntity entity= (MultipleItemEntity) adapter.getData().get(position);
                                    getParentDelegate().getParentDelegate().start(RoborderDetailsDelegate.newInstance(entity));
                                }
                            }
                        });
                        // Checked once, when the adapter is built. When it is false, taps on the
                        // row button reach no listener from this class until a later visit builds
                        // a new adapter.
                        if (isrobder){
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Reads the row's id and status at tap time. The id goes into
                                    // the orderId field that the request below sends.
                                    MultipleItemEntity entity= (MultipleItemEntity) adapter.getData().get(position);
                                    orderId = entity.getField(RobOrderAdapter.RobOrderFiles.ID);
                                    final String isStatus= entity.getField(RobOrderAdapter.RobOrderFiles.STATUS);
                                    // Only the btn_rob_order child reacts; taps on other child
                                    // views do nothing.
                                    if (view.getId() == com.mivotec.left.left_app.R.id.btn_rob_order) {
                                            // The two status literals exclude each other, so at
                                            // most one request is sent per tap, and a row with any
                                            // other status sends none.
                                            if (isStatus.equals("抢单中")){
                                                // The search_remove request names the teacher
                                                // parameter "teacherid", while searchteacher_grab
                                                // names it "userid". Both take their values from the
                                                // fields that initData last set.
                                                RestClient.builder()
                                                        .loader(getContext())
                                                        .url("/home/teacher/search_remove")
                                                        .params("teacherid", userid)
                                                        .params("id", orderId)
                                                        .params("token", tonken)
                                                        .success(new ISuccess() {
                                                            @Override
                                                            public void onSuccess(String responnse) {
                                                                JSONObject object = JSON.parseObject(responnse);
                                                                // Code 1000 reloads page 1 and shows the server's
                                                                // msg, 1004 only shows msg, and any other code gives
                                                                // no feedback.
                                                                if (object.getString("code").equals("1000")){
                                                                    onRefresh(refreshLayout);
                                                                    Toast.makeText(_mActivity,object.getString("msg"), Toast.LENGTH_SHORT).show();
                                                                }else if (object.getString("code").equals("1004")){
                                                                    Toast.makeText(_mActivity,object.getString("msg"), Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        }).buid().post();
                                            }
                                            if (isStatus.equals("待抢单")){
                                                RestClient.builder()
                                                        .loader(getContext())
                                                        .url("/home/teacher/searchteacher_grab")
                                                        .params("userid", userid)
                                                        .params("token", tonken)
                                                        .params("id", orderId)
                                                        .success(new ISuccess() {
                                                            @Override
                                                            public void onSuccess(String responnse) {
                                                                JSONObject object = JSONObject.parseObject(responnse);
                                                                // Codes 1000 and 1001 both reload page 1 and show
                                                                // the server's msg; any other code shows the fixed
                                                                // "登录失效" toast.
                                                                if (object.getString("code").equals("1000")){
                                                                    onRefresh(refreshLayout);
                                                                    Toast.makeText(_mActivity,object.getString("msg"), Toast.LENGTH_SHORT).show();
                                                                }else if (object.getString("code").equals("1001")){
                                                                    onRefresh(refreshLayout);
                                                                    Toast.makeText(_mActivity,object.getString("msg"), Toast.LENGTH_SHORT).show();
                                                                }else {
                                                                    Toast.makeText(_mActivity,"登录失效", Toast.LENGTH_SHORT).show();
                                                                }
                                                            }
                                                        }).buid().post();
                                            }
                                    }

                                }
                            });
                        }
                        // Triggers the refresh listener set in onSupportVisible, which calls
                        // onRefresh and loads page 1. It comes after the adapter is created, so
                        // initData's adapter.setData call has an adapter to use.
                        refreshLayout.autoRefresh();
                    }
                })
                .buid().post();
    }

    /**
     * Nothing is set up here; the listeners are attached in onSupportVisible, and the views are
     * filled by the network answers.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {

    }


    /**
     * Sends the first profile request, without the system parameter. On code 1000 it stores the
     * five status strings and sets the hint line from the first gate check that matches. It then
     * calls setrecyclerView whatever the answer, so the adapter and list load even when the
     * profile cannot be read.
     */
    private void initNetstastus() {
        String token = LeftPreference.getCustomAppProfile("token");
        String userid = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .url("home/login/teacherinfo")
                .params("token", token)
                .params("userid", userid)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        // Logs the raw answer at error level, tagged with the endpoint path.
                        Log.e("home/login/teacherinfo", responnse);
                        final JSONObject object = JSON.parseObject(responnse);
                        // On any other code the status fields, the hint line and isrobder keep
                        // their earlier values.
                        if (object.getString("code").equals("1000")) {
                            final JSONObject result = object.getJSONObject("result");
                            cardname = result.getString("cardname");
                            educationstatu = result.getString("educationstatu");
                            cardstatu = result.getString("cardstatu");
                            planhour = result.getString("planhour");
                            gsstu = result.getString("gsstu");
                            // The checks run in order and the first match wins. For example,
                            // cardstatu "1" together with planhour "0" shows only "认证中请耐心等候" with
                            // the button hidden, and the teaching-time hint is never reached.
                            if (cardname.equals("")) {
                                isrobder=false;
                                copleteButtong.setImageResource(com.mivotec.left.left_app.R.mipmap.tips_x);
                                copletetext.setText("您尚未进行认证");
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getParentDelegate().getParentDelegate().start(CertificationDelegate.newInstance("未填写"));
                                    }
                                });
                            } else if (cardstatu.equals("0")) {
                                isrobder=false;
                                copletetext.setText("您尚未进行认证");
                                copleteButtong.setImageResource(com.mivotec.left.left_app.R.mipmap.tips_x);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                    }
                                });
                            } else if (cardstatu.equals("1")) {
                                isrobder=false;
                                copletetext.setText("认证中请耐心等候");
                                // Hiding the button leaves nothing to tap on this line until a
                                // later visit makes it visible again.
                                copleteButtong.setVisibility(View.GONE);
                            } else if (cardstatu.equals("3")) {
                                isrobder=false;
                                copletetext.setText("您的认证审核未通过");
                                copleteButtong.setImageResource(com.mivotec.left.left_app.R.mipmap.renzheng_xh);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                    }
                                });
                            } else if (educationstatu.equals("0")) {
                                isrobder=false;
                                copletetext.setText("您尚未进行认证");
                                copleteButtong.setImageResource(com.mivotec.left.left_app.R.mipmap.tips_x);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                    }
                                });
                            } else if (educationstatu.equals("1")) {
                                isrobder=false;
                                copletetext.setText("认证中请耐心等候");
                                copleteButtong.setVisibility(View.GONE);
                            } else if (educationstatu.equals("3")) {
                                isrobder=false;
                                copletetext.setText("您的认证审核未通过");
                                copleteButtong.setImageResource(com.mivotec.left.left_app.R.mipmap.renzheng_xh);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                    }
                                });
                            } else if (planhour.equals("0")) {
                                isrobder=false;
                                // Both the planhour and gsstu cases show the same text and image
                                // and start AcceptOrderSetupDelegate.
                                copletetext.setText("设置授课设置");
                                copleteButtong.setImageResource(com.mivotec.left.left_app.R.mipmap.shezh_xh);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getParentDelegate().getParentDelegate().start(new AcceptOrderSetupDelegate());
                                    }
                                });
                            } else if (gsstu.equals("0")) {
                                isrobder=false;
                                copletetext.setText("设置授课设置");
                                copleteButtong.setImageResource(com.mivotec.left.left_app.R.mipmap.shezh_xh);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getParentDelegate().getParentDelegate().start(new AcceptOrderSetupDelegate());
                                    }
                                });
                            }else{
                                // Only when every check passes are both hint views hidden and the
                                // row button enabled for the next adapter.
                                isrobder=true;
                                copletetext.setVisibility(View.GONE);
                                copleteButtong.setVisibility(View.GONE);
                            }
                        }
                        // Sits outside the code check, so a failed profile answer still leads to
                        // the adapter being built and the list being loaded.
                        setrecyclerView();
                    }
                })
                .buid().post();
    }

    /**
     * Reads teacherid and token from preferences into the fields on every call, sends them with
     * the page number, then appends the parsed rows and redraws the list. An answer for a page
     * above the current page field is ignored. For example, load-more raises page to 3, a refresh
     * resets it to 1, and the late page-3 answer fails the check because 3 > 1. The page-1 answer
     * passes, because 1 > 1 is false.
     */
    private void initData(final int page) {
        userid = LeftPreference.getCustomAppProfile("teacherid");
        tonken = LeftPreference.getCustomAppProfile("token");
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userid", userid);
        params.put("token", tonken);
        params.put("page", page);
        RestClient.builder()
                .url("/home/teacher/search_list")
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        // A later page that comes back after a refresh is dropped.
                        if (page > RobOrderDelegate.this.page) return;
                        // RobOrderConvert turns the raw answer into row entities for
                        // RobOrderAdapter.
                        convert = new RobOrderConvert().setJsonData(responnse).convert();
                        // Appends rather than replaces, so each load-more page is stacked after
                        // the earlier ones; only onRefresh empties the list before page 1.
                        data.addAll(convert);
                        // Hands the whole list to the adapter and then redraws every row, not just
                        // the new ones.
                        adapter.setData(data);
                        adapter.notifyDataSetChanged();
                        // An empty list makes the hint views visible again, showing whatever text
                        // and image initNetstastus last set on them.
                        if (data.size()==0||data==null){
                            copleteButtong.setVisibility(View.VISIBLE);
                            copletetext.setVisibility(View.VISIBLE);
                        }
                        // A non-empty list hides the hint views even when the profile gate had
                        // filled them with a missing step.
                        if (data.size()>0){
                            copleteButtong.setVisibility(View.GONE);
                            copletetext.setVisibility(View.GONE);
                        }
                    }
                })
                .buid().post();
    }

    /**
     * Resets to page 1 and clears the rows before asking for them again. The grab and cancel
     * answers also call this directly with the bound layout. finishRefresh is called here, right
     * after the request is sent, and not from the list answer.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        convert = null;
        data.clear();
        initData(page);
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        convert = null;
        initData(page);
        refreshLayout.finishLoadMore(true);
    }
}
