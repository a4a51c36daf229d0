/*
 * Shows a list of data points as map markers, limited to the visible area, and waits for map
 * movement to settle before asking for new data. Every drawn frame records the lat/lng of the four
 * screen corners. When a drag or zoom finishes, a background countdown restarts, and when it runs
 * out the subclass gets gisStatusChange with the last stored status, provided gisEnabled() allows
 * it. Data passed to showGis is drawn by a new worker thread through refreshData, with the
 * subclass supplying each marker view, and each marker carries its data object so that
 * onMarkerClick can hand it back.
 */
package welnorex.api.baidu.map;

import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import welnorex.api.baidu.BDUtils;

/**
 * 封装数据层和地图打点
 */
public abstract class BDMapZoomModel implements BaiduMap.OnMapDrawFrameCallback, BaiduMap.OnMarkerClickListener{
    //主控件
    private MapView mMapView;
    //地图实例
    private BaiduMap baiduMap;
    //地图状态
    private MapStatus mapStatus;
    //是否已经定位到中心点
    private boolean isCenter = false;
    //是否有任务在跑
    private boolean hasTaskRun;
    //定时器剩余次数
    private int myTimeLast_num = 10;
    /**
     * Replaced only once the previous countdown has reached onPostExecute, because hasTaskRun
     * blocks new starts until then.
     */
    private  MyTimeLastAsyncTask myTimeLastAsyncTask;
    //图标描述
    private ArrayList<BitmapDescriptor> markerLayIconArrayList = new ArrayList<>();
    //覆盖物，打点用
    private ArrayList<OverlayOptions> markerArrayList = new ArrayList<>();
    //打点线程
    private refreshDataThread dataThread;
    //四角的点
    private LatLng ltP;
    /**
     * The corner coordinates stay null until the first frame callback, and refreshData draws
     * nothing while any of them is null.
     */
    private LatLng lbP;
    private LatLng rtP;
    private LatLng rbP;
    //屏幕大小
    private int mScreenWidth = 800;
    /**
     * These defaults are replaced in the constructor by the display's pixel size, which gives the
     * pixel corners used for projection.
     */
    private int mScreenHeight = 1280;

