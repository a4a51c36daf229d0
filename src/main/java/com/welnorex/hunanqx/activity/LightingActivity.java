/*
 * Shows lightning strikes on a map. The activity binds its views, centres the map, fetches the
 * strike list over HTTP and draws one marker per strike. The parsed response is kept in
 * lightingBean, and the marker-click listener later searches it to build a small info view pinned
 * to the tapped marker. The map view's lifecycle follows the activity's own callbacks. Only one
 * info view is on the map at a time, because the previous one is removed before a new one is
 * added.
 */
package com.welnorex.hunanqx.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.LightingBean;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 描述：闪电监测
 */
public class LightingActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.map_lighting)
    MapView mapLighting;

    /**
     * Map controller taken from mapLighting in initView; every overlay, the map status and the
     * click listener go through it.
     */
    private BaiduMap mLightingMap;
    private MapStatus mMapStatus;
    private MapStatusUpdate mMapStatusUpdate;
    /**
     * Last successful response, null until a request succeeds; the click listener reads it to look
     * up strike details.
     */
    private LightingBean lightingBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lighting);
        // Binding must come before initView, which reads mapLighting.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the map view follows the activity's resume and pause.
        mapLighting.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapLighting.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy, while the activity is still intact.
        mapLighting.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        mLightingMap = mapLighting.getMap();
        // mCenterPoint is declared further down, but as a field initializer it is already set by
        // the time onCreate runs.
        setMapCenter(mCenterPoint);
        // The request is asynchronous, so markers appear only when the callback fires; until then
        // a marker click finds lightingBean still null.
        getLightingData();
        mLightingMap.setOnMarkerClickListener(mMarkerClickListener);
    }

    private void getLightingData() {
        // NO_CACHE means every call goes to the network; the tag lets OkGo cancel this request by
        // name.
        OkGo.get(HttpUrl.getLighting())
                .cacheKey("getLighting")
                .tag("getLighting")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在获取数据") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getLighting", s);
                            LightingBean result = GsonUtils.parseFromJson(s, LightingBean.class);
                            if (result != null && result.isSuccess()) {
                                // Stored before drawing so marker clicks can match positions
                                // against this same list.
                                lightingBean = result;
                                // Removes markers from any earlier response so strikes are not
                                // drawn twice.
                                mLightingMap.clear();
                                for (LightingBean.FlashDataListBean bean : result.getFlashDataList()) {
                                    LatLng latLng = new LatLng(bean.getDataLatitude(), bean.getDataLongitude());

                                    BitmapDescriptor bitmapDescriptor;
                                    // An intensity text holding a minus sign, e.g. "-15.2", gets
                                    // the light_jian icon; anything else, e.g. "15.2", gets
                                    // light_jia.
                                    if (bean.getDataQiangdu().contains("-")) {
                                        bitmapDescriptor = BitmapDescriptorFactory
                                        .fromResource(R.mipmap.light_jian);
                                    } else {
                                        bitmapDescriptor = BitmapDescriptorFactory
                                                .fromResource(R.mipmap.light_jia);
                                    }

                                    MarkerOptions option = new MarkerOptions()
                                            .position(latLng)
                                            .icon(bitmapDescriptor);
                                    // The marker keeps exactly these latitude and longitude
                                    // doubles, which lets the click listener find the strike again
                                    // by equality.
                                    mLightingMap.addOverlay(option);

                                    bitmapDescriptor.recycle();
                                }
                            } else {
                                // Reached when parsing returns null or the response is flagged
                                // unsuccessful.
                                showToast(tvTitle,"该时间段没有闪电发生");
                            }
                        } catch (Exception e) {
                            // Parse or drawing failures are only logged; markers added before the
                            // failure stay on the map.
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(tvTitle, "网络异常，请检查网络");
                    }
                });
    }

    // 设置地图中心点
    private LatLng mCenterPoint = new LatLng(28.227251, 112.952947);

    private void setMapCenter(LatLng point) {
        // Zoom level 10 is fixed; only the target comes from the argument.
        mMapStatus = new MapStatus.Builder().target(point).zoom(10).build();
        mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        mLightingMap.setMapStatus(mMapStatusUpdate);
    }

    // markerClick
    private View mOldInfoWindowView;
    /**
     * Text views of the info popup; they are looked up again in each newly inflated layout, so
     * they always point into the latest popup.
     */
    private TextView tv_map_item0, tv_map_item1, tv_map_item2;
    private View viewCache;
    /**
     * On a tap, finds the strike whose coordinates equal the marker's, fills a freshly inflated
     * layout with its intensity, 抖度 and time, and pins it to the marker in map mode so it moves
     * with the map. If no data has arrived yet, lightingBean is null; the empty catch swallows the
     * resulting exception and nothing is shown.
     */
    BaiduMap.OnMarkerClickListener mMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            try {
                for (LightingBean.FlashDataListBean bean : lightingBean.getFlashDataList()) {
                    // Exact double comparison works because the markers were built from these same
                    // values; if several strikes share one position, each match replaces the
                    // previous view and the last one stays.
                    if (bean.getDataLatitude() != marker.getPosition().latitude || bean.getDataLongitude() != marker.getPosition().longitude) continue;
                    viewCache = getLayoutInflater()
                            .inflate(R.layout.item_lighting_map, null);

                    tv_map_item0 = viewCache.findViewById(R.id.tv_map_item0);
                    tv_map_item1 = viewCache.findViewById(R.id.tv_map_item1);
                    tv_map_item2 = viewCache.findViewById(R.id.tv_map_item2);

                    tv_map_item0.setText("强度：" + bean.getDataQiangdu());
                    tv_map_item1.setText("抖度：" + bean.getDataDoudu());
                    tv_map_item2.setText("时间：" + bean.getFormatTime());

                    // mOldInfoWindowView holds the popup from the previous tap; removing it first
                    // keeps a single popup on the map.
                    if (mOldInfoWindowView != null) {
                        mapLighting.removeView(mOldInfoWindowView);
                    }

                    MapViewLayoutParams infoWindowLayoutParams = new MapViewLayoutParams.Builder()
                            .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                            .position(marker.getPosition())
                            .align(-9, 16)
                            .build();
                    mOldInfoWindowView = viewCache;
                    mapLighting.addView(viewCache, infoWindowLayoutParams);
                }
            }catch (Exception e){

            }
            // Returns true for every tap, whether or not a strike matched.
            return true;
        }
    };

    /**
     * Called by the binding's click listener on the back view.
     */
    public void onViewClicked() {
        finish();
    }
}
