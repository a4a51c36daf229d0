/*
 * Plans a driving route between a start, an optional via point and an end on a background task,
 * draws it on a map overlay, then reverse-geocodes the first point of each route step and maps
 * each address to a row of a local city table. The background thread and the search callbacks
 * coordinate through one shared state flag: doInBackground sends the route request and polls the
 * flag every 500 ms while the callbacks and onProgressUpdate advance it. It moves from route
 * search to reverse geocoding to completed, or jumps to cancelled on no network, no route, an
 * overlay error or the back key. On completion or cancellation the dialog, search and geocoder
 * instances are released, and the listener receives the success flag and the set of cities found.
 */
package com.welnorex.hunanqx.tool.baidu;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.tool.tools.NetUtils;
import com.welnorex.hunanqx.tool.tools.SQLHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

//为使耗时操作不影响用户界面对用户的响应(用户点击取消按钮能及时响应)，使用异步任务
public class RouteSearchAsyncTask extends AsyncTask<String,Integer,Boolean> implements DialogInterface.OnKeyListener, OnGetRoutePlanResultListener, OnGetGeoCoderResultListener {
    private ProgressDialog progressDialog;  //进度条对话框
    private RoutePlanSearch driverSearch; // 路线搜索具体实现类
    private Context context;
    private LatLng stratLatLng,tjLatLng,endLatLng;//起点、途经点、终点
    /**
     * Number of route steps, and so the number of reverse-geocoding requests and expected results;
     * set when the route result is handled on the UI thread.
     */
    private int positionNum;
    private List<GeoCoder> geoCodersList; //每段路线对应的反地理编码实例
    private DrivingRouteOverlay routeOverlay;
    /**
     * Counts reverse-geocoding results received, failed ones included, so progress still reaches
     * the end when some lookups fail.
     */
    private int currentReversePosition;
    /**
     * Steps of the first route line, filled by onGetDrivingRouteResult and read both on the UI
     * thread and by doInBackground.
     */
    private List<DrivingRouteLine.DrivingStep> drivingStepList;

    // 采用标识状态来协调不同线程中任务的执行
    private int isSearchCompleteFlag = 0;
    /**
     * The flag starts at TASK_RUNNING_SEARCH_ROUTE and is moved only by onProgressUpdate and
     * cancelMyTask; doInBackground returns once it leaves both running values.
     */
    private static final int TASK_RUNNING_SEARCH_ROUTE = 0;  //任务正在查询路线
    private static final int TASK_RUNNING_REVERSE_POSITION = 1;   //任务表示正在反地理编码
    private static final int TASK_CANCEL = -1;  //任务取消
    private static final int TASK_COMPLETED = 2;  //任务完成

    private SearchAsyncTaskListener taskListener;   //任务监听回调

    /**
     * Duplicates are rejected by comparing cityCode in onGetReverseGeoCodeResult rather than by
     * the set itself; the linked set keeps cities in the order the route reaches them.
     */
    private Set<GisItemBean> drivingCitySet = new LinkedHashSet<>(); //不可重复

    /**
     * These codes are the first value passed to publishProgress; REVERSING_POSITION also carries a
     * percentage as the second value.
     */
    private static final int SEARCH_ROUTE_OK = 1;   //路线查询正常
    private static final int REVERSING_POSITION = 2;  //执行反地理编码
    private static final int REVERSE_POSITION_OK = 3;  //反地理编码OK

    /**
     * Each step's entrance instruction is appended with a trailing ';', and the string is never
     * cleared between route results.
     */
    public String desrContext="";//给路径定义的文字描述符

    public RouteSearchAsyncTask(Context context, DrivingRouteOverlay routeOverlay, SearchAsyncTaskListener taskListener){
        this.context = context;
        this.routeOverlay = routeOverlay;
        this.taskListener = taskListener;
    }

