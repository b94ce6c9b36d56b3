/*
 * Starts turn-by-turn navigation in an installed map app. startNavi first checks both package
 * names through isInstalled; if neither is present it only shows a toast, otherwise it opens a
 * two-choice dialog whose convert callback labels each option and attaches a launch listener only
 * for an app that is installed. The dialog needs an Activity, so the context passed in must be
 * one.
 */
package com.mivotec.left.zapp.maputil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mivotec.left.R;
import com.mivotec.left.zapp.app.Left;
import com.mivotec.left.zapp.selectimage.BaseDialogUtils;

import java.net.URISyntaxException;

public class Maputil {
    /**
     * 弹出选择框，调用百度地图或高德地图导航到指定坐标
     */
    public static void startNavi(Context context,double[] point,String addrres) {
        // The dialog opens when at least one of the two apps exists; the missing one is handled
        // per option inside convert.
        if(isInstalled("com.baidu.BaiduMap")||isInstalled("com.autonavi.minimap")) {
            // The cast throws ClassCastException if the caller passes a non-Activity context such
            // as the application context.
            BaseDialogUtils baseDialogUtils = new BaseDialogUtils((Activity)context,R.layout.dialog_image_select) {
                @Override
                protected boolean convert(Holder holder) {
                    TextView baidu = holder.getView(R.id.m_photo);
                    baidu.setText("百度地图");
                    // Without Baidu installed the label still shows but has no listener, and the
                    // toast fires while the dialog is being bound, not on tap.
                    if(isInstalled("com.baidu.BaiduMap")){
                        baidu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent();
                                // Latitude comes before longitude here: point {116.40, 39.90}
                                // becomes latlng:39.9,116.4. addrres is encoded, so an & or # in it
                                // stays part of the name.
                                intent.setData(Uri.parse("baidumap://map/direction?" + "destination=name:"+ Uri.encode(addrres) + "|latlng:"
                                        + point[1]+ "," +point[0] + // 终点
                                        "&mode=transit" + // 导航路线方式
                                        "&sy=3" +
                                        "&index=0" +
                                        "&target=1"));
                                context.startActivity(intent);
                            }
                        });
                    }else{
                        Toast.makeText(context,"请安装百度地图",Toast.LENGTH_SHORT).show();
                    }
                    TextView amap = holder.getView(R.id.m_camera);
                    amap.setText("高德地图");
                    // The Amap option gets the same treatment; tapping a label with no listener
                    // does nothing.
                    if(isInstalled("com.autonavi.minimap")){
                        amap.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // Uses the same order as the Baidu URI, latitude from point[1]
                                    // and longitude from point[0]; point needs at least two
                                    // entries or the tap throws ArrayIndexOutOfBoundsException,
                                    // and addrres is not passed to Amap.
                                    Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname&sname=" +
                                            "我的位置" +
                                            "&dlat=" +
                                            point[1] +
                                            "&dlon="+
                                            point[0]+
                                            "&dev=0&m=0&t=1");
                                    getContext().startActivity(intent); //启动调用
                                } catch (URISyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }else{
                        Toast.makeText(context,"请安装高德地图",Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
            };
            baseDialogUtils.show();
        }else{
            Toast.makeText(context,"请安装百度地图或者高德地图",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An app counts as installed when the package manager knows it.
     */
    private static boolean isInstalled(String packageName) {
        try {
            // Uses the application context from Left, so the check works whatever context
            // startNavi received; flags 0 asks for no extra package details.
            Left.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }


    }

}
