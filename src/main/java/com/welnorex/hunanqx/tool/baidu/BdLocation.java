/*
 * Wraps a Baidu LocationClient. The constructor registers the callback and sets the options, and
 * startLocation and stopLocation run the client. Each fix becomes a CityInfoModel inside a Message
 * passed to the LocationInterface that is set. Fixes that arrive before setListener, or that have
 * no location, are dropped, so set the listener before starting. The coordinates passed on are in
 * bd09ll, the type set here.
 */
package com.welnorex.hunanqx.tool.baidu;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.welnorex.hunanqx.model.CityInfoModel;

/**
 * 百度定位：每次定位结果包装成 Message（Bundle 中 "location" 为 CityInfoModel）交给监听
 */
public class BdLocation {
    private LocationClient mLocationClient;
    private LocationInterface mListener;

    public BdLocation(Context context) {
        // Only the application context is kept, so the client does not hold on to an activity.
        mLocationClient = new LocationClient(context.getApplicationContext());
        mLocationClient.registerLocationListener(locListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);                //打开GPS
        option.setCoorType("bd09ll");           //坐标类型
        option.setIsNeedAddress(true);          //需要地址信息
        // With a 2500 ms span, fixes keep coming until stopLocation, and each one sends a new
        // Message.
        option.setScanSpan(2500);               //定位间隔
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        mLocationClient.setLocOption(option);
    }

    /**
     * 设置定位结果的监听
     */
    public void setListener(LocationInterface listener) {
        this.mListener = listener;
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        mLocationClient.start();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        mLocationClient.stop();
    }

    //定位结果回调
    private BDLocationListener locListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || mListener == null) {
                return;
            }
            CityInfoModel info = new CityInfoModel();
            info.setTargetLat(location.getLatitude());
            info.setTargetLng(location.getLongitude());
            // The district is preferred, falling back to the city when the fix has no district.
            info.setTargetName(location.getDistrict() != null ? location.getDistrict() : location.getCity());
            // The address stays null until the location carries one.
            info.setAddress(location.getAddrStr());
            Bundle bundle = new Bundle();
            bundle.putSerializable("location", info);
            Message msg = Message.obtain();
            msg.setData(bundle);
            mListener.sendLocationMsg(msg);
        }
    };

    /**
     * 定位结果的监听
     */
    public interface LocationInterface {
        void sendLocationMsg(Message msg);
    }
}
