/*
 * Builds one Weather model from the Store's data when the routes are registered, then registers
 * the weather routes. Most of these routes work out their answer from that model and the current
 * clock. Forecasts, quanGuo and scenic spots take the days of the nearest city that has a forecast
 * and set them in the asking city's prefecture climate. Warnings and lightning strikes are placed
 * relative to the model's start time. The forecast route also records the asking device's city,
 * and queryHotCity ranks cities by those records.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.Routes.fail;
import static stubserver.Routes.ok;
import static stubserver.Weather.DAY;
import static stubserver.Weather.HOUR;
import static stubserver.Weather.MIN;
import static stubserver.Weather.fmt;
import static stubserver.Weather.label;
import static stubserver.Weather.one;

/** Forecasts, observations, products (pictures, grids), minute rain, lightning, air, scenic spots, warnings. */
class WeatherRoutes {

    static void register(ReplacementServer s) throws IOException {
        Store store = s.store;
        Weather w = new Weather(store);
        JsonObject images = store.json("images.json"), grids = store.json("grids.json");
        JsonObject warnData = store.json("warnings.json");
        List<JsonObject> scenic = new ArrayList<>();
        for (JsonElement e : store.json("scenic.json").getAsJsonArray("scenic")) scenic.add(e.getAsJsonObject());
        List<String[]> strikes = store.tsv("lightning.tsv");

        s.route("cityweather/forecast", r -> {
            Store.City c = store.city(r.get("cityCode"));
            if (c == null) return fail("无此城市");
            Store.Device d = store.byToken(r.get("token"));
            if (d != null) {
                // a device follows the cities it asks forecasts for
                synchronized (store) {
                    d.cities.add(c.code);
                }
            }
            // a city without a forecast of its own gets the weather of the nearest city that has one, in its own climate
            JsonArray entry = w.forecastOf(w.nearestForecast(c.lat, c.lng).code);
            long now = System.currentTimeMillis();
            List<int[]> days = w.days(entry, c.cityName);
            Weather.Station st = w.station(c.stationCode);
            double[] o = w.obs(st, now);
            int code = w.codeNow(days.get(0), w.rainRate(c.lat, c.lng, now));
            int[] air = w.airOf(c.cityName);

            Map<String, Object> m = ok();
            m.put("time", fmt("yyyyMMddHH0000", now));
            m.put("tips", "今天" + w.status(days.get(0)) + "，" + days.get(0)[3] + "～" + days.get(0)[2] + "℃");
            Object[] rain = w.minuteRain(c.lat, c.lng);
            m.put("rainInfo", ((String) rain[0]).startsWith("未来两小时不会") ? "" : rain[0]);
            Map<String, Object> sk = new LinkedHashMap<>();
            sk.put("stationName", c.name);
            sk.put("temperature", one(o[0]));
            sk.put("weather", w.codeName(code));
            sk.put("weatherCode", "" + code);
            sk.put("rain", one(o[1]));
            sk.put("press", one(o[3]));
            sk.put("wind", w.windDir.get(c.cityName));
            sk.put("windSpeed", one(o[4]));
            sk.put("humidity", String.format("%.0f", o[2]));
            sk.put("visibility", one(o[5]));
            m.put("sk", sk);
            if (air != null) {
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("level", Weather.airLevel(air[0]));
                a.put("aqi", "" + air[0]);
                a.put("pm25", "" + air[1]);
                m.put("air", a);
            }
            List<Map<String, Object>> hours = new ArrayList<>();
            long today = Weather.midnight(now), h0 = now / HOUR * HOUR + HOUR;
            for (int i = 0; i < 24; i++) {
                long t = h0 + i * HOUR;
                Map<String, Object> h = new LinkedHashMap<>();
                h.put("time", label("HH:00", t));
                h.put("temperature", Math.round(Weather.hourTemp(days, t) * 10) / 10.0);
                hours.add(h);
            }
            m.put("hours", hours);
            List<Map<String, Object>> dayList = new ArrayList<>();
            for (int i = 0; i < days.size(); i++) {
                Map<String, Object> dm = new LinkedHashMap<>();
                dm.put("date", label("d日", today + i * DAY + 12 * HOUR));
                dm.put("maxTemp", (double) days.get(i)[2]);
                dm.put("minTemp", (double) days.get(i)[3]);
                dayList.add(dm);
            }
            m.put("days", dayList);
            Map<String, Double> values = w.indexValues(days, air == null ? 0 : air[0]);
            List<Map<String, Object>> life = new ArrayList<>();
            for (JsonElement e : w.forecast.getAsJsonArray("lifeindex")) {
                JsonObject rule = e.getAsJsonObject();
                if (air == null && rule.get("by").getAsString().equals("aqi")) continue;
                String[] v = Weather.lifeIndex(rule, values);
                Map<String, Object> li = new LinkedHashMap<>();
                li.put("title", rule.get("title").getAsString());
                li.put("attracted", v[1]);
                li.put("type", rule.get("type").getAsString());
                li.put("level", v[0]);
                li.put("content", v[2]);
                life.add(li);
            }
            m.put("lifeindex", life);
            List<Map<String, Object>> warn = new ArrayList<>();
            for (Map<String, Object> x : warnings(store, warnData, w.start)) {
                String wc = (String) x.remove("cityCode");
                if ("生效中".equals(x.get("status")) && (wc.equals(c.code) || wc.equals(prefecture(store, c).code) || wc.equals("430000"))) {
                    Map<String, Object> wb = new LinkedHashMap<>();
                    wb.put("title", x.get("title"));
                    wb.put("content", x.get("content"));
                    wb.put("type", x.get("type"));
                    warn.add(wb);
                }
            }
            m.put("warn", warn);
            return m;
        });

        s.route("deviceinfos/queryHotCity", r -> {
            Map<String, Integer> follows = new HashMap<>();
            synchronized (store) {
                for (Store.Device d : store.devices.values()) for (String code : d.cities) follows.merge(code, 1, Integer::sum);
            }
            List<Store.City> hot = new ArrayList<>();
            for (Store.City c : store.cities) if (follows.containsKey(c.code)) hot.add(c);
            hot.sort((a, b) -> follows.get(b.code) - follows.get(a.code));
            List<Map<String, Object>> datas = new ArrayList<>();
            for (Store.City c : hot.subList(0, Math.min(hot.size(), store.config.get("hotCityCount").getAsInt()))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.code);
                m.put("name", c.name);
                datas.add(m);
            }
            Map<String, Object> m = ok();
            m.put("datas", datas);
            return m;
        });

