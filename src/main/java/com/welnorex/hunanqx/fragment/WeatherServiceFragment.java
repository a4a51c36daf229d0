/*
 * Shows one weather product at a time, either on a Baidu map (ground overlays, markers and a
 * province outline) or as plain images and image pagers. The product is chosen by the mode number
 * in clickPos, which is also stored under the WEATHER_SERVICE preference. Drawer events, resume
 * and the floating buttons set the widgets for a mode and start a load: the two-argument getData
 * builds a frame list for PlayCore, the one-argument getData fills three pagers through handler,
 * getLightingData draws strike markers, and getRainClickData charts a rain series for a located or
 * tapped point. Each ImgChangeEvent index is drawn from the bitmapList or bitmapAll cache, or
 * downloaded again with Glide, after the overlay fields marker, marker2 and markerFirst are
 * cleared. Every loader bumps the counter dataRequest, and the lifecycle callbacks pause, stop or
 * release the map, the location client, the district search and the player.
 */
package com.welnorex.hunanqx.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.baidu.mapapi.map.OverlayOptions;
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
import com.flyco.tablayout.listener.CustomTabEntity;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.welnorex.hunanqx.BaseFragment;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.activity.WebActivity;
import com.welnorex.hunanqx.adapter.ImagePreviewAdapter;
import com.welnorex.hunanqx.adapter.ImagePreviewAdapter2;
import com.welnorex.hunanqx.adapter.ImagePreviewAdapter3;
import com.welnorex.hunanqx.adapter.PopListAdapter;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.event.Change2RainEvent;
import com.welnorex.hunanqx.event.ChangeToMain;
import com.welnorex.hunanqx.event.ChangeToRainEvent;
import com.welnorex.hunanqx.event.ClickWeatherServiceEvent;
import com.welnorex.hunanqx.event.CloseDrawerEvent;
import com.welnorex.hunanqx.event.ImgChangeEvent;
import com.welnorex.hunanqx.event.MainBackType;
import com.welnorex.hunanqx.event.NavigationBarGoneEvent;
import com.welnorex.hunanqx.event.NavigationBarVisibleEvent;
import com.welnorex.hunanqx.event.OpenDrawerEvent;
import com.welnorex.hunanqx.event.VisibleModel;
import com.welnorex.hunanqx.model.DocumentModel;
import com.welnorex.hunanqx.model.FlagClearEvent;
import com.welnorex.hunanqx.model.HourItem;
import com.welnorex.hunanqx.model.ImageInfo;
import com.welnorex.hunanqx.model.LightingBean;
import com.welnorex.hunanqx.model.ProvinceModel;
import com.welnorex.hunanqx.model.RainClickModel;
import com.welnorex.hunanqx.model.VideoModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.DateUtils;
import com.welnorex.hunanqx.tool.tools.GlideUtils;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.NetUtils;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;
import com.welnorex.hunanqx.tool.tools.ToastUtils;
import com.welnorex.hunanqx.tool.tools.Tools;
import com.welnorex.hunanqx.views.PlaySeekBar;
import com.welnorex.hunanqx.views.chats.IndexHorizontalScrollView2;
import com.welnorex.hunanqx.views.chats.Today24HourView2;
import com.welnorex.hunanqx.views.hour24.models.Jchart;
import com.welnorex.hunanqx.views.images.ImageScaleView;
import com.welnorex.hunanqx.views.play_core.PlayCore;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import butterknife.BindView;
import butterknife.OnClick;
import welnorex.api.baidu.map.BDMapZoomModel;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements two listener interfaces on itself. The district search reports to
 * onGetDistrictResult, which draws the outline and closes the loading dialog. PlayCore reports
 * start, stop and step through onStartPlay, onStopPlay and onDoWhich, which update the play icon,
 * the seek bar and the time label.
 */
public class WeatherServiceFragment extends BaseFragment implements PlayCore.OnPlayStateListener, OnGetDistricSearchResultListener {

