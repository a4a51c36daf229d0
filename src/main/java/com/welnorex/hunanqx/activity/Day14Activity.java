/*
 * Shows a Hunan forecast on a Baidu map as a series of picture frames, one ground overlay at a
 * time over a fixed latitude/longitude box, with white grid-value labels on top. Choosing a layer
 * from the floating buttons clears all frame, cache and label state. It then fetches either a grid
 * (getGridData) or a resource list (getData), fills list and timeList in step, draws the first
 * picture and hands the frames to PlayCore. Frame changes arrive as ImgChangeEvent14Day on the
 * main thread: the frame is drawn from a cached 400×400 copy once the layer's cache holds a full
 * set, and is downloaded otherwise. Labels are built on a worker thread by changeMap and kept only
 * if labelGeneration has not moved on; the zoom listener rebuilds them when the zoom bucket
 * changes, and a district search for Hunan draws its outline and fits the view.
 */
package com.welnorex.hunanqx.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.GroundOverlayOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.event.ImgChangeEvent14Day;
import com.welnorex.hunanqx.model.FlagClearEvent;
import com.welnorex.hunanqx.model.GridModel;
import com.welnorex.hunanqx.model.VideoModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.DateUtils;
import com.welnorex.hunanqx.tool.tools.GlideUtils;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.views.PlaySeekBar;
import com.welnorex.hunanqx.views.play_core.PlayCore;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Day14Activity extends BaseActivity implements PlayCore.OnPlayStateListener, OnGetDistricSearchResultListener {
    /**
     * District outlines from the latest successful search, one point list per polygon; set in
     * onGetDistrictResult.
     */
    List<List<LatLng>> polyLines;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.iv_play_back)
    ImageView ivPlayBack;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.progressMsb)
    PlaySeekBar progressMsb;
    @BindView(R.id.progressLayout)
    RelativeLayout progressLayout;
    @BindView(R.id.fab1)
    FloatingActionButton fab1;
    @BindView(R.id.fab2)
    FloatingActionButton fab2;
    @BindView(R.id.fab3)
    FloatingActionButton fab3;
    @BindView(R.id.fab4)
    FloatingActionButton fab4;
    @BindView(R.id.menuUp)
    FloatingActionMenu menuUp;
    @BindView(R.id.map)
    TextureMapView map;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.ivStandard)
    ImageView ivStandard;
    @BindView(R.id.tvWeatherService2)
    TextView tvWeatherService2;
    @BindView(R.id.tvWeatherService1)
    TextView tvWeatherService1;
    @BindView(R.id.tvTime)
    TextView tvTime;

    /**
     * Created in initView with this activity as its listener, so its play, stop and frame
     * callbacks update the icon and seek bar here.
     */
    private PlayCore mPlayCore;
    private BaiduMap mBaiduMap;
    private VideoModel videoModel;

    /**
     * True while the current layer's cache is still short of a full set, so the frame event
     * downloads the picture instead of reading the cache; recomputed at the start of every frame
     * event.
     */
    private boolean firstTurn;
    /**
     * Per-layer caches of 400×400 frame copies, indexed by frame; clickPos picks which one the
     * frame event reads and fills, and every data load clears all three.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    private List<Bitmap> bitmapList2 = new ArrayList<>();
    private List<Bitmap> bitmapList3 = new ArrayList<>();
    /**
     * Ground overlays drawn from the cache; after each add every older entry is removed, so it
     * holds at most one.
     */
    private List<Overlay> overlays = new ArrayList<>();
    /**
     * Text label overlays now on the map for the current frame and zoom level, filled on the main
     * thread once a changeMap worker finishes.
     */
    private List<Overlay> overlays2 = new ArrayList<>();
    private boolean isPlay = false;
    /**
     * Frame index of the last ImgChangeEvent14Day; the zoom listener redraws labels for this
     * frame.
     */
    private int position = 0;
    /**
     * Date strings shown in tvTime, one per entry of list and in the same order, because both are
     * appended together.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Frames handed to PlayCore.setData; their count is also the modulus for cache lookups.
     */
    private List<PlayCore.PlayData> list = new ArrayList<>();
    private Overlay textMarker;
    private LatLng latLng;
    /**
     * Two-digit month from getDateToString7, matched against "01" to "12" to pick a seasonal
     * legend; any other value leaves the legend as it was.
     */
    private String month = "";
    /**
     * Selects the cache and branch used by the frame event, 1 to 3; other values leave firstTurn
     * unchanged and draw nothing from cache.
     */
    private int clickPos = 0;
    /**
     * Zoom bucket that sets label density: 1 up to zoom 9.2, 2 up to 10.5, 3 above.
     */
    private int showLevel = 1;
    /**
     * Copy of the values of the frame last passed to changeMap.
     */
    private List<String> gridList = new ArrayList<>();
    /**
     * Bumped by every changeMap, getData and getGridData call. A label worker remembers the value
     * it set, and its labels are kept only if the counter still equals it when they reach the main
     * thread, so labels from an earlier layer or zoom are removed instead of shown.
     */
    private int labelGeneration = 0;
    /**
     * Grid values per frame index, filled by getGridData; getData empties it, which turns label
     * drawing off in the frame event and the zoom listener.
     */
    private Map<Integer, List<String>> textMap = new ArrayMap<>();
    /**
     * True for the temperature layers, which have ten daily frames, and false for humidity with
     * eight; the frame event uses it for the cache-full threshold on clickPos 1.
     */
    private boolean isTemp = true;
    /**
     * Built on the main thread during construction, so its messages and posts run there; the label
     * workers rely on this to hand their overlays back.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 resets the view to zoom 8 centred at 27.0, 111.5; it is sent one second
            // after a layer button press or after the district outline is drawn.
            if (msg.what == 1) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(8f).target(new LatLng(27.0, 111.5)).build()));
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registering only when not yet registered keeps repeated onStart calls from registering
        // twice; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread for each frame change, so it may touch views and the map
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgChangeEvent14Day(ImgChangeEvent14Day event) {
        // Decides whether the layer's cache holds a full set: on clickPos 1 that is 10 bitmaps for
        // temperature and 8 otherwise, and on clickPos 2 or 3 it is 8. For example, a humidity
        // layer with 8 cached bitmaps sets firstTurn false and reads from the cache.
        switch (clickPos) {
            case 1:
                if (!isTemp) {
                    if (bitmapList.size() >= 8) {
                        firstTurn = false;
                    } else {
                        firstTurn = true;
                    }
                } else {
                    if (bitmapList.size() >= 10) {
                        firstTurn = false;
                    } else {
                        firstTurn = true;
                    }
                }

                break;
            case 2:
                if (bitmapList2.size() >= 8) {
                    firstTurn = false;
                } else {
                    firstTurn = true;
                }
                break;
            case 3:
                if (bitmapList3.size() >= 8) {
                    firstTurn = false;
                } else {
                    firstTurn = true;
                }
                break;
        }
        // Stored before the label and time updates so that they, and later zoom changes, use the
        // new frame.
        this.position = event.getIndex();
        Log.e("position", this.position + "====" + list.size() + ",bitmp=" + bitmapList.size());
        // Labels are redrawn for the new frame only when grid values exist; picture-only layers
        // from getData leave textMap empty and keep no labels.
        if (textMap.size() > 0) {
            listList.clear();
            Log.e("overlays2", overlays2.size() + "");
            changeMap(textMap.get(this.position));
        }
        // The event index goes straight into timeList, so it must be below the number of loaded
        // frames.
        if (timeList.size() > 0) {
            tvTime.setText(timeList.get(event.getIndex()));
        }
        // All three picture overlays are removed before drawing, so only the new frame's picture
        // stays on the map.
        if (marker != null) {
            marker.remove();
        }
        if (marker2 != null) {
            marker2.remove();
        }
        if (markerFirst != null) {
            markerFirst.remove();
        }
        // Cache path: the frame comes straight from the cached copy with no download.
        if (!firstTurn) {
            switch (clickPos) {
                case 1:
                    // The bounds builder takes the extremes of both points, so the box spans
                    // latitude 24.5 to 30.25 and longitude 108.65 to 114.4.
                    LatLng southwest = new LatLng(30.25, 114.4);
                    LatLng northeast = new LatLng(24.5, 108.65);
                    LatLngBounds bounds = new LatLngBounds.Builder().include(southwest).include(northeast).build();
                    // position is taken modulo the frame count; with 10 frames, index 3 reads
                    // entry 3 and index 10 would read entry 0.
                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmapList.get(this.position % list.size()));
                    GroundOverlayOptions options = new GroundOverlayOptions()
                            .positionFromBounds(bounds)
                            .image(descriptor).transparency(0.8f);
                    marker2 = mBaiduMap.addOverlay(options);
                    overlays.add(marker2);
                    // Keeps only the newest cache overlay: the one added before it is removed from
                    // the map and from the list.
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }
                    break;
                // Same drawing as clickPos 1, reading bitmapList2 here and bitmapList3 below.
                case 2:
                    LatLng southwest2 = new LatLng(30.25, 114.4);
                    LatLng northeast2 = new LatLng(24.5, 108.65);
                    LatLngBounds bounds2 = new LatLngBounds.Builder().include(southwest2).include(northeast2).build();
                    BitmapDescriptor descriptor2 = BitmapDescriptorFactory.fromBitmap(bitmapList2.get(this.position % list.size()));
                    GroundOverlayOptions options2 = new GroundOverlayOptions()
                            .positionFromBounds(bounds2)
                            .image(descriptor2).transparency(0.8f);
                    marker2 = mBaiduMap.addOverlay(options2);
                    overlays.add(marker2);
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }
                    Log.e("Overlay", "Overlay");
                    break;
                case 3:
                    LatLng southwest3 = new LatLng(30.25, 114.4);
                    LatLng northeast3 = new LatLng(24.5, 108.65);
                    LatLngBounds bounds3 = new LatLngBounds.Builder().include(southwest3).include(northeast3).build();
                    BitmapDescriptor descriptor3 = BitmapDescriptorFactory.fromBitmap(bitmapList3.get(this.position % list.size()));
                    GroundOverlayOptions options3 = new GroundOverlayOptions()
                            .positionFromBounds(bounds3)
                            .image(descriptor3).transparency(0.8f);
                    marker2 = mBaiduMap.addOverlay(options3);
                    overlays.add(marker2);
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }
                    Log.e("Overlay", "Overlay");
                    break;
            }
        } else {
            // Download path, used while the cache is short: the frame's URL is looked up by event
            // index and drawn when the bitmap arrives.
            Log.e("ImgChangeEvent", "ImgChangeEvent: " + event.getIndex() + ",list.size=" + list.size());

            // Glide delivers the bitmap later on the main thread; if several downloads overlap,
            // the picture left on the map is whichever finishes last, because each one replaces
            // marker.
            Glide.with(mContext)
                    .load(list.get(event.getIndex()).url)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Log.e("bitmapList", bitmapList.size() + "");
                            switch (clickPos) {
                                case 1:
                                    if (isTemp) {
                                        // The frame is appended only when it is the next one in
                                        // frame order, so cache entry i holds frame i. The cache
                                        // gets a 400×400 copy, but the full-size resource is what
                                        // gets drawn.
                                        if (bitmapList.size() == event.getIndex()) {
                                            bitmapList.add(getZoomImage(resource, 400.0, 400.0));
                                            Log.e("bitmapList", "bitmapList");
                                        }
                                    } else {
                                        if (bitmapList.size() == event.getIndex()) {
                                            bitmapList.add(getZoomImage(resource, 400.0, 400.0));
                                            Log.e("bitmapList", "bitmapList");
                                        }
                                    }
                                    break;
                                case 2:
                                    // clickPos 2 and 3 append without the index check, so these
                                    // caches fill in arrival order.
                                    bitmapList2.add(getZoomImage(resource, 400.0, 400.0));
                                    Log.e("bitmapList", "bitmapList");
                                    break;
                                case 3:
                                    bitmapList3.add(getZoomImage(resource, 400.0, 400.0));
                                    Log.e("bitmapList", "bitmapList");
                                    break;
                            }
                            LatLng southwest = new LatLng(30.25, 114.4);
                            LatLng northeast = new LatLng(24.5, 108.65);
                            LatLngBounds bounds = new LatLngBounds.Builder().include(southwest).include(northeast).build();
                            // The full-size resource is drawn, not the 400×400 cached copy.
                            BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(resource);
                            GroundOverlayOptions options = new GroundOverlayOptions()
                                    .positionFromBounds(bounds)
                                    .image(descriptor).transparency(0.8f);
                            // Replaces the previous downloaded overlay so downloads never stack.
                            if (marker != null) {
                                marker.remove();
                            }
                            marker = mBaiduMap.addOverlay(options);
                        }
                    });
        }

    }

    /**
     * marker holds the latest downloaded frame, marker2 the latest cached frame, and markerFirst
     * the first picture of a layer; all three are removed whenever a layer loads, playback starts
     * or a frame changes.
     */
    private Overlay marker, marker2, markerFirst;
    private LocationClient locationClient;
    /**
     * Read from the launching intent and only logged.
     */
    String daySize = "";
    int index = -1;

    @Override
    protected void initView() {
        // Highlights the maximum-temperature button to match the layer loaded below.
        fab1.setImageResource(R.mipmap.fab_temp_max2);
        // Any exception while reading or logging the extra is swallowed, and the title then stays
        // unset because setText sits inside the try.
        try {
            daySize = getIntent().getStringExtra("daySize");
            Log.e("kkkk", daySize);
            tvTitle.setText("智能网格预报");
        } catch (Exception e) {

        }

        // Closed by onGetDistrictResult once the outline search answers.
        this.showProgressDialog("正在加载数据");
        tv_type.setText("最高温度");
        // The search must exist before the map-loaded callback below can start it; results return
        // to onGetDistrictResult.
        mDistrictSearch = DistrictSearch.newInstance();
        mDistrictSearch.setOnDistrictSearchListener(this);
        month = getDateToString7(System.currentTimeMillis());
        Log.e("month", month);
        // Seasonal legend: January, February and December show the winter picture, June to August
        // summer, and March to May and September to November the spring picture.
        switch (month) {
            case "01":
            case "02":
                GlideUtils.displayNative(iv_img, R.mipmap.pic_temp_winter);
                break;
            case "03":
            case "04":
            case "05":
                GlideUtils.displayNative(iv_img, R.mipmap.pic_temp_spring);
                break;
            case "06":
            case "07":
            case "08":
                GlideUtils.displayNative(iv_img, R.mipmap.pic_temp_summer);
                break;
            case "09":
            case "10":
            case "11":
                GlideUtils.displayNative(iv_img, R.mipmap.pic_temp_spring);
                break;
            case "12":
                GlideUtils.displayNative(iv_img, R.mipmap.pic_temp_winter);
                break;
        }

        map.showZoomControls(false);
        // PlayCore receives the play button and the "14d" key; its callbacks drive the icons and
        // seek bar.
        mPlayCore = new PlayCore(mContext, ivPlay, "14d");
        mPlayCore.setOnPlayStateListener(this);

        mBaiduMap = map.getMap();
        // "4.9E-324" is what the location SDK reports when no fix is available
        if (!TextUtils.equals(MyApplication.lat + "", "4.9E-324") && !TextUtils.equals(MyApplication.lon + "", "4.9E-324")) {
            latLng = new LatLng(MyApplication.lat, MyApplication.lon);
        } else {
            latLng = new LatLng(MyApplication.lat, MyApplication.lon);
            showToast(map, "请确认设置里本app的定位权限是否已打开");
        }
        Log.e("LatLng", MyApplication.lat + "," + MyApplication.lon);

        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                Log.e("onMapLoaded", "onMapLoaded: ");
            }
        });

        // The first layer is maximum temperature on cache 1, matching fab1's highlighted icon.
        clickPos = 1;
        getGridData(2, true);
        map.getMap().setMyLocationEnabled(true);
        locationClient = new LocationClient(this);
        // Each location fix updates the my-location marker with the fix radius as accuracy and a
        // fixed direction of 100.
        BDLocationListener bdLocationListener = new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                MyLocationData myLocationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(100)
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                map.getMap().setMyLocationData(myLocationData);
            }
        };
        locationClient.registerLocationListener(bdLocationListener);
        locationClient.start();
        // Opens the floating layer menu with animation.
        menuUp.open(true);

        // The outline search starts only after the map has loaded, so the polygons and the bounds
        // fit are applied to a ready map.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName("湖南"));
            }
        });
        // Zoom changes drive label density through the listener below.
        mBaiduMap.setOnMapStatusChangeListener(listener);
    }

    /**
     * Holds each label list accepted from changeMap; cleared whenever labels are redrawn or data
     * reloads.
     */
    private List<List<Overlay>> listList = new ArrayList<>();
    private boolean refresh = true;
    private boolean refresh2 = true;
    /**
     * Any map movement stops playback; labels are then redrawn only when the zoom moves into
     * another bucket, not on every change.
     */
    BaiduMap.OnMapStatusChangeListener listener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            if (mPlayCore != null) {
                mPlayCore.onStop();
            }
            // Bucket limits: zoom 9.2 or less is level 1, above 9.2 up to 10.5 is level 2, above
            // 10.5 is level 3. For example, zoom 10.0 gives level 2, and a later move at 10.2
            // causes no redraw.
            if (mapStatus.zoom <= 9.2) {
                if (showLevel != 1) {
                    showLevel = 1;
                    if (textMap != null && textMap.size() > 0) {
                        changeMap(textMap.get(position));
                    }
                }
                Log.e("showLevel", "1111");
            } else if (mapStatus.zoom > 9.2 && mapStatus.zoom <= 10.5) {
                if (showLevel != 2) {
                    showLevel = 2;
                    if (textMap != null && textMap.size() > 0) {
                        changeMap(textMap.get(position));
                    }
                    Log.e("showLevel", "2222");
                }
            } else if (mapStatus.zoom > 10.5) {
                if (showLevel != 3) {
                    showLevel = 3;
                    if (textMap != null && textMap.size() > 0) {
                        changeMap(textMap.get(position));
                    }
                }
                Log.e("showLevel", "33333");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initView, which uses them at once.
        setContentView(R.layout.activity_day14);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Layer buttons reset all frame and label state through getData or getGridData; the playback
     * buttons step PlayCore and set the date label themselves.
     */
    @OnClick({R.id.tv_back, R.id.iv_play_back, R.id.iv_play, R.id.iv_next, R.id.fab1, R.id.fab2, R.id.fab3, R.id.fab4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab4:
                // getData builds three-hourly frames from the resource list rather than the grid,
                // so the grid's legend goes. isTemp keeps its current value.
                tv_type.setText("大风");
                Glide.clear(iv_img);
                // Type 41 with isFirst true: one record expanded into eight three-hourly images.
                getData(41, true, false);
                fab1.setImageResource(R.mipmap.fab_tem_max);
                fab2.setImageResource(R.mipmap.fab_tem_min);
                fab3.setImageResource(R.mipmap.monitor_fab3);
                fab4.setImageResource(R.mipmap.fab_wind2);
                break;
            case R.id.fab3:
                tv_type.setText("相对湿度");
                isTemp = false;
                if (markerFirst != null) {
                    markerFirst.remove();
                }
                if (marker != null) {
                    marker.remove();
                }
                if (marker2 != null) {
                    marker2.remove();
                }
                GlideUtils.displayNative(iv_img, R.mipmap.pic_shidu);
                // Humidity: isTemp false gives eight three-hourly frames, and the frame event
                // treats 8 cached bitmaps as a full set.
                getGridData(5, false);
                fab1.setImageResource(R.mipmap.fab_tem_max);
                fab2.setImageResource(R.mipmap.fab_tem_min);
                fab3.setImageResource(R.mipmap.fab_shidu2);
                fab4.setImageResource(R.mipmap.monitor_fab5);
                // After one second, message 1 recentres the map at zoom 8.
                handler.sendEmptyMessageDelayed(1, 1000);
                break;
            case R.id.fab1:
                Log.e("fab1", month);
                tv_type.setText("最高温度");
                isTemp = true;
                if (markerFirst != null) {
                    markerFirst.remove();
                }
                if (marker != null) {
                    marker.remove();
                }
                if (marker2 != null) {
                    marker2.remove();
                }
                switch (month) {
                    case "01":
                    case "02":
                        GlideUtils.displayNative(iv_img, R.mipmap.pic_temp_winter);
                        break;
                    case "03":
                    case "04":
                    case "05":
                        GlideUtils.displayNative(iv_img, R.mipmap.pic_temp_spring);
                        break;
                    case "06":
                    case "07":
                    case "08":
                        GlideUtils.displayNative(iv_img, R.mipmap.pic_temp_summer);
                        break;
                    case "09":
                    case "10":
                    case "11":
                        GlideUtils.displayNative(iv_img, R.mipmap.pic_temp_spring);
                        break;
                    case "12":
                        GlideUtils.displayNative(iv_img, R.mipmap.pic_temp_winter);
                        break;
                }
                fab1.setImageResource(R.mipmap.fab_temp_max2);
                fab2.setImageResource(R.mipmap.fab_tem_min);
                fab3.setImageResource(R.mipmap.monitor_fab3);
                fab4.setImageResource(R.mipmap.monitor_fab5);
                // Type 2 is requested as a temperature grid, giving ten daily frames.
                getGridData(2, true);
                handler.sendEmptyMessageDelayed(1, 1000);
                break;
            case R.id.fab2:
                tv_type.setText("最低温度");
                isTemp = true;
                if (markerFirst != null) {
                    markerFirst.remove();
                }
                if (marker != null) {
                    marker.remove();
                }
                if (marker2 != null) {
                    marker2.remove();
                }
                switch (month) {
                    case "01":
                    case "02":
                        GlideUtils.displayNative(iv_img, R.mipmap.pic_temp_winter);
                        break;
                    case "03":
                    case "04":
                    case "05":
                        GlideUtils.displayNative(iv_img, R.mipmap.pic_temp_spring);
                        break;
                    case "06":
                    case "07":
                    case "08":
                        GlideUtils.displayNative(iv_img, R.mipmap.pic_temp_summer);
                        break;
                    case "09":
                    case "10":
                    case "11":
                        GlideUtils.displayNative(iv_img, R.mipmap.pic_temp_spring);
                        break;
                    case "12":
                        GlideUtils.displayNative(iv_img, R.mipmap.pic_temp_winter);
                        break;
                }
                // Type 3 is the minimum-temperature grid, also ten daily frames.
                getGridData(3, true);
                fab1.setImageResource(R.mipmap.fab_tem_max);
                fab2.setImageResource(R.mipmap.fab_temp_min2);
                fab3.setImageResource(R.mipmap.monitor_fab3);
                fab4.setImageResource(R.mipmap.monitor_fab5);
                handler.sendEmptyMessageDelayed(1, 1000);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_play_back:
                // Stepping needs frames in PlayCore; null or empty data only shows a hint.
                if (mPlayCore.mPlayDatas == null) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                } else if (mPlayCore.mPlayDatas.size() == 0) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore != null) {
                    mPlayCore.onStop();
                }
                // There is no step back from index 0.
                if (mPlayCore.mPlayIndex == 0) return;
                // The label uses the index two below the current one. For example, with mPlayIndex
                // 3 the label shows timeList[1] and PlayCore moves to 2; with mPlayIndex 1 the
                // label is left unchanged and PlayCore moves to 0.
                int index = mPlayCore.mPlayIndex;
                index = index - 1;
                if (index >= 1) {
                    tvTime.setText(timeList.get(index - 1));
                }
                mPlayCore.doWhich(--mPlayCore.mPlayIndex, mPlayCore.mNum, true);
                break;
            case R.id.iv_play:
                // isPlay flips on each tap and picks start or stop.
                isPlay = !isPlay;
                if (isPlay) {
                    mPlayCore.startPlay();
                } else {
                    mPlayCore.onStop();
                }
                break;
            case R.id.iv_next:
                if (mPlayCore.mPlayDatas == null) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                } else if (mPlayCore.mPlayDatas.size() == 0) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore != null) {
                    mPlayCore.onStop();
                }
                // The label shows timeList[mPlayIndex], wrapping to entry 0 at the end. For
                // example, with mNum 10, mPlayIndex 3 shows timeList[3] and moves to 4, while
                // mPlayIndex 10 gives index2 9, which wraps to -1 and shows timeList[0].
                int index2 = mPlayCore.mPlayIndex - 1;
                Log.e("mPlayCore", "mPlayCore.mPlayIndex=" + mPlayCore.mPlayIndex + ",mPlayCore.mNum=" + mPlayCore.mNum);
                if (index2 == (mPlayCore.mNum) - 1)
                    index2 = -1;
                tvTime.setText(timeList.get(index2 + 1));
                mPlayCore.doWhich(++mPlayCore.mPlayIndex, mPlayCore.mNum, true);
                break;
        }
    }

    @Override
    public void onStartPlay() {
        // Starting playback clears all picture overlays, so only frames drawn by the frame event
        // appear.
        ivPlay.setImageResource(R.mipmap.pause);
        if (markerFirst != null) {
            markerFirst.remove();
        }
        if (marker != null) {
            marker.remove();
        }
        if (marker2 != null) {
            marker2.remove();
        }
    }

    @Override
    public void onStopPlay() {
        ivPlay.setImageResource(R.mipmap.play);
    }

    @Override
    public void onDoWhich(int nowIamge, int maxImage) {
        // Mirrors PlayCore's current frame on the seek bar, whose range initSomeViews sets.
        progressMsb.setProgress(nowIamge);
    }

    /**
     * Loads a picture-only layer from the resource list: type picks the product, isFirst expands
     * one record into eight numbered images, and is1h chooses daily rather than three-hourly
     * times.
     */
    private void getData(int type, boolean isFirst, boolean is1h) {
        // The pictures carry no values, so the grid's labels and textMap go too.
        for (int i = 0; i < overlays2.size(); i++) {
            overlays2.get(i).remove();
        }
        overlays2.clear();
        labelGeneration++;
        textMap.clear();
        timeList.clear();
        bitmapList.clear();
        bitmapList2.clear();
        bitmapList3.clear();
        list.clear();
        overlays.clear();
        // Playback stops before the lists change, and a FlagClearEvent is posted to other
        // subscribers.
        if (mPlayCore != null) {
            mPlayCore.onStop();
            EventBus.getDefault().post(new FlagClearEvent());
        }
        if (marker != null) {
            marker.remove();
        }
        if (marker2 != null) {
            marker2.remove();
        }
        if (markerFirst != null) {
            markerFirst.remove();
        }
        // One record is enough when isFirst expands it; otherwise up to six records become six
        // frames. NO_CACHE sends every call to the network.
        OkGo.get(HttpUrl.getResourcesList())
                .params("pageSize", isFirst ? "1" : "6")
                .params("pageNum", "1")
                .params("type", type + "")
                .params("token", MyApplication.TOKEN)
                .cacheKey("getResourcesList")
                .cacheMode(CacheMode.NO_CACHE)
                .tag("getResourcesList")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Any exception while parsing or building frames, including a null model
                        // or an unparsable time, is caught and only logged, so no frames reach the
                        // player.
                        try {
                            Log.e("getResourcesList", s);
                            VideoModel model = GsonUtils.parseFromJson(s, VideoModel.class);
                            if (model != null) {
                                if (model.success) {
                                    videoModel = model;
                                }
                            }
                            Log.e("modeldatas", model.datas.size() + "");
                            if (model.datas.size() > 0) {
                                if (isFirst) {
                                    // Image i is the record URL with "_i.png" appended, so one
                                    // record yields images _0 to _7.
                                    VideoModel.DatasBean datasBean = model.datas.get(0);
                                    for (int i = 0; i < 8; i++) {
                                        PlayCore.PlayData data = new PlayCore.PlayData();
                                        data.title = datasBean.title;
                                        data.url = datasBean.url + "_" + i + ".png";
                                        if (is1h) {
                                            // Daily steps: frame i is i days after the record
                                            // time; the largest, 7 × 86,400,000 = 604,800,000 ms,
                                            // fits in an int.
                                            data.time = getDateToString5(time2Date(datasBean.time) + (i * 24 * 60 * 60 * 1000)) + " 星期" + DateUtils.date2Week(getLongToDate(time2Date(datasBean.time) + (i * 12 * 60 * 60 * 1000))) + " " + getDateToString6(time2Date(datasBean.time) + (i * 24 * 60 * 60 * 1000));
                                        } else {
                                            // 300 × 36 × 1000 ms is three hours, so frame i lies i
                                            // × 3 hours after the record time; for example, i=2 is
                                            // six hours later.
                                            data.time = getDateToString5(time2Date(datasBean.time) + (i * 300 * 36 * 1000)) + " 星期" + DateUtils.date2Week(getLongToDate(time2Date(datasBean.time) + (i * 300 * 36 * 1000))) + " " + getDateToString6(time2Date(datasBean.time) + (i * 300 * 36 * 1000));
                                        }
                                        timeList.add(data.time);
                                        list.add(data);
                                        Log.e("timeListtimeList", data.url + "");
                                    }
                                    Log.e("timeList", getDateToString5(time2Date("20171222161637") + (3 * 60 * 60 * 1000)) + "," + DateUtils.date2Week(getLongToDate(Long.valueOf("20171222161637") + (3 * 60 * 60 * 1000))) + "," + getDateToString6(time2Date("20171222161637") + (3 * 60 * 60 * 1000)));
                                } else {
                                    // Without isFirst each record becomes one frame, at its own
                                    // URL and time, in reply order.
                                    for (int i = 0; i < model.datas.size(); i++) {
                                        VideoModel.DatasBean datasBean = model.datas.get(i);
                                        PlayCore.PlayData data = new PlayCore.PlayData();
                                        data.title = datasBean.title;
                                        data.url = datasBean.url;
                                        data.time = getDateToString5(time2Date(datasBean.time)) + " 星期" + DateUtils.date2Week(getLongToDate(time2Date(datasBean.time))) + " " + getDateToString6(time2Date(datasBean.time));
                                        timeList.add(data.time);
                                        list.add(data);
                                    }
                                }
                                // The last frame's picture is drawn as markerFirst once
                                // downloaded, while PlayCore starts at index 0.
                                Glide.with(mContext)
                                        .load(list.get(list.size() - 1).url)
                                        .asBitmap()
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                LatLng southwest = new LatLng(30.25, 114.4);
                                                LatLng northeast = new LatLng(24.5, 108.65);
                                                LatLngBounds bounds = new LatLngBounds.Builder().include(southwest).include(northeast).build();
                                                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(resource);
                                                GroundOverlayOptions options = new GroundOverlayOptions()
                                                        .positionFromBounds(bounds)
                                                        .image(descriptor).transparency(0.8f);
                                                markerFirst = mBaiduMap.addOverlay(options);
                                            }
                                        });
                                // setData and initSomeViews run before the picture arrives; the
                                // seek bar range is the frame count minus one.
                                mPlayCore.setData(list, 0);
                                initSomeViews(list, 0);
                            } else {
                                showToast(tvTitle, "暂无数据");
                            }

                        } catch (Exception e) {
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

    /**
     * Loads a gridded layer: each grid entry gives one frame's picture URL and the values for its
     * labels. The isTemp parameter shadows the field and sets the frame count and time step.
     */
    private void getGridData(int type, boolean isTemp) {
        if (overlays2.size() > 0) {
            for (int i = 0; i < overlays2.size(); i++) {
                overlays2.get(i).remove();
            }
        }
        // Clears what the previous layer left; textMap entries are overwritten by index from the
        // new reply.
        timeList.clear();
        bitmapList.clear();
        bitmapList2.clear();
        bitmapList3.clear();
        list.clear();
        overlays.clear();
        overlays2.clear();
        labelGeneration++;
        listList.clear();
        if (mPlayCore != null) {
            mPlayCore.onStop();
            EventBus.getDefault().post(new FlagClearEvent());
        }
        if (marker != null) {
            marker.remove();
        }
        if (marker2 != null) {
            marker2.remove();
        }
        if (markerFirst != null) {
            markerFirst.remove();
        }
        // mobile=true and the type select the grid; replies are never cached.
        OkGo.get(HttpUrl.getGrid())
                .params("mobile", true)
                .params("type", type + "")
                .params("token", MyApplication.TOKEN)
                .cacheKey("getResourcesList")
                .cacheMode(CacheMode.NO_CACHE)
                .tag("getResourcesList")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getGrid", s);
                            GridModel model = GsonUtils.parseFromJson(s, GridModel.class);
                            if (model != null && model.isSuccess()) {
                                if (model.getGribDataList() != null) {
                                    // textMap entry i gets grid entry i's values, so label frames
                                    // follow the order of the reply.
                                    for (int i = 0; i < model.getGribDataList().size(); i++) {
                                        textMap.put(i, model.getGribDataList().get(i).getValue());
                                    }
                                    // The first frame's labels go up at once, before playback
                                    // starts.
                                    changeMap(textMap.get(0));
                                    // Removing dashes, spaces and colons turns a time written as
                                    // yyyy-MM-dd HH:mm:ss into the yyyyMMddHHmmss form that
                                    // time2Date parses.
                                    String time = model.getTime().replaceAll("-", "").replaceAll(" ", "").replaceAll(":", "");//20171229080000
                                    // Temperature takes 10 frames and other types 8; the reply
                                    // must hold at least that many entries, or the index error is
                                    // logged and no frames reach PlayCore.
                                    int number = 8;
                                    if (isTemp) {
                                        number = 10;
                                    }
                                    for (int i = 0; i < number; i++) {
                                        PlayCore.PlayData data = new PlayCore.PlayData();
                                        data.url = model.getGribDataList().get(i).getSbtUrl();
                                        if (!isTemp) {
                                            // Three-hour steps starting one step after the model
                                            // time: frame 0 is 3 hours later and frame 2 is 9
                                            // hours later.
                                            data.time = getDateToString5(time2Date(time) + ((i + 1) * 3 * 60 * 60 * 1000)) + " 星期" + DateUtils.date2Week(getLongToDate(time2Date(time) + ((i + 1) * 3 * 60 * 60 * 1000))) + " " + getDateToString6(time2Date(time) + ((i + 1) * 3 * 60 * 60 * 1000));
                                        } else {
                                            // Daily steps with frame 0 one day after the model
                                            // time; the last, 10 × 86,400,000 = 864,000,000 ms,
                                            // stays below Integer.MAX_VALUE.
                                            data.time = getDateToString5(time2Date(time) + ((i + 1) * 24 * 60 * 60 * 1000)) + " 星期" + DateUtils.date2Week(getLongToDate(time2Date(time) + ((i + 1) * 24 * 60 * 60 * 1000))) + " " + getDateToString6(time2Date(time) + ((i + 1) * 24 * 60 * 60 * 1000));
                                        }
                                        timeList.add(data.time);
                                        list.add(data);
                                        Log.e("timeListtimeList", data.url + ",time=" + data.time);
                                    }
                                    // The date label is set half a second later from
                                    // timeList.get(0), so it shows whatever list is current by
                                    // then, and nothing while another layer's list is empty.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (timeList.size() > 0) {
                                                tvTime.setText(timeList.get(0));
                                            }
                                        }
                                    }, 500);
                                    // The first frame's picture is drawn as markerFirst when it
                                    // arrives.
                                    Glide.with(mContext)
                                            .load(list.get(0).url)
                                            .asBitmap()
                                            .into(new SimpleTarget<Bitmap>() {
                                                @Override
                                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                    LatLng southwest = new LatLng(30.25, 114.4);
                                                    LatLng northeast = new LatLng(24.5, 108.65);
                                                    LatLngBounds bounds = new LatLngBounds.Builder().include(southwest).include(northeast).build();
                                                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(resource);
                                                    GroundOverlayOptions options = new GroundOverlayOptions()
                                                            .positionFromBounds(bounds)
                                                            .image(descriptor).transparency(0.8f);
                                                    markerFirst = mBaiduMap.addOverlay(options);
                                                }
                                            });
                                    mPlayCore.setData(list, 0);
                                    initSomeViews(list, 0);
                                }
                            } else {
                                showToast(tvTitle, "暂无网格数据");
                            }

                        } catch (Exception e) {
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

    /**
     * Replaces the labels on the map with those of one frame at the current zoom level. Old labels
     * are removed at once, new ones are built on a worker thread from a copy of the values and the
     * level taken now, and the main thread keeps or discards them according to labelGeneration.
     */
    private void changeMap(final List<String> list) {
        gridList.clear();
        gridList.addAll(list);
        for (int i = 0; i < overlays2.size(); i++) {
            overlays2.get(i).remove();
        }
        overlays2.clear();
        listList.clear();
        // The worker gets its own copy of the values and of the level, so later calls that change
        // gridList or showLevel cannot alter a run in progress.
        final List<String> values = new ArrayList<>(gridList);
        final int level = showLevel;
        // This run's ticket: any bump before the worker finishes marks its labels as stale.
        final int generation = ++labelGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Labels are collected in a local list and handed to the main thread when done.
                final List<Overlay> overlays2 = new ArrayList<>();
                Overlay textMarker;
                final List<String> gridList = values;
                final int showLevel = level;
                if (showLevel == 1) {
                    Log.e("textMarker", "showLevel1=" + showLevel + "===" + gridList.size());
                    // Level 1 samples every fifth value each way from rows of 38: label (i, j)
                    // reads element 190i + 5j and sits at the centre of a 0.75-degree cell. For
                    // example, i=1 and j=2 read element 200 at 25.625, 110.525. The list must hold
                    // more than 1360 values.
                    for (int i = 0; i < 8; i++) {
                        int x = i * 5 * 38;
                        for (int j = 0; j < 7; j++) {
                            LatLng lng = new LatLng(24.5 + i * 0.75 + 0.375, 108.65 + j * 0.75 + 0.375);
                            // Cells outside the box from 24.5 to 30.25 latitude and 108.65 to
                            // 114.4 longitude are skipped.
                            if (lng.latitude < 24.5 || lng.latitude > 30.25) {
                                continue;
                            } else if (lng.longitude < 108.65 || lng.longitude > 114.4) {
                                continue;
                            }
                            TextOptions options = new TextOptions()
                                    .fontSize(40)
                                    .fontColor(getResources().getColor(R.color.white))
                                    .text(gridList.get(x + j * 5))
                                    .rotate(0)
                                    .position(lng);
                            textMarker = mBaiduMap.addOverlay(options);
                            overlays2.add(textMarker);
                        }
                    }
                } else if (showLevel == 2) {
                    Log.e("textMarker", "showLevel2=" + showLevel + "===" + gridList.size());
                    // Level 2 draws every second value each way, a 19×19 block on 0.3-degree
                    // cells: label k is grid row 2*(k/19) and column 2*(k%19), at its cell. For
                    // example, k=20 reads element 78 and sits at 24.8, 108.95.
                    for (int k = 0; k < gridList.size() / 4; k++) {
                        LatLng lng = new LatLng(24.5 + (k / 19) * .3, 108.65 + (k % 19) * .3);
                        if (lng.latitude < 24.5 || lng.latitude > 30.25) {
                            continue;
                        } else if (lng.longitude < 108.65 || lng.longitude > 114.4) {
                            continue;
                        }
                        TextOptions options = new TextOptions()
                                .fontSize(40).
                                        fontColor(getResources().getColor(R.color.white)).
                                        text(gridList.get(k / 19 * 76 + k % 19 * 2)).
                                        rotate(0).
                                        position(lng);
                        textMarker = mBaiduMap.addOverlay(options);
                        overlays2.add(textMarker);
                    }
                } else if (showLevel == 3) {
                    Log.e("textMarker", "showLevel3=" + showLevel + "===" + gridList.size());
                    // Level 3 draws every value at its 0.15-degree cell in rows of 38, all of
                    // them inside the box. For example, k=40 is row 1, column 2, at 24.65, 108.95.
                    for (int k = 0; k < gridList.size(); k++) {
                        LatLng lng = new LatLng(24.5 + (k / 38) * .15, 108.65 + (k % 38) * .15);
                        if (lng.latitude < 24.5 || lng.latitude > 30.25) {
                            continue;
                        } else if (lng.longitude < 108.65 || lng.longitude > 114.4) {
                            continue;
                        }
                        TextOptions options = new TextOptions()
                                .fontSize(40).
                                        fontColor(getResources().getColor(R.color.white)).
                                        text(gridList.get(k)).
                                        rotate(0).
                                        position(lng);
                        textMarker = mBaiduMap.addOverlay(options);
                        overlays2.add(textMarker);
                    }
                }
                // Back on the main thread, a current run publishes its labels and a stale one
                // removes them, so outdated labels do not linger.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation == labelGeneration) {
                            Day14Activity.this.overlays2.addAll(overlays2);
                            Day14Activity.this.listList.add(Day14Activity.this.overlays2);
                        } else {
                            for (int i = 0; i < overlays2.size(); i++) {
                                overlays2.get(i).remove();
                            }
                        }
                    }
                });
            }
        }).start();

    }

    /**
     * The seek bar spans the frames with max at the last index; for ten frames the range is 0 to
     * 9.
     */
    private void initSomeViews(List<PlayCore.PlayData> mPlayData, int index) {
        int size = mPlayData.size();
        progressMsb.setMax(size - 1);
        progressMsb.setProgress(index);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view follows the activity lifecycle.
        map.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the search, the location client, the map view and the player, and unregisters
        // from EventBus, which onStart registered.
        super.onDestroy();
        // 释放检索实例
        mDistrictSearch.destroy();
        if (locationClient != null) {
            locationClient.stop();
        }
        map.onDestroy();
        if (mPlayCore != null) {
            mPlayCore.onDestroy();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    /**
     * Parses yyyyMMddHHmmss in the device's default time zone into epoch milliseconds. On a parse
     * failure the trace is printed and the null date makes getTime throw NullPointerException,
     * which the network callbacks catch and log.
     */
    private long time2Date(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Same parsing, but returns the Date itself, or null when the string does not parse.
     */
    private Date time2Date2(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = format.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Wraps epoch milliseconds in a Date for DateUtils.date2Week.
     */
    private Date getLongToDate(long miao) {
        return new Date(miao);
    }

    private DistrictResult result;

    @Override
    public void onGetDistrictResult(DistrictResult result) {
        // A null result returns before the progress dialog is closed.
        if (result == null) {
            return;
        }
        this.result = result;
        // On a search error nothing is drawn, but the dialog is still closed below.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            polyLines = result.getPolylines();
            if (polyLines == null) {
                return;
            }
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < polyLines.size(); i++) {
                // Each polyline becomes an outline-only polygon: a 6-pixel stroke in ARGB
                // 0x8000FFFF with half alpha, and fill colour 0 so the inside stays clear.
                OverlayOptions polygonOption = new PolygonOptions()
                        .points(polyLines.get(i))
                        .stroke(new Stroke(6, 0x8000FFFF))
                        .fillColor(0);
                mBaiduMap.addOverlay(polygonOption);
                for (int j = 0; j < polyLines.get(i).size(); j++) {
                    builder.include(polyLines.get(i).get(j));
                }
                // After the last polyline the zoom-8 recentre is queued for one second later, so
                // the view first fits the outline and then moves to the default.
                if (i == polyLines.size() - 1) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            // The bounds include every outline point, so the fit shows the whole outline.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            removeProgressDialog();
        }
        removeProgressDialog();
    }

    /**
     * Created in initView and released in onDestroy.
     */
    private DistrictSearch mDistrictSearch = null;

    /**
     * Scales a bitmap to exactly newWidth × newHeight with filtering, ignoring aspect ratio;
     * returns null for a null or recycled bitmap or a size that is not positive. For example,
     * 800×600 scales by 0.5 and about 0.667 to become 400×400.
     */
    private static Bitmap getZoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        // 获取这个图片的宽和高
        if (bitmap == null) {
            return null;
        }
        if (bitmap.isRecycled()) {
            return null;
        }
        if (newWidth <= 0 || newHeight <= 0) {
            return null;
        }
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
        return bitmap;
    }
}
