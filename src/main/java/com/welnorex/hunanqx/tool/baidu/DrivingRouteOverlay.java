/*
 * Draws one driving route on a Baidu map and can take it off again. setData stores the route.
 * addToMap first clears what it drew before, then builds a polyline from all the step way points
 * plus start and end markers. It keeps every returned Overlay in mOverlayList, so removeFromMap
 * deletes exactly those, and calling addToMap twice never leaves two copies on the map.
 */
package com.welnorex.hunanqx.tool.baidu;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.welnorex.hunanqx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：把一条驾车路线画成折线，并在起点、终点打点
 */
public class DrivingRouteOverlay {
    //路线颜色
    private static final int ROUTE_COLOR = 0xCC3A8EE6;
    private static final int ROUTE_WIDTH = 10;

    private BaiduMap mBaiduMap;
    /**
     * May be null; addToMap then only clears what was drawn before.
     */
    private DrivingRouteLine mRouteLine;
    //已添加到地图上的覆盖物
    private List<Overlay> mOverlayList = new ArrayList<>();

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        this.mBaiduMap = baiduMap;
    }

    /**
     * 设置路线数据
     */
    public void setData(DrivingRouteLine routeLine) {
        this.mRouteLine = routeLine;
    }

    /**
     * 把路线添加到地图上（先移除上一次添加的）
     */
    public void addToMap() {
        if (mBaiduMap == null) {
            return;
        }
        // Removal comes before the null check, so setting null data and calling addToMap clears
        // the old route.
        removeFromMap();
        if (mRouteLine == null) {
            return;
        }
        List<OverlayOptions> optionsList = new ArrayList<>();
        // The steps' way points in order make up the whole route.
        List<LatLng> points = new ArrayList<>();
        if (mRouteLine.getAllStep() != null) {
            for (DrivingRouteLine.DrivingStep step : mRouteLine.getAllStep()) {
                if (step.getWayPoints() != null) {
                    points.addAll(step.getWayPoints());
                }
            }
        }
        // A polyline needs at least two points, so a route with fewer way points gets only its
        // markers.
        if (points.size() >= 2) {
            // zIndex 0 here against 10 for the markers keeps the pins drawn above the line.
            optionsList.add(new PolylineOptions().points(points).width(ROUTE_WIDTH).color(ROUTE_COLOR).zIndex(0));
        }
        if (mRouteLine.getStarting() != null && mRouteLine.getStarting().getLocation() != null) {
            optionsList.add(new MarkerOptions().position(mRouteLine.getStarting().getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_start)).zIndex(10));
        }
        if (mRouteLine.getTerminal() != null && mRouteLine.getTerminal().getLocation() != null) {
            optionsList.add(new MarkerOptions().position(mRouteLine.getTerminal().getLocation())
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.route_end)).zIndex(10));
        }
        for (OverlayOptions options : optionsList) {
            // addOverlay returns the handle that removeFromMap later uses to take this item off
            // the map.
            mOverlayList.add(mBaiduMap.addOverlay(options));
        }
    }

    /**
     * 从地图上移除路线
     */
    public void removeFromMap() {
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOverlayList.clear();
    }
}
