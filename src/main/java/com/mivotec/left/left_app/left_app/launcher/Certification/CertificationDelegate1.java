/*
 * Runs the teacher certification screen. It loads the signed-in teacher's certification state from
 * the server, lets the teacher pick a teacher type, and opens a three-slot upload dialog for each
 * of the identity, education and qualification checks. onBindView reads the token and teacher id
 * from preferences and calls initStatus. Its response fills the status fields, the row labels and
 * teachertype, and most other handlers branch on those fields, so they only act once that reply
 * has arrived. In each dialog a slot takes a cropped photo, uploads it and keeps the returned
 * address in pic1, pic2 or pic3; confirming joins them into pics for upData, which posts them and
 * then calls initStatus again. The back and save handlers read the card and education statuses to
 * either prompt for a missing check or move on to the main screen.
 */
package com.mivotec.left.left_app.left_app.launcher.Certification;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.mivotec.left.left_app.left_app.launcher.Certification.dialog.AcademicDiaLog;
import com.mivotec.left.left_app.left_app.mian.index.BottomDelegate;
import com.mivotec.left.left_app.left_app.mian.index.work.completecoures.TextDialog;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.dialog.MyLeftHintDiaLog;
import com.mivotec.left.zapp.util.LeftPreference;
import com.mivotec.left.zapp.util.callback.CallbackManager;
import com.mivotec.left.zapp.util.callback.CallbackType;
import com.mivotec.left.zapp.util.callback.IGlobalCallback;
import com.galvania.free.jiaoyuxue.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Built on LeftDelegate, which supplies the setLayout and onBindView hooks overridden below, plus
 * the inherited startCameraWithCheck, start and startWithPop calls used by the upload slots and
 * the exits.
 */
public class CertificationDelegate1 extends LeftDelegate {
    /**
     * Row that displays the identity-card check state; initStatus passes it to setStatus together
     * with cardstatu.
     */
    @BindView(R.id.recyc_righst_one)
    TextView authebtucation;
    /**
     * Relabelled with the education row title whenever a teacher type is applied, whether it comes
     * from the picker or from the server.
     */
    @BindView(R.id.recyc_righst_two)
    TextView xuelirenzheng;
    /**
     * Given the qualification title only for the 大学生 type; the other two types leave whatever text
     * it already had.
     */
    @BindView(R.id.tv_feedback)
    TextView zizhirenzheng;
    /**
     * Displays the education check state through setStatus with educationstatu.
     */
    @BindView(R.id.tv_problem)
    TextView certificate;
    /**
     * Displays the qualification check state through setStatus with senioritystatu.
     */
    @BindView(R.id.tv_protocol)
    TextView Certification;
    /**
     * Shows the current teacher type literal, from the picker choice or from the server reply.
     */
    @BindView(com.mivotec.left.left_app.R.id.toncheng)
    TextView tv_renzheng;
    @BindView(R.id.baocun)
    TextView shenfenzhengrenzheng;
    /**
     * Comma-joined upload addresses for the dialog being confirmed. Each confirm handler assigns
     * it right before calling upData, which sends it as the pic parameter, so it only has meaning
     * for the next request.
     */
    String pics = "";
    /**
     * Teacher id read from the "teacherid" preference; every request in this class sends it as
     * userid.
     */
    private String teacher;
    /**
     * Session token from preferences, sent with the id on every request except the picture
     * uploads.
     */
    private String token;
    /**
     * Starts empty and is set from the picker or from initStatus. While it is empty it matches
     * none of the three type literals, so the dialogs get no description, the identity and
     * education confirms do nothing, and back and submit do nothing.
     */
    private String teachertype = "";
    /**
     * Status strings from the server, in the "0" to "3" range that setStatus maps to labels. back
     * and submit treat only "0" as a missing check.
     */
    private String cardstatu = "";
    private String educationstatu = "";
    /**
     * Only displayed; no gating logic here ever reads the qualification status.
     */
    private String senioritystatu = "";
    /**
     * The three upload slots are shared by all three dialogs. Each dialog clears them when it
     * opens, so it submits only the addresses uploaded through it.
     */
    String pic1 = "";
    String pic2 = "";
    String pic3 = "";
    String[] picArr = new String[3];

