/*
 * Shows a teacher's completed lessons in a pull-to-refresh, paged list, with a banner header, a
 * status prompt and actions on each row. Each time the screen becomes visible it resets the row
 * list and starts a refresh that loads page 1. It also posts two teacherinfo requests: one sets
 * the prompt text and button, and the other builds the adapter and banner and wires up row clicks.
 * initData appends each page to the shared data list, and page holds the last page requested. The
 * entity field holds the row whose child view was last clicked, and the call and chat actions in
 * the communication dialog read it.
 */
package com.mivotec.left.left_app.left_app.mian.index.work.completecoures;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import com.mivotec.left.left_app.R;
import com.mivotec.left.left_app.left_app.Teachingdocumentation.UserAgreementDelegate;
import com.mivotec.left.left_app.left_app.launcher.Certification.CertificationDelegate;
import com.mivotec.left.left_app.left_app.launcher.Certification.CertificationDelegate1;
import com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.AcceptOrderSetupDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.HomeworkDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.waitingforclass.adapter.WaitingForClassFiles;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.IError;
import com.mivotec.left.zapp.net.callback.IFailure;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.selectimage.BaseDialogUtils;
import com.mivotec.left.zapp.ui.launcher.MainHolderCreator;
import com.mivotec.left.zapp.ui.recycler.MultipleItemEntity;
import com.mivotec.left.zapp.util.LeftLogger;
import com.mivotec.left.zapp.util.LeftPreference;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves as both the refresh and the load-more listener of refreshLayout, so pull-down reloads
 * page 1 and pull-up asks for the next page.
 */
