/*
 * Shows a sequence of gridded forecast frames for a fixed box of 24.5 to 30.25 N and 108.65 to
 * 114.4 E on a Baidu map, with the grid values drawn as text labels whose density follows the zoom
 * level. getGridData fetches one data type and fills timeList, list and textMap. It then shows
 * frame 0 as markerFirst and hands the frames to PlayCore. Each ImgChangeEvent24H event moves
 * position, relabels the map through changeMap and draws that frame: downloaded on the first pass,
 * or read from a 400x400 cached copy once eight are cached. changeMap builds labels on a worker
 * thread and keeps them only if labelGeneration has not moved on, so the newest redraw or data
 * load wins. The zoom listener stops playback and relabels when the zoom crosses a level boundary,
 * while the district search and the Handler's messages outline the district and frame the map.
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
import com.welnorex.hunanqx.event.ImgChangeEvent24H;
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

/**
 * Implements PlayCore's callbacks to mirror playback state on ivPlay and the seek bar, and the
 * district search listener to draw the district outline.
 */
public class Grid24HActivity extends BaseActivity implements PlayCore.OnPlayStateListener, OnGetDistricSearchResultListener {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_play_back)
    ImageView ivPlayBack;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_standard)
    ImageView ivStandard;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.map)
    TextureMapView map;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.progress_layout)
    RelativeLayout progressLayout;
    @BindView(R.id.progress_msb)
    PlaySeekBar progressMsb;
    @BindView(R.id.iv_pic)
    ImageView iv_pic;
    @BindView(R.id.tv_weather_service1)
    TextView tvWeatherService1;
    @BindView(R.id.tv_weather_service2)
    TextView tvWeatherService2;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.fab1)
    FloatingActionButton fab1;
    @BindView(R.id.fab2)
    FloatingActionButton fab2;
    @BindView(R.id.fab3)
    FloatingActionButton fab3;
    @BindView(R.id.menu_up)
    FloatingActionMenu menuUp;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Drives frame playback; created in initView with ivPlay, given each new frame list by
     * getGridData, and reports back through onStartPlay, onStopPlay and onDoWhich.
     */
    private PlayCore mPlayCore;
    private BaiduMap mBaiduMap;
    /**
     * Created in initView with this activity as listener, fired once the map has loaded, and
     * destroyed in onDestroy.
     */
    private DistrictSearch mDistrictSearch;
    /**
     * Last district search result passed to onGetDistrictResult.
     */
    private DistrictResult result;
    /**
     * Frame bitmaps cached in frame order as the frames are downloaded, one list per clickPos value
     * (1, 2 or 3). Once a list holds 8 or more, later frames are read from it instead of being
     * downloaded again.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    private List<Bitmap> bitmapList2 = new ArrayList<>();
    private List<Bitmap> bitmapList3 = new ArrayList<>();

    /**
     * Frame overlays that are removed before any new frame or data load: marker holds the frame
     * drawn from a fresh download, marker2 the frame drawn from a cache, markerFirst the first
     * frame shown after a load.
     */
    private Overlay marker, marker2, markerFirst;
    private LocationClient locationClient;
    /**
     * Overlays added by the cached path, which trims this list to its newest entry after each add,
     * so the previous cached frame leaves the map.
     */
    private List<Overlay> overlays = new ArrayList<>();
    /**
     * Flipped on every tap of ivPlay to choose between starting and stopping playback.
     */
    private boolean isPlay = false;
    /**
     * Frame index set by the last ImgChangeEvent24H; it also picks which textMap entry the zoom
     * listener redraws.
     */
    private int position = 0;
    /**
     * Display text for each frame, index-aligned with list.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Frames handed to PlayCore; url is the image to overlay and time is its label.
     */
    private List<PlayCore.PlayData> list = new ArrayList<>();
    private LatLng latLng;
    /**
     * Month string from getDateToString7, matched against "01" to "12" to choose the season
     * picture.
     */
    private String month = "";
    /**
     * District outlines from the last successful search; Handler message 2 reuses them after fab3
     * clears the map.
     */
    List<List<LatLng>> polyLines;
    /**
     * Selects which of the three bitmap caches the event handler uses; initView sets it to 1.
     */
    private int clickPos = 0;
    /**
     * Copy of the grid values currently labelled; changeMap replaces its contents on each call.
     */
    private List<String> gridList = new ArrayList<>();
    /**
     * Incremented by each changeMap call and each getGridData call; a label batch built in the
     * background is kept only if the count still equals the value it took at its start.
     */
    private int labelGeneration = 0;
    private VideoModel videoModel;
    /**
     * True while the cache for clickPos holds fewer than 8 frames, which sends the event handler
     * down the download path.
     */
    private boolean firstTurn;
    /**
     * Registers for EventBus on each start but skips if already registered, since EventBus throws
     * when a registered subscriber is registered again; onDestroy unregisters.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    /**
     * Runs on the main thread and shows frame event.getIndex(): relabels the map for that step,
     * updates tvTime, and draws the frame image either from the clickPos cache or by downloading
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgChangeEvent24H(ImgChangeEvent24H event) {
        // Checked before the download path adds to the cache, so the frame that fills the eighth
        // slot is still drawn from its download and cache reads begin with the next event. A
        // clickPos outside 1 to 3 leaves firstTurn unchanged.
        switch (clickPos) {
            case 1:
                if (bitmapList.size() >= 8) {
                    firstTurn = false;
                } else {
                    firstTurn = true;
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
        // position must be set before changeMap and the cache lookup below, since both read it.
        position = event.getIndex();
        Log.e("position", "" + position);
        // textMap stays empty until a grid response arrives, so before that no labels are redrawn.
        if (textMap.size() > 0) {
            listList.clear();
            Log.e("overlays2", "" + overlays2.size());
            changeMap(textMap.get(position));
        }
        if (timeList.size() > 0) {
            tvTime.setText(timeList.get(event.getIndex()));
        }
        if (!firstTurn) {
            if (marker != null) {
                Log.e("marker", "marker11111");
                marker.remove();
            }
            if (marker2 != null) {
                marker2.remove();
                Log.e("marker", "marker22222");
            }
            if (markerFirst != null) {
                markerFirst.remove();
                Log.e("marker", "marker33333");
            }
            switch (clickPos) {
                // Every case anchors the image to the same box as the labels in changeMap, with
                // transparency 0.8.
                case 1:
                    //第二轮，数据准备完，读取覆盖物
                    LatLng southwest = new LatLng(24.500000, 108.650000);
                    LatLng northeast = new LatLng(30.250000, 114.400000);
                    LatLngBounds bounds = new LatLngBounds.Builder()
                            .include(northeast).include(southwest).build();
                    // The index wraps with position % list.size(); with 8 frames, position 9 reads
                    // cache entry 1.
                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmapList.get(position % list.size()));
                    GroundOverlayOptions ooGround = new GroundOverlayOptions()
                            .positionFromBounds(bounds)
                            .image(descriptor)
                            .transparency(0.8f);
                    marker2 = mBaiduMap.addOverlay(ooGround);
                    overlays.add(marker2);
                    // Keeps only the newest cached overlay: with overlays [A], adding B gives [A,
                    // B], then A is removed from the map and from the list, leaving [B].
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }
                    break;
                case 2:
                    LatLng southwest2 = new LatLng(24.500000, 108.650000);
                    LatLng northeast2 = new LatLng(30.250000, 114.400000);
                    LatLngBounds bounds2 = new LatLngBounds.Builder()
                            .include(northeast2).include(southwest2).build();
                    BitmapDescriptor descriptor2 = BitmapDescriptorFactory.fromBitmap(bitmapList2.get(position % list.size()));
                    GroundOverlayOptions ooGround2 = new GroundOverlayOptions()
                            .positionFromBounds(bounds2)
                            .image(descriptor2)
                            .transparency(0.8f);
                    marker2 = mBaiduMap.addOverlay(ooGround2);
                    overlays.add(marker2);
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }
                    Log.e("Overlay", "Overlay");
                    break;
                case 3:
                    LatLng southwest3 = new LatLng(24.500000, 108.650000);
                    LatLng northeast3 = new LatLng(30.250000, 114.400000);
                    LatLngBounds bounds3 = new LatLngBounds.Builder()
                            .include(northeast3).include(southwest3).build();
                    BitmapDescriptor descriptor3 = BitmapDescriptorFactory.fromBitmap(bitmapList3.get(position % list.size()));
                    GroundOverlayOptions ooGround3 = new GroundOverlayOptions()
                            .positionFromBounds(bounds3)
                            .image(descriptor3)
                            .transparency(0.8f);
                    marker2 = mBaiduMap.addOverlay(ooGround3);
                    overlays.add(marker2);
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }

                    Log.e("Overlay", "Overlay");
                    break;
            }

        } else {

            // First pass: every frame overlay is cleared, and the frame appears only when its
            // download completes.
            if (marker != null) {
                marker.remove();
            }
            if (marker2 != null) {
                marker2.remove();
            }
            if (markerFirst != null) {
                markerFirst.remove();
            }
            //第一遍下载图片
            Log.e("ImgChangeEvent", "ImgChangeEvent: " + event.getIndex() + ",list.size=" + list.size());
            // The frame is drawn from the full-size download, while a 400x400 copy is cached.
            // Downloads finish asynchronously, so a copy is kept only when it is the next one in
            // frame order: cache entry i holds frame i.
            Glide.with(mContext).load(list.get(event.getIndex()).url).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1) {
                    Log.e("bitmapList", "" + bitmapList.size());
                    switch (clickPos) {
                        case 1:
                            if (bitmapList.size() == event.getIndex()) {
                                //第一轮
                                bitmapList.add(getZoomImage(bitmap, 400, 400));
                                Log.e("bitmapList", "bitmapList");
                            }
                            break;
                        case 2:
                            if (bitmapList2.size() == event.getIndex()) {
                                bitmapList2.add(getZoomImage(bitmap, 400, 400));
                                Log.e("bitmapList", "bitmapList");
                            }
                            break;
                        case 3:
                            if (bitmapList3.size() == event.getIndex()) {
                                bitmapList3.add(getZoomImage(bitmap, 400, 400));
                                Log.e("bitmapList", "bitmapList");
                            }
                            break;
                    }

                    // The full-size bitmap, not the 400x400 copy, is drawn over the same box as
                    // every other frame.
                    LatLng southwest = new LatLng(24.500000, 108.650000);
                    LatLng northeast = new LatLng(30.250000, 114.400000);
                    LatLngBounds bounds = new LatLngBounds.Builder()
                            .include(northeast).include(southwest).build();
                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                    GroundOverlayOptions ooGround = new GroundOverlayOptions()
                            .positionFromBounds(bounds)
                            .image(descriptor)
                            .transparency(0.8f);
                    // Downloads finish after the event that started them, so each arrival replaces
                    // the frame drawn by the one before, and the last to arrive stays on the map.
                    if (marker != null) {
                        marker.remove();
                    }
                    marker = mBaiduMap.addOverlay(ooGround);
                }
            });
        }
    }

    /**
     * Sets temperature as the starting view, creates PlayCore and the location client, and starts
     * the first grid load with type 1; onCreate calls it after ButterKnife has bound the views it
     * uses.
     */
    @Override
    protected void initView() {

        fab1.setImageResource(R.mipmap.fab_temp2);
        // This dialog is closed by onGetDistrictResult, not by the grid load.
        showProgressDialog("正在加载数据");
        tv_type.setText("温度");
        mDistrictSearch = DistrictSearch.newInstance();
        mDistrictSearch.setOnDistrictSearchListener(this);
        month = getDateToString7(System.currentTimeMillis());
        Log.e("month2", month);
        // December to February use the winter picture, March to May and September to November the
        // spring picture, June to August the summer one; any other string leaves iv_pic as it is.
        switch (month) {
            case "12":
                GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_winter);
                break;
            case "01":
                GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_winter);
                break;
            case "02":
                GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_winter);
                break;
            case "03":
                GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_spring);
                break;
            case "04":
                GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_spring);
                break;
            case "05":
                GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_spring);
                break;
            case "06":
                GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_summer);
                break;
            case "07":
                GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_summer);
                break;
            case "08":
                GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_summer);
                break;
            case "09":
                GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_spring);
                break;
            case "10":
                GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_spring);
                break;
            case "11":
                GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_spring);
                break;
        }
        map.showZoomControls(false);

        // PlayCore must exist before getGridData below, which stops it and later hands it the
        // frame list.
        mPlayCore = new PlayCore(mContext, ivPlay, "24h");
        mPlayCore.setOnPlayStateListener(this);
        mBaiduMap = map.getMap();
        // 4.9E-324 is how Double.MIN_VALUE prints. Both branches build the same latLng; only a
        // coordinate with that value adds the toast asking the user to check the location
        // permission.
        if (TextUtils.equals(MyApplication.lat + "", "4.9E-324") || TextUtils.equals(MyApplication.lon + "", "4.9E-324")) {
            latLng = new LatLng(MyApplication.lat, MyApplication.lon);
            showToast(map, "请确认设置里本app的定位权限是否已打开");
        } else {
            latLng = new LatLng(MyApplication.lat, MyApplication.lon);
        }
        Log.e("LatLng", MyApplication.lat + "," + MyApplication.lon);
        // Set before the first load so the event handler uses bitmapList.
        clickPos = 1;
        // Type 1 with isDrawable true gives frames 3 hours apart.
        getGridData(1, true);
        map.getMap().setMyLocationEnabled(true);
        // Each fix updates the map's own-location marker with the fix's accuracy radius and a
        // fixed direction of 100; onDestroy stops the client.
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                MyLocationData data = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(100).latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude()).build();
                map.getMap().setMyLocationData(data);
            }
        });
        locationClient.start();
        menuUp.open(true);
        // The district search waits for the map to load, because its result adds outline overlays
        // and moves the camera.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName("湖南"));
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(listener);

    }

    /**
     * Stops playback on every map movement. When the zoom crosses 9.2 or 10.5 it also sets
     * showLevel and relabels the current position. Example: zooming from 9.0 to 10.0 moves
     * showLevel from 1 to 2 and triggers one redraw; further moves that stay between 9.2 and 10.5
     * only stop playback.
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
            if(mapStatus.zoom<=9.2){
                //缩放级数
                //低
                if(showLevel!=1){
                    showLevel=1;
                    if(textMap!=null&&textMap.size()>0){
                        changeMap(textMap.get(position));
                    }
                }
                Log.e("showLevel","1111");
            }else if(mapStatus.zoom>9.2&&mapStatus.zoom<=10.5){
                //中
                if(showLevel!=2){
                    showLevel=2;
                    if(textMap!=null&&textMap.size()>0){
                        changeMap(textMap.get(position));
                    }
                    Log.e("showLevel","2222");
                }

            }else if(mapStatus.zoom>10.5){
                //高
                if(showLevel!=3){

                    showLevel=3;
                    if(textMap!=null&&textMap.size()>0){
                        changeMap(textMap.get(position));
                    }
                }
                Log.e("showLevel","33333");
            }
        }
    };
    /**
     * Receives the overlays2 list once a label batch is accepted; cleared whenever labels are
     * rebuilt.
     */
    private List<List<Overlay>> listList = new ArrayList<>();
    /**
     * Grid values per time step, keyed from 0 by step index; filled by getGridData and read at
     * index position.
     */
    private Map<Integer, List<String>> textMap = new ArrayMap<>();
    private Overlay textMarker;
    private boolean refresh = true;
    /**
     * Label density: 1 for zoom up to 9.2, 2 up to 10.5, 3 above; starts at 1.
     */
    private int showLevel = 1;
    /**
     * Label overlays on the map now; each rebuild removes them first.
     */
    private List<Overlay> overlays2 = new ArrayList<>();

    /**
     * initView runs after ButterKnife.bind because it reads the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid24_h);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Replaces the value labels with those from gridList1 at the current showLevel. The old labels
     * are removed at once, and the new ones are built on a worker thread and handed back through
     * handler. They are kept only if no later changeMap or getGridData call has bumped
     * labelGeneration, and are removed otherwise.
     */
    private void changeMap(final List<String> gridList1) {
        if (gridList != null) {
            gridList.clear();
            gridList.addAll(gridList1);

        }
        for (int i = 0; i < overlays2.size(); i++) {
            overlays2.get(i).remove();
        }
        overlays2.clear();
        listList.clear();
        // Copies taken here keep the worker unaffected by later changes to gridList or showLevel.
        final List<String> values = new ArrayList<>(gridList);
        final int level = showLevel;
        final int generation = ++labelGeneration;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Labels are collected in a local list and handed to the main thread when done.
                final List<Overlay> overlays2 = new ArrayList<>();
                Overlay textMarker;
                final List<String> gridList = values;
                final int showLevel = level;
                // Level 1 places 8 rows by 7 columns of labels 0.75° apart at cell centres 0.375°
                // in. Row i, column m shows value 190*i + 5*m: every fifth value of every fifth
                // row, with rows 38 values long as at level 3. Example: i = 1, m = 2 sits at
                // 25.625 N, 110.525 E and shows value 200.
                if(showLevel==1){
                    //横着过
                    for (int i = 0; i < 8; i++) {
                        //竖着走
                        int k = i * 5 * 38;
                        for (int m = 0; m < 7; m++) {
                            LatLng llText = new LatLng(24.5 + 0.75 * i + 0.375, 108.65 + 0.75 * m + 0.375);
                            // This check mirrors the image bounds; at level 1 the farthest centre
                            // is 30.125 N, 113.525 E, so no label is skipped.
                            if (llText.latitude < 24.5 || llText.latitude > 30.25 || llText.longitude < 108.65 || llText.longitude > 114.4) {
                                continue;
                            }
                            TextOptions mTextOptions = new TextOptions()
                                    .fontSize(40)
                                    .fontColor(getResources().getColor(R.color.white))
                                    .text(gridList.get(m * 5 + k))
                                    .rotate(0)
                                    .position(llText);
                            textMarker = mBaiduMap.addOverlay(mTextOptions);
                            overlays2.add(textMarker);
                        }
                    }
                }else if(showLevel==2){
                    //横着过
                    for (int i = 0; i < gridList.size() / 4; i++) {
                        // Level 2 has 19 rows and 19 columns 0.3° apart, every second cell,
                        // starting at the south-west corner. Example: i = 21 is row 1, column 2,
                        // at 24.8 N, 109.25 E.
                        LatLng llText2 = new LatLng(24.5 + 0.3 * (i / 19), 108.65 + 0.3 * (i % (19)));
                        //竖着走
                        if (llText2.latitude < 24.5 || llText2.latitude > 30.25 || llText2.longitude < 108.65 || llText2.longitude > 114.4) {
                            continue;
                        }

                        // Uses every second value of every second row, so label 21 shows value
                        // 2*38 + 4 = 80.
                        TextOptions mTextOptions2 = new TextOptions()
                                .fontSize(40)
                                .fontColor(getResources().getColor(R.color.white))
                                .text(gridList.get(i / 19 * 76 + i % 19 * 2))
                                .rotate(0)
                                .position(llText2);
                        textMarker = mBaiduMap.addOverlay(mTextOptions2);
                        overlays2.add(textMarker);
                    }
                }else if(showLevel==3){
                    Log.e("textMarker","showLevel3="+showLevel+"==="+gridList.size());
                    //横着过
                    for (int i = 0; i < gridList.size(); i++) {
                        // Level 3 has 38 columns 0.15° apart. Example: i = 40 is row 1, column 2,
                        // at 24.65 N, 108.95 E. All of them fall inside the box.
                        LatLng llText3 = new LatLng(24.5 + 0.15 * (i / 38), 108.65 + 0.15 * (i % (38)));
                        //竖着走
                        if (llText3.latitude < 24.5 || llText3.latitude > 30.25 || llText3.longitude < 108.65 || llText3.longitude > 114.4) {
                            continue;
                        }
                        TextOptions mTextOptions3 = new TextOptions()
                                .fontSize(40)
                                .fontColor(getResources().getColor(R.color.white))
                                .text(gridList.get(i + 0))
                                .rotate(0)
                                .position(llText3);
                        textMarker = mBaiduMap.addOverlay(mTextOptions3);
                        overlays2.add(textMarker);
                    }
                }
                // The hand-off runs on the main thread through handler, where labelGeneration is
                // compared.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A mismatch means a newer redraw or data load started meanwhile, so this
                        // batch leaves the map instead of stacking on the newer labels.
                        if (generation == labelGeneration) {
                            Grid24HActivity.this.overlays2.addAll(overlays2);
                            Grid24HActivity.this.listList.add(Grid24HActivity.this.overlays2);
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
     * The fab buttons reload grid data of type 1, 5 or 4 and swap the button icons to mark the
     * choice; the step buttons move PlayCore one frame and show a frame time.
     */
    @OnClick({R.id.tv_back, R.id.iv_play_back, R.id.iv_play, R.id.iv_next, R.id.fab1, R.id.fab2, R.id.fab3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Temperature: removes the frame overlays, picks the season picture as initView does,
            // reloads type 1, and recentres the map after 1 s through Handler message 1.
            case R.id.fab1:
                tv_type.setText("温度");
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
                    case "12":
                        GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_winter);
                        break;
                    case "01":
                        GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_winter);
                        break;
                    case "02":
                        GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_winter);
                        break;
                    case "03":
                        GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_spring);
                        break;
                    case "04":
                        GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_spring);
                        break;
                    case "05":
                        GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_spring);
                        break;
                    case "06":
                        GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_summer);
                        break;
                    case "07":
                        GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_summer);
                        break;
                    case "08":
                        GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_summer);
                        break;
                    case "09":
                        GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_spring);
                        break;
                    case "10":
                        GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_spring);
                        break;
                    case "11":
                        GlideUtils.displayNative(iv_pic, R.mipmap.pic_temp_spring);
                        break;
                }
                getGridData(1, true);
                fab1.setImageResource(R.mipmap.fab_temp2);
                fab2.setImageResource(R.mipmap.fab_shidu);
                fab3.setImageResource(R.mipmap.monitor_fab2);
                handler.sendEmptyMessageDelayed(1, 1000);
                break;
            // Relative humidity: same as the temperature path, but with type 5 and one fixed
            // picture.
            case R.id.fab2:
                tv_type.setText("相对湿度");
                if (markerFirst != null) {
                    markerFirst.remove();
                }
                if (marker != null) {
                    marker.remove();
                }
                if (marker2 != null) {
                    marker2.remove();
                }
                GlideUtils.displayNative(iv_pic, R.mipmap.pic_shidu);
                getGridData(5, true);

                fab1.setImageResource(R.mipmap.monitor_fab1);
                fab2.setImageResource(R.mipmap.fab_shidu2);
                fab3.setImageResource(R.mipmap.monitor_fab2);
                handler.sendEmptyMessageDelayed(1, 1000);
                break;
            // Precipitation clears every overlay on the map, outline included, so Handler message
            // 2 redraws the outline from polyLines after 1 s and closes the dialog shown here.
            case R.id.fab3:
                showProgressDialog("正在加载数据");
                mBaiduMap.clear();
                tv_type.setText("降水");
                GlideUtils.displayNative(iv_pic, R.mipmap.pic_rain);
                getGridData(4, true);
                fab1.setImageResource(R.mipmap.monitor_fab1);
                fab2.setImageResource(R.mipmap.fab_shidu);
                fab3.setImageResource(R.mipmap.fab_rain2);
                handler.sendEmptyMessageDelayed(2, 1000);
                break;
            // Stepping is refused until PlayCore holds frames.
            case R.id.iv_next:
                if (mPlayCore.mPlayDatas == null) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore.mPlayDatas.size() == 0) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore != null) {
                    mPlayCore.onStop();
                }

                // Example with mNum 8: mPlayIndex 3 gives po 2, shows timeList[3] and calls
                // doWhich(4, 8). mPlayIndex 8 gives po 7, which equals mNum - 1, so po becomes -1
                // and timeList[0] is shown.
                int po = mPlayCore.mPlayIndex - 1;
                Log.e("mPlayCore", "mPlayCore.mPlayIndex=" + mPlayCore.mPlayIndex + ",mPlayCore.mNum=" + mPlayCore.mNum);
                if (po == mPlayCore.mNum - 1) {
                    po = -1;
                }
                tvTime.setText(timeList.get(po + 1));
                mPlayCore.doWhich(++mPlayCore.mPlayIndex, mPlayCore.mNum, true);
                break;
            // Each tap flips isPlay and starts or stops PlayCore to match.
            case R.id.iv_play:
                //开始播放数据
                isPlay = !isPlay;
                if (isPlay) {
                    mPlayCore.startPlay();
                } else {
                    mPlayCore.onStop();
                }
                break;
            case R.id.iv_play_back:
                if (mPlayCore.mPlayDatas == null) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore.mPlayDatas.size() == 0) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore != null) {
                    mPlayCore.onStop();
                }
                // At index 0 there is nothing earlier, so the tap only stops playback.
                if (mPlayCore.mPlayIndex == 0) {
                    return;
                }
                // Example: mPlayIndex 4 gives po2 3, shows timeList[2] and calls doWhich(3, mNum).
                // mPlayIndex 1 gives po2 0, so tvTime is left alone and doWhich(0, mNum) runs.
                int po2 = mPlayCore.mPlayIndex - 1;
                if (po2 >= 1) {
                    tvTime.setText(timeList.get(po2 - 1));
                }
                mPlayCore.doWhich(--mPlayCore.mPlayIndex, mPlayCore.mNum, true);
                break;
        }
    }

    /**
     * Removing the static frames when playback starts leaves only the frames that events draw.
     */
    @Override
    public void onStartPlay() {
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

    /**
     * Moves the seek bar to the frame PlayCore reports; initSomeViews sets its range.
     */
    @Override
    public void onDoWhich(int now, int total) {
        progressMsb.setProgress(now);
    }
//暂时用不到

    private void getData(int type,final boolean isDrawable) {
        // Loads a frame list from the resource-list endpoint instead of the grid endpoint, after
        // clearing every cache, stopping playback and removing frame overlays as getGridData does.
        // pageSize is 1 when isDrawable is set and 6 otherwise.
        timeList.clear();
        bitmapList.clear();
        bitmapList2.clear();
        bitmapList3.clear();
        list.clear();
        overlays.clear();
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


        OkGo.get(HttpUrl.getResourcesList()).params("pageSize", isDrawable?"1":"6").params("pageNum", "1").params("type", type + "").params("token", MyApplication.TOKEN).cacheKey("getResourcesList").
                tag("getResourcesList").cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                try {
                    Log.e("main", data);
                    // videoModel is replaced only by a parsed response whose success flag is set.
                    VideoModel model = GsonUtils.parseFromJson(data, VideoModel.class);
                    if (model != null) {
                        if (model.success) {
                            videoModel = model;
                        }
                    }
                    Log.e("modeldatas", "" + model.datas.size());
                    if (model.datas.size() > 0) {
                        // With isDrawable, the first entry becomes 8 frames named url_0.png to
                        // url_7.png.
                        if (isDrawable) {
                            VideoModel.DatasBean datas = model.datas.get(0);
                            for (int i = 0; i < 8; i++) {
                                PlayCore.PlayData playData = new PlayCore.PlayData();
                                playData.title = datas.title;
                                playData.url = datas.url + "_" + i + ".png";
                                // i * 5 * 60 * 36 * 1000 is i * 10,800,000 ms, three hours per
                                // step, so frame 2 is timed six hours after the entry's time.
                                playData.time = getDateToString5(time2Date(datas.time) +
                                        i * 5 * 60 * 36 * 1000) + " " + "星期" +
                                        DateUtils.date2Week(getLongToDate(time2Date(datas.time) + i * 5 * 60 * 36 * 1000)) + " " +
                                        getDateToString6(time2Date(datas.time) + i * 5 * 60 * 36 * 1000);
                                timeList.add(playData.time);
                                list.add(playData);
                                Log.e("timeListtimeList", "" + playData.time);
                            }
                            Log.e("timeList", getDateToString5(time2Date("20171222161637") + 3 * 60 * 60 * 1000) + "," +
                                    DateUtils.date2Week(getLongToDate(Long.valueOf("20171222161637") + 3 * 60 * 60 * 1000)) + "," +
                                    getDateToString6(time2Date("20171222161637") + 3 * 60 * 60 * 1000));
                        } else {
                            // Otherwise each returned entry is one frame with its own URL and
                            // time.
                            for (int i = 0; i < model.datas.size(); i++) {
                                VideoModel.DatasBean datas = model.datas.get(i);
                                PlayCore.PlayData playData = new PlayCore.PlayData();
                                playData.title = datas.title;
                                playData.url = datas.url;
                                playData.time = getDateToString5(time2Date(datas.time)) + " " + "星期" + DateUtils.date2Week(getLongToDate(time2Date(datas.time))) + " " + getDateToString6(time2Date(datas.time));
                                timeList.add(playData.time);
                                list.add(playData);
                            }
                        }
                        // The last frame is drawn as markerFirst over the same box once it
                        // downloads, while PlayCore starts from index 0.
                        Glide.with(mContext).load(list.get(list.size() - 1).url).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1) {

                                LatLng southwest = new LatLng(24.500000, 108.650000);
                                LatLng northeast = new LatLng(30.250000, 114.400000);
                                LatLngBounds bounds = new LatLngBounds.Builder()
                                        .include(northeast).include(southwest).build();
                                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                                GroundOverlayOptions ooGround = new GroundOverlayOptions()
                                        .positionFromBounds(bounds)
                                        .image(descriptor)
                                        .transparency(0.8f);
                                markerFirst = mBaiduMap.addOverlay(ooGround);
                            }
                        });
                        mPlayCore.setData(list, 0);
                        initSomeViews(list, 0);
                    } else {
                        showToast(tvTitle, "暂无数据");


                    }
                } catch (Exception e) {
                    // Any exception thrown while handling the response is caught here and only
                    // logged.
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
     * Loads grid data of the given type after resetting the labels, caches, frame and time lists,
     * playback and frame overlays. On success it fills textMap with one value list per step and
     * labels step 0. It then builds one frame per step (3 hours apart with isDrawable, 24 hours
     * otherwise), shows frame 0 and gives the frames to PlayCore.
     */
    private void getGridData(int type, final boolean isDrawable) {
        if (overlays2.size() > 0) {
            for (int i = 0; i < overlays2.size(); i++) {
                overlays2.get(i).remove();
            }
        }
        timeList.clear();
        bitmapList.clear();
        bitmapList2.clear();
        bitmapList3.clear();
        list.clear();
        overlays.clear();
        overlays2.clear();
        // Bumping labelGeneration makes any label batch still being built for the previous data
        // discard itself.
        labelGeneration++;
        listList.clear();

        // FlagClearEvent is posted to EventBus whenever playback is stopped for a reload.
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
        // The request shares cache key and tag "getResourcesList" with getData and bypasses the
        // cache.
        OkGo.get(HttpUrl.getGrid()).
                params("mobile", true).
                params("type", type + "").params("token", MyApplication.TOKEN).cacheKey("getResourcesList").tag("getResourcesList").cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                try {
                    Log.e("getGrid", data);
                    GridModel model = GsonUtils.parseFromJson(data, GridModel.class);
                    // A missing or unsuccessful model shows the no-grid-data toast; a successful
                    // model with a null data list does nothing further.
                    if (model != null && model.isSuccess()) {
                        if (model.getGribDataList() != null) {
                            // Step i's values go under key i, the index that ImgChangeEvent24H
                            // events and the zoom listener look up.
                            for (int i = 0; i < model.getGribDataList().size(); i++) {
                                textMap.put(i, model.getGribDataList().get(i).getValue());
                            }
                            changeMap(textMap.get(0));
                            int size = model.getGribDataList().size();
                            // Stripping '-', spaces and ':' turns a time written like "yyyy-MM-dd
                            // HH:mm:ss" into the yyyyMMddHHmmss form that time2Date parses.
                            String time = model.getTime().replaceAll("-", "").replaceAll(" ", "").replaceAll(":", "");
                            for (int i = 0; i < size; i++) {
                                PlayCore.PlayData playData = new PlayCore.PlayData();
                                playData.url = model.getGribDataList().get(i).getSbtUrl();
                                Log.e("ddddd", playData.url);
                                // Step i is timed (i + 1) steps after the model time, so frame 0
                                // already lies one step ahead: with isDrawable, frame 0 is 3 hours
                                // and frame 2 is 9 hours after it; otherwise frame 0 is 24 hours
                                // after.
                                if (isDrawable) {
                                    playData.time = getDateToString5(time2Date(time) + (i + 1) * 3 * 60 * 60 * 1000) + " " + "星期" +
                                            DateUtils.date2Week(getLongToDate(time2Date(time) + (i + 1) * 3 * 60 * 60 * 1000)) + " " +
                                            getDateToString6(time2Date(time) + (i + 1) * 3 * 60 * 60 * 1000);
                                } else {
                                    playData.time = getDateToString5(time2Date(time) + (i + 1) * 24 * 60 * 60 * 1000) + " " + "星期" +
                                            DateUtils.date2Week(getLongToDate(time2Date(time) + (i + 1) * 24 * 60 * 60 * 1000)) + " " +
                                            getDateToString6(time2Date(time) + (i + 1) * 24 * 60 * 60 * 1000);
                                }
                                timeList.add(playData.time);
                                list.add(playData);
                                // This is posted once per step, and each post sets the same first
                                // time 500 ms later, unless another data type has emptied the
                                // list by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (timeList.size() > 0) {
                                            tvTime.setText(timeList.get(0));
                                        }
                                    }
                                }, 500);

                                Log.e("timeListtimeList", "" + playData.url + ",time=" + playData.time);
                            }

                            // Frame 0 is drawn as markerFirst when its download finishes,
                            // separately from PlayCore.
                            Glide.with(mContext).load(list.get(0).url).asBitmap().into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> arg1) {

                                    LatLng southwest = new LatLng(24.500000, 108.650000);
                                    LatLng northeast = new LatLng(30.250000, 114.400000);
                                    LatLngBounds bounds = new LatLngBounds.Builder()
                                            .include(northeast).include(southwest).build();
                                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                                    GroundOverlayOptions ooGround = new GroundOverlayOptions()
                                            .positionFromBounds(bounds)
                                            .image(descriptor)
                                            .transparency(0.8f);
                                    markerFirst = mBaiduMap.addOverlay(ooGround);
                                }
                            });
                            // PlayCore and the seek bar get the full list and start at index 0.
                            mPlayCore.setData(list, 0);
                            initSomeViews(list, 0);
                        }
                    } else {
                        showToast(tvTitle, "暂无网格数据");
                    }
                } catch (Exception e) {
                    // An exception here, such as from a time that time2Date cannot parse, is
                    // caught and only logged.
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
     * 初始化一些界面
     */
    private void initSomeViews(List<PlayCore.PlayData> list, int showPointer) {
        int num = list.size();
        // The seek bar range runs from 0 to num - 1; with 8 frames the maximum is 7.
        progressMsb.setMax(num - 1);
        progressMsb.setProgress(showPointer);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The TextureMapView needs the activity's resume forwarded to it.
        map.onResume();
    }

    /**
     * Releases the district search, location client, map view and PlayCore, then unregisters from
     * EventBus.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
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
     * Parses yyyyMMddHHmmss in the default time zone and returns epoch milliseconds. A string that
     * fails to parse leaves date null, so getTime throws a NullPointerException to the caller.
     */
    private long time2Date(String string) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = sdf.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Same parsing as time2Date, but returns the Date itself, or null when parsing fails.
     */
    private Date time2Date2(String string) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = sdf.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Wraps epoch milliseconds for DateUtils.date2Week.
     */
    private Date getLongToDate(long time) {
        return new Date(time);
    }

    /**
     * Built on the main thread with the activity, so its messages and the label hand-offs from
     * changeMap run there. Message 1 sets zoom 8 centred on 27 N, 111.5 E; message 2 redraws the
     * district outline after fab3.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(8).
                        target(new LatLng(27, 111.5)).build()));
            } else if (msg.what == 2) {
                // Message 2 needs polyLines from onGetDistrictResult; it is sent only from fab3.
                // Before the district search has given an outline (or when it failed) only the
                // progress dialog is closed.
                if (polyLines == null) {
                    removeProgressDialog();
                    return;
                }
                LatLngBounds.Builder builder2 = new LatLngBounds.Builder();
                for (int i = 0; i < polyLines.size(); i++) {
                    PolygonOptions polygonOption = new PolygonOptions()
                            .points(polyLines.get(i))
                            .stroke(new Stroke(6, 0x8000FFFF))
                            .fillColor(0);
                    mBaiduMap.addOverlay(polygonOption);
                    for (int j = 0; j < polyLines.get(i).size(); j++) {
                        builder2.include(polyLines.get(i).get(j));
                    }
                    // After the last outline, message 1 is queued, so the view settles on the
                    // fixed centre and zoom 1 s after this bounds fit.
                    if (i == polyLines.size() - 1) {
                        //跳转到中心点
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                }
                // The map first fits every outline point; the recentre from message 1 comes later.
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder2.build()));
                removeProgressDialog();
            }
        }
    };

    /**
     * Draws each returned outline as an unfilled polygon with stroke width 6, fits the map to all
     * of their points, keeps polyLines for fab3 and closes the progress dialog. A result with an
     * error only closes the dialog. A null result or a null outline list returns with the dialog
     * still open.
     */
    @Override
    public void onGetDistrictResult(DistrictResult districtResult) {
        if (districtResult == null) {
            return;
        }
        result = districtResult;
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            polyLines = result.getPolylines();
            if (polyLines == null) {
                return;
            }
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < polyLines.size(); i++) {
                PolygonOptions polygonOption = new PolygonOptions()
                        .points(polyLines.get(i))
                        .stroke(new Stroke(6, 0x8000FFFF))
                        .fillColor(0);
                mBaiduMap.addOverlay(polygonOption);
                for (int j = 0; j < polyLines.get(i).size(); j++) {
                    builder.include(polyLines.get(i).get(j));
                }
                // Queuing message 1 once, after the final outline, recentres a second after the
                // bounds fit below.
                if (i == polyLines.size() - 1) {
                    //跳转到中心点
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            removeProgressDialog();

        }
        // Reached after a successful draw and after a search error, so the dialog from initView
        // closes in both cases.
        removeProgressDialog();
    }

    /**
     * Scales src to newWidth by newHeight with separate x and y ratios, so the aspect ratio is not
     * kept. Returns null for a null or recycled source or a non-positive target size. Example: an
     * 800x600 bitmap scaled to 400x400 uses ratios 0.5 and about 0.667.
     */
    private static Bitmap getZoomImage(Bitmap src, double newWidth, double newHeight) {
        if (null == src) {
            return null;
        }
        if (src.isRecycled()) {
            return null;
        }
        if (newWidth <= 0 || newHeight <= 0) {
            return null;
        }
        float width = src.getWidth();// 原始宽度
        float height = src.getHeight(); // 原始高度
        // 获取原始图片与改变大小后的比率
        Matrix matrix = new Matrix();
        float ratioWidth = (float) newWidth / width;
        float ratioHeight = (float) newHeight / height;
        // 进行缩放
        matrix.postScale(ratioWidth, ratioHeight);
        // 生成新图片
        Bitmap finalBmp = Bitmap.createBitmap(src, 0, 0, (int) width,
                (int) height, matrix, true);
        return finalBmp;
    }
}