    /**
     * Opens a single-column picker of the three teacher types. Choosing one updates the labels
     * locally and saves the new type on the server straight away.
     */
    @OnClick(R.id.recyc_heng)
    void teacherType() {
        // The picker reports a position, so the insertion order defines the mapping: options1 0, 1
        // and 2 give 自由教师, 全职教师 and 大学生.
        final ArrayList<String> items = new ArrayList<>();
        items.add("自由教师");
        items.add("全职教师");
        items.add("大学生");
        OptionsPickerView pvOptinos = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                teachertype = items.get(options1);
                tv_renzheng.setText(teachertype);
                // Only 大学生 also sets the qualification row title. Switching from 大学生 to another
                // type leaves that title as 大学生 set it.
                if (teachertype.equals("大学生")) {
                    shenfenzhengrenzheng.setText("身份证认证（必填）");
                    xuelirenzheng.setText("学历认证（必填）");
                    zizhirenzheng.setText("资质认证");
                } else if (teachertype.equals("全职教师")) {
                    shenfenzhengrenzheng.setText("身份证认证（必填）");
                    xuelirenzheng.setText("学历认证（必填）");
                } else if (teachertype.equals("自由教师")) {
                    shenfenzhengrenzheng.setText("身份证认证（必填）");
                    xuelirenzheng.setText("学历认证（必填）");
                }
                // Saves the type at once. The statuses are not refetched here, so back and submit
                // combine the new type with the card and education statuses already loaded.
                RestClient.builder()
                        .url("/home/teacher/teacher_edit")
                        .params("userid", teacher)
                        .params("token", token)
                        .params("teachertype", teachertype)
                        .success(new ISuccess() {
                            @Override
                            public void onSuccess(String responnse) {
                                // The server's msg is shown whatever the code, so a failed save is
                                // reported the same way as a successful one.
                                JSONObject object = JSON.parseObject(responnse);
                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .buid()
                        .post();
            }
        })
                .setTitleText("")
                .setContentTextSize(20)
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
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
        // Passing a single list gives one column, which matches the options1-only lookup in the
        // listener.
        pvOptinos.setPicker(items);
        pvOptinos.show();
    }

