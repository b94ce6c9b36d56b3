/*
 * Runs the teacher's personal tab. onBindView and onSupportVisible call initData, which posts the
 * stored token and teacher id and fills the avatar, nickname, score and ID views from the
 * response's "result" object. initNetstastus posts the same credentials and, on code "1000",
 * caches certification fields in this object. Three click handlers (accept-order setup, shared,
 * student) read those cached fields to choose between a certification dialog and the target
 * screen. The other handlers open their screens without that check, and each request reads its
 * credentials from LeftPreference rather than from the token and userid fields.
 */
package com.mivotec.left.left_app.left_app.mian.index.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.mivotec.left.left_app.left_app.launcher.Certification.CertificationDelegate;
import com.mivotec.left.left_app.left_app.launcher.Certification.CertificationDelegate1;
import com.mivotec.left.left_app.left_app.launcher.SignUpDelegate;
import com.mivotec.left.left_app.left_app.launcher.StatusDialog;
import com.mivotec.left.left_app.left_app.mian.index.my.MyRanking.MyRankingDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.Mystudent.MyStudentDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.accept_setup.AcceptOrderSetupDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.base_setting.SettingDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.my_shared.MySharedDelegate;
import com.mivotec.left.left_app.left_app.mian.index.my.mywallet.MyWalletDelegate;
import com.mivotec.left.zapp.delegates.Bottom.BottomItemDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.dialog.MyLeftHintDiaLog;
import com.mivotec.left.zapp.util.LeftPreference;
import com.galvania.free.jiaoyuxue.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Navigation goes through getParentDelegate(), so this delegate must be hosted inside a parent
 * delegate that owns the screen stack.
 */
public class MyDelegate extends BottomItemDelegate {

    /**
     * Avatar view; Glide loads into it from initData and from onFragmentResult.
     */
    @BindView(R.id.tv_education)
    CircleImageView photoImage;
    /**
     * Shows the "nick" value from the profile response.
     */
    @BindView(R.id.Employment_time)
    TextView name;
    /**
     * Shows "credit" after a fixed score label.
     */
    @BindView(R.id.primary_school)
    TextView tv_score;
    /**
     * Shows "teacherid" after an "ID：" prefix.
     */
    @BindView(R.id.employer)
    TextView id;
    private String senioritystatu;
    private String userid;
    private String token;
    private String type;
    /**
     * Starts empty, so the gates treat the user as having no certification on record until a
     * successful initNetstastus response stores a "cardname".
     */
    private String cardname="";
    /**
     * Compared with "0", "1" and "3" in the gates, and read only when cardname is non-empty. Any
     * other value lets the user through to the target screen.
     */
    private String cardstatu;
    private String educationstatu;
    private String planhour;
    private String gsstu;

    /**
     * Opened with startForResult so the profile screen can hand data back through the parent
     * delegate.
     */
    @OnClick(R.id.re_user_message)
    void onUserMessage() {
        getParentDelegate().startForResult(new UserMessageDelegate(), 119);
    }


