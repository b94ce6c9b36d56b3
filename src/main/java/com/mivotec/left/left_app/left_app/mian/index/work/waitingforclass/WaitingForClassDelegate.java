/*
 * Shows a teacher's lessons waiting to be taught, with a certification status strip above the list
 * and a promotional banner as the list header. Each time the delegate becomes visible,
 * onSupportVisible gives it a fresh data list and starts a refresh, whose onRefresh loads page 1
 * through initData. It also sends two teacher-info requests: initNetstastus sets up the status
 * strip, and setrecyclerView builds the adapter, banner and click handlers. The data list is
 * shared by initData and the adapter. entity holds the last tapped row, which the chat, phone,
 * navigation and completion actions read. token and teacherId, stored by initData, are reused by
 * carryOut.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter.WaitingForClassAdapter;
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter.WaitingForClassConvert;
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter.WaitingForClassFiles;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.maputil.Maputil;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.IError;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.selectimage.BaseDialogUtils;
import com.mivotec.left.zapp.ui.dialog.MyPhoneDiaLog;
import com.mivotec.left.zapp.ui.launcher.MainHolderCreator;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.util.LeftPreference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvania.free.jiaoyuxue.R;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 待上课
 */
public class WaitingForClassDelegate extends LeftDelegate implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Returns the layout id from the left_app module's R class rather than the R imported above.
     */
    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_work_waiting_for_class;
    }

    /**
     * Status action icon; initNetstastus sets its image, its click target and whether it is shown.
     */
    @BindView(R.id.sw_qitadizhi)
    ImageView copleteButtong;
    /**
     * Status message next to the icon, filled in by initNetstastus.
     */
    @BindView(R.id.tv_date)
    TextView copletetext;
    /**
     * Created anew in every successful setrecyclerView response, so it stays null until the first
     * teacher-info reply; initData checks for that.
     */
    private WaitingForClassAdapter adapter;
    /**
     * Sent as the startime filter of the lesson list request; it starts as an empty string.
     */
    String strattime = "";
    /**
     * Banner picture addresses, rebuilt on each setrecyclerView response in the same order as the
     * matching click urls.
     */
    private ArrayList<String> items;
    private MyPhoneDiaLog myPhoneDiaLog;
    @BindView(R.id.progress_name)
    RecyclerView recyclerView;
    private Date date;
    /**
     * Row most recently tapped through a child view; communication, callPhone and the online-chat
     * option read from it, so they depend on a child click having set it first.
     */
    private MultipleItemEntity entity;
    private String cardname;
    /**
     * Certification fields copied from the teacher-info result; initNetstastus tests them in a
     * fixed order to pick one status.
     */
    private String cardstatu;
    private String educationstatu;
    private String planhour;
    private String gsstu;
    @BindView(R.id.tv_id)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows converted from the last list page; set to null again before each refresh or load-more.
     */
    private ArrayList<MultipleItemEntity> convert;
    /**
     * Highest page requested so far; onRefresh resets it to 1 and onLoadMore increments it, and
     * initData compares replies against it.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter; replaced in onSupportVisible, cleared in onRefresh and appended
     * to by initData.
     */
    private ArrayList<MultipleItemEntity> data;
    /**
     * Stored by initData and reused by carryOut, so carryOut relies on a list load having happened
     * first.
     */
    private String teacherId;
    private String token;
    private String id_2;
    @BindView(R.id.tv_name)
    TextView tv_bg;

    //初始化认证状态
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
                        Log.e("home/login/teacherinfo", responnse);
                        JSONObject object = JSON.parseObject(responnse);
                        if (object.getString("code").equals("1000")) {
                            JSONObject result = object.getJSONObject("result");
                            cardname = result.getString("cardname");
                            educationstatu = result.getString("educationstatu");
                            cardstatu = result.getString("cardstatu");
                            planhour = result.getString("planhour");
                            gsstu = result.getString("gsstu");
                            // An empty card name opens the card form through newInstance with a
                            // marker argument; the other unfinished states open
                            // CertificationDelegate1 with no arguments.
                            if (cardname.equals("")) {
                                copleteButtong.setImageResource(com.mivotec.left.left_app.R.mipmap.tips_x);
                                copletetext.setText("您尚未进行认证");
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Navigation goes through the parent's parent, so this
                                        // delegate has to sit two levels below the delegate that
                                        // can start the new screen.
                                        getParentDelegate().getParentDelegate().start(CertificationDelegate.newInstance("未填写"));
                                    }
                                });
                            } else if (cardstatu.equals("0")) {
                                copletetext.setText("您尚未进行认证");
                                copleteButtong.setImageResource(com.mivotec.left.left_app.R.mipmap.tips_x);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                    }
                                });
                            } else if (cardstatu.equals("1")) {
                                // Status "1" means the review is still pending, so there is
                                // nothing to tap and the icon is hidden.
                                copletetext.setText("认证中请耐心等候");
                                copleteButtong.setVisibility(View.GONE);
                            } else if (cardstatu.equals("3")) {
                                // Status "3" shows a different icon, and tapping it reopens the
                                // certification screen to submit again.
                                copletetext.setText("您的认证审核未通过");
                                copleteButtong.setImageResource(com.mivotec.left.left_app.R.mipmap.renzheng_xh);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                    }
                                });
                            } else if (educationstatu.equals("0")) {
                                copletetext.setText("您尚未进行认证");
                                copleteButtong.setImageResource(com.mivotec.left.left_app.R.mipmap.tips_x);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                    }
                                });

                            } else if (educationstatu.equals("1")) {
                                copletetext.setText("认证中请耐心等候");
                                copleteButtong.setVisibility(View.GONE);
                            } else if (educationstatu.equals("3")) {
                                copletetext.setText("您的认证审核未通过");
                                copleteButtong.setImageResource(com.mivotec.left.left_app.R.mipmap.renzheng_xh);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                    }
                                });
                            } else if (planhour.equals("0")) {
                                copletetext.setText("设置授课设置");
                                copleteButtong.setImageResource(com.mivotec.left.left_app.R.mipmap.shezh_xh);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getParentDelegate().getParentDelegate().start(new AcceptOrderSetupDelegate());
                                    }
                                });
                            } else if (gsstu.equals("0")) {
                                copletetext.setText("设置授课设置");
                                copleteButtong.setImageResource(com.mivotec.left.left_app.R.mipmap.shezh_xh);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        getParentDelegate().getParentDelegate().start(new AcceptOrderSetupDelegate());
                                    }
                                });
                            } else {
                                // All checks passed, so the whole strip is hidden.
                                copletetext.setVisibility(View.GONE);
                                copleteButtong.setVisibility(View.GONE);
                            }
                        }
                    }
                })
                .buid()
                .post();
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * Runs each time the delegate becomes visible. A new data list is created before autoRefresh,
     * so rows loaded by the refresh go into the list that the adapter built in setrecyclerView
     * will wrap. autoRefresh reaches onRefresh through the listener registered in onBindView.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        data = new ArrayList<>();
        refreshLayout.autoRefresh();
        initNetstastus();
        setrecyclerView();
    }

    /**
     * Sends the teacher-info request again with system=1 and builds the list from the reply. It
     * sets a new adapter over data and the layout manager for any reply, but the banner header and
     * both click handlers are only added when the code is "1000".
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
                        // A new adapter on each visible pass drops the header and handlers of the
                        // previous one.
                        adapter = new WaitingForClassAdapter(data);
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        manager.setOrientation(RecyclerView.VERTICAL);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(manager);
                        items = new ArrayList<>();
                        final ArrayList<String> urls = new ArrayList<>();
                        if (object.getString("code").equals("1000")) {
                            JSONObject result = object.getJSONObject("result");
                            JSONArray bannerArr = result.getJSONArray("active");
                            // With no active entries the header is removed and the list starts
                            // with the lessons.
                            if (bannerArr.size() == 0 || bannerArr.isEmpty()) {
                                adapter.removeAllHeaderView();
                            } else {
                                for (int i = 0; i < bannerArr.size(); i++) {
                                    JSONObject banner = bannerArr.getJSONObject(i);
                                    String pic = banner.getString("pic");
                                    String url = banner.getString("url");
                                    // Entries with an empty picture are skipped in both lists,
                                    // which keeps banner positions and urls aligned. For example,
                                    // entries A, B (empty picture) and C give items [A, C], and
                                    // tapping position 1 opens C's url.
                                    if (!pic.isEmpty()) {
                                        items.add(pic);
                                        // The teacher id is appended as a userid query parameter
                                        // to the activity page address.
                                        urls.add(url + "?userid=" + userid);
                                    }
                                }

                                // Inflating against recyclerView with attachToRoot false gives the
                                // header the right layout params while leaving it for the adapter
                                // to add.
                                View view = LayoutInflater.from(getActivity()).inflate(com.mivotec.left.left_app.R.layout.listitem_movie_header, recyclerView, false);
                                ConvenientBanner banner = (ConvenientBanner) view;
                                // Pages use MainHolderCreator over the picture list, with two dot
                                // drawables for the normal and focused indicator.
                                banner.setPages(new MainHolderCreator(), items)
                                        .setPageIndicator(new int[]{com.mivotec.left.left_app.R.drawable.dot_normal, com.mivotec.left.left_app.R.drawable.dot_focus})
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .isTurning();
                                banner.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        getParentDelegate().getParentDelegate().start(UserAgreementDelegate.newInstance("活动", urls.get(position)));
                                    }
                                });
                                // Turns to the next banner page every 2000 ms.
                                banner.startTurning(2000);
                                adapter.addHeaderView(view);
                                adapter.openLoadAnimation();
                            }
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    // Stored in a field because the dialog buttons act on this row
                                    // after the click handler has returned.
                                    entity = (MultipleItemEntity) adapter.getData().get(position);
                                    if (view.getId() == com.mivotec.left.left_app.R.id.tv_yuxi) {
                                        // Opens the homework screen for this row with "1" as its
                                        // second argument.
                                        getParentDelegate().getParentDelegate().start(HomeworkDelegate.newInstance(entity,"1"));
                                    }
                                    if (view.getId() == com.mivotec.left.left_app.R.id.imag_communication) {
                                        communication();
                                    }
                                    if (view.getId() == com.mivotec.left.left_app.R.id.wancheng) {
                                        // The completion button reports this row's short ID to
                                        // carryOut.
                                        String id = entity.getField(WaitingForClassFiles.ID);
                                        carryOut(id);
                                    }
                                    if (view.getId() == com.mivotec.left.left_app.R.id.tv_location) {
                                        String strLon = entity.getField(WaitingForClassFiles.LONG);//经度
                                        String strLat = entity.getField(WaitingForClassFiles.LAT);//纬度
                                        String address = entity.getField(WaitingForClassFiles.LOCATION);//地址
                                        // A lesson without coordinates has nothing to navigate
                                        // to, so only a message shows.
                                        if (TextUtils.isEmpty(strLon) || TextUtils.isEmpty(strLat)) {
                                            Toast.makeText(_mActivity, "暂无位置信息", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // Longitude goes first and latitude second in the array
                                        // passed to Maputil.startNavi. A non-empty value must
                                        // parse as a decimal number, or Double.parseDouble throws
                                        // NumberFormatException.
                                        double arr[] = new double[2];
                                        arr[0] = Double.parseDouble(strLon);
                                        arr[1] = Double.parseDouble(strLat);
                                        Maputil.startNavi(getContext(), arr, address);
                                    }
                                }
                            });
                            // Tapping the row body, rather than a child view, opens the lesson
                            // details for that row.
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    MultipleItemEntity row = (MultipleItemEntity) adapter.getData().get(position);
                                    getParentDelegate().getParentDelegate().start(WaitingForClassDetailsDelegate.newInstance(row));
                                }
                            });
                        }
                    }
                })
                .buid()
                .post();
    }

    /**
     * Registers this delegate as the refresh and load-more handler, so pull gestures and
     * autoRefresh reach onRefresh and onLoadMore.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * 加载待上课列表
     */
    private void initData(final int page) {
        // Kept in fields because carryOut sends the same token and teacher id.
        token = LeftPreference.getCustomAppProfile("token");
        teacherId = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .url("/home/teacher/work_list")
                .params("teacherid", teacherId)
                .params("token", token)
                .params("type", 1)
                .params("limitnum", 10)
                .params("startime", strattime)
                .params("page", page)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        JSONObject jsonObject = JSON.parseObject(responnse);
                        // A later page that comes back after a refresh is dropped.
                        if (jsonObject.getString("code").equals("1000") && page <= WaitingForClassDelegate.this.page) {
                            Log.e("WaitingForresponnse", responnse);
                            // Rows are appended, so the order of pages in the list follows the
                            // order in which replies arrive.
                            convert = new WaitingForClassConvert().setJsonData(responnse).convert();
                            data.addAll(convert);
                            // Before the first teacher-info reply the adapter does not exist yet;
                            // the rows stay in data, which that adapter later wraps.
                            if (adapter != null) {
                                adapter.setData(data);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Connection failures only show a short toast, and the list keeps its
                        // current rows.
                        Toast.makeText(_mActivity, "onfailure", Toast.LENGTH_SHORT).show();
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(_mActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                })
                .buid()
                .post();
    }

    /***
     * 确定执行中
     */
    private void carryOut(String id) {
        RestClient.builder()
                .url("/home/teacher/course_statu")
                .loader(getContext())
                .params("token", token)
                .params("teacherid", teacherId)
                .params("id", id)
                .params("type", "1")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        JSONObject jsonObject = JSONObject.parseObject(responnse);
                        if (jsonObject.getString("code").equals("1000")) {
                            Toast.makeText(_mActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            refreshLayout.autoRefresh();
                        } else if (jsonObject.getString("code").equals("1001")) {
                            Toast.makeText(_mActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .buid()
                .post();
    }


    /**
     * Opens the image-select dialog layout with its two buttons relabeled: the first one calls the
     * student through callPhone and the second one opens an online chat. Both act on entity.
     */
    private void communication() {
        BaseDialogUtils baseDialogUtils = new BaseDialogUtils(getActivity(), com.mivotec.left.left_app.R.layout.dialog_image_select) {
            @Override
            protected boolean convert(Holder holder) {
                TextView diahuagouting = holder.getView(com.mivotec.left.left_app.R.id.m_photo);
                diahuagouting.setText("电话沟通");
                diahuagouting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone();
                    }
                });
                TextView zaixiangouton = holder.getView(com.mivotec.left.left_app.R.id.m_camera);
                zaixiangouton.setText("在线沟通");
                zaixiangouton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the long id of the row last tapped, not the short id that carryOut
                        // sends.
                        String id = entity.getField(WaitingForClassFiles.LONG_ID);//长ID
                        String name = entity.getField(WaitingForClassFiles.NAME);//长名字
                        getFrendNameAndHead(id, name);

                    }
                });
                return true;
            }
        };
        baseDialogUtils.show();
    }

    /**
     * 获取通话号码并拨打电话
     */
    private void callPhone() {
        String otherphone = entity.getField(WaitingForClassFiles.PHONE);
        final String phone = LeftPreference.getCustomAppProfile("phone");
        RestClient.builder()
                .url("home/phone/con")
                .params("phone", phone)
                .params("otherphone", otherphone)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("WaitingForClassPhone", responnse);
                        JSONObject object = JSONObject.parseObject(responnse);
                        JSONObject result = object.getJSONObject("result");
                        if (result == null) {
                            Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String url = result.getString("url");
                        RestClient.builder()
                                .url(url)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String responnse) {
                                        String smbms = JSON.parseObject(responnse).getJSONObject("binding_Relation_response").getString("smbms");
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + smbms);
                                        intent.setData(data);
                                        startActivity(intent);
                                    }
                                })
                                .buid()
                                .post();
                    }
                })
                .buid()
                .post();
    }

    /**
     * Looks up the student's head picture and nickname by long id. It stores them under frenthead
     * and frentnick, with a fixed host prefixed to the picture path, and then opens a RongIM
     * private chat with longid as the target and name as the title. Only code "1000" stores the
     * values and opens the chat.
     */
    public void getFrendNameAndHead(final String longid, final String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", longid);
        RestClient.builder()
                .url("home/student/getheadname")
                .params(map)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("getUserInfo: ", "2222");
                        Log.e("home/student/", responnse);
                        JSONObject object = JSON.parseObject(responnse);
                        JSONObject reult = object.getJSONObject("result");
                        if (object.getString("code").equals("1000")) {
                            String frenthead = reult.getString("head");
                            String frentnick = reult.getString("nick");
                            frenthead = "http://www.school.example" + frenthead;
                            LeftPreference.addCustomAppProfile("frenthead", frenthead);
                            LeftPreference.addCustomAppProfile("frentnick", frentnick);
                            RongIM.getInstance().startPrivateChat(getActivity(), longid, name);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        Toast.makeText(_mActivity, "链接失败", Toast.LENGTH_SHORT).show();
                    }
                })
                .buid()
                .post();
    }

    /**
     * Resets paging and empties data before asking for page 1. finishRefresh is called right away,
     * so the spinner stops before the reply arrives. A reply for a page above 1 that is still in
     * flight is dropped by the page check in initData.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        convert = null;
        data.clear();
        initData(1);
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
