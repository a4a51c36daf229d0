/*
 * Shows weather-station observations in three switchable panels: a chart for one station, a
 * sortable list, and markers on a Baidu map outlined to the Hunan district. getListData fetches
 * the station list for one hour and one station class, keeps it in mList for the list and splits
 * it into five zoom-level subsets, list1 to list5. changeMap turns the subset for the current zoom
 * band into markers and posts each one through the handler, which adds it to the map and records
 * it in overlayList. getMonitorDetailData fetches one station's series into graphList, which
 * showGraph draws for the metric held in smallType. The click handlers, comparators and network
 * callbacks share the fields type, smallType, bigType, time and timeTotal, so each one acts on
 * whatever the others last stored there.
 */
package com.welnorex.hunanqx.fragment.decision_making_user;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.district.DistrictResult;
import com.baidu.mapapi.search.district.DistrictSearch;
import com.baidu.mapapi.search.district.DistrictSearchOption;
import com.baidu.mapapi.search.district.OnGetDistricSearchResultListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.welnorex.hunanqx.BaseFragment;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.adapter.FindCityAdapter2;
import com.welnorex.hunanqx.adapter.MonitorListAdapter;
import com.welnorex.hunanqx.adapter.MonitorListAdapter2;
import com.welnorex.hunanqx.adapter.MonitorListAdapter3;
import com.welnorex.hunanqx.adapter.MonitorListAdapter4;
import com.welnorex.hunanqx.adapter.MonitorListAdapter5;
import com.welnorex.hunanqx.adapter.MonitorListAdapter6;
import com.welnorex.hunanqx.adapter.MonitorTimeItemAdapter;
import com.welnorex.hunanqx.adapter.PopListAdapter;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.AutoMonitorResultBean;
import com.welnorex.hunanqx.model.GraphResultBean;
import com.welnorex.hunanqx.model.MapModel;
import com.welnorex.hunanqx.model.Model;
import com.welnorex.hunanqx.model.MonitorDetalModel;
import com.welnorex.hunanqx.model.MonitorListModel;
import com.welnorex.hunanqx.model.MonitorTimeItemModel;
import com.welnorex.hunanqx.model.MonitoringMapDataBean;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.ABNumberUtil;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.KeyBoardUtils;
import com.welnorex.hunanqx.tool.tools.SQLHelper;
import com.welnorex.hunanqx.tool.tools.Tools;
import com.welnorex.hunanqx.views.NotesRadioGroup;
import com.welnorex.hunanqx.views.chats.ColumnarView;
import com.welnorex.hunanqx.views.chats.CurlLineView;
import com.welnorex.hunanqx.views.index_list.city.CityEntity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import welnorex.api.baidu.map.BDMapZoomData;
import welnorex.api.baidu.map.BDMapZoomModel;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Fragment that reacts to its tab group, to pull-to-refresh and to district search results. Views
 * are bound by BaseFragment before initView runs, and initView wires every listener and starts the
 * first requests.
 */
public class MonitorFragment extends BaseFragment implements NotesRadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener, OnGetDistricSearchResultListener {


    /**
     * Map metric buttons. Each click in onViewClicked sets type to a value from 1 to 6, shows the
     * highlighted icon on the clicked button, restores the plain icon on the other five and
     * redraws the markers.
     */
    FloatingActionButton fab1;
    FloatingActionButton fab2;
    FloatingActionButton fab3;
    FloatingActionButton fab4;
    FloatingActionButton fab5;
    FloatingActionButton fab6;
    /**
     * Container for the station chart. showGraph removes its children and adds one new chart view
     * on every call.
     */
    LinearLayout ll_Graph;
    /**
     * List metric tabs, paired with rb11 to rb66. The selected tab gets the blue fill and white
     * text, and every other tab gets the white fill and blue text.
     */
    LinearLayout ll1;
    LinearLayout ll2;
    LinearLayout ll3;
    LinearLayout ll4;
    LinearLayout ll5;
    LinearLayout ll6;
    TextView rb11;
    TextView rb22;
    TextView rb33;
    TextView rb44;
    TextView rb55;
    TextView rb66;
    /**
     * Chart metric tabs, paired with rb1 to rb6, highlighted the same way as the list tabs.
     * getMonitorDetailData re-applies this highlight after each station response.
     */
    LinearLayout fl1;
    LinearLayout fl2;
    LinearLayout fl3;
    LinearLayout fl4;
    LinearLayout fl5;
    LinearLayout fl6;
    TextView rb1;
    TextView rb2;
    TextView rb3;
    TextView rb4;
    TextView rb5;
    TextView rb6;
    /**
     * Two pairs of controls for the same station-class choice. Every branch that changes bigType
     * recolours both pairs, so they always show the same selection.
     */
    TextView rbGuojia;
    TextView rbJiami;
    TextView tvGuojia;
    TextView tvJiami;
    /**
     * Shows the base time after the first list response, and the chosen hour after a pick in the
     * time popup.
     */
    TextView tv_time;
    /**
     * Set only once, from the first successful list response.
     */
    TextView tvDataTime;
    TextView tv3;
    TextView tvSpinner;
    TextView tvTitle;
    RelativeLayout rlTop;
    /**
     * Horizontal strip of 24 hour items. Tapping an item reloads the list for that many hours
     * before timeTotal.
     */
    RecyclerView recyclerview;
    /**
     * rlChats, llList and rlMap are the chart, list and map panels. onCheckedChanged makes one of
     * them visible and hides the other two.
     */
    RelativeLayout rlChats;
    LinearLayout llList;
    RelativeLayout rlMap;
    /**
     * Holds the station-search results from getGridData. It is shown when a search starts and
     * hidden once a result is picked.
     */
    ListView lvBeSearchedCity;
    SwipeRefreshLayout srlayoutRefresh;
    ListView lvMonitor;

