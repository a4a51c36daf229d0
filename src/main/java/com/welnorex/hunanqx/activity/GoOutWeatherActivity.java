/*
 * Shows a map with weather information: scenic spots near the device location or a tapped point
 * become text markers and a horizontal image strip, and a driving route between two picked cities
 * becomes a row of city weather markers. Location fixes, map taps and getData(int, LatLng) share
 * scenicBeanList, scenicModel and overlayList, and changeMap builds marker bitmaps on a worker
 * thread that hands each overlay to the handler for adding. Four layer buttons toggle a ground
 * image (rain or visibility), lightning markers or warning markers; the press flags record which
 * layer is on, with at most one off at a time. Route mode (isFullScreen) hides the list panels
 * until back is pressed, and startSearch clears the whole map before drawing a new route.
 */
package com.welnorex.hunanqx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.GroundOverlayOptions;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.adapter.ImageAdapter2;
import com.welnorex.hunanqx.adapter.PoiResultAdapter;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.CityBean;
import com.welnorex.hunanqx.model.LightingBean;
import com.welnorex.hunanqx.model.ScenicModel;
import com.welnorex.hunanqx.model.TrafficModel;
import com.welnorex.hunanqx.model.VideoModel;
import com.welnorex.hunanqx.model.WarnInfoModel;
import com.welnorex.hunanqx.tool.Constant;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.baidu.DrivingRouteOverlay;
import com.welnorex.hunanqx.tool.baidu.GisItemBean;
import com.welnorex.hunanqx.tool.baidu.RouteSearchAsyncTask;
import com.welnorex.hunanqx.tool.baidu.SearchAsyncTaskListener;
import com.welnorex.hunanqx.tool.tools.GlideUtils;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.ToastUtils;
import com.welnorex.hunanqx.tool.tools.Tools;
import com.welnorex.hunanqx.views.PlaySeekBar;
import com.welnorex.hunanqx.views.WrapContentLinearLayoutManager;
import com.welnorex.hunanqx.views.play_core.PlayCore;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import welnorex.api.baidu.map.BDMapZoomModel;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements View.OnClickListener only for the back and scenic-list text views registered in
 * initView; every other click goes through onViewClicked.
 */
