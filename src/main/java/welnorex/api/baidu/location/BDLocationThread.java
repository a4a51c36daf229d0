/*
 * Runs one Baidu location request on its own thread. The constructor creates the client, the
 * setters must be called before start(), and run() configures the client from the fields and
 * starts it. Each fix that has a non-empty address reaches the BDLocResultListener. Unless repeat
 * is enabled, the first such fix unregisters the listener, stops the client and drops it, after
 * which this thread cannot locate again.
 */
package welnorex.api.baidu.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位类，使用线程实现
 */
public final class BDLocationThread extends Thread {
    //地图定位实例
    private LocationClient mLocationClient = null;
    //是否需要重复定位
    private boolean isNeedRepeat = false;
    //重复定位的间隔时间
    private int repeatTime = 2500;
    //地图定位回调
    private BDLocResultListener locResultListener;
    //高精度模式
    public final static int Hight_Accuracy = 0;
    //仅设备模式
    public final static int Device_Sensors = 1;
    //节电模式
    public final static int Battery_Saving = 2;

    //定位模式
    private int mLocationModeFlag = Battery_Saving;

    /**
     * 构造函数
     * @param context 上下文
     * @param locListener 定位回调
     * @param sleepTime 重复定位的间隔时间
     */
    public BDLocationThread(Context context, BDLocResultListener locListener,int sleepTime) {
        locResultListener = locListener;
        // The client is built on the application context, so it holds that context rather than the
        // caller's activity.
        mLocationClient = new LocationClient(context.getApplicationContext());
        // Passed to setScanSpan as the interval between repeated fixes; the two-argument
        // constructor uses 2500.
        repeatTime = sleepTime;
    }

    public  BDLocationThread(Context context, BDLocResultListener locListener) {
        this(context,locListener,2500);
    }



    /**
     * 是否需要重复定位
     * @param val
     */
    public void setIsNeedRepeat(boolean val) {
        this.isNeedRepeat = val;
    }

    /**
     * Maps the public int flags to the SDK enum. Any value other than 0 or 1, such as 7, gets
     * battery-saving mode, and the initial assignment is overwritten in every branch.
     */
    private LocationClientOption.LocationMode getLocationMode(int mode) {
        LocationClientOption.LocationMode mLocationMode = LocationClientOption.LocationMode.Hight_Accuracy;
        switch (mode) {
            case Hight_Accuracy:
                mLocationMode = LocationClientOption.LocationMode.Hight_Accuracy;
                break;
            case Device_Sensors:
                mLocationMode = LocationClientOption.LocationMode.Device_Sensors;
                break;
            case Battery_Saving:
                mLocationMode = LocationClientOption.LocationMode.Battery_Saving;
                break;
            default:
                mLocationMode = LocationClientOption.LocationMode.Battery_Saving;
                break;
        }
        return mLocationMode;
    }
    /**
     * 设置定位模式
     * @param modeFlag 定位模式，0：高精度模式，1：仅设备模式，2：节电模式
     */
    public void setLocationMode(int modeFlag) {
        this.mLocationModeFlag = modeFlag;
    }

    @Override
    public void run() {
        super.run();
        // The setup happens on this thread only when the caller uses start(); calling run()
        // directly does it on the caller's thread.
        initBDLocation();
    }

    /**
     * 定位
     */
    private void initBDLocation() {
        // The listener is registered before the options are set and the client is started, so it
        // is in place when fixes begin arriving.
        mLocationClient.registerLocationListener(locListener);// 注册回调监听函数
        LocationClientOption option = new LocationClientOption();//创建定位配置实例
        option.setOpenGps(true);//打开gps
        option.setCoorType("bd09ll"); //设置坐标类型为bd09ll
        option.setIsNeedAddress(true);//需要地址信息
        // With repeat off, this interval still applies until the first fix with an address stops
        // the client.
        option.setScanSpan(repeatTime);//设置定位间隔时间
        option.setLocationMode(getLocationMode(mLocationModeFlag));
        option.setNeedDeviceDirect(true);
        mLocationClient.setLocOption(option);//设置定位配置
        mLocationClient.start();//定位开始
    }
    /**
     * 停止定位
     */
    public void stopLocation() {
        // The guard makes a second call, for example one from the callback and one from the owner,
        // do nothing beyond interrupt().
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(locListener);//注销回调监听函数
            mLocationClient.stop();
            mLocationClient = null;
        }
        interrupt();
    }

    /**
     *
     * 类描述   定位回调类
     */
    private BDLocationListener locListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(final BDLocation location) {
            // Fixes without an address are dropped and do not count as the first fix, so a
            // non-repeating thread keeps waiting for one that has an address.
            if (location.getAddrStr() == null || location.getAddrStr().equals("")) {
                return;
            }
            //调用接口的定位成功回调
            locResultListener.getLoc(location);
            if (!isNeedRepeat) {
                stopLocation();
            }
        }
    };

    //地图定位回调
    public interface BDLocResultListener {
        /**
         * Receives each fix that has an address; with repeat off it is called once at most.
         */
        void getLoc(BDLocation location);
    }
}