        s.route("cityweather/quanGuo", r -> {
            // the next 12 hours at each city: the weather of the nearest city with a forecast, in the city's own climate
            long now = System.currentTimeMillis();
            boolean night = Weather.hour(now) >= 18;
            List<Map<String, Object>> datas = new ArrayList<>();
            for (String code : r.get("station").split(";")) {
                Store.City c = store.city(code.trim());
                if (c == null) continue;
                Store.City f = w.nearestForecast(c.lat, c.lng);
                List<int[]> days = w.days(w.forecastOf(f.code), c.cityName);
                int[] d0 = days.get(0), d1 = days.get(1);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("name", c.name);
                info.put("latitude", "" + c.lat);
                info.put("longitude", "" + c.lng);
                Map<String, Object> zdsk = new LinkedHashMap<>();
                zdsk.put("one_status", night ? w.status(new int[]{d0[1], d1[0]}) : w.status(d0));
                zdsk.put("min_forecastTemp", "" + (night ? Math.min(d0[3], d1[3]) : d0[3]));
                zdsk.put("max_forecastTemp", "" + (night ? d1[2] : d0[2]));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("cityinfo", info);
                m.put("zdsk", zdsk);
                datas.add(m);
            }
            Map<String, Object> m = ok();
            m.put("time", "未来12小时预报（" + label("MM月dd日HH时", now) + "发布）");
            m.put("datas", datas);
            return m;
        });

