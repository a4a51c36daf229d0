/*
 * Shows radar images for one of seven stations as a semi-transparent image over a fixed box on a
 * map, and steps through them as an animation with play, back and next controls. Choosing a
 * station in the dropdown or a product with the three floating buttons calls getData. getData
 * clears the map, the bitmap caches and the player, fetches a page of image records, turns them
 * into PlayCore frames with matching time labels and draws the newest one. Each
 * ImgChangeRadarEvent received while the fragment is started then draws the frame at its index. It
 * downloads frames until the product's six-bitmap cache is full and draws from the cache after
 * that. clickPos selects which cache and branch apply, loadGeneration lets late downloads from an
 * earlier load be dropped, and three Overlay fields record what is drawn so each step can remove
 * it.
 */
package com.welnorex.hunanqx.fragment.decision_making_user;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.GroundOverlayOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.welnorex.hunanqx.BaseFragment;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.adapter.PopListAdapter;
import com.welnorex.hunanqx.event.ImgChangeRadarEvent;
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
import com.lzy.okgo.request.GetRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import welnorex.api.baidu.map.BDMapZoomModel;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PlayCore's play-state callbacks so the play button icon, the seek bar and the
 * single-frame overlays follow the player.
 */
public class RadarStationFragment extends BaseFragment implements PlayCore.OnPlayStateListener {
    TextureMapView map;
    TextView tvSpinner;
    TextView iv_radar;
    ImageView iv_pic;
    TextView tv_type;
    TextView tv_radar;
    TextView tvTime;
    ImageView ivPlayBack;
    ImageView ivPlay;
    ImageView ivNext;
    PlaySeekBar progressMsb;
    RelativeLayout progressLayout;
    private PopListAdapter adapter;
    FloatingActionMenu menuUp;
    FloatingActionButton fab3;
    FloatingActionButton fab2;
    FloatingActionButton fab1;
    /**
     * Created in initView and given the frame list by getData; the step buttons in onViewClicked
     * read and change its mPlayIndex and mNum fields directly.
     */
    private PlayCore mPlayCore;
    /**
     * Overlay drawn from a cached bitmap once the current product's cache holds six frames; it is
     * also the newest entry of overlays.
     */
    private Overlay marker2;
    /**
     * Overlay drawn from a freshly downloaded frame while the cache is still filling; it is
     * removed before each new frame and when playback starts.
     */
    private Overlay marker;
    /**
     * Overlay of the newest frame, drawn right after getData loads a list and before any playback;
     * onStartPlay and each frame event remove it.
     */
    private Overlay markerFirst;
    private LatLng latLng;
    private BaiduMap mBaiduMap;
    private BDMapZoomModel mBdControl;
    /**
     * Per-product frame caches for clickPos 1, 2 and 3. Each holds bitmaps scaled to 1200x1200 in
     * frame order, and getData empties all three.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    private List<Bitmap> bitmapList2 = new ArrayList<>();
    private List<Bitmap> bitmapList3 = new ArrayList<>();
    /**
     * Cached-frame overlays still on the map; the frame handler trims it so only the newest one
     * stays after each step.
     */
    private List<Overlay> overlays = new ArrayList<>();
    /**
     * Frames of the current station and product in server order; an index here matches the same
     * index in timeList and in the frame event.
     */
    private List<PlayCore.PlayData> list = new ArrayList<>();
    private boolean isPlay = false;
    /**
     * Index of the last frame received through ImgChangeRadarEvent; the cached branch uses it
     * modulo 6 to pick a bitmap.
     */
    private int position = 0;
    /**
     * Selected product, set to 1, 2 or 3 by initView and the floating buttons; it picks the cache
     * list and the switch branch in every overlay handler, and any other value makes those
     * switches draw nothing.
     */
    private int clickPos = 0;
    private boolean fullScreen = true;
    /**
     * Recomputed on every frame event: true while the current product's cache has fewer than six
     * bitmaps, so the frame must be downloaded.
     */
    private boolean firstTurn;
    /**
     * Display labels built alongside list, one per frame, so the same index gives a frame's time
     * text.
     */
    private List<String> timeList = new ArrayList<>();
    private String cityCode = "";
    /**
     * name, code, lon and lat are parallel arrays indexed by pos, and they must keep the same
     * order and length.
     */
    private String[] name = new String[]{"岳阳", "长沙", "衡阳", "郴州", "常德", "邵阳", "永州"};
    private String[] code = new String[]{"Z9730", "Z9731", "Z9734", "Z9735", "Z9736", "Z9739", "Z9746"};
    /**
     * Index of the chosen station in name, code, lat and lon; starts at the first station.
     */
    private int pos = 0;
    /**
     * Product type sent as the request's type parameter: 48, 49 or 50 for fab1, fab2 and fab3. The
     * station dropdown reuses it, so switching station keeps the product.
     */
    private int nowType = 48;
    /**
     * The values here are passed as longitude, and those in lat as latitude; see the map target in
     * initPopWindow.
     */
    private double[] lon = new double[]{113.10305555555556, 113.01194444444444, 112.58277777777778, 112.975, 111.70694444444445, 111.44666666666667, 111.61638888888889};
    private double[] lat = new double[]{29.299722222222222, 28.46, 26.935, 25.7341666, 29.180833333333332, 27.20722222222222, 26.225277777777777};
    private boolean tvRadarShow = true;//false时是显示
    /**
     * Last parsed response whose success flag was set; the frames are built from each parsed
     * response whether or not that flag is set.
     */
    private VideoModel videoModel;
    /**
     * Incremented by each getData call. A frame download started under an older value is dropped
     * when it completes, so an image from the previous station or product does not land in the new
     * caches or on the map.
     */
    private int loadGeneration = 0;

