// Stand-in for the Baidu location SDK's client. It reports the location that Android's LocationManager
// holds (last known fix of gps, else network, else passive; a test sets it with ShadowLocationManager):
// lat/lon, radius = accuracy, direction = bearing, and, when the address is wanted, province/city/
// district/address of the nearest place of the app's city table (as the reverse geocode names it).
// Registered listeners get onReceiveLocation on the main thread after start() and then every scanSpan
// ms if set, until stop(). With no fix held, nothing is reported at that turn.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.CityTable;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER,
            LocationManager.PASSIVE_PROVIDER};

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            if (location != null) {
                List<BDLocationListener> copy;
                synchronized (listeners) {
                    copy = new ArrayList<>(listeners);
                }
                for (BDLocationListener l : copy) {
                    l.onReceiveLocation(location);
                }
            }
            if (started && option.scanSpan > 0) {
                main.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        main.post(report);
    }

    public void stop() {
        started = false;
        main.removeCallbacks(report);
    }

    private BDLocation locate() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        // openGps and the location mode are not consulted: gps is always tried first, unlike the
        // Baidu SDK, where they decide which sources it uses.
        for (String provider : PROVIDERS) {
            try {
                fix = lm == null ? null : lm.getLastKnownLocation(provider);
            } catch (RuntimeException e) {
                fix = null;
            }
            if (fix != null) {
                break;
            }
        }
        if (fix == null) {
            return null;
        }
        BDLocation location = new BDLocation();
        // Coordinates are passed on as LocationManager gives them; the Baidu SDK converts them to
        // the option's coorType (gcj02 by default), which this stub ignores.
        location.latitude = fix.getLatitude();
        location.longitude = fix.getLongitude();
        location.radius = fix.getAccuracy();
        location.direction = fix.getBearing();
        if (option.needAddress) {
            CityTable.Place place = CityTable.nearest(fix.getLatitude(), fix.getLongitude());
            if (place != null) {
                location.province = place.province;
                location.city = place.city;
                location.district = place.district;
                location.addrStr = place.address();
            }
        }
        return location;
    }
}
