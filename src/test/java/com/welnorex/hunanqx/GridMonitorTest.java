package com.welnorex.hunanqx;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnorex.hunanqx.activity.AirDetailActivity;
import com.welnorex.hunanqx.activity.Day14Activity;
import com.welnorex.hunanqx.activity.Grid24HActivity;
import com.welnorex.hunanqx.activity.MonitorDetailActivity;
import com.welnorex.hunanqx.model.AirModel;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.DateUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Grid forecast maps (14 days, 24 hours), station conditions and the AQI ranking, opened from the city page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridMonitorTest {

    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void gridForecastFromCityPage() throws Exception {
        Day14Activity a = open(R.id.tv_14d_more, Day14Activity.class);
        TextView type = a.findViewById(R.id.tv_type), time = a.findViewById(R.id.tvTime);
        JsonObject grid = reply(HttpUrl.getGrid() + "?mobile=true&type=2");
        assertEquals("智能网格预报", text(a, R.id.tv_title));
        assertEquals("最高温度", type.getText().toString());
        assertEquals(label(gridTime(grid) + 24 * 3600000L), time.getText().toString());
        assertCells(a, grid, 0.375);
        assertZoomedLabels(a, grid);

        a.findViewById(R.id.fab3).performClick();
        grid = reply(HttpUrl.getGrid() + "?mobile=true&type=5");
        waitLabels(a, 1444);
        assertCells(a, grid, 0);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals("相对湿度", type.getText().toString());
        assertEquals(label(gridTime(grid) + 3 * 3600000L), time.getText().toString());
        assertEquals(7, ((ProgressBar) a.findViewById(R.id.progressMsb)).getMax());
        assertEquals(R.mipmap.pic_shidu, legend(a.findViewById(R.id.iv_img)));

        // wind comes from the pictures (type 41): its frames, no grid labels left over
        int last = file("conv_7.png"), second = file("conv_1.png");
        a.findViewById(R.id.fab4).performClick();
        ServerRule.waitFor(() -> ground(a) == last);
        waitLabels(a, 0);
        assertEquals("大风", type.getText().toString());
        assertEquals(null, legend(a.findViewById(R.id.iv_img)));
        a.findViewById(R.id.iv_next).performClick();
        ServerRule.waitFor(() -> ground(a) == second);
        waitLabels(a, 0);

        // next tapped again while the frame still downloads: once both frames are in, one picture shows, not two
        ProgressBar bar = a.findViewById(R.id.progressMsb);
        a.findViewById(R.id.iv_next).performClick();
        while (bar.getProgress() == 2) {
            // the second tap takes as soon as the click debounce ends, before the first frame arrives
            ShadowLooper.runMainLooperOneTask();
            a.findViewById(R.id.iv_next).performClick();
        }
        long settled = System.currentTimeMillis() + 1000;
        ServerRule.waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(3, bar.getProgress());
        assertEquals(1, overlays(a, "GroundOverlay").size());
    }

    @Test
    public void hourlyGridFromCityPage() throws Exception {
        Grid24HActivity a = open(R.id.tv_24h_more, Grid24HActivity.class);
        TextView type = a.findViewById(R.id.tv_type), time = a.findViewById(R.id.tv_time);
        JsonObject grid = reply(HttpUrl.getGrid() + "?mobile=true&type=1");
        assertEquals("温度", type.getText().toString());
        assertEquals(label(gridTime(grid) + 3 * 3600000L), time.getText().toString());
        assertCells(a, grid, 0.375);
        for (Object t : texts(a)) {
            assertEquals(0xFFFFFFFF, field(t, "fontColor"));
        }
        assertZoomedLabels(a, grid);

        a.findViewById(R.id.fab2).performClick();
        waitLabels(a, 1444);
        assertCells(a, reply(HttpUrl.getGrid() + "?mobile=true&type=5"), 0);
        assertEquals("相对湿度", type.getText().toString());
        assertEquals(R.mipmap.pic_shidu, legend(a.findViewById(R.id.iv_pic)));

        // rain clears the map; the outline comes back after a second
        a.findViewById(R.id.fab3).performClick();
        waitLabels(a, 1444);
        assertCells(a, reply(HttpUrl.getGrid() + "?mobile=true&type=4"), 0);
        assertEquals("降水", type.getText().toString());
        assertEquals(R.mipmap.pic_rain, legend(a.findViewById(R.id.iv_pic)));
        assertEquals(0, overlays(a, "Polygon").size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, overlays(a, "Polygon").size());

        // rain tapped before the map is shown (so before any outline) and within half a second of the
        // temperatures: no outline, no crash
        ActivityController<Grid24HActivity> c = Robolectric.buildActivity(Grid24HActivity.class).create().start().resume();
        Grid24HActivity early = c.get();
        waitLabels(early, 56);
        early.findViewById(R.id.fab3).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, overlays(early, "Polygon").size());
        // shown at last, so the tap's click debounce (which waits for the view's window) ends
        c.visible();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void stationConditionsAndAqiRankingFromCityPage() throws Exception {
        MonitorDetailActivity m = open(R.id.tv_main_temp, MonitorDetailActivity.class);
        JsonObject city = reply(HttpUrl.getMainWeather() + "?cityCode=430100");
        Date t = new SimpleDateFormat("yyyyMMddHHmmss").parse(city.get("time").getAsString());
        assertEquals(new SimpleDateFormat("MM/dd").format(t) + " 星期" + DateUtils.date2Week(t), text(m, R.id.tv_time));
        assertEquals("AQI:" + city.getAsJsonObject("air").get("aqi").getAsString(), text(m, R.id.tv_airNum));
        assertEquals(city.getAsJsonObject("sk").get("humidity").getAsString() + "%\n相对湿度", text(m, R.id.tv_shidu));
        assertEquals(city.getAsJsonObject("sk").get("press").getAsString() + "hPa\n气压", text(m, R.id.tv_press));

        m.findViewById(R.id.tv_paihang).performClick();
        AirDetailActivity a = Robolectric.buildActivity(AirDetailActivity.class,
                shadowOf(m).getNextStartedActivity()).setup().get();
        ListView list = a.findViewById(R.id.lv_monitor);
        ServerRule.waitFor(() -> list.getAdapter().getCount() > 0);
        int n = list.getAdapter().getCount();
        AirModel.AirRankingListBean best = row(list, 0), worst = row(list, n - 1);
        assertEquals(1, best.number);
        assertEquals("AQI " + best.aqi, text(a, R.id.tv_best_aqi));
        assertEquals(best.stationName, text(a, R.id.tv_best_city));
        assertEquals("AQI " + worst.aqi, text(a, R.id.tv_bad_aqi));
        assertEquals(worst.stationName, text(a, R.id.tv_bad_city));
        a.findViewById(R.id.cb_sort).performClick();
        assertEquals(n, row(list, 0).number);
        assertEquals(worst.stationName, row(list, 0).stationName);
    }

    /** The ranking is by the number the server gives (as numbers: 2 before 10), reversed and back by the switch. */
    @Test
    public void rankingRules() throws Exception {
        AirDetailActivity a = Robolectric.buildActivity(AirDetailActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_monitor);
        ServerRule.waitFor(() -> list.getAdapter().getCount() > 0);
        int n = list.getAdapter().getCount();
        for (int i = 0; i < n; i++) {
            assertEquals(i + 1, row(list, i).number);
            // the server ranks by AQI: a better rank never has a worse AQI
            assertTrue(i == 0 || row(list, i - 1).aqi <= row(list, i).aqi);
        }
        a.findViewById(R.id.cb_sort).performClick();
        for (int i = 0; i < n; i++) {
            assertEquals(n - i, row(list, i).number);
        }
        a.findViewById(R.id.cb_sort).performClick();
        for (int i = 0; i < n; i++) {
            assertEquals(i + 1, row(list, i).number);
        }
    }

    /**
     * Stepping frames: next moves one frame and wraps from the last to the first, back stops at the
     * first; each frame shows its own time and picture, also when it comes from the cache on a later pass.
     */
    @Test
    public void frameSteppingRules() throws Exception {
        ActivityController<Day14Activity> screen = Robolectric.buildActivity(Day14Activity.class).setup().visible();
        Day14Activity a = screen.get();
        ProgressBar bar = a.findViewById(R.id.progressMsb);
        waitLabels(a, 56);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // humidity's 8 frames, then wind's 8
        a.findViewById(R.id.fab3).performClick();
        int rh = file("grid_rh.png"), last = file("conv_7.png");
        ServerRule.waitFor(() -> bar.getMax() == 7 && ground(a) == rh);
        a.findViewById(R.id.fab4).performClick();
        ServerRule.waitFor(() -> ground(a) == last);
        JsonObject wind = reply(HttpUrl.getResourcesList() + "?pageSize=1&pageNum=1&type=41")
                .getAsJsonArray("datas").get(0).getAsJsonObject();
        long base = new SimpleDateFormat("yyyyMMddHHmmss").parse(wind.get("time").getAsString()).getTime();
        TextView time = a.findViewById(R.id.tvTime);

        a.findViewById(R.id.iv_play_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, bar.getProgress());
        // two passes: the second draws the frames from the cache
        for (int step = 1; step <= 16; step++) {
            a.findViewById(R.id.iv_next).performClick();
            int frame = step % 8, picture = file("conv_" + frame + ".png");
            ServerRule.waitFor(() -> ground(a) == picture);
            assertEquals(frame, bar.getProgress());
            assertEquals(label(base + frame * 3 * 3600000L), time.getText().toString());
        }
        a.findViewById(R.id.iv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.iv_play_back).performClick();
        int first = file("conv_0.png");
        ServerRule.waitFor(() -> ground(a) == first);
        assertEquals(0, bar.getProgress());
        assertEquals(label(base), time.getText().toString());

        // playing moves a frame a second; moving the map stops it
        a.findViewById(R.id.iv_play).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, bar.getProgress());
        map(a).setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(28.2, 112.9)));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, bar.getProgress());

        // closing the screen takes its player off the event bus
        Object player = field(a, "mPlayCore");
        screen.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(player));
    }

    /** Opens the activity a city-page view starts, the device being in 长沙, once the page shows its forecast. */
    private static <T extends Activity> T open(int view, Class<T> type) {
        AppStartTest.locateAt(28.23, 112.94);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        TextView temp = main.findViewById(R.id.tv_main_temp);
        ServerRule.waitFor(() -> temp.getText().toString().matches("-?[\\d.]+°"));
        main.findViewById(view).performClick();
        T a = Robolectric.buildActivity(type, shadowOf(main).getNextStartedActivity()).setup().visible().get();
        if (a.findViewById(R.id.map) != null) {
            waitLabels(a, 56);
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        }
        return a;
    }

    /** Zoomed in, the labels show every second cell, then every cell. */
    private static void assertZoomedLabels(Activity a, JsonObject grid) {
        map(a).setMapStatus(MapStatusUpdateFactory.zoomTo(10));
        waitLabels(a, 361);
        assertCells(a, grid, 0);
        map(a).setMapStatus(MapStatusUpdateFactory.zoomTo(11));
        waitLabels(a, 1444);
        assertCells(a, grid, 0);
    }

    /**
     * Each label shows the value of the grid cell (0.15° from 24.5N 108.65E, rows of 38) it stands on,
     * or, at level 1 (offset 0.375°), the cell at the corner of the 5×5 block it stands in the middle of.
     */
    private static void assertCells(Activity a, JsonObject grid, double offset) {
        JsonArray values = values(grid);
        for (Object t : texts(a)) {
            LatLng p = (LatLng) field(t, "position");
            double row = (p.latitude - 24.5 - offset) / 0.15, col = (p.longitude - 108.65 - offset) / 0.15;
            assertEquals(Math.round(row), row, 1e-6);
            assertEquals(Math.round(col), col, 1e-6);
            assertEquals(p.toString(), values.get((int) (Math.round(row) * 38 + Math.round(col))).getAsString(), field(t, "text"));
        }
    }

    private static JsonArray values(JsonObject grid) {
        return grid.getAsJsonArray("gribDataList").get(0).getAsJsonObject().getAsJsonArray("value");
    }

    private static long gridTime(JsonObject grid) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(grid.get("time").getAsString()).getTime();
    }

    /** A frame's time as the maps show it. */
    private static String label(long time) {
        Date d = new Date(time);
        return new SimpleDateFormat("yyyy-MM-dd").format(d) + " 星期" + DateUtils.date2Week(d) + " "
                + new SimpleDateFormat("HH:mm").format(d);
    }

    private static JsonObject reply(String url) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder().url(url + (url.contains("?") ? "&" : "?")
                + "token=" + MyApplication.TOKEN).build()).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject();
    }

    private static BaiduMap map(Activity a) {
        return ((MapView) a.findViewById(R.id.map)).getMap();
    }

    /** The overlays of one kind (Text, GroundOverlay, Polygon) on the activity's map. */
    private static List<Object> overlays(Activity a, String kind) {
        List<?> all = (List<?>) field(map(a), "overlays");
        List<Object> r = new ArrayList<>();
        synchronized (all) {
            for (Object o : all) {
                if (o.getClass().getSimpleName().equals(kind)) {
                    r.add(o);
                }
            }
        }
        return r;
    }

    private static List<Object> texts(Activity a) {
        return overlays(a, "Text");
    }

    private static void waitLabels(Activity a, int n) {
        ServerRule.waitFor(() -> texts(a).size() == n);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(n, texts(a).size());
    }

    /** The centre colour of the map's one frame picture (0 when there is none or several). */
    private static int ground(Activity a) {
        List<Object> frames = overlays(a, "GroundOverlay");
        return frames.size() == 1 ? centre((Bitmap) field(field(frames.get(0), "image"), "bitmap")) : 0;
    }

    /** The colour of a picture the server serves. */
    private static int file(String name) throws Exception {
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/data/files/img/" + name));
        return centre(BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    private static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** The picture the legend view was last asked to show (the Glide request on the view), null when cleared. */
    private static Object legend(ImageView view) {
        return view.getTag() == null ? null : field(view.getTag(), "model");
    }

    private static AirModel.AirRankingListBean row(ListView list, int i) {
        return (AirModel.AirRankingListBean) list.getAdapter().getItem(i);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