public class CompleteCourseDelegate extends LeftDelegate implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.recy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_bg)
    TextView tv_bg;
    @BindView(R.id.copleteButton)
    ImageView copleteButtong;
    @BindView(R.id.copletetext)
    TextView copletetext;
    private String id_2;
    /**
     * Stays null until setrecyclerView's response arrives, which is why initData checks it before
     * updating the list.
     */
    private CompleteCourseAdapter adapter;

    /**
     * Kept in a field so callPhone can dismiss the dialog once the dial screen has been started.
     */
    private BaseDialogUtils baseDialogUtils;
    private String token;
    private String teacherId;
    /**
     * Set only by a child-view click on a row. communication, callPhone and the chat option all
     * read this row, so they act on the last row whose child view was touched.
     */
    private MultipleItemEntity entity;

    /**
     * Last page requested. onRefresh resets it to 1 and onLoadMore raises it before requesting, so
     * it also marks the newest page whose response is still accepted.
     */
    private int page = 1;
    /**
     * Rows from every page loaded so far. The adapter is given this same list, so appending here
     * and notifying redraws the list.
     */
    private ArrayList<MultipleItemEntity> data;
    private ArrayList<MultipleItemEntity> convert;
    private String educationstatu;
    /*课程表设置*/
    private String planhour;
    /*公示状态*/
    private String gsstu;
    /*认证状态*/
    private String cardstatu;
    private String cardname;
    /**
     * Banner image addresses, index-aligned with the local urls list built next to them.
     */
    private ArrayList<String> items;

    @Override
    public Object setLayout() {
        return R.layout.delegate_work_complete_course;

    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // A fresh list on every visit, so rows from an earlier visit are not shown again. The
        // adapter built afterwards wraps this new list.
        data = new ArrayList<>();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Shows the refresh header and calls onRefresh, which clears data and requests page 1.
        refreshLayout.autoRefresh();

        // Both calls post to teacherinfo and answer asynchronously. The adapter is created only
        // when setrecyclerView's response arrives, and it shows the rows already in data.
        initNetstastus();
        setrecyclerView();

    }

    /**
     * Unlike initNetstastus it also sends system "1". The adapter and layout manager are set up
     * whatever code comes back; only the banner depends on code "1000".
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
                        JSONObject object = JSON.parseObject(responnse);
                        // Wraps the rows already loaded, so if initData answered first its rows
                        // show at once.
                        adapter = new CompleteCourseAdapter(data);
                        Log.e("WaitingForClassDelegate", data.toString());
                        LinearLayoutManager manager = new LinearLayoutManager(getContext());
                        //设置滚动方向-垂直滚动
                        manager.setOrientation(LinearLayoutManager.VERTICAL);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setLayoutManager(manager);

                        items = new ArrayList<>();
                        final ArrayList<String> urls = new ArrayList<>();
                        // With any other code there is no header, but the row click listeners
                        // below are still attached.
                        if (object.getString("code").equals("1000")) {
                            JSONArray bannerArr = object.getJSONObject("result").getJSONArray("active");
                            if (bannerArr.size() != 0 && !bannerArr.isEmpty()) {
                                for (int i = 0; i < bannerArr.size(); i++) {
                                    JSONObject banner = bannerArr.getJSONObject(i);
                                    String pic = banner.getString("pic");
                                    String url = banner.getString("url");
                                    // Entries with an empty pic are skipped for both lists so
                                    // positions stay aligned. For example, three entries with the
                                    // second pic empty give two items, and banner position 1 opens
                                    // the third entry's url.
                                    if (!pic.isEmpty()) {
                                        items.add(pic);
                                        // The teacher id is appended as a query string to every
                                        // banner link.
                                        urls.add(url + "?userid=" + userid);
                                    }
                                }
                                // Inflated against the RecyclerView for its layout params but not
                                // attached. The cast below relies on the layout's root being a
                                // ConvenientBanner.
                                View header = LayoutInflater.from(getActivity()).inflate(R.layout
                                                .listitem_movie_header,
                                        recyclerView, false);
                                ConvenientBanner banner = (ConvenientBanner) header;
                                banner.setPages(new MainHolderCreator(), items)
                                        .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_focus})
                                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                        .isTurning();
                                banner.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {

                                        // position indexes urls, which matches items because both
                                        // were filled in the same loop.
                                        getParentDelegate().getParentDelegate().start(UserAgreementDelegate.newInstance
                                                ("活动", urls.get(position)));


                                    }
                                });
                                // Turns the banner page every 2000 ms.
                                banner.startTurning(2000);
                                adapter.addHeaderView(banner);
                                adapter.openLoadAnimation();
                            } else {
                                // An empty active list removes any header left over from an
                                // earlier adapter setup.
                                adapter.removeAllHeaderView();
                            }
                        }

                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // Stored in the field rather than a local so the dialog opened by
                                // communication can still reach this row later.
                                entity = (MultipleItemEntity) adapter.getData().get(position);
                                if (view.getId() == R.id.tv_yuxi) {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("CompleteCourseDelegateEntity", entity);
                                    // Opens the homework screen for this row with mode "2".
                                    getParentDelegate().getParentDelegate().start(HomeworkDelegate.newInstance(entity, "2"));

                                }
                                if (view.getId() == R.id.imag_communication) {
                                    communication();

                                }
                                if (view.getId() == R.id.wancheng) {
                                    // The wancheng child opens the evaluation screen for the row.
                                    getParentDelegate().getParentDelegate().start(ToEvaluateDelegate.newInstance(entity));
                                }
                            }
                        });
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // A local variable here, so tapping a whole row does not change
                                // the row the dialog actions use.
                                MultipleItemEntity entity = (MultipleItemEntity) adapter.getData().get(position);
                                getParentDelegate().getParentDelegate().start(CourseDetailsDelegate.newInstance(entity));
                            }
                        });
                    }
                })
                .buid()
                .post();

    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
    }

    /**
     * Picks the prompt by checking fields in a fixed order: empty cardname, then cardstatu 0/1/3,
     * then educationstatu 0/1/3, then planhour 0, then gsstu "0". The first match wins. For
     * example, cardstatu "2" with educationstatu "1" shows the waiting text. Only when nothing
     * matches is the prompt hidden.
     */
    private void initNetstastus() {
        String token = LeftPreference.getCustomAppProfile("token");
        String userid = LeftPreference.getCustomAppProfile("teacherid");
        // Sends only token and userid, without the system parameter that setrecyclerView adds.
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
                            // An earlier visit may have hidden the prompt or its button.
                            copletetext.setVisibility(View.VISIBLE);
                            copleteButtong.setVisibility(View.VISIBLE);
                            if (cardname.equals("")) {
                                copleteButtong.setImageResource(R.mipmap.tips_x);
                                copletetext.setText("您尚未进行认证");
                                // An empty cardname is the only branch that opens
                                // CertificationDelegate, with an argument. Every other
                                // certification branch opens CertificationDelegate1.
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getParentDelegate().getParentDelegate().start(CertificationDelegate.newInstance
                                                ("未填写"));
                                    }
                                });
                            } else if (cardstatu.equals("0")) {
                                copletetext.setText("您尚未进行认证");
                                copleteButtong.setImageResource(R.mipmap.tips_x);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                    }
                                });
                            } else if (cardstatu.equals("1")) {
                                copletetext.setText("认证中请耐心等候");
                                // While a review is pending there is no action, so only the text
                                // is shown.
                                copleteButtong.setVisibility(View.GONE);
                            } else if (cardstatu.equals("3")) {
                                copletetext.setText("您的认证审核未通过");
                                copleteButtong.setImageResource(R.mipmap.renzheng_xh);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                    }
                                });
                            } else if (educationstatu.equals("0")) {
                                copletetext.setText("您尚未进行认证");
                                copleteButtong.setImageResource(R.mipmap.tips_x);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                    }
                                });
                            } else if (educationstatu.equals("1")) {
                                copletetext.setText("认证中请耐心等候");
                                copleteButtong.setVisibility(View.GONE);
                            } else if (educationstatu.equals("3")) {
                                copletetext.setText("您的认证审核未通过");
                                copleteButtong.setImageResource(R.mipmap.renzheng_xh);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getParentDelegate().getParentDelegate().start(new CertificationDelegate1());
                                    }
                                });
                            } else if (planhour.equals("0")) {
                                copletetext.setText("设置授课设置");
                                copleteButtong.setImageResource(R.mipmap.shezh_xh);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getParentDelegate().getParentDelegate().start(new AcceptOrderSetupDelegate());
                                    }
                                });
                            } else if (gsstu.equals("0")) {
                                copletetext.setText("设置授课设置");
                                copleteButtong.setImageResource(R.mipmap.shezh_xh);
                                copleteButtong.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getParentDelegate().getParentDelegate().start(new AcceptOrderSetupDelegate());
                                    }
                                });
                            } else {
                                // Everything is complete, so the prompt is hidden. The next
                                // successful response makes it visible again before branching.
                                copletetext.setVisibility(View.GONE);
                                copleteButtong.setVisibility(View.GONE);
                            }
                        }
                    }
                })
                .buid()
                .post();
    }


    /**
     * Requests one page of ten type-"2" rows and, on code "1000", turns the response into rows
     * with CopleteCourseConvert and appends them to data. For example, after two load-mores page
     * is 3; if a refresh then sets page to 1, a late page-3 response fails 3 <= 1 and is dropped.
     */
    private void initData(final int page) {
        token = LeftPreference.getCustomAppProfile("token");
        teacherId = LeftPreference.getCustomAppProfile("teacherid");

        RestClient.builder()
                .url("/home/teacher/work_list")
                .params("teacherid", teacherId)
                .params("token", token)
                .params("type", "2")
                .params("limitnum", 10)
                .params("page", page)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        JSONObject object = JSON.parseObject(responnse);
                        String code = object.getString("code");
                        // A later page that comes back after a refresh is dropped.
                        if (code.equals("1000") && page <= CompleteCourseDelegate.this.page) {
                            Log.e("CompleteCourseresponnse", responnse);
                            convert = new CopleteCourseConvert()
                                    .setJsonData(responnse)
                                    .convert();
                            // Appends rather than replaces, so a refresh has to clear data before
                            // page 1 arrives, which onRefresh does.
                            data.addAll(convert);
                            // If the adapter does not exist yet, the rows stay in data and appear
                            // when setrecyclerView creates the adapter over that list.
                            if (adapter != null) {
                                adapter.setData(data);
                                adapter.notifyDataSetChanged();
                            }
                            LeftLogger.e("WaitingForClassDelegate", responnse);
                        }

                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        // Transport failures and server errors each show a toast. The list and
                        // page are left unchanged.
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

    private void communication() {
        // Reuses the image-select dialog layout, relabelling its photo and camera entries as phone
        // and online-chat options.
        baseDialogUtils = new BaseDialogUtils(getActivity(), R.layout.dialog_image_select) {
            @Override
            protected boolean convert(Holder holder) {
                TextView diahuagouting = holder.getView(R.id.m_photo);
                diahuagouting.setText("电话沟通");
                diahuagouting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callPhone();
                    }
                });
                TextView zaixiangouton = holder.getView(R.id.m_camera);
                zaixiangouton.setText("在线沟通");
                zaixiangouton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both values come from entity, the row whose communication icon was
                        // clicked.
                        String longid = entity.getField(WaitingForClassFiles.LONG_ID);
                        String name = entity.getField(WaitingForClassFiles.NAME);
                        getFrendNameAndHead(longid, name);


                    }
                });
                return true;
            }

        };
        baseDialogUtils.show();
    }

    /**
     * Works in two steps. It first posts both phone numbers to home/phone/con, then posts to the
     * url in that result and dials the number found in binding_Relation_response.smbms.
     */
    private void callPhone() {
        String otherphone = entity.getField(WaitingForClassFiles.PHONE);
        String phone = LeftPreference.getCustomAppProfile("phone");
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
                        // With no result the server's msg is shown and nothing is dialed.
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
                                        JSONObject object = JSON.parseObject(responnse);
                                        JSONObject binding_Relation_response = object.getJSONObject("binding_Relation_response");
                                        String smbms = binding_Relation_response.getString("smbms");

                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // and leaves placing the call to the user.
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        Uri data = Uri.parse("tel:" + smbms);
                                        intent.setData(data);
                                        startActivity(intent);
                                        Toast.makeText(getContext(), "电话沟通", Toast.LENGTH_SHORT).show();
                                        // The dialog is closed only after the second request
                                        // succeeds, so it stays open on any earlier stop.
                                        baseDialogUtils.dismiss();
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
     * 获取好友的昵称，头像
     */
    public void getFrendNameAndHead(final String longid, final String name) {
        // Sends the row's long id, stores the returned head and nick in preferences under
        // frenthead and frentnick, and then opens a private chat whose target is longid and whose
        // title is name.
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
                            // The server returns a relative head path, which is made absolute with
                            // a fixed host before it is stored.
                            frenthead = "http://www.school-app.example" + frenthead;
                            LeftPreference.addCustomAppProfile("frenthead", frenthead);
                            LeftPreference.addCustomAppProfile("frentnick", frentnick);
                            // The chat opens only on code "1000", and only after both preference
                            // values have been written.
                            RongIM.getInstance().startPrivateChat(getActivity(), longid, name);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {

                        Toast.makeText(_mActivity, "链接失败", Toast.LENGTH_SHORT).show();
                    }
                }).buid()
                .post();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset before the request so initData's page check accepts page 1 and rejects any later
        // page still in flight.
        page = 1;
        convert = null;
        data.clear();
        initData(1);
        // Finished at once rather than in the response, so the spinner does not wait for the
        // network.
        refreshLayout.finishRefresh(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so from page 1 the next request is for page 2. The page
        // is not rolled back if the request fails.
        page++;
        convert = null;
        initData(page);
        refreshLayout.finishLoadMore(true);
    }


}
