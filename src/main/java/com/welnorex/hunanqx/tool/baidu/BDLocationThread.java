/*
 * Runs a Baidu LocationClient set up with GPS, the bd09ll coordinate type, address lookup and a
 * request interval, and passes each result that has a non-empty address to a BDLocResultListener.
 * The thread's run only does the setup and calls start; the location callbacks come from the SDK.
 * Unless repeat is enabled, the first usable result stops the client and interrupts the thread.
 * Mode and interval are read only when run starts, so setters must be called before start.
 */
package com.welnorex.hunanqx.tool.baidu;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位的多线程
 *
 */
public final class BDLocationThread extends Thread {
    private LocationClient mLocationClient;

    //设置定位模式：高精度、低功耗、仅设备
    public static final int Hight_Accuracy = 0;
    /**
     * These flag values are mapped to the SDK's LocationMode enum by getLocationMode.
     */
    public static final int Device_Sensors = 1;
    public static final int Battery_Saving = 2;
    private int mLocationModeFlag = Battery_Saving;

    private boolean isNeedRepeat = false; //是否循环定位
    /**
     * Passed to setScanSpan as the time between location requests; the two-argument constructor
     * uses the same 2500 default.
     */
    private int repeatTime = 2500; //定位间隔
    private BDLocResultListener locResultListener;

    /**
     * Read in every callback, so changing it while locating takes effect on the next result.
     */
    public void setIsNeedRepeat(boolean isNeedRepeat){
        this.isNeedRepeat = isNeedRepeat;
    }

    /**
     * 初始化定位
     *
     * @param context            上下文
     * @param locResultListener  返回接口
     * @param repeatTime         定位间隔
     */
    public BDLocationThread(Context context, BDLocResultListener locResultListener, int repeatTime) {
        this.locResultListener = locResultListener;
        // The client is given the application context, not the caller's context.
        this.mLocationClient = new LocationClient(context.getApplicationContext());
        this.repeatTime = repeatTime;
    }

    /**
     * 初始化定位
     *
     * @param context           上下文
     * @param locResultListener 返回接口
     */
    public BDLocationThread(Context context, BDLocResultListener locResultListener) {
        this(context, locResultListener, 2500);
    }

    //定位结果回调
    private BDLocationListener locListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Results without an address string are ignored and do not count as success, so
            // locating keeps running until one has an address.
            if (location.getAddrStr() == null || location.getAddrStr().equals("")) return;
            locResultListener.getLoc(location);

            //若不需要循环定位，那么定位成功之后直接关闭定位
            if (!isNeedRepeat) stopLocation();
        }
    };

    //接口回调数据的方法
    public interface BDLocResultListener {
        void getLoc(BDLocation location);
    }

    /**
     * 获取定位模式(默认省电模式)
     *
     * @param value 定位模式
     */
    private LocationClientOption.LocationMode getLocationMode(int value) {
        switch (value) {
            case Hight_Accuracy:
                return LocationClientOption.LocationMode.Hight_Accuracy;
            case Device_Sensors:
                return LocationClientOption.LocationMode.Device_Sensors;
            case Battery_Saving:
                return LocationClientOption.LocationMode.Battery_Saving;
        }
        // Any value other than the three constants falls back to Battery_Saving, the same as the
        // default flag.
        return LocationClientOption.LocationMode.Battery_Saving;
    }

    /**
     * 设置定位模式
     *
     * @param value 定位模式设置
     */
    public void setLocationMode(int value){
        this.mLocationModeFlag = value;
    }

    @Override
    public void run() {
        // Thread.run without a Runnable does nothing, so this setup is the thread's only work.
        super.run();
        initBDLocation();
    }

    //初始化
    private void initBDLocation() {
        // The listener is registered before start so the first result is not missed.
        mLocationClient.registerLocationListener(locListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);                //是否打开GPS
        option.setCoorType("bd09ll");      //设置返回值的坐标类型。
        option.setIsNeedAddress(true);          //是否需要地址信息，默认为无地址
        option.setScanSpan(repeatTime);         //设置发起定位请求的间隔时间
        option.setLocationMode(getLocationMode(mLocationModeFlag));
        option.setNeedDeviceDirect(true);       //设置返回位置的时候是否包含手机机头方向
        mLocationClient.setLocOption(option);   //设置定位参数
        mLocationClient.start();                //调用此方法开始定位
    }

    //停止Location
    public void stopLocation() {
        // Clearing the client makes a second call skip this block; after a stop the thread cannot
        // start locating again, because run would use the null client.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(locListener);
            mLocationClient.stop();
            mLocationClient = null;
        }

        //终止线程
        this.interrupt();
    }

}