    /**
     * Bound to R.id.img2 here and bound again by findViewById in initView. Drawers 3, 5 and 7 and
     * Change2RainEvent show it with a different picture each. Mode 4 hides it and uses img1
     * instead.
     */
    @BindView(R.id.img2)
    ImageView iv_sebiao;
    /**
     * Picture shown only in mode 4. The mode-4 sub-type buttons switch it between two drawables:
     * qiangduiliu2 for fab1 and fab4, qiangduiliu1 for fab5 and fab6.
     */
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_openDrawer)
    ImageView iv_openDrawer;

    @BindView(R.id.tv_rain_click)
    TextView tv_rain_click;
    @BindView(R.id.tv_weather_service1)
    TextView tvWeatherService1;
    @BindView(R.id.tv_weather_service2)
    TextView tvWeatherService2;
    /**
     * Image target for modes 1 and 2. A download fills it by URL through Glide, and a cache hit in
     * ImgChangeEvent sets a bitmap from bitmapAll directly.
     */
    @BindView(R.id.img)
    ImageScaleView img;
    /**
     * Map view for modes 3 to 7; drawers 1 and 2 hide it. Info views for lightning strikes are
     * added to it as child views, not as overlays, so each drawer change removes them with
     * removeView.
     */
    @BindView(R.id.map)
    TextureMapView map;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * A TextView despite its name. Only drawer 3 shows it, and tapping it or tv_radar flips
     * tv_radar's visibility through tvRadarShow.
     */
    @BindView(R.id.iv_radar)
    TextView iv_radar;
    @BindView(R.id.tv_radar)
    TextView tv_radar;
    /**
     * Names the active mode-4 sub-type. Drawer 4 and fab4 set the first one, and fab1, fab5 and
     * fab6 set the others. The empty-data toast in getData reads this text back to name the
     * sub-type.
     */
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_play_back)
    ImageView ivPlayBack;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    /**
     * Mode 4 uses it to pick the sub-type loaded as type 42. Mode 7 uses it to switch the map to
     * satellite. In other modes it only recentres the map.
     */
    @BindView(R.id.fab1)
    FloatingActionButton fab1;
    @BindView(R.id.fab2)
    FloatingActionButton fab2;
    @BindView(R.id.fab3)
    FloatingActionButton fab3;
    /**
     * Shown only by drawer 4. It reloads type 43 on each tap, with no mode check.
     */
    @BindView(R.id.fab4)
    FloatingActionButton fab4;
    /**
     * In mode 4 it loads the sub-type of type 39. In other modes it only recentres.
     */
    @BindView(R.id.fab5)
    FloatingActionButton fab5;
    /**
     * In mode 4 it loads type 41. In mode 7 it returns the map to the normal type, pairing with
     * fab1's satellite switch.
     */
    @BindView(R.id.fab6)
    FloatingActionButton fab6;
    @BindView(R.id.frame_layout)
    RelativeLayout frame_layout;
    /**
     * Floating menu that holds the fab buttons. Drawers 1 and 2 hide it, and the map modes show
     * it.
     */
    @BindView(R.id.menuUp)
    FloatingActionMenu menuUp;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    /**
     * Holds the play controls and both time labels. Drawers 1 and 6 hide it, full screen hides it,
     * and fab3 brings it back only for stored modes other than 6 and 7.
     */
    @BindView(R.id.progress_layout)
    RelativeLayout progressLayout;
    /**
     * Seek bar whose maximum initSomeViews sets to the frame count minus one, and whose progress
     * onDoWhich moves to the frame being shown.
     */
    @BindView(R.id.progress)
    PlaySeekBar progressMsb;
    @BindView(R.id.tv_time)
    TextView tvTime;//播放时间
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;//图例上面实时时间
    /**
     * Shows the time string from the lightning reply. Only drawer 6 makes it visible.
     */
    @BindView(R.id.tv_time1111)
    TextView tv_time1111;
    /**
     * Only drawer 6 makes this picture visible. Every other drawer hides it.
     */
    @BindView(R.id.img3)
    ImageView img3;
    /**
     * Scroll host for the rain chart. showGraph looks it up again and refills it on every draw,
     * and getRainClickData shows it only when a non-empty series arrives.
     */
    @BindView(R.id.indexHorizontalScrollView)
    IndexHorizontalScrollView2 indexHorizontalScrollView;
    /**
     * Not bound by ButterKnife. It stays null until showGraph finds it by id, just before the
     * first chart is drawn.
     */
    Today24HourView2 today24HourView;

    /**
     * Shown together with the rain text in mode 7, and hidden when the queried point is out of
     * range.
     */
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    /**
     * Time label for the province pages, set to the first page's time on load and to timeList at
     * the selected page afterwards.
     */
    @BindView(R.id.tv_time1)
    TextView tv_time1;//播放时间
    /**
     * Opens the popup of the three page types. Its text becomes the chosen entry's name.
     */
    @BindView(R.id.tv_spinner)
    TextView tvSpinner;
    /**
     * Page counter written as current/total, for example 2/3 after selecting the second of three
     * pages.
     */
    @BindView(R.id.tv_pager)
    TextView tv_pager;
    /**
     * Pager for type 64. viewpager2 and viewpager3 hold types 65 and 66, and the popup keeps only
     * one of the three visible.
     */
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Fetches the descriptive document through getContent and shows it in tv_content.
     */
    @BindView(R.id.tv_look)
    TextView tv_look;
    /**
     * Pager for type 65, filled when handler receives message 2.
     */
    @BindView(R.id.viewpager2)
    ViewPager viewpager2;
    /**
     * Pager for type 66, filled by handler's final branch.
     */
    @BindView(R.id.viewpager3)
    ViewPager viewpager3;
    /**
     * Shows the first document's text, and hides itself when tapped.
     */
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Posts ChangeToMain when tapped. It is shown only after Change2RainEvent, which also hides
     * the drawer button.
     */
    @BindView(R.id.tv_back)
    TextView tv_back;

    private long exitTime;//定义时间
    private BaiduMap mBaiduMap;
    /**
     * Frames handed to PlayCore. Each two-argument getData rebuilds it, and ImgChangeEvent and
     * onDoWhich index into it by frame number.
     */
    private List<PlayCore.PlayData> list = new ArrayList<>();
    /**
     * Flipped by every iv_play tap; true starts PlayCore and false stops it. Other stops, such as
     * onPause or a reload, do not reset it.
     */
    private boolean isPlay = false;
    private PlayCore mPlayCore;
    /**
     * Frame index from the latest ImgChangeEvent, wrapped into range. The cached branch reads
     * bitmapList at this index modulo the frame count.
     */
    private int position = 0;
    /**
     * Active mode, 1 to 7, starting at 1 in initView. getData and the Glide callbacks read it when
     * they run, not when the request was made, so a mode switch during a download changes how the
     * result is drawn.
     */
    private int clickPos = 1;
    /**
     * True while the title bar and controls are shown. fab3 flips it and hides or restores them.
     */
    private boolean fullScreen = true;
    /**
     * Frame labels, parallel to list for the frame modes and to imageInfo for the province pages.
     * Both getData overloads clear and refill it, so whichever load ran last decides what it
     * holds.
     */
    private List<String> timeList = new ArrayList<>();
    /**
     * Last reply whose success flag was set. In modes 1 and 2, ImgChangeEvent reads frame URLs
     * from its datas, by event index, to load img.
     */
    private VideoModel videoModel;
    /** Counts the loads of an entry's data; a frame-list reply is used only if no later load has started. */
    private int dataRequest;
    /**
     * Unscaled frames for modes 1 and 2, held at their frame index. It is emptied by each
     * two-argument getData.
     */
    private List<Bitmap> bitmapAll = new ArrayList<>();
    /**
     * Copied from every ImgChangeEvent. When true, the frame is downloaded even if a cached copy
     * exists.
     */
    private boolean firstTurn;
    /**
     * Overlay of the frame drawn straight after a load. onStartPlay, ImgChangeEvent and the
     * sub-type reload remove it.
     */
    private Overlay markerFirst;
    /**
     * Overlay added when ImgChangeEvent downloads a frame. It is removed before the next frame is
     * drawn.
     */
    private Overlay marker;
    /**
     * Overlay added from a cached frame. It is also tracked in overlays so the previous one can be
     * dropped.
     */
    private Overlay marker2;
    /**
     * Initial map centre taken from MyApplication's stored coordinates in initView.
     */
    private LatLng latLng;
    private LatLng latLng2;
    private MapStatus mMapStatus;
    private MapStatusUpdate mMapStatusUpdate;
    /**
     * Current location pin. Every location listener and every mode-7 map tap remove the old pin
     * before adding a new one, so this field points at no more than one pin.
     */
    private Overlay markerLoc;
    /**
     * Location client of the last drawer-7 or Change2RainEvent entry. It is stopped before being
     * replaced and again in onDestroy.
     */
    private LocationClient mLocationClient;
    private BDMapZoomModel mBdControl;
    /**
     * Latest reverse-geocode address. getRainClickData prefixes it to the rain text, and it stays
     * empty until the first geocode reply.
     */
    private String address = "";
    private ReverseGeoCodeResult.AddressComponent addressComponent;
    /**
     * One pin icon, built once and shared by every location marker.
     */
    private BitmapDescriptor bd1 = BitmapDescriptorFactory.fromResource(R.mipmap.location3);
    /**
     * False after drawers 3 and 4, so the next getData clears the whole map and asks for the
     * outline again. True after a mode-4 sub-type tap, so only the three frame overlays are
     * removed and the outline stays on the map.
     */
    private boolean click4ChildClick = false;
    /**
     * Created in initView with this fragment as listener, and destroyed in onDestroy.
     */
    private DistrictSearch mDistrictSearch;
    /**
     * Chart size set by showGraph. With the field defaults the width is 3560 and the height 400;
     * calculateTempPoint reads mHeight.
     */
    private int mWidth;
    private int mHeight;
    /**
     * Height reserved under the chart. It is subtracted from mHeight to get the bar bottom of 340
     * and used in every ratio divisor.
     */
    private int bottomTextHeight = 60;
    /**
     * (500 − 60) / 4 = 110. calculateTempPoint subtracts the usable height from it for the two
     * upper branches.
     */
    private int tempBaseTop = (500 - bottomTextHeight) / 4;
    /**
     * (500 − 60) × 2 / 3 in int arithmetic: 880 / 3 = 293.
     */
    private int tempBaseBottom = (500 - bottomTextHeight) * 2 / 3;
    /**
     * showGraph overwrites both with the maximum and minimum of the current rain series before any
     * point is placed.
     */
    private double maxTemp = 50.0;
    private double minTemp = 11.0;
    /**
     * Chart item layout: item i spans x from 100 + 140i to 239 + 140i. Width = 100 + 100 + 140 ×
     * 24 = 3560.
     */
    private int MARGIN_LEFT_ITEM = 100;
    private int MARGIN_RIGHT_ITEM = 100;
    private int ITEM_WIDTH = 140;
    private int ITEM_SIZE = 24;
    /**
     * Scale for the bar tops in showGraph. With 5 and 2, each step of the index moves the top by
     * 60 / 3 = 20 pixels.
     */
    private int maxWindy = 5, minWindy = 2;
    private int windyBoxMaxHeight = 80;//风矢量高度box大高
    private int windyBoxMinHeight = 20;//风矢量高度最小高度
    /**
     * 80 − 20 = 60, the pixel range that showGraph spreads across maxWindy − minWindy.
     */
    private int windyBoxSubHight = windyBoxMaxHeight - windyBoxMinHeight;
    /**
     * Last successful lightning reply. Marker taps search its strike list.
     */
    private LightingBean lightingBean;
    /**
     * Strike info view currently on the map. It is removed before another is added and on each
     * drawer change.
     */
    private View mOldInfoWindowView;
    private TextView tv_map_item0, tv_map_item1, tv_map_item2;
    /**
     * Most recently inflated strike info view. It is removed with mOldInfoWindowView on each
     * drawer change.
     */
    private View viewCache;

    /**
     * EventBus registration happens here and unregistration only in onDestroy, so the isRegistered
     * check keeps a restart from registering the fragment twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Reverses the back-navigation state entered by Change2RainEvent. The drawer button returns,
     * tv_back hides, and MainBackType(false) is posted for other subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChangeToRainEvent(ChangeToRainEvent event) {
        iv_openDrawer.setVisibility(View.VISIBLE);
        tv_back.setVisibility(View.GONE);
        EventBus.getDefault().post(new MainBackType(false));
    }

    /**
     * Enters mode 7 the way drawer 7 does, and also swaps the drawer button for tv_back, posts
     * MainBackType(true) and closes the drawer. Unlike the drawer path, it leaves any strike info
     * view and the province pager widgets as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Change2RainEvent(Change2RainEvent event) {
        // fab3 reads this number back when leaving full screen, and mode 7 keeps the play controls
        // hidden.
        PreferencesUtils.putInt(getActivity(), "WEATHER_SERVICE", 7);
        EventBus.getDefault().post(new MainBackType(true));
        iv_openDrawer.setVisibility(View.GONE);
        tv_back.setVisibility(View.VISIBLE);
        tv_intro.setVisibility(View.VISIBLE);
        tv_rain_click.setVisibility(View.VISIBLE);
        EventBus.getDefault().post(new CloseDrawerEvent());
        indexHorizontalScrollView.setVisibility(View.VISIBLE);
        menuUp.setVisibility(View.VISIBLE);
        tv_type.setVisibility(View.GONE);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        iv_sebiao.setVisibility(View.VISIBLE);
        GlideUtils.displayNative(iv_sebiao, R.mipmap.pic_rain);
        tv_time1111.setVisibility(View.GONE);
        map.getMap().setMyLocationEnabled(true);
        // Replaces the LocationClient per event. Each fix recentres at zoom 8, reloads the rain
        // series and replaces the marker.
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mLocationClient = new LocationClient(getActivity());     //声明LocationClient类
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Each fix recentres at zoom 8 first. The rain series request for the same point
                // follows, so the chart matches the centred location.
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().zoom(8).target(
                                new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).build()
                ));
                getRainClickData(bdLocation.getLatitude(), bdLocation.getLongitude());

                Log.e("rainclick", "Change2RainEvent");

                //定位成功以后设置当前位置标识物
                GeoCoder geoCoder = GeoCoder.newInstance();
                // The reply only sets address. That geocode and the rain request run
                // independently, so the rain text may use the address of the previous point if the
                // geocode reply comes later.
                geoCoder.setOnGetGeoCodeResultListener(getGeoCoderResultListener);
                ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                geoCoder.reverseGeoCode(option.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
                if (markerLoc != null) {
                    markerLoc.remove();
                }
                ArrayList<BitmapDescriptor> bitmaps = new ArrayList<>();
                bitmaps.add(bd1);
                OverlayOptions options2 = new MarkerOptions().position(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).icons(bitmaps).zIndex(0).period(10).animateType(MarkerOptions.MarkerAnimateType.grow);
                markerLoc = mBaiduMap.addOverlay(options2);
            }
        });
        mLocationClient.start();

        fab4.setVisibility(View.GONE);
        fab5.setVisibility(View.GONE);
        fab1.setVisibility(View.VISIBLE);
        fab6.setVisibility(View.VISIBLE);
        fab6.setImageResource(R.mipmap.jiangshui2);
        fab1.setImageResource(R.mipmap.jiangshui1);
        fab2.setImageResource(R.mipmap.loc);
        fab3.setImageResource(R.mipmap.fullscreen);
        // Set before getData so that its clearing step and its frame building take the mode-7
        // path: two hourly frames from one record.
        clickPos = 7;
        tvTitle.setText("分钟级降水预报");
        // Type 45 with is300s true requests a single record, which getData expands into the two
        // frames url_All.png and url_All_2.png.
        getData(45, true);
        tvWeatherService1.setVisibility(View.GONE);
        tvWeatherService2.setVisibility(View.GONE);
        img.setVisibility(View.GONE);
        map.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.VISIBLE);
        // Mode 7 has no play button, seek bar or playback label. tvShowTime shows the first
        // frame's time span instead.
        ivPlay.setVisibility(View.GONE);
        progressMsb.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);
        tvShowTime.setVisibility(View.VISIBLE);
    }

    /**
     * Both branches hide the two service buttons. Only img follows the event's flag, and the title
     * is cleared only when hiding with the event's title flag false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void VisibleModel(VisibleModel event) {
        if (event.isVisible()) {
            tvWeatherService1.setVisibility(View.GONE);
            tvWeatherService2.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            Log.e("ppp", "11111");
        } else {
            if (!event.isTitleVisible()) {
                tvTitle.setText("");
            }
            tvWeatherService1.setVisibility(View.GONE);
            tvWeatherService2.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            Log.e("ppp", "22222");
        }
    }

    /**
     * Built with the no-argument Handler constructor as a field, so it runs on the looper of the
     * thread that creates the fragment. getData(int) sends message 1, 2 or 3 for types 64, 65 and
     * 66; any value other than 1 or 2 lands in the viewpager3 branch.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Each message builds a fresh adapter over the shared imageInfo list, shows the
                // first page, and adds a page listener that keeps pos, the counter and the time
                // label in step with the page.
                ImagePreviewAdapter adapter = new ImagePreviewAdapter(getActivity(), imageInfo);
                adapter.notifyDataSetChanged();
                viewpager.setAdapter(adapter);
                viewpager.setCurrentItem(0);
                viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // pos follows the selected page. timeList holds the page times in the same
                        // order as imageInfo, so the same index gives the matching label.
                        pos = position;
                        tv_pager.setText((position + 1) + "/" + imageInfo.size());
                        if (timeList.size() > 0) {
                            tv_time1.setText(timeList.get(pos));
                        }
                    }
                });
                // The counter starts at 1/n. With no pages it keeps whatever text it had before.
                if (imageInfo.size() > 0) {
                    tv_pager.setText("1/" + imageInfo.size());
                }
            } else if (msg.what == 2) {
                ImagePreviewAdapter2 adapter = new ImagePreviewAdapter2(getActivity(), imageInfo);
                adapter.notifyDataSetChanged();
                viewpager2.setAdapter(adapter);
                viewpager2.setCurrentItem(0);
                viewpager2.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        pos = position;
                        tv_pager.setText((position + 1) + "/" + imageInfo.size());
                        if (timeList.size() > 0) {
                            tv_time1.setText(timeList.get(pos));
                        }
                    }
                });
                if (imageInfo.size() > 0) {
                    tv_pager.setText("1/" + imageInfo.size());
                }
            } else {
                ImagePreviewAdapter3 adapter = new ImagePreviewAdapter3(getActivity(), imageInfo);
                adapter.notifyDataSetChanged();
                viewpager3.setAdapter(adapter);
                viewpager3.setCurrentItem(0);
                viewpager3.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        pos = position;
                        tv_pager.setText((position + 1) + "/" + imageInfo.size());
                        if (timeList.size() > 0) {
                            tv_time1.setText(timeList.get(pos));
                        }
                    }
                });
                if (imageInfo.size() > 0) {
                    tv_pager.setText("1/" + imageInfo.size());
                }
            }
        }
    };

    /**
     * Draws one playback frame. Modes 1 and 2 paint img; modes 3, 4, 5 and 7 add a ground overlay
     * on the map. The frame comes from the mode's cache when it is there and this is not a first
     * turn; otherwise Glide downloads it and stores copies for later turns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ImgChangeEvent(ImgChangeEvent event) {
        firstTurn = event.isFirstTurn();
        Log.e("firstTurn", "" + firstTurn);
        Log.e("aaaaa", "" + event.getIndex());

        // In mode 1 the index wraps by the number of labels. Every other mode wraps by the
        // number of frames (6 records, or the 8 frames of one severe-convection record).
        if (timeList.size() > 0) {
            if (clickPos == 1) {
                position = event.getIndex() % timeList.size();
            } else {
                position = event.getIndex() % list.size();
            }
        }

        if (timeList.size() > 0) {
            // tvTime uses the raw event index, not the wrapped position, so the index must already
            // be below timeList.size().
            tvTime.setText(timeList.get(event.getIndex()));
        }

        // All three frame overlays are removed before drawing, so the new frame is the only one on
        // the map apart from the outline and pins.
        if (marker != null) {
            marker.remove();
        }
        if (marker2 != null) {
            marker2.remove();
        }
        if (markerFirst != null) {
            markerFirst.remove();
        }

        // Modes 1 and 2 test bitmapAll; every other mode tests bitmapList. A first turn or a
        // missing frame takes the download path, and a hit takes the cached branch below.
        if (firstTurn || !Tools.hasFrame(clickPos == 1 || clickPos == 2 ? bitmapAll : bitmapList, event.getIndex())) {
            Glide.with(getActivity())
                    .load(list.get(event.getIndex()).url)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            if (clickPos == 1 || clickPos == 2) {//第一页和第二页特殊
                                // The loading dialog is shown only when a network is present;
                                // without one a toast reports it and the download still goes
                                // ahead.
                                if (NetUtils.isConnected(getActivity())) {
                                    showProgressDialog2("加载中");
                                    // Any earlier timer is cancelled first, so only the timer just
                                    // created drives the dialog.
                                    cancelProgressTimer();
                                    final Timer timer = new Timer();
                                    progressTimer = timer;
                                    TimerTask tt = new TimerTask() {
                                        @Override
                                        public void run() {
                                            // Each tick adds 10 to the progress: tick 1 gives 10,
                                            // tick 9 gives 90, and tick 10 closes the dialog and
                                            // stops this timer. With the first tick at once, the
                                            // tenth comes after 2.7 s at the 300 ms period of mode
                                            // 1, or after 9 s at the 1000 ms period of mode 2.
                                            timeNum++;
                                            if (timeNum < 10) {
                                                mProgressDialog2.setProgress(timeNum * 10);
                                            } else {
                                                removeProgressDialog2();
                                                timeNum = 0;
                                                timer.cancel();
                                            }
                                        }
                                    };
                                    if (clickPos == 1) {
                                        timer.schedule(tt, 0, 300);
                                    } else if (clickPos == 2) {
                                        timer.schedule(tt, 0, 1000);
                                    }
                                } else {
                                    showToast(tv_back, "暂无网络");
                                }
                            }
                        }

                        @Override
                        public void onResourceReady(final Bitmap bitmap, GlideAnimation glideAnimation) {
                            Log.e("bitmapList", "" + bitmapList.size());
                            // Every mode keeps a copy scaled to 1600 by 1600 in bitmapList at the
                            // frame index. An index at or past the current list size is not
                            // stored.
                            if (event.getIndex() < list.size()) {
                                Tools.putFrame(bitmapList, event.getIndex(), getZoomImage(bitmap, 1600, 1600));
                                Log.e("bitmapList", "bitmapList");
                            }
                            switch (clickPos) {
                                case 1:
                                    // An arrived frame ends the loading display at once, resetting
                                    // the tick count and cancelling the timer before it reaches
                                    // ten.
                                    timeNum = 0;
                                    removeProgressDialog2();
                                    cancelProgressTimer();
                                    // bitmapAll keeps the unscaled bitmap at its frame index.
                                    // Later turns in modes 1 and 2 read it by frame index, and a
                                    // frame not yet held is downloaded again.
                                    Tools.putFrame(bitmapAll, event.getIndex(), bitmap);
                                    Log.e("bitmapAll222", "" + bitmapAll.size());
                                    // img is loaded again by URL from videoModel with full disk
                                    // caching, so it shows the frame with a cross-fade, while
                                    // bitmapAll keeps the decoded bitmap for cache hits.
                                    Glide.with(getActivity())
                                            .load(videoModel.datas.get(event.getIndex()).url)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .crossFade()
                                            .fitCenter()
                                            .into(img);
                                    break;
                                case 2:
                                    timeNum = 0;
                                    removeProgressDialog2();
                                    cancelProgressTimer();
                                    Tools.putFrame(bitmapAll, event.getIndex(), bitmap);
                                    Glide.with(getActivity())
                                            .load(videoModel.datas.get(event.getIndex()).url)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .crossFade()
                                            .fitCenter()
                                            .into(img);
                                    break;
                                case 3:
                                    // The builder spans every included point, so this box covers
                                    // latitude 20 to 34.5 and longitude 102 to 120. Mode 3 uses
                                    // this wider box everywhere it draws.
                                    LatLng southwest = new LatLng(34.5, 120);
                                    LatLng northeast = new LatLng(20, 102);
                                    LatLngBounds bounds = new LatLngBounds.Builder()
                                            .include(southwest)
                                            .include(northeast)
                                            .build();
                                    BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                    GroundOverlayOptions groundOverlayOptions2 = new GroundOverlayOptions()
                                            .positionFromBounds(bounds)
                                            .image(bitmapDescriptor2)
                                            .transparency(0.8f);
                                    // Kept in marker so that the removal step at the start of the
                                    // next event clears this overlay.
                                    marker = mBaiduMap.addOverlay(groundOverlayOptions2);
                                    break;
                                case 4:
                                    // Modes 4, 5 and 7 all place frames in one box: latitude
                                    // 24.636323 to 30.126363, longitude 108.790841 to 114.49. Only
                                    // mode 5 uses a transparency of 0.5 instead of 0.8.
                                    LatLng southwest2 = new LatLng(30.126363, 114.49);
                                    LatLng northeast2 = new LatLng(24.636323, 108.790841);
                                    LatLngBounds bounds2 = new LatLngBounds.Builder()
                                            .include(southwest2)
                                            .include(northeast2)
                                            .build();
                                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                                    GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions()
                                            .positionFromBounds(bounds2)
                                            .image(bitmapDescriptor)
                                            .transparency(0.8f);
                                    marker = mBaiduMap.addOverlay(groundOverlayOptions);
                                    break;
                                case 5:
                                    Log.e("OverlayOptions", "OverlayOptions");
                                    LatLng southwest4 = new LatLng(30.126363, 114.49);
                                    LatLng northeast4 = new LatLng(24.636323, 108.790841);
                                    LatLngBounds bounds4 = new LatLngBounds.Builder()
                                            .include(southwest4)
                                            .include(northeast4)
                                            .build();

                                    BitmapDescriptor bitmapDescriptor4 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                    GroundOverlayOptions groundOverlayOptions4 = new GroundOverlayOptions()
                                            .positionFromBounds(bounds4)
                                            .image(bitmapDescriptor4)
                                            .transparency(0.5f);
                                    marker = mBaiduMap.addOverlay(groundOverlayOptions4);
                                    break;
                                case 7:
                                    LatLng southwest5 = new LatLng(30.126363, 114.49);
                                    LatLng northeast5 = new LatLng(24.636323, 108.790841);
                                    LatLngBounds bounds5 = new LatLngBounds.Builder()
                                            .include(southwest5)
                                            .include(northeast5)
                                            .build();
                                    BitmapDescriptor bitmapDescriptor5 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                    GroundOverlayOptions groundOverlayOptions5 = new GroundOverlayOptions()
                                            .positionFromBounds(bounds5)
                                            .image(bitmapDescriptor5)
                                            .transparency(0.8f);
                                    marker = mBaiduMap.addOverlay(groundOverlayOptions5);
                                    break;
                            }
                        }
                    });
        } else {
            switch (clickPos) {
                case 1:
                    Log.e("bitmapAll", bitmapAll.size() + "," + "index=" + event.getIndex());
                    // The cache hit reads bitmapAll at the raw event index, so modes 1 and 2 rely
                    // on that index being inside the cached list.
                    img.setImageBitmap(bitmapAll.get(event.getIndex()));
                    break;
                case 2:
                    img.setImageBitmap(bitmapAll.get(event.getIndex()));
                    Log.e("GlideUtils2", videoModel.datas.get(event.getIndex()).url);
                    break;
                case 3:
                    LatLng southwest = new LatLng(34.5, 120);
                    LatLng northeast = new LatLng(20, 102);
                    LatLngBounds bounds = new LatLngBounds.Builder()
                            .include(southwest)
                            .include(northeast)
                            .build();
                    // bitmapList is read at position modulo the frame count. Example: with 6
                    // frames and position 7, frame 1 would be used; position was already wrapped
                    // above.
                    BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromBitmap(bitmapList.get(position % list.size()));
                    GroundOverlayOptions groundOverlayOptions2 = new GroundOverlayOptions()
                            .positionFromBounds(bounds)
                            .image(bitmapDescriptor2)
                            .transparency(0.8f);
                    marker2 = mBaiduMap.addOverlay(groundOverlayOptions2);
                    // overlays collects every cached overlay. Once it holds two, the older one is
                    // removed from the map and from the list. Example: after frames 0 and 1, only
                    // frame 1's overlay remains.
                    overlays.add(marker2);
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }
                    break;
                case 4:
                    LatLng southwest2 = new LatLng(30.126363, 114.49);
                    LatLng northeast2 = new LatLng(24.636323, 108.790841);
                    LatLngBounds bounds2 = new LatLngBounds.Builder()
                            .include(southwest2)
                            .include(northeast2)
                            .build();
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmapList.get(position % list.size()));
                    GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions()
                            .positionFromBounds(bounds2)
                            .image(bitmapDescriptor)
                            .transparency(0.8f);
                    marker2 = mBaiduMap.addOverlay(groundOverlayOptions);
                    overlays.add(marker2);
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }
                    break;
                case 5:
                    LatLng southwest4 = new LatLng(30.126363, 114.49);
                    LatLng northeast4 = new LatLng(24.636323, 108.790841);
                    LatLngBounds bounds4 = new LatLngBounds.Builder()
                            .include(southwest4)
                            .include(northeast4)
                            .build();
                    BitmapDescriptor bitmapDescriptor4 = BitmapDescriptorFactory.fromBitmap(bitmapList.get(position % list.size()));
                    GroundOverlayOptions groundOverlayOptions4 = new GroundOverlayOptions()
                            .positionFromBounds(bounds4)
                            .image(bitmapDescriptor4)
                            .transparency(0.5f);
                    marker2 = mBaiduMap.addOverlay(groundOverlayOptions4);
                    overlays.add(marker2);
                    if (overlays.size() > 1) {
                        overlays.get(overlays.size() - 2).remove();
                        overlays.remove(overlays.size() - 2);
                    }
                    break;
                case 7:
                    LatLng southwest5 = new LatLng(30.126363, 114.49);
                    LatLng northeast5 = new LatLng(24.636323, 108.790841);
                    LatLngBounds bounds5 = new LatLngBounds.Builder()
                            .include(southwest5)
                            .include(northeast5)
                            .build();
                    BitmapDescriptor bitmapDescriptor5 = BitmapDescriptorFactory.fromBitmap(bitmapList.get(position % list.size()));
                    GroundOverlayOptions groundOverlayOptions5 = new GroundOverlayOptions()
                            .positionFromBounds(bounds5)
                            .image(bitmapDescriptor5)
                            .transparency(0.8f);
                    marker2 = mBaiduMap.addOverlay(groundOverlayOptions5);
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

    /**
     * Shared by every reverse-geocode request in the fragment. Forward geocode results are
     * ignored, and a reverse result only replaces address.
     */
    OnGetGeoCoderResultListener getGeoCoderResultListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
            address = reverseGeoCodeResult.getAddress();
        }
    };
    /**
     * Tick count shared by all loading timers. An arrived frame or the tenth tick sets it back to
     * 0.
     */
    int timeNum;
    /**
     * Latest loading timer, kept so that a new load or an arrived frame can cancel it.
     */
    private Timer progressTimer;
    /**
     * Index shared by the popup selection and the province pager pages. getData(int) resets it to
     * 0.
     */
    private int pos;
    /**
     * Frames scaled to 1600 by 1600, stored at their frame index. The cached branch of
     * ImgChangeEvent draws map overlays from it.
     */
    private List<Bitmap> bitmapList = new ArrayList<>();
    /**
     * Overlays drawn from cached frames. It is trimmed after each add so that only the newest
     * stays on the map.
     */
    private List<Overlay> overlays = new ArrayList<>();
    private PopListAdapter adapter;
    /**
     * Popup entries, mapped in order to types 64, 65 and 66 and to viewpager, viewpager2 and
     * viewpager3.
     */
    private String[] name = {"最高气温预报分布图", "最低气温预报分布图", "日降水预报"};

    /**
     * Switches mode from a drawer item. Each branch removes any strike info view, stores its
     * number under WEATHER_SERVICE, sets the widgets for that mode, sets clickPos and starts the
     * matching load. Drawer 8 only opens a web page and leaves clickPos and the map as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ClickWeatherServiceEvent(ClickWeatherServiceEvent event) {
        switch (event.getResourcesId()) {
            case R.id.tv_drawer1:
                if (mOldInfoWindowView != null) {
                    map.removeView(mOldInfoWindowView);
                }
                if (viewCache != null) {
                    map.removeView(viewCache);
                }
                // fab3 reads this stored number later to decide whether the play controls come
                // back after full screen.
                PreferencesUtils.putInt(getActivity(), "WEATHER_SERVICE", 1);

                tv_intro.setVisibility(View.GONE);
                frame_layout.setBackgroundColor(getResources().getColor(R.color.bg_qsyb));
                img3.setVisibility(View.GONE);
                tv_rain_click.setVisibility(View.GONE);
                menuUp.setVisibility(View.GONE);
                tv_type.setVisibility(View.GONE);
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                iv_sebiao.setVisibility(View.GONE);
                img1.setVisibility(View.GONE);
                tv_time1111.setVisibility(View.GONE);
                tvShowTime.setVisibility(View.GONE);
                startCenter2();
                fab1.setVisibility(View.GONE);
                fab4.setVisibility(View.GONE);
                fab5.setVisibility(View.GONE);
                fab6.setVisibility(View.GONE);
                fab2.setImageResource(R.mipmap.loc);
                fab3.setImageResource(R.mipmap.fullscreen);
                clickPos = 1;
                tvTitle.setText("全省预报");
                tv_time1.setVisibility(View.VISIBLE);
                tvSpinner.setVisibility(View.VISIBLE);
                tv_pager.setVisibility(View.VISIBLE);
                viewpager.setVisibility(View.VISIBLE);
                tv_look.setVisibility(View.VISIBLE);
                viewpager2.setVisibility(View.GONE);
                viewpager3.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                // Mode 1 uses the one-argument getData, which fills viewpager with the pages of
                // type 64 instead of building playback frames.
                getData(64);
                Log.e("bbbbb", "ClickWeatherServiceEvent");

                // The permission string comes from jurisdiction when is_login is set, and from
                // jurisdiction2 otherwise.
                if (PreferencesUtils.getBoolean(getActivity(), "is_login")) {
                    Jurisdiction = PreferencesUtils.getString(getActivity(), "jurisdiction");

                } else {
                    Jurisdiction = PreferencesUtils.getString(getActivity(), "jurisdiction2");

                }
                // With a non-empty permission string, the pager widgets stay only if it contains
                // 27. Otherwise they are hidden and the title is cleared. An empty string leaves
                // the widgets as set above.
                if (!TextUtils.isEmpty(Jurisdiction) && Jurisdiction.length() > 0) {
                    if (!Jurisdiction.contains("27")) {
                        tvWeatherService1.setVisibility(View.GONE);
                        tvWeatherService2.setVisibility(View.GONE);
                        img.setVisibility(View.GONE);
                        tv_time1.setVisibility(View.GONE);
                        tvSpinner.setVisibility(View.GONE);
                        tv_pager.setVisibility(View.GONE);
                        viewpager.setVisibility(View.GONE);
                        tv_look.setVisibility(View.GONE);

                        tvTitle.setText("");
                    } else {
                        tvWeatherService1.setVisibility(View.GONE);
                        tvWeatherService2.setVisibility(View.GONE);
                        img.setVisibility(View.GONE);
                        tv_time1.setVisibility(View.VISIBLE);
                        tvSpinner.setVisibility(View.VISIBLE);
                        tv_pager.setVisibility(View.VISIBLE);
                        viewpager.setVisibility(View.VISIBLE);
                        tv_look.setVisibility(View.VISIBLE);
                    }
                }
                // Mode 1 hides the map, the play controls and the rain chart, so only the pager
                // area remains.
                map.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
                indexHorizontalScrollView.setVisibility(View.GONE);
                iv_radar.setVisibility(View.GONE);
                break;
            case R.id.tv_drawer2:
                if (mOldInfoWindowView != null) {
                    map.removeView(mOldInfoWindowView);
                }
                if (viewCache != null) {
                    map.removeView(viewCache);
                }
                PreferencesUtils.putInt(getActivity(), "WEATHER_SERVICE", 2);
                img3.setVisibility(View.GONE);
                tv_intro.setVisibility(View.GONE);
                iv_radar.setVisibility(View.GONE);
                frame_layout.setBackgroundColor(getResources().getColor(R.color.dark_blue));
                indexHorizontalScrollView.setVisibility(View.GONE);
                tv_rain_click.setVisibility(View.GONE);
                tv_type.setVisibility(View.GONE);
                iv_sebiao.setVisibility(View.GONE);
                img1.setVisibility(View.GONE);
                tv_time1111.setVisibility(View.GONE);
                tvShowTime.setVisibility(View.GONE);
                fab1.setVisibility(View.GONE);
                fab4.setVisibility(View.GONE);
                fab5.setVisibility(View.GONE);
                fab6.setVisibility(View.GONE);
                fab2.setImageResource(R.mipmap.loc);
                fab3.setImageResource(R.mipmap.fullscreen);
                menuUp.setVisibility(View.GONE);
                clickPos = 2;
                tvTitle.setText("卫星云图");
                // Satellite mode requests up to six records with one frame each. getData shows the
                // last frame first and moves the player there.
                getData(46, false);
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                img.setVisibility(View.VISIBLE);
                map.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);
                progressMsb.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                tv_time1.setVisibility(View.GONE);
                tvSpinner.setVisibility(View.GONE);
                tv_pager.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
                viewpager2.setVisibility(View.GONE);
                viewpager3.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                tv_look.setVisibility(View.GONE);
                break;
            case R.id.tv_drawer3:
                if (mOldInfoWindowView != null) {
                    map.removeView(mOldInfoWindowView);
                }
                if (viewCache != null) {
                    map.removeView(viewCache);
                }
                PreferencesUtils.putInt(getActivity(), "WEATHER_SERVICE", 3);
                tv_intro.setVisibility(View.GONE);
                // Reset so that getData clears the whole map and asks for the outline again. That
                // reply closes the dialog opened just below.
                click4ChildClick = false;
                img3.setVisibility(View.GONE);
                iv_radar.setVisibility(View.VISIBLE);
                showProgressDialog("正在加载数据");
                indexHorizontalScrollView.setVisibility(View.GONE);
                tv_rain_click.setVisibility(View.GONE);
                menuUp.setVisibility(View.VISIBLE);
                tv_type.setVisibility(View.GONE);
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                iv_sebiao.setVisibility(View.VISIBLE);
                img1.setVisibility(View.GONE);
                GlideUtils.displayNative(iv_sebiao, R.mipmap.sebiao);
                tv_time1111.setVisibility(View.GONE);
                tvShowTime.setVisibility(View.GONE);
                // Centres on (27, 111), not the point used by startCenter2. The outline reply then
                // refits the map to the outline's bounds.
                startCenter();
                fab1.setVisibility(View.GONE);
                fab4.setVisibility(View.GONE);
                fab5.setVisibility(View.GONE);
                fab6.setVisibility(View.GONE);
                fab2.setImageResource(R.mipmap.loc);
                fab3.setImageResource(R.mipmap.fullscreen);
                clickPos = 3;
                tvTitle.setText("雷达回波图");
                // Type 1, up to six single-frame records. The last frame is drawn first, and the
                // player is moved to it.
                getData(1, false);
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                map.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);
                progressMsb.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                tv_time1.setVisibility(View.GONE);
                tvSpinner.setVisibility(View.GONE);
                tv_pager.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
                viewpager2.setVisibility(View.GONE);
                viewpager3.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                tv_look.setVisibility(View.GONE);
                break;
            case R.id.tv_drawer4:
                if (mOldInfoWindowView != null) {
                    map.removeView(mOldInfoWindowView);
                }
                if (viewCache != null) {
                    map.removeView(viewCache);
                }
                PreferencesUtils.putInt(getActivity(), "WEATHER_SERVICE", 4);
                tv_intro.setVisibility(View.GONE);
                // Same reset as drawer 3: the default mode-4 load clears the map and redraws the
                // outline, whose reply closes the dialog.
                click4ChildClick = false;
                img3.setVisibility(View.GONE);
                iv_radar.setVisibility(View.GONE);
                showProgressDialog("正在加载数据");
                img1.setVisibility(View.VISIBLE);
                GlideUtils.displayNative(img1, R.mipmap.qiangduiliu2);
                indexHorizontalScrollView.setVisibility(View.GONE);
                tv_rain_click.setVisibility(View.GONE);
                menuUp.setVisibility(View.VISIBLE);
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                tv_type.setVisibility(View.VISIBLE);
                tv_type.setText("短时强降水");
                iv_sebiao.setVisibility(View.GONE);
                tvShowTime.setVisibility(View.GONE);
                tv_time1111.setVisibility(View.GONE);
                startCenter2();
                fab1.setVisibility(View.VISIBLE);
                fab4.setVisibility(View.VISIBLE);
                fab5.setVisibility(View.VISIBLE);
                fab6.setVisibility(View.VISIBLE);

                fab4.setImageResource(R.mipmap.rain22);
                fab5.setImageResource(R.mipmap.ice);
                fab6.setImageResource(R.mipmap.monitor_fab5);
                fab1.setImageResource(R.mipmap.light);
                fab2.setImageResource(R.mipmap.loc);
                fab3.setImageResource(R.mipmap.fullscreen);
                clickPos = 4;
                tvTitle.setText("强对流天气预报");
                // The default sub-type is type 43, loaded as one record of eight frames — the same
                // request fab4 makes.
                getData(43, true);
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                map.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);
                progressMsb.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                tv_time1.setVisibility(View.GONE);
                tvSpinner.setVisibility(View.GONE);
                tv_pager.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
                viewpager2.setVisibility(View.GONE);
                viewpager3.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                tv_look.setVisibility(View.GONE);
                break;
            case R.id.tv_drawer5:
                if (mOldInfoWindowView != null) {
                    map.removeView(mOldInfoWindowView);
                }
                if (viewCache != null) {
                    map.removeView(viewCache);
                }
                PreferencesUtils.putInt(getActivity(), "WEATHER_SERVICE", 5);
                tv_intro.setVisibility(View.GONE);
                iv_radar.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
                indexHorizontalScrollView.setVisibility(View.GONE);
                tv_rain_click.setVisibility(View.GONE);
                menuUp.setVisibility(View.VISIBLE);
                tv_type.setVisibility(View.GONE);
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                iv_sebiao.setVisibility(View.VISIBLE);
                img1.setVisibility(View.GONE);
                GlideUtils.displayNative(iv_sebiao, R.mipmap.visibility);
                tv_time1111.setVisibility(View.GONE);
                tvShowTime.setVisibility(View.GONE);
                startCenter2();
                fab1.setVisibility(View.GONE);
                fab4.setVisibility(View.GONE);
                fab5.setVisibility(View.GONE);
                fab6.setVisibility(View.GONE);
                fab2.setImageResource(R.mipmap.loc);
                fab3.setImageResource(R.mipmap.fullscreen);
                clickPos = 5;
                tvTitle.setText("能见度监测");
                // Type 29, up to six single-frame records, drawn at transparency 0.5 in the
                // smaller box.
                getData(29, false);
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                map.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.VISIBLE);
                progressMsb.setVisibility(View.VISIBLE);
                tvTime.setVisibility(View.VISIBLE);
                tv_time1.setVisibility(View.GONE);
                tvSpinner.setVisibility(View.GONE);
                tv_pager.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
                viewpager2.setVisibility(View.GONE);
                viewpager3.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                tv_look.setVisibility(View.GONE);
                break;
            case R.id.tv_drawer6:
                if (mOldInfoWindowView != null) {
                    map.removeView(mOldInfoWindowView);
                }
                if (viewCache != null) {
                    map.removeView(viewCache);
                }
                PreferencesUtils.putInt(getActivity(), "WEATHER_SERVICE", 6);
                tv_intro.setVisibility(View.GONE);
                iv_radar.setVisibility(View.GONE);
                // getLightingData requests the outline too, and that reply closes this dialog.
                showProgressDialog("正在加载数据");
                img3.setVisibility(View.VISIBLE);
                img1.setVisibility(View.GONE);
                indexHorizontalScrollView.setVisibility(View.GONE);
                tv_rain_click.setVisibility(View.GONE);
                menuUp.setVisibility(View.VISIBLE);
                tv_type.setVisibility(View.GONE);
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                iv_sebiao.setVisibility(View.GONE);
                tv_time1111.setVisibility(View.VISIBLE);
                tvShowTime.setVisibility(View.GONE);
                // Recentred here on its own point, not through startCenter2. The outline reply
                // refits the map afterwards.
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().zoom(8).target(
                                new LatLng(27.252322, 111.479104)).build()
                ));
                fab1.setVisibility(View.GONE);
                fab4.setVisibility(View.GONE);
                fab5.setVisibility(View.GONE);
                fab6.setVisibility(View.GONE);
                fab2.setImageResource(R.mipmap.loc);
                fab3.setImageResource(R.mipmap.fullscreen);
                clickPos = 6;
                tvTitle.setText("闪电定位");
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                map.setVisibility(View.VISIBLE);
                // Mode 6 has no frames: the play controls are hidden, and getLightingData takes
                // the place of getData.
                progressLayout.setVisibility(View.GONE);
                getLightingData();
                tv_time1.setVisibility(View.GONE);
                tvSpinner.setVisibility(View.GONE);
                tv_pager.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
                viewpager2.setVisibility(View.GONE);
                viewpager3.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                tv_look.setVisibility(View.GONE);
                break;
            case R.id.tv_drawer7:
                if (mOldInfoWindowView != null) {
                    map.removeView(mOldInfoWindowView);
                }
                if (viewCache != null) {
                    map.removeView(viewCache);
                }
                PreferencesUtils.putInt(getActivity(), "WEATHER_SERVICE", 7);
                GlideUtils.displayNative(iv_sebiao, R.mipmap.qiangduiliu2);
                img3.setVisibility(View.GONE);
                tv_intro.setVisibility(View.VISIBLE);
                tv_rain_click.setVisibility(View.VISIBLE);
                iv_radar.setVisibility(View.GONE);
                indexHorizontalScrollView.setVisibility(View.VISIBLE);
                menuUp.setVisibility(View.VISIBLE);
                tv_type.setVisibility(View.GONE);
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                iv_sebiao.setVisibility(View.VISIBLE);
                img1.setVisibility(View.GONE);
                GlideUtils.displayNative(iv_sebiao, R.mipmap.pic_rain);
                tv_time1111.setVisibility(View.GONE);
                // Minute rain follows the device location. Each fix recentres at zoom 8, fetches
                // the rain series for that point and replaces the location marker. A new
                // LocationClient replaces the previous one every time this branch runs.
                map.getMap().setMyLocationEnabled(true);
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
                mLocationClient = new LocationClient(getActivity());     //声明LocationClient类
                mLocationClient.registerLocationListener(new BDLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                                new MapStatus.Builder().zoom(8).target(
                                        new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).build()
                        ));
                        getRainClickData(bdLocation.getLatitude(), bdLocation.getLongitude());
                        Log.e("rainclick", "mLocationClient");

                        //定位成功以后设置当前位置标识物
                        GeoCoder geoCoder = GeoCoder.newInstance();
                        geoCoder.setOnGetGeoCodeResultListener(getGeoCoderResultListener);
                        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                        geoCoder.reverseGeoCode(option.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
                        if (markerLoc != null) {
                            markerLoc.remove();
                        }
                        ArrayList<BitmapDescriptor> bitmaps = new ArrayList<>();
                        bitmaps.add(bd1);
                        OverlayOptions options2 = new MarkerOptions().position(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).icons(bitmaps).zIndex(0).period(10).animateType(MarkerOptions.MarkerAnimateType.grow);
                        markerLoc = mBaiduMap.addOverlay(options2);
                    }
                });
                mLocationClient.start();

                fab6.setImageResource(R.mipmap.jiangshui2);
                fab1.setImageResource(R.mipmap.jiangshui1);
                fab2.setImageResource(R.mipmap.loc);
                fab3.setImageResource(R.mipmap.fullscreen);
                fab4.setVisibility(View.GONE);
                fab5.setVisibility(View.GONE);
                fab1.setVisibility(View.VISIBLE);
                fab6.setVisibility(View.VISIBLE);
                clickPos = 7;
                tvTitle.setText("分钟级降水预报");
                // Type 45 as one record, expanded into two hourly frames. The location fix above
                // then charts the rain series for the device's point.
                getData(45, true);
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                map.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
                progressMsb.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                tvShowTime.setVisibility(View.VISIBLE);
                tvShowTime.setBackgroundColor(getResources().getColor(R.color.transparent));
                tv_time1.setVisibility(View.GONE);
                tvSpinner.setVisibility(View.GONE);
                tv_pager.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
                viewpager2.setVisibility(View.GONE);
                viewpager3.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                tv_look.setVisibility(View.GONE);
                break;
            case R.id.tv_drawer8:
                if (mOldInfoWindowView != null) {
                    map.removeView(mOldInfoWindowView);
                }
                if (viewCache != null) {
                    map.removeView(viewCache);
                }
                PreferencesUtils.putInt(getActivity(), "WEATHER_SERVICE", 8);
                tv_intro.setVisibility(View.GONE);
                iv_radar.setVisibility(View.GONE);
                indexHorizontalScrollView.setVisibility(View.GONE);
                tv_rain_click.setVisibility(View.GONE);
                tv_type.setVisibility(View.GONE);
                img1.setVisibility(View.GONE);
                iv_sebiao.setVisibility(View.GONE);
                // Opens a web page through WebActivity. The fragment keeps its current mode and
                // map.
                WebActivity.runActivity(getActivity(), "风来了", "https://earth.nullschool.net");
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                tv_time1.setVisibility(View.GONE);
                tvSpinner.setVisibility(View.GONE);
                tv_pager.setVisibility(View.GONE);
                viewpager.setVisibility(View.GONE);
                viewpager2.setVisibility(View.GONE);
                viewpager3.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                tv_look.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Hides the province pager widgets on every resume, then decides by the permission string. A
     * string containing 24 switches to mode 7. A non-empty string without it hides the map and
     * controls. An empty string leaves the current mode. map.onResume runs in every case.
     */
    @Override
    public void onResume() {
        super.onResume();
        tv_time1.setVisibility(View.GONE);
        tvSpinner.setVisibility(View.GONE);
        tv_pager.setVisibility(View.GONE);
        viewpager.setVisibility(View.GONE);
        tv_look.setVisibility(View.GONE);
        viewpager2.setVisibility(View.GONE);
        viewpager3.setVisibility(View.GONE);
        tv_content.setVisibility(View.GONE);
        jurisdictionList.clear();
        if (PreferencesUtils.getBoolean(getActivity(), "is_login")) {
            Jurisdiction = PreferencesUtils.getString(getActivity(), "jurisdiction");

        } else {
            Jurisdiction = PreferencesUtils.getString(getActivity(), "jurisdiction2");

        }
        if (!TextUtils.isEmpty(Jurisdiction) && Jurisdiction.length() > 0) {
            if (Jurisdiction.contains("24")) {
                // Stored as mode 7, so fab3 keeps the play controls hidden after leaving full
                // screen.
                PreferencesUtils.putInt(getActivity(), "WEATHER_SERVICE", 7);
                GlideUtils.displayNative(iv_sebiao, R.mipmap.qiangduiliu2);
                img3.setVisibility(View.GONE);
                tv_intro.setVisibility(View.VISIBLE);
                tv_rain_click.setVisibility(View.VISIBLE);
                iv_radar.setVisibility(View.GONE);
                indexHorizontalScrollView.setVisibility(View.VISIBLE);
                menuUp.setVisibility(View.VISIBLE);
                tv_type.setVisibility(View.GONE);
                mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                iv_sebiao.setVisibility(View.VISIBLE);
                img1.setVisibility(View.GONE);
                GlideUtils.displayNative(iv_sebiao, R.mipmap.pic_rain);
                tv_time1111.setVisibility(View.GONE);
                map.getMap().setMyLocationEnabled(true);
                // A new client is built on every resume that takes this branch. It is held in a
                // local variable that shadows the field of the same name.
                LocationClient mLocationClient = new LocationClient(getActivity());     //声明LocationClient类
                mLocationClient.registerLocationListener(new BDLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                                new MapStatus.Builder().zoom(8).target(
                                        new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).build()
                        ));
                        getRainClickData(bdLocation.getLatitude(), bdLocation.getLongitude());
                        Log.e("rainclick", "mLocationClient");

                        //定位成功以后设置当前位置标识物
                        GeoCoder geoCoder = GeoCoder.newInstance();
                        geoCoder.setOnGetGeoCodeResultListener(getGeoCoderResultListener);
                        ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                        geoCoder.reverseGeoCode(option.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
                        if (markerLoc != null) {
                            markerLoc.remove();
                        }
                        ArrayList<BitmapDescriptor> bitmaps = new ArrayList<>();
                        bitmaps.add(bd1);
                        OverlayOptions options2 = new MarkerOptions().position(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).icons(bitmaps).zIndex(0).period(10).animateType(MarkerOptions.MarkerAnimateType.grow);
                        markerLoc = mBaiduMap.addOverlay(options2);
                    }
                });
                mLocationClient.start();

                fab6.setImageResource(R.mipmap.jiangshui2);
                fab1.setImageResource(R.mipmap.jiangshui1);
                fab2.setImageResource(R.mipmap.loc);
                fab3.setImageResource(R.mipmap.fullscreen);
                fab4.setVisibility(View.GONE);
                fab5.setVisibility(View.GONE);
                fab1.setVisibility(View.VISIBLE);
                fab6.setVisibility(View.VISIBLE);
                tvShowTime.setVisibility(View.GONE);
                clickPos = 7;
                tvTitle.setText("分钟级降水预报");
                // clickPos is set to 7 just above, so this load takes the mode-7 path and replaces
                // whatever frames the previous mode had.
                getData(45, true);
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                map.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.VISIBLE);
                ivPlay.setVisibility(View.GONE);
                progressMsb.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                tvShowTime.setVisibility(View.VISIBLE);
                tvShowTime.setBackgroundColor(getResources().getColor(R.color.transparent));

            } else {
                // Without the 24 permission, every map and playback widget is hidden, including
                // the map itself.
                img3.setVisibility(View.GONE);
                tv_intro.setVisibility(View.GONE);
                tv_rain_click.setVisibility(View.GONE);
                iv_radar.setVisibility(View.GONE);
                indexHorizontalScrollView.setVisibility(View.GONE);
                menuUp.setVisibility(View.GONE);
                tv_type.setVisibility(View.GONE);
                iv_sebiao.setVisibility(View.GONE);
                img1.setVisibility(View.GONE);
                tv_time1111.setVisibility(View.GONE);
                tvShowTime.setVisibility(View.GONE);
                tvWeatherService1.setVisibility(View.GONE);
                tvWeatherService2.setVisibility(View.GONE);
                img.setVisibility(View.GONE);
                map.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
            }
        }
        // Runs whichever branch was taken, so the map view resumes even when it is hidden.
        if (map != null) {
            map.onResume();
        }
    }

    /**
     * Builds the map, player and district-search helpers, puts the screen into mode 1 with the map
     * hidden, starts a location client, and installs the marker-tap and map-tap listeners. It
     * requests no weather data itself.
     */
    @Override
    protected void initView() {
        showProgressDialog2();
        removeProgressDialog2();
        tvTitle.setText("分钟级降水预报");
        iv_radar.setVisibility(View.GONE);
        // Results arrive in onGetDistrictResult, which draws the outline and closes the loading
        // dialog.
        mDistrictSearch = DistrictSearch.newInstance();
        mDistrictSearch.setOnDistrictSearchListener(this);
        iv_sebiao = (ImageView) findViewById(R.id.img2);
        map.showZoomControls(false);
        // PlayCore drives ivPlay and calls back into this fragment through the play-state listener
        // set on the next line.
        mPlayCore = new PlayCore(getActivity(), ivPlay, "weather_service");
        mPlayCore.setOnPlayStateListener(this);

        mBaiduMap = map.getMap();

        //缩放级别
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(8);
        mBaiduMap.setMapStatus(update);
        // 4.9E-324 is how Double.MIN_VALUE prints, so a coordinate with that text is taken as
        // unset. Both branches centre on the same stored point; only the permission toast differs.
        // Example: a latitude of 28.2 prints as 28.2 and gives no toast.
        if (!TextUtils.equals(MyApplication.lat + "", "4.9E-324") && !TextUtils.equals(MyApplication.lon + "", "4.9E-324")) {
            //中心点
            latLng = new LatLng(MyApplication.lat, MyApplication.lon);
        } else {
            latLng = new LatLng(MyApplication.lat, MyApplication.lon);
            showToast(map, "请确认设置里本app的定位权限是否已打开");
        }

        // This client only pins and reverse-geocodes the fix. Unlike the mode-7 clients, it does
        // not move the map or request rain data.
        LocationClient mLocationClient = new LocationClient(getActivity());     //声明LocationClient类
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                Log.e("rainclick", "mLocationClient000");

                //定位成功以后设置当前位置标识物
                GeoCoder geoCoder = GeoCoder.newInstance();
                geoCoder.setOnGetGeoCodeResultListener(getGeoCoderResultListener);
                ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                geoCoder.reverseGeoCode(option.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())));
                if (markerLoc != null) {
                    markerLoc.remove();
                }
                ArrayList<BitmapDescriptor> bitmaps = new ArrayList<>();
                bitmaps.add(bd1);
                OverlayOptions options2 = new MarkerOptions().position(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).icons(bitmaps).zIndex(0).period(10).animateType(MarkerOptions.MarkerAnimateType.grow);
                markerLoc = mBaiduMap.addOverlay(options2);
            }
        });
        mLocationClient.start();
        Log.e("LatLng", MyApplication.lat + "," + MyApplication.lon);
        // Pans to the stored point at the zoom of 8 set above.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        // The same listener handles strike markers and the location pin; a tap on the pin matches
        // no strike.
        mBaiduMap.setOnMarkerClickListener(mMarkerClickListener);
        frame_layout.setBackgroundColor(getResources().getColor(R.color.white));
        tv_rain_click.setVisibility(View.GONE);
        menuUp.setVisibility(View.GONE);
        tv_type.setVisibility(View.GONE);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        iv_sebiao.setVisibility(View.GONE);
        img1.setVisibility(View.GONE);
        tv_time1111.setVisibility(View.GONE);
        tvShowTime.setVisibility(View.GONE);
        startCenter2();
        fab1.setVisibility(View.GONE);
        fab4.setVisibility(View.GONE);
        fab5.setVisibility(View.GONE);
        fab6.setVisibility(View.GONE);
        fab2.setImageResource(R.mipmap.loc);
        fab3.setImageResource(R.mipmap.fullscreen);
        clickPos = 1;
        if (PreferencesUtils.getBoolean(getActivity(), "is_login")) {
            Jurisdiction = PreferencesUtils.getString(getActivity(), "jurisdiction");

        } else {
            Jurisdiction = PreferencesUtils.getString(getActivity(), "jurisdiction2");

        }
        map.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        ivPlay.setVisibility(View.GONE);
        progressMsb.setVisibility(View.GONE);
        tvTime.setVisibility(View.GONE);

        tvShowTime.setVisibility(View.VISIBLE);
        tvShowTime.setBackgroundColor(getResources().getColor(R.color.transparent));
        indexHorizontalScrollView.setVisibility(View.GONE);
        // The floating menu is opened at start even though it is hidden in mode 1.
        menuUp.open(true);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // Map taps act only in mode 7. In every other mode the tap is ignored.
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // A tap re-queries the rain series for the tapped point, starts a reverse geocode
                // for its address, and moves the pin there.
                if (clickPos == 7) {
                    tv_rain_click.setVisibility(View.VISIBLE);
                    GeoCoder geoCoder = GeoCoder.newInstance();
                    geoCoder.setOnGetGeoCodeResultListener(getGeoCoderResultListener);
                    ReverseGeoCodeOption option = new ReverseGeoCodeOption();
                    geoCoder.reverseGeoCode(option.location(latLng));
                    getRainClickData(latLng.latitude, latLng.longitude);
                    Log.e("rainclick", "onMapClick");
                    isOnResume = false;

                    if (markerLoc != null) {
                        markerLoc.remove();
                    }
                    ArrayList<BitmapDescriptor> bitmaps = new ArrayList<>();
                    bitmaps.add(bd1);
                    OverlayOptions options2 = new MarkerOptions().position(latLng).icons(bitmaps).zIndex(0).period(10).animateType(MarkerOptions.MarkerAnimateType.grow);
                    markerLoc = mBaiduMap.addOverlay(options2);

                    setUserMapCenter(latLng.latitude, latLng.longitude);

                    // The centre is then moved north of the tap by the visible latitude span
                    // divided by 5.5, which puts the tapped point below the middle of the view.
                    // Example: a span of 2.2 degrees moves the centre 0.4 degrees north.
                    double maxLat = mBaiduMap.getMapStatus().bound.northeast.latitude;//最大纬度
                    double minLat = mBaiduMap.getMapStatus().bound.southwest.latitude;//最小纬度
                    //调整坐标位置到可视区域的中间位置
                    double cent = (maxLat - minLat) / 5.5 + latLng.latitude;
                    setUserMapCenter(cent, latLng.longitude);
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                return false;
            }
        });
    }

    /**
     * Shows the stored data of the lightning strike under a tapped marker. Matching compares the
     * strike's latitude and longitude with the marker position by exact double equality. If
     * several strikes share one point, each match replaces the view, and the last one stays.
     */
    BaiduMap.OnMarkerClickListener mMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(final Marker marker) {
            // Any exception is swallowed. For example, a tap before the first lightning reply,
            // while lightingBean is still null, does nothing.
            try {
                List<LightingBean.FlashDataListBean> mList = lightingBean.getFlashDataList();
                // Only the strike at the tapped marker's point fills the view; it replaces the
                // previous one.
                for (LightingBean.FlashDataListBean bean : mList) {
                    if (bean.getDataLatitude() != marker.getPosition().latitude || bean.getDataLongitude() != marker.getPosition().longitude) continue;
                    viewCache = getLayoutInflater().inflate(R.layout.item_lighting_map, null);
                    tv_map_item0 = (TextView) viewCache.findViewById(R.id.tv_map_item0);
                    tv_map_item1 = (TextView) viewCache.findViewById(R.id.tv_map_item1);
                    tv_map_item2 = (TextView) viewCache.findViewById(R.id.tv_map_item2);
                    tv_map_item0.setText("强度：" + bean.getDataQiangdu());
                    tv_map_item1.setText("抖度：" + bean.getDataDoudu());
                    tv_map_item2.setText("时间：" + bean.getFormatTime());
                    // The previous info view is removed before the new one is added, so at most
                    // one is on the map.
                    if (mOldInfoWindowView != null) {
                        map.removeView(mOldInfoWindowView);
                    }
                    // mapMode places the view by the marker's geographic position, so it moves
                    // with the map when it is panned.
                    MapViewLayoutParams infoWinLayoutParams = new MapViewLayoutParams.Builder()
                            .layoutMode(MapViewLayoutParams.ELayoutMode.mapMode)
                            .position(marker.getPosition())
                            .align(-9, 16).build();
                    mOldInfoWindowView = viewCache;
                    map.addView(viewCache, infoWinLayoutParams);
                }
            } catch (Exception ex) {

            }


            return true;
        }
    };

    /**
     * Fetches the minute rain series for one point and fills the rain text and the chart. No cache
     * is used, so every call goes to the network.
     */
    private void getRainClickData(double latitude, double longitude) {
        // The three series lists are cleared before the request is sent, and the reply refills
        // them in step.
        timeList2.clear();
        rainList2.clear();
        nullList2.clear();
        Log.e("lat", "lat=" + latitude + ",lon=" + longitude);

        ((GetRequest) OkGo.get(HttpUrl.getQueryMes()).params("lat", latitude).params("lon", longitude).cacheKey("getQueryMes").tag("getQueryMes").cacheMode(CacheMode.NO_CACHE)).execute(new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                try {
                    Log.e("getScenicList", data);
                    RainClickModel waterInfoModel = GsonUtils.parseFromJson(data, RainClickModel.class);
                    // A failed or unparsed reply gives the busy toast and leaves the text and the
                    // chart unchanged.
                    if (waterInfoModel != null && waterInfoModel.isSuccess()) {
                        // An empty message means the point is out of range: the text turns pink,
                        // and the chart and intro are hidden.
                        if (TextUtils.isEmpty(waterInfoModel.getMes())) {
                            tv_rain_click.setText("超出查询范围");
                            Log.e("isOnResume", isOnResume + "");

                            tv_rain_click.setTextColor(Color.parseColor("#FF4081"));
                            indexHorizontalScrollView.setVisibility(View.GONE);
                            tv_intro.setVisibility(View.GONE);
                        } else {
                            tv_rain_click.setTextColor(Color.parseColor("#ffffff"));
                            tv_intro.setVisibility(View.VISIBLE);
                            tv_rain_click.setVisibility(View.VISIBLE);
                            // The text is address, a line break, then the server message. address
                            // comes from the separate reverse-geocode request.
                            tv_rain_click.setText(address + "\n" + waterInfoModel.getMes());
                            // A null data list leaves the chart's visibility as it was; an empty
                            // list hides it.
                            if (waterInfoModel.getRainDataList() != null) {
                                if (waterInfoModel.getRainDataList().size() > 0) {
                                    indexHorizontalScrollView.setVisibility(View.VISIBLE);
                                    // Each point adds its time, its value parsed as a double and a
                                    // constant 1 to the three parallel lists, so showGraph's size
                                    // check passes. A value that is not a number throws and ends
                                    // in the network-error toast.
                                    for (int i = 0; i < waterInfoModel.getRainDataList().size(); i++) {
                                        timeList2.add(waterInfoModel.getRainDataList().get(i).getTime());
                                        rainList2.add(Double.parseDouble(waterInfoModel.getRainDataList().get(i).getValue()));
                                        nullList2.add(1);
                                    }
                                    showGraph(timeList2, rainList2, nullList2);
                                } else {
                                    indexHorizontalScrollView.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        showToast(tvTitle, "系统繁忙，请稍后再试！");
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply, including a bad number, shows the
                    // network-error toast.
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
     * Zoom 8 centred on (27, 111). Drawer 3 calls it before its outline reply refits the map.
     */
    private void startCenter() {
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().zoom(8).target(
                        new LatLng(27.000000, 111.000000)).build()
        ));
    }

    /**
     * Zoom 8 on the fixed centre used by initView, by most drawers and by fab1, fab2, fab4, fab5
     * and fab6.
     */
    private void startCenter2() {
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                new MapStatus.Builder().zoom(8).target(
                        new LatLng(27.381343, 111.6404195)).build()
        ));
    }

    /**
     * Recentres at zoom 8 on each fix from a new client, with the my-location layer turned off.
     * The client is not kept in a field.
     */
    private void startCenter3() {
        map.getMap().setMyLocationEnabled(false);
        LocationClient mLocationClient = new LocationClient(getActivity());     //声明LocationClient类
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                        new MapStatus.Builder().zoom(8).target(
                                new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).build()
                ));
            }
        });
        mLocationClient.start();
    }

    /**
     * Moves the centre while keeping the current zoom, by copying the zoom into the new map
     * status.
     */
    private void setUserMapCenter(Double lat, Double lng) {
        //1.先构造一个地理坐标对象
        LatLng mCenterLatLng = new LatLng(lat, lng);
        //2.得到地图的缩放倍率
        float mZoom = mBaiduMap.getMapStatus().zoom;
        //3.构造地图画面坐标的对象MapStatus
        MapStatus newMapStatus = new MapStatus.Builder().target(mCenterLatLng).zoom(mZoom).build();
        //4.声明描述地图状态将要发生的变化的对象MapStatusUpdate
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(newMapStatus);
        //5.直接移动地图到指定的中心点
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }


    /**
     * Example: six frames give a seek range of 0 to 5, and startTime 0 places the thumb on the
     * first frame.
     */
    private void initSomeViews(List<PlayCore.PlayData> list, int startTime) {
        int size = list.size();//总数量
        progressMsb.setMax(size - 1);//减一，下标从0开始
        progressMsb.setProgress(startTime);
    }

    /**
     * Routes every bound click. Map buttons act by mode: in mode 4, fab1, fab4, fab5 and fab6
     * choose a sub-type and reload it; in mode 7, fab1 and fab6 switch between satellite and
     * normal map; fab2 recentres; fab3 toggles full screen.
     */
    @OnClick({R.id.fab1, R.id.fab2, R.id.fab3, R.id.fab4, R.id.fab5, R.id.fab6, R.id.iv_openDrawer, R.id.iv_play_back, R.id.iv_play, R.id.iv_next, R.id.iv_radar, R.id.tv_look, R.id.tv_content, R.id.tv_back, R.id.tv_spinner, R.id.tv_weather_service1, R.id.tv_weather_service2, R.id.tv_radar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                tv_content.setVisibility(View.GONE);
                break;
            // Every mode recentres first. Only modes 4 and 7 do more.
            case R.id.fab1:
                startCenter2();
                if (clickPos == 4) {
                    // Setting this keeps the province outline while getData replaces only the
                    // frame overlays.
                    click4ChildClick = true;
                    tv_type.setText("雷暴");
                    img1.setVisibility(View.VISIBLE);
                    GlideUtils.displayNative(img1, R.mipmap.qiangduiliu2);
                    iv_sebiao.setVisibility(View.GONE);
                    fab4.setImageResource(R.mipmap.rain);
                    fab5.setImageResource(R.mipmap.ice);
                    fab6.setImageResource(R.mipmap.monitor_fab5);
                    fab1.setImageResource(R.mipmap.light22);
                    fab2.setImageResource(R.mipmap.loc);
                    fab3.setImageResource(R.mipmap.fullscreen);
                    getData(42, true);
                } else if (clickPos == 7) {
                    // Mode 7 switches to the satellite map and swaps the icons. No data is
                    // reloaded.
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                    fab1.setImageResource(R.mipmap.jiangshui11);
                    fab6.setImageResource(R.mipmap.jiangshui2);
                    fab2.setImageResource(R.mipmap.loc);
                    fab3.setImageResource(R.mipmap.fullscreen);
                }
                break;
            case R.id.fab2:
                // fab2 highlights its own icon, resets the other icons for the mode, then
                // recentres.
                if (clickPos == 4) {
                    fab2.setImageResource(R.mipmap.loc11);
                    fab3.setImageResource(R.mipmap.fullscreen);
                    fab4.setImageResource(R.mipmap.rain);
                    fab5.setImageResource(R.mipmap.ice);
                    fab6.setImageResource(R.mipmap.monitor_fab5);
                    fab1.setImageResource(R.mipmap.light);
                } else if (clickPos == 7) {
                    fab2.setImageResource(R.mipmap.loc11);
                    fab3.setImageResource(R.mipmap.fullscreen);
                    fab6.setImageResource(R.mipmap.jiangshui1);
                    fab1.setImageResource(R.mipmap.jiangshui2);
                } else {
                    fab2.setImageResource(R.mipmap.loc11);
                    fab3.setImageResource(R.mipmap.fullscreen);
                }
                startCenter2();
                break;
            case R.id.fab3:
                // Entering full screen hides the title and controls and posts
                // NavigationBarGoneEvent. Leaving restores them and posts
                // NavigationBarVisibleEvent.
                if (fullScreen) {
                    fab3.setImageResource(R.mipmap.fab_fullcreen2);
                    fullScreen = false;
                    tvWeatherService1.setVisibility(View.GONE);
                    tvWeatherService2.setVisibility(View.GONE);
                    rlTitle.setVisibility(View.GONE);
                    progressLayout.setVisibility(View.GONE);
                    EventBus.getDefault().post(new NavigationBarGoneEvent());
                } else {
                    fab3.setImageResource(R.mipmap.fullscreen);
                    fullScreen = true;
                    if (clickPos == 1) {
                        tvWeatherService1.setVisibility(View.GONE);
                        tvWeatherService2.setVisibility(View.GONE);
                    } else {
                        tvWeatherService1.setVisibility(View.GONE);
                        tvWeatherService2.setVisibility(View.GONE);
                    }
                    rlTitle.setVisibility(View.VISIBLE);
                    // The stored mode is read instead of clickPos. Stored modes 6 and 7 keep the
                    // play controls hidden after leaving full screen.
                    if (PreferencesUtils.getInt(getActivity(), "WEATHER_SERVICE") == 6 || PreferencesUtils.getInt(getActivity(), "WEATHER_SERVICE") == 7) {
                        progressLayout.setVisibility(View.GONE);
                    } else {
                        progressLayout.setVisibility(View.VISIBLE);
                    }
                    EventBus.getDefault().post(new NavigationBarVisibleEvent());
                }
                break;

            // fab4 reloads type 43 on every tap, with no mode check.
            case R.id.fab4:
                click4ChildClick = true;
                img1.setVisibility(View.VISIBLE);
                iv_sebiao.setVisibility(View.GONE);
                GlideUtils.displayNative(img1, R.mipmap.qiangduiliu2);
                tv_type.setText("短时强降水");
                startCenter2();
                fab4.setImageResource(R.mipmap.rain22);
                fab5.setImageResource(R.mipmap.ice);
                fab6.setImageResource(R.mipmap.monitor_fab5);
                fab1.setImageResource(R.mipmap.light);
                fab2.setImageResource(R.mipmap.loc);
                fab3.setImageResource(R.mipmap.fullscreen);
                getData(43, true);
                break;
            case R.id.fab5:
                startCenter2();
                if (clickPos == 4) {
                    click4ChildClick = true;
                    img1.setVisibility(View.VISIBLE);
                    iv_sebiao.setVisibility(View.GONE);
                    GlideUtils.displayNative(img1, R.mipmap.qiangduiliu1);
                    tv_type.setText("冰雹");
                    fab4.setImageResource(R.mipmap.rain);
                    fab5.setImageResource(R.mipmap.ice22);
                    fab6.setImageResource(R.mipmap.monitor_fab5);
                    fab1.setImageResource(R.mipmap.light);
                    fab2.setImageResource(R.mipmap.loc);
                    fab3.setImageResource(R.mipmap.fullscreen);
                    getData(39, true);
                }
                break;
            case R.id.fab6:
                startCenter2();
                if (clickPos == 4) {
                    click4ChildClick = true;
                    tv_type.setText("大风");
                    img1.setVisibility(View.VISIBLE);
                    GlideUtils.displayNative(img1, R.mipmap.qiangduiliu1);
                    iv_sebiao.setVisibility(View.GONE);
                    fab4.setImageResource(R.mipmap.rain);
                    fab5.setImageResource(R.mipmap.ice);
                    fab6.setImageResource(R.mipmap.fab_wind2);
                    fab1.setImageResource(R.mipmap.light);
                    fab2.setImageResource(R.mipmap.loc);
                    fab3.setImageResource(R.mipmap.fullscreen);
                    getData(41, true);
                } else if (clickPos == 7) {
                    // Returns to the normal map type that fab1 replaced with satellite.
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                    fab6.setImageResource(R.mipmap.jiangshui22);
                    fab1.setImageResource(R.mipmap.jiangshui1);
                    fab2.setImageResource(R.mipmap.loc);
                    fab3.setImageResource(R.mipmap.fullscreen);
                }
                break;
            case R.id.tv_radar:
                // tvRadarShow is true when the next tap should show tv_radar. Both buttons share
                // it, so a tap on either continues the same toggle.
                if (tvRadarShow) {
                    tv_radar.setVisibility(View.VISIBLE);
                    tvRadarShow = false;
                } else {
                    tv_radar.setVisibility(View.GONE);
                    tvRadarShow = true;
                }
                break;
            case R.id.iv_radar:
                if (tvRadarShow) {
                    tv_radar.setVisibility(View.VISIBLE);
                    tvRadarShow = false;
                } else {
                    tv_radar.setVisibility(View.GONE);
                    tvRadarShow = true;
                }
                break;
            case R.id.iv_play:
                // The flag decides whether this tap starts or stops the player. Stops from onPause
                // or a reload do not reset it, so the next tap may stop a player that is already
                // stopped.
                isPlay = !isPlay;
                if (isPlay) {
                    mPlayCore.startPlay();
                } else {
                    mPlayCore.onStop();
                }
                break;
            case R.id.iv_openDrawer:
                EventBus.getDefault().post(new OpenDrawerEvent());
                break;
            case R.id.iv_play_back:
                // Stepping needs player data. Null or empty data gives a toast and no step.
                if (mPlayCore.mPlayDatas == null) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore.mPlayDatas.size() == 0) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                } else {
                    if (mPlayCore != null) {
                        mPlayCore.onStop();
                    }
                    // Mode 7 is recognised by its title text. A step back labels the new index.
                    // Example: index 2 shows label 1 and steps to 1; index 0 does nothing.
                    if (tvTitle.getText().toString().equals("分钟级降水预报")) {
                        if (mPlayCore.mPlayIndex == 0) {
                        } else {
                            tvTime.setText(timeList.get(mPlayCore.mPlayIndex - 1));
                            tvShowTime.setText(timeList.get(mPlayCore.mPlayIndex - 1));
                            mPlayCore.doWhich(--mPlayCore.mPlayIndex, mPlayCore.mNum, true);
                        }
                    } else {
                        // Other modes: a is the index minus one, and a label is set only when a is
                        // at least 1, using a − 1. Example: index 3 gives a = 2, shows label 1 and
                        // steps to 2; index 1 steps to 0 without changing the label.
                        if (mPlayCore.mPlayIndex == 0) {
                        } else {
                            int a = mPlayCore.mPlayIndex - 1;
                            if (a >= 1) {
                                tvTime.setText(timeList.get(a - 1));
                                tvShowTime.setText(timeList.get(a - 1));
                            }
                            mPlayCore.doWhich(--mPlayCore.mPlayIndex, mPlayCore.mNum, true);
                        }
                    }
                }
                break;
            case R.id.iv_next:
                if (mPlayCore.mPlayDatas == null) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                    return;
                }
                if (mPlayCore.mPlayDatas.size() == 0) {
                    showToast(tvTime, "尚未获取数据,请点击播放重试");
                } else {
                    if (mPlayCore != null) {
                        mPlayCore.onStop();
                    }
                    if (tvTitle.getText().toString().equals("分钟级降水预报")) {
                        // Mode 7 steps forward unless it is already at the last frame, mNum − 1,
                        // and labels the new index.
                        if (mPlayCore.mPlayIndex == (mPlayCore.mNum - 1)) {
                        } else {
                            tvTime.setText(timeList.get(mPlayCore.mPlayIndex + 1));
                            tvShowTime.setText(timeList.get(mPlayCore.mPlayIndex + 1));
                            mPlayCore.doWhich(++mPlayCore.mPlayIndex, mPlayCore.mNum, true);
                        }
                    } else {
                        // Other modes label index a + 1, which is the current index, or label 0
                        // when a reaches mNum − 1. Example with mNum 6: index 2 shows label 2 and
                        // steps to 3; index 6 gives a = 5, shows label 0 and passes 7 to doWhich.
                        int a = mPlayCore.mPlayIndex - 1;
                        Log.e("mPlayCore", "mPlayCore.mPlayIndex=" + mPlayCore.mPlayIndex + ",mPlayCore.mNum=" + mPlayCore.mNum);

                        if (a == (mPlayCore.mNum - 1)) {
                            a = -1;
                        }
                        tvTime.setText(timeList.get(a + 1));
                        tvShowTime.setText(timeList.get(a + 1));
                        mPlayCore.doWhich(++mPlayCore.mPlayIndex, mPlayCore.mNum, true);
                    }
                }
                break;
            case R.id.tv_look:
                // Fetches the description document for this screen.
                getContent();
                break;
            case R.id.tv_back:
                // Other subscribers handle ChangeToMain; this fragment only posts it.
                EventBus.getDefault().post(new ChangeToMain());
                break;
            case R.id.tv_spinner:
                // Lists the three page types in a popup under tvSpinner.
                initPopWindow(name);
                break;
            case R.id.tv_weather_service1:
                // The two service buttons reload types 32 and 33 as up to six single-frame records
                // and swap their button styles. isFive records which one was chosen.
                isFive = false;
                getData(32, false);
                Log.e("bbbbb", "tv_weather_service1");
                tvWeatherService1.setTextColor(getResources().getColor(R.color.white));
                tvWeatherService1.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                tvWeatherService2.setTextColor(getResources().getColor(R.color.blue_text));
                tvWeatherService2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                break;
            case R.id.tv_weather_service2:
                isFive = true;
                getData(33, false);
                tvWeatherService2.setTextColor(getResources().getColor(R.color.white));
                tvWeatherService2.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                tvWeatherService1.setTextColor(getResources().getColor(R.color.blue_text));
                tvWeatherService1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                break;
        }
    }

    /**
     * Shows the three page types in a popup 450 pixels wide below tvSpinner. Focus and outside
     * touch let a tap elsewhere close it. Choosing an item shows the matching pager and reloads
     * it.
     */
    private void initPopWindow(String[] name) {
        //设置contentView
//动态控制popupwindow 弹出的位置 是在一个控件得下方
        View popupWindow_view = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow2, null);
        popupWindow_view.setBackgroundColor(Color.WHITE);
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view.findViewById(R.id.main), 450, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(popupWindow_view);
        ListView listView = (ListView) popupWindow_view.findViewById(R.id.list);
        adapter = new PopListAdapter(getActivity());
        listView.setAdapter(adapter);
        adapter.setData(Arrays.asList(name));
        popupWindow.setBackgroundDrawable(getDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(tvSpinner, 0, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // pos first holds the chosen type, then getData(int) resets it to 0 for the first
                // page of the new pager.
                pos = position;
                tvSpinner.setText(name[position]);
                popupWindow.dismiss();

                // Entry 0 maps to type 64 and viewpager, entry 1 to 65 and viewpager2, entry 2 to
                // 66 and viewpager3.
                switch (pos) {
                    case 0:
                        viewpager.setVisibility(View.VISIBLE);
                        viewpager2.setVisibility(View.GONE);
                        viewpager3.setVisibility(View.GONE);
                        getData(64);
                        break;
                    case 1:
                        viewpager.setVisibility(View.GONE);
                        viewpager2.setVisibility(View.VISIBLE);
                        viewpager3.setVisibility(View.GONE);
                        getData(65);
                        break;
                    case 2:
                        viewpager.setVisibility(View.GONE);
                        viewpager2.setVisibility(View.GONE);
                        viewpager3.setVisibility(View.VISIBLE);
                        getData(66);
                        break;
                }
            }
        });
    }

    /**
     * Pauses the map view and stops playback, so no frame events are produced while the fragment
     * is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (map != null) {
            map.onPause();
        }
        if (mPlayCore != null) {
            mPlayCore.onStop();
        }
    }

    /**
     * Removes the overlay drawn right after the load, so playback frames are not shown on top of
     * it.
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
     * Moves the seek bar and labels the frame. An index at or past the list size leaves the label
     * unchanged.
     */
    @Override
    public void onDoWhich(int doWhich, int progress) {
        progressMsb.setProgress(doWhich);
        if (list.size() > doWhich) {
            PlayCore.PlayData playData = list.get(doWhich);
            if (playData != null) {
                tvTime.setText(playData.time);
                Log.e("tvTime", playData.time);
            }
        }
    }

    /**
     * Parses the 14-digit yyyyMMddHHmmss form into epoch milliseconds in the default time zone.
     * Every frame label in the two-argument getData goes through here. On a parse failure d stays
     * null and getTime throws, which getData's catch logs.
     */
    private long time2Date(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date d = null;
        try {
            d = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d.getTime();
    }

    /**
     * Same parse, returning the Date itself; on a parse failure it returns null.
     */
    private Date time2Date2(String dateStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date d = null;
        try {
            d = sdf.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return d;
    }

    /**
     * Wraps epoch milliseconds in a Date for DateUtils.date2Week.
     */
    private Date getLongToDate(long times) {
        return new Date(times);
    }

    /**
     * Loads the frame list for the current mode and starts the display. is300s requests one record
     * (pageSize 1) and expands it into several frames; otherwise up to six records are requested,
     * one frame each. Callers must set clickPos first, because the clearing below, the frame
     * building and the Glide callbacks all branch on it. A reply whose request a later call has
     * replaced is dropped, so a mode switch during a load adds no frames of the old mode. timeList,
     * bitmapList, list and bitmapAll are emptied before the request is sent.
     */
    private void getData(int type, boolean is300s) {
        // Taken before the lists are cleared. getLightingData and the one-argument getData also
        // bump the counter, so switching to lightning or to the province pages turns a pending
        // reply here stale.
        final int request = ++dataRequest;
        timeList.clear();
        bitmapList.clear();
        list.clear();
        bitmapAll.clear();
        // In modes 3 and 4, after a sub-type tap has set click4ChildClick, only the three frame
        // overlays are removed and the outline stays. Otherwise the map is cleared and the outline
        // requested again. Every other mode clears the whole map, which also removes the location
        // pin and strike markers.
        if (clickPos == 3 || clickPos == 4) {
            Log.e("getData", "" + clickPos);
            if (click4ChildClick) {
                if (marker != null) {
                    marker.remove();
                }
                if (marker2 != null) {
                    marker2.remove();
                }
                if (markerFirst != null) {
                    markerFirst.remove();
                }
            } else {
                mBaiduMap.clear();
                mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName("湖南"));
            }
        } else {
            mBaiduMap.clear();
            Log.e("getData", "mBaiduMap.clear()");
        }
        // Playback is stopped before the lists are refilled, and FlagClearEvent is posted for
        // other subscribers.
        if (mPlayCore != null) {
            //清除掉所有的播放任务
            mPlayCore.onStop();
            EventBus.getDefault().post(new FlagClearEvent());
        }

        ((GetRequest) ((GetRequest) OkGo.get(HttpUrl.getResourcesList()).params("pageSize", is300s ? "1" : "6").params("pageNum", "1").params("type", type + "").params("token", MyApplication.TOKEN).cacheKey("getResourcesList")).tag("getResourcesList").cacheMode(CacheMode.NO_CACHE)).execute(new StringCallback() {

            @Override
            public void onSuccess(String data, Call call, Response response) {
                // Only the reply of the latest load is used. A reply from a replaced load does
                // nothing.
                if (request != dataRequest) return;
                try {
                    Log.e("getResourcesList", data);
                    // Only a successful reply replaces the videoModel field, but frames are built
                    // from this local copy either way. A null parse throws at the size log below
                    // and ends in the catch.
                    VideoModel videoModel = GsonUtils.parseFromJson(data, VideoModel.class);
                    if (videoModel != null && videoModel.success) {
                        WeatherServiceFragment.this.videoModel = videoModel;
                    }
                    Log.e("modeldatas", "" + videoModel.datas.size());

                    if (videoModel.datas.size() > 0) {
                        if (is300s) {
                            VideoModel.DatasBean bean = videoModel.datas.get(0);
                            // Mode 7 turns the record into two frames. url_All.png covers the hour
                            // after the record time, and url_All_2.png covers the hour after that.
                            // Each label joins the getDateToString11 and getDateToString10 forms
                            // of the start and the end.
                            if (clickPos == 7) {
                                PlayCore.PlayData playData2 = new PlayCore.PlayData();
                                playData2.url = bean.url + "_All.png";
                                playData2.time = getDateToString11(time2Date(bean.time)) + getDateToString10(time2Date(bean.time)) + "-" + getDateToString11(time2Date(bean.time) + 60 * 60 * 1000) + getDateToString10(time2Date(bean.time) + 60 * 60 * 1000);
                                tvShowTime.setText(playData2.time);
                                timeList.add(playData2.time);
                                list.add(playData2);

                                PlayCore.PlayData playData3 = new PlayCore.PlayData();
                                playData3.url = bean.url + "_All_2.png";
                                playData3.time = getDateToString11(time2Date(bean.time) + 60 * 60 * 1000) + getDateToString10(time2Date(bean.time) + 60 * 60 * 1000)
                                        + "-"
                                        + getDateToString11(time2Date(bean.time) + 60 * 60 * 1000 * 2) + getDateToString10(time2Date(bean.time) + 60 * 60 * 1000 * 2);
                                timeList.add(playData3.time);
                                list.add(playData3);
                            } else {
                                if (clickPos == 4) {
                                    // An empty URL in mode 4 means nothing to show. A toast names
                                    // the sub-type from tv_type, and the method returns with the
                                    // lists empty and no data given to the player.
                                    if (TextUtils.isEmpty(videoModel.datas.get(0).url)) {
                                        showToast(tvTitle, "本区域暂无" + tv_type.getText().toString().trim() + "发生");
                                        return;
                                    }
                                }
                                // Mode 4 builds eight frames, url_0.png to url_7.png. Frame i is
                                // labelled at the record time plus 60 × (i + 1) × 5 × 1000 × 36 ms
                                // = (i + 1) × 3 hours, so the frames run from +3 h to +24 h.
                                for (int i = 0; i < 8; i++) {
                                    PlayCore.PlayData playData = new PlayCore.PlayData();
                                    playData.title = bean.title;
                                    playData.url = bean.url + "_" + i + ".png";
                                    playData.time = getDateToString5(time2Date(bean.time) + 60 * (i + 1) * 5 * 1000 * 36) + " 星期" + DateUtils.date2Week(getLongToDate(time2Date(bean.time) + 60 * (i + 1) * 5 * 1000 * 36)) + " " + getDateToString6(time2Date(bean.time) + 60 * (i + 1) * 5 * 1000 * 36);
                                    timeList.add(playData.time);
                                    list.add(playData);
                                }
                                Log.e("timeList", getDateToString5(time2Date("20171222161637") + 60 * 5 * 1000) + "," + DateUtils.date2Week(getLongToDate(time2Date("20171222161637") + 60 * 5 * 1000)) + "," + getDateToString6(time2Date("20171222161637") + 60 * 5 * 1000));
                            }
                        } else {
                            // Mode 1, reached here through the service buttons, uses the server's
                            // timeStr label unchanged.
                            if (clickPos == 1) {
                                Log.e("kkkk", "" + videoModel.datas.size());
                                for (int i = 0; i < videoModel.datas.size(); i++) {
                                    VideoModel.DatasBean bean = videoModel.datas.get(i);
                                    //加入需要展示的数据
                                    PlayCore.PlayData playData = new PlayCore.PlayData();
                                    playData.title = bean.title;
                                    playData.url = bean.url;
                                    playData.time = bean.timeStr;
                                    timeList.add(playData.time);
                                    list.add(playData);
                                }
                            } else {
                                // Other modes build each label from the record time:
                                // getDateToString5, the weekday from DateUtils, then
                                // getDateToString6.
                                for (int i = 0; i < videoModel.datas.size(); i++) {
                                    VideoModel.DatasBean bean = videoModel.datas.get(i);
                                    //加入需要展示的数据
                                    PlayCore.PlayData playData = new PlayCore.PlayData();
                                    playData.title = bean.title;
                                    playData.url = bean.url;
                                    playData.time = getDateToString5(time2Date(bean.time)) + " 星期" + DateUtils.date2Week(getLongToDate(time2Date(bean.time))) + " " + getDateToString6(time2Date(bean.time));
                                    timeList.add(playData.time);
                                    list.add(playData);
                                }
                            }
                        }
                        // Modes 1, 4 and 7 show frame 0 first. Every other mode shows the last
                        // frame in the list.
                        if (clickPos == 4 || clickPos == 7 || clickPos == 1) {
                            if (timeList.size() > 0) {
                                // A delay of 0 still queues the label as a separate message, so it
                                // is set after this callback returns.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        tvTime.setText(timeList.get(0));
                                    }
                                }, 0);
                            }
                            // The first frame is fetched directly here, not through
                            // ImgChangeEvent. In modes 4 and 7 its overlay goes into markerFirst.
                            Glide.with(getActivity())
                                    .load(list.get(0).url)
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onLoadStarted(Drawable placeholder) {
                                            super.onLoadStarted(placeholder);
                                            // Here the dialog appears only for mode 1, with 300 ms
                                            // ticks.
                                            if (clickPos == 1) {
                                                if (NetUtils.isConnected(getActivity())) {
                                                    showProgressDialog2("加载中");
                                                    cancelProgressTimer();
                                                    final Timer timer = new Timer();
                                                    progressTimer = timer;
                                                    TimerTask tt = new TimerTask() {
                                                        @Override
                                                        public void run() {
                                                            timeNum++;
                                                            if (timeNum < 10) {
                                                                mProgressDialog2.setProgress(timeNum * 10);
                                                            } else {
                                                                removeProgressDialog2();
                                                                timeNum = 0;
                                                                timer.cancel();
                                                            }
                                                        }
                                                    };
                                                    timer.schedule(tt, 0, 300);
                                                } else {
                                                    showToast(tv_back, "暂无网络");
                                                }
                                            }
                                        }

                                        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                                            switch (clickPos) {
                                                case 1:
                                                    // The bitmap itself is not kept. img is loaded again
                                                    // from the URL with disk caching, and bitmapAll
                                                    // stays empty until playback fills it.
                                                    if (list.size() > 0) {
                                                        timeNum = 0;
                                                        removeProgressDialog2();
                                                        cancelProgressTimer();
                                                        Glide.with(getActivity())
                                                                .load(list.get(0).url)
                                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                                .fitCenter()
                                                                .into(img);
                                                    }
                                                    break;
                                                // Modes 4 and 7 place the first frame in the smaller
                                                // box at transparency 0.8.
                                                case 4:
                                                    LatLng southwest3 = new LatLng(30.126363, 114.49);
                                                    LatLng northeast3 = new LatLng(24.636323, 108.790841);
                                                    LatLngBounds bounds3 = new LatLngBounds.Builder()
                                                            .include(southwest3)
                                                            .include(northeast3)
                                                            .build();
                                                    BitmapDescriptor bitmapDescriptor3 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                                    GroundOverlayOptions groundOverlayOptions3 = new GroundOverlayOptions()
                                                            .positionFromBounds(bounds3)
                                                            .image(bitmapDescriptor3)
                                                            .transparency(0.8f);
                                                    markerFirst = mBaiduMap.addOverlay(groundOverlayOptions3);
                                                    break;
                                                case 7:
                                                    LatLng southwest5 = new LatLng(30.126363, 114.49);
                                                    LatLng northeast5 = new LatLng(24.636323, 108.790841);
                                                    LatLngBounds bounds5 = new LatLngBounds.Builder()
                                                            .include(southwest5)
                                                            .include(northeast5)
                                                            .build();
                                                    BitmapDescriptor bitmapDescriptor5 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                                    GroundOverlayOptions groundOverlayOptions5 = new GroundOverlayOptions()
                                                            .positionFromBounds(bounds5)
                                                            .image(bitmapDescriptor5)
                                                            .transparency(0.8f);
                                                    markerFirst = mBaiduMap.addOverlay(groundOverlayOptions5);
                                                    break;
                                            }
                                        }
                                    });
                        } else {
                            if (timeList.size() > 0) {
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        tvTime.setText(timeList.get(list.size() - 1));
                                    }
                                }, 0);
                            }
                            Log.e("cliclpos", list.get(list.size() - 1).url);
                            // Modes 2, 3, 5 and 6 fetch the last frame here. Modes 3, 5 and 6 put
                            // it into markerFirst on the map.
                            Glide.with(getActivity())
                                    .load(list.get(list.size() - 1).url)
                                    .asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onLoadStarted(Drawable placeholder) {
                                            super.onLoadStarted(placeholder);
                                            // Here the dialog appears only for mode 2, with 1000
                                            // ms ticks, about 9 s before it closes by itself.
                                            if (clickPos == 2) {
                                                if (NetUtils.isConnected(getActivity())) {
                                                    showProgressDialog2("加载中");
                                                    cancelProgressTimer();
                                                    final Timer timer = new Timer();
                                                    progressTimer = timer;
                                                    TimerTask tt = new TimerTask() {
                                                        @Override
                                                        public void run() {
                                                            timeNum++;
                                                            if (timeNum < 10) {
                                                                mProgressDialog2.setProgress(timeNum * 10);
                                                            } else {
                                                                removeProgressDialog2();
                                                                timeNum = 0;
                                                                timer.cancel();
                                                            }
                                                        }
                                                    };
                                                    timer.schedule(tt, 0, 1000);
                                                } else {
                                                    showToast(tv_back, "暂无网络");
                                                }
                                            }
                                        }

                                        public void onResourceReady(Bitmap bitmap, GlideAnimation glideAnimation) {
                                            switch (clickPos) {
                                                case 2:
                                                    // As in mode 1, the decoded bitmap is dropped and
                                                    // img reloads the last frame's URL with disk
                                                    // caching.
                                                    if (list.size() > 0) {
                                                        timeNum = 0;
                                                        removeProgressDialog2();
                                                        cancelProgressTimer();
                                                        Glide.with(getActivity())
                                                                .load(list.get(list.size() - 1).url)
                                                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                                                .fitCenter()
                                                                .into(img);
                                                    }
                                                    break;
                                                case 3:
                                                    LatLng southwest = new LatLng(34.5, 120);
                                                    LatLng northeast = new LatLng(20, 102);
                                                    LatLngBounds bounds = new LatLngBounds.Builder()
                                                            .include(southwest)
                                                            .include(northeast)
                                                            .build();
                                                    BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                                    GroundOverlayOptions groundOverlayOptions2 = new GroundOverlayOptions()
                                                            .positionFromBounds(bounds)
                                                            .image(bitmapDescriptor2)
                                                            .transparency(0.8f);
                                                    markerFirst = mBaiduMap.addOverlay(groundOverlayOptions2);
                                                    break;
                                                case 6:
                                                    LatLng southwest6 = new LatLng(30.126363, 114.49);
                                                    LatLng northeast6 = new LatLng(24.636323, 108.790841);
                                                    LatLngBounds bounds6 = new LatLngBounds.Builder()
                                                            .include(southwest6)
                                                            .include(northeast6)
                                                            .build();
                                                    BitmapDescriptor bitmapDescriptor6 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                                    GroundOverlayOptions groundOverlayOptions6 = new GroundOverlayOptions()
                                                            .positionFromBounds(bounds6)
                                                            .image(bitmapDescriptor6)
                                                            .transparency(0.8f);
                                                    markerFirst = mBaiduMap.addOverlay(groundOverlayOptions6);
                                                    break;
                                                case 5:
                                                    LatLng southwest4 = new LatLng(30.126363, 114.49);
                                                    LatLng northeast4 = new LatLng(24.636323, 108.790841);
                                                    LatLngBounds bounds4 = new LatLngBounds.Builder()
                                                            .include(southwest4)
                                                            .include(northeast4)
                                                            .build();
                                                    BitmapDescriptor bitmapDescriptor4 = BitmapDescriptorFactory.fromBitmap(bitmap);
                                                    GroundOverlayOptions groundOverlayOptions4 = new GroundOverlayOptions()
                                                            .positionFromBounds(bounds4)
                                                            .image(bitmapDescriptor4)
                                                            .transparency(0.5f);
                                                    markerFirst = mBaiduMap.addOverlay(groundOverlayOptions4);
                                                    break;
                                            }
                                        }
                                    });
                        }
                        // The player always starts at index 0 with the seek bar at 0. Modes 2, 3
                        // and 5 then jump to the last frame, so their display and player agree.
                        mPlayCore.setData(list, 0);
                        initSomeViews(list, 0);
                        // For example, with six frames, doWhich(5, 6, true) moves the player and
                        // seek bar to the last frame.
                        if (clickPos == 2 || clickPos == 3 || clickPos == 5) {
                            mPlayCore.doWhich(list.size() - 1, list.size(), true);
                        }
                    } else {
                        // An empty data list gives a toast. The lists stay cleared, and the player
                        // keeps the data it had before.
                        showToast(tvTitle, "暂无数据");
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // The error toast is shown only for the latest load. An error from a replaced
                // request is silent.
                if (request != dataRequest) return;
                showToast(tvTitle, "网络异常，请检查网络");
            }
        });
    }

    /**
     * Mode 6 loader: clears the map, requests the outline, and draws one marker per strike from
     * the reply. It bumps dataRequest, so a pending frame-list reply from getData is dropped.
     */
    private void getLightingData() {
        dataRequest++;
        mBaiduMap.clear();
        mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName("湖南"));
        ((GetRequest) OkGo.get(HttpUrl.getLighting()).cacheKey("getLighting").tag("getLighting").cacheMode(CacheMode.NO_CACHE)).execute(new StringCallback() {
            @Override
            public void onSuccess(String data, Call call, Response response) {
                try {
                    Log.e("getLighting", data);
                    LightingBean lightingBean = GsonUtils.parseFromJson(data, LightingBean.class);
                    if (lightingBean != null && lightingBean.isSuccess()) {
                        // The reply's time string goes to tv_time1111, and the reply is kept for
                        // marker taps.
                        tv_time1111.setText(lightingBean.getTime());
                        WeatherServiceFragment.this.lightingBean = lightingBean;

                        // Both icons are scaled to 20 percent in each dimension with filtering.
                        // Example: a 100 by 100 icon becomes 20 by 20.
                        Matrix matrix = new Matrix();
                        matrix.postScale(0.2f, 0.2f); //长和宽放大缩小的比例
                        Bitmap resizeBmp1 = BitmapFactory.decodeResource(getResources(), R.mipmap.light_jian);
                        Bitmap resizeBmp2 = BitmapFactory.decodeResource(getResources(), R.mipmap.light_jia);
                        Bitmap bm1 = Bitmap.createBitmap(resizeBmp1, 0, 0, resizeBmp1.getWidth(), resizeBmp1.getHeight(), matrix, true);
                        Bitmap bm2 = Bitmap.createBitmap(resizeBmp2, 0, 0, resizeBmp2.getWidth(), resizeBmp2.getHeight(), matrix, true);

                        // Each strike gets its own marker at its coordinates. The markers are not
                        // kept, and taps find the strike again by position.
                        for (LightingBean.FlashDataListBean bean : lightingBean.getFlashDataList()) {
                            LatLng point = new LatLng(bean.getDataLatitude(), bean.getDataLongitude());
                            BitmapDescriptor bitmap;
                            if (bean.getDataQiangdu().contains("-")) {//负的，箭头朝下
                                bitmap = BitmapDescriptorFactory.fromBitmap(bm1);
                            } else {//正的，箭头朝上
                                bitmap = BitmapDescriptorFactory.fromBitmap(bm2);
                            }

                            OverlayOptions option = new MarkerOptions()
                                    .position(point)
                                    .icon(bitmap);
                            mBaiduMap.addOverlay(option);
                            bitmap.recycle();
                        }

                        // An empty strike list and an unsuccessful reply give the same toast.
                        // Exceptions are only logged.
                        if (lightingBean.getFlashDataList().size() == 0) {
                            ToastUtils.show(getActivity(), "该时间段无闪电发生！");
                        }
                    } else {
                        ToastUtils.show(getActivity(), "该时间段无闪电发生！");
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
     * Releases what the fragment holds, in this order: EventBus registration, district search, the
     * location client in the field, map overlays, map view and player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mDistrictSearch.destroy();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mBaiduMap.clear();
        map.onDestroy();
        if (mPlayCore != null) {
            mPlayCore.onDestroy();
        }
    }

    /**
     * Draws the district outline and fits the map to it. A non-null result closes the loading
     * dialog; a null result or a null polyline list returns early and leaves the dialog open.
     */
    @Override
    public void onGetDistrictResult(DistrictResult result) {
        if (result == null) {
            return;
        }
        // Only a result without error is drawn. An error result still reaches the dialog removal
        // at the end.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            List<List<LatLng>> polyLines = result.getPolylines();
            if (polyLines == null) {
                return;
            }
            // The builder collects every point of every ring, so the fitted view covers all parts
            // of the outline.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (List<LatLng> polyline : polyLines) {
                OverlayOptions ooPolygon = new PolygonOptions().points(polyline)
                        .stroke(new Stroke(6, 0x8000FFFF)).fillColor(0);
                //添加在地图中
                mBaiduMap.addOverlay(ooPolygon);
                for (LatLng latLng : polyline) {
                    builder.include(latLng);
                }
            }
            //地图自适应以显示的覆盖物的范围
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            removeProgressDialog();
        }
        removeProgressDialog();
    }

    /**
     * Turns the rain series into chart items for today24HourView. An empty series does nothing,
     * and unequal list sizes give a toast instead. Item i gets the x span 100 + 140i to 239 +
     * 140i, a bar rectangle, and a point from calculateTempPoint based on its gap below the series
     * maximum.
     */
    private void showGraph(List<String> dateList, List<Double> weatherList, List<Integer> windyList) {

        Log.e("weatherModel2", "weatherList=" + windyList.size());
        // windyX holds 0, 1, 2 and so on, so each bar top depends on the item's index, not on its
        // windy value.
        List<Double> windyX = new ArrayList<>();
        for (int i = 0; i < windyList.size(); i++) {
            windyX.add(Double.valueOf(i));
        }
        // The previous chart's items are dropped even when the new series turns out empty.
        listItems.clear();


        if (weatherList.size() > 0) {
            if (dateList.size() == weatherList.size() && weatherList.size() == windyList.size() && dateList.size() == windyList.size()) {


                // With the field defaults: 100 + 100 + 140 × 24 = 3560 wide, 400 high.
                // calculateTempPoint reads mHeight.
                mWidth = MARGIN_LEFT_ITEM + MARGIN_RIGHT_ITEM + ITEM_WIDTH * ITEM_SIZE;
                mHeight = 400;

                // These become the fields calculateTempPoint reads, so they must be set before the
                // loop.
                maxTemp = Collections.max(weatherList);
                minTemp = Collections.min(weatherList);
                HourItem item = null;
                for (int i = 0; i < windyList.size(); i++) {
                    int left = MARGIN_LEFT_ITEM + i * ITEM_WIDTH;
                    int right = left + ITEM_WIDTH - 1;
                    // With windyX = i: top = 340 + (5 − i) / 3 × 60 − 80 = 360 − 20i. Example: i 0
                    // gives 360, i 1 gives 340, i 2 gives 320. bottom is always 340.
                    double top = (mHeight - bottomTextHeight) + ((maxWindy - windyX.get(i)) * 1.0 / (maxWindy - minWindy) * windyBoxSubHight) - windyBoxMaxHeight;
                    int bottom = mHeight - bottomTextHeight;
                    item = new HourItem();
                    item.time = dateList.get(i);
                    item.windy = windyList.get(i);
                    item.temperature = weatherList.get(i);
                    item.res = windyList.get(i);
                    // The point is placed by the gap to the maximum, so the largest value gets a
                    // gap of 0.
                    item.tempPoint = calculateTempPoint(left, right, maxTemp - weatherList.get(i));
                    item.windyBoxRect = new Rect(left, (int) top, right, bottom);

                    listItems.add(item);

                }
                Log.e("listItems", listItems.size() + ",max=" + Collections.max(weatherList) + ",middle=" + (Collections.max(weatherList) + Collections.min(weatherList)) / 2 + ",min=" + Collections.min(weatherList));


                // Host and chart are looked up again by id. removeAllViews followed by addView
                // leaves the chart as the host's only child.
                indexHorizontalScrollView = (IndexHorizontalScrollView2) findViewById(R.id.indexHorizontalScrollView);
                today24HourView = (Today24HourView2) findViewById(R.id.today24HourView);
                indexHorizontalScrollView.removeAllViews();
                indexHorizontalScrollView.addView(today24HourView);
                indexHorizontalScrollView.setToday24HourView(today24HourView);
                // Axis labels are the maximum, the midpoint and the minimum as strings. Example:
                // max 4.0 and min 1.0 give 4.0, 2.5 and 1.0.
                today24HourView.setDatas(listItems, Collections.max(weatherList) + "", (Collections.max(weatherList) + Collections.min(weatherList)) / 2 + "", Collections.min(weatherList) + "");
            } else {
                showToast(tvTitle, "分钟级降水预报数据异常");
            }
        }

    }

    /**
     * Cancels the latest timer and leaves the field set. A second cancel on the same Timer has no
     * further effect.
     */
    private void cancelProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    // 将位图缩放到指定的宽和高
    private static Bitmap getZoomImage(Bitmap bitmap, double maxWidth, double maxHeight) {
        // Scales width and height independently to exactly maxWidth by maxHeight, so the aspect
        // ratio is not kept. Example: 800 by 400 at 1600 by 1600 uses factors 2 and 4. A null,
        // recycled or non-positive request returns null.
        if (bitmap == null) {
            return null;
        }
        if (bitmap.isRecycled()) {
            return null;
        }
        if (maxWidth <= 0 || maxHeight <= 0) {
            return null;
        }
        // 获取这个图片的宽和高
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) maxWidth) / width;
        float scaleHeight = ((float) maxHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // Filtering is on, so the enlarged copy is smoothed rather than pixel-doubled.
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
    }

    /**
     * Returns x at the middle of the item and y = 240 + temp / ratio, where temp is the gap below
     * the series maximum. Each branch sets ratio from the span between maxTemp and minTemp divided
     * by a pixel height chosen by the size of maxTemp, so the series minimum lands that many
     * pixels below 240.
     */
    private Point calculateTempPoint(int left, int right, double temp) {
        // A series whose maximum is exactly 0 is drawn at a fixed temp of 1, with the span spread
        // over bottomTextHeight (60). When the span is 0 too (no rain at all), ratio is 0 and every
        // point lies at y 240.
        if (maxTemp == 0f) {
            temp = 1f;
            ratio = Math.abs((maxTemp - minTemp) / (bottomTextHeight * 1.0));
        } else if (maxTemp <= 2.6 && maxTemp > 0) {
            ratio = Math.abs((maxTemp - minTemp) / (140 + (mHeight - bottomTextHeight - tempBaseTop) * 2 / 3 - (mHeight - bottomTextHeight)));
        } else if (maxTemp <= 8.1 && maxTemp > 2.6) {
            ratio = Math.abs((maxTemp - minTemp) / ((mHeight - bottomTextHeight - tempBaseTop) * 2 / 3 - (mHeight - bottomTextHeight)));
        } else if (maxTemp <= 15.9 && maxTemp > 8.1) {
            // Here the span is divided by tempBaseTop − 340 = −230, so ratio = span / 230.
            // Example: max 11, min 0 gives a temp of 11 at y 470. The next branch uses the
            // identical expression.
            ratio = Math.abs((maxTemp - minTemp) / (tempBaseTop - (mHeight - bottomTextHeight)));
        } else if (maxTemp > 15.9) {
            ratio = Math.abs((maxTemp - minTemp) / (tempBaseTop - (mHeight - bottomTextHeight)));
        }
        Log.e("ratio", "ratio=" + ratio + "maxTemp=" + maxTemp + ",minTemp=" + minTemp + ",tempBaseTop=" + tempBaseTop + ",mHeight=" + mHeight + ",bottomTextHeight=" + bottomTextHeight);
        // When the maximum equals the minimum, the span and so the ratio are 0, and every point is
        // placed at y 240.
        double tempY = ratio == 0 ? 0 : temp / ratio;
        Log.e("tempY", "tempY=" + tempY + ",Temp=" + temp);
        // (left + right) / 2 truncates. Example: item 0 spans 100 to 239, so x is 169.
        return new Point((left + right) / 2, (int) tempY + 240);
    }


    /**
     * Loads up to three pages of one province type and passes them to a pager through handler. It
     * bumps dataRequest, so a pending frame-list reply from the other getData is dropped, and it
     * resets pos to the first page.
     */
    private void getData(int type) {
        dataRequest++;
        imgesUrl.clear();
        timeList.clear();
        imageInfo.clear();
        pos = 0;
        ((GetRequest) ((GetRequest) OkGo.get(HttpUrl.getResourcesList())
                .params("pageSize", "3").params("pageNum", "1")
                .params("type", type + "").params("token", MyApplication.TOKEN)
                .cacheKey("getResourcesList"))
                .tag("getResourcesList")
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String data, Call call, Response response) {
                        try {
                            Log.e("getResourcesList", data);
                            ProvinceModel model = GsonUtils.parseFromJson(data, ProvinceModel.class);
                            if (model != null && model.isSuccess()) {
                                // A null data list shows nothing and gives no toast. An
                                // unsuccessful reply gives the no-data toast.
                                if (model.getDatas() != null) {

                                    for (int i = 0; i < model.getDatas().size(); i++) {
                                        ProvinceModel.DatasBean bean = model.getDatas().get(i);
                                        imgesUrl.add(bean.getUrl());
                                        // An empty time becomes an empty label, so timeList stays
                                        // aligned with the page list.
                                        timeList.add(TextUtils.isEmpty(bean.getTimeStr()) ? "" : bean.getTimeStr());
                                    }
                                    if (timeList.size() > 0) {
                                        tv_time1.setText(timeList.get(0));
                                    }
                                    if (model.getDatas().size() > 0) {
                                        for (int i = 0; i < imgesUrl.size(); i++) {
                                            ImageInfo info = new ImageInfo();
                                            // Each page is 300 high and as wide as the screen
                                            // width stored in MyApplication.
                                            info.imageViewHeight = 300;
                                            info.imageViewWidth = MyApplication.SCR_W;
                                            info.bigImageUrl = imgesUrl.get(i);
                                            imageInfo.add(info);
                                        }
                                        // Only types 64, 65 and 66 send a message. Any other type
                                        // fills the lists without updating a pager.
                                        switch (type) {
                                            case 64:
                                                handler.sendEmptyMessage(1);
                                                break;
                                            case 65:
                                                handler.sendEmptyMessage(2);
                                                break;
                                            case 66:
                                                handler.sendEmptyMessage(3);
                                                break;
                                        }
                                    } else {
                                        showToast(tvSpinner, "暂无数据");
                                    }
                                }
                            } else {
                                showToast(tvSpinner, "暂无数据");
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(tvSpinner, "网络异常，请检查网络");
                    }
                });
    }

    /**
     * Document list from the last getContent reply; only its first entry is shown.
     */
    private List<DocumentModel.DatasBean> mList = new ArrayList<>();

    /**
     * Fetches page 1 of type 7 documents and shows the first one's text in tv_content, with each
     * </br> turned into a line break. Tapping tv_content hides it again. An empty list shows
     * nothing, and any exception is swallowed.
     */
    private void getContent() {
        ((GetRequest) OkGo.get(HttpUrl.getDocument())
                .params("pageNum", String.valueOf(1))
                .params("type", "7")
                .cacheKey("getDocument")
                .cacheMode(CacheMode.NO_CACHE))
                .execute(new StringDialogCallback(getActivity(), "正在获取数据") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getDocument", "getDocument" + s);
                            DocumentModel model = GsonUtils.parseFromJson(s, DocumentModel.class);
                            if (model != null && model.isSuccess()) {
                                mList = model.getDatas();
                                if (mList.size() > 0) {
                                    tv_content.setVisibility(View.VISIBLE);
                                    tv_content.setText(mList.get(0).getContent().replace("</br>", "\n"));
                                }
                            } else {
                                showToast(tv_content, "暂无数据");
                            }
                        } catch (Exception ex) {

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(tv_content, "网络连接错误");
                    }
                });
    }

    private int[] mIconUnselectIds = {
            R.mipmap.main_logo11,
            R.mipmap.main_logo22,
            R.mipmap.main_logo33
    };
    private int[] mIconSelectIds = {
            R.mipmap.main_logo1,
            R.mipmap.main_logo3,
            R.mipmap.main_logo2
    };
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private String[] mTitles = {"天气预报", "气象服务", "气象+"};

    /**
     * Permission string, read from jurisdiction when logged in and from jurisdiction2 otherwise.
     * Drawer 1 checks it for 27 and onResume checks it for 24.
     */
    private String Jurisdiction;
    private List<String> jurisdictionList = new ArrayList<>();

    /**
     * Cleared on each mode-7 map tap. getRainClickData only logs it.
     */
    private boolean isOnResume = false;

    /**
     * Parallel rain series lists: times, values and a constant 1 per point. getRainClickData
     * clears them and fills them one point at a time.
     */
    private List<String> timeList2 = new ArrayList<>();
    private List<Double> rainList2 = new ArrayList<>();
    private List<Integer> nullList2 = new ArrayList<>();
    /**
     * True when the next tap on iv_radar or tv_radar should show tv_radar.
     */
    private boolean tvRadarShow = true;

    /**
     * Set by the two service buttons: false after tv_weather_service1, true after
     * tv_weather_service2.
     */
    private boolean isFive = true;

    /**
     * An empty public constructor, which Android uses to recreate the fragment.
     */
    public WeatherServiceFragment() {
    }

    /**
     * Layout inflated for this fragment, holding every bound view above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_weather_service;
    }

    private List<Jchart> lines = new ArrayList<>();
    /**
     * Chart items, rebuilt by showGraph and passed to today24HourView.setDatas.
     */
    private List<HourItem> listItems = new ArrayList<>();
    /**
     * Written by every calculateTempPoint branch and read right after in the same call to place
     * the point.
     */
    private double ratio = 0;
    /**
     * Page URLs from the last one-argument getData, turned into imageInfo entries in the same
     * order.
     */
    private List<String> imgesUrl = new ArrayList<>();
    /**
     * List given to each new pager adapter. getData(int) clears it and fills it before messaging
     * handler.
     */
    private List<ImageInfo> imageInfo = new ArrayList<>();
}
