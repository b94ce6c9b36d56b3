/*
 * Shows a centered dialog that lists map app titles and, when one is tapped, builds a navigation
 * intent to a stored destination and starts that app. The constructor stores the title list and
 * the coordinates, onCreate binds the titles to a list through the inner adapter, and the click
 * listener picks the URI by the tapped title. The destination lives in static fields, so every
 * instance shares the last point set.
 */
package com.mivotec.left.zapp.maputil;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivotec.left.R;

import java.net.URISyntaxException;
import java.util.ArrayList;

public class MapDialog extends Dialog {

    //目的地
    private static double mLat;
    private static double mLon;

    private ArrayList<String> titls;

    public MapDialog(Context context,ArrayList<String> titls,double[] point) {
        super(context);
        this.titls = titls;
        // point[0] is longitude and point[1] is latitude, so {116.40, 39.90} sets mLon=116.4 and
        // mLat=39.9; shorter arrays leave both untouched.
        if (point != null && point.length > 1) {
            mLon = point[0];
            mLat = point[1];
        }
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so the window already exists when its gravity is changed to
        // center.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        getWindow().setAttributes(attributes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_mapstyledialog);

        ListView lv_style = findViewById(R.id.lv_style);

        MyAdapter adapter = new MyAdapter();

        lv_style.setAdapter(adapter);
        lv_style.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only an exact match on this title takes the Baidu branch; any other title,
                // including unexpected ones, falls through to the Amap URI.
                if(titls.get(position).equals("百度地图")){
                    try {
                        // Intent.getIntent parses the intent: URI, taking the scheme and target
                        // package from its #Intent; ... end fragment; a parse error is printed and
                        // no app is started.
                        Intent intent = Intent.getIntent("intent://map/direction?" +
                                "origin=我的位置" +
                                "&destination=latlng:"+mLat+","+mLon+"|name:东郡华城广场|A座" +
                                "&mode=driving" +
                                "&src=yourCompanyName|yourAppName#Intent;" +
                                "scheme=bdapp;package=com.baidu.BaiduMap;end");
                        getContext().startActivity(intent); //启动调用
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }

                }else{
                    try {
                        // Both URIs put latitude before longitude, giving dlat=39.9&dlon=116.4 for
                        // the point above.
                        Intent intent = Intent.getIntent("androidamap://route?sourceApplication=softname&sname=" +
                                "我的位置" +
                                "&dlat=" +
                                mLat +
                                "&dlon="+
                                mLon+
                                "&dev=0&m=0&t=1");
                        getContext().startActivity(intent); //启动调用
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private class MyAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return titls.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, so convertView is not reused and each row shows
            // the title at the same position.
            View item = View.inflate(getContext(), R.layout.item_map, null);
            TextView tv_style = item.findViewById(R.id.tv_name);
            tv_style.setText(titls.get(position));
            return item;
        }
    }

}
