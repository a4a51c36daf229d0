/*
 * Shows scenic spots on a Baidu map and in a four-column image grid, loading them from a server
 * with one of three query types: a default load at start, a name search from the text box, and a
 * coordinate search from a map tap. Each getData call first removes the markers drawn for the
 * previous result. A successful response replaces scenicBeanList and refreshes the grid, and one
 * second later changeMap builds one marker per spot off the main thread and passes each to the
 * handler, which adds it to the map and records it in overlayList. Tapping a grid cell or a marker
 * opens ScenicAreaDetailActivity with the whole list and the chosen index, and once the map loads,
 * a district search outlines the region and fits the view to it.
 */
package com.welnorex.hunanqx.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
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
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.welnorex.hunanqx.BaseActivity;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.R;
import com.welnorex.hunanqx.adapter.ImageAdapter2;
import com.welnorex.hunanqx.callback.StringDialogCallback;
import com.welnorex.hunanqx.model.GraphResultBean;
import com.welnorex.hunanqx.model.ScenicModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.KeyBoardUtils;
import com.welnorex.hunanqx.tool.tools.SQLHelper;
import com.welnorex.hunanqx.tool.tools.Tools;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import welnorex.api.baidu.map.BDMapZoomData;
import welnorex.api.baidu.map.BDMapZoomModel;

import okhttp3.Call;
import okhttp3.Response;

public class ScenicAreaListActivity extends BaseActivity implements View.OnClickListener, OnGetDistricSearchResultListener{
    TextView tvBack;
    MapView map;
    RecyclerView recyclerViewImg;
    EditText etName;
    ImageView imgSearch;
    private LatLng beginLocation;
    private DistrictSearch mDistrictSearch;

    private BaiduMap mBaiduMap;
    private ReverseGeoCodeResult.AddressComponent addressComponent;
    private MapStatus mMapStatus;
    private MapStatusUpdate mMapStatusUpdate;
    private BDMapZoomModel mBdControl;
    private TextView tv_map_item0, tv_map_item1, tv_map_item2,tv_map_item3;
    /**
     * Outline rings from the last successful district search; the handler's message 1 branch also
     * reads this field, so it must be set before such a message is handled.
     */
    List<List<LatLng>> polyLines;

    private ScenicModel scenicModel;
    /**
     * Current result list, shared by the grid, the marker builder and both detail intents; getData
     * clears it and onSuccess replaces it with the server list.
     */
    private List<ScenicModel.ScenicBean> scenicBeanList = new ArrayList<>();
    private ArrayList<GraphResultBean.DatasBean> graphList = new ArrayList<>();
    /**
     * Default map centre, parsed to doubles in initView for the first camera position.
     */
    private String lat="28.227251";
    private String lon="112.952947";
    private LatLng latLng;
    private int position=0;
    private Overlay markerFirst,markerLoc;
    private ImageAdapter2 imageAdapter;
    private ArrayList<BDMapZoomData> allArrayList_one=new ArrayList<>();
    private ArrayList<BDMapZoomData> allArrayList_two=new ArrayList<>();
    private ArrayList<BDMapZoomData> allArrayList_three=new ArrayList<>();
    private ArrayList<BDMapZoomData> allArrayList_four=new ArrayList<>();

