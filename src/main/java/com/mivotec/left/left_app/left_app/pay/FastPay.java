/*
 * Offers a bottom-sheet payment panel and two server-backed payment flows for the current teacher.
 * The constructor takes the host activity and a dialog from a LeftDelegate. beginPayDialog shows
 * that dialog with the pay panel layout, and its three buttons route to onClick, which only
 * dismisses it. alPay and weChatPay are called separately: each posts the stored teacherid and
 * token with an amount to the server, then hands the signed response to PayAsyncTask or to the
 * WeChat SDK. Result listeners should be set through the fluent setters before a payment starts.
 */
package com.mivotec.left.left_app.left_app.pay;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mivotec.left.left_app.R;
import com.mivotec.left.left_app.left_app.pay.wechat.LatteWeChat;
import com.mivotec.left.left_app.left_app.pay.wechat.templates.IWeChatResultListener;
import com.mivotec.left.zapp.app.ConfigKeys;
import com.mivotec.left.zapp.app.Left;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.net.RestClient;
import com.mivotec.left.zapp.net.callback.ISuccess;
import com.mivotec.left.zapp.ui.LeftLoader;
import com.mivotec.left.zapp.util.LeftPreference;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class FastPay implements View.OnClickListener {

    private IAlPayResultListener mIAlPayResultListener = null;
    private IWeChatResultListener mIWeChatResultListener = null;
    private Activity mActivity = null;
    private AlertDialog mDialog = null;
    private int mOrderID = -1;

    public FastPay(LeftDelegate delegate) {
        this.mActivity = delegate.getProxyActivity();
        mDialog = new AlertDialog.Builder(delegate.getContext()).create();
    }

    public static FastPay create(LeftDelegate delegate) {
        return new FastPay(delegate);
    }

    public void beginPayDialog() {
        // show() comes first because the AlertDialog fills its window with its own content when
        // shown; setting the panel layout afterwards replaces it.
        mDialog.show();
        final Window window = mDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_pay_panel);
            //将窗口位置改为底部
            window.setGravity(Gravity.BOTTOM);
            //设置窗口弹出动画
            window.setWindowAnimations(R.style.anim_panel_up_from_bottom);
            // A transparent background lets the panel layout draw its own edges instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams params=window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Assigning flags replaces every existing window flag with just dim-behind, rather
            // than adding to them.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
            // All three buttons share this object as listener and are told apart by ID in onClick.
            window.findViewById(R.id.btn_dialog_pay_alpay).setOnClickListener(this);
            window.findViewById(R.id.btn_dialog_pay_wechat).setOnClickListener(this);
            window.findViewById(R.id.btn_dialog_pay_cancel).setOnClickListener(this);
        }
    }

    public FastPay setPayResultListener(IAlPayResultListener listener) {
        this.mIAlPayResultListener = listener;
        return this;
    }

    public FastPay setWechtPayResultListener(IWeChatResultListener listener) {
        this.mIWeChatResultListener = listener;
        return this;
    }

    public FastPay setOrderId(int order) {
        this.mOrderID = order;
        return this;
    }



    /**
     * money is sent to the server as given; the result field of the response is taken as the
     * signed order string.
     */
    public void  alPay(String money){
        String userid = LeftPreference.getCustomAppProfile("teacherid");
        String token = (String) LeftPreference.getCustomAppProfile("token");
        RestClient.builder()
                .url("/home/pay/teacherpayfor1")
                .params("userid",userid)
                .params("token",token)
                .params("paytype","1")
                .params("money",money)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                            Log.e("/home/pay/teacherpayfor",response);
                        String paySign= JSON.parseObject(response).getString("result");
                            Log.e("paySign",paySign);
                        // The listener field is read when the response arrives, so it must be set
                        // by then; the task runs on the shared thread pool rather than the serial
                        // executor.
                        final PayAsyncTask task = new PayAsyncTask(mActivity, mIAlPayResultListener);
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, paySign);
                    }
                })
                .buid()
                .post();
    }
    public void weChatPay(String moneny) {
        String userid = LeftPreference.getCustomAppProfile("teacherid");
        String token = (String) LeftPreference.getCustomAppProfile("token");
        // Any loader shown through LeftLoader is stopped before the request starts.
        LeftLoader.stopLoading();
        Log.d("WX_PAY", "/home/pay/teacherpayfor");
        final IWXAPI iwxapi = LatteWeChat.getInstance().getWXAPI();
        final String appId = (String) Left.getConfiguration(ConfigKeys.WE_CHAT_APP_ID);
        // The SDK is registered with the configured app ID, which is also copied into the request
        // below instead of any ID from the response.
        iwxapi.registerApp(appId);
        RestClient.builder()
                .url("/home/pay/teacherpayfor")
                .params("userid",userid)
                .params("token",token)
                .params("paytype","2")
                .params("money",moneny)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        Log.e("wechatonSuccess",response);
                        JSONObject object=JSON.parseObject(response).getJSONObject("result");
                        // The variable named appid holds the prepayid field; the result object
                        // must supply prepayid, partnerid, package, timestamp, noncestr and sign.
                        String appid=object.getString("prepayid");
                        String partnerid=object.getString("partnerid");
                        String packged=object.getString("package");
                        String timestamp=object.getString("timestamp");
                        String noncestr=object.getString("noncestr");
                        String sign=object.getString("sign");
                        final PayReq payReq = new PayReq();
                        payReq.appId = appId;
                        payReq.prepayId=appid;
                        payReq.partnerId=partnerid;
                        payReq.packageValue=packged;
                        payReq.timeStamp=timestamp;
                        payReq.nonceStr=noncestr;
                        payReq.sign=sign;
                        // sendReq only dispatches the request; the payment outcome does not come
                        // back through this method.
                        iwxapi.sendReq(payReq);
                    }
                })
                .buid()
                .post();
    }

    @Override
    public void onClick(View v) {
        // Every branch just cancels the dialog; none starts alPay or weChatPay.
        int id = v.getId();
        if(id == R.id.btn_dialog_pay_alpay){
            mDialog.cancel();
        } else if (id == R.id.btn_dialog_pay_wechat) {
            mDialog.cancel();
        } else if (id == R.id.btn_dialog_pay_cancel) {
            mDialog.cancel();
        }
    }
}
