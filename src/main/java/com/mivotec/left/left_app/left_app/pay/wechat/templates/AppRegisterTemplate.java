/*
 * Broadcast receiver whose onReceive body is empty, so any intent delivered to it is ignored.
 */
package com.mivotec.left.left_app.left_app.pay.wechat.templates;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AppRegisterTemplate extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
