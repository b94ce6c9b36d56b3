/*
 * Wraps the Umeng social SDK in one shared instance that handles QQ, WeChat and Weibo login and
 * logout, plus a share board for web links. Each login call stores the Context that authListener
 * later uses for its toasts. Each share call stores the link data that shareUrlListener reads when
 * a board button is tapped, so every call overwrites what the previous one left. Share success and
 * failure are reported to the app's server through postShareStatus, while a cancelled share only
 * shows a toast.
 */
package com.mivotec.left.zapp.tripartite;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.util.JsonUtils;
import com.mivotec.left.zapp.util.LeftPreference;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.HashMap;
import java.util.Map;

public class UmengAction {
    /**
     * Created lazily on the first getUmengAction call, then kept in this static field from then
     * on.
     */
    private static UmengAction umengAction;
    private Context context;
    /**
     * Fetched from the context passed to the first login or logout call, then reused by every
     * later call.
     */
    private UMShareAPI mShareAPI;
    private Activity shareActivity;
    private String title;
    private String description;
    private String url;
    private String imageurl;
    private UmengAction(){

    }

    /**
     * Returns the single instance and creates it the first time it is requested.
     */
    public static UmengAction getUmengAction(){
        if(umengAction == null){
            umengAction = new UmengAction();
        }
        return umengAction;
    }

    /**
     * @param context qq登录
     */
    public void qqLogin(Context context) {
        // The context must be an Activity, because it is cast for the SDK call and also kept for
        // the listener's toasts.
        this.context = context;
        if (mShareAPI == null) {
            mShareAPI = UMShareAPI.get(context);
        }
        // Results come back to authListener. wxLogin and sinaLogin repeat these steps, each with
        // its own platform.
        mShareAPI.getPlatformInfo((Activity) context, SHARE_MEDIA.QQ, authListener);
    }

    /**
     * @param context 微信登录
     */
    public void wxLogin(Context context) {
        this.context = context;
        if (mShareAPI == null) {
            mShareAPI = UMShareAPI.get(context);
        }
        mShareAPI.getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * @param context 微博登录
     */
    public void sinaLogin(Context context) {
        this.context = context;
        if (mShareAPI == null) {
            mShareAPI = UMShareAPI.get(context);
        }
        mShareAPI.getPlatformInfo((Activity) context, SHARE_MEDIA.SINA, authListener);
    }

    /**
     * @param context//取消登录
     */
    public void cancleLogin(Context context) {
        this.context = context;
        if (mShareAPI == null) {
            mShareAPI = UMShareAPI.get(context);
        }
        // Removes authorization for all three platforms, and each removal reports back through the
        // same authListener.
        mShareAPI.deleteOauth((Activity) context, SHARE_MEDIA.QQ, authListener);
        mShareAPI.deleteOauth((Activity) context, SHARE_MEDIA.WEIXIN, authListener);
        mShareAPI.deleteOauth((Activity) context, SHARE_MEDIA.SINA, authListener);
    }

    /**
     * Shared by every login and logout call, and its toasts use the context stored by the most
     * recent call.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            // A null or empty result map is treated as a finished logout. Otherwise only the uid
            // entry is copied into params.
            if (map == null || map.size() <= 0) {
                Toast.makeText(context, "注销成功", Toast.LENGTH_LONG).show();
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("uid", map.get("uid"));
                JsonUtils.mapToJsonString(params);
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            // Any failure, whether from login or logout, is shown as a login failure with the
            // throwable's message.
            Toast.makeText(context, "登录失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            Toast.makeText(context, "登录取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**shareActivity 分享页面
     * title 分享标题
     * description 分享简述
     * url 分享链接
     * imageurl 分享图片
     */
    public void share(Activity shareActivity, String title, String description, String url, String imageurl) {
        // Stored in fields because the board callback runs later and reads them, so a second share
        // call before a tap replaces them.
        this.shareActivity = shareActivity;
        this.title = title;
        this.description = description;
        this.url =url;
        this.imageurl = imageurl;
        // setDisplayList is given no platforms. Each of the four buttons added below uses the same
        // text as its display word and its keyword, and shareUrlListener matches on that keyword.
        new ShareAction(this.shareActivity).setDisplayList()
                .addButton("QQ", "QQ", "umeng_socialize_qq", "umeng_socialize_qq")
                .addButton("微信", "微信", "umeng_socialize_wechat", "umeng_socialize_wechat")
                .addButton("QQ空间", "QQ空间", "umeng_socialize_qzone", "umeng_socialize_qzone")
                .addButton("微信朋友圈", "微信朋友圈", "umeng_socialize_wxcircle", "umeng_socialize_wxcircle")
                .setShareboardclickCallback(shareUrlListener)
                .open();
    }

    /**
     * url分享样式
     */
    private ShareBoardlistener shareUrlListener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media) {
            // Only a null media is handled here, and the web card is built from the fields that
            // share stored.
            if (media == null) {
                UMImage image = new UMImage(shareActivity, imageurl);
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setThumb(image);  //缩略图
                web.setDescription(description);//描述

                // The keyword picks the platform; for example, the "微信朋友圈" button maps to
                // WEIXIN_CIRCLE. A keyword with no match shares nothing.
                if (snsPlatform.mKeyword.equals("QQ")) {
                    new ShareAction(shareActivity).setPlatform(SHARE_MEDIA.QQ).withMedia(web).setCallback(umshareListener).share();
                } else if (snsPlatform.mKeyword.equals("QQ空间")) {
                    new ShareAction(shareActivity).setPlatform(SHARE_MEDIA.QZONE).withMedia(web).setCallback(umshareListener).share();
                }else if (snsPlatform.mKeyword.equals("新浪")) {
                    new ShareAction(shareActivity).setPlatform(SHARE_MEDIA.SINA).withMedia(web).setCallback(umshareListener).share();
                }else if (snsPlatform.mKeyword.equals("微信")) {
                    new ShareAction(shareActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(umshareListener).share();
                }else if (snsPlatform.mKeyword.equals("微信朋友圈")) {
                    new ShareAction(shareActivity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).setCallback(umshareListener).share();
                }
            }
        }
    };

    /**
     * 分享回调
     */
    private UMShareListener umshareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("UmengAction", "onStart: " );
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            //传递数据

            postShareStatus("分享成功");
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            //传递数据

            postShareStatus("分享失败");
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            // A cancelled share only shows a toast, and nothing is posted to the server.
            Toast.makeText(shareActivity, "分享取消了", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Posts the outcome text together with the teacherid from LeftPreference and system "1". The
     * reply is parsed as JSON, and its msg is shown as a toast only when code is "1000" or "1002";
     * any other code shows nothing.
     */
    private void postShareStatus(String status){
        String teacherid = LeftPreference.getCustomAppProfile("teacherid");
        RestClient.builder()
                .url("/home/active/shareturn")
                .params("teacherid",teacherid)
                .params("system","1")
                .params("status",status)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // Both known codes are handled the same way, and the toast uses
                        // shareActivity, the activity from the latest share call.
                        if (jsonObject.getString("code").equals("1000")) {
                            Toast.makeText(shareActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }else if (jsonObject.getString("code").equals("1002")){
                            Toast.makeText(shareActivity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .buid()
                .post();
    }
}