    /**
     * Identity check dialog. Slots 1 and 2 go to the card front and back matching endpoints, slot
     * 3 goes to the generic picture upload, and confirming posts to card_auth.
     */
    @OnClick(R.id.recyc_righst)
    void authentication() {
        pic1 = "";
        pic2 = "";
        pic3 = "";
        final AcademicDiaLog diaLog = new AcademicDiaLog(getContext(), this);
        // Only the description depends on the type; the three slot labels are the same for every
        // type.
        if (teachertype.equals("大学生")) {
            diaLog.setMiaoshu("身份证必填");
        } else if (teachertype.equals("自由教师")) {
            diaLog.setMiaoshu("身份证必填");
        } else if (teachertype.equals("全职教师")) {
            diaLog.setMiaoshu("必须上传身份证，工作证明");
        }
        diaLog.setText1("身份证正面", new AcademicDiaLog.onText1() {
            @Override
            public void onText1Click(final ImageView imageView) {
                // Starts the camera and then registers the crop callback, which receives the
                // cropped image's Uri. The upload happens inside that callback, not on the tap
                // itself.
                CertificationDelegate1.this.startCameraWithCheck();
                // Registers, under the shared ON_CROP type, a callback that captures this slot's
                // ImageView and writes this slot's pic field. That binding is how the crop that
                // follows is routed back to the slot that was tapped.
                CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(@Nullable final Uri args) {
                        // The card endpoints judge the photo as well as store it. Acceptance needs
                        // a top-level code of "1000" and then a result.error_code of "0".
                        RestClient.builder()
                                .url("home/teacher/card_picmatchfront")
                                .file(new File(args.getPath()))
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String responnse) {
                                        Log.e("onSuccess: ", responnse);
                                        JSONObject object = JSON.parseObject(responnse);
                                        // For any other top-level code nothing is shown, and pic1
                                        // keeps whatever it held before.
                                        if (object.getString("code").equals("1000")) {
                                            JSONObject result = object.getJSONObject("result");
                                            if (result.getString("error_code").equals("0")) {
                                                // The preview is drawn only after the server accepts
                                                // the photo, so a rejected image never appears in
                                                // the slot.
                                                Glide.with(getContext())
                                                        .load(args.getPath())
                                                        .into(imageView);
                                                // picaddr is the stored address that later goes into
                                                // pics. A rejected retry does not clear it, so an
                                                // earlier accepted front image still counts.
                                                pic1 = result.getString("picaddr");
                                            } else {
                                                // The rejection reason comes from result.msg, not
                                                // from the top-level msg.
                                                Toast.makeText(_mActivity, result.getString("msg"), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                })
                                .buid()
                                .upload();
                    }
                });
            }
        });
        diaLog.setText2("身份证反面", new AcademicDiaLog.onText2() {
                    @Override
                    public void onText2Click(final ImageView imageView) {
                        // Same flow as the front side, against the back-side endpoint, and the
                        // accepted address lands in pic2.
                        CertificationDelegate1.this.startCameraWithCheck();
                        CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                            @Override
                            public void executeCallback(@Nullable final Uri args) {
                                RestClient.builder()
                                        .url("home/teacher/card_picmatchback")
                                        .file(new File(args.getPath()))
                                        .success(new ISuccess() {
                                            @Override
                                            public void onSuccess(String responnse) {
                                                Log.e("home/teacher/card_picma", responnse);
                                                JSONObject object = JSON.parseObject(responnse);
                                                if (object.getString("code").equals("1000")) {
                                                    JSONObject result = object.getJSONObject("result");
                                                    if (result.getString("error_code").equals("0")) {
                                                        Glide.with(getContext())
                                                                .load(args.getPath())
                                                                .into(imageView);
                                                        // The back-side address takes the second position in
                                                        // the card_auth list.
                                                        pic2 = result.getString("picaddr");
                                                    } else {
                                                        Toast.makeText(_mActivity, result.getString("msg"), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }
                                        }).buid().upload();
                            }
                        });
                    }
                }

        );

        // The work-proof slot uses the generic upload with a loader. It draws the preview before
        // uploading, unlike the two card slots.
        diaLog.setText3("工作相关证明", new AcademicDiaLog.onText3() {
                    @Override
                    public void onText3Click(final ImageView imageView) {
                        CertificationDelegate1.this.startCameraWithCheck();
                        CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                            @Override
                            public void executeCallback(@Nullable final Uri args) {
                                Glide.with(getContext())
                                        .load(args.getPath())
                                        .into(imageView);
                                File file = new File(args.getPath());
                                RestClient.builder()
                                        .url("/home/base/picupload")
                                        .loader(getContext())
                                        .file(file)
                                        .success(new ISuccess() {
                                            @Override
                                            public void onSuccess(String responnse) {
                                                Log.e("uploadImag", responnse);
                                                JSONObject object = JSON.parseObject(responnse);
                                                if (object.getString("code").equals("1000")) {
                                                    Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                                    JSONObject picObject = object.getJSONObject("result");
                                                    // Only the top-level code is checked. Any other
                                                    // reply is silent, and pic3 keeps its earlier value.
                                                    pic3 = picObject.getString("picaddr");
                                                }
                                            }
                                        }).buid().upload();
                            }
                        });
                    }
                }

        );
        // Confirm validates by teacher type and then sends the addresses in front, back, proof
        // order.
        diaLog.setOnup(new AcademicDiaLog.onUp() {
                    @Override
                    public void onupClick() {
                        // 全职教师 must have all three addresses: both card sides and the work proof.
                        if (teachertype.equals("全职教师")) {
                            if (pic1.equals("") || pic2.equals("") || pic3.equals("")) {
                                Toast.makeText(_mActivity, "身份证所有信息为必传", Toast.LENGTH_SHORT).show();
                            } else {
                                // For example, front a, back b and proof c give "a,b,c".
                                pics = pic1 + "," + pic2 + "," + pic3;
                                upData("/home/teacher/card_auth", diaLog);
                            }
                        } else if (teachertype.equals("大学生")) {
                            if (pic1.equals("") && pic2.equals("")) {
                                Toast.makeText(_mActivity, "身份证所有信息为必传", Toast.LENGTH_SHORT).show();
                            } else {
                                // The proof slot may still be empty here. Front a and back b then
                                // give "a,b,", so the list always has three comma-separated
                                // positions.
                                pics = pic1 + "," + pic2 + "," + pic3;
                                upData("/home/teacher/card_auth", diaLog);
                            }
                        } else if (teachertype.equals("自由教师")) {
                            if (pic1.equals("") && pic2.equals("")) {
                                Toast.makeText(_mActivity, "身份证所有信息为必传", Toast.LENGTH_SHORT).show();
                            } else {
                                pics = pic1 + "," + pic2 + "," + pic3;
                                upData("/home/teacher/card_auth", diaLog);
                            }
                        }


                    }
                }

        );
        // The slots start empty each time the dialog opens, because the fields were cleared above
        // before it was built.
        diaLog.show();
    }

    /**
     * Posts the joined addresses held in pics to the given auth endpoint, showing a loader
     * while it runs. The dialog is passed in so that it closes only on success.
     */
    private void upData(String url, final Dialog dialog) {
        Log.e("upData", pics);
        // The loader stays up for the request; userid and token go with pic, like the other
        // authenticated calls here.
        RestClient.builder()
                .loader(getContext())
                .url(url)
                .params("userid", teacher)
                .params("token", token)
                .params("pic", pics)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("CertificationDelegate", responnse);
                        JSONObject object = JSONObject.parseObject(responnse);
                        // On code "1000" the dialog closes and initStatus refetches, so the row
                        // labels and the gating fields reflect the new submission. Any other code
                        // leaves the dialog and its slots open for a retry.
                        if (object.getString("code").equals("1000")) {
                            Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            initStatus();
                        } else {
                            Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                }).buid().post();
    }

    /**
     * Education check dialog. Slot 1 is the graduation certificate, slot 2 the student card and
     * slot 3 the campus card; all three use the generic upload, and confirming posts to
     * education_auth.
     */
    @OnClick(R.id.recyc_righst_t)
    void academicCertificate() {
        pic1 = "";
        pic2 = "";
        pic3 = "";
        final AcademicDiaLog diaLog = new AcademicDiaLog(getContext(), this);
        if (teachertype.equals("大学生")) {
            diaLog.setMiaoshu("学生证/校园卡必填");
        } else if (teachertype.equals("自由教师")) {
            diaLog.setMiaoshu("上传毕业证");
        } else if (teachertype.equals("全职教师")) {
            diaLog.setMiaoshu("上传毕业证");
        }
        diaLog.setText1("毕业证", new AcademicDiaLog.onText1() {
            @Override
            public void onText1Click(final ImageView imageView) {
                CertificationDelegate1.this.startCameraWithCheck();
                CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(@Nullable final Uri args) {
                        // An empty cropped path is refused with a toast before any preview or
                        // upload takes place.
                        if (args.getPath().equals("")) {
                            Toast.makeText(_mActivity, "毕业证书为必传", Toast.LENGTH_SHORT).show();
                        } else {
                            // Here the preview is drawn before the upload, so it stays visible
                            // even if the server later refuses the file.
                            Glide.with(getContext())
                                    .load(args.getPath())
                                    .into(imageView);
                            File file = new File(args.getPath());
                            RestClient.builder()
                                    .url("/home/base/picupload")
                                    .loader(getContext())
                                    .file(file)
                                    .success(new ISuccess() {
                                        @Override
                                        public void onSuccess(String responnse) {
                                            Log.e("uploadImag", responnse);
                                            JSONObject object = JSON.parseObject(responnse);
                                            if (object.getString("code").equals("1000")) {
                                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                                JSONObject picObject = object.getJSONObject("result");
                                                // The slot address is set only on code "1000";
                                                // otherwise the server msg is shown and the old
                                                // address stays.
                                                pic1 = picObject.getString("picaddr");
                                            } else {
                                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }).buid().upload();
                        }
                    }
                });
            }
        });
        diaLog.setText2("学生证", new AcademicDiaLog.onText2() {
            @Override
            public void onText2Click(final ImageView imageView) {
                CertificationDelegate1.this.startCameraWithCheck();
                CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(@Nullable final Uri args) {
                        // Same empty-path guard and upload flow as slot 1, feeding pic2.
                        if (args.getPath().equals("")) {
                            Toast.makeText(_mActivity, "学生证为必传", Toast.LENGTH_SHORT).show();
                        } else {
                            Glide.with(getContext())
                                    .load(args.getPath())
                                    .into(imageView);
                            File file = new File(args.getPath());
                            RestClient.builder()
                                    .url("/home/base/picupload")
                                    .loader(getContext())
                                    .file(file)
                                    .success(new ISuccess() {
                                        @Override
                                        public void onSuccess(String responnse) {
                                            Log.e("uploadImag", responnse);
                                            JSONObject object = JSON.parseObject(responnse);
                                            if (object.getString("code").equals("1000")) {
                                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                                JSONObject picObject = object.getJSONObject("result");
                                                pic2 = picObject.getString("picaddr");
                                            } else {
                                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }).buid().upload();
                        }
                    }
                });
            }
        });

        diaLog.setText3("校园卡", new AcademicDiaLog.onText3() {
            @Override
            public void onText3Click(final ImageView imageView) {
                CertificationDelegate1.this.startCameraWithCheck();
                CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(@Nullable final Uri args) {
                        // Same guard and flow, feeding pic3.
                        if (args.getPath().equals("")) {
                            Toast.makeText(_mActivity, "身份证反面必传", Toast.LENGTH_SHORT).show();
                        } else {
                            Glide.with(getContext())
                                    .load(args.getPath())
                                    .into(imageView);
                            File file = new File(args.getPath());
                            RestClient.builder()
                                    .url("/home/base/picupload")
                                    .loader(getContext())
                                    .file(file)
                                    .success(new ISuccess() {
                                        @Override
                                        public void onSuccess(String responnse) {
                                            Log.e("uploadImag", responnse);
                                            JSONObject object = JSON.parseObject(responnse);
                                            if (object.getString("code").equals("1000")) {
                                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                                JSONObject picObject = object.getJSONObject("result");
                                                pic3 = picObject.getString("picaddr");
                                            } else {
                                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }).buid().upload();
                        }
                    }
                });
            }
        });
        // Unlike the identity dialog, pics is ordered pic2, pic3, pic1: student card, campus card,
        // graduation certificate.
        diaLog.setOnup(new AcademicDiaLog.onUp() {
            @Override
            public void onupClick() {
                if (teachertype.equals("全职教师")) {
                    // 全职教师 needs only the graduation certificate; the other two slots may stay
                    // empty.
                    if (pic1.equals("")) {
                        Toast.makeText(_mActivity, "上传毕业证", Toast.LENGTH_SHORT).show();
                    } else {
                        // With only a graduation address g uploaded, pics becomes ",,g".
                        pics = pic2 + "," + pic3 + "," + pic1;
                        upData("/home/teacher/education_auth", diaLog);
                    }
                } else if (teachertype.equals("大学生")) {
                    // 大学生 needs at least one of the student card or campus card, and the
                    // graduation slot may be empty.
                    if (pic2.equals("") && pic3.equals("")) {
                        Toast.makeText(_mActivity, "学生证/校园卡必填", Toast.LENGTH_SHORT).show();
                    } else {
                        // With only a student card address s uploaded, pics becomes "s,,".
                        pics = pic2 + "," + pic3 + "," + pic1;
                        upData("/home/teacher/education_auth", diaLog);
                    }
                } else if (teachertype.equals("自由教师")) {
                    if (!pic1.equals("")) {
                        pics = pic2 + "," + pic3 + "," + pic1;
                        upData("/home/teacher/education_auth", diaLog);
                    }
                    if (!pic2.equals("")) {
                        pics = pic2 + "," + pic3 + "," + pic1;

                    }
                    if (pic1.equals("")) {
                        Toast.makeText(_mActivity, "上传毕业证", Toast.LENGTH_SHORT).show();
                    } else {
                        pics = pic1 + "," + pic2 + "," + pic3;
                    }
                }
            }
        });
        diaLog.show();
    }

    /**
     * Qualification dialog: three generic uploads with no required slot.
     */
    @OnClick(R.id.recyc_rt)
    void zizhiCertification() {
        pic2 = "";
        pic3 = "";
        pic1 = "";
        final AcademicDiaLog diaLog = new AcademicDiaLog(getContext(), this);
        if (teachertype.equals("大学生")) {
            diaLog.setMiaoshu("上传相关证明");
        } else if (teachertype.equals("自由教师")) {
            diaLog.setMiaoshu("上传相关证明");
        } else if (teachertype.equals("全职教师")) {
            diaLog.setMiaoshu("上传教师资格证，职称等");
        }
        diaLog.setText1("资质认证", new AcademicDiaLog.onText1() {
            @Override
            public void onText1Click(final ImageView imageView) {
                CertificationDelegate1.this.startCameraWithCheck();
                CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(@Nullable final Uri args) {
                        // Only slot 1 refuses an empty cropped path; slots 2 and 3 go straight to
                        // the preview and upload.
                        if (args.getPath().equals("")) {
                            Toast.makeText(_mActivity, "必须上传资质证明", Toast.LENGTH_SHORT).show();
                        } else {
                            Glide.with(getContext())
                                    .load(args.getPath())
                                    .into(imageView);
                            File file = new File(args.getPath());
                            RestClient.builder()
                                    .url("/home/base/picupload")
                                    .loader(getContext())
                                    .file(file)
                                    .success(new ISuccess() {
                                        @Override
                                        public void onSuccess(String responnse) {
                                            Log.e("uploadImag", responnse);
                                            JSONObject object = JSON.parseObject(responnse);
                                            if (object.getString("code").equals("1000")) {
                                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                                JSONObject picObject = object.getJSONObject("result");
                                                // The first qualification address is kept in pic1
                                                // only when the code is "1000".
                                                pic1 = picObject.getString("picaddr");
                                            } else {
                                                Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }).buid().upload();
                        }
                    }
                });
            }
        });
        diaLog.setText2("其他证明", new AcademicDiaLog.onText2() {
            @Override
            public void onText2Click(final ImageView imageView) {
                CertificationDelegate1.this.startCameraWithCheck();
                CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(@Nullable final Uri args) {
                        // No empty-path guard here, so the preview and upload run on whatever path
                        // the crop returned.
                        Glide.with(getContext())
                                .load(args.getPath())
                                .into(imageView);
                        File file = new File(args.getPath());
                        RestClient.builder()
                                .url("/home/base/picupload")
                                .loader(getContext())
                                .file(file)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String responnse) {
                                        Log.e("uploadImag", responnse);
                                        JSONObject object = JSON.parseObject(responnse);
                                        if (object.getString("code").equals("1000")) {
                                            Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                            JSONObject picObject = object.getJSONObject("result");
                                            // The second address lands in pic2 under the same code
                                            // rule.
                                            pic2 = picObject.getString("picaddr");
                                        } else {
                                            Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).buid().upload();
                    }
                });
            }
        });

        diaLog.setText3("其他证明", new AcademicDiaLog.onText3() {
            @Override
            public void onText3Click(final ImageView imageView) {
                CertificationDelegate1.this.startCameraWithCheck();
                CallbackManager.getInstance().addCallback(CallbackType.ON_CROP, new IGlobalCallback<Uri>() {
                    @Override
                    public void executeCallback(@Nullable final Uri args) {
                        Glide.with(getContext())
                                .load(args.getPath())
                                .into(imageView);
                        File file = new File(args.getPath());
                        RestClient.builder()
                                .url("/home/base/picupload")
                                .loader(getContext())
                                .file(file)
                                .success(new ISuccess() {
                                    @Override
                                    public void onSuccess(String responnse) {
                                        Log.e("uploadImag", responnse);
                                        JSONObject object = JSON.parseObject(responnse);
                                        if (object.getString("code").equals("1000")) {
                                            Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                            JSONObject picObject = object.getJSONObject("result");
                                            // The third address lands in pic3 under the same code
                                            // rule.
                                            pic3 = picObject.getString("picaddr");
                                        } else {
                                            Toast.makeText(_mActivity, object.getString("msg"), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).buid().upload();
                    }
                });
            }
        });
        diaLog.setOnup(new AcademicDiaLog.onUp() {
            @Override
            public void onupClick() {
                // No type or emptiness check applies. With only slot 1 uploaded as q, pics is
                // "q,,", and with nothing uploaded it is ",,"; either is posted to seniority_auth
                // as it stands.
                pics = pic1 + "," + pic2 + "," + pic3;
                upData("/home/teacher/seniority_auth", diaLog);
            }
        });

        diaLog.show();
    }

    /**
     * Opens the professional certification screen with start, whereas the exits below use
     * startWithPop.
     */
    @OnClick(R.id.todd)
    void zhuanye() {
        start(new ProfessionalCertificationDelegate());
    }

    /**
     * Leaving is gated by the chosen type. A "0" card status prompts for the identity check;
     * failing that, a "0" education status prompts for the education check; otherwise the screen
     * goes to BottomDelegate(0). Only "0" counts as missing, so for example cardstatu "1" with
     * educationstatu "3" lets the teacher straight through.
     */
    @OnClick(R.id.tv_back)
    void back() {
        // One hint dialog is built up front and configured by whichever branch applies. If
        // teachertype is still empty no branch runs, and the dialog is never shown.
        final MyLeftHintDiaLog diaLog = new MyLeftHintDiaLog(getContext());
        if (teachertype.equals("大学生")) {
            if (cardstatu.equals("0")) {
                diaLog.setTitle("你选择的是大学生");
                diaLog.setMessage("请先完成身份认证");
                // "Yes" closes the hint and opens the identity dialog directly, the same as
                // tapping that row.
                diaLog.setYesOnclickListener("现在认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        diaLog.dismiss();
                        authentication();
                    }
                });
                // For 大学生 with a missing identity check, "later" only closes the hint and stays on
                // this screen. Every other "later" button in this method also moves on to
                // BottomDelegate(0).
                diaLog.setNoOnclickListener("稍后认证", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();
                    }
                });
                diaLog.show();
            } else if (educationstatu.equals("0")) {
                diaLog.setTitle("你选择的是大学生");
                diaLog.setMessage("请先完成学历认证");
                diaLog.setYesOnclickListener("现在认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        diaLog.dismiss();
                        // Opens the education dialog, which clears the shared slots before it is
                        // built.
                        academicCertificate();
                    }
                });
                diaLog.setNoOnclickListener("稍后认证", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();
                        startWithPop(new BottomDelegate(0));
                    }
                });
                diaLog.show();
            } else {
                // Both checks are past "0", so the screen leaves at once; the qualification status
                // is never consulted.
                startWithPop(new BottomDelegate(0));
            }
        } else if (teachertype.equals("自由教师")) {
            if (cardstatu.equals("0")) {
                diaLog.setTitle("你选择的是自由教师");
                diaLog.setMessage("请先完成身份认证");
                diaLog.setYesOnclickListener("现在认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        diaLog.dismiss();
                        authentication();
                    }
                });
                diaLog.setNoOnclickListener("稍后认证", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();
                        startWithPop(new BottomDelegate(0));
                    }
                });
                diaLog.show();
            } else if (educationstatu.equals("0")) {
                diaLog.setTitle("你选择的是自由教师");
                diaLog.setMessage("请先完成学历认证");
                diaLog.setYesOnclickListener("现在认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        diaLog.dismiss();
                        academicCertificate();
                    }
                });
                diaLog.setNoOnclickListener("稍后认证", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();
                        startWithPop(new BottomDelegate(0));
                    }
                });
                diaLog.show();
            } else {
                startWithPop(new BottomDelegate(0));
            }
        }  else if (teachertype.equals("全职教师")) {
            if (cardstatu.equals("0")) {
                diaLog.setTitle("您选择的是全职教师");
                diaLog.setMessage("请先完成身份认证");
                diaLog.setYesOnclickListener("现在认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        diaLog.dismiss();
                        authentication();
                    }
                });
                diaLog.setNoOnclickListener("稍后认证", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();
                        startWithPop(new BottomDelegate(0));
                    }
                });
                diaLog.show();
            } else if (educationstatu.equals("0")) {
                diaLog.setTitle("您选择的是全职教师");
                diaLog.setMessage("请先完成学历认证");
                diaLog.setYesOnclickListener("现在认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        diaLog.dismiss();
                        academicCertificate();
                    }
                });
                diaLog.setNoOnclickListener("稍后认证", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();
                        startWithPop(new BottomDelegate(0));
                    }
                });
                diaLog.show();
            } else {
                startWithPop(new BottomDelegate(0));
            }
        }
    }

    /**
     * The save button runs exactly the same gate as back, branch for branch, so saving and going
     * back end the same way.
     */
    @OnClick(R.id.baocun)
    void submit() {
        final MyLeftHintDiaLog diaLog = new MyLeftHintDiaLog(getContext());
        if (teachertype.equals("大学生")) {
            // As in back, "later" on the 大学生 identity prompt only closes the hint and keeps the
            // teacher on this screen.
            if (cardstatu.equals("0")) {
                diaLog.setTitle("你选择的是大学生");
                diaLog.setMessage("请先完成身份认证");
                diaLog.setYesOnclickListener("现在认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        diaLog.dismiss();
                        authentication();
                    }
                });
                diaLog.setNoOnclickListener("稍后认证", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();
                    }
                });
                diaLog.show();
            } else if (educationstatu.equals("0")) {
                diaLog.setTitle("你选择的是大学生");
                diaLog.setMessage("请先完成学历认证");
                diaLog.setYesOnclickListener("现在认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        diaLog.dismiss();
                        academicCertificate();
                    }
                });
                diaLog.setNoOnclickListener("稍后认证", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();
                        startWithPop(new BottomDelegate(0));
                    }
                });
                diaLog.show();
            } else {
                startWithPop(new BottomDelegate(0));
            }
        } else if (teachertype.equals("自由教师")) {
            if (cardstatu.equals("0")) {
                diaLog.setTitle("你选择的是自由教师");
                diaLog.setMessage("请先完成身份认证");
                diaLog.setYesOnclickListener("现在认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        diaLog.dismiss();
                        authentication();
                    }
                });
                diaLog.setNoOnclickListener("稍后认证", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();
                        startWithPop(new BottomDelegate(0));
                    }
                });
                diaLog.show();
            } else if (educationstatu.equals("0")) {
                diaLog.setTitle("你选择的是自由教师");
                diaLog.setMessage("请先完成学历认证");
                diaLog.setYesOnclickListener("现在认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        diaLog.dismiss();
                        academicCertificate();
                    }
                });
                diaLog.setNoOnclickListener("稍后认证", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();
                        startWithPop(new BottomDelegate(0));
                    }
                });
                diaLog.show();
            } else {
                startWithPop(new BottomDelegate(0));
            }
        }  else if (teachertype.equals("全职教师")) {
            if (cardstatu.equals("0")) {
                diaLog.setTitle("您选择的是全职教师");
                diaLog.setMessage("请先完成身份认证");
                diaLog.setYesOnclickListener("现在认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        diaLog.dismiss();
                        authentication();
                    }
                });
                diaLog.setNoOnclickListener("稍后认证", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();
                        startWithPop(new BottomDelegate(0));
                    }
                });
                diaLog.show();
            } else if (educationstatu.equals("0")) {
                diaLog.setTitle("您选择的是全职教师");
                diaLog.setMessage("请先完成学历认证");
                diaLog.setYesOnclickListener("现在认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        diaLog.dismiss();
                        academicCertificate();
                    }
                });
                diaLog.setNoOnclickListener("稍后认证", new MyLeftHintDiaLog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        diaLog.dismiss();
                        startWithPop(new BottomDelegate(0));
                    }
                });
                diaLog.show();
            } else {
                startWithPop(new BottomDelegate(0));
            }
        }
    }

    /**
     * Shows a help text that defines who counts as each of the three teacher types; its single
     * button closes it.
     */
    @OnClick(2131755386)
    void issue() {
        final TextDialog textDialog = new TextDialog(getContext());
        textDialog.setMessage("大学生：拥有从事教育培训工作能力且学籍正常的在校大学生。\n\n" +
                "自由教师：自由从事教育工作的家教、退休教师或正在从事其他行业但有能力兼职教育培训工作的人群（必须为毕业生）。\n\n" +
                "全职教师：专业从事教育行业工作的在职教师（如：公立或私立学校的在职教师或教育机构的在职教师等）；全职教师必须有相关工作证明（如：单位开具的工作证明、工作证或工牌等能证明身份的证明）。\n");
        textDialog.setTitle("温馨提示");
        textDialog.show();
        textDialog.setYesOnclickListener("确定", new TextDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                textDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the three check statuses and the saved teacher type, then redraws the rows. It is
     * called on bind and after each successful submission through upData.
     */
    private void initStatus() {
        RestClient.builder()
                .url("home/teacher/getauthstu")
                .params("userid", teacher)
                .params("token", token)
                .success(new ISuccess() {
                    @RequiresApi(api = Build.VERSION_CODES.M)
                    @Override
                    public void onSuccess(String responnse) {
                        Log.e("home/teacher/getauthstu", responnse);
                        // The top-level code is not checked here; every field is read directly
                        // from result.
                        JSONObject result = JSON.parseObject(responnse).getJSONObject("result");
                        // These values feed both the row texts, through setStatus, and the gating
                        // in back and submit.
                        cardstatu = result.getString("cardstatu");
                        educationstatu = result.getString("educationstatu");
                        senioritystatu = result.getString("senioritystatu");
                        // The card, education and qualification statuses go to the first, second
                        // and third status rows, in that order.
                        setStatus(authebtucation, cardstatu);
                        setStatus(certificate, educationstatu);
                        setStatus(Certification, senioritystatu);
                        // teachertype is overwritten with the server's value, so a type saved
                        // through the picker is the one shown after each refresh.
                        teachertype = result.getString("teachertype");
                        tv_renzheng.setText(teachertype);
                        // Same label rules as the picker handler: only 大学生 also sets the
                        // qualification title.
                        if (teachertype.equals("大学生")) {
                            shenfenzhengrenzheng.setText("身份证认证（必填）");
                            xuelirenzheng.setText("学历认证（必填）");
                            zizhirenzheng.setText("资质认证");
                        } else if (teachertype.equals("全职教师")) {
                            shenfenzhengrenzheng.setText("身份证认证（必填）");
                            xuelirenzheng.setText("学历认证（必填）");
                        } else if (teachertype.equals("自由教师")) {
                            shenfenzhengrenzheng.setText("身份证认证（必填）");
                            xuelirenzheng.setText("学历认证（必填）");
                        }
                    }
                })
                .buid()
                .post();
    }

    /**
     * Maps a status string to a row label: "0" 未认证, "1" 认证中, "2" 已认证, "3" 未通过. "1" and "2" also
     * turn the text orange and disable the view. "3" turns it orange but leaves it enabled. Any
     * other string leaves the view as it was.
     */
    @SuppressLint("ResourceAsColor")
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void setStatus(TextView textView, String string) {
        if (string.equals("0")) {
            textView.setText("未认证");
        } else if (string.equals("1")) {
            textView.setText("认证中");
            textView.setTextColor(getContext().getResources().getColor(com.mivotec.left.left_app.R.color.orange));
            textView.setEnabled(false);
        } else if (string.equals("2")) {
            textView.setText("已认证");
            textView.setTextColor(getContext().getResources().getColor(com.mivotec.left.left_app.R.color.orange));
            textView.setEnabled(false);
        } else if (string.equals("3")) {
            textView.setTextColor(getContext().getResources().getColor(com.mivotec.left.left_app.R.color.orange));
            textView.setText("未通过");
        }
    }


    /**
     * The layout is returned as a resource id inside the Object that LeftDelegate's signature
     * expects.
     */
    @Override
    public Object setLayout() {
        return com.mivotec.left.left_app.R.layout.delegate_my_certification;
    }


    /**
     * The credentials must be read before initStatus, because its request sends them as userid and
     * token.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, @NonNull View rootView) {
        token = LeftPreference.getCustomAppProfile("token");
        teacher = LeftPreference.getCustomAppProfile("teacherid");
        initStatus();
    }
}
