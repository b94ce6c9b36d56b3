package com.mivotec.left.left_app.left_app.pay.wechat;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Pay result entry point. It maps the SDK's pay error codes to the abstract hooks, then broadcasts
 * the same code as a string to the observers.
 */
public abstract class BaseWXPayEntryActivity extends BaseWXActivity implements WXObserverListener
{
    private static final int WX_PAY_CANCEL = -2;
    private static final int WX_PAY_FAIL = -1;
    private static final int WX_PAY_SUCCESS = 0;

    @Override
    public void onResp(BaseResp resp)
    {
        // This activity is registered before the broadcast, so it also receives the code it sends
        // below. It is removed again after the broadcast, so a finished entry is neither kept nor
        // notified of later payments.
        WXObserverManager.getInstance().add(this);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX)
        {
            switch (resp.errCode)
            {
                case WX_PAY_SUCCESS:
                    onPaySuccess();
                    WXObserverManager.getInstance().notifyObserver("0");
                    break;
                case WX_PAY_FAIL:
                    onPayFail();
                    WXObserverManager.getInstance().notifyObserver("-1");
                    break;
                case WX_PAY_CANCEL:
                    onPayCancel();
                    WXObserverManager.getInstance().notifyObserver("-2");
                    break;
                // Codes other than 0, -1 and -2 run no hook and notify nobody.
                default:
                    break;
            }
        }
        WXObserverManager.getInstance().remove(this);
    }

    protected abstract void onPaySuccess ();

    protected abstract void onPayFail ();

    protected abstract void onPayCancel ();
}