    MapView map;
    LinearLayout llGuojia;
    LinearLayout llJiami;
    /**
     * Tab group that switches between the three panels through onCheckedChanged.
     */
    NotesRadioGroup llChioce;
    TextView tv1;
    RadioButton rbTab1;
    RadioButton rbTab2;
    RadioButton rbTab3;
    LinearLayout nrgContent;
    FrameLayout flTab1;
    FrameLayout flTab2;
    FrameLayout flTab3;
    /**
     * Floating menu holding the six map metric buttons. initView opens it at the end of setup.
     */
    FloatingActionMenu menuUp;
    View view2;
    /**
     * One adapter per list metric, each rebuilt whenever its metric is shown. Each adapter wraps
     * the mList object that existed when it was built, and the sort listeners notify only the
     * adapter for the current smallType.
     */
    private MonitorListAdapter mAdapter;
    private MonitorListAdapter2 mAdapter2;
    private MonitorListAdapter3 mAdapter3;
    private MonitorListAdapter4 mAdapter4;
    private MonitorListAdapter5 mAdapter5;
    private MonitorListAdapter6 mAdapter6;
    /**
     * Written by the comparators on every compare call. They hold the last pair compared and are
     * shared by all comparator instances, so two sorts must not run at the same time.
     */
    private MonitorListModel.ShikuangListBean p1;
    private MonitorListModel.ShikuangListBean p2;
    private MonitorListModel.ShikuangListBean p3;
    private MonitorListModel.ShikuangListBean p4;
    /**
     * Current station list for the list panel and the map. Each successful getListData response
     * replaces it with the server's list object, so adapters built before that still point at the
     * earlier, cleared list.
     */
    private List<MonitorListModel.ShikuangListBean> mList = new ArrayList<>();
    /**
     * Receives a copy of the entries of each new response. mList2 holds the same list object as
     * mList after a response.
     */
    private List<MonitorListModel.ShikuangListBean> mListOld = new ArrayList<>();
    private List<MonitorListModel.ShikuangListBean> mList2 = new ArrayList<>();
    private MonitorTimeItemAdapter monitorTimeItemAdapter;
    private List<MonitorTimeItemModel> monitorTimeItemModelList = new ArrayList<>();
    /**
     * Sort direction toggles: checked means descending. cbSort1 orders stations by city code, with
     * the metric deciding only among equal codes. cbSort2 orders by the metric value alone.
     */
    CheckBox cbSort1;
    CheckBox cbSort2;
    EditText et_name;
    ImageView iv_search;
    RelativeLayout rl_search;
    /**
     * Map metric, from 1 to 6: temperature, rain, humidity, pressure, wind and visibility, shown
     * with the units ℃, mm, %, hPa, m/s and km. The parameter named type inside getListData is a
     * different value, the station class.
     */
    private int type = 1;
    /**
     * Station class, sent to the server as the request parameter "type". The first pair of class
     * controls sets 1 and the second pair sets 2.
     */
    private int bigType = 1;
    /**
     * Metric used by the list adapters, the chart and all four comparators. It uses the same 1 to
     * 6 order as type. The chart tabs and the list tabs both write it, so the last tab touched
     * decides how a later sort orders mList.
     */
    private int smallType = 1;
    /**
     * Hour string sent with list requests. It stays empty until the first successful response sets
     * it from the server time. The first request of each station class passes null instead.
     */
    private String time = "";
    private ArrayList<AutoMonitorResultBean.WeatherMonitorObject> new_DatasList = new ArrayList<>();
    private ArrayList<GraphResultBean.DatasBean> graphList = new ArrayList<>();
    private List<MonitorDetalModel.StationDataListBean> monitorDetalModelList = new ArrayList<>();
    /**
     * Station code requested for the chart when the view is first set up.
     */
    private String cityCode = "57679";
    /**
     * Base time in epoch milliseconds, taken from the first successful list response. It is 0
     * before that. The hour strip and the time popup subtract whole hours from it.
     */
    private long timeTotal = 0;
    /**
     * 地图的组件
     */
    private View viewCache;
    private TextView tv_map_item0;
    private TextView tv_map_item1;
    /**
     * Zoom-aware marker helper built by initMapView. showMap calls it, so initMapView must run
     * first.
     */
    private BDMapZoomModel mBdControl;
    /**
     * Separate first-use flags for the two controls of station class 2. Each flag makes the first
     * click on its own control request a null time.
     */
    private boolean firstClick_Jiami = true;
    private boolean firstClick_Jiami2 = true;
    /**
     * Labels for the time popup. The index is the number of hours before timeTotal, so index 0 is
     * the base time and index 24 is a full day earlier.
     */
    private String[] timePass = {
            "当前时间", "过去1小时", "过去2小时", "过去3小时", "过去4小时", "过去5小时",
            "过去6小时", "过去7小时", "过去8小时", "过去9小时", "过去10小时", "过去11小时", "过去12小时",
            "过去13小时", "过去14小时", "过去15小时", "过去16小时", "过去17小时", "过去18小时", "过去19小时",
            "过去20小时", "过去21小时", "过去22小时", "过去23小时", "过去24小时"
    };
    /**
     * Marker data for the zoom helper. showMap clears all four lists but fills only
     * allArrayList_four, and gisStatusChange draws that one.
     */
    private ArrayList<BDMapZoomData> allArrayList_one = new ArrayList<>();
    private ArrayList<BDMapZoomData> allArrayList_two = new ArrayList<>();
    private ArrayList<BDMapZoomData> allArrayList_three = new ArrayList<>();
    private ArrayList<BDMapZoomData> allArrayList_four = new ArrayList<>();
    /**
     * Rows read from the city table by initDatas. Each row is an array of column values.
     */
    private ArrayList<String[]> listAllDatas = new ArrayList<>();
    /**
     * Handler bound to the looper of the thread that creates the fragment. Map changes requested
     * by changeMap and onGetDistrictResult are queued through it and run in order on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 restores the default view, zoom 8.1 centred at latitude 27.0 and longitude
            // 111.5, the same view initView sets. onGetDistrictResult sends it one second after
            // fitting the district outline.
            if (msg.what == 1) {
                map.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(8.1f)
                        .target(new LatLng(27.0d, 111.5d)).build()));
            } else if (msg.what == 2) {
                Log.e("addOverlay", "addOverlay");
                // Message 2 carries one marker's options. The marker is added to the map and
                // stored in overlayList, so the next changeMap or getListData can remove it.
                overlayList.add(map.getMap().addOverlay((OverlayOptions) msg.obj));
            }
        }
    };
    /**
     * Default coordinates used until the location listener reports a fix. initMapView passes them
     * to the zoom helper as its centre.
     */
    private double locLat = 27.381343;
    private double locLon = 111.6404195;
    private LocationClient locationClient;
    /**
     * City names loaded from the local database by initDatas.
     */
    private List<CityEntity> mDatas = new ArrayList<>();
    /**
     * Filled in parallel by initDatas: entry i of cityNameList and entry i of cityCodeList come
     * from the same table row.
     */
    private List<String> cityNameList = new ArrayList<>();
    private List<String> cityCodeList = new ArrayList<>();
    /**
     * Markers added through the handler. getListData and changeMap call remove on each entry
     * before new markers are posted.
     */
    private List<Overlay> overlayList = new ArrayList<>();
    /***
     * 是否是国家站
     */
    private boolean isGuoJia = true;
    /**
     * Zoom band from 1 to 5, set by the map status listener. changeMap draws list1 to list5 for
     * bands 1 to 5. It starts at 1 before any zoom event arrives.
     */
    private int showLevel = 1;
    /*
     * 地图监听
     */
    BaiduMap.OnMapStatusChangeListener listener = new BaiduMap.OnMapStatusChangeListener() {
        // Map status listener. Only the end of a pan or zoom re-evaluates the band, so markers are
        // redrawn once per gesture rather than on every frame.
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {
            Log.e("onMapStatusChange", "" + mapStatus.zoom);
        }

        // Maps the final zoom to a band and redraws the markers. For example, the default zoom of
        // 8.1 falls in 8 to below 9, so showLevel becomes 2 and list2 is drawn. Because the
        // minimum zoom is set to 7, no zoom below 7 occurs, and band 5 covers 13 up to the maximum
        // of 15.
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            if (mapStatus.zoom >= 7.0f && mapStatus.zoom < 8.0f) {
                showLevel = 1;
                changeMap();
                Log.e("showLevel", "1111");
            } else if (mapStatus.zoom >= 8.0f && mapStatus.zoom < 9.0f) {
                showLevel = 2;
                changeMap();
                Log.e("showLevel", "2222");
            } else if (mapStatus.zoom >= 9.0f && mapStatus.zoom < 11.0f) {
                showLevel = 3;
                changeMap();
            } else if (mapStatus.zoom >= 11.0f && mapStatus.zoom < 13.0f) {
                showLevel = 4;
                changeMap();
            } else if (mapStatus.zoom >= 13.0f) {
                showLevel = 5;
                changeMap();
            }
        }
    };

    /**
     * 从数据库读取城市列表
     */
    private List<CityEntity> initDatas() {
        // Reads the whole city table and takes column 4 as the name and column 12 as the code of
        // each row. The field lists are appended to without being cleared, so this method is meant
        // to run once. The returned entities carry only the name.
        List<CityEntity> mDatas = new ArrayList<>();
        String dbTableName = MyApplication.ALLCityName;
        listAllDatas = SQLHelper.queryList(MyApplication.dbHelper, MyApplication.ALLCityName_fields,
                "SELECT * FROM main." + dbTableName);
        for (int i = 0; i < listAllDatas.size(); i++) {
            String[] datas = listAllDatas.get(i);
            // Code and name are added in the same iteration, which keeps the two lists
            // index-aligned.
            cityCodeList.add(datas[12]);
            cityNameList.add(datas[4]);
        }
        // Builds one entity per collected name. Duplicate names in the table give duplicate
        // entities.
        for (String name : cityNameList) {
            CityEntity entity = new CityEntity();
            entity.setName(name);
            mDatas.add(entity);
        }
        return mDatas;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view may not be bound yet, so each lifecycle call checks it for null first.
        if (map != null) {
            map.onPause();
        }
    }

    /**
     * Resumes the map, then reloads the list through onRefresh. Every return to this fragment
     * therefore refetches the hour held in time and resets the list metric to temperature.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (map != null) {
            map.onResume();
        }
        onRefresh();
    }

    /**
     * The activity keeps this fragment and BaseFragment keeps its view for the next visit, so the
     * location client, the district search and the map view are released only when the activity
     * finishes.
     */
    @Override
    public void onDestroyView() {
        if (getActivity() != null && getActivity().isFinishing()) {
            handler.removeCallbacksAndMessages(null);
            if (locationClient != null) {
                locationClient.stop();
            }
            if (mDistrictSearch != null) {
                mDistrictSearch.destroy();
            }
            if (map != null) {
                map.onDestroy();
            }
        }
        super.onDestroyView();
    }

    /**
     * Runs once the views are bound. District search is created before the map-loaded callback
     * that uses it is registered. The sort checkboxes are checked before their listeners are
     * attached, and the first list and chart requests are started at the end.
     */
    @Override
    protected void initView() {
        // Hides the built-in zoom buttons. Zoom limits are set next, which keeps the status
        // listener's bands within 7 to 15.
        map.showZoomControls(false);
        //设置最大和最小地图等级
        map.getMap().setMaxAndMinZoomLevel(15.0f, 7.0f);
        // 初始化图区
        mDistrictSearch = DistrictSearch.newInstance();
        // 初始化搜索事件
        mDistrictSearch.setOnDistrictSearchListener(this);
        // Loads the city list from the local database before any search can run.
        mDatas = initDatas();
        //软键盘搜索键事件
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean b = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    lvBeSearchedCity.setVisibility(View.VISIBLE);
                    getGridData(et_name.getText().toString().trim());
                    //关闭键盘
                    KeyBoardUtils.hideKeybord(et_name);
                    b = true;
                }
                return b;
            }
        });
        /*
         * 如果要显示定位小蓝点，用下面两行代码
         */
        map.getMap().setMyLocationEnabled(true);
        locationClient = new LocationClient(getActivity());
        // Each location fix moves the position dot and stores the coordinates in locLat and
        // locLon. The dot's direction is fixed at 100 and its accuracy circle uses the fix radius.
        locationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                MyLocationData locationData = new MyLocationData.Builder()
                        .accuracy(bdLocation.getRadius())
                        .direction(100)
                        .latitude(bdLocation.getLatitude())
                        .longitude(bdLocation.getLongitude())
                        .build();
                map.getMap().setMyLocationData(locationData);
                locLat = bdLocation.getLatitude();
                locLon = bdLocation.getLongitude();
                Log.e("bdLocation", "" + locLat + "," + locLon);
            }
        });
        locationClient.start();
        //定义地图状态
        map.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(8.1f)
                .target(new LatLng(27d, 111.5d)).build()));
        // Both sort boxes start checked, meaning descending. Their listeners are attached further
        // down, so no sort runs here.
        cbSort1.setChecked(true);
        cbSort2.setChecked(true);
        srlayoutRefresh.setColorSchemeResources(R.color.blue_text);
        srlayoutRefresh.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The hour adapter starts empty and then receives 24 items numbered 1 to 24. Item number n
        // sits at position n-1.
        monitorTimeItemAdapter = new MonitorTimeItemAdapter(null);
        recyclerview.setAdapter(monitorTimeItemAdapter);
        for (int i = 1; i <= 24; i++) {
            MonitorTimeItemModel monitorTimeItemModel = new MonitorTimeItemModel();
            monitorTimeItemModel.setNum("" + i);
            monitorTimeItemModelList.add(monitorTimeItemModel);
        }
        monitorTimeItemAdapter.addData(monitorTimeItemModelList);
        // Only plain item taps act. The three overrides defer to the base listener.
        recyclerview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position p requests p+1 hours before timeTotal. For example, position 2
                // subtracts 3 × 3,600,000 = 10,800,000 ms. The time field and tv_time are left
                // unchanged here, so a later refresh reloads the hour still held in time.
                getListData(getDateToString4(timeTotal - (position + 1) * 60 * 60 * 1000),bigType);
                Log.e("getDateToString4", "timeTotal=" + timeTotal + ",time=" + time);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
            }
        });
        // 搜索Item 事件
        lvBeSearchedCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                lvBeSearchedCity.setVisibility(View.GONE);
                // If no results have arrived yet, a toast is shown instead of a request. The chart
                // panel is made visible in either case.
                if (stationInfoListBeanList.size() > 0) {
                    getMonitorDetailData(stationInfoListBeanList.get(position).getCode());
                    tvTitle.setText(stationInfoListBeanList.get(position).getName());
                    et_name.setText(stationInfoListBeanList.get(position).getName());
                } else {
                    showToast(tvGuojia, "暂未获取到搜索列表数据");
                }
                rlChats.setVisibility(View.VISIBLE);
            }
        });
        // Starts on the chart tab. The panel visibilities are also set directly below, so the
        // start state does not depend on the group calling its listener.
        llChioce.setOnCheckedChangeListener(this);
        llChioce.check(R.id.rb_tab1);
        rlChats.setVisibility(View.VISIBLE);
        llList.setVisibility(View.GONE);
        rlMap.setVisibility(View.GONE);
        // Initial colours match the start state: station class 1 and the temperature tab selected
        // in both the list and chart tab rows.
        tvGuojia.setTextColor(getResources().getColor(R.color.gold));
        tvJiami.setTextColor(getResources().getColor(R.color.white));
        ll1.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
        rb11.setTextColor(getResources().getColor(R.color.white));
        ll2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rb22.setTextColor(getResources().getColor(R.color.blue_text));
        ll3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rb33.setTextColor(getResources().getColor(R.color.blue_text));
        ll4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rb44.setTextColor(getResources().getColor(R.color.blue_text));
        ll5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rb55.setTextColor(getResources().getColor(R.color.blue_text));
        ll6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rb66.setTextColor(getResources().getColor(R.color.blue_text));
        fl1.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
        rb1.setTextColor(getResources().getColor(R.color.white));
        fl2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rb2.setTextColor(getResources().getColor(R.color.blue_text));
        fl3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rb3.setTextColor(getResources().getColor(R.color.blue_text));
        fl4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rb4.setTextColor(getResources().getColor(R.color.blue_text));
        fl5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rb5.setTextColor(getResources().getColor(R.color.blue_text));
        fl6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rb6.setTextColor(getResources().getColor(R.color.blue_text));
        llGuojia.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
        rbGuojia.setTextColor(getResources().getColor(R.color.white));
        llJiami.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rbJiami.setTextColor(getResources().getColor(R.color.blue_text));
        // Sorts mList in place by city code, descending when checked and ascending when not. It
        // then notifies only the adapter for the current smallType, since that is the one showing
        // mList. The null checks cover metrics whose adapter has not been built yet.
        cbSort1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Collections.sort(mList, new DownComparator2());
                    switch (smallType) {
                        case 1:
                            if (null != mAdapter) {
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            if (null != mAdapter2) {
                                mAdapter2.notifyDataSetChanged();
                            }
                            break;
                        case 3:
                            if (null != mAdapter3) {
                                mAdapter3.notifyDataSetChanged();
                            }
                            break;
                        case 4:
                            if (null != mAdapter4) {
                                mAdapter4.notifyDataSetChanged();
                            }
                            break;
                        case 5:
                            if (null != mAdapter5) {
                                mAdapter5.notifyDataSetChanged();
                            }
                            break;
                        case 6:
                            if (null != mAdapter6) {
                                mAdapter6.notifyDataSetChanged();
                            }
                            break;
                    }
                    // Scrolls the list back to the first row so the new order is seen from the
                    // top.
                    lvMonitor.setSelection(0);
                } else {
                    Collections.sort(mList, new UpComparator2());
                    switch (smallType) {
                        case 1:
                            if (null != mAdapter) {
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            if (null != mAdapter2) {
                                mAdapter2.notifyDataSetChanged();
                            }
                            break;
                        case 3:
                            if (null != mAdapter3) {
                                mAdapter3.notifyDataSetChanged();
                            }
                            break;
                        case 4:
                            if (null != mAdapter4) {
                                mAdapter4.notifyDataSetChanged();
                            }
                            break;
                        case 5:
                            if (null != mAdapter5) {
                                mAdapter5.notifyDataSetChanged();
                            }
                            break;
                        case 6:
                            if (null != mAdapter6) {
                                mAdapter6.notifyDataSetChanged();
                            }
                            break;
                    }
                    lvMonitor.setSelection(0);
                }
            }
        });
        // Same flow as cbSort1, but the order is by the metric value alone. An empty value counts
        // as 0.0.
        cbSort2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    Collections.sort(mList, new DownComparator());
                    switch (smallType) {
                        case 1:
                            if (null != mAdapter) {
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            if (null != mAdapter2) {
                                mAdapter2.notifyDataSetChanged();
                            }
                            break;
                        case 3:
                            if (null != mAdapter3) {
                                mAdapter3.notifyDataSetChanged();
                            }
                            break;
                        case 4:
                            if (null != mAdapter4) {
                                mAdapter4.notifyDataSetChanged();
                            }
                            break;
                        case 5:
                            if (null != mAdapter5) {
                                mAdapter5.notifyDataSetChanged();
                            }
                            break;
                        case 6:
                            if (null != mAdapter6) {
                                mAdapter6.notifyDataSetChanged();
                            }
                            break;
                    }
                    lvMonitor.setSelection(0);
                } else {
                    Collections.sort(mList, new UpComparator());
                    switch (smallType) {
                        case 1:
                            if (null != mAdapter) {
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 2:
                            if (null != mAdapter2) {
                                mAdapter2.notifyDataSetChanged();
                            }
                            break;
                        case 3:
                            if (null != mAdapter3) {
                                mAdapter3.notifyDataSetChanged();
                            }
                            break;
                        case 4:
                            if (null != mAdapter4) {
                                mAdapter4.notifyDataSetChanged();
                            }
                            break;
                        case 5:
                            if (null != mAdapter5) {
                                mAdapter5.notifyDataSetChanged();
                            }
                            break;
                        case 6:
                            if (null != mAdapter6) {
                                mAdapter6.notifyDataSetChanged();
                            }
                            break;
                    }
                    lvMonitor.setSelection(0);
                }
            }
        });
        // First requests: the chart for the default station code, and the list for station class 1
        // with a null time, so the server's answer sets timeTotal and time.
        getMonitorDetailData(cityCode);
        getListData(null,1);
        // A tapped list row switches to the chart tab and loads that station. The position indexes
        // mList, and the shown adapter wraps that same list.
        lvMonitor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                llChioce.check(R.id.rb_tab1);
                getMonitorDetailData(mList.get(position).getCityCode());
                tvTitle.setText(mList.get(position).getCityName());
                Log.e("hhhh2", "code=" + mList.get(position).getCityCode());
            }
        });
        // Opens the metric button menu with animation.
        menuUp.open(true);


        // Starts the district search only after the map has loaded. Its outline polygons and the
        // bounds fit then apply to a ready map.
        map.getMap().setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName("湖南"));
            }
        });
        // Registers the zoom-band listener after the initial map status is set.
        map.getMap().setOnMapStatusChangeListener(listener);
    }

    /**
     * Redraws the markers for the current zoom band and metric. When mList is empty it only shows
     * a toast, leaving the existing markers in place. Otherwise it removes every recorded marker
     * and posts one new marker for each station in the band's list that lies inside the visible
     * area. The bounds test means each pan or zoom has to call this again for newly visible
     * stations.
     */
    private void changeMap() {
        if (null == mList || mList.size() == 0) {
            showToast(tvGuojia, "暂无数据");
            return;
        }
        //清除所有Overlay
        for (int i = 0; i < overlayList.size(); i++) {
            overlayList.get(i).remove();
        }
        Log.e("list3", "" + list3.size() + "==type=" + type);
        //加载布局
        View view;
        // One layout is inflated and reused for every marker. Each marker's icon is a bitmap drawn
        // from the view while it holds that station's text, before the text changes for the next
        // station.
        view = getLayoutInflater().inflate(R.layout.item_monitor_map2, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_map_item0);
        TextView tv_value = (TextView) view.findViewById(R.id.tv_map_item1);
        // Band 1, zoom 7 to below 8, draws list1. The other cases repeat the same per-station
        // steps with their own list.
        switch (showLevel) {
            case 1:
                for (int i = 0; i < list1.size(); i++) {
                    try {
                        Log.e("showLevelff123", "list1=" + list1.size());
                        // The label is "parent.city", with the dot left out when the parent name
                        // is empty. For example, parent "A" and city "B" give "A.B", and an empty
                        // parent gives "B".
                        tv_name.setText((TextUtils.isEmpty(list1.get(i).getParentName()) ? "" : list1.get(i).getParentName() + ".")
                                + "" + (TextUtils.isEmpty(list1.get(i).getCityName()) ? "" : list1.get(i).getCityName()));
                        // The value shown follows type. An empty value becomes "-", so a
                        // temperature of "12.5" reads "12.5℃" and a missing one reads "-℃".
                        switch (type) {
                            case 1:
                                tv_value.setText((TextUtils.isEmpty(list1.get(i).getTemperature()) ? "-" : list1.get(i).getTemperature()) + "℃");
                                break;
                            case 2:
                                tv_value.setText((TextUtils.isEmpty(list1.get(i).getRain()) ? "-" : list1.get(i).getRain()) + "mm");
                                break;
                            case 3:
                                tv_value.setText((TextUtils.isEmpty(list1.get(i).getHumidity()) ? "-" : list1.get(i).getHumidity()) + "%");
                                break;
                            case 4:
                                tv_value.setText((TextUtils.isEmpty(list1.get(i).getPress()) ? "-" : list1.get(i).getPress()) + "hPa");
                                break;
                            case 5:
                                tv_value.setText((TextUtils.isEmpty(list1.get(i).getWind()) ? "-" : list1.get(i).getWind()) + "m/s");
                                break;
                            case 6:
                                tv_value.setText((TextUtils.isEmpty(list1.get(i).getVisibility()) ? "-" : list1.get(i).getVisibility()) + "km");
                                break;
                        }
                        // 添加私有数据
                        Bundle extras = new Bundle();
                        // Unlike the label, this string always contains the dot, and a null part
                        // appears as the text null through string concatenation. pos is the
                        // station's index in the band list.
                        extras.putString("name", "" + list1.get(i).getParentName() + "." + list1.get(i).getCityName());
                        extras.putInt("pos", i);
                        //添加标注
                        LatLngBounds bounds = map.getMap().getMapStatus().bound;
                        if (bounds.contains(new LatLng(Tools.getDouble(list1.get(i).getLat() + "", 361),
                                Tools.getDouble(list1.get(i).getLon() + "", 361)))) {
                            // The icon is the shared view drawn at 0.7 scale. zIndex follows the
                            // list index, so later stations draw above earlier ones where they
                            // overlap.
                            MarkerOptions option = new MarkerOptions()
                                    .position(new LatLng(Tools.getDouble("" + list1.get(i).getLat(), 361), Tools.getDouble("" + list1.get(i).getLon(), 361)))
                                    .icon(BitmapDescriptorFactory.fromBitmap(Tools.getViewDrawableBitmap(view, 0.7f)))
                                    .extraInfo(extras)
                                    .zIndex(i);
                            // The marker is handed to the handler rather than added directly. The
                            // handler both adds it and records it in overlayList.
                            Message message = new Message();
                            message.what = 2;
                            message.obj = option;
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        Log.e("printStackTrace", "Exception1: " + Log.getStackTraceString(e));
                    }
                }
                break;
            case 2:
                // Band 2, zoom 8 to below 9, draws list2 with the same steps as band 1.
                for (int i = 0; i < list2.size(); i++) {
                    try {
                        Log.e("showLevelff", "list2=" + list2.size());
                        tv_name.setText((TextUtils.isEmpty(list2.get(i).getParentName()) ? "" : list2.get(i).getParentName() + ".")
                                + "" + (TextUtils.isEmpty(list2.get(i).getCityName()) ? "" : list2.get(i).getCityName()));
                        Log.e("tv_name", "" + list2.get(i).getParentName() + "===" + list2.get(i).getCityName());
                        switch (type) {
                            case 1:
                                tv_value.setText((TextUtils.isEmpty(list2.get(i).getTemperature()) ? "-" : list2.get(i).getTemperature()) + "℃");
                                break;
                            case 2:
                                tv_value.setText((TextUtils.isEmpty(list2.get(i).getRain()) ? "-" : list2.get(i).getRain()) + "mm");
                                break;
                            case 3:
                                tv_value.setText((TextUtils.isEmpty(list2.get(i).getHumidity()) ? "-" : list2.get(i).getHumidity()) + "%");
                                break;
                            case 4:
                                tv_value.setText((TextUtils.isEmpty(list2.get(i).getPress()) ? "-" : list2.get(i).getPress()) + "hPa");
                                break;
                            case 5:
                                tv_value.setText((TextUtils.isEmpty(list2.get(i).getWind()) ? "-" : list2.get(i).getWind()) + "m/s");
                                break;
                            case 6:
                                tv_value.setText((TextUtils.isEmpty(list2.get(i).getVisibility()) ? "-" : list2.get(i).getVisibility()) + "km");
                                break;
                        }
                        // 添加私有数据
                        Bundle extras = new Bundle();
                        extras.putString("name", "" + list2.get(i).getParentName() + "." + list2.get(i).getCityName());
                        extras.putInt("pos", i);
                        //添加标注
                        LatLngBounds bounds = map.getMap().getMapStatus().bound;
                        if (bounds.contains(new LatLng(Tools.getDouble(list2.get(i).getLat() + "", 361),
                                Tools.getDouble(list2.get(i).getLon() + "", 361)))) {
                            MarkerOptions option = new MarkerOptions()
                                    .position(new LatLng(Tools.getDouble("" + list2.get(i).getLat(), 361), Tools.getDouble("" + list2.get(i).getLon(), 361)))
                                    .icon(BitmapDescriptorFactory.fromBitmap(Tools.getViewDrawableBitmap(view, 0.7f)))
                                    .extraInfo(extras)
                                    .zIndex(i);
                            Message message = new Message();
                            message.what = 2;
                            message.obj = option;
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        Log.e("printStackTrace", "Exception1: " + Log.getStackTraceString(e));
                    }
                }
                break;
            case 3:
                // Band 3, zoom 9 to below 11, draws list3.
                for (int i = 0; i < list3.size(); i++) {
                    try {
                        Log.e("showLevelff", "list3=" + list3.size());
                        tv_name.setText(((TextUtils.isEmpty(list3.get(i).getParentName()) ? "" : list3.get(i).getParentName() + ".")
                                + "" + (TextUtils.isEmpty(list3.get(i).getCityName()) ? "" : list3.get(i).getCityName())));
                        switch (type) {
                            case 1:
                                tv_value.setText((TextUtils.isEmpty(list3.get(i).getTemperature()) ? "-" : list3.get(i).getTemperature()) + "℃");
                                break;
                            case 2:
                                tv_value.setText((TextUtils.isEmpty(list3.get(i).getRain()) ? "-" : list3.get(i).getRain()) + "mm");
                                break;
                            case 3:
                                tv_value.setText((TextUtils.isEmpty(list3.get(i).getHumidity()) ? "-" : list3.get(i).getHumidity()) + "%");
                                break;
                            case 4:
                                tv_value.setText((TextUtils.isEmpty(list3.get(i).getPress()) ? "-" : list3.get(i).getPress()) + "hPa");
                                break;
                            case 5:
                                tv_value.setText((TextUtils.isEmpty(list3.get(i).getWind()) ? "-" : list3.get(i).getWind()) + "m/s");
                                break;
                            case 6:
                                tv_value.setText((TextUtils.isEmpty(list3.get(i).getVisibility()) ? "-" : list3.get(i).getVisibility()) + "km");
                                break;
                        }
                        // 添加私有数据
                        Bundle extras = new Bundle();
                        extras.putString("name", "" + list3.get(i).getParentName() + "." + list3.get(i).getCityName());
                        extras.putInt("pos", i);
                        //添加标注
                        LatLngBounds bounds = map.getMap().getMapStatus().bound;
                        if (bounds.contains(new LatLng(Tools.getDouble(list3.get(i).getLat() + "", 361),
                                Tools.getDouble(list3.get(i).getLon() + "", 361)))) {
                            MarkerOptions option = new MarkerOptions()
                                    .position(new LatLng(Tools.getDouble("" + list3.get(i).getLat(), 361), Tools.getDouble("" + list3.get(i).getLon(), 361)))
                                    .icon(BitmapDescriptorFactory.fromBitmap(Tools.getViewDrawableBitmap(view, 0.7f)))
                                    .extraInfo(extras)
                                    .zIndex(i);
                            Message message = new Message();
                            message.what = 2;
                            message.obj = option;
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        Log.e("printStackTrace", "Exception1: " + Log.getStackTraceString(e));
                    }
                }
                break;
            case 4:
                // Band 4, zoom 11 to below 13, draws list4.
                for (int i = 0; i < list4.size(); i++) {
                    try {
                        Log.e("showLevelff", "list4=" + list4.size());
                        tv_name.setText(((TextUtils.isEmpty(list4.get(i).getParentName()) ? "" : list4.get(i).getParentName() + ".")
                                + "" + (TextUtils.isEmpty(list4.get(i).getCityName()) ? "" : list4.get(i).getCityName())));
                        switch (type) {
                            case 1:
                                tv_value.setText((TextUtils.isEmpty(list4.get(i).getTemperature()) ? "-" : list4.get(i).getTemperature()) + "℃");
                                break;
                            case 2:
                                tv_value.setText((TextUtils.isEmpty(list4.get(i).getRain()) ? "-" : list4.get(i).getRain()) + "mm");
                                break;
                            case 3:
                                tv_value.setText((TextUtils.isEmpty(list4.get(i).getHumidity()) ? "-" : list4.get(i).getHumidity()) + "%");
                                break;
                            case 4:
                                tv_value.setText((TextUtils.isEmpty(list4.get(i).getPress()) ? "-" : list4.get(i).getPress()) + "hPa");
                                break;
                            case 5:
                                tv_value.setText((TextUtils.isEmpty(list4.get(i).getWind()) ? "-" : list4.get(i).getWind()) + "m/s");
                                break;
                            case 6:
                                tv_value.setText((TextUtils.isEmpty(list4.get(i).getVisibility()) ? "-" : list4.get(i).getVisibility()) + "km");
                                break;
                        }
                        // 添加私有数据
                        Bundle extras = new Bundle();
                        extras.putString("name", "" + list4.get(i).getParentName() + "." + list4.get(i).getCityName());
                        extras.putInt("pos", i);
                        //添加标注
                        LatLngBounds bounds = map.getMap().getMapStatus().bound;
                        if (bounds.contains(new LatLng(Tools.getDouble(list4.get(i).getLat() + "", 361),
                                Tools.getDouble(list4.get(i).getLon() + "", 361)))) {
                            MarkerOptions option = new MarkerOptions()
                                    .position(new LatLng(Tools.getDouble("" + list4.get(i).getLat(), 361), Tools.getDouble("" + list4.get(i).getLon(), 361)))
                                    .icon(BitmapDescriptorFactory.fromBitmap(Tools.getViewDrawableBitmap(view, 0.7f)))
                                    .extraInfo(extras)
                                    .zIndex(i);
                            Message message = new Message();
                            message.what = 2;
                            message.obj = option;
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        Log.e("printStackTrace", "Exception1: " + Log.getStackTraceString(e));
                    }
                }
                break;
            case 5:
                // Band 5, zoom 13 and above, draws list5, which is always the full station list.
                for (int i = 0; i < list5.size(); i++) {
                    try {
                        Log.e("showLevelff", "list5=" + list5.size());
                        tv_name.setText(((TextUtils.isEmpty(list5.get(i).getParentName()) ? "" : list5.get(i).getParentName() + ".")
                                + "" + (TextUtils.isEmpty(list5.get(i).getCityName()) ? "" : list5.get(i).getCityName())));
                        switch (type) {
                            case 1:
                                tv_value.setText((TextUtils.isEmpty(list5.get(i).getTemperature()) ? "-" : list5.get(i).getTemperature()) + "℃");
                                break;
                            case 2:
                                tv_value.setText((TextUtils.isEmpty(list5.get(i).getRain()) ? "-" : list5.get(i).getRain()) + "mm");
                                break;
                            case 3:
                                tv_value.setText((TextUtils.isEmpty(list5.get(i).getHumidity()) ? "-" : list5.get(i).getHumidity()) + "%");
                                break;
                            case 4:
                                tv_value.setText((TextUtils.isEmpty(list5.get(i).getPress()) ? "-" : list5.get(i).getPress()) + "hPa");
                                break;
                            case 5:
                                tv_value.setText((TextUtils.isEmpty(list5.get(i).getWind()) ? "-" : list5.get(i).getWind()) + "m/s");
                                break;
                            case 6:
                                tv_value.setText((TextUtils.isEmpty(list5.get(i).getVisibility()) ? "-" : list5.get(i).getVisibility()) + "km");
                                break;
                        }
                        // 添加私有数据
                        Bundle extras = new Bundle();
                        extras.putString("name", "" + list5.get(i).getParentName() + "." + list5.get(i).getCityName());
                        extras.putInt("pos", i);
                        //添加标注
                        LatLngBounds bounds = map.getMap().getMapStatus().bound;
                        if (bounds.contains(new LatLng(Tools.getDouble(list5.get(i).getLat() + "", 361),
                                Tools.getDouble(list5.get(i).getLon() + "", 361)))) {
                            MarkerOptions option = new MarkerOptions()
                                    .position(new LatLng(Tools.getDouble("" + list5.get(i).getLat(), 361), Tools.getDouble("" + list5.get(i).getLon(), 361)))
                                    .icon(BitmapDescriptorFactory.fromBitmap(Tools.getViewDrawableBitmap(view, 0.7f)))
                                    .extraInfo(extras)
                                    .zIndex(i);
                            Message message = new Message();
                            message.what = 2;
                            message.obj = option;
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        Log.e("printStackTrace", "Exception1: " + Log.getStackTraceString(e));
                    }
                }
                break;
        }
    }

    /**
     * Builds the zoom helper around the map, with zoom 13 and the last known coordinates as its
     * centre. It also inflates one marker view with the pop2 background, which the helper reuses
     * for every marker it draws.
     */
    private void initMapView() {
        Log.e("setAutoCenter2", "" + mList.size());
        map.showZoomControls(false);
        viewCache = getLayoutInflater().inflate(R.layout.item_monitor_map2, null);
        tv_map_item0 = (TextView) viewCache.findViewById(R.id.tv_map_item0);
        tv_map_item1 = (TextView) viewCache.findViewById(R.id.tv_map_item1);
        viewCache.setBackgroundResource(R.drawable.pop2);
        //初始化地图组件
        mBdControl = new BDMapZoomModel(map, 13.0f, locLat, locLon) {

            @Override
            protected View gisMarkerShow(BDMapZoomData zoomDatas) {
                MonitoringMapDataBean datas = (MonitoringMapDataBean) zoomDatas;
                tv_map_item0.setText(datas.name);
                tv_map_item1.setText(datas.value);
                viewCache.destroyDrawingCache();
                return viewCache;
            }

            @Override
            protected void gisMarkerOnClick(BDMapZoomData zoomDatas) {

            }

            @Override
            protected void gisStatusChange(MapStatus changeStatus) {
                showGis(allArrayList_four);

            }

            @Override
            protected boolean gisEnabled() {
                return true;
            }

        };
    }

    /// 点击事件
    @SuppressLint("ResourceAsColor")
    public void onViewClicked(View view) {
        // Handles clicks on the metric buttons, the chart and list tabs, both station-class
        // control pairs, the time spinner and the search icon, dispatching on the view id. Tab
        // branches update shared state such as type, smallType or bigType before redrawing,
        // because the redraw reads those fields.
        switch (view.getId()) {
            // Temperature on the map. type must be set before changeMap, which reads it to choose
            // the value and unit.
            case R.id.fab1:
                //温度事件
                fab1.setImageResource(R.mipmap.fab_temp2);
                fab2.setImageResource(R.mipmap.monitor_fab2);
                fab3.setImageResource(R.mipmap.monitor_fab3);
                fab4.setImageResource(R.mipmap.monitor_fab4);
                fab5.setImageResource(R.mipmap.monitor_fab5);
                fab6.setImageResource(R.mipmap.monitor_fab6);
                type = 1;
                changeMap();
                break;
            // Rain on the map, in mm.
            case R.id.fab2:
                //雨量
                fab1.setImageResource(R.mipmap.monitor_fab1);
                fab2.setImageResource(R.mipmap.fab_rain2);
                fab3.setImageResource(R.mipmap.monitor_fab3);
                fab4.setImageResource(R.mipmap.monitor_fab4);
                fab5.setImageResource(R.mipmap.monitor_fab5);
                fab6.setImageResource(R.mipmap.monitor_fab6);
                type = 2;
                changeMap();
                break;
            // Humidity on the map, in %.
            case R.id.fab3:
                //湿度
                fab1.setImageResource(R.mipmap.monitor_fab1);
                fab2.setImageResource(R.mipmap.monitor_fab2);
                fab3.setImageResource(R.mipmap.fab_shidu2);
                fab4.setImageResource(R.mipmap.monitor_fab4);
                fab5.setImageResource(R.mipmap.monitor_fab5);
                fab6.setImageResource(R.mipmap.monitor_fab6);
                type = 3;
                changeMap();
                break;
            // Pressure on the map, in hPa.
            case R.id.fab4:
                //气压
                fab1.setImageResource(R.mipmap.monitor_fab1);
                fab2.setImageResource(R.mipmap.monitor_fab2);
                fab3.setImageResource(R.mipmap.monitor_fab3);
                fab4.setImageResource(R.mipmap.fab_hehe2);
                fab5.setImageResource(R.mipmap.monitor_fab5);
                fab6.setImageResource(R.mipmap.monitor_fab6);
                type = 4;
                changeMap();
                break;
            // Wind on the map, in m/s.
            case R.id.fab5:
                //风速
                fab1.setImageResource(R.mipmap.monitor_fab1);
                fab2.setImageResource(R.mipmap.monitor_fab2);
                fab3.setImageResource(R.mipmap.monitor_fab3);
                fab4.setImageResource(R.mipmap.monitor_fab4);
                fab5.setImageResource(R.mipmap.fab_wind2);
                fab6.setImageResource(R.mipmap.monitor_fab6);
                type = 5;
                changeMap();
                break;
            // Visibility on the map, in km. This button is hidden while station class 2 is
            // selected.
            case R.id.fab6:
                //能见度
                fab1.setImageResource(R.mipmap.monitor_fab1);
                fab2.setImageResource(R.mipmap.monitor_fab2);
                fab3.setImageResource(R.mipmap.monitor_fab3);
                fab4.setImageResource(R.mipmap.monitor_fab4);
                fab5.setImageResource(R.mipmap.monitor_fab5);
                fab6.setImageResource(R.mipmap.fab_visible2);
                type = 6;
                changeMap();
                break;
            // Temperature chart. smallType is shared with the list, so after this a sort checkbox
            // orders mList by the chart's metric and notifies that metric's adapter.
            case R.id.fl_1:
                smallType = 1;
                fl1.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rb1.setTextColor(getResources().getColor(R.color.white));
                fl2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb2.setTextColor(getResources().getColor(R.color.blue_text));
                fl3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb3.setTextColor(getResources().getColor(R.color.blue_text));
                fl4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb4.setTextColor(getResources().getColor(R.color.blue_text));
                fl5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb5.setTextColor(getResources().getColor(R.color.blue_text));
                fl6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb6.setTextColor(getResources().getColor(R.color.blue_text));
                // Redraws from the stored graphList without a new request, so switching chart
                // metric shows the series already loaded for the current station.
                showGraph("temperature", graphList, "℃");
                break;
            // Rain chart. showGraph draws rain as bars and the other metrics as lines.
            case R.id.fl_2:
                smallType = 2;
                fl2.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rb2.setTextColor(getResources().getColor(R.color.white));
                fl1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb1.setTextColor(getResources().getColor(R.color.blue_text));
                fl3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb3.setTextColor(getResources().getColor(R.color.blue_text));
                fl4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb4.setTextColor(getResources().getColor(R.color.blue_text));
                fl5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb5.setTextColor(getResources().getColor(R.color.blue_text));
                fl6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb6.setTextColor(getResources().getColor(R.color.blue_text));
                showGraph("rain", graphList, "mm");
                break;
            // Humidity chart.
            case R.id.fl_3:
                smallType = 3;
                fl3.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rb3.setTextColor(getResources().getColor(R.color.white));
                fl2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb2.setTextColor(getResources().getColor(R.color.blue_text));
                fl1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb1.setTextColor(getResources().getColor(R.color.blue_text));
                fl4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb4.setTextColor(getResources().getColor(R.color.blue_text));
                fl5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb5.setTextColor(getResources().getColor(R.color.blue_text));
                fl6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb6.setTextColor(getResources().getColor(R.color.blue_text));
                showGraph("humidity", graphList, "%");
                break;

            // Pressure chart.
            case R.id.fl_4:
                smallType = 4;
                fl4.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rb4.setTextColor(getResources().getColor(R.color.white));
                fl2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb2.setTextColor(getResources().getColor(R.color.blue_text));
                fl3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb3.setTextColor(getResources().getColor(R.color.blue_text));
                fl1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb1.setTextColor(getResources().getColor(R.color.blue_text));
                fl5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb5.setTextColor(getResources().getColor(R.color.blue_text));
                fl6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb6.setTextColor(getResources().getColor(R.color.blue_text));
                showGraph("press", graphList, "hPa");
                break;
            // Wind chart.
            case R.id.fl_5:
                smallType = 5;
                fl5.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rb5.setTextColor(getResources().getColor(R.color.white));
                fl2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb2.setTextColor(getResources().getColor(R.color.blue_text));
                fl3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb3.setTextColor(getResources().getColor(R.color.blue_text));
                fl4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb4.setTextColor(getResources().getColor(R.color.blue_text));
                fl1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb1.setTextColor(getResources().getColor(R.color.blue_text));
                fl6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb6.setTextColor(getResources().getColor(R.color.blue_text));
                showGraph("wind", graphList, "m/s");
                break;
            // Visibility chart. This tab is hidden while station class 2 is selected.
            case R.id.fl_6:
                smallType = 6;
                fl6.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rb6.setTextColor(getResources().getColor(R.color.white));
                fl2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb2.setTextColor(getResources().getColor(R.color.blue_text));
                fl3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb3.setTextColor(getResources().getColor(R.color.blue_text));
                fl4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb4.setTextColor(getResources().getColor(R.color.blue_text));
                fl5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb5.setTextColor(getResources().getColor(R.color.blue_text));
                fl1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb1.setTextColor(getResources().getColor(R.color.blue_text));
                showGraph("visibility", graphList, "km");
                break;
            // Temperature list. A new adapter is built over the current mList, and mList is sorted
            // in the direction shown by cbSort2: checked means descending.
            case R.id.ll_1:
                smallType = 1;
                ll1.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rb11.setTextColor(getResources().getColor(R.color.white));
                ll2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb22.setTextColor(getResources().getColor(R.color.blue_text));
                ll3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb33.setTextColor(getResources().getColor(R.color.blue_text));
                ll4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb44.setTextColor(getResources().getColor(R.color.blue_text));
                ll5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb55.setTextColor(getResources().getColor(R.color.blue_text));
                ll6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb66.setTextColor(getResources().getColor(R.color.blue_text));
                tv3.setText("温度");
                // The adapter's last argument matches smallType, so adapter and metric stay
                // aligned.
                mAdapter = new MonitorListAdapter(getActivity(), mList, 1);
                lvMonitor.setAdapter(mAdapter);
                // Sorting after setAdapter and then notifying makes the rows appear in sorted
                // order.
                if (cbSort2.isChecked()) {
                    Collections.sort(mList, new DownComparator());
                } else {
                    Collections.sort(mList, new UpComparator());
                }
                if (null != mAdapter) {
                    mAdapter.notifyDataSetChanged();
                }
                lvMonitor.setSelection(0);
                break;
            // Rain list, with the same rebuild, sort and scroll steps.
            case R.id.ll_2:
                smallType = 2;
                ll2.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rb22.setTextColor(getResources().getColor(R.color.white));
                ll1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb11.setTextColor(getResources().getColor(R.color.blue_text));
                ll3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb33.setTextColor(getResources().getColor(R.color.blue_text));
                ll4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb44.setTextColor(getResources().getColor(R.color.blue_text));
                ll5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb55.setTextColor(getResources().getColor(R.color.blue_text));
                ll6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb66.setTextColor(getResources().getColor(R.color.blue_text));
                tv3.setText("降水");
                mAdapter2 = new MonitorListAdapter2(getActivity(), mList, 2);
                lvMonitor.setAdapter(mAdapter2);
                if (cbSort2.isChecked()) {
                    Collections.sort(mList, new DownComparator());
                } else {
                    Collections.sort(mList, new UpComparator());
                }
                if (null != mAdapter2) {
                    mAdapter2.notifyDataSetChanged();
                }
                lvMonitor.setSelection(0);
                break;
            // Humidity list.
            case R.id.ll_3:
                smallType = 3;
                ll3.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rb33.setTextColor(getResources().getColor(R.color.white));
                ll2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb22.setTextColor(getResources().getColor(R.color.blue_text));
                ll1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb11.setTextColor(getResources().getColor(R.color.blue_text));
                ll4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb44.setTextColor(getResources().getColor(R.color.blue_text));
                ll5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb55.setTextColor(getResources().getColor(R.color.blue_text));
                ll6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb66.setTextColor(getResources().getColor(R.color.blue_text));
                tv3.setText("湿度");
                mAdapter3 = new MonitorListAdapter3(getActivity(), mList, 3);
                lvMonitor.setAdapter(mAdapter3);
                if (cbSort2.isChecked()) {
                    Collections.sort(mList, new DownComparator());
                } else {
                    Collections.sort(mList, new UpComparator());
                }
                if (null != mAdapter3) {
                    mAdapter3.notifyDataSetChanged();
                }
                lvMonitor.setSelection(0);
                break;
            // Pressure list.
            case R.id.ll_4:
                smallType = 4;
                ll4.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rb44.setTextColor(getResources().getColor(R.color.white));
                ll2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb22.setTextColor(getResources().getColor(R.color.blue_text));
                ll3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb33.setTextColor(getResources().getColor(R.color.blue_text));
                ll1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb11.setTextColor(getResources().getColor(R.color.blue_text));
                ll5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb55.setTextColor(getResources().getColor(R.color.blue_text));
                ll6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb66.setTextColor(getResources().getColor(R.color.blue_text));
                tv3.setText("气压");
                mAdapter4 = new MonitorListAdapter4(getActivity(), mList, 4);
                lvMonitor.setAdapter(mAdapter4);
                if (cbSort2.isChecked()) {
                    Collections.sort(mList, new DownComparator());
                } else {
                    Collections.sort(mList, new UpComparator());
                }
                if (null != mAdapter4) {
                    mAdapter4.notifyDataSetChanged();
                }
                lvMonitor.setSelection(0);
                break;
            // Wind list.
            case R.id.ll_5:
                smallType = 5;
                ll5.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rb55.setTextColor(getResources().getColor(R.color.white));
                ll2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb22.setTextColor(getResources().getColor(R.color.blue_text));
                ll3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb33.setTextColor(getResources().getColor(R.color.blue_text));
                ll4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb44.setTextColor(getResources().getColor(R.color.blue_text));
                ll1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb11.setTextColor(getResources().getColor(R.color.blue_text));
                ll6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb66.setTextColor(getResources().getColor(R.color.blue_text));
                tv3.setText("风速");
                mAdapter5 = new MonitorListAdapter5(getActivity(), mList, 5);
                lvMonitor.setAdapter(mAdapter5);
                if (cbSort2.isChecked()) {
                    Collections.sort(mList, new DownComparator());
                } else {
                    Collections.sort(mList, new UpComparator());
                }
                if (null != mAdapter5) {
                    mAdapter5.notifyDataSetChanged();
                }
                lvMonitor.setSelection(0);
                break;
            // Visibility list. This tab is hidden while station class 2 is selected.
            case R.id.ll_6:
                smallType = 6;
                ll6.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rb66.setTextColor(getResources().getColor(R.color.white));
                ll2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb22.setTextColor(getResources().getColor(R.color.blue_text));
                ll3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb33.setTextColor(getResources().getColor(R.color.blue_text));
                ll4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb44.setTextColor(getResources().getColor(R.color.blue_text));
                ll5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb55.setTextColor(getResources().getColor(R.color.blue_text));
                ll1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rb11.setTextColor(getResources().getColor(R.color.blue_text));
                tv3.setText("能见度");
                Log.e("mList", "" + mList.size());
                mAdapter6 = new MonitorListAdapter6(getActivity(), mList, 6);
                lvMonitor.setAdapter(mAdapter6);
                if (cbSort2.isChecked()) {
                    Collections.sort(mList, new DownComparator());
                } else {
                    Collections.sort(mList, new UpComparator());
                }

                if (null != mAdapter6) {
                    mAdapter6.notifyDataSetChanged();
                }
                lvMonitor.setSelection(0);
                break;
            // Selects station class 1, shows the visibility controls again and reloads the list
            // for the hour held in time. It also restores the default map view, which triggers a
            // band change and a marker redraw.
            case R.id.ll_guojia:
                isGuoJia = true;
                ll6.setVisibility(View.VISIBLE);
                fl6.setVisibility(View.VISIBLE);
                fab6.setVisibility(View.VISIBLE);
                bigType = 1;
                llGuojia.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rbGuojia.setTextColor(getResources().getColor(R.color.white));
                llJiami.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rbJiami.setTextColor(getResources().getColor(R.color.blue_text));

                // The request uses the new bigType, so bigType must be set before this call.
                getListData(time,bigType);
                tvGuojia.setTextColor(getResources().getColor(R.color.gold));
                tvJiami.setTextColor(getResources().getColor(R.color.white));
                fab6.setVisibility(View.VISIBLE);
                map.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(8.1f)
                        .target(new LatLng(27d, 111.5d)).build()));
                break;
            // Same selection as the branch above, but from the other control pair. This branch
            // leaves the map view unchanged.
            case R.id.tv_guojia:
                isGuoJia = true;
                ll6.setVisibility(View.VISIBLE);
                fl6.setVisibility(View.VISIBLE);
                fab6.setVisibility(View.VISIBLE);
                bigType = 1;
                tvGuojia.setTextColor(getResources().getColor(R.color.gold));
                tvJiami.setTextColor(getResources().getColor(R.color.white));
                getListData(time,bigType);
                llGuojia.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rbGuojia.setTextColor(getResources().getColor(R.color.white));
                llJiami.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rbJiami.setTextColor(getResources().getColor(R.color.blue_text));
                fab6.setVisibility(View.VISIBLE);
                break;
            // Selects station class 2 and hides all three visibility controls. The first use of
            // this control requests a null time, as the first class-1 load does. Later uses keep
            // the hour in time.
            case R.id.tv_jiami:
                isGuoJia = false;
                ll6.setVisibility(View.GONE);
                fl6.setVisibility(View.GONE);
                fab6.setVisibility(View.GONE);
                bigType = 2;
                tvGuojia.setTextColor(getResources().getColor(R.color.white));
                tvJiami.setTextColor(getResources().getColor(R.color.gold));
                // This flag is separate from the one used by the other class-2 control, so each
                // control makes its own first null-time request.
                if (firstClick_Jiami) {
                    firstClick_Jiami = false;
                    getListData(null,bigType);
                } else {
                    getListData(time,bigType);
                }
                llGuojia.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rbGuojia.setTextColor(getResources().getColor(R.color.blue_text));
                llJiami.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rbJiami.setTextColor(getResources().getColor(R.color.white));
                fab6.setVisibility(View.GONE);
                break;
            // Class 2 from the other control pair. It has its own first-use flag and also restores
            // the default map view.
            case R.id.ll_jiami:
                isGuoJia = false;
                ll6.setVisibility(View.GONE);
                fl6.setVisibility(View.GONE);
                fab6.setVisibility(View.GONE);
                bigType = 2;
                llGuojia.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                rbGuojia.setTextColor(getResources().getColor(R.color.blue_text));
                llJiami.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                rbJiami.setTextColor(getResources().getColor(R.color.white));

                if (firstClick_Jiami2) {
                    firstClick_Jiami2 = false;
                    getListData(null,bigType);
                } else {
                    getListData(time,bigType);
                }
                tvGuojia.setTextColor(getResources().getColor(R.color.white));
                tvJiami.setTextColor(getResources().getColor(R.color.gold));
                fab6.setVisibility(View.GONE);
                map.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(8.1f)
                        .target(new LatLng(27d, 111.5d)).build()));
                break;
            // Opens the hour picker under tvSpinner with the 25 labels in timePass.
            case R.id.tv_spinner:
                //弹出时间选择
                initPopWindow(timePass);
                break;
            // Same as the keyboard search action: shows the results list, searches for the trimmed
            // text and hides the keyboard.
            case R.id.iv_search:
                lvBeSearchedCity.setVisibility(View.VISIBLE);
                getGridData(et_name.getText().toString().trim());
                //关闭键盘
                KeyBoardUtils.hideKeybord(et_name);
                break;
        }
    }

    /**
     * Responds only to the panel tab group. It first marks as activated each FrameLayout child
     * whose first child carries the checked id, then shows the matching panel. The search bar is
     * visible only with the chart panel.
     */
    @Override
    public void onCheckedChanged(NotesRadioGroup group, int checkedId) {
        if (group.getId() == R.id.ll_chioce) {
            // Only FrameLayout children take part. Other child types keep their activated state.
            for (int j = 0; j < group.getChildCount(); j++) {
                View v = group.getChildAt(j);
                if (v instanceof FrameLayout) {
                    v.setActivated(((FrameLayout) v).getChildAt(0).getId() == checkedId);
                }
            }
            // Each case shows one of the chart, list and map panels and hides the other two.
            switch (checkedId) {
                case R.id.rb_tab1:
                    llChioce.check(R.id.rb_tab1);
                    rlChats.setVisibility(View.VISIBLE);
                    llList.setVisibility(View.GONE);
                    rlMap.setVisibility(View.GONE);
                    rl_search.setVisibility(View.VISIBLE);
                    Log.e("fl_tab2", "fl_tab1");
                    break;
                case R.id.rb_tab2:
                    llChioce.check(R.id.rb_tab2);
                    rlChats.setVisibility(View.GONE);
                    llList.setVisibility(View.VISIBLE);
                    rlMap.setVisibility(View.GONE);
                    rl_search.setVisibility(View.GONE);
                    Log.e("fl_tab2", "fl_tab2");
                    break;
                // Showing the map also redraws its markers for the current data, band and metric.
                case R.id.rb_tab3:
                    llChioce.check(R.id.rb_tab3);
                    rlChats.setVisibility(View.GONE);
                    llList.setVisibility(View.GONE);
                    rlMap.setVisibility(View.VISIBLE);
                    rl_search.setVisibility(View.GONE);
                    changeMap();
                    Log.e("fl_tab2", "fl_tab3");
                    break;
            }
        }
    }

    /**
     * Parses a 14-digit yyyyMMddHHmmss text into epoch milliseconds. SimpleDateFormat uses the
     * device's default time zone.
     */
    private long time2Date(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = null;
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * True until the first successful list response, which alone sets timeTotal, time and the two
     * time labels. Later responses keep that base time.
     */
    boolean firstIn = true;
    /**
     * Per-band marker lists that getListData fills and changeMap reads. The index in the variable
     * name matches showLevel.
     */
    List<MonitorListModel.ShikuangListBean> list1 = new ArrayList<>();
    List<MonitorListModel.ShikuangListBean> list2 = new ArrayList<>();
    List<MonitorListModel.ShikuangListBean> list3 = new ArrayList<>();
    List<MonitorListModel.ShikuangListBean> list4 = new ArrayList<>();
    List<MonitorListModel.ShikuangListBean> list5 = new ArrayList<>();
    /**
     * Index of the last pick in the time popup, used as the number of hours before timeTotal.
     */
    private int pos = 0;

    /**
     * 获取实况列表数据，并按缩放级别分组
     */
    private void getListData(String time,int type) {
        // Requests the station list for one hour and one station class, then rebuilds the list
        // panel and the five band lists. The parameter type here is the station class, not the map
        // metric field.
        if (!srlayoutRefresh.isRefreshing()) {
            srlayoutRefresh.setRefreshing(true);
        }
        // Removes the current markers before the request, so old markers do not stay on screen
        // while data loads.
        if (null != overlayList) {
            for (int i = 0; i < overlayList.size(); i++) {
                overlayList.get(i).remove();
            }
        }
        Log.e("type", "" + type + ",date=" + time);
        // The mList object is cleared here, and any adapter wrapping it shows no rows until the
        // response installs a new list.
        mList.clear();
        mListOld.clear();
        list1.clear();
        list2.clear();
        list3.clear();
        list4.clear();
        list5.clear();
        // Sends time and the station class as query parameters with caching off, so each call hits
        // the server.
        GetRequest getRequest = (GetRequest)
                OkGo.get(HttpUrl.getMonitor())
                        .params("time", time, new boolean[0])
                        .params("type", type, new boolean[0]).cacheMode(CacheMode.NO_CACHE);
        getRequest.execute(new StringDialogCallback(getActivity(), "正在获取数据") {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("getMonitor", "getMonitor=" + s + ",time=" + getDateToString4(System.currentTimeMillis()));
                    MonitorListModel listModel = GsonUtils.parseFromJson(s, MonitorListModel.class);
                    if (null != listModel && listModel.isSuccess()) {
                        // On the first success only, timeTotal becomes the server time in
                        // milliseconds and time becomes that same instant re-formatted by
                        // getDateToString4. Later requests build their hours from these two
                        // fields.
                        if (firstIn) {
                            firstIn = false;
                            timeTotal = time2Date(listModel.getTime());
                            // The field is named through MonitorFragment.this because the
                            // parameter called time hides it inside this method.
                            MonitorFragment.this.time = getDateToString4(time2Date(listModel.getTime()));
                            tv_time.setText(getDateToString9(timeTotal));
                            tvDataTime.setText(getDateToString9(timeTotal));
                        }
                        Log.e("timeTotal", "timeTotal=" + timeTotal + ",time=" + MonitorFragment.this.time);
                        srlayoutRefresh.setRefreshing(false);
                        // Replaces mList with the server's list object. mList2 refers to the same
                        // object, and mListOld receives a copy of its entries.
                        mList = listModel.getShikuangList();
                        mList2 = listModel.getShikuangList();
                        mListOld.addAll(mList);
                        // Groups stations into list, with nameList holding the key of each group
                        // at the same index. The index of a key in nameList is therefore the index
                        // of its group in list.
                        List<List<MonitorListModel.ShikuangListBean>> list = new ArrayList<>();
                        List<String> nameList = new ArrayList<>();
                        // For class 1, a group keyed "1" is created first at index 0. list.get(0)
                        // then exists even if no station has level 1.
                        if (type == 1) {
                            list.add(new ArrayList<MonitorListModel.ShikuangListBean>());
                            nameList.add("1");
                        }
                        for (int i = 0; i < mList.size(); i++) {
                            MonitorListModel.ShikuangListBean datasBean = mList.get(i);
                            // Class 1 groups by level turned into text, so a level of 1 joins the
                            // pre-made group at index 0.
                            if (type == 1) {
                                if (nameList.contains("" + datasBean.getLevel())) {
                                    list.get(nameList.indexOf("" + datasBean.getLevel())).add(datasBean);
                                } else {
                                    List<MonitorListModel.ShikuangListBean> mapTypeList = new ArrayList<>();
                                    mapTypeList.add(datasBean);
                                    list.add(mapTypeList);
                                    nameList.add("" + datasBean.getLevel());
                                }
                            } else {
                                // Other classes group by father name. ArrayList.contains and
                                // indexOf accept null, so stations with a null father name share
                                // one group.
                                if (nameList.contains(datasBean.getFatherName())) {
                                    list.get(nameList.indexOf(datasBean.getFatherName())).add(datasBean);
                                } else {
                                    List<MonitorListModel.ShikuangListBean> mapTypeList = new ArrayList<>();
                                    mapTypeList.add(datasBean);
                                    list.add(mapTypeList);
                                    nameList.add(datasBean.getFatherName());
                                }
                            }
                        }
                        Log.e("MonitorListModel", "" + list.size());
                        // For class 2, list1 takes the first station of each group as a new bean.
                        // The copy carries only the fields set here, so city code and level are
                        // left unset. For example, 14 groups give 14 markers at band 1.
                        if (type == 2) {
                            for (int j = 0; j < list.size(); j++) {
                                for (int i = 0; i < 1; i++) {
                                    MonitorListModel.ShikuangListBean shikuangListBean = new MonitorListModel.ShikuangListBean();
                                    shikuangListBean.setCityName(list.get(j).get(i).getCityName());
                                    if (!TextUtils.isEmpty(list.get(j).get(i).getFatherName())) {
                                        shikuangListBean.setFatherName(list.get(j).get(i).getFatherName());
                                    }
                                    shikuangListBean.setParentName(list.get(j).get(i).getParentName());
                                    shikuangListBean.setLat(list.get(j).get(i).getLat());
                                    shikuangListBean.setLon(list.get(j).get(i).getLon());
                                    shikuangListBean.setHumidity(list.get(j).get(i).getHumidity());
                                    shikuangListBean.setWind(list.get(j).get(i).getWind());
                                    shikuangListBean.setPress(list.get(j).get(i).getPress());
                                    shikuangListBean.setTemperature(list.get(j).get(i).getTemperature());
                                    shikuangListBean.setRain(list.get(j).get(i).getRain());
                                    shikuangListBean.setVisibility(list.get(j).get(i).getVisibility());
                                    list1.add(shikuangListBean);
                                    Log.e("sssss", list.get(j).get(i).getCityName());
                                }
                            }
                        } else {
                            // For class 1, list1 is the level "1" group.
                            list1.addAll(list.get(0));
                        }
                        // For class 2, list2 takes the first two stations of each group. Each
                        // group must hold at least two stations, or get throws and the outer catch
                        // ends this response's handling.
                        if (type == 2) {
                            for (int j = 0; j < list.size(); j++) {
                                for (int i = 0; i < 2; i++) {
                                    MonitorListModel.ShikuangListBean shikuangListBean = new MonitorListModel.ShikuangListBean();
                                    shikuangListBean.setCityName(list.get(j).get(i).getCityName());
                                    if (!TextUtils.isEmpty(list.get(j).get(i).getFatherName())) {
                                        shikuangListBean.setFatherName(list.get(j).get(i).getFatherName());
                                    }
                                    shikuangListBean.setParentName(list.get(j).get(i).getParentName());
                                    shikuangListBean.setLat(list.get(j).get(i).getLat());
                                    shikuangListBean.setLon(list.get(j).get(i).getLon());
                                    shikuangListBean.setHumidity(list.get(j).get(i).getHumidity());
                                    shikuangListBean.setWind(list.get(j).get(i).getWind());
                                    shikuangListBean.setPress(list.get(j).get(i).getPress());
                                    shikuangListBean.setTemperature(list.get(j).get(i).getTemperature());
                                    shikuangListBean.setRain(list.get(j).get(i).getRain());
                                    shikuangListBean.setVisibility(list.get(j).get(i).getVisibility());
                                    list2.add(shikuangListBean);
                                }
                            }
                        } else {
                            // For class 1, list2 is again the level "1" group, so bands 1 and 2
                            // show the same stations.
                            list2.addAll(list.get(0));
                        }
                        // For class 2, list3 takes the first five stations of each group. For
                        // class 1 it is the whole list.
                        if (type == 2) {
                            for (int j = 0; j < list.size(); j++) {
                                for (int i = 0; i < 5; i++) {
                                    MonitorListModel.ShikuangListBean shikuangListBean = new MonitorListModel.ShikuangListBean();
                                    shikuangListBean.setCityName(list.get(j).get(i).getCityName());
                                    if (!TextUtils.isEmpty(list.get(j).get(i).getFatherName())) {
                                        shikuangListBean.setFatherName(list.get(j).get(i).getFatherName());
                                    }
                                    shikuangListBean.setParentName(list.get(j).get(i).getParentName());
                                    shikuangListBean.setLat(list.get(j).get(i).getLat());
                                    shikuangListBean.setLon(list.get(j).get(i).getLon());
                                    shikuangListBean.setHumidity(list.get(j).get(i).getHumidity());
                                    shikuangListBean.setWind(list.get(j).get(i).getWind());
                                    shikuangListBean.setPress(list.get(j).get(i).getPress());
                                    shikuangListBean.setTemperature(list.get(j).get(i).getTemperature());
                                    shikuangListBean.setRain(list.get(j).get(i).getRain());
                                    shikuangListBean.setVisibility(list.get(j).get(i).getVisibility());
                                    list3.add(shikuangListBean);
                                }
                            }
                        } else {
                            list3.addAll(mList);
                        }
                        // For class 2, list4 takes the first ten stations of each group, for
                        // example 140 markers from 14 groups. For class 1 it is the whole list.
                        if (type == 2) {
                            for (int j = 0; j < list.size(); j++) {
                                for (int i = 0; i < 10; i++) {
                                    MonitorListModel.ShikuangListBean shikuangListBean = new MonitorListModel.ShikuangListBean();
                                    shikuangListBean.setCityName(list.get(j).get(i).getCityName());
                                    if (!TextUtils.isEmpty(list.get(j).get(i).getFatherName())) {
                                        shikuangListBean.setFatherName(list.get(j).get(i).getFatherName());
                                    }
                                    shikuangListBean.setParentName(list.get(j).get(i).getParentName());
                                    shikuangListBean.setLat(list.get(j).get(i).getLat());
                                    shikuangListBean.setLon(list.get(j).get(i).getLon());
                                    shikuangListBean.setHumidity(list.get(j).get(i).getHumidity());
                                    shikuangListBean.setWind(list.get(j).get(i).getWind());
                                    shikuangListBean.setPress(list.get(j).get(i).getPress());
                                    shikuangListBean.setTemperature(list.get(j).get(i).getTemperature());
                                    shikuangListBean.setRain(list.get(j).get(i).getRain());
                                    shikuangListBean.setVisibility(list.get(j).get(i).getVisibility());
                                    list4.add(shikuangListBean);
                                }
                            }
                        } else {
                            list4.addAll(mList);
                        }
                        // Both branches add the whole list, so band 5 always shows every station.
                        if (type == 1) {
                            list5.addAll(mList);
                        } else {
                            list5.addAll(mList);
                        }
                        // Builds the adapter for the current list metric over the new mList.
                        switch (smallType) {
                            case 1:
                                mAdapter = new MonitorListAdapter(getActivity(), mList, 1);
                                lvMonitor.setAdapter(mAdapter);
                                break;
                            case 2:
                                mAdapter2 = new MonitorListAdapter2(getActivity(), mList, 2);
                                lvMonitor.setAdapter(mAdapter2);
                                break;
                            case 3:
                                mAdapter3 = new MonitorListAdapter3(getActivity(), mList, 3);
                                lvMonitor.setAdapter(mAdapter3);
                                break;
                            case 4:
                                mAdapter4 = new MonitorListAdapter4(getActivity(), mList, 4);
                                lvMonitor.setAdapter(mAdapter4);
                                break;
                            case 5:
                                mAdapter5 = new MonitorListAdapter5(getActivity(), mList, 5);
                                lvMonitor.setAdapter(mAdapter5);
                                break;
                            case 6:
                                mAdapter6 = new MonitorListAdapter6(getActivity(), mList, 6);
                                lvMonitor.setAdapter(mAdapter6);
                                break;
                        }
                        // Sorts descending by the current metric whatever cbSort2 shows. The sort
                        // works in place, so the adapter just set shows the sorted order.
                        Collections.sort(mList, new DownComparator());
                        lvMonitor.setSelection(0);
                        // Redraws the markers from the new band lists.
                        changeMap();
                    } else {
                        srlayoutRefresh.setRefreshing(false);
                        showToast(rlMap, "暂无数据");
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                srlayoutRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Tells whether a screen point lies inside a view, using its on-screen position and measured
     * size, with the edges counted as inside. For example, a 50×40 view at (100, 200) accepts x
     * from 100 to 150 and y from 200 to 240. A null view gives false.
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }

    /**
     * Fetches the hourly series for one station code, builds a label for each record and stores
     * the records in graphList in reverse order. It then re-highlights the chart tab for smallType
     * and draws that metric. Both lists are cleared before the request, so the chart data is empty
     * until the response arrives.
     */
    private void getMonitorDetailData(String cityCode) {
        monitorDetalModelList.clear();
        graphList.clear();
        GetRequest request = (GetRequest)
                OkGo.get(HttpUrl.getSinglestation())
                        .params("cityCode", cityCode, new boolean[0])
                        .cacheMode(CacheMode.NO_CACHE);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    Log.e("getSinglestation", "getSinglestation=" + s);
                    MonitorDetalModel model = GsonUtils.parseFromJson(s, MonitorDetalModel.class);
                    if (null != model && model.isSuccess()) {
                        // A successful response must contain at least one record, since the label
                        // code reads the first one. Otherwise the catch below logs the exception
                        // and the chart is not redrawn.
                        monitorDetalModelList = model.getStationDataList();
                        // Characters 8 and 9 of the first record's time act as its day. Records
                        // with the same characters go into the first label group.
                        String day = monitorDetalModelList.get(0).getTime().substring(8, 10);
                        List<String> time1 = new ArrayList<>();
                        List<String> time2 = new ArrayList<>();
                        List<String> timeAll = new ArrayList<>();
                        // The first label is the hour (characters 11 and 12) followed by "时" and
                        // characters 5 to 9 of the time, so the start of the series carries its
                        // date.
                        time1.add(monitorDetalModelList.get(0).getTime().substring(11, 13) + "时" + monitorDetalModelList.get(0).getTime().substring(5, 10));
                        // The loop starts at index 0, so the first record is added a second time
                        // as a plain hour label. Removing index 1 below drops that duplicate.
                        for (int j = 0; j < monitorDetalModelList.size(); j++) {
                            if (TextUtils.equals(day, monitorDetalModelList.get(j).getTime().substring(8, 10))) {
                                time1.add(monitorDetalModelList.get(j).getTime().substring(11, 13) + "时");
                            }
                        }
                        if (time1.size() >= 2) {
                            time1.remove(1);
                        }
                        Log.e("jjjj", "" + monitorDetalModelList.size() + "=====" + monitorDetalModelList.get(monitorDetalModelList.size() - time1.size()).getTime() + ","
                                + monitorDetalModelList.size() + "," + time1.size());
                        // The second group starts with an hour label that carries the date taken
                        // from the last record. The loop then adds one plain hour label for each
                        // record from index time1.size() on.
                        time2.add(monitorDetalModelList.get(time1.size() - 1).getTime().substring(11, 13) + "时" + monitorDetalModelList.get(monitorDetalModelList.size() - 1).getTime().substring(5, 10));
                        for (int k = time1.size(); k < monitorDetalModelList.size(); k++) {
                            time2.add(monitorDetalModelList.get(k).getTime().substring(11, 13) + "时");
                            Log.e("time2", "" + monitorDetalModelList.get(k).getTime());
                        }
                        for (int i = 0; i < time2.size(); i++) {
                            Log.e("time3", "" + time2.get(i));
                        }
                        // Removing index 1 keeps the label count equal to the record count. For
                        // example, 24 records with 10 on the first day give 10 labels in time1, 15
                        // in time2 before the removal and 14 after, 24 in all.
                        if (time2.size() >= 2) {
                            time2.remove(1);
                        }
                        for (int i = 0; i < time2.size(); i++) {
                            Log.e("time4", "" + time2.get(i));
                        }
                        // timeAll holds one label per record, in record order, with index k
                        // labelling record k.
                        timeAll.addAll(time1);
                        timeAll.addAll(time2);
                        Log.e("aaaaaaa", "time1=" + time1.size() + ",time2=" + time2.size() + ",timeAll=" + timeAll.size());
                        // The series is built from the last record back to the first. Each point
                        // keeps its own record's label, so graphList[i] holds record n-1-i.
                        for (int i = 0; i < monitorDetalModelList.size(); i++) {
                            GraphResultBean.DatasBean datasBean = new GraphResultBean.DatasBean();
                            datasBean.setTemperature(monitorDetalModelList.get(monitorDetalModelList.size() - i - 1).getTemperature());
                            datasBean.setRain(monitorDetalModelList.get(monitorDetalModelList.size() - i - 1).getRain());
                            datasBean.setHumidity(monitorDetalModelList.get(monitorDetalModelList.size() - i - 1).getHumidity());
                            datasBean.setPress(monitorDetalModelList.get(monitorDetalModelList.size() - i - 1).getPress());
                            datasBean.setWind(monitorDetalModelList.get(monitorDetalModelList.size() - i - 1).getWind());
                            datasBean.setVisibility(monitorDetalModelList.get(monitorDetalModelList.size() - i - 1).getVisibility());
                            datasBean.setTime(timeAll.get(monitorDetalModelList.size() - i - 1));
                            graphList.add(datasBean);
                            Log.e("ggggggg", timeAll.get(monitorDetalModelList.size() - i - 1));
                        }
                        // Re-applies the highlight of the chart tab for smallType and draws that
                        // metric. A new station therefore opens on whichever metric was last
                        // chosen.
                        switch (smallType) {
                            case 1:
                                fl1.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                                rb1.setTextColor(getResources().getColor(R.color.white));
                                fl2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb2.setTextColor(getResources().getColor(R.color.blue_text));
                                fl3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb3.setTextColor(getResources().getColor(R.color.blue_text));
                                fl4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb4.setTextColor(getResources().getColor(R.color.blue_text));
                                fl5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb5.setTextColor(getResources().getColor(R.color.blue_text));
                                fl6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb6.setTextColor(getResources().getColor(R.color.blue_text));
                                showGraph("temperature", graphList, "℃");
                                break;
                            case 2:
                                fl2.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                                rb2.setTextColor(getResources().getColor(R.color.white));
                                fl1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb1.setTextColor(getResources().getColor(R.color.blue_text));
                                fl3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb3.setTextColor(getResources().getColor(R.color.blue_text));
                                fl4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb4.setTextColor(getResources().getColor(R.color.blue_text));
                                fl5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb5.setTextColor(getResources().getColor(R.color.blue_text));
                                fl6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb6.setTextColor(getResources().getColor(R.color.blue_text));
                                showGraph("rain", graphList, "mm");
                                break;
                            case 3:
                                fl3.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                                rb3.setTextColor(getResources().getColor(R.color.white));
                                fl2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb2.setTextColor(getResources().getColor(R.color.blue_text));
                                fl1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb1.setTextColor(getResources().getColor(R.color.blue_text));
                                fl4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb4.setTextColor(getResources().getColor(R.color.blue_text));
                                fl5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb5.setTextColor(getResources().getColor(R.color.blue_text));
                                fl6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb6.setTextColor(getResources().getColor(R.color.blue_text));
                                showGraph("humidity", graphList, "%");
                                break;
                            case 4:
                                fl4.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                                rb4.setTextColor(getResources().getColor(R.color.white));
                                fl2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb2.setTextColor(getResources().getColor(R.color.blue_text));
                                fl3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb3.setTextColor(getResources().getColor(R.color.blue_text));
                                fl1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb1.setTextColor(getResources().getColor(R.color.blue_text));
                                fl5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb5.setTextColor(getResources().getColor(R.color.blue_text));
                                fl6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb6.setTextColor(getResources().getColor(R.color.blue_text));
                                showGraph("press", graphList, "hPa");
                                break;
                            case 5:
                                fl5.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                                rb5.setTextColor(getResources().getColor(R.color.white));
                                fl2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb2.setTextColor(getResources().getColor(R.color.blue_text));
                                fl3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb3.setTextColor(getResources().getColor(R.color.blue_text));
                                fl4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb4.setTextColor(getResources().getColor(R.color.blue_text));
                                fl1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb1.setTextColor(getResources().getColor(R.color.blue_text));
                                fl6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb6.setTextColor(getResources().getColor(R.color.blue_text));
                                showGraph("wind", graphList, "m/s");
                                break;
                            case 6:
                                fl6.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
                                rb6.setTextColor(getResources().getColor(R.color.white));
                                fl2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb2.setTextColor(getResources().getColor(R.color.blue_text));
                                fl3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb3.setTextColor(getResources().getColor(R.color.blue_text));
                                fl4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb4.setTextColor(getResources().getColor(R.color.blue_text));
                                fl5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb5.setTextColor(getResources().getColor(R.color.blue_text));
                                fl1.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
                                rb1.setTextColor(getResources().getColor(R.color.blue_text));
                                showGraph("visibility", graphList, "km");
                                break;
                        }
                    } else {
                        // A failure flag from the server shows a toast. The chart keeps whatever
                        // views it had.
                        showToast(rlMap, "暂无数据");
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Errors are left to the base callback's handling. The cleared graphList stays
                // empty.
                super.onError(call, response, e);
            }
        });

    }

    // 设置地图的位置
    private void showMap(int type_) {
        // Turns every entry of mList into a map data bean for the zoom helper. It needs
        // initMapView to have run, because it ends by starting the helper.
        Log.e("setAutoCenter", "" + mList.size());
        // All four helper lists are emptied, but only allArrayList_four is refilled below.
        if (allArrayList_one != null && allArrayList_one.size() > 0) {
            allArrayList_one.clear();
        }
        if (allArrayList_two != null && allArrayList_two.size() > 0) {
            allArrayList_two.clear();
        }
        if (allArrayList_three != null && allArrayList_three.size() > 0) {
            allArrayList_three.clear();
        }
        if (allArrayList_four != null && allArrayList_four.size() > 0) {
            allArrayList_four.clear();
        }
        if (null != mList && mList.size() > 0) {
            for (MonitorListModel.ShikuangListBean datasBean : mList) {
                final MonitoringMapDataBean mapDataBean = new MonitoringMapDataBean();
                // A coordinate is set only when its text parses as a number. Otherwise the bean
                // keeps its default value.
                if (ABNumberUtil.isDouble("" + datasBean.getLon())) {
                    mapDataBean.longitude = Double.parseDouble("" + datasBean.getLon());
                    Log.e("longitude", "showMap: "+datasBean.getLon() );
                }
                if (ABNumberUtil.isDouble("" + datasBean.getLat())) {
                    mapDataBean.latitude = Double.parseDouble("" + datasBean.getLat());
                }
                // The name always has the form "parent.city", and the id is the station's city
                // code.
                mapDataBean.name = datasBean.getParentName()+"."+datasBean.getCityName();
                mapDataBean.id = datasBean.getCityCode();
                mapDataBean.station = datasBean.getCityName();
                // The metric comes from the argument rather than the type field, with the same
                // units and "-" for an empty value as changeMap.
                switch (type_) {
                    case 1:
                        mapDataBean.value = (TextUtils.isEmpty(datasBean.getTemperature()) ? "-" : datasBean.getTemperature()) + "℃";
                        Log.e("mapDataBean", "datasBean.getParentName()=" + datasBean.getParentName() + ",datasBean.getTemperature()=" + datasBean.getTemperature());
                        break;
                    case 2:
                        mapDataBean.value = (TextUtils.isEmpty(datasBean.getRain()) ? "-" : datasBean.getRain()) + "mm";
                        break;
                    case 3:
                        mapDataBean.value = (TextUtils.isEmpty(datasBean.getHumidity()) ? "-" : datasBean.getHumidity()) + "%";
                        break;
                    case 4:
                        mapDataBean.value = (TextUtils.isEmpty(datasBean.getPress()) ? "-" : datasBean.getPress()) + "hPa";
                        break;
                    case 5:
                        mapDataBean.value = (TextUtils.isEmpty(datasBean.getWind()) ? "-" : datasBean.getWind()) + "m/s";
                        break;
                    case 6:
                        mapDataBean.value = (TextUtils.isEmpty(datasBean.getVisibility()) ? "-" : datasBean.getVisibility()) + "km";
                        break;
                }
                allArrayList_four.add(mapDataBean);
            }
        }
        Log.e("allArrayList_four", "" + allArrayList_four.size());
        // Hands the filled list to the helper, which draws it through gisMarkerShow.
        mBdControl.startShowGis(true);
    }

    /*
    * 下拉刷新
    * */
    @Override
    public void onRefresh() {
        // Pull-to-refresh and onResume both land here. It reloads the list for the hour held in
        // time and the current station class, then resets the list to the temperature tab.
        if (!srlayoutRefresh.isRefreshing()) {
            srlayoutRefresh.setRefreshing(true);
        }
        getListData(time,bigType);
        // The list metric is reset to temperature before the adapter is built, so the adapter and
        // smallType agree.
        smallType = 1;
        ll1.setBackground(getResources().getDrawable(R.drawable.fill_blue_button));
        rb11.setTextColor(getResources().getColor(R.color.white));
        ll2.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rb22.setTextColor(getResources().getColor(R.color.blue_text));
        ll3.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rb33.setTextColor(getResources().getColor(R.color.blue_text));
        ll4.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rb44.setTextColor(getResources().getColor(R.color.blue_text));
        ll5.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rb55.setTextColor(getResources().getColor(R.color.blue_text));
        ll6.setBackground(getResources().getDrawable(R.drawable.fill_white_button));
        rb66.setTextColor(getResources().getColor(R.color.blue_text));
        tv3.setText("温度");
        // getListData has already cleared mList, so this adapter starts with no rows. The response
        // then installs its own adapter over the new list.
        mAdapter = new MonitorListAdapter(getActivity(), mList, 1);
        lvMonitor.setAdapter(mAdapter);
        // Sorts the current mList in the direction chosen here while the request is still out.
        if (cbSort2.isChecked()) {
            Collections.sort(mList, new UpComparator());
        } else {
            Collections.sort(mList, new DownComparator());
        }
        lvMonitor.setSelection(0);
    }



    /*
    *统计界面
    **/
    public void showGraph(String type, ArrayList<GraphResultBean.DatasBean> list, String unit) {
        // Replaces the chart with a new one for the given metric key and unit. Rain is drawn as a
        // ColumnarView and every other key as a CurlLineView. Both are clickable, get the same
        // data and unit, show 8 points at a time and call setDefaultRight.
        Log.e("xxxx", "xxxx");
        ll_Graph.removeAllViews();
        if (TextUtils.equals(type, "rain")) {
            ColumnarView mLineView2 = new ColumnarView(getActivity(), type);
            mLineView2.setClickable(true);
            mLineView2.setUnit(unit);
            mLineView2.setData(list);
            mLineView2.setShowingPoint(8);
            mLineView2.setDefaultRight();
            ll_Graph.addView(mLineView2);
        } else {
            CurlLineView mLineView = new CurlLineView(getActivity(), type);
            mLineView.setClickable(true);
            mLineView.setUnit(unit);
            mLineView.setData(list);
            mLineView.setShowingPoint(8);
            mLineView.setDefaultRight();
            ll_Graph.addView(mLineView);
        }
    }

    private PopListAdapter adapter;

    /**
     * 弹窗的布局
     */
    private void initPopWindow(String[] items) {
        //加载布局
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow2, null);
        // Builds the hour picker. The popup is 270 pixels wide and as tall as its content, and the
        // inflated layout becomes its content.
        view.setBackgroundColor(Color.WHITE);
        // 设置宽高
        final PopupWindow popupWindow = new PopupWindow(view.findViewById(R.id.main)
                , 270, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置填充实现
        popupWindow.setContentView(view);

        // Fills the popup list with the given labels through a new PopListAdapter.
        ListView listView = (ListView) view.findViewById(R.id.list);
        adapter = new PopListAdapter(getActivity());
        listView.setAdapter(adapter);
        adapter.setData(Arrays.asList(items));
        // 空白区域是否能关闭弹出窗口
        popupWindow.setBackgroundDrawable(getDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // Opens the popup directly below the spinner text with no offset.
        popupWindow.showAsDropDown(tvSpinner, 0, 0);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A pick stores the index, shows its label, closes the popup and reloads the list
                // for that many hours before timeTotal. For example, index 3 requests 3 ×
                // 3,600,000 = 10,800,000 ms earlier, and index 0 requests the base time itself.
                pos = position;
                tvSpinner.setText(timePass[position]);
                popupWindow.dismiss();
                getListData(getDateToString4(timeTotal - pos * 60 * 60 * 1000),bigType);
                // Unlike the hour strip, this updates tv_time to the chosen hour. The time field
                // still keeps its earlier value for later refreshes.
                tv_time.setText(getDateToString9(timeTotal - pos * 60 * 60 * 1000));
            }
        });
    }

    /*
    * 对图区进行选择
    * */
    private DistrictSearch mDistrictSearch;
    /**
     * Last district search result received, kept after the handler returns.
     */
    private DistrictResult result;
    /**
     * Outline rings of the last district result. Each inner list is one ring of points.
     */
    List<List<LatLng>> polyLines;

    /**
     * Draws the searched district's outline and fits the map to it. A null result or a missing
     * outline returns without drawing. A result with an error flag is stored in result but not
     * drawn.
     */
    @Override
    public void onGetDistrictResult(DistrictResult districtSearchResult) {
        if (districtSearchResult == null) {
            return;
        }
        result = districtSearchResult;
        if (districtSearchResult.error == SearchResult.ERRORNO.NO_ERROR) {
            //获取行政区域边界坐标点
            polyLines = result.getPolylines();
            if (polyLines == null) {
                return;
            }
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < polyLines.size(); i++) {
                // Each ring becomes an outline polygon with a stroke width of 6 and fill colour 0,
                // so only the border shows. Every point is added to the bounds builder.
                OverlayOptions ooPolygon = new PolygonOptions().points(polyLines.get(i))
                        .stroke(new Stroke(6, 0x8000FFFF)).fillColor(0);
                map.getMap().addOverlay(ooPolygon);
                for (int j = 0; j < polyLines.get(i).size(); j++) {
                    builder.include(polyLines.get(i).get(j));
                }
                // After the last ring, handler message 1 is queued for one second later. It
                // restores the default zoom and centre after the bounds fit below.
                if (i == (polyLines.size() - 1)) {
                    handler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            // Fits the map to the whole outline, then redraws the markers for the current data.
            map.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
            changeMap();
        }
    }

    /*
    * 获取返回的数据*/
    private List<Model.StationInfoListBean> stationInfoListBeanList = new ArrayList<>();
    /**
     * Names of the search results in result order, used as the rows of the search list. It is
     * separate from the local nameList in getListData.
     */
    private List<String> nameList = new ArrayList<>();
    private FindCityAdapter2 findCityAdapter;

    /**
     * Searches stations by name and fills the search list. Both result lists are cleared at once,
     * so a tap before the response arrives falls into the empty-results toast.
     */
    private void getGridData(String name) {
        stationInfoListBeanList.clear();
        nameList.clear();
        ((GetRequest)
                OkGo.get(HttpUrl.getRainCount())
                        .params("city", name, new boolean[0]))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getRainCount", s);
                            Model model = GsonUtils.parseFromJson(s, Model.class);
                            if (null != model && model.isSuccess()) {
                                if (null != model.getStationInfoList()) {
                                    // The server's list replaces the stored one. Names are then
                                    // collected in the same order so that list positions match.
                                    stationInfoListBeanList = model.getStationInfoList();
                                    for (int i = 0; i < stationInfoListBeanList.size(); i++) {
                                        nameList.add(stationInfoListBeanList.get(i).getName());
                                    }
                                    // A new adapter is built for each successful search.
                                    findCityAdapter = new FindCityAdapter2(getActivity(), nameList);
                                    lvBeSearchedCity.setAdapter(findCityAdapter);
                                }
                            } else {
                                // A failure flag from the server shows a toast. The results list
                                // stays empty.
                                showToast(tvTitle, "暂无网格数据");
                            }
                        } catch (Exception e) {
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network error shows a toast after the base callback's handling.
                        showToast(tvTitle, "网络异常，请检查网络");
                    }
                });
    }

    /**
     * Ascending order by city code text, with the metric for smallType deciding only between
     * stations that share a code. Metric values are parsed with Double.valueOf, so each must be
     * numeric text, and an empty value throws out of Collections.sort. The compared pair is stored
     * in the shared fields p3 and p4.
     */
    class UpComparator2 implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            p3 = (MonitorListModel.ShikuangListBean) o1;
            p4 = (MonitorListModel.ShikuangListBean) o2;
            if (smallType == 1) {
                if (TextUtils.equals(p3.getCityCode(), p4.getCityCode())) {
                    return Double.valueOf(p3.getTemperature()).compareTo(Double.valueOf(p4.getTemperature()));
                } else {
                    return p3.getCityCode().compareTo(p4.getCityCode());
                }
            } else if (smallType == 2) {
                if (TextUtils.equals(p3.getCityCode(), p4.getCityCode())) {
                    return Double.valueOf(p3.getRain()).compareTo(Double.valueOf(p4.getRain()));
                } else {
                    return p3.getCityCode().compareTo(p4.getCityCode());
                }
            } else if (smallType == 3) {
                if (TextUtils.equals(p3.getCityCode(), p4.getCityCode())) {
                    return Double.valueOf(p3.getHumidity()).compareTo(Double.valueOf(p4.getHumidity()));
                } else {
                    return p3.getCityCode().compareTo(p4.getCityCode());
                }
            } else if (smallType == 4) {
                if (TextUtils.equals(p3.getCityCode(), p4.getCityCode())) {
                    return Double.valueOf(p3.getPress()).compareTo(Double.valueOf(p4.getPress()));
                } else {
                    return p3.getCityCode().compareTo(p4.getCityCode());
                }
            } else if (smallType == 5) {
                if (TextUtils.equals(p3.getCityCode(), p4.getCityCode())) {
                    return Double.valueOf(p3.getWind()).compareTo(Double.valueOf(p4.getWind()));
                } else {
                    return p3.getCityCode().compareTo(p4.getCityCode());
                }
            } else if (smallType == 6) {
                if (TextUtils.equals(p3.getCityCode(), p4.getCityCode())) {
                    return Double.valueOf(p3.getVisibility()).compareTo(Double.valueOf(p4.getVisibility()));
                } else {
                    return p3.getCityCode().compareTo(p4.getCityCode());
                }
            }
            // Returned only when smallType is outside 1 to 6, which the shown code never sets.
            return 1;
        }
    }

    /**
     * Reverse of UpComparator2: the arguments are swapped, giving descending city codes and,
     * within a code, descending metric values. The compared pair is stored in the shared fields p1
     * and p2.
     */
    class DownComparator2 implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            p1 = (MonitorListModel.ShikuangListBean) o1;
            p2 = (MonitorListModel.ShikuangListBean) o2;
            if (smallType == 1) {
                if (TextUtils.equals(p2.getCityCode(), p1.getCityCode())) {
                    return Double.valueOf(p2.getTemperature()).compareTo(Double.valueOf(p1.getTemperature()));
                } else {
                    return p2.getCityCode().compareTo(p1.getCityCode());
                }
            } else if (smallType == 2) {
                if (TextUtils.equals(p2.getCityCode(), p1.getCityCode())) {
                    return Double.valueOf(p2.getRain()).compareTo(Double.valueOf(p1.getRain()));
                } else {
                    return p2.getCityCode().compareTo(p1.getCityCode());
                }
            } else if (smallType == 3) {
                if (TextUtils.equals(p2.getCityCode(), p1.getCityCode())) {
                    return Double.valueOf(p2.getHumidity()).compareTo(Double.valueOf(p1.getHumidity()));
                } else {
                    return p2.getCityCode().compareTo(p1.getCityCode());
                }
            } else if (smallType == 4) {
                if (TextUtils.equals(p2.getCityCode(), p1.getCityCode())) {
                    return Double.valueOf(p2.getPress()).compareTo(Double.valueOf(p1.getPress()));
                } else {
                    return p2.getCityCode().compareTo(p1.getCityCode());
                }
            } else if (smallType == 5) {
                if (TextUtils.equals(p2.getCityCode(), p1.getCityCode())) {
                    return Double.valueOf(p2.getWind()).compareTo(Double.valueOf(p1.getWind()));
                } else {
                    return p2.getCityCode().compareTo(p1.getCityCode());
                }
            } else if (smallType == 6) {
                if (TextUtils.equals(p2.getCityCode(), p1.getCityCode())) {
                    return Double.valueOf(p2.getVisibility()).compareTo(Double.valueOf(p1.getVisibility()));
                } else {
                    return p2.getCityCode().compareTo(p1.getCityCode());
                }
            }
            // Returned only when smallType is outside 1 to 6.
            return -1;
        }
    }

    /**
     * 升序排列
     */
    class UpComparator implements Comparator {
        /**
         * Ascending order by the metric for smallType. An empty value counts as 0.0, so comparing
         * "" with "3.2" compares 0.0 with 3.2 and puts the empty entry first.
         */
        @Override
        public int compare(Object o1, Object o2) {
            p3 = (MonitorListModel.ShikuangListBean) o1;
            p4 = (MonitorListModel.ShikuangListBean) o2;
            switch (smallType) {
                case 1:
                    return Double.valueOf(TextUtils.isEmpty(p3.getTemperature()) ? "0.0" : "" + p3.getTemperature()).
                            compareTo(Double.valueOf(TextUtils.isEmpty(p4.getTemperature()) ? "0.0" : "" + p4.getTemperature()));
                case 2:
                    return Double.valueOf(TextUtils.isEmpty(p3.getRain()) ? "0.0" : "" + p3.getRain()).
                            compareTo(Double.valueOf(TextUtils.isEmpty(p4.getRain()) ? "0.0" : "" + p4.getRain()));
                case 3:
                    return Double.valueOf(TextUtils.isEmpty(p3.getHumidity()) ? "0.0" : "" + p3.getHumidity()).
                            compareTo(Double.valueOf(TextUtils.isEmpty(p4.getHumidity()) ? "0.0" : "" + p4.getHumidity()));
                case 4:
                    return Double.valueOf(TextUtils.isEmpty(p3.getPress()) ? "0.0" : "" + p3.getPress()).
                            compareTo(Double.valueOf(TextUtils.isEmpty(p4.getPress()) ? "0.0" : "" + p4.getPress()));
                case 5:
                    return Double.valueOf(TextUtils.isEmpty(p3.getWind()) ? "0.0" : "" + p3.getWind()).
                            compareTo(Double.valueOf(TextUtils.isEmpty(p4.getWind()) ? "0.0" : "" + p4.getWind()));
                case 6:
                    return Double.valueOf(TextUtils.isEmpty(p3.getVisibility()) ? "0.0" : "" + p3.getVisibility()).
                            compareTo(Double.valueOf(TextUtils.isEmpty(p4.getVisibility()) ? "0.0" : "" + p4.getVisibility()));
            }
            // Returned only when smallType is outside 1 to 6.
            return -1;
        }
    }

    /**
     * 降序排列
     */
    class DownComparator implements Comparator {
        /**
         * Descending order by the metric for smallType, done by comparing the second argument
         * against the first. For values "5" and "12" the result is positive, so "12" sorts ahead
         * of "5". An empty value counts as 0.0.
         */
        @Override
        public int compare(Object o1, Object o2) {
            p1 = (MonitorListModel.ShikuangListBean) o1;
            p2 = (MonitorListModel.ShikuangListBean) o2;
            switch (smallType) {
                case 1:
                    return Double.valueOf(TextUtils.isEmpty(p2.getTemperature()) ? "0.0" : "" + p2.getTemperature()).
                            compareTo(Double.valueOf(TextUtils.isEmpty(p1.getTemperature()) ? "0.0" : "" + p1.getTemperature()));
                case 2:
                    return Double.valueOf(TextUtils.isEmpty(p2.getRain()) ? "0.0" : "" + p2.getRain()).
                            compareTo(Double.valueOf(TextUtils.isEmpty(p1.getRain()) ? "0.0" : "" + p1.getRain()));
                case 3:
                    return Double.valueOf(TextUtils.isEmpty(p2.getHumidity()) ? "0.0" : "" + p2.getHumidity()).
                            compareTo(Double.valueOf(TextUtils.isEmpty(p1.getHumidity()) ? "0.0" : "" + p1.getHumidity()));
                case 4:
                    return Double.valueOf(TextUtils.isEmpty(p2.getPress()) ? "0.0" : "" + p2.getPress()).
                            compareTo(Double.valueOf(TextUtils.isEmpty(p1.getPress()) ? "0.0" : "" + p1.getPress()));
                case 5:
                    return Double.valueOf(TextUtils.isEmpty(p2.getWind()) ? "0.0" : "" + p2.getWind()).
                            compareTo(Double.valueOf(TextUtils.isEmpty(p1.getWind()) ? "0.0" : "" + p1.getWind()));
                case 6:
                    return Double.valueOf(TextUtils.isEmpty(p2.getVisibility()) ? "0.0" : "" + p2.getVisibility()).
                            compareTo(Double.valueOf(TextUtils.isEmpty(p1.getVisibility()) ? "0.0" : "" + p1.getVisibility()));
                // Returned only when smallType is outside 1 to 6.
                default:
                    return 1;
            }
        }
    }

    /**
     * Layout that BaseFragment inflates for this fragment before initView runs.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_monitor;
    }

    private void addMark(List<MapModel> mapModels) {
    }
}
