package com.galvania.free.jiaoyuxue.wxapi;

import com.mivotec.left.left_app.left_app.pay.wechat.BaseWXPayEntryActivity;

/**
 * WeChat's pay entry for this package (WeChat looks it up by this name): the result goes on to the
 * observers, then the screen closes.
 */
public class WXPayEntryActivity extends BaseWXPayEntryActivity {

    @Override
    protected void onPaySuccess() {
        finish();
    }

    @Override
    protected void onPayFail() {
        finish();
    }

    @Override
    protected void onPayCancel() {
        finish();
    }

    @Override
    public void observerUpData(String s) {
    }
}
