/*
 * Shows a hint dialog chosen by a certification status string. For some statuses its button opens
 * CertificationDelegate on the parent delegate's stack, passing type along.
 */
package com.mivotec.left.left_app.left_app.launcher;

import android.content.Context;

import com.mivotec.left.left_app.left_app.launcher.Certification.CertificationDelegate;
import com.mivotec.left.zapp.delegates.LeftDelegate;
import com.mivotec.left.zapp.ui.dialog.MyLeftHintDiaLog;

public class StatusDialog {
    /**
     * Status "0" and status "3" each offer a button that starts
     * CertificationDelegate.newInstance(type). A type of "已填写" makes that screen load the saved
     * record. Status "1" offers only buttons that close the dialog, and any other value shows no
     * dialog at all.
     */
    public static  void StatusDialog(final Context context,final LeftDelegate delegate,String senioritystatu,final String type){
        if(senioritystatu.equals("0")){
            final MyLeftHintDiaLog diaLog= new MyLeftHintDiaLog(context);
            diaLog.setTitle("温馨提示");
            diaLog.setMessage("未认证");
            diaLog.setYesOnclickListener("前往认证", new MyLeftHintDiaLog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    diaLog.dismiss();
                    // Dismisses first, then starts the screen from the parent delegate rather than
                    // from delegate itself.
                    delegate.getParentDelegate().start(CertificationDelegate.newInstance(type));
                }
            });
            diaLog.setNoOnclickListener("取消", new MyLeftHintDiaLog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    diaLog.dismiss();
                }
            });
            diaLog.show();
        }else if(senioritystatu.equals("1")){
            final MyLeftHintDiaLog diaLog= new MyLeftHintDiaLog(context);
            diaLog.setTitle("温馨提示");
            diaLog.setMessage("认证中");
            diaLog.setYesOnclickListener("确定", new MyLeftHintDiaLog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    diaLog.dismiss();
                }
            });
            diaLog.setNoOnclickListener("取消", new MyLeftHintDiaLog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    diaLog.dismiss();
                }
            });
            diaLog.show();
        }else if(senioritystatu.equals("3")){
            final MyLeftHintDiaLog diaLog= new MyLeftHintDiaLog(context);
            diaLog.setTitle("温馨提示");
            diaLog.setMessage("未通过");
            diaLog.setYesOnclickListener("确定", new MyLeftHintDiaLog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    // Here the screen is started before the dialog is dismissed, the reverse of
                    // the "0" branch.
                    delegate.getParentDelegate().start(CertificationDelegate.newInstance(type));
                    diaLog.dismiss();
                }
            });
            diaLog.setNoOnclickListener("取消", new MyLeftHintDiaLog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    diaLog.dismiss();
                }
            });
            diaLog.show();
        }
    }
}