    @OnClick(R.id.tv_accept_setting)
    void onClickacceptSetting() {
        // Refreshes the cached certification fields. The checks below read the fields as they are
        // when this line returns, and the new response changes them only when its success callback
        // runs.
        initNetstastus();
        token = LeftPreference.getCustomAppProfile("token");
        userid = LeftPreference.getCustomAppProfile("teacherid");
        // One dialog per click. The branch that runs sets its message and buttons, and only the
        // blocking branches call show().
        final MyLeftHintDiaLog diaLog=new MyLeftHintDiaLog(getContext());
        // Empty cardname means nothing was stored by initNetstastus. Yes opens
        // CertificationDelegate with the "未填写" label, and No only closes the dialog.
        if (cardname.equals("")){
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
                    getParentDelegate().start(CertificationDelegate.newInstance("未填写"));
                    diaLog.dismiss();

                }
            });
            diaLog.show();
        }else {
            // For "0" the message matches the empty case, but Yes opens CertificationDelegate1
            // instead of CertificationDelegate.
            if (cardstatu.equals("0")) {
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
                        getParentDelegate().start(new CertificationDelegate1());

                    }
                });
                diaLog.show();
            }else {
                getParentDelegate().start(new AcceptOrderSetupDelegate());
                diaLog.dismiss();

            }
        }
    }

    /**
     * Settings, ranking and wallet open without the certification gate used by the accept-order,
     * shared and student handlers.
     */
    @OnClick(R.id.tv_base_setting)
    void onClickBaseSetting() {
        getParentDelegate().start(new SettingDelegate());
    }

    @OnClick(R.id.my_ranking)
    void onClickMyRanking() {
        getParentDelegate().start(new MyRankingDelegate());
    }

    @OnClick(R.id.my_shared)
    void onClickMyShared() {
        // Same gate as onClickacceptSetting, step for step; only the final destination differs. A
        // change to the gate has to be repeated in all three handlers to keep them consistent.
        initNetstastus();
        token = LeftPreference.getCustomAppProfile("token");
        userid = LeftPreference.getCustomAppProfile("teacherid");

        final MyLeftHintDiaLog diaLog=new MyLeftHintDiaLog(getContext());
        // Empty cardname leads to CertificationDelegate, the same as in the other gated handlers.
        if (cardname.equals("")){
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
                    getParentDelegate().start(CertificationDelegate.newInstance("未填写"));
                    diaLog.dismiss();

                }
            });
            diaLog.show();
        }else {
            // Status "0" leads to CertificationDelegate1, status "1" only informs, and status "3"
            // offers resubmission.
            if (cardstatu.equals("0")) {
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
                        getParentDelegate().start(new CertificationDelegate1());

                    }
                });
                diaLog.show();
            }else {
                // The shared screen opens only when no blocking status matched.
                getParentDelegate().start(new MySharedDelegate());
                diaLog.dismiss();

            }
        }
    }

    @OnClick(R.id.tv_my_student)
    void onClickMyStudent() {
        // Third copy of the certification gate, here guarding the student list.
        initNetstastus();
        token = LeftPreference.getCustomAppProfile("token");
        userid = LeftPreference.getCustomAppProfile("teacherid");
        final MyLeftHintDiaLog diaLog=new MyLeftHintDiaLog(getContext());
        // Empty cardname means no certification is stored; Yes goes to CertificationDelegate.
        if (cardname.equals("")){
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
                    getParentDelegate().start(CertificationDelegate.newInstance("未填写"));
                    diaLog.dismiss();

                }
            });
            diaLog.show();
        }else {
            // The status branches match the other two handlers exactly, including their button
            // labels and targets.
            if (cardstatu.equals("0")) {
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
                        getParentDelegate().start(new CertificationDelegate1());

                    }
                });
                diaLog.show();
            }else {
                // Reached for any cardstatu outside "0", "1", "3" once cardname is non-empty.
                getParentDelegate().start(new MyStudentDelegate());
                diaLog.dismiss();
            }
        }

    }


    @OnClick(R.id.tv_my_wallet)
    void onClickMyWallet() {
        // Ungated, like settings and ranking.
        getParentDelegate().start(new MyWalletDelegate());
    }

    @OnClick(R.id.using_video)
    void usingVideo() {
        // UsingVideoDelegate is started with an Intent rather than pushed onto the parent
        // delegate's stack, so it must be an Activity declared in the manifest.
        getActivity().startActivity(new Intent(getActivity(),UsingVideoDelegate.class));
    }

    /**
     * The returned layout must contain every id that MyDelegate_ViewBinding looks up, because
     * those lookups are required and fail during binding otherwise.
     */
    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_my;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        // Reloads the profile each time this tab becomes visible, so changes made on other screens
        // show when the user returns.
        super.onSupportVisible();
        initData();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        // Runs once the layout is bound. Both requests start here so the gate fields and the
        // header can be filled before the first click, provided the responses arrive in time.
        token = LeftPreference.getCustomAppProfile("token");
        userid = LeftPreference.getCustomAppProfile("teacherid");
        initNetstastus();
        initData();
    }


    // Loads the certification state used by the click handlers above.
    private void initNetstastus() {
        // Locals with the same names shadow the token and userid fields, so these reads never
        // touch the fields.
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
                        JSONObject object= JSON.parseObject(responnse);
                        String code = object.getString("code");
                        // Only code "1000" updates the cache. Any other code leaves the previous
                        // values, so cardname stays empty until a first successful response.
                        if (code.equals("1000")) {
                            JSONObject result=object.getJSONObject("result");
                            // Each key overwrites its field outright; fastjson's getString yields
                            // null for a key that is absent.
                            cardname = result.getString("cardname");
                            educationstatu = result.getString("educationstatu");
                            cardstatu = result.getString("cardstatu");
                            planhour = result.getString("planhour");
                            gsstu = result.getString("gsstu");
                        }
                    }
                })
                .buid()
                .post();

    }

    private void intiStatus() {
        String token = LeftPreference.getCustomAppProfile("token");
        String teacherid = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .url("home/teacher/teacher_baseinfo")
                .params("token", token)
                .params("teacherid", teacherid)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("isStatus", responnse);
                        JSONObject jsonObject = JSON.parseObject(responnse);
                        String code = jsonObject.getString("code");
                        if (code.equals("1000")) {
                            type = "已填写";
                            String senioritystatu = LeftPreference.getCustomAppProfile("senioritystatu");
                            if (senioritystatu.equals("0") || senioritystatu.equals("1") || senioritystatu.equals("3")) {
                                StatusDialog.StatusDialog(getContext(), MyDelegate.this, senioritystatu, type);
                            } else {
                                initData();
                            }
                        } else if (code.equals("1001")) {
                            type = "未填写";
                            String senioritystatu = LeftPreference.getCustomAppProfile("senioritystatu");
                            if (senioritystatu.equals("0") || senioritystatu.equals("1") || senioritystatu.equals("3")) {
                                StatusDialog.StatusDialog(getContext(), MyDelegate.this, senioritystatu, type);
                            } else {
                                initData();
                            }
                        } else if (code.equals("1004")) {
                            startWithPop(new SignUpDelegate());
                        }
                    }
                })
                .buid()
                .post();

    }

    private void initData() {
        // Credentials are re-read on every call, so a token saved after binding is picked up on
        // the next reload.
        String token = LeftPreference.getCustomAppProfile("token");
        String teacherid = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .url("/home/login/teacherinfo")
                .params("userid", teacherid)
                .params("token", token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        JSONObject jsonObject = JSONObject.parseObject(responnse);
                        final JSONObject result = jsonObject.getJSONObject("result");
                        // Only "1000" updates the header. For example, credit "4.8" and teacherid
                        // "57" display as "综合评分：4.8" and "ID：57".
                        if (jsonObject.getString("code").equals("1000")) {
                            String photo = result.getString("head");
                            String credit = result.getString("credit");
                            String trueteacherid = result.getString("teacherid");
                            String nick = result.getString("nick");
                            senioritystatu = result.getString("senioritystatu");
                            name.setText(nick);
                            tv_score.setText("综合评分：" + credit);
                            id.setText("ID：" + trueteacherid);
                            // Glide is tied to the host activity here, so the image load follows
                            // the activity's lifecycle, not this fragment's.
                            Glide.with(_mActivity).load(photo).into(photoImage);
                        }else if (jsonObject.getString("code").equals("1004")){
                            Toast.makeText(_mActivity, "登录失效", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .buid()
                .post();
    }




    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Handles only request code 113 with a non-null bundle. The "photo" path is shown at once,
        // and then initData reloads the whole header from the server.
        if (requestCode == 113) {
            if (data != null) {
                String photopath = data.getString("photo");
                Glide.with(_mActivity).load(photopath).into(photoImage);
                initData();
            }
        }
    }
}