    /**
     * Must be called before execute, since doInBackground reads these points; the via point may be
     * null.
     */
    public void setLatLng(Context context,LatLng stratLatLng, LatLng tjLatLng, LatLng endLatLng){
        this.context = context;
        this.stratLatLng = stratLatLng;
        this.tjLatLng = tjLatLng;
        this.endLatLng = endLatLng;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Clears any route drawn by an earlier search before a new one starts.
        routeOverlay.removeFromMap();
        //1确认有网络
        if (NetUtils.hasNetwork(context)){
            progressDialog = new ProgressDialog(context);
            progressDialog.setCanceledOnTouchOutside(false);   //设置点击进度对话框外的区域对话框不消失
            progressDialog.setCancelable(true);    //设置进度条是否可以按退回键取消
            progressDialog.setMessage("正在加载路线...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);   // 设置ProgressDialog 为水平进度条
            progressDialog.setOnKeyListener(this);    //按返回键取消进度条

            // A maximum of 100 matches the percentage sent during reverse geocoding; the bar stays
            // indeterminate until a route is found.
            progressDialog.setMax(100);
            //如果为true，则显示有一个不指示数量的进度，如果为假，显示有一个精确的进度
            progressDialog.setIndeterminate(true);
            progressDialog.show();
            // 创建并初始化百度地图路径检索实例
            driverSearch = RoutePlanSearch.newInstance();
            // 设置百度地图路径检索实例监听器
            driverSearch.setOnGetRoutePlanResultListener(this);
            // doInBackground polls this value after sending the request; it stays here until the
            // route result is handled.
            isSearchCompleteFlag =TASK_RUNNING_SEARCH_ROUTE;
        }else {
            Toast.makeText(context,"网络连接异常",Toast.LENGTH_SHORT).show();
            // Without a network the task ends here and the listener is told the search failed.
            cancelMyTask();
        }
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        List<PlanNode> listTJLatLng = new ArrayList<PlanNode>();//途经点
        // The via point is optional, so the list is empty when none was set and the plain
        // start-to-end request is used.
        if (tjLatLng!=null) listTJLatLng.add(PlanNode.withLocation(tjLatLng));
        if (stratLatLng!=null&&endLatLng!=null){
            if (listTJLatLng.size()>0){
                // drivingSearch reports only whether the request was sent; the route itself
                // arrives later in onGetDrivingRouteResult.
                if (!driverSearch.drivingSearch(new DrivingRoutePlanOption()
                        .from(PlanNode.withLocation(stratLatLng)).passBy(listTJLatLng)
                        .to(PlanNode.withLocation(endLatLng)))){
                    //1驾车路线规划，请求参数包括起终点信息，以及起终点间的途径点信息，失败返回false
                    return false;
                }
            }else {
                if (!driverSearch.drivingSearch(new DrivingRoutePlanOption()
                        .from(PlanNode.withLocation(stratLatLng))
                        .to(PlanNode.withLocation(endLatLng)))){
                    //1驾车路线规划，请求参数包括起终点信息，以及起终点间的途径点信息，失败返回false
                    return false;
                }
            }
        }else {
            // Both a start and an end point are required.
            return false;
        }

        //2等待上一个事情完成
        while (isSearchCompleteFlag==TASK_RUNNING_SEARCH_ROUTE){
            // Waits for the route callback, whose UI-thread handling sets the flag to reverse
            // geocoding, completed or cancelled.
            SystemClock.sleep(500);  //睡眠500毫秒
        }
        // Skipped when the route had no steps (flag already completed) or the task was cancelled.
        if (isSearchCompleteFlag==TASK_RUNNING_REVERSE_POSITION){
            //3经过的地区地址信息
            for (int i=0;i<positionNum;i++){
                //获取geocoder实例
                GeoCoder geoCoder = geoCodersList.get(i);
                //设置geocoder回调监听
                geoCoder.setOnGetGeoCodeResultListener(this);
                // All requests are sent at once; results come back through
                // onGetReverseGeoCodeResult, one per step.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().
                        location(drivingStepList.get(i).getWayPoints().get(0)));  // 取每段线路的起点进行反地理编码
            }
        }
        // Ends once the last reverse result sets TASK_COMPLETED or the task is cancelled.
        while (isSearchCompleteFlag == TASK_RUNNING_REVERSE_POSITION){
            SystemClock.sleep(500);
        }
        // After cancel() AsyncTask does not deliver this result to onPostExecute, so a cancelled
        // run reports only through cancelMyTask.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) { //aBoolean是doInBackground方法的返回值类型
        // Releases the dialog and search instances before the listener is told, so the listener
        // can start a new search.
        doFinallyWork();
        if (taskListener!=null){
            taskListener.searchAsyncTask(aBoolean,drivingCitySet); //把任务完成标识、不可重复的地区集合传递
        }
        super.onPostExecute(aBoolean);
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // values为publishProgress()传过来的参数
        switch (values[0]){
            // Runs on the UI thread after the route is found; it draws the route and sets up one
            // geocoder per step before the background thread moves on.
            case SEARCH_ROUTE_OK:
                //4路线规划完成后，更新进度条
                if (progressDialog!=null){
                    progressDialog.setIndeterminate(false);
                    progressDialog.setMessage("正在解析途经点地址...");
                }
                // Any failure to add the overlay cancels the whole task instead of going on to
                // geocoding.
                try {
                    if (routeOverlay==null){
                        cancelMyTask();
                        return;
                    }
                    if (routeOverlay!=null)routeOverlay.addToMap();   //把路线添加到图层上
                } catch (Exception e){
                    cancelMyTask();
                    return;
                }
                // A route with no steps has nothing to geocode, so the task completes with an
                // empty city set.
                if (drivingStepList!=null&&!drivingStepList.isEmpty()){
                    positionNum = drivingStepList.size();
                    geoCodersList = new ArrayList<>();
                    currentReversePosition = 0;
                    for (int i=0;i<positionNum;i++){    //为每个地区的xy坐标 创建GeoCoder实例
                        GeoCoder geoCoder = GeoCoder.newInstance();
                        geoCodersList.add(i,geoCoder);
                    }
                    // Set only after the geocoders exist, because doInBackground uses
                    // geoCodersList as soon as it sees this value.
                    isSearchCompleteFlag =  TASK_RUNNING_REVERSE_POSITION;
                }else {
                    isSearchCompleteFlag =  TASK_COMPLETED;
                }
                break;
            case REVERSING_POSITION:
                //5反地理编码过程中
                if (progressDialog!=null){
                    // For example, with 4 steps and 1 result received the value is (1+1)*100/4 =
                    // 50.
                    progressDialog.setProgress(values[1]);//values[1]表示当前反地理编码的进度百分比
                }
                break;
            case REVERSE_POSITION_OK:
                // Releases the second polling loop in doInBackground.
                isSearchCompleteFlag = TASK_COMPLETED;
                break;
        }
        super.onProgressUpdate(values);
    }

