/*
 * doInBackground runs the Alipay payV2 call with the order string passed to execute(). Back on the
 * main thread, onPostExecute stops the shared loader and calls the listener method whose status
 * constant equals the result's "resultStatus" value. A status that matches none of the five
 * constants calls no listener method.
 */
package com.mivotec.left.left_app.left_app.pay;

import android.app.Activity;
import android.os.AsyncTask;

import com.alipay.sdk.app.PayTask;
import com.mivotec.left.zapp.ui.LeftLoader;

import java.util.Map;

/**
 * Hands the signed order to Alipay off the UI thread and maps its result status to the listener.
 */
public class PayAsyncTask extends AsyncTask<String, Void, Map<String, String>> {

    private static final String AL_PAY_STATUS_SUCCESS = "9000";
    private static final String AL_PAY_STATUS_PAYING = "8000";
    private static final String AL_PAY_STATUS_FAIL = "4000";
    private static final String AL_PAY_STATUS_CANCEL = "6001";
    private static final String AL_PAY_STATUS_CONNECT_ERROR = "6002";

    private final Activity ACTIVITY;
    private final IAlPayResultListener LISTENER;

    public PayAsyncTask(Activity activity, IAlPayResultListener listener) {
        this.ACTIVITY = activity;
        this.LISTENER = listener;
    }

    @Override
    protected Map<String, String> doInBackground(String... params) {
        // Only params[0] is read; calling execute() with no argument throws
        // ArrayIndexOutOfBoundsException here.
        return new PayTask(ACTIVITY).payV2(params[0], true);
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        super.onPostExecute(result);
        // The loader is stopped before the listener check, so it closes even when no listener was
        // given.
        LeftLoader.stopLoading();
        if (LISTENER == null) {
            return;
        }
        final String status = result.get("resultStatus");
        if (AL_PAY_STATUS_SUCCESS.equals(status)) {
            LISTENER.onPaySuccess();
        } else if (AL_PAY_STATUS_PAYING.equals(status)) {
            LISTENER.onPaying();
        } else if (AL_PAY_STATUS_FAIL.equals(status)) {
            LISTENER.onPayFail();
        } else if (AL_PAY_STATUS_CANCEL.equals(status)) {
            LISTENER.onPayCancel();
        } else if (AL_PAY_STATUS_CONNECT_ERROR.equals(status)) {
            LISTENER.onPayConnectError();
        }
    }
}
