/*
 * Shows one of several weather products, picked from a right-hand drawer, either as a plain image
 * or as ground overlays and markers on a Baidu map, and plays a product's frames through PlayCore.
 * clickPos holds the current product and steers every branch. Drawer clicks set it and call
 * getData, which rebuilds list and timeList from the server and hands them to PlayCore; each
 * ImgChangeEvent then draws the frame at its index, caching downloads in bitmapList and bitmapAll.
 * The lightning product instead draws markers through getLightingData plus a district outline via
 * onGetDistrictResult, and the minute-rain product answers map taps through getRainClickData.
 */
package com.welnorex.hunanqx.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapViewLayoutParams;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MainActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.event.Change2RainEvent;
import com.welnorex.hunanqx.event.ChangeTabEvent;
import com.welnorex.hunanqx.event.CloseDrawerEvent;
import com.welnorex.hunanqx.event.ImgChangeEvent;
import com.welnorex.hunanqx.event.NavigationBarGoneEvent;
import com.welnorex.hunanqx.event.NavigationBarVisibleEvent;
import com.welnorex.hunanqx.model.FinishEvent;
import com.welnorex.hunanqx.model.FlagClearEvent;
import com.welnorex.hunanqx.model.LightingBean;
import com.welnorex.hunanqx.model.RainClickModel;
import com.welnorex.hunanqx.model.TabEntity;
import com.welnorex.hunanqx.model.VideoModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.DateUtils;
import com.welnorex.hunanqx.tool.tools.GlideUtils;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.ToastUtils;
import com.welnorex.hunanqx.tool.tools.Tools;
import com.welnorex.hunanqx.views.PlaySeekBar;
import com.welnorex.hunanqx.views.hour24.graph.JcoolGraph2;
import com.welnorex.hunanqx.views.hour24.models.Jchart;
import com.welnorex.hunanqx.views.play_core.PlayCore;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import welnorex.api.baidu.map.BDMapZoomModel;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements PlayCore.OnPlayStateListener so the play icon, seek bar and time label follow
 * playback, and OnGetDistricSearchResultListener so the district outline requested in
 * getLightingData arrives in onGetDistrictResult.
 */
