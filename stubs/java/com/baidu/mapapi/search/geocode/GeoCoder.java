// Stand-in for the Baidu search SDK's geocoder. A reverse geocode answers through the listener on the
// main thread with the nearest place of the app's city table (lscity): province = province_name,
// city = city_name, district = target_name, address = those joined; RESULT_NOT_FOUND when the table
// has no place with coordinates.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.CityTable;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        // The SDK's geocoder sends the request to Baidu's online service, while this one never
        // does, so an answer is only as fine as the places listed in the table.
        main.post(new Runnable() {
            @Override
            public void run() {
                ReverseGeoCodeResult result = new ReverseGeoCodeResult();
                result.location = option.location;
                CityTable.Place place = CityTable.nearest(option.location.latitude, option.location.longitude);
                if (place == null) {
                    result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                } else {
                    ReverseGeoCodeResult.AddressComponent c = new ReverseGeoCodeResult.AddressComponent();
                    c.province = place.province;
                    c.city = place.city;
                    c.district = place.district;
                    result.addressDetail = c;
                    result.address = place.address();
                }
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