public class GoOutWeatherActivity extends BaseActivity implements View.OnClickListener {
    TextView tvScenicList;
    TextView tvBack;
    TextView tv_12hour;
    MapView mapView;
    RecyclerView recyclerView;
    RecyclerView recyclerViewImg;
    RelativeLayout progressLayout;
    LinearLayout main;
    TextView tvTime;
    ImageView imgRotate;
    PlaySeekBar progressMsb;
    EditText etBegin;
    EditText etEnd;
    ImageView ivPlay;
    ImageView ivPlayBack;
    ImageView ivFab1;
    ImageView ivFab2;
    ImageView ivFab3;
    ImageView ivFab4;
    ImageView ivNext;
    ImageView imageBl1;
    ImageView imageBl2;
    ImageView imageBl3;
    ImageView imageZz;
    View view_blank;
    View view_blank2;
    private BaiduMap mBaiduMap;
    private PoiResultAdapter poiResultAdapter;
    private ArrayList<String[]> listAllDatas = new ArrayList<>();
    /**
     * Both search objects are created with the activity instance and released only in onDestroy.
     */
    private GeoCoder mSearch = GeoCoder.newInstance();
    private PoiSearch mPoiSearch = PoiSearch.newInstance();
    private List<PoiInfo> listPoiSearchResult = new ArrayList<>();
    private boolean isBegin = false;
    private ImageAdapter2 imageAdapter;
    private String lat = "28.227251", lon = "112.952947";
    private List<ScenicModel.ScenicBean> scenicBeanList = new ArrayList<>();
    private BDMapZoomModel mBdControl;
    private MapStatusUpdate mMapStatusUpdate;
    private String mStations;
    private MapStatus mMapStatus;
    private RouteSearchAsyncTask routeSearchAsyncTask;
    /**
     * Set from the city picker in onActivityResult; the start falls back to the current location
     * when the begin field is empty, and the end can be replaced by a tapped scenic marker in
     * startSearch.
     */
    private LatLng mStartLatlng, mEndLatlng;
    private InfoWindow mInfoWindow;
    private boolean isFullScreen = false;
    private List<PlayCore.PlayData> list = new ArrayList<>();
    /**
     * Holds the single ground image from getData(int, boolean); each layer button removes it
     * before showing something else, so only the latest image stays on the map.
     */
    private Overlay markerFirst;//通用图片在百度地图上的呈现方式
    private CityBean startCity;
    private CityBean endCity;
    private String mStartCityCode, mEndcityCode;
    /**
     * Holds the most recently added route-weather marker; every such marker is also appended to
     * rodeList.
     */
    private Overlay marker;
    private VideoModel videoModel;
    TextView tv_type;//类型
    ImageView iv_sebiao;
    /**
     * latitude and longitude come from the intent in initView and feed only getData(int); locLat
     * and locLon follow the location callback and serve as the default center and route start.
     */
    private double latitude = 28.227251;//默认经纬度
    private double longitude = 112.952947;
    private double locLat = 28.227251;
    private double locLon = 112.952947;
    private LightingBean lightingBean;
    private Overlay markerLight;
    private Overlay marker2;
    private View viewCache2;
    private View viewCache3;
    /**
     * warnList holds the records from getWarnData, and warnMarkList holds the markers showWarn
     * draws for them; marker titles index into warnList.
     */
    private List<WarnInfoModel.WarnDataListBean> warnList = new ArrayList<>();
    private List<Overlay> warnMarkList = new ArrayList<>();
    private Point p;
    private List<Overlay> rodeList = new ArrayList<>();
    /**
     * Built with no Looper argument during construction, so it runs on the thread that creates the
     * activity, and changeMap's worker thread can post overlays to it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Posted 8000 ms after playRotate and startSearch, so the loading animation stops even
            // when no response arrives.
            if (msg.what == 1) {//停止加载动画
                imageBl1.setVisibility(View.GONE);
                imageBl1.clearAnimation();
                imageBl2.setVisibility(View.GONE);
                imageBl2.clearAnimation();
                imageBl3.setVisibility(View.GONE);
                imageBl3.clearAnimation();
                imageZz.setVisibility(View.GONE);
                imageZz.clearAnimation();
            } else if (msg.what == 2) {//添加marker
                overlayList.add(mBaiduMap.addOverlay((OverlayOptions) msg.obj));
            } else if (msg.what == 3) {
                // Reloads type 4 scenic spots around the last known location, the same request a
                // location fix makes.
                getData(4, new LatLng(locLat, locLon));
            }
        }
    };
    private boolean mapClick = false;
    /**
     * Turns true when a tapped marker's latitude matches a lightning point and stays true until
     * startSearch clears it; it gates filling and showing the lightning info view.
     */
    private boolean mapClick2 = false;
    private LocationClient locationClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_out_weather);
        ButterKnife.bind(this);
        // Starts the loading animation before initView; handler message 1 hides it 8 seconds
        // later.
        playRotate();
        initView();
    }


    /**
     * Spins imageZz with an XML animation and pulses three rings out of step (start scales 0, 0.3,
     * 0.6 over 3000, 2000, 1000 ms), then schedules handler message 1 to hide them all.
     */
    public void playRotate() {
        Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.lxj_zz_anim);
        operatingAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageZz.setVisibility(View.VISIBLE);
        imageZz.startAnimation(operatingAnim);
        imageBl1.setVisibility(View.VISIBLE);
        imageBl1.startAnimation(WaveAnimation(0f, 3000));
        imageBl2.setVisibility(View.VISIBLE);
        imageBl2.startAnimation(WaveAnimation(0.3f, 2000));
        imageBl3.setVisibility(View.VISIBLE);
        imageBl3.startAnimation(WaveAnimation(0.6f, 1000));
        handler.sendEmptyMessageDelayed(1, 8000);
    }

    @Override
    protected void initView() {
        // Reads the double extras "lat" and "lot"; when absent, the defaults match the field
        // initializers.
        latitude = getIntent().getDoubleExtra("lat", 28.227251);
        longitude = getIntent().getDoubleExtra("lot", 112.952947);
        mBaiduMap = mapView.getMap();
        lat = getIntent().getStringExtra("lat");
        lon = getIntent().getStringExtra("lon");
        mapView.showZoomControls(false);
        tvBack.setOnClickListener(this);
        tvScenicList.setOnClickListener(this);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        poiResultAdapter = new PoiResultAdapter(this);
        recyclerView.setAdapter(poiResultAdapter);

        // The horizontal strip lists scenic images; the getData callbacks fill it with the same
        // list object the map markers come from.
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewImg.setLayoutManager(wrapContentLinearLayoutManager);
        imageAdapter = new ImageAdapter2(this);

        recyclerViewImg.setAdapter(imageAdapter);
        // A tap opens the detail screen with the full list, the tapped index and that item's ray
        // value, so scenicBeanList must still match the adapter's data.
        imageAdapter.setOnItemClickLitener(new ImageAdapter2.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(mContext, ScenicAreaDetailActivity.class);
                // The cast needs the runtime list to be Serializable; both the ArrayList from the
                // field initializer and the List Gson builds for a field are ArrayLists.
                intent.putExtra("list", (Serializable) scenicBeanList);
                intent.putExtra("pos", position);
                intent.putExtra("ray", scenicBeanList.get(position).ray);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        // Without the my-location layer enabled, the setMyLocationData calls in the listener would
        // draw nothing.
        mapView.getMap().setMyLocationEnabled(true);//开启系统定位，确认蓝点存在

        //请求当前位置
        locationClient = new LocationClient(this);
        // For each fix delivered, moves the blue dot, recenters at zoom 10, stores the coordinates
        // as locLat and locLon, and requests type 4 scenic spots around that point, so every fix
        // replaces the current scenic markers.
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                //接受系统的回调方法，将当前位置的信息实时更新到蓝点
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(100)
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                MapStatusUpdate map = MapStatusUpdateFactory.newLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                mapView.getMap().setMyLocationData(data);
                setMapCenter(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));


                locLat = bdLocation.getLatitude();
                locLon = bdLocation.getLongitude();
                Log.e("bdLocation", locLat + "," + locLon);
                // getData clears the current scenic markers and list before its request, so each
                // fix redraws the spots from scratch.
                getData(4,new LatLng(locLat,locLon));

            }
        });
        // The listener receives nothing until the client is started; onDestroy stops it again.
        locationClient.start();


        //地图点击的监听
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap restarts the loading animation and reloads scenic spots centered on the
                // tapped point instead of the device location.
                playRotate();
                getData(4, latLng);
                // Stored after the request starts; the request is asynchronous, so the
                // status-change handler reads it once the map settles.
                mapClickLatLng = latLng;

            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {

                return false;
            }
        });


        mBaiduMap.setOnMarkerClickListener(mMarkerClickListener);

        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Converts the last tapped point to screen pixels each time the map stops moving.
                p = mBaiduMap.getProjection().toScreenLocation(mapClickLatLng);
                //隐藏地图横幅
                mBaiduMap.hideInfoWindow();
                //判断当前选择的画框然后去选择添加marker
                if (!press4 && warnList != null && warnList.size() > 0) {
                    showWarn();
                }

            }
        });
    }

    //动态添加预警标点
    private void showWarn() {
        // Removes the previous warning markers first so each pass rebuilds the set for the current
        // view.
        if (warnMarkList != null) {
            for (int i = 0; i < warnMarkList.size(); i++) {
                warnMarkList.get(i).remove();
            }
            warnMarkList.clear();
        }
        // Zoom decides which levels appear: zoom 8 shows only level 2, zoom 11 only level 3, and
        // zoom 5 or 14 shows every level.
        float aFloat = mBaiduMap.getMapStatus().zoom;
        for (int i = 0; i < warnList.size(); i++) {
            if (6 <= aFloat && aFloat < 10) {
                if (warnList.get(i).getLevel() == 2) {
                    // A warning gets a marker only when its point lies inside the currently
                    // visible bounds.
                    if (mBaiduMap.getMapStatus().bound.contains(new LatLng(Tools.getDouble("" + warnList.get(i).getLat(), 361), Tools.getDouble("" + warnList.get(i).getLon(), 361)))) {
                        //判断当前点在当前选择的画框里边进行添加
                        LatLng point = new LatLng(warnList.get(i).getLat(), warnList.get(i).getLon());

                        // Maps the type string to an icon index: "3" gives 2, while "0" or a
                        // negative gives 0; a non-numeric type makes Integer.valueOf throw out of
                        // showWarn.
                        int type = Integer.valueOf(warnList.get(i).getType()) <= 0 ? 0 : Integer.valueOf(warnList.get(i).getType()) - 1;
                        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(Constant.WARN_MAKER[type]);
                        MarkerOptions option = new MarkerOptions()
                                .position(point)
                                .title("warn" + i)
                                .icon(mCurrentMarker);
                        warnMarkList.add(mBaiduMap.addOverlay(option));
                    }
                }
            } else if (10 <= aFloat && aFloat < 12) {
                if (warnList.get(i).getLevel() == 3) {
                    if (mBaiduMap.getMapStatus().bound.contains(new LatLng(Tools.getDouble("" + warnList.get(i).getLat(), 361), Tools.getDouble("" + warnList.get(i).getLon(), 361)))) {
                        //判断当前点在当前选择的画框里边进行添加
                        LatLng point = new LatLng(warnList.get(i).getLat(), warnList.get(i).getLon());

                        // Same index rule as the lower-zoom branch: type "1" gives icon 0.
                        int type = Integer.valueOf(warnList.get(i).getType()) <= 0 ? 0 : Integer.valueOf(warnList.get(i).getType()) - 1;
                        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(Constant.WARN_MAKER[type]);
                        MarkerOptions option = new MarkerOptions()
                                .position(point)
                                .title("warn" + i)
                                .icon(mCurrentMarker);
                        warnMarkList.add(mBaiduMap.addOverlay(option));
                    }
                }
            } else {
                if (mBaiduMap.getMapStatus().bound.contains(new LatLng(Tools.getDouble("" + warnList.get(i).getLat(), 361), Tools.getDouble("" + warnList.get(i).getLon(), 361)))) {
                    //判断当前点在当前选择的画框里边进行添加
                    LatLng point = new LatLng(warnList.get(i).getLat(), warnList.get(i).getLon());
                    // At other zooms every level is drawn, with the same bounds test and icon
                    // index rule.
                    int type = Integer.valueOf(warnList.get(i).getType()) <= 0 ? 0 : Integer.valueOf(warnList.get(i).getType()) - 1;

                    BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(Constant.WARN_MAKER[type]);
                    MarkerOptions option = new MarkerOptions()
                            .position(point)
                            .title("warn" + i)
                            .icon(mCurrentMarker);
                    warnMarkList.add(mBaiduMap.addOverlay(option));
                }
            }
        }
    }


    private void changeMap(final LatLng latLng) {
        // The scenic markers already drawn are removed from the map before the list is cleared.
        removeScenicOverlays();
        // The old markers are already gone, so an empty result leaves no scenic markers on the map
        // and only shows a toast.
        if (scenicBeanList == null || scenicBeanList.size() == 0) {
            showToast(tvBack, "暂无数据");
            return;
        }

        // Marker bitmaps are built off the main thread, and each overlay goes to the handler as
        // message 2. One inflated view is reused: its text is set, then snapshotted, so each
        // bitmap captures that iteration's spot.
        new Thread(new Runnable() {
            @Override
            public void run() {

                View viewCache = getLayoutInflater().inflate(R.layout.item_goout_map, null);
                TextView tv_map_item0 = (TextView) viewCache.findViewById(R.id.tv_map_item00);
                TextView tv_map_item1 = (TextView) viewCache.findViewById(R.id.tv_map_item11);

                for (int i = 0; i < scenicBeanList.size(); i++) {
                    try {
                        // The first spot moves the camera to the center at zoom 8, but
                        // setMapCenter below recenters on the same point at zoom 10 on every
                        // iteration, so the camera ends at zoom 10.
                        if (i == 0) {
                            mBaiduMap.setMapStatus(
                                    MapStatusUpdateFactory.newMapStatus(
                                            new MapStatus.Builder().zoom(8).target(latLng).build()));
                        }

                        tv_map_item0.setText(scenicBeanList.get(i).name);
                        // Builds condition, low, "~", high, with "-" for any empty part: an empty
                        // condition, lowest "12" and highest "20" give "-12℃~20℃". A spot with an
                        // empty or missing forecast list throws here, and the empty catch skips
                        // just that spot.
                        tv_map_item1.setText((TextUtils.isEmpty(scenicBeanList.get(i).forecast.get(0).one_code_cn) ? "-" : scenicBeanList.get(i).forecast.get(0).one_code_cn)
                                + (TextUtils.isEmpty(scenicBeanList.get(i).forecast.get(0).lowest) ? "-" : scenicBeanList.get(i).forecast.get(0).lowest + "℃")
                                + "~" + (TextUtils.isEmpty(scenicBeanList.get(i).forecast.get(0).highest) ? "-" : scenicBeanList.get(i).forecast.get(0).highest + "℃"));
                        // The bundle travels with the marker; the click listener reads "pos" from
                        // it to find the spot again.
                        Bundle bundle = new Bundle();
                        bundle.putString("name", scenicBeanList.get(i).name);
                        bundle.putSerializable("list", (Serializable) scenicBeanList);
                        bundle.putInt("pos", i);
                        bundle.putString("ray", scenicBeanList.get(i).ray);
                        OverlayOptions option = new MarkerOptions()
                                .position(new LatLng(Tools.getDouble(scenicBeanList.get(i).latitude, 361), Tools.getDouble(scenicBeanList.get(i).longitude, 361)))
                                .icon(BitmapDescriptorFactory.fromBitmap(Tools.getViewDrawableBitmap(viewCache, 0.7f)))
                                .extraInfo(bundle)
                                .zIndex(i);
                        // The overlay is not added here; the handler adds it and records it in
                        // overlayList.
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = option;
                        handler.sendMessage(msg);
                        setMapCenter(latLng);

                    } catch (Exception e) {

                    }
                }
            }
        }).start();


    }

    /**
     * Removes every scenic overlay the handler added, then empties the list; called before each
     * scenic fetch and at the start of changeMap.
     */
    private void removeScenicOverlays() {
        for (Overlay overlay : overlayList) {
            overlay.remove();
        }
        overlayList.clear();
    }

    /**
     * Holds the lightning info view built on the latest non-warning marker tap; mOldInfoWindowView
     * keeps it so the next tap can detach it.
     */
    private View viewCache;
    private TextView tv_map_item0, tv_map_item1, tv_map_item2, tv_map_item3;


    private LatLng mapClickLatLng;
    /**
     * Handles two kinds of marker: titles containing "warn" open a warning info window, and all
     * others are treated as scenic or lightning markers. Both paths return true.
     */
    BaiduMap.OnMarkerClickListener mMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        /**
         * 地图 Marker 覆盖物点击事件监听函数
         * @param marker 被点击的 marker
         */
        public boolean onMarkerClick(final Marker marker) {
            if (marker.getTitle() != null && marker.getTitle().contains("warn")) {

                int pos;
                // Drops the four-letter "warn" prefix: title "warn12" gives index 12 into
                // warnList.
                pos = Integer.parseInt(marker.getTitle().substring(4));
                Log.e("marker", marker.getTitle());
                View linearLayout = LinearLayout.inflate(GoOutWeatherActivity.this, R.layout.warn_marker, null);
                TextView tvTitle = (TextView) linearLayout.findViewById(R.id.tv_title);
                TextView tvContent = (TextView) linearLayout.findViewById(R.id.tv_content);
                tvTitle.setText(warnList.get(pos).getTitle());
                tvContent.setText(warnList.get(pos).getContent());
                LatLng ll = marker.getPosition();

                //显示InfoWindow
                InfoWindow mInfoWindow;
                // The window is anchored at the marker's own position with no vertical offset.
                mInfoWindow = new InfoWindow(linearLayout, ll, 0);
                mBaiduMap.showInfoWindow(mInfoWindow);

                return true;

            } else {

                try {
                    // "pos" comes from the extra bundle built in changeMap. It is kept in the
                    // field, and it defaults to 0 when the key is absent. The marker position is
                    // kept so startSearch can take this spot as the route end. Lightning markers
                    // carry no bundle and skip these steps.
                    if (marker.getExtraInfo() != null) {
                        pos = marker.getExtraInfo().getInt("pos", 0);

                        // The end text and makerClick are set before lightingBean is touched. Without
                        // lightning data that access throws into the empty catch, and these steps
                        // still take effect.
                        etEnd.setText(scenicModel.scenic.get(marker.getExtraInfo().getInt("pos", 0)).name);
                        makerClick = true;
                        makerLatLng = marker.getPosition();
                    }


                    // Lightning points are matched by comparing latitude strings only; when
                    // several share a latitude, the last match's index ends up in pos2.
                    if (lightingBean.getFlashDataList() != null && lightingBean.getFlashDataList().size() > 0) {
                        for (int i = 0; i < lightingBean.getFlashDataList().size(); i++) {

                            if (TextUtils.equals(marker.getPosition().latitude + "", lightingBean.getFlashDataList().get(i).getDataLatitude() + "")) {
                                pos2 = i;
                                mapClick2 = true;
                            }
                        }
                    }


                    // A fresh view is inflated on every tap; its text is filled only when a
                    // lightning point matched.
                    viewCache = getLayoutInflater().inflate(R.layout.item_lighting_map2, null);
                    tv_map_item0 = (TextView) viewCache.findViewById(R.id.tv_map_item0);
                    tv_map_item1 = (TextView) viewCache.findViewById(R.id.tv_map_item1);
                    tv_map_item2 = (TextView) viewCache.findViewById(R.id.tv_map_item2);
                    if (mapClick2) {

                        tv_map_item0.setText("强度：" + lightingBean.getFlashDataList().get(pos2).getDataQiangdu());
                        tv_map_item1.setText("抖度：" + lightingBean.getFlashDataList().get(pos2).getDataDoudu());
                        tv_map_item2.setText("时间：" + lightingBean.getFlashDataList().get(pos2).getFormatTime());
                    }

                    // Detaching the previous custom view keeps at most one of them on the map.
                    if (mOldInfoWindowView != null) {
                        mapView.removeView(mOldInfoWindowView);
                    }
                    // Map mode pins the view to the marker's geographic position, so it moves with
                    // the map as it pans.
                    MapViewLayoutParams.Builder builder = new MapViewLayoutParams.Builder();
                    builder.layoutMode(MapViewLayoutParams.ELayoutMode.mapMode);
                    builder.position(marker.getPosition());
                    builder.align(-9, 16);
                    MapViewLayoutParams lp = builder.build();
                    mOldInfoWindowView = viewCache;
                    // The view is attached only when the tap matched a lightning point, so
                    // scenic-only taps just set the route end.
                    if (mapClick2) {
                        if (lightingBean.getFlashDataList() != null && lightingBean.getFlashDataList().size() > 0) {
                            for (int i = 0; i < lightingBean.getFlashDataList().size(); i++) {
                                if (TextUtils.equals(marker.getPosition().latitude + "", lightingBean.getFlashDataList().get(i).getDataLatitude() + "")) {
                                    mapView.addView(viewCache, lp);
                                }
                            }
                        }
                    }

                } catch (Exception e) {

                }


            }

            return true;
        }

    };

    /**
     * Scenic markers added through handler message 2; removeScenicOverlays removes and empties
     * them.
     */
    private List<Overlay> overlayList = new ArrayList<>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // In route mode, back restores the list panels, resets all four layer buttons and
                // flags, and clears the map rather than closing the screen.
                if (isFullScreen) {
                    isFullScreen = false;
                    tvScenicList.setVisibility(View.VISIBLE);
                    recyclerViewImg.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.GONE);
                    view_blank2.setVisibility(View.VISIBLE);
                    view_blank.setVisibility(View.VISIBLE);
                    ivFab1.setBackgroundResource(R.mipmap.rain);
                    ivFab2.setBackgroundResource(R.mipmap.monitor_fab6);
                    ivFab3.setBackgroundResource(R.mipmap.light);
                    ivFab4.setBackgroundResource(R.mipmap.warn_notice);
                    press1 = true;
                    press2 = true;
                    press3 =true;
                    press4 =true;
                    // Clearing removes every overlay at once: route, weather markers, ground
                    // image, lightning and warning markers.
                    mBaiduMap.clear();


                } else {
                    // Outside route mode the button closes the screen.
                    finish();
                }
                break;
            case R.id.tv_scenic_list:
                startActivity(new Intent(GoOutWeatherActivity.this, ScenicAreaListActivity.class));
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key restores the panels in route mode but, unlike tv_back, leaves the
        // layer buttons and map content as they are.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isFullScreen) {
                isFullScreen = false;
                tvScenicList.setVisibility(View.VISIBLE);
                recyclerViewImg.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                view_blank.setVisibility(View.VISIBLE);
                view_blank2.setVisibility(View.VISIBLE);
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * The last successful scenic response; the marker click listener reads spot names from it by
     * the pos stored in each marker.
     */
    private ScenicModel scenicModel;

    /**
     * Like the two-argument overload, but the request uses the intent coordinates, and the markers
     * are centered on the current location.
     */
    public void getData(int type) {
        removeScenicOverlays();
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type + "");
        map.put("longitude", longitude + "");
        map.put("latitude", latitude + "");
        // NO_CACHE sends every call to the server.
        OkGo.get(HttpUrl.getScenicList())
                .params(map)
                .cacheKey("ScenicList")
                .tag("ScenicList")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("main", s);
                            ScenicModel scenicModel = GsonUtils.parseFromJson(s, ScenicModel.class);
                            // A response with success false shows the busy toast, and a parse
                            // failure shows the network-error toast.
                            if (scenicModel != null && scenicModel.success) {
                                scenicBeanList = scenicModel.scenic;
                                imageAdapter.setData(scenicBeanList);
                                GoOutWeatherActivity.this.scenicModel = scenicModel;
                                changeMap(new LatLng(locLat, locLon));
                            } else {
                                showToast(tvBack, "系统繁忙，请稍后再试！");
                            }

                        } catch (Exception e) {
                            showToast(tvBack, "网络错误");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(tvBack, "网络异常，请检查网络");
                    }
                });
    }

    /**
     * Clears the scenic markers and the list at once, then replaces both when the response
     * arrives, centering the new markers on latLng.
     */
    public void getData(int type, LatLng latLng) {
        removeScenicOverlays();
        Log.e("latLng", "lat=" + latLng.latitude + ",lon=" + latLng.longitude);
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type + "");
        if (latLng != null) {
            map.put("longitude", latLng.longitude + "");
            map.put("latitude", latLng.latitude + "");
        }
        // After a success, scenicBeanList and scenicModel.scenic are the same object, so this also
        // empties the list marker taps read until the new response lands.
        if (scenicBeanList != null) {
            scenicBeanList.clear();
        }
        OkGo.get(HttpUrl.getScenicList())
                .params(map)
                .cacheKey("ScenicList")
                .tag("ScenicList")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("ScenicList", s);
                            ScenicModel scenicModel = GsonUtils.parseFromJson(s, ScenicModel.class);
                            if (scenicModel != null && scenicModel.success) {
                                // scenicModel and scenicBeanList are replaced together. The marker
                                // click listener indexes scenicModel.scenic with pos.
                                scenicBeanList = scenicModel.scenic;
                                imageAdapter.setData(scenicBeanList);
                                GoOutWeatherActivity.this.scenicModel = scenicModel;
                                // Markers are redrawn around the requested point rather than the
                                // device location.
                                changeMap(latLng);
                            } else {
                                showToast(tvBack, "系统繁忙，请稍后再试！");
                            }

                        } catch (Exception e) {
                            showToast(tvBack, "网络错误");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }


                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(tvBack, "网络异常，请检查网络");
                    }
                });
    }

    /**
     * Shows the marker's title in an info window placed just north-east of the marker.
     */
    private void showLocation(Marker marker) {
        double latitude = marker.getPosition().latitude;
        double longitude = marker.getPosition().longitude;
        //创建InfoWindow展示的view
        View view = LayoutInflater.from(this).inflate(R.layout.item_map_title, null);
        TextView nameTv = (TextView) view.findViewById(R.id.tv_name);
        //latitude，longitude为该view绑定的经纬度
        LatLng ll = new LatLng(latitude + 0.0004, longitude + 0.00005);
        nameTv.setText(marker.getTitle());
        new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                //隐藏InfoWindow
                mapView.getMap().hideInfoWindow();
            }
        };
        //创建InfoWindow
        mInfoWindow = new InfoWindow(view, ll, 0);
        //显示InfoWindow
        mapView.getMap().showInfoWindow(mInfoWindow);
    }

    /**
     * pos is the last tapped scenic spot and pos2 the last matching lightning point. makerClick
     * stays true until startSearch uses that spot.
     */
    private int pos = 0;
    private int pos2 = 0;
    private boolean makerClick = false;
    private LatLng makerLatLng;

    /**
     * Clears the previous route weather and info views, resets the layer buttons, clears the map
     * and draws a driving route. On success, the city codes of the route items are joined with ";"
     * and passed to getData(String).
     */
    private void startSearch() {
        if (marker != null) {
            marker.remove();
        }
        if (mOldInfoWindowView2 != null) {
            mapView.removeView(mOldInfoWindowView2);
        }
        if (viewCache2 != null) {
            mapView.removeView(viewCache2);
        }

        ivFab1.setBackgroundResource(R.mipmap.rain);
        ivFab2.setBackgroundResource(R.mipmap.monitor_fab6);
        ivFab3.setBackgroundResource(R.mipmap.light);
        ivFab4.setBackgroundResource(R.mipmap.warn_notice);
        press1 = true;
        press2 = true;
        press3 = true;
        press4 = true;
        // clear already removed the scenic overlays, so overlayList is only emptied afterwards to
        // drop its stale references.
        mBaiduMap.clear();
        overlayList.clear();
        //绘制路线
        setMapCenter(mStartLatlng);
        // Reset so codes from a previous route do not carry over into this one.
        mStations = "";
        routeSearchAsyncTask = new RouteSearchAsyncTask(mContext, new DrivingRouteOverlay(mapView.getMap()), new SearchAsyncTaskListener() {
            @Override
            public void searchAsyncTask(boolean isSuccess, Set<GisItemBean> result) {
                if (isSuccess) {
                    if (result != null && result.size() > 0) {
                        for (GisItemBean item : result) {
                            // Each code gets a trailing separator: codes A and B give "A;B;".
                            mStations += item.cityCode + ";";
                        }
                    }
                    // An empty string means the route produced no items, and then no weather
                    // request is sent.
                    if (!TextUtils.isEmpty(mStations)) {
                        Log.e("station", mStations);
                        getData(mStations);
                    }
                }
            }
        });
        // A scenic marker tapped since the last search overrides the picked end city with that
        // spot's coordinates, taken from the tapped marker.
        if (makerClick) {
            // mEndLatlng keeps the marker's position afterwards, until a new end city is picked in
            // onActivityResult.
            makerClick = false;
            mapClick2 = false;
            mEndLatlng = makerLatLng;
        }

        routeSearchAsyncTask.setLatLng(mContext,
                mStartLatlng,
                null,
                mEndLatlng);
        // An AsyncTask can run only once, which is why a new task is created for every search.
        routeSearchAsyncTask.execute(new String[0]);
        // Hides the loading animation after 8 seconds; a station response hides it sooner.
        handler.sendEmptyMessageDelayed(1, 8000);
    }

    /**
     * 动态设置地图中心点
     *
     * @param point
     */
    private void setMapCenter(LatLng point) {
        // Every call resets the zoom to 10 as well as the center.
        mMapStatus = new MapStatus.Builder().target(point).zoom(10).build();//地图缩放比例
        mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mapView.getMap().setMapStatus(mMapStatusUpdate);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            if (requestCode == 100 && resultCode == 100) {
                try {
                    startCity = (CityBean) data.getSerializableExtra("city");
                    mStartLatlng = new LatLng(startCity.getLatitude(), startCity.getLongitude());
                    mStartCityCode = startCity.getCityCode();
                    Log.e("mStartLatlng", "lat=" + startCity.getLatitude() + ",lon=" + startCity.getLongitude());
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }

            } else if (requestCode == 101 && requestCode == 101) {
                try {
                    endCity = (CityBean) data.getSerializableExtra("city");
                    mEndLatlng = new LatLng(endCity.getLatitude(), endCity.getLongitude());
                    mEndcityCode = endCity.getCityCode();
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }
            if (startCity != null) {
                etBegin.setText(startCity.getCityName());
            }
            if (endCity != null) {
                etEnd.setText(endCity.getCityName());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches current conditions (sk true, forecast false) for the route cities and adds one text
     * marker per city, each also kept in rodeList.
     */
    private void getData(String stations) {
        if (marker != null) {
            marker.remove();
        }

        // 发送请求
        OkGo.get(HttpUrl.getManyStations())
                .params("station", stations)
                .params("sk", true)
                .params("forecast", false)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(GoOutWeatherActivity.this, "正在加载...") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // The loading animation stops as soon as any response arrives, before
                            // parsing.
                            imageBl1.setVisibility(View.GONE);
                            imageBl1.clearAnimation();
                            imageBl2.setVisibility(View.GONE);
                            imageBl2.clearAnimation();
                            imageBl3.setVisibility(View.GONE);
                            imageBl3.clearAnimation();
                            imageZz.setVisibility(View.GONE);
                            imageZz.clearAnimation();
                            //解析数据成bean
                            Log.e("getManyStations", s);
                            TrafficModel trafficModel = GsonUtils.parseFromJson(s, TrafficModel.class);
                            if (trafficModel != null && trafficModel.isSuccess()) {
                                tv_12hour.setVisibility(View.VISIBLE);
                                // The header shows the response's time string, or a default label
                                // when it is empty.
                                tv_12hour.setText(TextUtils.isEmpty(trafficModel.getTime())?"未来12小时预报":trafficModel.getTime());
                                List<TrafficModel.DatasBean> datas = trafficModel.getDatas();
                                for (TrafficModel.DatasBean bean : datas) {

                                    // Each city gets its own inflated view, so each snapshot holds
                                    // only that city's text.
                                    final View viewCache = LayoutInflater.from(mContext).inflate(R.layout.item_monitor_map, null);
                                    TextView tv_map_item0 = (TextView) viewCache.findViewById(R.id.tv_map_item0);
                                    TextView tv_map_item1 = (TextView) viewCache.findViewById(R.id.tv_map_item1);

                                    tv_map_item0.setText( TextUtils.isEmpty( bean.getCityinfo().getName())?"-":bean.getCityinfo().getName());
                                    // Status, min, "~", max and "℃": status "X", min "5", max "12"
                                    // give "X5~12℃ ". An empty status gives "-" alone, whatever
                                    // the temperatures.
                                    tv_map_item1.setText(TextUtils.isEmpty(bean.getZdsk().getOne_status()) ? "-" :( bean.getZdsk().getOne_status() + (TextUtils.isEmpty(bean.getZdsk().getMin_forecastTemp())?"-":bean.getZdsk().getMin_forecastTemp()) + "~"
                                            + (TextUtils.isEmpty(bean.getZdsk().getMax_forecastTemp())?"-":bean.getZdsk().getMax_forecastTemp()) + "℃ "));
                                    BitmapDescriptor mCode = BitmapDescriptorFactory.fromBitmap(getViewDrawableBitmap(viewCache));

                                    MarkerOptions option = new MarkerOptions();
                                    // A coordinate that does not parse throws out of the loop into
                                    // the catch, so that city and every later one get no marker.
                                    option.icon(mCode).position(new LatLng(Double.parseDouble(bean.getCityinfo().getLatitude()), Double.parseDouble(bean.getCityinfo().getLongitude())));
                                    marker = mBaiduMap.addOverlay(option);
                                    rodeList.add(marker);
                                    mCode.recycle();

                                }
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A failed request shows the exception message and stops the loading
                        // animation, since onSuccess never runs.
                        showToast(mapView, e.getMessage());
                        imageBl1.setVisibility(View.GONE);
                        imageBl1.clearAnimation();
                        imageBl2.setVisibility(View.GONE);
                        imageBl2.clearAnimation();
                        imageBl3.setVisibility(View.GONE);
                        imageBl3.clearAnimation();
                        imageZz.setVisibility(View.GONE);
                        imageZz.clearAnimation();
                    }
                });
    }

    /**
     * Measures the view with an unspecified size so it takes its wrap-content size, lays it out at
     * that size, draws it, and returns a mutable copy of its drawing cache. Any exception, for
     * example a zero width making createBitmap throw, returns null. The intermediate bitmap is
     * recycled in finally; the returned copy is separate.
     */
    private Bitmap getViewDrawableBitmap(View view) {
        Bitmap bitmap = null;
        try {
            int View_Width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View_Width, View_Width);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(-view.getScrollX(), -view.getScrollY());
            view.draw(canvas);
            view.setDrawingCacheEnabled(true);
            Bitmap cacheBitmap = view.getDrawingCache();
            Bitmap returnedBitmap = cacheBitmap.copy(Bitmap.Config.ARGB_8888, true);
            view.destroyDrawingCache();
            return returnedBitmap;
        } catch (Exception e) {
            return null;
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }

    }

    /**
     * Handles the search button, the start and end city fields, and the four layer buttons.
     */
    @OnClick({R.id.et_begin, R.id.iv_fab1, R.id.iv_fab2, R.id.iv_fab3, R.id.iv_fab4, R.id.et_end, R.id.tv_verity_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_verity_code: //搜索
                // An empty begin field starts the route at the current location instead of a
                // picked city.
                if (TextUtils.equals("", etBegin.getText().toString().trim())) {
                    mStartLatlng = new LatLng(locLat, locLon);
                }
                if (TextUtils.equals("", etEnd.getText().toString().trim())) {
                    Toast.makeText(mContext, "请选择终点", Toast.LENGTH_SHORT).show();
                    return;
                }
                tvScenicList.setVisibility(View.GONE);
                recyclerViewImg.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                view_blank.setVisibility(View.GONE);
                view_blank2.setVisibility(View.GONE);
                // With isFullScreen set, both back paths restore the panels instead of finishing.
                isFullScreen = true;
                // Repeats playRotate's animations without scheduling the hide; startSearch posts
                // that message itself.
                Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.lxj_zz_anim);
                operatingAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                imageZz.setVisibility(View.VISIBLE);
                imageZz.startAnimation(operatingAnim);
                imageBl1.setVisibility(View.VISIBLE);
                imageBl1.startAnimation(WaveAnimation(0f, 3000));
                imageBl2.setVisibility(View.VISIBLE);
                imageBl2.startAnimation(WaveAnimation(0.3f, 2000));
                imageBl3.setVisibility(View.VISIBLE);
                imageBl3.startAnimation(WaveAnimation(0.6f, 1000));
                startSearch();
                break;
            case R.id.et_begin: //起点城市
                // The same code goes as an extra and as the request code, and onActivityResult
                // checks it to decide start or end.
                Intent intent = new Intent(mContext, TrafficFindCityActivity.class);
                intent.putExtra("requestCode", 100);
                startActivityForResult(intent, 100);
                break;
            case R.id.et_end: //终点城市
                Intent intent1 = new Intent(mContext, TrafficFindCityActivity.class);
                intent1.putExtra("requestCode", 101);
                startActivityForResult(intent1, 101);

                break;
            // The first press shows the rain image (type 45, a single resource) with its legend
            // and removes lightning and warning markers; the second press removes the image and
            // legend. Each branch sets the other three flags true, so at most one layer is on.
            case R.id.iv_fab1:
                if (press1) {
                    ivFab1.setBackgroundResource(R.mipmap.rain22);
                    ivFab2.setBackgroundResource(R.mipmap.monitor_fab6);
                    ivFab3.setBackgroundResource(R.mipmap.light);
                    ivFab4.setBackgroundResource(R.mipmap.warn_notice);
                    getData(45, true);
                    iv_sebiao.setVisibility(View.VISIBLE);
                    GlideUtils.displayNative(iv_sebiao,R.mipmap.pic_rain);
                    ToastUtils.show(mContext, "降水");
                    if (overlayList2 != null && overlayList2.size() > 0) {
                        for (int i = 0; i < overlayList2.size(); i++) {
                            overlayList2.get(i).remove();
                        }
                    }
                    if (warnMarkList != null) {
                        if (warnMarkList.size() > 0) {
                            for (int i = 0; i < warnMarkList.size(); i++) {
                                warnMarkList.get(i).remove();
                            }
                        }
                        warnMarkList.clear();

                    }
                    press1 = false;
                    press2 =true;
                    press3 =true;
                    press4 =true;
                } else {
                    ivFab1.setBackgroundResource(R.mipmap.rain);
                    ivFab2.setBackgroundResource(R.mipmap.monitor_fab6);
                    ivFab3.setBackgroundResource(R.mipmap.light);
                    ivFab4.setBackgroundResource(R.mipmap.warn_notice);
                    if (markerFirst != null) {
                        markerFirst.remove();
                    }
                    iv_sebiao.setVisibility(View.GONE);
                    press1 = true;
                    press2 =true;
                    press3 =true;
                    press4 =true;
                }
                // The label is set whether the layer was turned on or off.
                tv_type.setText("降水");
                break;
            case R.id.iv_fab2:
                // Same toggle as rain, but requests type 29 with up to six resources and shows the
                // visibility legend.
                if (press2) {
                    ivFab1.setBackgroundResource(R.mipmap.rain);
                    ivFab2.setBackgroundResource(R.mipmap.fab_visible2);
                    ivFab3.setBackgroundResource(R.mipmap.light);
                    ivFab4.setBackgroundResource(R.mipmap.warn_notice);
                    getData(29, false);

                    iv_sebiao.setVisibility(View.VISIBLE);
                    GlideUtils.displayNative(iv_sebiao,R.mipmap.visibility);
                    ToastUtils.show(mContext, "能见度");
                    if (overlayList2 != null && overlayList2.size() > 0) {
                        for (int i = 0; i < overlayList2.size(); i++) {
                            overlayList2.get(i).remove();
                        }
                    }
                    if (warnMarkList != null) {
                        if (warnMarkList.size() > 0) {
                            for (int i = 0; i < warnMarkList.size(); i++) {
                                warnMarkList.get(i).remove();
                            }
                        }
                        warnMarkList.clear();

                    }
                    press2 = false;
                    press1 =true;
                    press3 =true;
                    press4 =true;
                } else {
                    ivFab1.setBackgroundResource(R.mipmap.rain);
                    ivFab2.setBackgroundResource(R.mipmap.monitor_fab6);
                    ivFab3.setBackgroundResource(R.mipmap.light);
                    ivFab4.setBackgroundResource(R.mipmap.warn_notice);
                    if (markerFirst != null) {
                        markerFirst.remove();
                    }
                    iv_sebiao.setVisibility(View.GONE);
                    press2 = true;
                    press1 =true;
                    press3 =true;
                    press4 =true;
                }
                tv_type.setText("能见度");

                break;
            case R.id.iv_fab3:
                // The first press loads lightning markers and clears warnings and the ground
                // image; the second removes the lightning markers.
                if (press3) {
                    ivFab1.setBackgroundResource(R.mipmap.rain);
                    ivFab2.setBackgroundResource(R.mipmap.monitor_fab6);
                    ivFab3.setBackgroundResource(R.mipmap.light22);
                    ivFab4.setBackgroundResource(R.mipmap.warn_notice);


                    getLightingData();

                    iv_sebiao.setVisibility(View.GONE);
                    //地面标注物 需要清除
                    if (warnMarkList != null) {
                        if (warnMarkList.size() > 0) {
                            for (int i = 0; i < warnMarkList.size(); i++) {
                                warnMarkList.get(i).remove();
                            }
                        }
                        warnMarkList.clear();

                    }

                    if (markerFirst != null) {
                        markerFirst.remove();
                    }
                    ToastUtils.show(mContext, "雷暴");
                    press3 = false;
                    press1 =true;
                    press2 =true;
                    press4 =true;
                } else {
                    ivFab1.setBackgroundResource(R.mipmap.rain);
                    ivFab2.setBackgroundResource(R.mipmap.monitor_fab6);
                    ivFab3.setBackgroundResource(R.mipmap.light);
                    ivFab4.setBackgroundResource(R.mipmap.warn_notice);

                    if (overlayList2 != null && overlayList2.size() > 0) {
                        for (int i = 0; i < overlayList2.size(); i++) {
                            overlayList2.get(i).remove();
                        }
                    }
                    iv_sebiao.setVisibility(View.GONE);

                    press3 = true;
                    press1 =true;
                    press2 =true;
                    press4 =true;
                }
                tv_type.setText("雷暴");

                break;
            case R.id.iv_fab4:
                // The first press loads warnings, after removing the ground image and lightning
                // markers; with press4 false, the status-change handler redraws warnings after
                // each pan or zoom.
                if (press4) {
                    ivFab1.setBackgroundResource(R.mipmap.rain);
                    ivFab2.setBackgroundResource(R.mipmap.monitor_fab6);
                    ivFab3.setBackgroundResource(R.mipmap.light);
                    ivFab4.setBackgroundResource(R.mipmap.warn_notice2);
                    getWarnData();
                    iv_sebiao.setVisibility(View.GONE);

                    if (markerFirst != null) {
                        markerFirst.remove();
                    }
                    if (overlayList2 != null && overlayList2.size() > 0) {
                        for (int i = 0; i < overlayList2.size(); i++) {
                            overlayList2.get(i).remove();
                        }
                    }


                    ToastUtils.show(mContext, "预警信号");
                    press4 =false;
                    press1 =true;
                    press2 =true;
                    press3 =true;
                } else {
                    ivFab1.setBackgroundResource(R.mipmap.rain);
                    ivFab2.setBackgroundResource(R.mipmap.monitor_fab6);
                    ivFab3.setBackgroundResource(R.mipmap.light);
                    ivFab4.setBackgroundResource(R.mipmap.warn_notice);
                    // Turning warnings off removes their markers; warnList stays filled but is
                    // ignored while press4 is true.
                    if (warnMarkList != null) {
                        if (warnMarkList.size() > 0) {
                            for (int i = 0; i < warnMarkList.size(); i++) {
                                warnMarkList.get(i).remove();
                            }
                        }
                        warnMarkList.clear();

                    }
                    iv_sebiao.setVisibility(View.GONE);
                    press3 = true;
                    press1 =true;
                    press2 =true;
                    press4 =true;
                }
                tv_type.setText("预警信号");
                break;
            default:
                break;
        }

    }

    /**
     * True means that layer is off; a button press flips its own flag and sets the other three
     * back to true.
     */
    private boolean press1 = true, press2 = true, press3 = true, press4=true;

    /**
     * Lightning markers from getLightingData, removed whenever another layer is chosen or
     * lightning is toggled off.
     */
    private List<Overlay> overlayList2 = new ArrayList<>();

    /**
     * mOldInfoWindowView is the last custom view attached by a marker tap; startSearch removes
     * mOldInfoWindowView2 when it is set.
     */
    private View mOldInfoWindowView, mOldInfoWindowView2;

    /**
     * 设置波浪动画
     *
     * @param startScale 开始倍数
     * @param duration   间隔时间
     * @return 返回波浪动画
     */
    private AnimationSet WaveAnimation(float startScale, int duration) {
        Animation scaleAnimation = new ScaleAnimation(startScale, 0.9f, startScale, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        Animation animation = new AlphaAnimation(1.0f, 0.5f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(animation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setRepeatMode(Animation.RESTART);
        animationSet.setDuration(duration);
        animationSet.setRepeatCount(Animation.INFINITE);
        return animationSet;
    }

    /**
     * Fetches image resources (one when haveData is true, otherwise up to six), builds the play
     * list, and lays the last list entry's image over a fixed box as a ground overlay.
     */
    private void getData(int type, boolean haveData) {
        // The list is rebuilt from scratch for each request.
        list.clear();
        if (markerFirst != null) {
            markerFirst.remove();
        }
        OkGo.<String>get(HttpUrl.getResourcesList())
                .params("pageSize", haveData ? "1" : "6")
                .params("pageNum", "1")//页码
                .params("type", type + "")
                .params("token", MyApplication.TOKEN)
                .cacheKey("getResourcesList")
                .tag("getResourcesList")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("main", s);

                            VideoModel resourcesModel = GsonUtils.parseFromJson(s, VideoModel.class);
                            // videoModel is kept only on success, but datas is read regardless; a
                            // null model or list throws into the catch and is only logged.
                            if (resourcesModel != null && resourcesModel.success) {
                                videoModel = resourcesModel;
                            }
                            Log.e("modeldatas", "" + resourcesModel.datas.size());
                            if (resourcesModel.datas.size() > 0) {
                                if (haveData) {
                                    VideoModel.DatasBean datasBean = resourcesModel.datas.get(0);
                                    // With haveData, the one resource is repeated eight times with
                                    // "_All.png" appended, so the image loaded below is that
                                    // single resource's URL.
                                    for (int i = 0; i < 8; i++) {
                                        PlayCore.PlayData playData = new PlayCore.PlayData();
                                        playData.title = datasBean.title;
                                        playData.url = datasBean.url + "_All.png";
                                        list.add(playData);
                                        Log.e("timeListtimeList", "" + playData.time);
                                    }
                                } else {
                                    // Otherwise each resource is taken in response order, and the
                                    // last one is the image drawn.
                                    for (int i = 0; i < resourcesModel.datas.size(); i++) {
                                        VideoModel.DatasBean datasBean = resourcesModel.datas.get(i);
                                        PlayCore.PlayData playData = new PlayCore.PlayData();
                                        playData.title = datasBean.title;
                                        playData.url = datasBean.url;
                                        list.add(playData);

                                    }

                                }

                                // Loads asynchronously; markerFirst is set only when the bitmap
                                // arrives.
                                Glide.with(mContext)
                                        .load(list.get(list.size() - 1).url)
                                        .asBitmap()
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap scaledBitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                                // The bounds builder includes both points, so the
                                                // box spans latitude 24.636323 to 30.126363 and
                                                // longitude 108.790841 to 114.49, whichever corner
                                                // each point names.
                                                LatLng southwest = new LatLng(30.126363, 114.490000);
                                                LatLng northeast = new LatLng(24.636323, 108.790841);
                                                LatLngBounds bounds = new LatLngBounds.Builder().include(southwest).include(northeast).build();
                                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(scaledBitmap);
                                                OverlayOptions option = new GroundOverlayOptions().positionFromBounds(bounds)
                                                        .image(bitmap)
                                                        .transparency(0.8f);
                                                markerFirst = mBaiduMap.addOverlay(option);//将图片添加到百度地图上
                                            }
                                        });
                            } else {
                                // An empty resource list shows a no-data toast and draws nothing.
                                showToast(ivFab1, "暂无数据");
                            }


                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(ivFab1, "网络异常，请检查网络");
                    }
                });
    }

    /**
     * Removes the ground image and earlier lightning markers, then fetches lightning points. A
     * successful response is kept in lightingBean so marker taps can match points, and each point
     * is drawn with one of two icons.
     */
    private void getLightingData() {
        if (markerFirst != null) {
            markerFirst.remove();
        }

        if (overlayList2.size() > 0) {
            for (int i = 0; i < overlayList2.size(); i++) {
                overlayList2.get(i).remove();
            }
        }

        OkGo.<String>get(HttpUrl.getLighting())
                .cacheKey("getLighting")
                .tag("getLighting")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(GoOutWeatherActivity.this, "正在获取数据") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getLighting", s);
                            LightingBean lightingBeanCache = GsonUtils.parseFromJson(s, LightingBean.class);
                            if (lightingBeanCache != null && lightingBeanCache.isSuccess()) {
                                lightingBean = lightingBeanCache;

                                //将图标缩小为原图的0.2倍
                                final Matrix matrix = new Matrix();
                                // Both icons are shrunk to 0.2 of their size once, before the
                                // loop, and every marker reuses these two bitmaps.
                                matrix.postScale(0.2f, 0.2f);
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.light_jian);
                                Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.light_jia);
                                //创建新的位图
                                final Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                                final Bitmap resizeBitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
                                for (final LightingBean.FlashDataListBean flashBean : lightingBeanCache.getFlashDataList()) {
                                    LatLng latLng = new LatLng(flashBean.getDataLatitude(), flashBean.getDataLongitude());

                                    //根据强度正负选择图标
                                    BitmapDescriptor bitmapDescriptor;
                                    // Strength text containing "-" picks the first icon: "-12.3"
                                    // uses it, and "8.1" uses the second.
                                    if (flashBean.getDataQiangdu().contains("-")) {
                                        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(resizeBitmap);
                                    } else {
                                        bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(resizeBitmap2);
                                    }
                                    //构建MarkerOption，用于在地图上添加Marker
                                    MarkerOptions option = new MarkerOptions()
                                            .position(latLng)
                                            .icon(bitmapDescriptor);
                                    //在地图上添加Marker，并得到对应的Marker对象

                                    markerLight = mBaiduMap.addOverlay(option);
                                    // Kept so the layer buttons and the next lightning fetch can
                                    // remove these markers.
                                    overlayList2.add(markerLight);
                                    bitmapDescriptor.recycle();

                                }
                                // A successful but empty response shows the same toast as an
                                // unsuccessful one.
                                if (lightingBeanCache.getFlashDataList().size() == 0) {
                                    ToastUtils.show(mContext, "该时间段无闪电发生！");
                                }
                            } else {
                                ToastUtils.show(mContext, "该时间段无闪电发生！");
                            }

                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(ivFab1, "网络异常，请检查网络");
                    }
                });

    }


    private boolean isClick = false;

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stopping location first ends fix deliveries to the listener, which calls into mapView,
        // before the map is destroyed.
        if (locationClient != null) {
            locationClient.stop();
        }
        mSearch.destroy();
        mPoiSearch.destroy();
        mapView.onDestroy();
        super.onDestroy();
    }


    /**
     * Fetches up to 200 warnings with status "true" and draws them through showWarn.
     */
    public void getWarnData() {
        // Both lists are emptied before the request, so a pan during the request draws no
        // warnings.
        warnList.clear();
        warnMarkList.clear();
        OkGo.get(HttpUrl.getWarnInfo())
                .params("pageSize", 200)
                .params("pageNum", 1)
                .params("status", "true")
                .cacheKey("getWarnInfo")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new StringDialogCallback(this, "正在获取数据") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getWarnInfo", "getWarnInfo" + s);
                            WarnInfoModel warnInfoModelCache = GsonUtils.parseFromJson(s, WarnInfoModel.class);
                            if (warnInfoModelCache != null && warnInfoModelCache.isSuccess()) {
                                // If the response has no list, warnList becomes null and size
                                // throws into the empty catch; the status-change handler's null
                                // check then keeps it from redrawing.
                                warnList = warnInfoModelCache.getWarnDataList();

                                if (warnList.size() == 0) {
                                    showToast(tvBack, "暂无预警数据");
                                } else {
                                    showWarn();
                                }
                            } else {
                                showToast(tvBack, "暂无数据");
                            }


                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(tvBack, "网络连接错误");
                    }
                });
    }


}
