// Stand-in for the Baidu search SDK's district (outline) search. It answers through the listener on
// the main thread: Hunan (湖南/湖南省) gets a coarse built-in outline of the province; any other name gets
// the box round the places of the app's city table whose province, city or place name starts with it
// (padded 0.1°); else RESULT_NOT_FOUND.
package com.baidu.mapapi.search.district;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.core.CityTable;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DistrictSearch {
    /** Coarse outline of Hunan, lat/lng pairs clockwise from the north-west. */
    private static final double[] HUNAN = {
            29.45, 109.45, 29.80, 109.75, 30.10, 110.40, 30.05, 111.00, 29.75, 111.70, 29.55, 112.40,
            29.60, 113.00, 29.45, 113.60, 29.05, 114.00, 28.60, 114.10, 28.00, 114.05, 27.30, 114.25,
            26.50, 114.00, 25.80, 114.00, 25.30, 113.60, 24.70, 113.00, 24.64, 112.10, 25.10, 111.30,
            25.70, 110.90, 26.00, 110.20, 25.90, 109.70, 26.50, 109.20, 27.20, 108.80, 27.90, 109.00,
            28.60, 109.30, 29.10, 109.30};

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetDistricSearchResultListener listener;

    public static DistrictSearch newInstance() {
        return new DistrictSearch();
    }

    public void setOnDistrictSearchListener(OnGetDistricSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchDistrict(DistrictSearchOption option) {
        final String name = option.districtName != null && option.districtName.length() > 0
                ? option.districtName : option.cityName;
        if (name == null || name.length() == 0) {
            return false;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                DistrictResult result = search(name);
                if (listener != null) {
                    listener.onGetDistrictResult(result);
                }
            }
        });
        return true;
    }

    /**
     * The outline is computed locally with no network call, unlike the SDK, which fetches district
     * boundaries from Baidu's online service.
     */
    private static DistrictResult search(String name) {
        DistrictResult result = new DistrictResult();
        String key = name.replaceAll("(省|市)$", "");
        List<LatLng> ring = new ArrayList<>();
        if (key.equals("湖南")) {
            for (int i = 0; i < HUNAN.length; i += 2) {
                ring.add(new LatLng(HUNAN[i], HUNAN[i + 1]));
            }
        } else {
            LatLngBounds.Builder b = new LatLngBounds.Builder();
            boolean any = false;
            for (CityTable.Place p : CityTable.places()) {
                if (p.province.startsWith(key) || p.city.startsWith(key) || p.district.startsWith(key)) {
                    b.include(new LatLng(p.latitude, p.longitude));
                    any = true;
                }
            }
            if (any) {
                LatLngBounds box = b.build();
                double n = box.northeast.latitude + 0.1, s = box.southwest.latitude - 0.1;
                double e = box.northeast.longitude + 0.1, w = box.southwest.longitude - 0.1;
                ring.addAll(Arrays.asList(new LatLng(n, w), new LatLng(n, e), new LatLng(s, e), new LatLng(s, w)));
            }
        }
        if (ring.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
            return result;
        }
        result.polylines = new ArrayList<>(Collections.singletonList(ring));
        return result;
    }

    public void destroy() {
        listener = null;
        main.removeCallbacksAndMessages(null);
    }
}