    /**
     * 缩放时事件,参数模板
     */
    private BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }
        //地图状态发生变化结束后
        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            //存储地图位置状态
            BDMapZoomModel.this.mapStatus = mapStatus;

            //获取新数据
            startMyTimeLastAsyncTask();
            // The reset comes after the start call, so it stretches a countdown that is already
            // running. If a drag ends with 3 ticks left, the count goes back to 10, giving about
            // 1.35 s more before gisStatusChange.
            myTimeLast_num=10;
        }
    };

    /**
     * 构造函数，初始化view
     * @param mMapView 地图主控件
     * @param defaultZoomLevel 默认地图级别
     * @param defaultLat 默认设置的纬度
     * @param defaultLon 默认设置的经度
     */
    public BDMapZoomModel(MapView mMapView,float defaultZoomLevel,double defaultLat,double defaultLon) {
        this.mMapView=mMapView;
        DisplayMetrics dm=new DisplayMetrics();
        // The size comes from the display metrics, not from the map view, so the corners projected
        // later are those of the full display size.
        dm=this.mMapView.getContext().getResources().getDisplayMetrics();
        mScreenWidth=dm.widthPixels;
        mScreenHeight=dm.heightPixels;
        baiduMap = this.mMapView.getMap();
        // This callback refreshes the four corner coordinates on every frame, and refreshData
        // filters against them.
        baiduMap.setOnMapDrawFrameCallback(this);//绘制帧
        baiduMap.setOnMarkerClickListener(this);//监听覆盖物点击
        BDUtils.getInstance().setDefaultMapUiSetting(baiduMap);
        // mapStatus starts as the default status animated to here. Later it is replaced by
        // finished map statuses and by auto-centering.
        mapStatus = BDUtils.getInstance().setMapStatus(baiduMap, defaultZoomLevel, defaultLat, defaultLon);
    }

    /**
     *  设置自动定位
     * @param value true==直接以第一个数据定位中心点
     */
    public void setAutoCenter(boolean value){
        isCenter = value;
    }

    /**
     * 获取自动定位
     * @return 自动定位的值
     */
    public boolean getAutoCenter(){
        return isCenter;
    }
    /**
     * 获取地图view
     * @return
     */
    public MapView getMapView(){
        return mMapView;
    }
    /**
     * 获取地图实例
     * @return
     */
    public BaiduMap getBaiduMap(){
        return  baiduMap;
    }

    /**
     * 地图重绘完成后开始重新获取数据
     */
    private void startMyTimeLastAsyncTask(){
        //先判断定时任务是否已经跑起来了,跑起来直接结束,不操作
        if (!hasTaskRun){
            // hasTaskRun is cleared only in onPostExecute, so a call made during a countdown
            // returns here and relies on the counter reset in the status listener instead.
            hasTaskRun = true;
        }else{
            return;//直接结束，不开启下一个任务
        }
        //再次判断未执行后的任务是否执行，如果执行，先取消
        //防止用户来回拖动缩放
        if (myTimeLastAsyncTask!=null){
            // Reached only when hasTaskRun was false, meaning the earlier task has already
            // reported.
            myTimeLastAsyncTask.cancel(true);
            myTimeLastAsyncTask = null;
        }
        //构建下一个任务
        myTimeLastAsyncTask = new MyTimeLastAsyncTask();
        myTimeLastAsyncTask.execute();
    }

    /**
     * 开始监听和关闭监听地图的缩放，和拖拽事件
     * @param isStart true==开始监听并定时器开启等待
     */
    public void startShowGis(boolean isStart){
        if (isStart){
            // On the first start the counter is 10, so gisStatusChange follows about 10 × 135 ms =
            // 1.35 s later even without map movement. Later starts reuse whatever count is left.
            baiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener); //监听地图变化
            startMyTimeLastAsyncTask();
        }else{
            // This only removes the listener; a countdown that is already running still completes
            // and may call gisStatusChange.
            baiduMap.setOnMapStatusChangeListener(null);          //取消监听地图变化
        }
    }

    /**
     * 设置即将打点的数据，初始化打点线程
     * @param useList 打点的数据
     */
    public void showGis(ArrayList<BDMapZoomData> useList){
        if (dataThread!=null){
            // The old worker is only interrupted. refreshData checks the flag once, at its start,
            // so a worker that is already drawing finishes, and because the method is synchronized
            // the new worker waits for it.
            dataThread.interrupt();
            dataThread = null;
        }
        dataThread = new refreshDataThread(useList);
        dataThread.start();
    }

    /**
     * 首先判断数据集数据是否存在
     * 再判断数据集中的数据是否存在ui页面
     * 最后就是更新ui
     * @param useList       待更新数据集列表
     */
    private synchronized void refreshData(ArrayList<BDMapZoomData> useList) {
        // Any exception while drawing is printed, and markers added before it stay on the map.
        try {
            // A thread that showGis has replaced while it waited draws nothing.
            if (Thread.currentThread().isInterrupted()) {
                return;
            }
            // The map is cleared and the previous icons recycled before the empty-data check, so a
            // null or empty list, or corners not yet known, leave no markers. clear() removes
            // every overlay on the map, not only these markers.
            baiduMap.clear();
            markerArrayList.clear();
            for (BitmapDescriptor e : markerLayIconArrayList) {
                if (e != null) {
                    e.recycle();
                }
            }
            markerLayIconArrayList.clear();
            if (ltP==null || lbP ==null || rtP == null || rbP == null || useList == null || useList.size() == 0) {
                return;
            }
            // Min and max over all four corners give an axis-aligned box around the visible area.
            // For example, corners with longitudes 116.30, 116.30, 116.52 and 116.52 give a left
            // edge of 116.30 and a right edge of 116.52.
            double rightLng = Math.max(Math.max(ltP.longitude, lbP.longitude), Math.max(rtP.longitude, rbP.longitude));
            double leftLng = Math.min(Math.min(ltP.longitude, lbP.longitude), Math.min(rtP.longitude, rbP.longitude));
            double topLat = Math.max(Math.max(ltP.latitude, lbP.latitude), Math.max(rtP.latitude, rbP.latitude));
            double bottomLat = Math.min(Math.min(ltP.latitude, lbP.latitude), Math.min(rtP.latitude, rbP.latitude));
            for (BDMapZoomData e : useList) {
                //剔除错误数据
                if (e.latitude == 0.0 || e.longitude == 0.0) {
                    continue;
                }
                //提取屏幕内数据
                if (rightLng > e.longitude && leftLng < e.longitude && topLat > e.latitude && bottomLat < e.latitude) {
                    //将中心点移动到地图中心,为了显示占位图
                    if (!isCenter) {
                        isCenter = true;
                        mapStatus = BDUtils.getInstance().setMapStatus(baiduMap, -1, e.latitude, e.longitude);
                    }
                    View view=gisMarkerShow(e);
                    //这个函数为移除缓存，防止view缓存问题导致覆盖物重复
                    if (view!=null){
                        view.destroyDrawingCache();
                    }
                    BitmapDescriptor tmpMarkLayIcon = BitmapDescriptorFactory.fromView(view);
                    // The icons are kept so that the next refresh can recycle them after clearing
                    // the map.
                    markerLayIconArrayList.add(tmpMarkLayIcon);
                    //坐标
                    LatLng point = new LatLng(e.latitude, e.longitude);
                    // Anchor (0, 1) puts the icon's bottom-left corner on the coordinate, and
                    // zIndex 7 sets its stacking order among overlays.
                    OverlayOptions markerOptions = new MarkerOptions().position(point).icon(tmpMarkLayIcon).anchor((float) 0, 1).zIndex(7);
                    markerArrayList.add(markerOptions);

                    //添加覆盖物到地图,并保存
                    Marker tmpMarker = (Marker) baiduMap.addOverlay(markerOptions);

                    //Bundle参数保存数据
                    Bundle bundle = new Bundle();
                    //传入数据
                    bundle.putSerializable("data", e);
                    // The key "data" must match the one onMarkerClick reads, and putSerializable
                    // requires BDMapZoomData to be Serializable.
                    tmpMarker.setExtraInfo(bundle);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 地图绘制帧回调，记录屏幕四个角的坐标
     * @param gl3d
     * @param mapStatus
     */
    @Override
    public void onMapDrawFrame(GL10 gl3d, MapStatus mapStatus) {
        //定位四个角的位置坐标
        Projection projection = baiduMap.getProjection();
        // Before the map has a projection the method returns early, and the corners keep their
        // previous values, or stay null.
        if (baiduMap.getProjection()==null){
            return;
        }
        // The corners are projected from the display's pixel corners (0,0), (0,height), (width,0)
        // and (width,height).
        ltP = projection.fromScreenLocation(new Point(0, 0));
        lbP = projection.fromScreenLocation(new Point(0, mScreenHeight));
        rtP = projection.fromScreenLocation(new Point(mScreenWidth,0));
        rbP = projection.fromScreenLocation(new Point(mScreenWidth,mScreenHeight));
    }

    /**
     * 监听覆盖物点击,点击覆盖物，传递数据给interface方法
     * @param marker 覆盖物实例
     * @return
     */
    @Override
    public boolean onMarkerClick(Marker marker){
        Bundle bundle = marker.getExtraInfo();
        if (bundle !=null && bundle.containsKey("data")){
            BDMapZoomData e = (BDMapZoomData)bundle.getSerializable("data");
            if (e!=null){
                gisMarkerOnClick(e);
            }
        }
        // Returning true reports every marker click as handled, including clicks on markers that
        // carry no data.
        return true;
    }

    /**
     * 暂停
     */
    public void onPause(){
        if (dataThread!=null){
            // A worker that has not yet entered refreshData sees the interrupt there and draws
            // nothing.
            dataThread.interrupt();
            dataThread = null;
        }
        mMapView.onPause();
    }

    /**
     * 开始
     */
    public void onResume(){
        mMapView.onResume();
    }

    /**
     * 销毁
     */
    public void onDestroy(){
        mMapView.onDestroy();
    }
    /**
     * 更新地图缩放中的数据,为集成的功能
     * 该方法为回调方法，所有的子类请完成清空覆盖物
     */
    protected abstract void gisStatusChange(MapStatus status);

    /**
     * 传递选中的数值,为集成的功能
     * 该方法为回调方法，所有的子类点击覆盖物后加载对应信息窗体
     */
    protected abstract void gisMarkerOnClick(BDMapZoomData data);

    /**
     * 生成覆盖物显示用的view,为集成的功能
     * 该方法为回调方法，所有的子类根据数据返回对应的覆盖物view
     */
    protected abstract View gisMarkerShow(BDMapZoomData data);

    /**
     * 判断地图是否允许绘制
     * 该方法为回调方法，所有的子类使用
     * 其继承者应该在选择的地方执行该方法返回特定值
     * 如果为true，地图会跟着数据的改变而改变
     * 如果为false，地图将不会更新
     * 一般配合按钮的选择来操作
     */
    protected abstract boolean gisEnabled();
    //定时器，当用户拖拽地图时开启
    //循环myTimeLast_num次，每次休眠135毫秒后自减1，当等于0时超出循环，
    //若gisEnabled()为true则回调gisStatusChange()
    private class MyTimeLastAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... cmd) {
            // Each 135 ms tick decrements the shared counter, which onMapStatusChangeFinish may
            // set back to 10. With no resets the wait is 10 × 135 ms = 1350 ms.
            while (myTimeLast_num > 0) {
                SystemClock.sleep(135);
                myTimeLast_num--;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            //返回处理当前要解析的数据
            if (gisEnabled()){
                gisStatusChange(mapStatus);
            }
            // Cleared after the callback, so a new countdown can start only once this one has
            // reported.
            hasTaskRun = false;
        }
    }

    //打点线程，参数模板
    private class  refreshDataThread extends Thread{

        //当前数据
        private ArrayList<BDMapZoomData> nowUseList;

        /**
         * 构造函数
         * @param dataList 待处理数据
         */
        public refreshDataThread(ArrayList<BDMapZoomData> dataList){
            this.nowUseList = dataList;
        }

        @Override
        public void run() {
            // Drawing runs on this worker thread, and the lock on refreshData lets only one worker
            // draw at a time.
            refreshData(nowUseList);
        }
    }


}