    private LatLng southwest;
    private String city = "";
    /**
     * Sent with every scenic request; it stays empty until a reverse-geocode result finds a
     * matching city row, and it keeps its old value when no row matches.
     */
    private String cityCode="";
    private ArrayList<String[]> listAllDatas=new ArrayList<>();
    private List<String> cityCodeList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_area_list);
        ButterKnife.bind(this);

       initView();
    }
    /**
     * Turns a reverse-geocoded address into a city code by matching the city name against the
     * local lscity table.
     */
    OnGetGeoCoderResultListener getGeoCoderResultListener = new OnGetGeoCoderResultListener() {

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            addressComponent = result.getAddressDetail();
            // Only the first two characters of the city name are kept, so the query below matches
            // on that short stem.
            city = addressComponent.city.substring(0, 2);
            // escape quotes so the city name cannot break out of the SQL literals
            String safeCity = city.replace("'", "''");
            // Fields 0 and 4 match the stem anywhere in the value, while fields 1, 7 and 10 match
            // it only as a prefix; a match in any one of them selects the row.
            String sql = "SELECT * FROM lscity WHERE  "
                    + MyApplication.ALLCityName_fields[0] + " LIKE '%" + safeCity + "%'  OR "
                    + MyApplication.ALLCityName_fields[4] + " LIKE '%" + safeCity + "%'  OR "
                    + MyApplication.ALLCityName_fields[1] + " LIKE '" + safeCity + "%'  OR "
                    + MyApplication.ALLCityName_fields[7] + " LIKE '" + safeCity + "%'  OR "
                    + MyApplication.ALLCityName_fields[10] + " LIKE '" + safeCity + "%' ";
            listAllDatas = SQLHelper.queryList(MyApplication.dbHelper, MyApplication.ALLCityName_fields, sql);
            if (listAllDatas.size() > 0) {
                // When several rows match, the first one returned wins, and its column 12 is taken
                // as the code.
                String[] s = listAllDatas.get(0);
                cityCode = s[12];
                Log.e("cityCode", "city=" + city + ",cityCode=" + cityCode);
            }
        }

        @Override
        public void onGetGeoCodeResult(GeoCodeResult result) {

        }
    };
    private BitmapDescriptor bd1 = BitmapDescriptorFactory.fromResource(R.mipmap.location3);

    @Override
    protected void initView() {
        // The bound map view must already exist here, so onCreate calls this only after
        // ButterKnife.bind.
        mBaiduMap = map.getMap();
        mBaiduMap.setOnMapClickListener(listener);
        mBaiduMap.setOnMarkerClickListener(mMarkerClickListener);
        mDistrictSearch = DistrictSearch.newInstance();
        mDistrictSearch.setOnDistrictSearchListener(this);
        tvBack.setOnClickListener(this);
        imgSearch.setOnClickListener(this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        recyclerViewImg.setLayoutManager(gridLayoutManager);
        imageAdapter = new ImageAdapter2(this);
        recyclerViewImg.setAdapter(imageAdapter);
        // The initial load uses type 3 with an empty name and empty coordinates; cityCode is also
        // still empty at this point.
        getData(3, "", "", "");
        imageAdapter.setOnItemClickLitener(new ImageAdapter2.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent=new Intent(mContext,ScenicAreaDetailActivity.class);
                // The detail screen gets the full list plus the tapped index rather than a single
                // item, the same extras the marker click path sends.
                intent.putExtra("list", (Serializable) scenicBeanList);
                intent.putExtra("pos",position);
                intent.putExtra("ray",scenicBeanList.get(position).ray);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only editor action id 3 starts a name search and consumes the event; any other
                // action returns false so the default handling still runs.
                if (actionId==3) {
                    getData(5, etName.getText().toString().trim(), "", "");
                    KeyBoardUtils.hideKeybord(etName);
                    return true;
                }
                return false;
            }
        });
        // Starts at zoom 8 over the default coordinates; the district search below later replaces
        // this view with the region's bounds.
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .zoom(8)
                .target(new LatLng(Double.parseDouble(lat), Double.parseDouble(lon)))
                .build()));
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                // The district search waits for the map to finish loading, so the outline overlays
                // and the bounds update land on a ready map.
                mDistrictSearch.searchDistrict(new DistrictSearchOption().cityName("湖南"));
            }
        });
    }
    BaiduMap.OnMapClickListener listener=new BaiduMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {

            ScenicAreaListActivity.this.latLng=latLng;
            MyLocationData locData = new MyLocationData.Builder()
                    .direction(100)
                    .latitude(ScenicAreaListActivity.this.latLng.latitude)
                    .longitude(ScenicAreaListActivity.this.latLng.longitude)
                    .build();
            MapStatusUpdateFactory.newLatLng(new LatLng(ScenicAreaListActivity.this.latLng.latitude,ScenicAreaListActivity.this.latLng.longitude));
            setMapCenter(ScenicAreaListActivity.this.latLng);
            map.getMap().setMyLocationData(locData);
            getData(6, "", ScenicAreaListActivity.this.latLng.latitude+"", ScenicAreaListActivity.this.latLng.longitude+"");
        }
        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {
            return false;
        }
    };
    /**
     * Markers added for the current result; getData removes each from the map before a new
     * request, and changeMap empties the list before new markers arrive.
     */
    private List<Overlay> overlayList=new ArrayList<>();
    BaiduMap.OnMarkerClickListener mMarkerClickListener = new BaiduMap.OnMarkerClickListener() {
        /**
         * 地图 Marker 覆盖物点击事件监听函数
         * @param marker 被点击的 marker
         */
        @Override
        public boolean onMarkerClick(final Marker marker) {
            try {
                Intent intent=new Intent(mContext,ScenicAreaDetailActivity.class);
                // The extras come from the bundle that changeMap attaches to each marker; if any
                // read fails, the exception is dropped and nothing opens. Returning false leaves
                // the click unconsumed.
                intent.putExtra("list", marker.getExtraInfo().getSerializable("list"));
                intent.putExtra("pos",marker.getExtraInfo().getInt("pos",0));
                intent.putExtra("ray",marker.getExtraInfo().getString("ray"));
                startActivity(intent);
            }catch (Exception e){}
            return false;
        }
    };


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (List<LatLng> polyline : polyLines) {
                    OverlayOptions ooPolygon = new PolygonOptions().points(polyline)
                            .stroke(new Stroke(6, 0x801A3D9D)).fillColor(0x00000000);
                    mBaiduMap.addOverlay(ooPolygon);
                    for (LatLng latLng : polyline) {
                        builder.include(latLng);
                    }
                }
            }else if (msg.what==2){
                overlayList.add(mBaiduMap.addOverlay((OverlayOptions) msg.obj));
            }else if (msg.what==3){
                changeMap();
            }
        }
    };
    /**
     * Moves the camera to the given point at a fixed zoom of 8, discarding the current zoom.
     */
    private void setMapCenter(LatLng latLng) {
        mMapStatus = new MapStatus.Builder()
                .target(latLng)
                .zoom(8)
                .build();
        mMapStatusUpdate = MapStatusUpdateFactory
                .newMapStatus(mMapStatus);
        map.getMap().setMapStatus(mMapStatusUpdate);
    }

    /**
     * The type selects the server query (3 at start, 5 for a name search, 6 for a map tap), and
     * unused arguments are sent as empty strings; for example, getData(5, "lake", "", "") sends
     * title "lake" with empty latitude and longitude.
     */
    private void getData(int type, String name, String latitude, String longitude) {
        // Old markers and the list are cleared before the request, so a failed request leaves the
        // map without markers and scenicBeanList empty.
        if (overlayList.size()>0) {
            for (int i = 0; i < overlayList.size(); i++) {
                overlayList.get(i).remove();
            }
        }
        if (scenicBeanList!=null){
            scenicBeanList.clear();
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", type + "");
        params.put("title", name);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("cityCode", cityCode);
        OkGo.get(HttpUrl.getScenicList())
                .params(params)
                .cacheKey("ScenicList")
                .tag("ScenicList")
                .cacheMode(CacheMode.NO_CACHE)//强制请求网络,不要缓存.
                .execute(new StringDialogCallback(this,"正在获取数据") {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.e("getScenicList",s);
                            ScenicModel model = GsonUtils.parseFromJson(s, ScenicModel.class);
                            if (model!=null&&model.success){
                               scenicBeanList=model.scenic;
                               imageAdapter.setData(scenicBeanList);
                               scenicModel=model;
                                // Any pending message 3 is dropped before a new one is queued, so
                                // several quick responses produce a single changeMap, run one
                                // second after the last.
                                handler.removeMessages(3);
                                handler.sendEmptyMessageDelayed(3,1000);
                                // A successful but empty list still schedules changeMap, which
                                // then shows its own no-data toast.
                                if (scenicBeanList.size()==0){
                                   showToast(tvBack,"无该景区数据");
                                }
                            }else{
                                showToast(tvBack,"系统繁忙，请稍后再试！");
                            }
                        }catch (Exception e){
                            showToast(tvBack,"网络错误");
                            Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                        }
                    }
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        showToast(tvBack,"网络异常，请检查网络");
                    }
                });
    }
    /**
     * overlayList is emptied here because getData has already removed those overlays from the map;
     * new entries arrive through handler message 2.
     */
    private void changeMap(){
        overlayList.clear();
        if (scenicBeanList==null||scenicBeanList.size()==0){
            showToast(tvBack,"暂无数据");
        }else{
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // One inflated view is reused for every spot: its text is overwritten for each
                    // item and turned into a bitmap by Tools.getViewDrawableBitmap before the next
                    // item changes it.
                    View view = getLayoutInflater().inflate(R.layout.item_goout_map, null);
                    TextView tv_map_item0 = (TextView) view.findViewById(R.id.tv_map_item00);
                    TextView tv_map_item1 = (TextView) view.findViewById(R.id.tv_map_item11);
                    for (int i = 0; i < scenicBeanList.size(); i++) {
                       try{
                           tv_map_item0.setText(scenicBeanList.get(i).name);
                           // The label reads weather, high, tilde, low from the first forecast
                           // entry, with "-" for any empty part; for example, empty weather,
                           // highest "30" and empty lowest give "-30℃~-".
                           tv_map_item1.setText(new StringBuilder()
                                   .append(TextUtils.isEmpty(scenicBeanList.get(i).forecast.get(0).one_code_cn)?"-":scenicBeanList.get(i).forecast.get(0).one_code_cn)
                                   .append(TextUtils.isEmpty(scenicBeanList.get(i).forecast.get(0).highest)?"-":scenicBeanList.get(i).forecast.get(0).highest+"℃").append("~")
                                   .append(TextUtils.isEmpty(scenicBeanList.get(i).forecast.get(0).lowest)?"-":scenicBeanList.get(i).forecast.get(0).lowest+"℃"));
                           // These extras are what the marker click listener reads back to open
                           // the detail screen.
                           Bundle bundle = new Bundle();
                           bundle.putString("name", scenicBeanList.get(i).name);
                           bundle.putSerializable("list", (Serializable) scenicBeanList);
                           bundle.putInt("pos",i);
                           bundle.putString("ray",scenicBeanList.get(i).ray);
                           // zIndex follows the list index, so later spots draw above earlier ones
                           // where markers overlap.
                           final MarkerOptions markerOptions = new MarkerOptions()
                                   .position(new LatLng(Tools.getDouble(scenicBeanList.get(i).latitude,361),
                                           Tools.getDouble(scenicBeanList.get(i).longitude,361)))
                                   .icon(BitmapDescriptorFactory.fromBitmap(Tools.getViewDrawableBitmap(view, 0.7f)))
                                   .extraInfo(bundle)
                                   .zIndex(i);
                           Message message=new Message();
                           message.what=2;
                           message.obj=markerOptions;
                           // A spot with no forecast entry or bad data throws inside the try and
                           // is skipped, so it gets no marker while the others still do.
                           handler.sendMessage(message);
                       }catch (Exception e){}
                    }
                }
            }).start();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_search:
                getData(5, etName.getText().toString().trim(), "", "");
                KeyBoardUtils.hideKeybord(etName);
                break;
        }
    }

    @Override
    public void onGetDistrictResult(DistrictResult districtResult) {

        // Only an error-free result that carries outline rings is drawn; otherwise the map keeps
        // its current view.
        if (districtResult ==  null){
            return;
        }
        if (districtResult.error == SearchResult.ERRORNO.NO_ERROR){
            polyLines = districtResult.getPolylines();
            if (polyLines == null){
                return;
            }

            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (List<LatLng> polyline : polyLines) {
                OverlayOptions ooPolygon = new PolygonOptions().points(polyline)
                        .stroke(new Stroke(6, 0x8000FFFF)).fillColor(0x00000000);
                mBaiduMap.addOverlay(ooPolygon);
                for (LatLng latLng : polyline) {
                    builder.include(latLng);
                }
            }
            // The bounds include every point of every ring, so the whole region fits on screen.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDistrictSearch.destroy();
        map.onDestroy();
        // Queued messages are removed before the handler is nulled, so no pending marker or
        // changeMap work runs against the destroyed map.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