        s.route("image/query", r -> {
            JsonObject t = images.getAsJsonObject("types").getAsJsonObject(r.get("type"));
            if (t == null) return fail("无此类产品");
            long step = t.get("step").getAsLong();
            int count = t.get("count").getAsInt(), size = Math.max(1, r.getInt("pageSize", 20)), page = Math.max(1, r.getInt("pageNum", 1));
            boolean forward = t.has("forward"), desc = t.has("order");
            String station = "";
            if (t.has("stations")) {
                JsonElement name = images.getAsJsonObject("stations").get(r.get("cityCode"));
                station = name == null ? null : name.getAsString();
                if (station == null) count = 0;
            }
            long base = Weather.issue(step, t.has("offset") ? t.get("offset").getAsLong() : 0, t.has("delay") ? t.get("delay").getAsLong() : 0);
            String timeStr = t.has("timeStr") ? t.get("timeStr").getAsString() : "yyyy-MM-dd HH:mm:ss'.0'";
            List<Map<String, Object>> datas = new ArrayList<>();
            for (int k = (page - 1) * size; k < Math.min(count, page * size); k++) {
                long time = forward ? base + k * step * MIN : base - k * step * MIN;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("title", title(t.get("title").getAsString(), time, station, count - k));
                m.put("type", r.get("type"));
                m.put("time", fmt("yyyyMMddHHmmss", time));
                m.put("timeStr", label(timeStr, time));
                if (t.has("base")) {
                    String b = t.get("base").getAsString();
                    m.put("url", b.isEmpty() ? "" : s.serverPath() + "files/" + b);
                } else {
                    int frames = t.has("frames") ? t.get("frames").getAsInt() : 1;
                    m.put("url", s.serverPath() + "files/" + String.format(t.get("file").getAsString(), Math.floorMod(time / (step * MIN), frames)));
                }
                datas.add(m);
            }
            // a page of pictures plays oldest first; videos list newest first
            if (!forward && !desc) Collections.reverse(datas);
            Map<String, Object> m = ok();
            m.put("update", false);
            m.put("totalPage", (count + size - 1) / size);
            m.put("datas", datas);
            return m;
        });

        s.route("grib/query", r -> {
            JsonObject t = grids.getAsJsonObject("types").getAsJsonObject(r.get("type"));
            if (t == null) return fail("无此类网格");
            JsonArray origin = grids.getAsJsonArray("origin");
            double lat0 = origin.get(0).getAsDouble(), lon0 = origin.get(1).getAsDouble(), step = grids.get("step").getAsDouble();
            int rows = grids.get("rows").getAsInt(), cols = grids.get("cols").getAsInt(), hours = t.get("hours").getAsInt();
            String field = t.get("field").getAsString();
            long run = Weather.issue(720, 480, 120);
            double[][] clim = new double[rows * cols][];
            for (int i = 0; i < rows * cols; i++) clim[i] = w.climateAt(lat0 + i / cols * step, lon0 + i % cols * step);
            List<Map<String, Object>> frames = new ArrayList<>();
            for (int f = 0; f < t.get("count").getAsInt(); f++) {
                long valid = run + (f + 1) * hours * HOUR;
                List<String> values = new ArrayList<>();
                for (int i = 0; i < rows * cols; i++) {
                    double[] c = clim[i];
                    double lat = lat0 + i / cols * step, lon = lon0 + i % cols * step, n = Weather.normal(c, valid);
                    switch (field) {
                        case "tmax": values.add(String.format("%.0f", n + c[2] / 2)); break;
                        case "tmin": values.add(String.format("%.0f", n - c[2] / 2)); break;
                        case "rh": values.add(String.format("%.0f", Math.min(100, c[3] - 12 * Weather.cycle(valid) + 4 * w.rainRate(lat, lon, valid)))); break;
                        case "rain": values.add(one(w.rainTotal(lat, lon, valid, hours))); break;
                        default: values.add(String.format("%.0f", n + c[2] / 2 * Weather.cycle(valid)));
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sbtUrl", s.serverPath() + "files/" + t.get("file").getAsString());
                m.put("value", values);
                frames.add(m);
            }
            Map<String, Object> m = ok();
            m.put("time", fmt("yyyy-MM-dd HH:mm:ss", run));
            m.put("gribDataList", frames);
            return m;
        });

        s.route("ncdata/queryMes", r -> {
            double lat, lon;
            try {
                lat = Double.parseDouble(r.get("lat"));
                lon = Double.parseDouble(r.get("lon"));
            } catch (NumberFormatException e) {
                return fail("缺少经纬度");
            }
            Object[] rain = w.minuteRain(lat, lon);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object o : (List<?>) rain[1]) {
                String[] p = (String[]) o;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("time", p[0]);
                m.put("value", p[1]);
                list.add(m);
            }
            Map<String, Object> m = ok();
            m.put("mes", rain[0]);
            m.put("rainDataList", ((String) rain[0]).isEmpty() ? new ArrayList<>() : list);
            return m;
        });

        s.route("flash/query", r -> {
            // the strikes of the last hour, newest first
            long now = System.currentTimeMillis();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < strikes.size(); i++) {
                String[] f = strikes.get(i);
                long t = w.start - Long.parseLong(f[0]) * MIN;
                if (t > now || t <= now - HOUR) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("dataId", i + 1);
                m.put("dataLatitude", Double.parseDouble(f[1]));
                m.put("dataLongitude", Double.parseDouble(f[2]));
                m.put("dataQiangdu", f[3]);
                m.put("dataDoudu", f[4]);
                m.put("observTime", t);
                m.put("formatTime", label("yyyy-MM-dd HH:mm:ss", t));
                list.add(m);
            }
            Map<String, Object> m = ok();
            m.put("update", false);
            m.put("msg", "");
            m.put("time", label("HH:mm", now - HOUR) + "-" + label("HH:mm", now));
            m.put("flashDataList", list);
            return m;
        });

