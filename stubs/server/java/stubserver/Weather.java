package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The weather the replacement server reports, worked out from its data: the climate of each prefecture
 * (obs.tsv), the moving rain cells (rain.json), the city forecasts and life-index rules (forecast.json)
 * and the AQI stations (air.tsv). Days, hours and sunrise follow Beijing time; times the app parses are
 * written in the JVM's zone, as the app reads them.
 */
class Weather {

    static final TimeZone BJ = TimeZone.getTimeZone("Asia/Shanghai");
    static final long MIN = 60000L, HOUR = 3600000L, DAY = 86400000L;

    /** An observing station: a national one (cities.tsv), a dense one around a county, or a scenic spot. */
    static class Station {
        String code, name, parent, father;
        int level;
        double lat, lon;
    }

    final Store store;
    /** When the server started: the rain cells, strikes and warnings of the data are placed from here. */
    final long start = System.currentTimeMillis();
    final Map<String, double[]> climate = new LinkedHashMap<>();
    final Map<String, String> windDir = new HashMap<>();
    final List<double[]> cells = new ArrayList<>();
    final JsonObject forecast;
    final Set<Integer> precipitation = new HashSet<>();
    final List<Station> national = new ArrayList<>(), dense = new ArrayList<>();
    final List<String[]> air;

    Weather(Store store) throws IOException {
        this.store = store;
        for (String[] f : store.tsv("obs.tsv")) {
            double[] c = new double[7];
            int[] col = {1, 2, 3, 4, 5, 6, 8};
            for (int i = 0; i < 7; i++) c[i] = Double.parseDouble(f[col[i]]);
            climate.put(f[0], c);
            windDir.put(f[0], f[7]);
        }
        for (JsonElement e : store.json("rain.json").getAsJsonArray("cells")) {
            JsonObject c = e.getAsJsonObject();
            cells.add(new double[]{c.get("lat").getAsDouble(), c.get("lon").getAsDouble(), c.get("radius").getAsDouble(),
                    c.get("peak").getAsDouble(), Math.toRadians(c.get("heading").getAsDouble()), c.get("speed").getAsDouble()});
        }
        forecast = store.json("forecast.json");
        for (JsonElement e : forecast.getAsJsonArray("precipitation")) precipitation.add(e.getAsInt());
        air = store.tsv("air.tsv");
        int perCity = store.config.get("densePerCity").getAsInt();
        for (Store.City c : store.cities) {
            national.add(station(c.stationCode, c.name, c.cityName, c.cityName, c.level, c.lat, c.lng));
        }
        // the dense network: per prefecture, stations spread over its counties in turn
        for (String pref : climate.keySet()) {
            List<Store.City> counties = new ArrayList<>();
            for (Store.City c : store.cities) if (c.cityName.equals(pref)) counties.add(c);
            for (int j = 0; j < perCity; j++) {
                Store.City c = counties.get(j % counties.size());
                int n = j / counties.size() + 1;
                double r = 0.04 + 0.03 * n, a = j * 2.4;
                dense.add(station("H" + c.code.substring(2) + n, c.name + "区域站" + n, c.name, pref, 2,
                        c.lat + r * Math.cos(a), c.lng + r * Math.sin(a)));
            }
        }
    }

    static Station station(String code, String name, String parent, String father, int level, double lat, double lon) {
        Station s = new Station();
        s.code = code;
        s.name = name;
        s.parent = parent;
        s.father = father;
        s.level = level;
        s.lat = lat;
        s.lon = lon;
        return s;
    }

    Station station(String code) {
        for (Station s : national) if (s.code.equals(code)) return s;
        for (Station s : dense) if (s.code.equals(code)) return s;
        return null;
    }

    // ---- time

    /** A time the app parses, in the JVM's zone. */
    static String fmt(String pattern, long t) {
        return new SimpleDateFormat(pattern).format(t);
    }