    /**
     * Registers for frame events only while the fragment is started; the isRegistered check avoids
     * the exception EventBus throws when the same subscriber registers twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters here, so frame events posted while the fragment is stopped are not delivered to
     * it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Draws the frame at event.getIndex() for the current product. While that product's cache
     * holds fewer than six bitmaps, the frame is downloaded, cached if it fills the next slot and
     * drawn as marker. After that, frames come from the cache at position % 6 and are drawn as
     * marker2. Example: with bitmapList holding six bitmaps and clickPos 1, an event with index 4
     * draws bitmapList.get(4) without a network call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgChangeRadarEvent(ImgChangeRadarEvent event) {
        switch (clickPos) {
            case 1:
                if (bitmapList.size() >= 6) {
                    firstTurn = false;
                } else {
                    firstTurn = true;
                }
                break;
            case 2:
                if (bitmapList2.size() >= 6) {
                    firstTurn = false;
                } else {
                    firstTurn = true;
                }
                break;
            case 3:
                if (bitmapList3.size() >= 6) {
                    firstTurn = false;
                } else {
                    firstTurn = true;
                }
                break;
        }
        // Set before either branch because the cached branch reads position, not the event.
        position = event.getIndex();
        // Skips the label when no labels are loaded, as after getData has cleared them.
        if (timeList.size() > 0) {
            tvTime.setText(timeList.get(event.getIndex()));
            Log.e("timeList", timeList.get(event.getIndex()));
        }
        // All three single-frame overlays are removed first, so the image drawn below is the only
        // non-cached one left; older cached overlays are trimmed separately through overlays.
        if (marker != null)
            marker.remove();
        if (marker2 != null) {
            marker2.remove();
        }
        if (markerFirst != null) {
            markerFirst.remove();
        }
        if (firstTurn) {
            // Index and generation are captured now because the download completes later, when
            // further events or a new getData may have changed position and loadGeneration.
            final int loadIndex = event.getIndex();
            final int loadGen = loadGeneration;
            Glide.with(getActivity())
                    .load(list.get(event.getIndex()).url)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // A newer getData has reset the state since this download began, so
                            // the result is discarded.
                            if (loadGen != loadGeneration) {
                                return;
                            }
                            Log.e("bitmapList", "" + bitmapList.size());
                            // Example of the slot check: with bitmapList holding two bitmaps, a
                            // result for index 2 is appended, while a late result for index 1 or
                            // an early one for index 3 is not, so the cache stays in frame order.
                            switch (clickPos) {
                                case 1:
                                    if (bitmapList.size() == loadIndex) {
                                        // The cache stores a copy scaled to 1200x1200, while the
                                        // overlay below uses the unscaled resource. A frame is
                                        // only added when its index is the next cache slot.
                                        bitmapList.add(RadarStationFragment.getZoomImage(resource, 1200, 1200));
                                        Log.e("bitmapList", "bitmapList");
                                    }
                                    break;
                                case 2:
                                    if (bitmapList2.size() == loadIndex) {
                                        bitmapList2.add(RadarStationFragment.getZoomImage(resource, 1200, 1200));
                                        Log.e("bitmapList", "bitmapList");
                                    }

                                    break;
                                case 3:
                                    if (bitmapList3.size() == loadIndex) {
                                        bitmapList3.add(RadarStationFragment.getZoomImage(resource, 1200, 1200));
                                        Log.e("bitmapList", "bitmapList");
                                    }
                                    break;
                            }
                            // Removed again here because another frame's download may have drawn
                            // marker after the removal done when this event arrived.
                            if (marker != null) {
                                marker.remove();
                            }
                            switch (clickPos) {
                                case 1:
                                    // The builder includes both corners, so the image covers
                                    // latitude 22.1 to 32.6 and longitude 106.25 to 116.7 whatever
                                    // the variable names say; every overlay in this class uses
                                    // this same box.
                                    LatLng southwest = new LatLng(32.600002, 116.7);
                                    LatLng northeast = new LatLng(22.100000, 106.25);

                                    LatLngBounds bounds = new LatLngBounds.Builder().include(southwest).include(northeast).build();

                                    BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(resource);

                                    OverlayOptions options = new GroundOverlayOptions()
                                            .positionFromBounds(bounds)  //设置显示在地图上的图片范围
                                            .image(bitmap)              //设置要显示在地图上的图片
                                            .transparency(0.8f);            //设置图层的透明度(0-1)
                                    // Kept so the next frame event or onStartPlay can remove this
                                    // image.
                                    marker = mBaiduMap.addOverlay(options);
                                    break;
                                case 2:
                                    LatLng southwest2 = new LatLng(32.600002, 116.7);
                                    LatLng northeast2 = new LatLng(22.100000, 106.25);

                                    LatLngBounds bounds2 = new LatLngBounds.Builder().include(southwest2).include(northeast2).build();

                                    BitmapDescriptor bitmap2 = BitmapDescriptorFactory.fromBitmap(resource);

                                    OverlayOptions options2 = new GroundOverlayOptions()
                                            .positionFromBounds(bounds2)  //设置显示在地图上的图片范围
                                            .image(bitmap2)              //设置要显示在地图上的图片
                                            .transparency(0.8f);            //设置图层的透明度(0-1)
                                    marker = mBaiduMap.addOverlay(options2);

                                    break;
                                case 3:
                                    LatLng southwest3 = new LatLng(32.600002, 116.7);
                                    LatLng northeast3 = new LatLng(22.100000, 106.25);

                                    LatLngBounds bounds3 = new LatLngBounds.Builder().include(southwest3).include(northeast3).build();

                                    BitmapDescriptor bitmap3 = BitmapDescriptorFactory.fromBitmap(resource);

                                    OverlayOptions options3 = new GroundOverlayOptions()
                                            .positionFromBounds(bounds3)  //设置显示在地图上的图片范围
                                            .image(bitmap3)              //设置要显示在地图上的图片
                                            .transparency(0.8f);            //设置图层的透明度(0-1)
                                    marker = mBaiduMap.addOverlay(options3);
                                    break;
                            }

                        }
                    });
        } else {

            // Reached only when the product's cache holds at least six bitmaps, so position % 6 is
            // a valid index into it for any non-negative position.
            switch (clickPos) {
                case 1:
                    LatLng southwest2 = new LatLng(32.600002, 116.7);
                    LatLng northeast2 = new LatLng(22.100000, 106.25);
                    LatLngBounds bounds2 = new LatLngBounds.Builder().include(southwest2).include(northeast2).build();
                    BitmapDescriptor bitmap2 = BitmapDescriptorFactory.fromBitmap(bitmapList.get(position % 6));
                    OverlayOptions options2 = new GroundOverlayOptions()
                            .positionFromBounds(bounds2)  //设置显示在地图上的图片范围
                            .image(bitmap2)              //设置要显示在地图上的图片
                            .transparency(0.8f);            //设置图层的透明度(0-1)
                    marker2 = mBaiduMap.addOverlay(options2);
                    // Trimming example: overlays holding [A] becomes [A, B] after the add, then A
                    // is removed from the map and the list, leaving [B], so only the newest cached
                    // frame stays drawn.
                    overlays.add(marker2);
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }
                    break;
                case 2:
                    LatLng southwest3 = new LatLng(32.600002, 116.7);
                    LatLng northeast3 = new LatLng(22.100000, 106.25);
                    LatLngBounds bounds3 = new LatLngBounds.Builder().include(southwest3).include(northeast3).build();
                    BitmapDescriptor bitmap3 = BitmapDescriptorFactory.fromBitmap(bitmapList2.get(position % 6));
                    OverlayOptions options3 = new GroundOverlayOptions()
                            .positionFromBounds(bounds3)  //设置显示在地图上的图片范围
                            .image(bitmap3)              //设置要显示在地图上的图片
                            .transparency(0.8f);            //设置图层的透明度(0-1)
                    marker2 = mBaiduMap.addOverlay(options3);
                    overlays.add(marker2);
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }
                    break;
                case 3:
                    LatLng southwest4 = new LatLng(32.600002, 116.7);
                    LatLng northeast4 = new LatLng(22.100000, 106.25);
                    LatLngBounds bounds4 = new LatLngBounds.Builder().include(southwest4).include(northeast4).build();
                    BitmapDescriptor bitmap4 = BitmapDescriptorFactory.fromBitmap(bitmapList3.get(position % 6));
                    OverlayOptions options4 = new GroundOverlayOptions()
                            .positionFromBounds(bounds4)  //设置显示在地图上的图片范围
                            .image(bitmap4)              //设置要显示在地图上的图片
                            .transparency(0.8f);            //设置图层的透明度(0-1)
                    marker2 = mBaiduMap.addOverlay(options4);

                    overlays.add(marker2);
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }
                    break;
            }
            Log.e("Overlay", "Overlay");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_radar_station;
    }

    /**
     * Sets up the map, legend and player, centres on the first station and loads the default
     * product, type 48 with clickPos 1, for it. clickPos must be set before getData because the
     * response handler reads it to choose the overlay branch.
     */
    @Override
    protected void initView() {

        fab1.setImageResource(R.mipmap.ref2);

        map.showZoomControls(false);


        // The product buttons start expanded, and fab1 already has its highlighted icon to match
        // the default product.
        menuUp.open(true);
        GlideUtils.displayNative(iv_pic, R.mipmap.sebiao);

        // The player drives the ivPlay view and reports back through the listener methods below.
        mPlayCore = new PlayCore(getActivity(), ivPlay, "radar");
        mPlayCore.setOnPlayStateListener(this);
        mBaiduMap = map.getMap();


        // The location is compared by its string form with the text Java prints for
        // Double.MIN_VALUE. Both branches build the same LatLng, and only the second adds a toast
        // asking the user to check the location permission.
        if (!TextUtils.equals(MyApplication.lat + "", "4.9E-324") && !TextUtils.equals(MyApplication.lon + "", "4.9E-324")) {
            latLng = new LatLng(MyApplication.lat, MyApplication.lon);
        } else {
            latLng = new LatLng(MyApplication.lat, MyApplication.lon);
            showToast(map,"请确认设置里本app的定位权限是否已打开");
        }

            Log.e("LatLng", MyApplication.lat+","+MyApplication.lon);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        // This status is set right after the animation call. Its target is the same as lat[0],
        // lon[0], the first station in the arrays, which matches code[0] loaded below.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.
                newMapStatus(new MapStatus.Builder()
                        .zoom(9)
                        .target(new LatLng(29.299722222222222,113.10305555555556))
                        .build()));
        clickPos = 1;
        getData(48, false,code[0]);

    }

    /**
     * Resets everything tied to the previous station or product, then requests one page of image
     * records. loadGeneration is incremented before the caches are emptied, so downloads already
     * running are ignored when they finish. mBaiduMap.clear() takes every overlay off the map
     * before overlays forgets them. The player is stopped so it does not step through a list that
     * is being rebuilt.
     */
    private void getData(int type, boolean isFirst,String cityCode) {
        timeList.clear();
        loadGeneration++;
        mBaiduMap.clear();
        bitmapList.clear();
        bitmapList2.clear();
        bitmapList3.clear();
        overlays.clear();
        list.clear();
        if (mPlayCore != null) {
            mPlayCore.onStop();
        }

        // pageSize is 1 when isFirst is set, because that single record is split into six frames
        // below, and 6 otherwise. NO_CACHE means every call goes to the network.
        GetRequest request = OkGo.get(HttpUrl.getResourcesList())//
                .params("pageSize", isFirst ? "1" : "6")
                .params("pageNum", "1")
                .params("type", type+"")
                .params("token", MyApplication.TOKEN)
                .params("cityCode", cityCode)
                .cacheKey("getResourcesList")
                .tag("getResourcesList");
        request.cacheMode(CacheMode.NO_CACHE)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        try {
                            Log.e("getResourcesList", s);
                            // Only a successful model is stored in videoModel; the frames below
                            // are built from model either way.
                            VideoModel model = GsonUtils.parseFromJson(s, VideoModel.class);
                            if (model != null) {
                                if (model.success) {
                                    videoModel = model;
                                }
                            }
                            // Any exception thrown while parsing or building frames is caught
                            // below and only logged, which leaves list and timeList empty.
                            Log.e("modeldatas", model.datas.size() + "");
                            if (model.datas.size()>0) {
                                // isFirst example: i = 2 gives the record's URL plus "_2.png" and
                                // a time 2 × 300 × 1000 = 600000 ms, ten minutes after the
                                // record's time.
                                if (isFirst) {
                                    VideoModel.DatasBean datasBean = model.datas.get(0);

                                    // 单条数据拆成6帧，每帧间隔5分钟
                                    for (int i = 0; i < 6; i++) {
                                        PlayCore.PlayData playData = new PlayCore.PlayData();
                                        playData.title = datasBean.title;
                                        playData.url = datasBean.url + "_" + i + ".png";
                                        playData.time = getDateToString5((time2Date(datasBean.time) + (i * 300 * 1000)))
                                                + " " + "星期" + DateUtils.date2Week(getLongToDate(time2Date(datasBean.time) + (i * 300 * 1000)))
                                                + " " + getDateToString6(time2Date(datasBean.time) + (i * 300 * 1000));
                                        timeList.add(playData.time);
                                        list.add(playData);

                                        Log.e("playData.time", getDateToString5((time2Date(datasBean.time) + (i * 300 * 1000)))
                                                + " " + "星期" + DateUtils.date2Week(getLongToDate(time2Date(datasBean.time) + (i * 300 * 1000)))
                                                + " " + getDateToString6((time2Date(datasBean.time) + (i * 300 * 1000))));
                                    }
                                } else {
                                    // Otherwise each record becomes one frame, kept in the
                                    // server's order, with its own time as the label.
                                    for (int i = 0; i < model.datas.size(); i++) {
                                        VideoModel.DatasBean datasBean = model.datas.get(i);
                                        PlayCore.PlayData playData = new PlayCore.PlayData();
                                        playData.title = datasBean.title;
                                        playData.url = datasBean.url;
                                        playData.time = getDateToString5(time2Date(datasBean.time)) + " " + "星期" + DateUtils.date2Week(getLongToDate(time2Date(datasBean.time)))
                                                + " " + getDateToString6(time2Date(datasBean.time));
                                        timeList.add(playData.time);
                                        list.add(playData);

                                        Log.e("playData.time", getDateToString5(time2Date(datasBean.time)) + " " + "星期" + DateUtils.date2Week(getLongToDate(time2Date(datasBean.time)))
                                                + " " + getDateToString6(time2Date(datasBean.time)));
                                    }
                                }

                                Log.e("cliclpos", list.get(list.size() - 1).url);
                                // The last frame in list is drawn as markerFirst, so the map shows
                                // an image before playback starts.
                                Glide.with(getActivity())
                                        .load(list.get(list.size() - 1).url)
                                        .asBitmap()
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                                                switch (clickPos) {
                                                    case 1:
                                                        LatLng southwest = new LatLng(32.600002, 116.7);
                                                        LatLng northeast = new LatLng(22.100000, 106.25);

                                                        LatLngBounds bounds = new LatLngBounds.Builder().include(southwest).include(northeast).build();

                                                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(resource);

                                                        OverlayOptions options = new GroundOverlayOptions()
                                                                .positionFromBounds(bounds)  //设置显示在地图上的图片范围
                                                                .image(bitmap)              //设置要显示在地图上的图片
                                                                .transparency(0.8f);            //设置图层的透明度(0-1)
                                                        markerFirst = mBaiduMap.addOverlay(options);
                                                        break;
                                                    case 2:
                                                        LatLng southwest2 = new LatLng(32.600002, 116.7);
                                                        LatLng northeast2 = new LatLng(22.100000, 106.25);

                                                        LatLngBounds bounds2 = new LatLngBounds.Builder().include(southwest2).include(northeast2).build();

                                                        BitmapDescriptor bitmap2 = BitmapDescriptorFactory.fromBitmap(resource);

                                                        OverlayOptions options2 = new GroundOverlayOptions()
                                                                .positionFromBounds(bounds2)  //设置显示在地图上的图片范围
                                                                .image(bitmap2)              //设置要显示在地图上的图片
                                                                .transparency(0.8f);            //设置图层的透明度(0-1)
                                                        markerFirst = mBaiduMap.addOverlay(options2);

                                                        break;
                                                    case 3:
                                                        LatLng southwest3 = new LatLng(32.600002, 116.7);
                                                        LatLng northeast3 = new LatLng(22.100000, 106.25);

                                                        LatLngBounds bounds3 = new LatLngBounds.Builder().include(southwest3).include(northeast3).build();

                                                        BitmapDescriptor bitmap3 = BitmapDescriptorFactory.fromBitmap(resource);

                                                        OverlayOptions options3 = new GroundOverlayOptions()
                                                                .positionFromBounds(bounds3)  //设置显示在地图上的图片范围
                                                                .image(bitmap3)              //设置要显示在地图上的图片
                                                                .transparency(0.8f);            //设置图层的透明度(0-1)
                                                        markerFirst = mBaiduMap.addOverlay(options3);
                                                        break;
                                                }

                                            }
                                        });
                                // These run right after the download is started, without waiting
                                // for it; the player and seek bar both start at frame 0.
                                mPlayCore.setData(list, 0);
                                initSomeViews(list, 0);
                            }


                        } catch (Exception e) {

                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a network error only a toast is shown, and the state cleared at the
                        // top of getData stays empty.
                        showToast(map, "网络异常，请检查网络");
                    }
                });
    }

    /**
     * The seek bar range is 0 to size - 1, one step per frame, so six frames give a max of 5. It
     * is only called with a non-empty list, so the max is at least 0.
     */
    private void initSomeViews(List<PlayCore.PlayData> data, int progress) {
        int num = data.size();
        progressMsb.setMax(num - 1);
        progressMsb.setProgress(progress);
    }

    /**
     * When playback starts the single-frame overlays are removed, so the frames drawn from
     * ImgChangeRadarEvent are the only radar images left.
     */
    @Override
    public void onStartPlay() {
        ivPlay.setImageResource(R.mipmap.pause);
        if (markerFirst != null) {
            markerFirst.remove();
        }
        if (marker != null)
            marker.remove();
        if (marker2 != null) {
            marker2.remove();
        }
    }

    @Override
    public void onStopPlay() {
        ivPlay.setImageResource(R.mipmap.play);
    }

    /**
     * Keeps the seek bar on the frame the player moved to; num is not used here.
     */
    @Override
    public void onDoWhich(int which, int num) {
        progressMsb.setProgress(which);
    }

    /**
     * The map view is given the fragment's pause and resume, as the map SDK expects for its view's
     * rendering.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (map != null) {
            map.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (map != null) {
            map.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Overlays are cleared and the player stopped on every destroy, whether or not the activity is
     * finishing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mBaiduMap.clear();
        if (mPlayCore != null) {
            mPlayCore.onStop();
        }
        // The activity keeps this fragment for its next visit, so the map and the player's event
        // bus registration go only with the activity.
        if (getActivity() != null && getActivity().isFinishing()) {
            if (map != null) {
                map.onDestroy();
            }
            if (mPlayCore != null) {
                mPlayCore.onDestroy();
            }
        }
    }

    /**
     * 将字符串转为时间戳
     */
    private long time2Date(String user_time) {
        // Parses a 14-digit yyyyMMddHHmmss string in the device's default time zone into epoch
        // milliseconds, using a new formatter on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date d = null;
        try {
            // On a parse error the exception is only printed and d stays null.
            d = sdf.parse(user_time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    /**
     * 将时间戳转换为时间
     */
    private Date getLongToDate(long time) {
        return new Date(time);
    }

    /**
     * Builds and shows a new dropdown under tvSpinner listing the station names each time it is
     * called. Choosing row i sets pos, updates the label, reloads the current product for code[i]
     * and centres the map on that station at zoom 9; the same index is used in all four station
     * arrays.
     */
    @SuppressWarnings("deprecation")
    private void initPopWindow(final String[] name) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow2, null);
        contentView.setBackgroundColor(Color.WHITE);
        View parent = contentView.findViewById(R.id.main);
        // Width is a fixed 200 pixels; the height wraps the list.
        final PopupWindow popupWindow = new PopupWindow(parent, 200, LinearLayout.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(contentView);


        ListView mListView = (android.widget.ListView) contentView.findViewById(R.id.list);
        // 生成适配器
        adapter = new PopListAdapter(getActivity());
        mListView.setAdapter(adapter);
        adapter.setData(Arrays.asList(name));
        // 设置popupWindow点击之外背景
        popupWindow.setBackgroundDrawable(getDrawable());
        // Focusable with a background and outside touch enabled, so a tap outside the popup or the
        // back key closes it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(tvSpinner, 0, 0);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                pos = i;
                tvSpinner.setText(name[i]);
                popupWindow.dismiss();
                // getData clears overlays but not the camera, so recentring after it still takes
                // effect.
                getData(nowType, false, code[pos]);
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.
                        newMapStatus(new MapStatus.Builder()
                                .zoom(9)
                                .target(new LatLng( lat[i],lon[i]))
                                .build()));
            }
        });

    }


    /**
     * Single click handler for the dropdown, the three product buttons, the step and play controls
     * and the two radar text views. Each product button highlights its own icon, resets the other
     * two, swaps the legend image, sets clickPos and nowType together, then reloads the current
     * station.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_spinner:
                initPopWindow(name);
                break;
            case R.id.fab1:
                // iv_radar is shown only for product 48; fab2 and fab3 hide it.
                iv_radar.setVisibility(View.VISIBLE);
                tv_type.setText("基本反射率");
                GlideUtils.displayNative(iv_pic, R.mipmap.sebiao);
                fab1.setImageResource(R.mipmap.ref2);
                fab2.setImageResource(R.mipmap.vil);
                fab3.setImageResource(R.mipmap.vw);
                clickPos = 1;
                nowType = 48;
                getData(48, false,code[pos]);
                break;
            case R.id.fab2:

                iv_radar.setVisibility(View.GONE);
                tv_type.setText("垂直液态水含量");
                GlideUtils.displayNative(iv_pic, R.mipmap.vvil);

                fab1.setImageResource(R.mipmap.ref);
                fab2.setImageResource(R.mipmap.vil2);
                fab3.setImageResource(R.mipmap.vw);
                clickPos = 2;
                nowType = 49;
                getData(49, false,code[pos]);
                break;
            case R.id.fab3:

                iv_radar.setVisibility(View.GONE);
                tv_type.setText("经向风");
                GlideUtils.displayNative(iv_pic, R.mipmap.vvw);

                fab1.setImageResource(R.mipmap.ref);
                fab2.setImageResource(R.mipmap.vil);
                fab3.setImageResource(R.mipmap.vw2);
                clickPos = 3;
                nowType = 50;
                getData(50, false,code[pos]);
                break;
            case R.id.iv_play_back:
                // Step back does nothing on the first frame. Example: mPlayIndex 3 gives index 2,
                // so the label becomes timeList.get(1), and doWhich is called with mPlayIndex
                // lowered to 2. For mPlayIndex 1 the label is left as it was.
                if (mPlayCore.mPlayDatas == null) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore.mPlayDatas.size() == 0) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore != null)
                    mPlayCore.onStop();
                if (mPlayCore.mPlayIndex == 0) {
                    return;
                }
                int index = mPlayCore.mPlayIndex - 1;
                if (index >= 1) {
                    tvTime.setText(timeList.get(index - 1));
                }
                mPlayCore.doWhich(--mPlayCore.mPlayIndex, mPlayCore.mNum, true);
                break;
            case R.id.iv_next:
                if (mPlayCore.mPlayDatas == null) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore.mPlayDatas.size() == 0) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore != null)
                    mPlayCore.onStop();
                // index is the variable declared in the previous case, since all cases share the
                // switch block's scope. Example with mNum 6: mPlayIndex 2 gives index 1 and the
                // label timeList.get(2). mPlayIndex 6 gives index 5, which equals mNum - 1 and so
                // wraps to -1, making the label timeList.get(0). doWhich then gets mPlayIndex plus
                // one.
                index = mPlayCore.mPlayIndex - 1;
                Log.e("mPlayCore", "mPlayCore.mPlayIndex=" + mPlayCore.mPlayIndex + ",mPlayCore.mNum=" + mPlayCore.mNum);
                if (index == mPlayCore.mNum - 1) {
                    index = -1;
                }
                tvTime.setText(timeList.get(index + 1));
                mPlayCore.doWhich(++mPlayCore.mPlayIndex, mPlayCore.mNum, true);
                break;
            case R.id.iv_play:
                // isPlay changes only on this button, so each press alternates between starting
                // and stopping the player.
                isPlay = !isPlay;
                if (isPlay) {
                    mPlayCore.startPlay();

                } else {
                    mPlayCore.onStop();
                }
                break;
            case R.id.iv_radar:
                // Both radar views toggle tv_radar in the same way. Starting from true, the first
                // tap shows tv_radar and stores false, and the next tap hides it and stores true.
                if (tvRadarShow){
                    tv_radar.setVisibility(View.VISIBLE);
                    tvRadarShow = false;
                }else {
                    tv_radar.setVisibility(View.GONE);
                    tvRadarShow = true;

                }

                break;
            case R.id.tv_radar:
                if (tvRadarShow){
                    tv_radar.setVisibility(View.VISIBLE);
                    tvRadarShow = false;
                }else {
                    tv_radar.setVisibility(View.GONE);
                    tvRadarShow = true;

                }
                break;
        }
    }

    /**
     * Returns a new filtered bitmap stretched to exactly newWidth by newHeight, ignoring the
     * aspect ratio. It returns null for a null or recycled bitmap or a non-positive size. Example:
     * a 600x400 source gets scales 2.0 and 3.0 and comes out 1200x1200.
     */
    private static Bitmap getZoomImage(Bitmap bitmap, double newWidth, double newHeight) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.isRecycled()) {
            return null;
        }
        if (newWidth <= 0 || newHeight <= 0) {
            return null;
        }
        // 获取这个图片的宽和高
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // 创建缩放时候的矩证阵对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // The scale matrix is applied to the whole source, from 0,0 over its full width and
        // height, so the output size is the source size times the two scales.
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);

    }
}
