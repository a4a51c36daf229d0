// Part of the Baidu search/location stand-ins (no counterpart in the SDK): places come from the app's
// own city table, lscity in databases/my_city_and_other_db, read by column name.
package com.baidu.mapapi.search.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.litepal.LitePalApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CityTable {
    /** One row of lscity with coordinates. */
    public static final class Place {
        public String province, city, district;
        public double latitude, longitude;

        /** Province, city and place joined, without repeating a part equal to the one before. */
        public String address() {
            StringBuilder sb = new StringBuilder(province);
            if (!city.equals(province)) {
                sb.append(city);
            }
            if (!district.equals(city)) {
                sb.append(district);
            }
            return sb.toString();
        }
    }

    public static List<Place> places() {
        List<Place> list = new ArrayList<>();
        Context context = LitePalApplication.getContext();
        File file = context == null ? null : context.getDatabasePath("my_city_and_other_db");
        if (file == null || !file.exists()) {
            return list;
        }
        SQLiteDatabase db = null;
        Cursor c = null;
        try {
            db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
            c = db.rawQuery("SELECT province_name, city_name, target_name, target_lat, target_lng FROM lscity", null);
            while (c.moveToNext()) {
                String lat = c.getString(c.getColumnIndex("target_lat"));
                String lng = c.getString(c.getColumnIndex("target_lng"));
                if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
                    continue;
                }
                Place p = new Place();
                p.province = nonNull(c.getString(c.getColumnIndex("province_name")));
                p.city = nonNull(c.getString(c.getColumnIndex("city_name")));
                p.district = nonNull(c.getString(c.getColumnIndex("target_name")));
                try {
                    p.latitude = Double.parseDouble(lat.trim());
                    p.longitude = Double.parseDouble(lng.trim());
                } catch (NumberFormatException e) {
                    continue;
                }
                list.add(p);
            }
        } catch (RuntimeException e) {
            // no table or unreadable file: no places
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    /** The place nearest to the point, or null when the table has none. */
    public static Place nearest(double latitude, double longitude) {
        Place best = null;
        double bestD = Double.MAX_VALUE;
        double k = Math.cos(Math.toRadians(latitude));
        for (Place p : places()) {
            double dy = p.latitude - latitude, dx = (p.longitude - longitude) * k;
            double d = dx * dx + dy * dy;
            if (d < bestD) {
                bestD = d;
                best = p;
            }
        }
        return best;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