    /** A time the app only shows, in Beijing time. */
    static String label(String pattern, long t) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(BJ);
        return f.format(t);
    }

    static Calendar bj(long t) {
        Calendar c = Calendar.getInstance(BJ);
        c.setTimeInMillis(t);
        return c;
    }

    static long midnight(long t) {
        Calendar c = bj(t);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static double hour(long t) {
        return (t - midnight(t)) / (double) HOUR;
    }

    /** The latest issue at or before now - delay, issues being midnight + offset + n * step (minutes). */
    static long issue(long stepMin, long offsetMin, long delayMin) {
        long now = System.currentTimeMillis() - delayMin * MIN;
        long t0 = midnight(now) + offsetMin * MIN;
        return t0 + Math.floorDiv(now - t0, stepMin * MIN) * stepMin * MIN;
    }

    // ---- climate, rain and observations

    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dy = (lat1 - lat2) * 111.2, dx = (lon1 - lon2) * 111.2 * Math.cos(Math.toRadians((lat1 + lat2) / 2));
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** The climate at a point: that of the prefectures, weighted by the inverse square of the distance to their seats. */
    double[] climateAt(double lat, double lon) {
        double[] sum = new double[7];
        double weights = 0;
        for (Station s : national) {
            if (s.level != 1) continue;
            double w = 1 / (Math.pow(km(lat, lon, s.lat, s.lon), 2) + 1);
            double[] c = climate.get(s.father);
            for (int i = 0; i < 7; i++) sum[i] += w * c[i];
            weights += w;
        }
        for (int i = 0; i < 7; i++) sum[i] /= weights;
        return sum;
    }

    /** The day's mean temperature of a climate, between its January and July means. */
    static double normal(double[] c, long t) {
        double doy = bj(t).get(Calendar.DAY_OF_YEAR);
        return (c[0] + c[1]) / 2 - (c[1] - c[0]) / 2 * Math.cos(2 * Math.PI * (doy - 15) / 365);
    }

    /** Daily cycle: 1 at 15:00, -1 at 03:00. */
    static double cycle(long t) {
        return Math.cos(2 * Math.PI * (hour(t) - 15) / 24);
    }

    /** Rain rate (mm/h) at a point: the cells, each moving on from where the data puts it at server start. */
    double rainRate(double lat, double lon, long t) {
        double h = (t - start) / (double) HOUR, rate = 0;
        for (double[] c : cells) {
            double clat = c[0] + c[5] * h * Math.cos(c[4]) / 111.2;
            double clon = c[1] + c[5] * h * Math.sin(c[4]) / (111.2 * Math.cos(Math.toRadians(c[0])));
            rate += c[3] * Math.max(0, 1 - km(lat, lon, clat, clon) / c[2]);
        }
        return rate;
    }

    /** Rain (mm) between t - hours and t. */
    double rainTotal(double lat, double lon, long t, double hours) {
        double total = 0;
        int n = (int) Math.ceil(hours * 4);
        for (int i = 0; i < n; i++) total += rainRate(lat, lon, t - i * HOUR / 4) * hours / n;
        return total;
    }

    /** A station's offset in -0.5..0.5, fixed by its code. */
    static double offset(String code) {
        return (code.hashCode() & 0xff) / 255.0 - 0.5;
    }

    /** temperature, rain of the hour, humidity, pressure, wind speed, visibility at a station at time t. */
    double[] obs(Station s, long t) {
        double[] c = climate.get(s.father);
        double off = offset(s.code), cyc = cycle(t), rate = rainRate(s.lat, s.lon, t);
        double hum = Math.min(100, Math.max(20, c[3] - 12 * cyc + 10 * off + 4 * rate));
        return new double[]{
                normal(c, t) + c[2] / 2 * cyc + 2 * off - 0.3 * rate,
                rainTotal(s.lat, s.lon, t, 1),
                hum,
                c[4] + 3 * off + 1.5 * Math.cos(2 * Math.PI * (hour(t) - 10) / 12),
                Math.max(0, c[5] * (1 + 0.6 * off) + 0.6 * cyc + 0.3 * rate),
                Math.max(0.3, c[6] * (1 + 0.4 * off) - 2 * rate - (hum > 90 ? 5 : 0))};
    }

    static String one(double v) {
        return String.format("%.1f", v);
    }

    // ---- forecasts

    String codeName(int code) {
        JsonElement e = forecast.getAsJsonObject("codes").get("" + code);
        return e == null ? "" : e.getAsString();
    }

    boolean wet(int code) {
        return precipitation.contains(code);
    }

    /** The forecast entry of a city (by its code), or null when the data has none. */
    JsonArray forecastOf(String code) {
        JsonObject c = forecast.getAsJsonObject("cities").getAsJsonObject(code);
        return c == null ? null : c.getAsJsonArray("days");
    }

    /** The city with a forecast nearest to a point. */
    Store.City nearestForecast(double lat, double lon) {
        Store.City best = null;
        for (Store.City c : store.cities) {
            if (forecastOf(c.code) != null && (best == null || km(lat, lon, c.lat, c.lng) < km(lat, lon, best.lat, best.lng))) best = c;
        }
        return best;
    }

    /** From today on: {day code, night code, max, min}, the temperatures from the prefecture's climate plus the anomaly. */
    List<int[]> days(JsonArray entry, String prefecture) {
        double[] c = climate.get(prefecture);
        long today = midnight(System.currentTimeMillis());
        List<int[]> days = new ArrayList<>();
        for (int i = 0; i < entry.size(); i++) {
            JsonArray d = entry.get(i).getAsJsonArray();
            int day = d.get(0).getAsInt(), night = d.get(1).getAsInt();
            double mean = normal(c, today + i * DAY + 12 * HOUR) + d.get(2).getAsDouble(), range = wet(day) ? c[2] * 0.6 : c[2];
            days.add(new int[]{day, night, (int) Math.round(mean + range / 2), (int) Math.round(mean - range / 2)});
        }
        return days;
    }

    /** The temperature at time t between the days' minimum (03:00) and maximum (15:00), passing smoothly from one to the next. */
    static double hourTemp(List<int[]> days, long t) {
        long mid = midnight(t);
        int d = (int) ((mid - midnight(System.currentTimeMillis()) + HOUR) / DAY);
        double h = hour(t);
        int from = h < 3 ? d - 1 : d, to = h < 15 ? d : d + 1;
        long ta = mid + (h < 3 ? -9 : h < 15 ? 3 : 15) * HOUR, tb = ta + 12 * HOUR;
        double a = days.get(Math.max(0, from))[h < 3 || h >= 15 ? 2 : 3];
        double b = days.get(Math.min(days.size() - 1, to))[h < 15 && h >= 3 ? 2 : 3];
        return a + (b - a) * (1 - Math.cos(Math.PI * (t - ta) / (tb - ta))) / 2;
    }

    /** "小雨" or "小雨转阴". */
    String status(int[] day) {
        return day[0] == day[1] ? codeName(day[0]) : codeName(day[0]) + "转" + codeName(day[1]);
    }

    /** The weather code now: rain falling, else the day's (or night's) sky, an overcast sky if rain is forecast. */
    int codeNow(int[] today, double rate) {
        if (rate >= 8) return 9;
        if (rate >= 2.5) return 8;
        if (rate > 0) return 7;
        double h = hour(System.currentTimeMillis());
        int code = h >= 6 && h < 18 ? today[0] : today[1];
        return wet(code) ? 2 : code;
    }

    /** The life index of a rule: {level, attracted, content} of the first band whose bound holds the value. */
    static String[] lifeIndex(JsonObject rule, Map<String, Double> values) {
        double v = values.get(rule.get("by").getAsString());
        JsonArray last = null;
        for (JsonElement e : rule.getAsJsonArray("bands")) {
            last = e.getAsJsonArray();
            if (v <= last.get(0).getAsDouble()) break;
        }
        return new String[]{last.get(1).getAsString(), last.get(2).getAsString(), last.get(3).getAsString()};
    }

    /** What the life-index rules read: mean temperature, range, sky (0 clear .. 3 wet), wet days in 3, AQI. */
    Map<String, Double> indexValues(List<int[]> days, int aqi) {
        Map<String, Double> v = new HashMap<>();
        int[] d = days.get(0);
        v.put("temp", (d[2] + d[3]) / 2.0);
        v.put("span", (double) (d[2] - d[3]));
        v.put("sky", wet(d[0]) ? 3.0 : Math.min(d[0], 2));
        double wetDays = 0;
        for (int i = 0; i < 3 && i < days.size(); i++) if (wet(days.get(i)[0]) || wet(days.get(i)[1])) wetDays++;
        v.put("rain3", wetDays);
        v.put("aqi", (double) aqi);
        return v;
    }

    JsonObject rule(String type) {
        for (JsonElement e : forecast.getAsJsonArray("lifeindex")) {
            if (e.getAsJsonObject().get("type").getAsString().equals(type)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- air

    /** {mean AQI, mean PM2.5} of a city's stations, or null when it has none. */
    int[] airOf(String prefecture) {
        int n = 0, aqi = 0, pm = 0;
        for (String[] a : air) {
            if (!a[0].equals(prefecture)) continue;
            n++;
            aqi += Integer.parseInt(a[2]);
            pm += Integer.parseInt(a[3]);
        }
        return n == 0 ? null : new int[]{Math.round(aqi / (float) n), Math.round(pm / (float) n)};
    }

    static String airLevel(int aqi) {
        return aqi <= 50 ? "优" : aqi <= 100 ? "良" : aqi <= 150 ? "轻度污染" : aqi <= 200 ? "中度污染" : aqi <= 300 ? "重度污染" : "严重污染";
    }

    // ---- minute rain and sun

    /** The next two hours at a point in 5-minute steps: the message ("" outside Hunan) and {time, mm/h} pairs. */
    Object[] minuteRain(double lat, double lon) {
        long t0 = System.currentTimeMillis() / (5 * MIN) * (5 * MIN);
        List<String[]> series = new ArrayList<>();
        double max = 0;
        int first = -1, last = -1;
        for (int i = 0; i < 24; i++) {
            double rate = rainRate(lat, lon, t0 + i * 5 * MIN);
            series.add(new String[]{label("HH:mm", t0 + i * 5 * MIN), String.format("%.2f", rate)});
            if (rate > 0.005) {
                if (first < 0) first = i;
                last = i;
                max = Math.max(max, rate);
            }
        }
        String kind = max < 2.5 ? "小雨" : max < 8 ? "中雨" : max < 16 ? "大雨" : "暴雨", mes;
        if (lat < 24.6 || lat > 30.2 || lon < 108.7 || lon > 114.3) mes = "";
        else if (first < 0) mes = "未来两小时不会下雨，放心出门吧";
        else if (first > 0) mes = (first * 5) + "分钟后将开始下" + kind + "，出门记得带伞";
        else if (last == 23) mes = "正在下" + kind + "，未来两小时雨不会停";
        else mes = "正在下" + kind + "，预计" + ((last + 1) * 5) + "分钟后雨停";
        return new Object[]{mes, series};
    }

    /** Sunrise and sunset ("HH:mm", Beijing time) at a point today. */
    static String[] sun(double lat, double lon) {
        int n = bj(System.currentTimeMillis()).get(Calendar.DAY_OF_YEAR);
        double decl = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + n) / 365.0), phi = Math.toRadians(lat);
        double b = 2 * Math.PI * (n - 81) / 364.0, eot = 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b);
        double w = Math.toDegrees(Math.acos((Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(decl)) / (Math.cos(phi) * Math.cos(decl))));
        double noon = 12 - (lon - 120) / 15 - eot / 60;
        return new String[]{hhmm(noon - w / 15), hhmm(noon + w / 15)};
    }

    static String hhmm(double h) {
        int m = (int) Math.round(h * 60);
        return String.format("%02d:%02d", m / 60, m % 60);
    }
}
