/*
 * Starts the shared location object held by MyApplication and, on each location message, stores
 * the CityInfoModel found under "location" in MyApplication.locationInfo. Once that info has an
 * address it requests GIS city data for the city and stops locating, so one fix is enough.
 * onDestroy sends an "openservice" broadcast so whatever listens for that action can respond to
 * the service ending.
 */
package com.welnorex.hunanqx.tool.baidu;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;

import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.model.CityInfoModel;
import com.welnorex.hunanqx.tool.Utility;

public class BDLService extends Service {
    private Context mContext;
    private BdLocation myLocation = null; //全局唯一的定位

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Nothing starts when MyApplication has no location object; the service just stays
        // running.
        if (MyApplication.myLocation != null) {
            myLocation = MyApplication.myLocation;
            myLocation.setListener(new BdLocation.LocationInterface() {
                @Override
                public void sendLocationMsg(Message msg) {
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        MyApplication.locationInfo = (CityInfoModel) bundle.getSerializable("location");
                    }

                    if (MyApplication.locationInfo.getAddress() != null) {
                        //根据城市名获取城市gis编码
                        Utility.getGISCityData(mContext);
                        // Stopping here means later messages are not received until the service is
                        // started again.
                        myLocation.stopLocation(); //定位成功之后就直接关闭定位
                    }
                }
            });
            myLocation.startLocation();
        }

        // Service's default onStartCommand calls onStart, so this super call runs the override
        // below, which sets an identical listener and calls startLocation a second time.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        if (MyApplication.myLocation != null) {
            myLocation = MyApplication.myLocation;
            myLocation.setListener(new BdLocation.LocationInterface() {
                @Override
                public void sendLocationMsg(Message msg) {
                    Bundle bundle = msg.getData();
                    if (bundle != null) {
                        MyApplication.locationInfo = (CityInfoModel) bundle.getSerializable("location");
                    }

                    if (MyApplication.locationInfo.getAddress() != null) {
                        //根据城市名获取城市gis编码
                        Utility.getGISCityData(mContext);
                        myLocation.stopLocation(); //定位成功之后就直接关闭定位
                    }
                }
            });
            myLocation.startLocation();
        }
    }

    @Override
    public void onDestroy() {
        // The broadcast is sent through mContext, which onCreate set to this service.
        Intent intent = new Intent("openservice");
        mContext.sendBroadcast(intent);
        super.onDestroy();
    }
}