public class WeatherServiceActivity extends BaseActivity implements PlayCore.OnPlayStateListener, OnGetDistricSearchResultListener {
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.progress_layout)
    RelativeLayout progressLayout;
    @BindView(R.id.fab1)
    FloatingActionButton fab1;
    @BindView(R.id.fab2)
    FloatingActionButton fab2;
    @BindView(R.id.fab3)
    FloatingActionButton fab3;
    @BindView(R.id.fab4)
    FloatingActionButton fab4;
    @BindView(R.id.fab5)
    FloatingActionButton fab5;
    @BindView(R.id.fab6)
    FloatingActionButton fab6;

    /**
     * Container for the point rain result: getRainClickData shows it when the query returns values
     * and hides it on an empty list, and every drawer item hides it again.
     */
    @BindView(R.id.fl_rainlayout)
    FrameLayout fl_rainlayout;
    @BindView(R.id.frame_layout)
    RelativeLayout frame_layout;
    @BindView(R.id.jcoolGraph)
    JcoolGraph2 jcoolGraph;
    @BindView(R.id.menu_up)
    FloatingActionMenu menuUp;
    @BindView(R.id.map)
    TextureMapView map;
    @BindView(R.id.iv_play_back)
    ImageView ivPlayBack;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.progress)
    PlaySeekBar progressMsb;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvShowTime)
    TextView tvShowTime;
    @BindView(R.id.tv_weather_service1)
    TextView tvWeatherService1;
    @BindView(R.id.tv_weather_service2)
    TextView tvWeatherService2;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.drawer_right)
    LinearLayout drawerRight;
    /**
     * Legend image; drawer items swap its picture or hide it to match the product, and initView
     * looks it up by id again after binding.
     */
    @BindView(R.id.img2)
    ImageView iv_sebiao;
    @BindView(R.id.tv_time1111)
    TextView tv_time1111;
    /**
     * Holds the tapped place's address above the point rain message; a map tap in mode 7 makes it
     * visible and most drawer items hide it.
     */
    @BindView(R.id.tv_rain_click)
    TextView tv_rain_click;
    /**
     * Frames of the current product, filled by getData and handed to PlayCore; ImgChangeEvent
     * indexes into it and takes the modulo of its size, so it must hold at least one frame while
     * frames are being drawn.
     */
    private List<PlayCore.PlayData> list = new ArrayList<>();
    /**
     * Toggled only by taps on iv_play to choose between startPlay and onStop; other stops, such as
     * those in getData or the step buttons, leave it unchanged.
     */
    private boolean isPlay = false;
    /**
     * Frame index reduced modulo 6 in ImgChangeEvent, for example index 8 gives 2, matching the
     * six frames an allTime load builds.
     */
    private int position = 0;
    /**
     * Current product mode: 1 and 2 show an image in img, 3, 4, 5 and 7 draw ground overlays on
     * the map, and 6 shows lightning markers. It starts at 1 and is set by the drawer items and
     * Change2RainEvent.
     */
    private int clickPos = 1;
    /**
     * True while the title, tabs and progress bar are shown; fab3 flips it and hides or restores
     * them.
     */
    private boolean fullScreen = true;
    /**
     * Display time of each frame in the same order as list; the step buttons and ImgChangeEvent
     * read it by frame index.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Full-size frames kept by index for modes 1 and 2, where the cached path puts them straight
     * into img.
     */
    private List<Bitmap> bitmapAll = new ArrayList<Bitmap>();
    /**
     * Last reverse-geocoded address, written by getGeoCoderResultListener and put in front of the
     * point rain text.
     */
    private String address = "";

    /**
     * Icon for the tap marker in mode 7, built once and reused for every tap.
     */
    private BitmapDescriptor bd1 = BitmapDescriptorFactory.fromResource(R.mipmap.location3);
    /**
     * Only the reverse geocode result is used; forward geocoding is never requested here, so its
     * callback stays empty.
     */
    OnGetGeoCoderResultListener getGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        public void onGetGeoCodeResult(GeoCodeResult result) {
        }

        /**
         * 反地理编码查询结果回调函数
         *
         * @param result 反地理编码查询结果
         */
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            // getRainClickData reads this field when its own response arrives, so its text shows
            // whatever address is held at that moment.
            address = result.getAddress();
        }
    };
    private PlayCore mPlayCore;
    /**
     * Time of the last back press that showed the exit toast; it starts at zero, so the first
     * press always counts as the first of a pair.
     */
    private long exitTime;
    private BaiduMap mBaiduMap;
    private MapStatus mMapStatus;
    private MapStatusUpdate mMapStatusUpdate;
    private LatLng latLng;
    private LatLng latLng2;
    private BDMapZoomModel mBdControl;
    /**
     * Frames scaled to 200 by 200 and kept by frame index for the map modes; getData clears it
     * along with the other lists.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Copied from each ImgChangeEvent; when true, the frame is downloaded even if a cached copy
     * exists.
     */
    private boolean firstTurn;
    /**
     * Overlay of the newest frame, drawn as a preview after getData; onStartPlay removes it so
     * played frames are not drawn on top of it.
     */
    private Overlay markerFirst;
    /**
     * Overlay added by the download path of ImgChangeEvent; the cached path removes it before
     * adding its own.
     */
    private Overlay marker;
    private VideoModel videoModel;
    /**
     * Overlays from the cached path of ImgChangeEvent; after each add the older entry is removed,
     * so that path leaves at most one on the map.
     */
    private List<Overlay> overlays = new ArrayList<Overlay>();
    @BindView(R.id.tab_layout)
    CommonTabLayout tablayout;
    /**
     * Tab entries and fragments handed to the tab layout; the icon arrays below pair by index with
     * mTitles.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private int[] mIconUnselectIds = {R.mipmap.main_logo11, R.mipmap.main_logo22, R.mipmap.main_logo33};
    private int[] mIconSelectIds = {R.mipmap.main_logo1, R.mipmap.main_logo3, R.mipmap.main_logo2};
    private String[] mTitles = {"天气预报", "气象服务", "气象+"};
    /**
     * Point rain series filled by getRainClickData: time labels, parsed values and a 1 for each
     * entry, grown together so their lengths match.
     */
    private List<String> timeList2 = new ArrayList<>();
    private List<Double> rainList2 = new ArrayList<>();
    private List<Integer> nullList2 = new ArrayList<>();
    private DistrictSearch mDistrictSearch;
    private TextView tv_map_item0;
    private TextView tv_map_item1;
    private TextView tv_map_item2;
    private View viewCache;
    private LightingBean lightingBean;
    private View mOldInfoWindowView;
    private Overlay marker2;
    private Overlay markerLoc;
    private LocationClient locationClient;
    /**
     * Chart points; showGraph clears it before checking its input.
     */
    private List<Jchart> lines = new ArrayList<>();

    /**
     * onStart runs on every return to the foreground, so registration is checked first; EventBus
     * rejects a second register of the same subscriber.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Switches to minute-rain mode when another screen asks. clickPos is set to 7 before
     * getData(45, true), so the callbacks build the single two-hour frame and the mode 7 overlay.
     * CloseDrawerEvent asks the drawer to close, and the progress bar is hidden because this mode
     * has one frame.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Change2RainEvent(Change2RainEvent event) {
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        clickPos = 7;
        iv_sebiao.setVisibility(View.VISIBLE);
        GlideUtils.displayNative(iv_sebiao, R.mipmap.pic_rain);//图例
        tvTitle.setText("分钟级降水");
        EventBus.getDefault().post(new CloseDrawerEvent());//关闭右侧栏
        getData(45, true);
        tvWeatherService1.setVisibility(View.GONE);
        tvWeatherService2.setVisibility(View.GONE);
        img.setVisibility(View.GONE);
        map.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
    }

    /**
     * Draws the frame at event.getIndex() for the current clickPos, either from the caches or by
     * downloading it with Glide. In the cached path each map mode adds a new ground overlay at 0.8
     * transparency within fixed bounds and drops the previous one through overlays, while modes 1
     * and 2 set img directly. In the download path the map is cleared first, and the frame is then
     * fetched, cached and drawn. Mode 6 has no case in either switch, so nothing is drawn for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgChangeEvent(ImgChangeEvent event) {
        //判断是否自动播放
        firstTurn = event.isFirstTurn();
        // With six frames, position % list.size() later equals position; with a one-frame list, as
        // mode 7 builds, any index gives 0.
        position = event.getIndex() % 6;
        // The label is set only when times exist, and the index is expected to lie within
        // timeList, which getData fills in step with list.
        if (timeList.size() > 0) {
            tvTime.setText(timeList.get(event.getIndex()));
            Log.e("timeList", timeList.get(event.getIndex()));
        }
        Log.e("firstTurn", "position=" + position + ",listSize=" + list.size());
        // On the first pass each frame is downloaded, and a scaled copy is kept in bitmapList.
        // Later passes draw from that cache without downloading again; a frame not yet held is
        // downloaded again.
        if (!firstTurn && Tools.hasFrame(clickPos == 1 || clickPos == 2 ? bitmapAll : bitmapList, event.getIndex())) {
            // Removes the overlay left by an earlier download pass, which the overlays list does
            // not track.
            if (marker != null) {
                marker.remove();
            }
            switch (clickPos) {
                case 1:
                    img.setImageBitmap(bitmapAll.get(event.getIndex()));
                    break;
                case 2:
                    img.setImageBitmap(bitmapAll.get(event.getIndex()));
                    Log.e("GlideUtils2", videoModel.datas.get(event.getIndex()).url);
                    break;
                case 3:
                    // Mode 3 uses wider bounds than modes 4, 5 and 7; the download path and
                    // getData repeat the same corners, so each drawing of a product lands in the
                    // same place.
                    LatLng latLng = new LatLng(32.5, 117.0);
                    LatLng latLng2 = new LatLng(22.5, 105.0);
                    LatLngBounds bounds = new LatLngBounds.Builder().include(latLng).include(latLng2).build();
                    // bitmapList holds each frame at its frame index, and
                    // position % list.size() picks the cached one. list must not be empty here,
                    // because the modulo by list.size() throws on zero.
                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmapList.get(position % list.size()));
                    GroundOverlayOptions mGroundOverlay = new GroundOverlayOptions()
                            .positionFromBounds(bounds)
                            .image(descriptor)
                            .transparency(0.8f);
                    marker2 = mBaiduMap.addOverlay(mGroundOverlay);
                    // Keeps one cached-path overlay: overlays [A] plus new B gives [A, B], then A
                    // is removed from the map and from the list, leaving [B].
                    overlays.add(marker2);
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }
                    break;
                case 4:
                    LatLng latLng1 = new LatLng(30.126363, 114.490000);
                    LatLng latLng3 = new LatLng(24.636323, 108.790841);
                    LatLngBounds bounds1 = new LatLngBounds.Builder().include(latLng1).include(latLng3).build();
                    BitmapDescriptor descriptor1 = BitmapDescriptorFactory.fromBitmap(bitmapList.get(position % list.size()));
                    GroundOverlayOptions mGroundOverlay1 = new GroundOverlayOptions()
                            .positionFromBounds(bounds1)
                            .image(descriptor1)
                            .transparency(0.8f);
                    marker2 = mBaiduMap.addOverlay(mGroundOverlay1);
                    overlays.add(marker2);
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }
                    break;
                case 5:
                    LatLng latLng4 = new LatLng(30.126363, 114.490000);
                    LatLng latLng5 = new LatLng(24.636323, 108.790841);
                    LatLngBounds bounds4 = new LatLngBounds.Builder().include(latLng4).include(latLng5).build();
                    BitmapDescriptor descriptor4 = BitmapDescriptorFactory.fromBitmap(bitmapList.get(position % list.size()));
                    GroundOverlayOptions mGroundOverlay4 = new GroundOverlayOptions()
                            .positionFromBounds(bounds4)
                            .image(descriptor4)
                            .transparency(0.8f);
                    marker2 = mBaiduMap.addOverlay(mGroundOverlay4);
                    overlays.add(marker2);
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }
                    break;
                case 7:
                    LatLng latLng8 = new LatLng(30.126363, 114.490000);
                    LatLng latLng9 = new LatLng(24.636323, 108.790841);
                    LatLngBounds bounds8 = new LatLngBounds.Builder().include(latLng8).include(latLng9).build();
                    BitmapDescriptor descriptor8 = BitmapDescriptorFactory.fromBitmap(bitmapList.get(position % list.size()));
                    GroundOverlayOptions mGroundOverlay8 = new GroundOverlayOptions()
                            .positionFromBounds(bounds8)
                            .image(descriptor8)
                            .transparency(0.8f);
                    marker2 = mBaiduMap.addOverlay(mGroundOverlay8);
                    overlays.add(marker2);
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }
                    break;
            }
            Log.e("Overlay", "Overlay");
        } else {
            Log.e("ImgngeEvent", "ImgChangeEvent: " + list.size());
            // Clearing the map removes every overlay at once, including markerFirst, marker and
            // the tap marker, so the downloaded frame replaces the old picture instead of stacking
            // on it.
            mBaiduMap.clear();
            Log.e("ImgChangeEvent", "ImgChangeEvent: " + event.getIndex() + ",list.size=" + list.size());
            // The load is asynchronous; by the time onResourceReady runs, getData may have cleared
            // list for another product, which is why the index is checked again before caching.
            Glide.with(mContext) // could be  hosting Activity, Fragement or a FragmentActivity
                    .load(list.get(event.getIndex()).url)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

                            Log.e("bitmapList", "" + bitmapList.size());
                            // Each frame is kept at its index, scaled to 200 by 200 pixels, so the
                            // cached frames stay small.
                            if (event.getIndex() < list.size()) {
                                // The scaled copy is stored for every mode, including 1 and 2,
                                // whose cached path reads bitmapAll instead.
                                Tools.putFrame(bitmapList, event.getIndex(), getZoomImage(bitmap, 200, 200));
                                Log.e("bitmapList", "bitmapList");
                            }
                            // Modes 1 and 2 keep the full bitmap and let GlideUtils load img from
                            // videoModel's URL at the same index; the map modes add the downloaded
                            // bitmap as a ground overlay kept in marker.
                            switch (clickPos) {
                                case 1:
                                    Tools.putFrame(bitmapAll, event.getIndex(), bitmap);
                                    GlideUtils.display(img, videoModel.datas.get(event.getIndex()).url);
                                    break;
                                case 2:
                                    Tools.putFrame(bitmapAll, event.getIndex(), bitmap);
                                    GlideUtils.display(img, videoModel.datas.get(event.getIndex()).url);
                                    break;
                                case 3:
                                    LatLng latLng2 = new LatLng(32.5, 117.0);
                                    LatLng latLng3 = new LatLng(22.5, 105.0);
                                    LatLngBounds bounds1 = new LatLngBounds.Builder().include(latLng2).include(latLng3).build();
                                    BitmapDescriptor descriptor1 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                    GroundOverlayOptions mGroundOverlay1 = new GroundOverlayOptions()
                                            .positionFromBounds(bounds1)
                                            .image(descriptor1)
                                            .transparency(0.8f);
                                    // Unlike the cached path, this overlay is not added to
                                    // overlays; it is held in marker and removed at the start of
                                    // the next cached pass or by the next map clear.
                                    marker = mBaiduMap.addOverlay(mGroundOverlay1);
                                    break;
                                case 4:
                                    LatLng latLng5 = new LatLng(30.126363, 114.490000);
                                    LatLng latLng6 = new LatLng(24.636323, 108.790841);
                                    LatLngBounds bounds1_ = new LatLngBounds.Builder().include(latLng5).include(latLng6).build();
                                    BitmapDescriptor descriptor1_ = BitmapDescriptorFactory.fromBitmap(bitmap);
                                    GroundOverlayOptions mGroundOverlay1_ = new GroundOverlayOptions()
                                            .positionFromBounds(bounds1_)
                                            .image(descriptor1_)
                                            .transparency(0.8f);
                                    marker = mBaiduMap.addOverlay(mGroundOverlay1_);
                                    break;
                                case 5:
                                    Log.e("OverlayOptions", "OverlayOptions");
                                    LatLng latLng8 = new LatLng(30.126363, 114.490000);
                                    LatLng latLng9 = new LatLng(24.636323, 108.790841);
                                    LatLngBounds bounds1_2 = new LatLngBounds.Builder().include(latLng8).include(latLng9).build();
                                    BitmapDescriptor descriptor1_2 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                    GroundOverlayOptions mGroundOverlay1_2 = new GroundOverlayOptions()
                                            .positionFromBounds(bounds1_2)
                                            .image(descriptor1_2)
                                            .transparency(0.8f);
                                    marker = mBaiduMap.addOverlay(mGroundOverlay1_2);
                                    break;
                                case 7:
                                    LatLng latLng10 = new LatLng(30.126363, 114.490000);
                                    LatLng latLng11 = new LatLng(24.636323, 108.790841);
                                    LatLngBounds bounds1_3 = new LatLngBounds.Builder().include(latLng10).include(latLng11).build();
                                    BitmapDescriptor descriptor1_3 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                    GroundOverlayOptions mGroundOverlay1_3 = new GroundOverlayOptions()
                                            .positionFromBounds(bounds1_3)
                                            .image(descriptor1_3)
                                            .transparency(0.8f);
                                    marker = mBaiduMap.addOverlay(mGroundOverlay1_3);
                                    break;
                            }
                        }
                    });
        }

    }

    /**
     * Only tab positions 0 and 1 are applied; any other value is ignored, and a null tablayout
     * makes the event do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeTabEvent(ChangeTabEvent event) {
        if (tablayout != null) {
            if (event.getTabPos() == 0) {
                tablayout.setCurrentTab(0);
            } else if (event.getTabPos() == 1) {
                tablayout.setCurrentTab(1);
                Log.e("tablayout", "setCurrentTab(1)");
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Builds the tabs, the district search, the player and the map, then enters mode 1 exactly as
     * the first drawer item does. It runs from onCreate after ButterKnife.bind, since it uses the
     * bound views throughout.
     */
    @Override
    protected void initView() {
        // Tab i takes title i and icon pair i, so both icon arrays need at least as many entries
        // as mTitles.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tablayout.setTabData(mTabEntities, this, R.id.container, mFragments);
        // Tab 1 marks this screen; the listener is attached after this call.
        tablayout.setCurrentTab(1);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                // Any tab selection returns to MainActivity, brought to the front rather than
                // recreated; tabs 0 and 2 pass tabPos, and tab 1 passes no extra.
                Intent intent = new Intent(WeatherServiceActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                if (position == 0) {
                    intent.putExtra("tabPos", 0);
                } else if (position == 2) {
                    intent.putExtra("tabPos", 2);
                }
                startActivity(intent);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Results come back through onGetDistrictResult on this activity, and the instance is
        // released in onDestroy.
        mDistrictSearch = DistrictSearch.newInstance();
        mDistrictSearch.setOnDistrictSearchListener(this);
        iv_sebiao = (ImageView) findViewById(R.id.img2);
        map.showZoomControls(false);

        // PlayCore reports start, stop and each step back through onStartPlay, onStopPlay and
        // onDoWhich below.
        mPlayCore = new PlayCore(mContext, ivPlay, "weather_service");
        mPlayCore.setOnPlayStateListener(this);

        mBaiduMap = map.getMap();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
                .zoomTo(8f);
        // 改变地图状态
        mBaiduMap.setMapStatus(mapStatusUpdate);
        // Both branches center on MyApplication's stored coordinates; the toast about the location
        // permission appears only when either value, compared as text, equals Double.MIN_VALUE.
        if (!TextUtils.equals(MyApplication.lat + "", Double.MIN_VALUE + "") && !TextUtils.equals(MyApplication.lon + "", Double.MIN_VALUE + "")) {
            latLng = new LatLng(MyApplication.lat, MyApplication.lon);
        } else {
            latLng = new LatLng(MyApplication.lat, MyApplication.lon);
            showToast(map, "请确认设置里本app的定位权限是否已打开");
        }
        Log.e("LatLng",MyApplication.lat+","+MyApplication.lon);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(latLng);
        mBaiduMap.animateMapStatus(update);
        mBaiduMap.setOnMarkerClickListener(mMarkerClickListener);

        // Initial mode 1 repeats the tv_drawer1 setup: the image is shown and the map hidden, the
        // weather service buttons and progress bar are visible, and the six latest type 32 records
        // are requested.
        clickPos = 1;
        tvTitle.setText("天气分析");
        getData(32, false);
        tvWeatherService1.setVisibility(View.VISIBLE);
        tvWeatherService2.setVisibility(View.VISIBLE);
        img.setVisibility(View.VISIBLE);
        map.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Centers the still-hidden map, so a later switch to a map mode opens on the same center
        // as startCenter2 gives.
        startCenter2();
        fab1.setVisibility(View.GONE);
        fab4.setVisibility(View.GONE);
        fab5.setVisibility(View.GONE);
        fab6.setVisibility(View.GONE);
        // The fab menu starts open, with fab1, fab4, fab5 and fab6 hidden just above.
        menuUp.open(true);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             *
             * @param latLng 点击的地理坐标
             */
            public void onMapClick(LatLng latLng) {
                // Map taps matter only in mode 7; in other modes the click is ignored.
                if (clickPos == 7) {
                    tv_rain_click.setVisibility(View.VISIBLE);
                    // A new GeoCoder is made for each tap; its result fills address through
                    // getGeoCoderResultListener while getRainClickData runs at the same time.
                    GeoCoder mGeoCoder = GeoCoder.newInstance();
                    mGeoCoder.setOnGetGeoCodeResultListener(getGeoCoderResultListener);
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
                    getRainClickData(latLng.latitude, latLng.longitude);
                    // Only one tap marker is kept: the previous one is removed before the new one
                    // is added.
                    if (markerLoc != null) {
                        markerLoc.remove();
                    }
                    // The marker gets a one-icon list, so its animation period has one image to
                    // cycle, and it grows in when added.
                    ArrayList<BitmapDescriptor> giflist = new ArrayList<>();
                    giflist.add(bd1);
                    final MarkerOptions markerOptions = new MarkerOptions()
                            .position(latLng)
                            .icons(giflist).zIndex(0)
                            .period(10) //marker每个图片展示时间间隔
                            .animateType(MarkerOptions.MarkerAnimateType.grow);
                    markerLoc = mBaiduMap.addOverlay(markerOptions);
                }
            }

            /**
             * 地图内 Poi 单击事件回调函数
             *
             * @param mapPoi 点击的 poi 信息
             */
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves POI taps unhandled by this listener.
                return false;
            }
        });
    }

    //获取降水点击数据
    private void getRainClickData(final double lat, final double lon) {
        // The three series are cleared before the request, so a failed or empty response leaves no
        // old points behind.
        timeList2.clear();
        rainList2.clear();
        nullList2.clear();
        // Sends the tapped coordinates as lat and lon, with no caching and a tag for this request.
        OkGo.get(HttpUrl.getQueryMes())
                .params("lat", lat)
                .params("lon", lon)
                .cacheKey("getQueryMes")
                .cacheMode(CacheMode.NO_CACHE)
                .tag("getQueryMes")
                .execute(new StringDialogCallback(this, "正在获取数据中") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getScenicList", s);
                            RainClickModel rain = GsonUtils.parseFromJson(s, RainClickModel.class);
                            // On success the label gets the current address and the server message
                            // on two lines; a null or unsuccessful model gets the busy toast
                            // instead.
                            if (rain != null && rain.isSuccess()) {
                                tv_rain_click.setText(address + "\n" + rain.getMes());
                                // A null data list leaves fl_rainlayout as it was and an empty
                                // list hides it; otherwise each entry adds one time, one value and
                                // a 1 to the three series before showGraph runs.
                                if (rain.getRainDataList() != null) {
                                    if (rain.getRainDataList().size() > 0) {
                                        fl_rainlayout.setVisibility(View.VISIBLE);
                                        for (int i = 0; i < rain.getRainDataList().size(); i++) {
                                            timeList2.add(rain.getRainDataList().get(i).getTime());
                                            // parseDouble throws on a value that is not a number;
                                            // the catch below then shows the network-error toast,
                                            // and the series keep the entries added so far.
                                            rainList2.add(Double.parseDouble(rain.getRainDataList().get(i).getValue()));
                                            nullList2.add(1);
                                        }
                                        showGraph(timeList2, rainList2, nullList2);
                                    } else {
                                        fl_rainlayout.setVisibility(View.GONE);
                                    }
                                }


                            } else {
                                showToast(tvTitle, "系统繁忙，请稍后再试！");
                            }
                        } catch (Exception e) {
                            showToast(tvTitle, "网络错误");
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
     * Order matters: the layout must be set and the views bound before initView reads them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weather_service);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Recenters at zoom 8 on a fixed point; only the radar item uses it, and its overlay bounds
     * differ from the other map modes.
     */
    private void startCenter() {
        MapStatus mapStatus= new MapStatus.Builder()
                .zoom(8)
                .target(new LatLng(27.000000,111.000000))
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        // 改变地图状态
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * Recenters at zoom 8 on the fixed point shared by most modes, the fab buttons and the weather
     * service buttons.
     */
    private void startCenter2() {
        MapStatus mapStatus= new MapStatus.Builder()
                .zoom(8)
                .target(new LatLng(27.381343,111.6404195))
                .build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        // 改变地图状态
        mBaiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * Centers on the device for minute rain. The map's own location layer is turned off, any
     * earlier LocationClient is stopped so only one reports, and the new client recenters the map
     * at zoom 8 on every fix until it is stopped here again or in onDestroy.
     */
    private void startCenter3() {
        map.getMap().setMyLocationEnabled(false);
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(this /* Context */ );  //声明LocationClient类
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                MapStatus mapStatus= new MapStatus.Builder()
                        .zoom(8)
                        .target(new LatLng(bdLocation.getLatitude(),bdLocation.getLongitude()))
                        .build();
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
                // 改变地图状态
                mBaiduMap.setMapStatus(mapStatusUpdate);
            }
        });
        locationClient.start();
    }

    /**
     * The seek bar counts frame indices from zero, so its max is size - 1: six frames give 0 to 5,
     * and one frame gives 0 to 0.
     */
    private void initSomeViews(List<PlayCore.PlayData> list, int index) {
        int all = list.size();
        progressMsb.setMax(all - 1);
        progressMsb.setProgress(index);
    }

    /**
     * Handles every button, fab and drawer item. Each drawer item chooses a product by setting
     * clickPos, title, visible controls and legend, then loading data. The fabs depend on the
     * current mode, mainly 4 with its sub-products and 7 with its map type, and the play controls
     * drive mPlayCore.
     */
    @OnClick({R.id.iv_openDrawer, R.id.iv_play_back, R.id.iv_play, R.id.iv_next, R.id.tv_weather_service1, R.id.tv_weather_service2,
            R.id.tv_drawer1, R.id.tv_drawer2, R.id.tv_drawer3, R.id.drawer_right, R.id.tv_drawer4, R.id.tv_drawer5
            , R.id.tv_drawer6, R.id.tv_drawer7, R.id.tv_drawer8, R.id.fab1, R.id.fab2, R.id.fab3, R.id.fab4, R.id.fab5, R.id.fab6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // In mode 4, fab1 loads type 41 and marks itself selected; in mode 7 it switches the
            // map to satellite. In other modes it only recenters.
            case R.id.fab1:
                startCenter2();
                if (clickPos == 4) {
                    tv_type.setText("大风");
                    iv_sebiao.setVisibility(View.GONE);
                    fab4.setBackgroundResource(R.mipmap.light);
                    fab5.setBackgroundResource(R.mipmap.ice);
                    fab6.setBackgroundResource(R.mipmap.rain);
                    fab1.setBackgroundResource(R.mipmap.fab_wind2);
                    fab2.setBackgroundResource(R.mipmap.loc);
                    fab3.setBackgroundResource(R.mipmap.fullscreen);
                    getData(41, true);
                } else if (clickPos == 7) {
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                    fab1.setBackgroundResource(R.mipmap.jiangshui22);
                    fab6.setBackgroundResource(R.mipmap.jiangshui1);
                    fab2.setBackgroundResource(R.mipmap.loc);
                    fab3.setBackgroundResource(R.mipmap.fullscreen);
                }
                break;
            // Marks the location icon as selected, resets the other fab icons for the current
            // mode, then recenters through startCenter2.
            case R.id.fab2:
                if (clickPos == 4) {
                    fab2.setBackgroundResource(R.mipmap.loc11);
                    fab3.setBackgroundResource(R.mipmap.fullscreen);
                    fab1.setBackgroundResource(R.mipmap.monitor_fab5);
                    fab4.setBackgroundResource(R.mipmap.light);
                    fab5.setBackgroundResource(R.mipmap.ice);
                    fab6.setBackgroundResource(R.mipmap.rain);
                } else if (clickPos == 7) {
                    fab2.setBackgroundResource(R.mipmap.loc11);
                    fab3.setBackgroundResource(R.mipmap.fullscreen);
                    fab6.setBackgroundResource(R.mipmap.jiangshui1);
                    fab1.setBackgroundResource(R.mipmap.jiangshui2);
                } else {
                    fab2.setBackgroundResource(R.mipmap.loc11);
                    fab3.setBackgroundResource(R.mipmap.fullscreen);
                }
                startCenter2();
                break;
            // Hiding the chrome posts NavigationBarGoneEvent. Showing it again restores the
            // weather service buttons only in mode 1, since they switch mode 1 data, and posts
            // NavigationBarVisibleEvent.
            case R.id.fab3:
                if (fullScreen) {
                    fab3.setBackgroundResource(R.mipmap.fab_fullcreen2);
                    fullScreen = false;
                    tvWeatherService1.setVisibility(View.GONE);
                    tvWeatherService2.setVisibility(View.GONE);
                    rlTitle.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    tablayout.setVisibility(View.GONE);
                    EventBus.getDefault().post(new NavigationBarGoneEvent());
                } else {
                    fab3.setBackgroundResource(R.mipmap.fullscreen);
                    fullScreen = true;
                    if (clickPos == 1) {
                        tvWeatherService1.setVisibility(View.VISIBLE);
                        tvWeatherService2.setVisibility(View.VISIBLE);

                    } else {
                        tvWeatherService1.setVisibility(View.GONE);
                        tvWeatherService2.setVisibility(View.GONE);
                    }
                    rlTitle.setVisibility(View.VISIBLE);
                    progressLayout.setVisibility(View.VISIBLE);
                    tablayout.setVisibility(View.VISIBLE);
                    EventBus.getDefault().post(new NavigationBarVisibleEvent());
                }
                break;
            // Acts in every mode with no clickPos check: it sets the 雷暴 label, highlights its icon
            // and loads type 42, the same type drawer item 4 opens with.
            case R.id.fab4:
                iv_sebiao.setVisibility(View.GONE);
                tv_type.setText("雷暴");
                startCenter2();
                fab4.setBackgroundResource(R.mipmap.light22);
                fab5.setBackgroundResource(R.mipmap.ice);
                fab6.setBackgroundResource(R.mipmap.rain);
                fab1.setBackgroundResource(R.mipmap.monitor_fab5);
                fab2.setBackgroundResource(R.mipmap.loc);
                fab3.setBackgroundResource(R.mipmap.fullscreen);
                getData(42, true);
                break;
            // Acts only in mode 4, loading type 39 for 冰雹; elsewhere it just recenters.
            case R.id.fab5:
                startCenter2();
                if (clickPos == 4) {
                    iv_sebiao.setVisibility(View.GONE);
                    tv_type.setText("冰雹");
                    fab4.setBackgroundResource(R.mipmap.light);
                    fab5.setBackgroundResource(R.mipmap.ice22);
                    fab6.setBackgroundResource(R.mipmap.rain);
                    fab1.setBackgroundResource(R.mipmap.monitor_fab5);
                    fab2.setBackgroundResource(R.mipmap.loc);
                    fab3.setBackgroundResource(R.mipmap.fullscreen);
                    getData(39, true);

                }
                break;
            // In mode 4 this loads type 43 for 短时强降水; in mode 7 it returns the map to normal,
            // undoing fab1's satellite switch.
            case R.id.fab6:
                startCenter2();
                if (clickPos == 4) {
                    tv_type.setText("短时强降水");
                    iv_sebiao.setVisibility(View.GONE);
                    fab5.setBackgroundResource(R.mipmap.ice);
                    fab6.setBackgroundResource(R.mipmap.rain22);
                    fab4.setBackgroundResource(R.mipmap.light);
                    fab3.setBackgroundResource(R.mipmap.fullscreen);
                    fab1.setBackgroundResource(R.mipmap.monitor_fab5);
                    fab2.setBackgroundResource(R.mipmap.loc);
                    getData(43, true);
                } else if (clickPos == 7) {
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    fab6.setBackgroundResource(R.mipmap.jiangshui22);
                    fab1.setBackgroundResource(R.mipmap.jiangshui1);
                    fab2.setBackgroundResource(R.mipmap.loc);
                    fab3.setBackgroundResource(R.mipmap.fullscreen);
                }

                break;
            case R.id.drawer_right:
                if (!drawerlayout.isDrawerOpen(drawerRight)) {
                    drawerlayout.openDrawer(drawerRight);
                }
                break;
            // Mode 1 sets a white background, shows the image and hides the map, shows the fab
            // menu with only fab2 and fab3, and loads the six latest type 32 records.
            case R.id.tv_drawer1:
                frame_layout.setBackgroundColor(getResources().getColor(R.color.white));
                tv_rain_click.setVisibility(View.GONE);
                menuUp.setVisibility(View.VISIBLE);
                tv_type.setVisibility(View.GONE);
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                iv_sebiao.setVisibility(View.GONE);
                tv_time1111.setVisibility(View.GONE);
                tvShowTime.setVisibility(View.GONE);
                startCenter2();
                fab1.setVisibility(View.GONE);
                fab4.setVisibility(View.GONE);
                fab5.setVisibility(View.GONE);
                fab6.setVisibility(View.GONE);
                fab2.setBackgroundResource(R.mipmap.loc);
                fab3.setBackgroundResource(R.mipmap.fullscreen);

                // clickPos is set before getData because the callbacks read clickPos only when
                // they run, and must find the mode 1 branches.
                clickPos = 1;
                tvTitle.setText("天气分析");
                getData(32, false);
                tvWeatherService1.setVisibility(View.VISIBLE);
                tvWeatherService2.setVisibility(View.VISIBLE);
                img.setVisibility(View.VISIBLE);
                map.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                drawerlayout.closeDrawer(drawerRight);
                fl_rainlayout.setVisibility(View.GONE);
                break;
            // Mode 2 loads type 46 records into img and hides the whole fab menu, so no fab acts
            // on this product.
            case R.id.tv_drawer2:
                frame_layout.setBackgroundColor(getResources().getColor(R.color.dark_blue));
                fl_rainlayout.setVisibility(View.GONE);
                tv_rain_click.setVisibility(View.GONE);
                tv_type.setVisibility(View.GONE);
                iv_sebiao.setVisibility(View.GONE);
                tv_time1111.setVisibility(View.GONE);
                tvShowTime.setVisibility(View.GONE);
                fab1.setVisibility(View.GONE);
                fab4.setVisibility(View.GONE);
                fab5.setVisibility(View.GONE);
                fab6.setVisibility(View.GONE);
                fab2.setBackgroundResource(R.mipmap.loc);
                fab3.setBackgroundResource(R.mipmap.fullscreen);
                menuUp.setVisibility(View.GONE);
                clickPos = 2;
                tvTitle.setText("卫星云图");
                getData(46, false);
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                map.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                drawerlayout.closeDrawer(drawerRight);
                break;
            // Mode 3 uses startCenter and the sebiao legend, and overlays type 1 frames within the
            // wider mode 3 bounds.
            case R.id.tv_drawer3:
                fl_rainlayout.setVisibility(View.GONE);
                tv_rain_click.setVisibility(View.GONE);
                menuUp.setVisibility(View.VISIBLE);
                tv_type.setVisibility(View.GONE);
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                iv_sebiao.setVisibility(View.VISIBLE);
                GlideUtils.displayNative(iv_sebiao, R.mipmap.sebiao);
                tv_time1111.setVisibility(View.GONE);
                tvShowTime.setVisibility(View.GONE);
                startCenter();

                fab1.setVisibility(View.GONE);
                fab4.setVisibility(View.GONE);
                fab5.setVisibility(View.GONE);
                fab6.setVisibility(View.GONE);
                fab2.setBackgroundResource(R.mipmap.loc);
                fab3.setBackgroundResource(R.mipmap.fullscreen);
                clickPos = 3;
                tvTitle.setText("雷达回波图");
                getData(1, false);
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                map.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                drawerlayout.closeDrawer(drawerRight);
                break;
            // Mode 4 shows all six fabs with 雷暴 preselected; while this mode holds, fab1, fab4,
            // fab5 and fab6 switch between their types.
            case R.id.tv_drawer4:
                fl_rainlayout.setVisibility(View.GONE);
                tv_rain_click.setVisibility(View.GONE);
                menuUp.setVisibility(View.VISIBLE);
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setText("雷暴");
                iv_sebiao.setVisibility(View.GONE);
                tvShowTime.setVisibility(View.GONE);
                tv_time1111.setVisibility(View.GONE);
                startCenter2();

                fab1.setVisibility(View.VISIBLE);
                fab4.setVisibility(View.VISIBLE);
                fab5.setVisibility(View.VISIBLE);
                fab6.setVisibility(View.VISIBLE);
                fab4.setBackgroundResource(R.mipmap.light);
                fab5.setBackgroundResource(R.mipmap.ice);
                fab6.setBackgroundResource(R.mipmap.rain);
                fab1.setBackgroundResource(R.mipmap.monitor_fab5);
                fab2.setBackgroundResource(R.mipmap.loc);
                fab3.setBackgroundResource(R.mipmap.fullscreen);
                clickPos = 4;
                tvTitle.setText("强对流天气临近预报");
                getData(42, true);
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                map.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                drawerlayout.closeDrawer(drawerRight);
                break;
            // Mode 5 shows the visibility legend and loads type 29 records as map overlays.
            case R.id.tv_drawer5:
                fl_rainlayout.setVisibility(View.GONE);
                tv_rain_click.setVisibility(View.GONE);
                menuUp.setVisibility(View.VISIBLE);
                tv_type.setVisibility(View.GONE);
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                iv_sebiao.setVisibility(View.VISIBLE);
                GlideUtils.displayNative(iv_sebiao, R.mipmap.visibility);
                tv_time1111.setVisibility(View.GONE);
                tvShowTime.setVisibility(View.GONE);
                startCenter2();

                fab1.setVisibility(View.GONE);
                fab4.setVisibility(View.GONE);
                fab5.setVisibility(View.GONE);
                fab6.setVisibility(View.GONE);
                fab2.setBackgroundResource(R.mipmap.loc);
                fab3.setBackgroundResource(R.mipmap.fullscreen);
                clickPos = 5;
                tvTitle.setText("能见度监测");
                getData(29, false);
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                map.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                drawerlayout.closeDrawer(drawerRight);
                break;
            // Mode 6 does not call getData, so list, timeList and the bitmap caches keep their
            // current contents; getLightingData clears the map and draws the markers, and the
            // progress bar is hidden.
            case R.id.tv_drawer6:
                fl_rainlayout.setVisibility(View.GONE);
                tv_rain_click.setVisibility(View.GONE);
                menuUp.setVisibility(View.VISIBLE);
                tv_type.setVisibility(View.GONE);
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                iv_sebiao.setVisibility(View.GONE);
                tv_time1111.setVisibility(View.VISIBLE);
                tvShowTime.setVisibility(View.GONE);
                // Centered on its own fixed point rather than on startCenter2's, until the
                // district outline result refits the map.
                MapStatus mapStatus= new MapStatus.Builder()
                        .zoom(8)
                        .target(new LatLng(27.252322,111.479104))
                        .build();
                //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
                MapStatusUpdate mapStatusUpdate2 = MapStatusUpdateFactory.newMapStatus(mapStatus);
                // 改变地图状态
                mBaiduMap.setMapStatus(mapStatusUpdate2);
                fab1.setVisibility(View.GONE);
                fab4.setVisibility(View.GONE);
                fab5.setVisibility(View.GONE);
                fab6.setVisibility(View.GONE);
                fab2.setBackgroundResource(R.mipmap.loc);
                fab3.setBackgroundResource(R.mipmap.fullscreen);
                clickPos = 6;
                tvTitle.setText("闪电定位");
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                map.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                getLightingData();
                drawerlayout.closeDrawer(drawerRight);
                break;

            // Mode 7 centers on the device location, shows fab1 and fab6 as map type toggles, and
            // loads one type 45 record that PlayCore receives as a single frame, so the progress
            // bar is hidden.
            case R.id.tv_drawer7:
                fl_rainlayout.setVisibility(View.GONE);
                menuUp.setVisibility(View.VISIBLE);
                tv_type.setVisibility(View.GONE);
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                iv_sebiao.setVisibility(View.VISIBLE);
                GlideUtils.displayNative(iv_sebiao, R.mipmap.pic_rain);//图例
                tv_time1111.setVisibility(View.GONE);
                startCenter3();

                fab4.setVisibility(View.GONE);
                fab5.setVisibility(View.GONE);
                fab1.setVisibility(View.VISIBLE);
                fab6.setVisibility(View.VISIBLE);
                tvShowTime.setVisibility(View.VISIBLE);
                fab6.setBackgroundResource(R.mipmap.jiangshui2);
                fab1.setBackgroundResource(R.mipmap.jiangshui1);
                fab2.setBackgroundResource(R.mipmap.loc);
                fab3.setBackgroundResource(R.mipmap.fullscreen);
                clickPos = 7;
                tvTitle.setText("分钟级降水");
                getData(45, true);
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                map.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                drawerlayout.closeDrawer(drawerRight);
                break;

            // Opens a page in WebActivity; the title and labels change, but clickPos and the map
            // are left as they were.
            case R.id.tv_drawer8:
                fl_rainlayout.setVisibility(View.GONE);
                tv_rain_click.setVisibility(View.GONE);
                tv_type.setVisibility(View.GONE);
                iv_sebiao.setVisibility(View.GONE);
                tvTitle.setText("风来了");
                WebActivity.runActivity(mContext, "风来了", "https://earth.nullschool.net");
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                drawerlayout.closeDrawer(drawerRight);
                break;
            // Within mode 1 these two buttons switch between types 32 and 33 and swap the blue and
            // white styles, so the active one appears filled.
            case R.id.tv_weather_service1:
                startCenter2();
                getData(32, false);
                tvWeatherService1.setTextColor(getResources().getColor(R.color.white));
                tvWeatherService1.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                tvWeatherService2.setTextColor(getResources().getColor(R.color.blue_text));
                tvWeatherService2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                break;
            case R.id.tv_weather_service2:
                startCenter2();
                getData(33, false);
                tvWeatherService2.setTextColor(getResources().getColor(R.color.white));
                tvWeatherService2.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                tvWeatherService1.setTextColor(getResources().getColor(R.color.blue_text));
                tvWeatherService1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                break;
            case R.id.iv_openDrawer:
                if (!drawerlayout.isDrawerOpen(drawerRight)) {
                    drawerlayout.openDrawer(drawerRight);
                }
                break;
            // Steps one frame back: it needs loaded data, stops playback and does nothing at index
            // 0. The time label is set from timeList before doWhich is asked for the earlier
            // frame.
            case R.id.iv_play_back:
                if (mPlayCore.mPlayDatas == null) {
                    showToast(img, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore.mPlayDatas.size() == 0) {
                    showToast(img, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore != null)
                    mPlayCore.onStop();
                if (mPlayCore.mPlayIndex == 0)
                    return; //已经是第一个位置了
                tvTime.setText(timeList.get(mPlayCore.mPlayIndex - 1));
                // The pre-decrement changes mPlayCore.mPlayIndex itself before the call: index 3
                // becomes 2, and frame 2 is requested.
                mPlayCore.doWhich(--mPlayCore.mPlayIndex, mPlayCore.mNum, true);
                break;
            case R.id.iv_play:
                isPlay = !isPlay;
                if (isPlay) {
                    mPlayCore.startPlay();
                } else {
                    mPlayCore.onStop();
                }
                break;
            // Steps one frame forward with the same data checks and stop as the back button.
            case R.id.iv_next:
                if (mPlayCore.mPlayDatas == null) {
                    showToast(img, "尚未获取数据,请点击播放重试");
                    return;
                }

                if (mPlayCore.mPlayDatas.size() == 0) {
                    showToast(img, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore != null)
                    mPlayCore.onStop();
                // Wraps around at the end: with mNum 6 and index 5, the index becomes -1, so the
                // label reads timeList entry 0 and the pre-increment requests frame 0.
                if (mPlayCore.mPlayIndex == mPlayCore.mNum - 1)
                    mPlayCore.mPlayIndex = -1;
                tvTime.setText(timeList.get(mPlayCore.mPlayIndex + 1));
                mPlayCore.doWhich(++mPlayCore.mPlayIndex, mPlayCore.mNum, true);
                break;
        }
    }


    /**
     * Removes the preview overlay from getData once playback starts, so it does not sit under the
     * played frames.
     */
    @Override
    public void onStartPlay() {
        ivPlay.setImageResource(R.mipmap.pause);
        if (markerFirst != null) {
            markerFirst.remove();
        }
    }

    @Override
    public void onStopPlay() {
        ivPlay.setImageResource(R.mipmap.play);
    }

    /**
     * Moves the seek bar to the index and shows that frame's time; the bound check skips the label
     * when list has been cleared or shortened in the meantime.
     */
    @Override
    public void onDoWhich(int index, int num) {
        progressMsb.setProgress(index);
        if (index < list.size()) {
            PlayCore.PlayData playData = list.get(index);
            if (playData != null)
                tvTime.setText(playData.time);
        }
    }


    //将时间转化为毫秒
    private long time2Date(String timeString) {
        // Parses a 14-character yyyyMMddHHmmss string in the default time zone into epoch
        // milliseconds; getData adds its frame offsets to this value.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        java.util.Date date = null;
        try {
            date = sdf.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    //将时间字符串解析为Date
    private Date time2Date2(String timeString) {
        // Same parse as time2Date, but returns the Date itself.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        java.util.Date date = null;
        try {
            date = sdf.parse(timeString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Wraps epoch milliseconds in a Date for DateUtils.date2Week.
     */
    private Date getLongToDate(long time) {
        return new Date(time);
    }


    /**
     * Loads the frames of one product type. With allTime, one record is requested and expanded
     * into frames by URL suffix; otherwise up to six records become one frame each. The caches,
     * the map and PlayCore are reset first, with FlagClearEvent posted alongside the stop, so no
     * frame of the previous product is left. After parsing, the newest frame is drawn as a preview
     * and PlayCore gets the list from index 0.
     */
    private void getData(int type, boolean allTime) {
        timeList.clear();
        mBaiduMap.clear();
        bitmapList.clear();
        list.clear();
        bitmapAll.clear();
        if (mPlayCore != null) {
            mPlayCore.onStop();
            EventBus.getDefault().post(new FlagClearEvent());
        }
        // pageSize is 1 for allTime and 6 otherwise, and pageNum 1 asks for the first page.
        OkGo.get(HttpUrl.getResourcesList())
                .params("pageSize", allTime ? "1" : "6")
                .params("pageNum", "1")
                .params("type", type + "")
                .params("token", MyApplication.TOKEN)
                .cacheKey("getResourcesList")
                .cacheMode(CacheMode.NO_CACHE)
                .tag("getResourcesList")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getResourcesList", s);
                            VideoModel resources = GsonUtils.parseFromJson(s, VideoModel.class);
                            // videoModel keeps the last successful model; ImgChangeEvent reads
                            // image URLs from it in modes 1 and 2.
                            if (resources != null && resources.success) {
                                videoModel = resources;
                            }
                            Log.e("modeldatas", resources.datas.size() + "");
                            // An empty data list shows the 暂无数据 toast, and setData is not called.
                            if (resources.datas.size() > 0) {
                                if (allTime) {
                                    VideoModel.DatasBean datasBean = resources.datas.get(0);
                                    // Modes other than 7 split one record into six timed frames;
                                    // mode 7 keeps it as one frame covering two hours.
                                    if (clickPos != 7) {
                                        // 每张图片间隔5分钟，共6张
                                        for (int j = 0; j < 6; j++) {
                                            // Frame j uses URL url_j.png and time base + j * 300 *
                                            // 1000 ms, so j = 0 to 5 gives offsets of 0, 5, 10,
                                            // 15, 20 and 25 minutes; each label joins a date part,
                                            // the weekday and a time part.
                                            PlayCore.PlayData playData = new PlayCore.PlayData();
                                            playData.title = datasBean.title;
                                            playData.url = datasBean.url + "_" + j + ".png";
                                            playData.time = getDateToString5(time2Date(datasBean.time) + j * 300 * 1000) + " 星期" + DateUtils.date2Week(getLongToDate(time2Date(datasBean.time) + j * 300 * 1000))
                                                    + " " + getDateToString6(time2Date(datasBean.time) + j * 300 * 1000);
                                            timeList.add(playData.time);
                                            list.add(playData);
                                        }
                                        // Logs a fixed sample string through the same formatting
                                        // chain; no state changes.
                                        Log.e("timeList", getDateToString5(time2Date("20171222161637") + 300 * 1000) + "," + DateUtils.date2Week(getLongToDate(time2Date("20171222161637") + 300 * 1000)) + "," + getDateToString6(time2Date("20171222161637") + 300 * 1000));
                                    } else {
                                        // 单张图覆盖之后2小时
                                        PlayCore.PlayData playData = new PlayCore.PlayData();
                                        // One frame with the _All.png suffix; its label runs from
                                        // the base time to base + 2 * 3600 * 1000 ms, two hours
                                        // later, and is also shown in tvShowTime.
                                        playData.url = datasBean.url + "_All.png";
                                        playData.time = getDateToString5(time2Date(datasBean.time)) + " " + getDateToString8(time2Date(datasBean.time)) + "——" +
                                                getDateToString5(time2Date(datasBean.time) + 2 * 3600 * 1000) + " " + getDateToString8(time2Date(datasBean.time) + 2 * 3600 * 1000);
                                        tvShowTime.setText(playData.time);
                                        timeList.add(playData.time);
                                        list.add(playData);
                                    }
                                } else {
                                    // One frame per record, in server order, with the record's own
                                    // URL and time.
                                    for (int i = 0; i < resources.datas.size(); i++) {
                                        VideoModel.DatasBean datasBean = resources.datas.get(i);
                                        PlayCore.PlayData playData = new PlayCore.PlayData();
                                        playData.title = datasBean.title;
                                        playData.url = datasBean.url;
                                        playData.time = getDateToString5(time2Date(datasBean.time)) + " 星期" + DateUtils.date2Week(getLongToDate(time2Date(datasBean.time))) + " " + getDateToString6(time2Date(datasBean.time));
                                        timeList.add(playData.time);
                                        list.add(playData);
                                    }
                                }
                                // The last frame is fetched first as a preview; with six allTime
                                // frames, that is the one 25 minutes after the base.
                                Log.e("cliclpos", list.get(list.size() - 1).url);
                                Glide.with(mContext) // could be  hosting Activity, Fragement or a FragmentActivity
                                        .load(list.get(list.size() - 1).url)
                                        .asBitmap()
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(final Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

                                                Log.e("cliclpos222", list.get(list.size() - 1).url + ",clickPos=" + clickPos);
                                                // Modes 1 and 2 load the same URL again into img
                                                // with full disk caching and fitCenter; the map
                                                // modes add the bitmap as markerFirst within the
                                                // same bounds the frame events use.
                                                switch (clickPos) {
                                                    case 1:
                                                        Glide.with(mContext)
                                                                .load(list.get(list.size() - 1).url)
                                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                                .fitCenter()
                                                                .into(img);
                                                        break;
                                                    case 2:
                                                        Glide.with(mContext)
                                                                .load(list.get(list.size() - 1).url)
                                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                                .fitCenter()
                                                                .into(img);
                                                        break;
                                                    case 3:
                                                        LatLng latLng2 = new LatLng(32.5, 117.0);
                                                        LatLng latLng3 = new LatLng(22.5, 105.0);
                                                        LatLngBounds bounds1 = new LatLngBounds.Builder().include(latLng2).include(latLng3).build();
                                                        BitmapDescriptor descriptor1 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                                        GroundOverlayOptions mGroundOverlay = new GroundOverlayOptions()
                                                                .positionFromBounds(bounds1)
                                                                .image(descriptor1)
                                                                .transparency(0.8f);
                                                        markerFirst = mBaiduMap.addOverlay(mGroundOverlay);
                                                        break;
                                                    case 4:
                                                        LatLng latLng8 = new LatLng(30.126363, 114.490000);
                                                        LatLng latLng9 = new LatLng(24.636323, 108.790841);
                                                        LatLngBounds bounds1_2 = new LatLngBounds.Builder().include(latLng8).include(latLng9).build();
                                                        BitmapDescriptor descriptor1_2 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                                        GroundOverlayOptions mGroundOverlay1_2 = new GroundOverlayOptions()
                                                                .positionFromBounds(bounds1_2)
                                                                .image(descriptor1_2)
                                                                .transparency(0.8f);
                                                        markerFirst = mBaiduMap.addOverlay(mGroundOverlay1_2);
                                                        break;
                                                    case 5:
                                                        LatLng latLng10 = new LatLng(30.126363, 114.490000);
                                                        LatLng latLng11 = new LatLng(24.636323, 108.790841);
                                                        LatLngBounds bounds1_3 = new LatLngBounds.Builder().include(latLng10).include(latLng11).build();
                                                        BitmapDescriptor descriptor1_3 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                                        GroundOverlayOptions mGroundOverlay1_3 = new GroundOverlayOptions()
                                                                .positionFromBounds(bounds1_3)
                                                                .image(descriptor1_3)
                                                                .transparency(0.8f);
                                                        markerFirst = mBaiduMap.addOverlay(mGroundOverlay1_3);
                                                        break;
                                                    case 6:
                                                        LatLng latLng12 = new LatLng(30.126363, 114.490000);
                                                        LatLng latLng13 = new LatLng(24.636323, 108.790841);
                                                        LatLngBounds bounds1_4 = new LatLngBounds.Builder().include(latLng12).include(latLng13).build();
                                                        BitmapDescriptor descriptor1_4 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                                        GroundOverlayOptions mGroundOverlay1_4 = new GroundOverlayOptions()
                                                                .positionFromBounds(bounds1_4)
                                                                .image(descriptor1_4)
                                                                .transparency(0.8f);
                                                        markerFirst = mBaiduMap.addOverlay(mGroundOverlay1_4);
                                                        break;
                                                    case 7:
                                                        LatLng latLng14 = new LatLng(30.126363, 114.490000);
                                                        LatLng latLng15 = new LatLng(24.636323, 108.790841);
                                                        LatLngBounds bounds1_5 = new LatLngBounds.Builder().include(latLng14).include(latLng15).build();
                                                        BitmapDescriptor descriptor1_5 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                                        GroundOverlayOptions mGroundOverlay1_5 = new GroundOverlayOptions()
                                                                .positionFromBounds(bounds1_5)
                                                                .image(descriptor1_5)
                                                                .transparency(0.8f);
                                                        markerFirst = mBaiduMap.addOverlay(mGroundOverlay1_5);
                                                        break;
                                                }
                                            }
                                        });
                                // These run right after the Glide request is queued, not after it
                                // completes, so PlayCore may start before the preview appears.
                                mPlayCore.setData(list, 0);
                                initSomeViews(list, 0);

                            } else {
                                showToast(tvTitle, "暂无数据");

                            }
                        } catch (Exception e) {
                            // Any failure while parsing or building frames, a null model included,
                            // is only logged; no toast is shown.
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
     * Clears the map, then starts the district outline search and the lightning request together;
     * the outline arrives in onGetDistrictResult and the markers in the callback below, in either
     * order.
     */
    private void getLightingData() {
        mBaiduMap.clear();
        mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName("湖南"));
        OkGo.get(HttpUrl.getLighting())
                .cacheKey("getLighting")
                .cacheMode(CacheMode.NO_CACHE)
                .tag("getLighting")
                .execute(new StringDialogCallback(this, "正在获取数据") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getLighting", s);
                            LightingBean lightning = GsonUtils.parseFromJson(s, LightingBean.class);
                            if (lightning != null && lightning.isSuccess()) {
                                tv_time1111.setText(lightning.getTime());
                                lightingBean = lightning;
                                // Both marker icons are decoded once per response and scaled to a
                                // fifth, so 100 by 100 pixels becomes 20 by 20.
                                Matrix m1 = new Matrix();
                                m1.postScale(0.2f, 0.2f);
                                Bitmap bitmap1 = BitmapFactory.decodeResource(
                                        getResources(), R.mipmap.light_jian);
                                Bitmap bitmap2 = BitmapFactory.decodeResource(
                                        getResources(), R.mipmap.light_jia);
                                Bitmap resizeBmp1 = Bitmap.createBitmap(bitmap1, 0, 0, bitmap1.getWidth(),
                                        bitmap1.getHeight(), m1, true);
                                Bitmap resizeBmp2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(),
                                        bitmap2.getHeight(), m1, true);

                                // index records each strike's position in getFlashDataList and is
                                // stored in the marker's extras, so mMarkerClickListener can find
                                // the strike again in lightingBean.
                                int index = 0;
                                for (LightingBean.FlashDataListBean dataListBean : lightning.getFlashDataList()) {
                                    LatLng point = new LatLng(dataListBean.getDataLatitude(), dataListBean.getDataLongitude());
                                    Bundle info = new Bundle();
                                    info.putInt("index", index++);
                                    BitmapDescriptor mCurrentMarker;
                                    // A strength text containing a minus sign picks the light_jian
                                    // icon; any other text picks light_jia.
                                    if (dataListBean.getDataQiangdu().contains("-")) {
                                        mCurrentMarker = BitmapDescriptorFactory.fromBitmap(resizeBmp1);
                                    } else {
                                        mCurrentMarker = BitmapDescriptorFactory.fromBitmap(resizeBmp2);
                                    }
                                    //构建MarkerOption，用于在地图上添加Marker
                                    MarkerOptions option = new MarkerOptions()
                                            .position(point)
                                            .icon(mCurrentMarker)
                                            .extraInfo(info);
                                    //在地图上添加Marker，并显示
                                    mBaiduMap.addOverlay(option);
                                    // The descriptor is recycled once the marker is added; each
                                    // marker gets a fresh descriptor made from the shared scaled
                                    // bitmap.
                                    mCurrentMarker.recycle();

                                }
                                // An empty list and an unsuccessful response show the same
                                // no-lightning toast.
                                if (lightning.getFlashDataList().size() == 0) {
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
                        showToast(tvTitle, "网络异常，请检查网络");
                    }

                });
    }

    /**
     * Shows an info view for a lightning marker: it finds the strike by the index in the marker's
     * extras, fills three text views and pins the view to the marker's map position. Only one such
     * view is kept, since the previous one is removed before the new one is added. Any failure,
     * such as a marker without extras or no lightingBean yet, is swallowed, and the click is
     * always consumed by returning true.
     */
    BaiduMap.OnMarkerClickListener mMarkerClickListener = new BaiduMap.OnMarkerClickListener() {

        /**
         * 地图 Marker 覆盖物点击事件监听函数
         * @param marker 被点击的 marker
         */
        public boolean onMarkerClick(Marker marker) {
            // 生成一个View在地图中显示闪电信息
            try {
                LightingBean.FlashDataListBean dataListBean = lightingBean.getFlashDataList().get(marker.getExtraInfo().getInt("index"));
                    viewCache = getLayoutInflater().inflate(R.layout.item_lighting_map, null);
                    tv_map_item0 = (TextView) viewCache.findViewById(R.id.tv_map_item0);
                    tv_map_item1 = (TextView) viewCache.findViewById(R.id.tv_map_item1);
                    tv_map_item2 = (TextView) viewCache.findViewById(R.id.tv_map_item2);

                    tv_map_item0.setText("强度：" + dataListBean.getDataQiangdu());
                    tv_map_item1.setText("抖度：" + dataListBean.getDataDoudu());
                    tv_map_item2.setText("时间：" + dataListBean.getFormatTime());
                    // mOldInfoWindowView tracks the view now on the map so the next click can
                    // remove it.
                    if (mOldInfoWindowView != null) {
                        map.removeView(mOldInfoWindowView);
                    }
                    // mapMode ties the view to the marker's map position, so it moves with the
                    // map.
                    MapViewLayoutParams layoutParam = new MapViewLayoutParams.Builder()
                            .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                            .position(marker.getPosition())  //mark’s dot.
                            .align(-9, 16)
                            .build();

                    mOldInfoWindowView = viewCache;
                    map.addView(viewCache, layoutParam);

            } catch (Exception e) {
                return true;
            }
            return true;   //返回true,表示事件没有传递，返回false,表示事件继续向外传递

        }
    };

    @Override
    public void onResume() {
        // The TextureMapView is resumed together with the activity so it keeps drawing.
        super.onResume();
        map.onResume();
    }

    @Override
    public void onDestroy() {
        // Releases the district search, stops the location client if startCenter3 created one,
        // destroys the map view and destroys PlayCore.
        super.onDestroy();
        mDistrictSearch.destroy();
        if (locationClient != null) {
            locationClient.stop();
        }
        map.onDestroy();
        mBaiduMap.clear();
        if (mPlayCore != null)
            mPlayCore.onDestroy();
    }

    /**
     * Back needs two presses within 2000 ms: the first records the time and shows a toast, and a
     * second within the window finishes and posts FinishEvent. Presses 1500 ms apart close the
     * screen; presses 2500 ms apart only show the toast again. Only ACTION_DOWN back events are
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (event.getAction() == KeyEvent.ACTION_DOWN) {

                if ((System.currentTimeMillis() - exitTime) > 2000) {

                    exitTime = System.currentTimeMillis();
                    showToast(tablayout, "再按一次退出");
                } else {
                    finish();
                    EventBus.getDefault().post(new FinishEvent());
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Draws each boundary ring of the searched district as an outline with stroke width 6 and fill
     * color 0, which is transparent in ARGB, then fits the map to the bounds of all their points.
     * A null result, an error code or no polylines leave the map unchanged.
     */
    @Override
    public void onGetDistrictResult(DistrictResult districtResult) {
        if (districtResult == null) {
            return;
        }
        if (districtResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<List<LatLng>> polyLines = districtResult.getPolylines();
            if (polyLines == null) {
                return;
            }
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (List<LatLng> polyline : polyLines) {
                PolygonOptions ooPolygon = new PolygonOptions()
                        .points(polyline).stroke(new Stroke(6, 0x8000FFFF))
                        .fillColor(0);
                mBaiduMap.addOverlay(ooPolygon);
                for (LatLng latLng : polyline) {
                    builder.include(latLng);
                }
            }
            // Moving the camera here replaces the center that the tv_drawer6 click set, once the
            // result arrives.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }

    //曲线
    private void showGraph(final List<String> timeList, List<Double> valueList, List<Integer> nullList) {
        // Clears the chart points and checks that the three series have equal lengths, showing a
        // data-error toast when they differ; getRainClickData adds to all three together.
        lines.clear();
        Log.e("showGraph", timeList.size() + "," + valueList.size() + "," + nullList.size());
        if (timeList.size() != valueList.size() || valueList.size() != nullList.size() || timeList.size() != nullList.size()) {
            //数据异常
            showToast(tablayout, "24小时精细化预报数据异常");
        }

    }

    /**
     * Scales a bitmap to exactly the requested size, stretching it if the aspect ratio differs:
     * 800 by 600 to 200 by 200 uses factors 0.25 and about 0.333. Returns null for a null or
     * recycled bitmap or a size that is not positive.
     */
    private static Bitmap getZoomImage(Bitmap bitmap, double newWidth, double newHeigth) {
        // 图片源
        Bitmap bmp = bitmap;
        if (bmp == null) {
            return null;
        }
        if (bmp.isRecycled()) {

            return null;
        }
        if (newWidth <= 0 || newHeigth <= 0) {

            return null;
        }
        // 获得图片的宽高
        float width = bmp.getWidth();
        float height = bmp.getHeight();

        // 计算压缩的比率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeigth) / height;
        // 获取想要缩放的matrix
        Matrix matrix = new Matrix();
        // The two factors scale width and height separately; createBitmap applies this matrix to
        // the whole source with filtering turned on.
        matrix.postScale(scaleWidth, scaleHeight);

        // 获取新的bitmap
        bmp = Bitmap.createBitmap(bmp, 0, 0, (int) width, (int) height,
                matrix, true);

        return bmp;
    }

}
