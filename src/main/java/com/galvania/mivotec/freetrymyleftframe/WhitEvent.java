/*
 * Handles named calls from a web page. "share" parses param as a JSON object and hands its title,
 * description and url, with a fixed image, to UmengAction from the delegate's activity. "cancel"
 * presses back on that activity. The class also implements the Umeng share listener, showing a
 * toast for a result, an error or a cancel.
 */
package com.galvania.mivotec.freetrymyleftframe;

import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.zapp.delegates.web.event.Event;
import com.mivotec.left.zapp.tripartite.UmengAction;
import com.mivotec.left.zapp.util.LeftPreference;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WhitEvent extends Event implements UMShareListener {

    @Override
    public String start(String name, String param, String returnName) {

        Log.e("WhitEventname",name +param);
        if (name.equals("share")){
            LeftPreference.getCustomAppProfile("teacherid");
            UmengAction umengAction=UmengAction.getUmengAction();
            // param must be JSON object text; a missing key yields null for that field.
            JSONObject jsonObject=JSON.parseObject(param);
            String title=jsonObject.getString("title");
            String description=jsonObject.getString("description");
            String url=jsonObject.getString("url");
            String imageUrl="http://www.edu-app.example/icon.png";
            umengAction.share(getDelegate().getActivity(),title,description,url,imageUrl);
            getWebView();
        }else if (name.equals("cancel")){
            // Any name other than "share" or "cancel" does nothing.
            getDelegate().getActivity().onBackPressed();
        }

        // start returns null for every name.
        return null;
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Toast.makeText(getDelegate().getActivity(), "分享成功", Toast.LENGTH_LONG).show();

    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // The toast appends the throwable's message to the failure text.
        Toast.makeText(getDelegate().getActivity(), "分享失败"+throwable.getMessage(), Toast.LENGTH_LONG).show();


    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(getDelegate().getActivity(), "分享取消了", Toast.LENGTH_LONG).show();
    }
}
