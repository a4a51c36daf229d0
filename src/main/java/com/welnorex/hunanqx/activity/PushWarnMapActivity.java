/*
 * Shows one pushed warning on a Baidu map. initView reads the forwarded link from the "Uri" extra
 * and fills a default for each missing query value. It places a marker at lat/lon with an icon
 * chosen by warn_type and opens an info window carrying the title and content. It then centres the
 * map there at zoom 10. The activity forwards its resume, pause and destroy calls to the MapView.
 * The back view returns to MainActivity when Constant.isStartMainActivity is false.
 */
package com.welnorex.hunanqx.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MainActivity;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.model.IndexWeatherModel;
import com.welnorex.hunanqx.model.WarnInfoModel;
import com.welnorex.hunanqx.tool.Constant;

import java.util.ArrayList;
import java.util.List;

public class PushWarnMapActivity extends BaseActivity {
    TextView tvBack;
    TextView tvTitle;
    RelativeLayout rlTitle;
    /**
     * Bound by the view binding; initView fetches its map first, before any overlay is added.
     */
    MapView mWarningMapView;
    private BaiduMap mWarningMap;

    private LatLng center;

    private List<IndexWeatherModel.WarnBean> warnBeanList = new ArrayList<>();
    private String cityLat = "";
    private String cityLon = "";
    private MapStatus mMapStatus;// 地图状态
    private MapStatusUpdate mMapStatusUpdate;// 地图状态更新

    private List<WarnInfoModel.WarnDataListBean> mList = new ArrayList<>();
    private long defaultWarnId = 0L;

    @Override
    protected void initView() {
        mWarningMap = mWarningMapView.getMap();
        Uri mUri = Uri.parse(getIntent().getStringExtra("Uri"));
        if (mUri != null) {
            String content = mUri.getQueryParameter("file_content");
            String la = mUri.getQueryParameter("lat");
            String lo = mUri.getQueryParameter("lon");
            String type = mUri.getQueryParameter("warn_type");
            String defaultId = mUri.getQueryParameter("warn_id");
            String title = mUri.getQueryParameter("file_title");
            // Defaults keep later parsing from failing. A missing lat or lon becomes 0, and a
            // missing warn_type becomes "0", which gives index -1 and then falls back to the first
            // icon.
            if (TextUtils.isEmpty(type)) {
                type = "0";
            }
            if (TextUtils.isEmpty(defaultId)) {
                defaultId = "0";
            }
            if (TextUtils.isEmpty(title)) {
                title = "湖南智慧App";
            }
            if (TextUtils.isEmpty(la)) {
                la = "0";
            }
            if (TextUtils.isEmpty(lo)) {
                lo = "0";
            }
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
            // parseCoordinate also maps text that is not a number to 0. For example, lat "28.19"
            // gives 28.19, while "n/a" gives 0.
            center = new LatLng(parseCoordinate(la), parseCoordinate(lo));

            // warn_type is 1-based; non-positive or unknown values fall back to the first marker
            int intCurInfo;
            try {
                // For example, warn_type "3" gives index 2. "0" gives -1 and "x" throws, and both
                // end at index 0.
                intCurInfo = Integer.parseInt(type) - 1;
            } catch (NumberFormatException e) {
                intCurInfo = 0;
            }
            if (intCurInfo < 0 || intCurInfo >= Constant.WARN_MAKER.length) {
                intCurInfo = 0;
            }
            BitmapDescriptor mCurMarker = BitmapDescriptorFactory.fromResource(Constant.WARN_MAKER[intCurInfo]);
            MarkerOptions CurOption = new MarkerOptions()
                    .position(center)
                    .title(defaultId + "")
                    .icon(mCurMarker);
            mWarningMap.addOverlay(CurOption);
            View view = LinearLayout.inflate(this, R.layout.warn_marker, null);
            // These are the popup's own views, separate from the screen title field of the same
            // name.
            TextView tvTitle = view.findViewById(R.id.tv_title);
            TextView tvContent = view.findViewById(R.id.tv_content);
            tvTitle.setText(title);
            tvContent.setText(content);

            // A y offset of 0 anchors the window at the marker's point.
            InfoWindow mInfoWindow = new InfoWindow(view, center, 0);
            mWarningMap.showInfoWindow(mInfoWindow);
            // Centring runs after the overlay and window are added, so the warning is in view when
            // the map first draws.
            setMapCenter(center);
        } else {
            center = new LatLng(0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_warn_map);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView needs the activity's lifecycle calls. Resume is forwarded after super, pause
        // before super.
        mWarningMapView.onResume();
    }

    @Override
    protected void onPause() {
        mWarningMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroying the MapView here releases its map along with the activity.
        mWarningMapView.onDestroy();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // Same rule as PushReceiveActivity: open MainActivity first unless the flag is
                // set, then close this screen.
                if (!Constant.isStartMainActivity) {
                    startActivity(new Intent(mContext, MainActivity.class));
                    finish();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Returns 0 for text that is not a number. initView never passes null, because it replaces
     * empty values first.
     */
    private static double parseCoordinate(String value) {
        try {
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void setMapCenter(LatLng center) {
        // The zoom is fixed at 10. The new status replaces the map's target and zoom in one
        // update.
        mMapStatus = new MapStatus.Builder().target(center).zoom(10).build();
        mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mWarningMap.setMapStatus(mMapStatusUpdate);
    }
}
