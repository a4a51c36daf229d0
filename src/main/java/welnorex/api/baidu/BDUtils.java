/*
 * Central helper, reached through one lazily created shared instance, that reads manifest
 * meta-data, starts the map SDK and the push service, and applies map UI and camera settings.
 * getMetaValue supplies the value that initBDPush hands to the push service, and setMapStatus
 * returns the status it animates to so that callers can keep it.
 */
package welnorex.api.baidu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.baidu.android.pushservice.PushManager;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;

/**
 * 百度公共类
 */
public final class BDUtils {
    private static volatile BDUtils instance;

    private BDUtils(){
    }

    /**
     * Double-checked locking: the unlocked first test skips the lock once the instance exists, and
     * the second test inside the lock stops two racing threads from both constructing one;
     * volatile makes the finished object visible to other threads.
     */
    public static BDUtils getInstance() {
        if (instance == null) {
            synchronized (BDUtils.class) {
                if (instance == null) {
                    instance = new BDUtils();
                }
            }
        }
        return instance;
    }
    /**
     * 获取AndroidManifest中的meta-data
     * @param key 必填，key
     * @return value
     */
    public String getMetaValue(Context context, String key) {
        // Returns null for a null argument, an unknown package, an app with no meta-data, or a key
        // that is absent or not stored as a string.
        if (context == null || key == null) {
            return null;
        }
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            Bundle metaData = appInfo != null ? appInfo.metaData : null;
            return metaData != null ? metaData.getString(key) : null;
        } catch (PackageManager.NameNotFoundException e) {
            // 找不到包名时返回null
        }
        return null;
    }

    /**
     * 百度地图SDK初始化
     * @param context 必填，上下文
     */
    public void initBDMap(Application context){
        SDKInitializer.initialize(context);
    }
    /**
     * 初始化百度推送，并设置key
     * @param context 必填，上下文
     * @param key 必填，百度应用key
     */
    public void initBDPush(Activity context,String key){
        // The key names a manifest meta-data entry, and the value stored under it is what reaches
        // the push service, so a missing entry passes null.
        PushManager.startWork(context.getApplicationContext(),
                0,
                getMetaValue(context, key));
    }
    /**
     * 初始化百度推送
     * @param context 必填，上下文
     */
    public void initBDPush(Activity context){
        initBDPush(context,"com.baidu.lbsapi.API_KEY");
    }
    /**
     * 设置百度应用默认属性
     * @param bdMap 必填，百度应用实例
     */
    public void setDefaultMapUiSetting(BaiduMap bdMap){
        if (bdMap == null) {
            return;
        }
        //禁用旋转
        bdMap.getUiSettings().setRotateGesturesEnabled(false);
        //禁用3D
        bdMap.getUiSettings().setOverlookingGesturesEnabled(false);
    }
    /**
     * 百度地图设置地图显示状态
     * @param bdMap 必填，地图实例
     * @param zoom 非必填，地图级别，如果不想设置请传入-1
     * @param latitude 非必填，纬度，如果不想设置请传入-360
     * @param longitude 非必填，经度，如果不想设置请传入-360
     */
    public MapStatus setMapStatus(BaiduMap bdMap, float zoom, double latitude, double longitude){
        // Sentinels: a zoom of -1 leaves the zoom unset, and the target is set only when neither
        // coordinate is -360. For example (15, 39.9, -360) changes only the zoom. With no map the
        // builder stays empty.
        MapStatus.Builder toMapsBuilder = new MapStatus.Builder();
        if (bdMap!=null){
            if (zoom!=-1){
                toMapsBuilder.zoom(zoom);
            }
            if (latitude!=-360 && longitude!=-360){
                toMapsBuilder.target(new LatLng(latitude,longitude));
            }
        }
        MapStatus tmpMapStatus = toMapsBuilder.build();
        bdMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(tmpMapStatus));
        return tmpMapStatus;
    }
}
