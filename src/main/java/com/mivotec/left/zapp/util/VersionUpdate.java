/*
 * inintVersionUpdate posts to the url through RestClient. The success callback parses the reply,
 * drops it unless every check passes, and hands the result object to offer, which builds and shows
 * the dialog. Only a success callback is set on the request.
 */
package com.mivotec.left.zapp.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.dialog.MyLeftHintDiaLog;
import com.vector.update_app.utils.AppUpdateUtils;

/**
 * Asks the url for the latest version ({code, result: {versioncode, versionname, apkurl, content,
 * force}}) and, when its versioncode is above the installed one, offers it in a hint dialog whose
 * "update" opens apkurl; with force "1" there is no "later". Says nothing otherwise.
 */
public class VersionUpdate {

    public void inintVersionUpdate(final Activity activity, String url) {
        RestClient.builder()
                .url(url)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final JSONObject object = JSON.parseObject(response);
                        final JSONObject result = object.getJSONObject("result");
                        // Example: with an installed version code of 3, a versioncode of 4 passes
                        // while 3 returns quietly. A missing versioncode reads as 0, and any code
                        // other than "1000" also returns.
                        if (!"1000".equals(object.getString("code")) || result == null
                                || result.getIntValue("versioncode") <= AppUpdateUtils.getVersionCode(activity)) {
                            return;
                        }
                        offer(activity, result);
                    }
                })
                .buid()
                .post();
    }

    private void offer(final Activity activity, final JSONObject result) {
        final MyLeftHintDiaLog dialog = new MyLeftHintDiaLog(activity);
        dialog.setTitle("发现新版本 " + result.getString("versionname"));
        dialog.setMessage(result.getString("content"));
        dialog.setYesOnclickListener("立即更新", new MyLeftHintDiaLog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The dialog is closed before apkurl is handed to whatever app handles a view
                // intent for it.
                dialog.dismiss();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(result.getString("apkurl"))));
            }
        });
        // Any value but "1", including a missing one, makes the update optional; otherwise the
        // no-label stays null, which hides that button.
        if (!"1".equals(result.getString("force"))) {
            dialog.setNoOnclickListener("以后再说", new MyLeftHintDiaLog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    dialog.dismiss();
                }
            });
        } else {
            // With no "later" button, back and outside taps are also blocked, so updating is the
            // only way out.
            dialog.setCancelable(false);
        }
        dialog.show();
    }
}