    private void cancelMyTask(){//其中包含AsyncTask任务调用了onCancelled()方法
        // Setting the cancel state first makes both polling loops exit and makes late search
        // callbacks return without doing anything.
        isSearchCompleteFlag = TASK_CANCEL;
        if (routeOverlay!=null)
            routeOverlay.removeFromMap();
        // cancel(true) keeps onPostExecute from running, so the listener call below is the only
        // notice of failure.
        cancel(true);
        doFinallyWork();
        if (taskListener!=null){
            taskListener.searchAsyncTask(false,drivingCitySet);
        }
    }

    /**
     * Each resource is nulled after release, so calling this again from onPostExecute or a second
     * cancel does nothing.
     */
    private void doFinallyWork(){
        // 进度条的处理
        if (progressDialog!=null&&progressDialog.isShowing()){
            progressDialog.cancel();
            progressDialog = null;
        }
        if (driverSearch!=null){
            // 路径检索实例的销毁
            driverSearch.destroy();
            driverSearch = null;
        }
        if (geoCodersList!=null){
            for (GeoCoder geoCoder : geoCodersList){
                geoCoder.destroy();
            }
            geoCodersList = null;
        }
        super.onCancelled();
    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
        // Results that arrive after a cancel are ignored.
        if (isSearchCompleteFlag ==TASK_CANCEL){
            return;
        }
        //地址有歧义时按未找到路线处理
        if (drivingRouteResult!=null
                && drivingRouteResult.error != SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR
                && drivingRouteResult.error == SearchResult.ERRORNO.NO_ERROR){
            // 路线规划成功，即找到了相匹配的路线
            // 路线规划每一段信息
            DrivingRouteLine route = drivingRouteResult.getRouteLines().get(0); //一条路线，一个路径方案
            // Only the first route line is used; any other plans in the result are not drawn.
            drivingStepList = route.getAllStep();
            //这里开始给路线定义文字描述
            if (drivingStepList!=null&&drivingStepList.size()>0)
            {
                for (int i=0;i<drivingStepList.size();i++) {
                    String step = drivingStepList.get(i).getEntranceInstructions();//返回语义化的地点，如，进入某某路
                    desrContext = desrContext + step+";";
                }
                Log.i("yan","路径规划文字描述："+desrContext);
            }
            // The overlay is given its data here but drawn in onProgressUpdate.
            routeOverlay.setData(route);

            // Hands control to the UI thread, which sets the flag that doInBackground is waiting
            // on.
            publishProgress(SEARCH_ROUTE_OK);
        }else {
            // 路线规划没有找到相匹配的路线
            Toast.makeText(context,  "抱歉,未找到相匹配的路线",Toast.LENGTH_SHORT).show();
            // Both no result and any error code, ambiguous addresses included, end the task as "no
            // route found".
            cancelMyTask();
            cancel(true);
            return;
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Late results after a cancel must not update progress or the city set.
        if (isSearchCompleteFlag ==TASK_CANCEL){
            return;
        }
        // Counted before the error checks, so a failed lookup still counts toward completion.
        currentReversePosition++;
        if (reverseGeoCodeResult!=null){
            if (reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR){
                ReverseGeoCodeResult.AddressComponent addressComponent = reverseGeoCodeResult.getAddressDetail();
                Log.e("addressComponent",addressComponent.city+"");
                GisItemBean city = getCityByAddress(addressComponent);
                if (city!=null){
                    boolean isReEnctry =false;
                    Iterator<GisItemBean> cityIterator = drivingCitySet.iterator();
                    while (cityIterator.hasNext()){
                        // Matches on cityCode, so two steps in the same county add it only once.
                        if (cityIterator.next().cityCode.equals(city.cityCode)){
                            isReEnctry = true;
                            break;
                        }
                    }
                    if (!isReEnctry) {
                        drivingCitySet.add(city);
                    }
                }
            }
        }
        // With 3 steps the results give 2*100/3 = 66, then 3*100/3 = 100, and the third result
        // instead sends REVERSE_POSITION_OK.
        if (currentReversePosition<positionNum){
            publishProgress(REVERSING_POSITION,(currentReversePosition+1)*100/positionNum);  //切记更新进度
        }else {
            publishProgress(REVERSE_POSITION_OK);
        }
    }

    private GisItemBean getCityByAddress(ReverseGeoCodeResult.AddressComponent addressComponent){
        if (addressComponent==null) return null;
        GisItemBean city = new GisItemBean();
        // 单引号转义，避免地址文字破坏SQL语句
        String simpleCityProvinceCode=   addressComponent.province.substring(0,2).replace("'", "''");
        String simpleCityCityCode=   addressComponent.city.substring(0,2).replace("'", "''");
        String  city_address=   addressComponent.city;
        String  district_address=  addressComponent.district;

        StringBuilder sqlStr = new StringBuilder();
        // Selects rows whose column 1 starts with the province prefix or whose column 0 starts
        // with the city prefix.
        sqlStr.append("SELECT * FROM main.");
        sqlStr.append("lscity");
        sqlStr.append(" WHERE ");
        sqlStr.append(MyApplication.mAllCityTable.getFiledArr()[1]);
        sqlStr.append(" LIKE '"+simpleCityProvinceCode+"%' ");
        sqlStr.append(" OR ");
        sqlStr.append(MyApplication.mAllCityTable.getFiledArr()[0]);
        sqlStr.append(" LIKE '"+simpleCityCityCode+"%'");
        // Descending order puts a longer name such as "福州地区" before its prefix "福州", so the
        // contains checks below match the longer name first.
        sqlStr.append(" ORDER BY ");//因为有"福州"和"福州地区"之类，所以有以下排序查询：
        sqlStr.append(MyApplication.mAllCityTable.getFiledArr()[4]);
        sqlStr.append(" DESC ");


        ArrayList<String[]> localArrayList=      SQLHelper.queryList(MyApplication.dbHelper, MyApplication.ALLCityName_fields,sqlStr.toString());
        Log.e("sqlStr",localArrayList.size()+",sqlStr="+sqlStr.toString());

        // The district is checked first so that a county-level match wins over a city-level one;
        // column 3 is the code, column 4 the name, and columns 8 and 9 the coordinates.
        for (int i=0;i<localArrayList.size();i++){
            if(district_address.contains(localArrayList.get(i)[4])){
                city.cityCode = localArrayList.get(i)[3];  //取县的代码
                city.cityName = localArrayList.get(i)[4];  //取县的名称
                // An empty latitude column gives a fixed fallback coordinate, and the longitude
                // column is then not read.
                if(TextUtils.isEmpty(localArrayList.get(i)[8])){
                    city.latitude = 28.24615;
                    city.longitude = 113.08081;
                }
                else{
                    city.latitude = Double.parseDouble(localArrayList.get(i)[8]);
                    city.longitude = Double.parseDouble( localArrayList.get(i)[9]);
                }
                Log.e("SQLHelper222","" + "8=="+localArrayList.get(i)[8]+",9=="+localArrayList.get(i)[9]);
                return city;
            }
        }

        // Second pass, used only when no row name appears in the district: matches against the
        // city name instead.
        for (int i=0;i<localArrayList.size();i++){
            if (city_address.contains(localArrayList.get(i)[4])){
                city.cityCode = localArrayList.get(i)[3];  //取县的代码
                city.cityName = localArrayList.get(i)[4];  //取县的名称
                if(TextUtils.isEmpty(localArrayList.get(i)[8])){
                    city.latitude = 28.24615;
                    city.longitude = 113.08081;
                }
                else{
                    city.latitude = Double.parseDouble(localArrayList.get(i)[8]);
                    city.longitude = Double.parseDouble( localArrayList.get(i)[9]);
                }

                Log.e("SQLHelper333",""+city.cityName);
                Log.e("SQLHelper333","8=="+localArrayList.get(i)[8]+",9=="+localArrayList.get(i)[9]);
                return city;
            }
        }

        // No matching row means this step adds no city.
        return  null;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        //按返回键时停止进度条
        if (keyCode==KeyEvent.KEYCODE_BACK){
            Toast.makeText(context,"已取消加载",Toast.LENGTH_SHORT).show();
            cancelMyTask();
        }
        // Returning true consumes every key, so the dialog never handles back itself; cancelMyTask
        // closes it.
        return true;
    }
}