        s.route("airquality/queryRanking", r -> {
            List<String[]> sorted = new ArrayList<>(w.air);
            sorted.sort((a, b) -> Integer.parseInt(a[2]) - Integer.parseInt(b[2]));
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < sorted.size(); i++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("cityName", sorted.get(i)[0]);
                m.put("stationName", sorted.get(i)[1]);
                m.put("aqi", Integer.parseInt(sorted.get(i)[2]));
                m.put("number", i + 1);
                list.add(m);
            }
            Map<String, Object> m = ok();
            m.put("update", false);
            m.put("time", label("yyyy-MM-dd HH:00", System.currentTimeMillis()));
            m.put("airRankingList", list);
            return m;
        });

        s.route("cityhunan/query", r -> {
            int type = r.getInt("type", 1);
            if (type != 1 && type != 2) return fail("站网类型错误");
            long latest = System.currentTimeMillis() / HOUR * HOUR, t = latest;
            if (!r.get("time").isEmpty() && !r.get("time").equals("null")) {
                t = new SimpleDateFormat("yyyyMMddHHmmss").parse(r.get("time")).getTime() / HOUR * HOUR;
                if (t > latest) t = latest;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Weather.Station st : type == 1 ? w.national : w.dense) {
                double[] o = w.obs(st, t);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("cityCode", st.code);
                m.put("cityName", st.name);
                m.put("parentName", st.parent);
                m.put("fatherName", st.father);
                m.put("level", st.level);
                m.put("lat", String.format("%.3f", st.lat));
                m.put("lon", String.format("%.3f", st.lon));
                readings(m, o);
                list.add(m);
            }
            Map<String, Object> m = ok();
            m.put("time", fmt("yyyyMMddHHmmss", t));
            m.put("shikuangList", list);
            return m;
        });

        s.route("singlestation/query", r -> {
            Weather.Station st = w.station(r.get("cityCode"));
            if (st == null) return fail("无此站点");
            long latest = System.currentTimeMillis() / HOUR * HOUR;
            List<Map<String, Object>> list = new ArrayList<>();
            for (int k = 0; k < 24; k++) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("time", label("yyyy-MM-dd HH:mm:ss", latest - k * HOUR));
                readings(m, w.obs(st, latest - k * HOUR));
                list.add(m);
            }
            Map<String, Object> m = ok();
            m.put("stationDataList", list);
            return m;
        });

        s.route("raincount/query", r -> {
            String text = r.get("city").trim();
            List<Map<String, Object>> list = new ArrayList<>();
            List<Weather.Station> all = new ArrayList<>(w.national);
            all.addAll(w.dense);
            for (Weather.Station st : all) {
                if (text.isEmpty() || !st.name.contains(text)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", st.code);
                m.put("name", st.name);
                list.add(m);
            }
            Map<String, Object> m = ok();
            m.put("stationInfoList", list);
            return m;
        });

        s.route("scenic/query", r -> {
            int type = r.getInt("type", 3);
            double lat = parse(r.get("latitude")), lon = parse(r.get("longitude"));
            double radius = store.config.get("scenicRadiusKm").getAsDouble();
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject spot : scenic) {
                double slat = spot.get("lat").getAsDouble(), slon = spot.get("lon").getAsDouble();
                Store.City city = store.city(spot.get("cityCode").getAsString());
                double km = Double.isNaN(lat) || Double.isNaN(lon) ? Double.NaN : Weather.km(lat, lon, slat, slon);
                if ((type == 4 || type == 6) && !(km <= radius)) continue;
                if (type == 5 && !spot.get("name").getAsString().contains(r.get("title").trim())) continue;
                if (type == 3 && !r.get("cityCode").isEmpty() && !r.get("cityCode").equals(city.code)
                        && !r.get("cityCode").equals(prefecture(store, city).code)) continue;
                list.add(scenicBean(s, w, spot, city, km));
            }
            if (type == 4 || type == 6) list.sort((a, b) -> Double.compare(parse((String) a.get("distance")), parse((String) b.get("distance"))));
            Map<String, Object> m = ok();
            m.put("update", false);
            m.put("scenic", list);
            return m;
        });

        s.route("warnweb/query", r -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> x : warnings(store, warnData, w.start)) {
                x.remove("cityCode");
                if (!r.get("status").equals("true") || "生效中".equals(x.get("status"))) all.add(x);
            }
            int size = Math.max(1, r.getInt("pageSize", 20)), page = Math.max(1, r.getInt("pageNum", 1));
            Map<String, Object> m = ok();
            m.put("warnDataList", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
            return m;
        });
    }

    private static double parse(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** A title with {station}, {n} and {date pattern} filled in. */
    private static String title(String pattern, long time, String station, int n) {
        Matcher m = Pattern.compile("\\{([^}]*)}").matcher(pattern);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String key = m.group(1);
            m.appendReplacement(sb, key.equals("station") ? station : key.equals("n") ? "" + n : label(key, time));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    private static void readings(Map<String, Object> m, double[] o) {
        m.put("temperature", one(o[0]));
        m.put("rain", one(o[1]));
        m.put("humidity", String.format("%.0f", o[2]));
        m.put("press", one(o[3]));
        m.put("wind", one(o[4]));
        m.put("visibility", one(o[5]));
    }

    /** The prefecture-level city a city belongs to. */
    private static Store.City prefecture(Store store, Store.City c) {
        for (Store.City p : store.cities) if (p.level == 1 && p.cityName.equals(c.cityName)) return p;
        return c;
    }

    /** The warnings of the data, newest first, with their state now (cityCode kept for the caller). */
    private static List<Map<String, Object>> warnings(Store store, JsonObject data, long start) {
        JsonArray types = data.getAsJsonArray("types");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("warnings")) {
            JsonObject x = e.getAsJsonObject();
            String code = x.get("cityCode").getAsString();
            Store.City c = store.city(code);
            long at = start - x.get("issued").getAsLong() * HOUR, until = at + x.get("valid").getAsLong() * HOUR;
            String unit = c == null ? "湖南省气象台" : c.level == 1 ? c.name + "市气象台" : c.name + "气象台";
            int type = x.get("type").getAsInt();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cityCode", code);
            m.put("title", unit + "发布" + types.get(type - 1).getAsString() + x.get("color").getAsString() + "预警信号");
            m.put("content", x.get("content").getAsString());
            m.put("cityName", c == null ? "湖南省" : c.name);
            m.put("time", label("yyyy-MM-dd HH:mm", at));
            m.put("status", System.currentTimeMillis() < until ? "生效中" : "已失效");
            m.put("type", type);
            m.put("level", c == null ? 1 : c.level + 1);
            m.put("lat", c == null ? 27.6 : c.lat);
            m.put("lon", c == null ? 111.7 : c.lng);
            list.add(m);
        }
        list.sort((a, b) -> ((String) b.get("time")).compareTo((String) a.get("time")));
        return list;
    }

    private static Map<String, Object> scenicBean(ReplacementServer s, Weather w, JsonObject spot, Store.City city, double km) {
        String pref = city.cityName;
        double lat = spot.get("lat").getAsDouble(), lon = spot.get("lon").getAsDouble();
        long now = System.currentTimeMillis();
        List<int[]> days = w.days(w.forecastOf(w.nearestForecast(lat, lon).code), pref);
        int[] air = w.airOf(pref);
        String name = spot.get("name").getAsString();
        double[] o = w.obs(Weather.station(name, name, city.name, pref, 2, lat, lon), now);
        String[] sun = Weather.sun(lat, lon);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("latitude", "" + lat);
        m.put("longitude", "" + lon);
        m.put("distance", Double.isNaN(km) ? "" : one(km));
        m.put("level", spot.get("level").getAsString());
        m.put("content", spot.get("content").getAsString());
        m.put("url", s.serverPath() + "files/" + spot.get("url").getAsString());
        m.put("ray", Weather.lifeIndex(w.rule("5"), w.indexValues(days, 0))[1]);
        List<Map<String, Object>> images = new ArrayList<>();
        for (JsonElement e : spot.getAsJsonArray("images")) {
            Map<String, Object> im = new LinkedHashMap<>();
            im.put("image", s.serverPath() + "files/" + e.getAsString());
            im.put("thum_image", s.serverPath() + "files/" + e.getAsString());
            images.add(im);
        }
        m.put("image", images);
        if (air != null) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("level", Weather.airLevel(air[0]));
            m.put("airQualityData", a);
        }
        int code = w.codeNow(days.get(0), w.rainRate(lat, lon, now));
        Map<String, Object> zdsk = new LinkedHashMap<>();
        zdsk.put("temperature", one(o[0]));
        zdsk.put("rain", one(o[1]));
        zdsk.put("humidity", String.format("%.0f", o[2]));
        zdsk.put("press", one(o[3]));
        zdsk.put("wind", one(o[4]));
        zdsk.put("wind_speed", one(o[4]));
        zdsk.put("wind_direction", w.windDir.get(pref));
        zdsk.put("visibility", one(o[5]));
        zdsk.put("one_status", w.codeName(code));
        zdsk.put("one_code", "" + code);
        zdsk.put("two_code", "" + days.get(0)[1]);
        zdsk.put("two_status", w.codeName(days.get(0)[1]));
        zdsk.put("forecastTemp", days.get(0)[3] + "～" + days.get(0)[2]);
        zdsk.put("upTime", sun[0]);
        zdsk.put("downTime", sun[1]);
        m.put("zdsk", zdsk);
        List<Map<String, Object>> forecast = new ArrayList<>();
        long today = Weather.midnight(now);
        for (int i = 0; i < 7; i++) {
            int[] d = days.get(i);
            long t = today + i * DAY + 12 * HOUR;
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("week", "日一二三四五六".substring(Weather.bj(t).get(Calendar.DAY_OF_WEEK) - 1).substring(0, 1));
            f.put("date", label("MM-dd", t));
            f.put("one_code", d[0]);
            f.put("two_code", d[1]);
            f.put("one_code_cn", w.codeName(d[0]));
            f.put("two_code_cn", w.codeName(d[1]));
            f.put("tree_code_cn", w.status(d));
            f.put("highest", "" + d[2]);
            f.put("lowest", "" + d[3]);
            forecast.add(f);
        }
        m.put("forecast", forecast);
        return m;
    }
}
