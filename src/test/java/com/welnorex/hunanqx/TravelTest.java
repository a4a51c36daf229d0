/*
 * Tests the travel weather screen and its neighbours under Robolectric against the server that
 * ServerRule starts: scenic spot markers and thumbnails, route search with a forecast per city
 * passed, the rain, visibility, lightning and warning layers, the scenic list and detail screens,
 * the lightning map and the warning map opened from a push link. Map contents are read by
 * reflection from the BaiduMap overlays list and split into markers, pictures and warnings. User
 * taps are real touch events at the screen point the map's projection gives for a coordinate.
 * Expected values are fetched from the server or read from the app's city table through city.
 */
package com.welnorex.hunanqx;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.GroundOverlay;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.welnorex.hunanqx.activity.GoOutWeatherActivity;
import com.welnorex.hunanqx.activity.LightingActivity;
import com.welnorex.hunanqx.activity.PushReceiveActivity;
import com.welnorex.hunanqx.activity.PushWarnMapActivity;
import com.welnorex.hunanqx.activity.ScenicAreaDetailActivity;
import com.welnorex.hunanqx.activity.ScenicAreaListActivity;
import com.welnorex.hunanqx.activity.TrafficFindCityActivity;
import com.welnorex.hunanqx.model.LightingBean;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.baidu.DrivingRouteOverlay;
import com.welnorex.hunanqx.tool.baidu.GisItemBean;
import com.welnorex.hunanqx.tool.baidu.RouteSearchAsyncTask;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.SQLHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Travel weather: scenic spots, route weather, the map layers, scenic list and detail, lightning and push warning maps. */
@RunWith(RobolectricTestRunner.class)
public class TravelTest {

    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void routeWeatherFromTheCityPage() {
        // Places the device near 长沙 so the spots near it and the city code 430100 are what load.
        AppStartTest.locateAt(28.23, 112.94);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // The route feature needs the located city id, so the test waits for it before opening the
        // screen.
        ServerRule.waitFor(() -> "430100".equals(MyApplication.locCityId));
        main.findViewById(R.id.rl_goout).performClick();
        GoOutWeatherActivity go = Robolectric.buildActivity(GoOutWeatherActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        BaiduMap map = ((MapView) go.findViewById(R.id.map)).getMap();
        // the scenic spots near the location, nearest first, as markers and thumbnails
        ServerRule.waitFor(() -> markers(map).size() == 3);
        assertEquals("橘子洲", markers(map).get(0).getExtraInfo().getString("name"));
        assertEquals(3, ((RecyclerView) go.findViewById(R.id.recyclerViewImg)).getAdapter().getItemCount());

        // Each field opens the city picker; pick chooses the first match and delivers it back as a
        // result.
        pick(go, R.id.et_begin, "岳阳");
        pick(go, R.id.et_end, "湘潭");
        assertEquals("岳阳", ((EditText) go.findViewById(R.id.et_begin)).getText().toString());
        // tv_verity_code starts the route search; tv_12hour becomes visible once the route
        // forecast is shown.
        go.findViewById(R.id.tv_verity_code).performClick();
        TextView hours = go.findViewById(R.id.tv_12hour);
        ServerRule.waitFor(() -> hours.getVisibility() == View.VISIBLE);
        assertTrue(hours.getText().toString(), hours.getText().toString().startsWith("未来12小时预报（"));
        // a forecast marker on each city the route passes, from 岳阳 through 湘阴 and 长沙 to 湘潭
        List<String> at = new ArrayList<>();
        // Positions are compared as lat,lon strings, so a forecast marker must sit exactly on the
        // table coordinates.
        for (Marker m : markers(map)) {
            at.add(m.getPosition().latitude + "," + m.getPosition().longitude);
        }
        // The four city codes the route from 岳阳 to 湘潭 must pass, each read from the city table.
        for (String code : new String[]{"430600", "430624", "430100", "430300"}) {
            assertTrue(code, at.contains(city(code).latitude + "," + city(code).longitude));
        }
    }

    @Test
    public void travelMapLayers() {
        AppStartTest.locateAt(28.23, 112.94);
        GoOutWeatherActivity go = Robolectric.buildActivity(GoOutWeatherActivity.class).setup().visible().get();
        MapView view = go.findViewById(R.id.map);
        BaiduMap map = view.getMap();
        RecyclerView strip = go.findViewById(R.id.recyclerViewImg);
        // Waits for the three spots near the location before tapping.
        ServerRule.waitFor(() -> strip.getAdapter().getItemCount() == 3);
        // zoomed out, a map tap reloads the spots around it (the strip rebinds), and a thumbnail opens its spot
        zoom(map, 8, 28.0, 112.7);
        // At zoom 8, a tap south of the start reloads the spots around the tap: four of them.
        tap(view, new LatLng(27.6, 112.5));
        ServerRule.waitFor(() -> strip.getAdapter().getItemCount() == 4 && strip.getChildCount() > 0);
        // A thumbnail click passes all four spots to the detail screen in the list extra.
        strip.getChildAt(0).findViewById(R.id.img).performClick();
        Intent detail = shadowOf(go).getNextStartedActivity();
        assertEquals(4, ((List<?>) detail.getSerializableExtra("list")).size());

        // rain, then visibility: one picture over the province
        go.findViewById(R.id.iv_fab1).performClick();
        // Rain is one ground overlay; it is kept to tell it from the visibility picture that
        // replaces it.
        ServerRule.waitFor(() -> pictures(map).size() == 1);
        Overlay rain = pictures(map).get(0);
        idle();
        go.findViewById(R.id.iv_fab2).performClick();
        ServerRule.waitFor(() -> pictures(map).size() == 1 && pictures(map).get(0) != rain);
        idle();
        // lightning: a marker for each strike of the last hour
        int spots = markers(map).size();
        go.findViewById(R.id.iv_fab3).performClick();
        // Counts strikes in the raw JSON by the dataLatitude key: a body holding it three times
        // splits into four pieces, so 3.
        int strikes = get(HttpUrl.getLighting()).split("dataLatitude").length - 1;
        // Lightning removes the picture and adds one marker per strike beside the spot markers.
        ServerRule.waitFor(() -> pictures(map).isEmpty() && markers(map).size() == spots + strikes);
        idle();
        // warnings, by zoom within the visible bounds: zoom 5 all in force (株洲's and 吉首's have ended),
        // 6-10 prefectures, 10-12 counties
        go.findViewById(R.id.iv_fab4).performClick();
        zoom(map, 5, 27.6, 111.7);
        // Six warning markers at zoom 5; spots + 6 markers in all means the lightning markers were
        // removed.
        ServerRule.waitFor(() -> warnings(map).size() == 6);
        assertEquals(spots, markers(map).size() - 6);
        // Zoom 11 shows county warnings: one near this centre.
        zoom(map, 11, 28.16, 113.63);
        assertEquals(1, warnings(map).size());
        // At zoom 10 around 长沙 no county warning is in view.
        zoom(map, 10, 28.228, 112.939);
        assertEquals(0, warnings(map).size());
        // At zoom 8 the prefecture warnings count, and none is in view around this centre.
        zoom(map, 8, 26.0, 110.0);
        assertEquals(0, warnings(map).size());
        zoom(map, 8, 28.228, 112.939);
        assertEquals(1, warnings(map).size());
        // Tapping the warning opens its window on the map view, with the signal's title.
        tap(view, warnings(map).get(0).getPosition());
        assertEquals("长沙市气象台发布大雾黄色预警信号", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void routeEndsAtTheTappedSpotAfterTheSpotsReload() {
        AppStartTest.locateAt(28.23, 112.94);
        GoOutWeatherActivity go = Robolectric.buildActivity(GoOutWeatherActivity.class).setup().visible().get();
        MapView view = go.findViewById(R.id.map);
        BaiduMap map = view.getMap();
        // Three spots must be drawn before one is looked up by name.
        ServerRule.waitFor(() -> markers(map).size() == 3);
        // tap 韶山 (third of the spots near 长沙), then the map south of it: the spots reload, 韶山 first of four
        zoom(map, 8, 28.0, 112.7);
        LatLng spot = markers(map).stream().filter(m -> "韶山".equals(m.getExtraInfo().getString("name"))).findFirst().get().getPosition();
        // Tapping a spot marker makes it the route end.
        tap(view, spot);
        assertEquals("韶山", ((EditText) go.findViewById(R.id.et_end)).getText().toString());
        tap(view, new LatLng(27.6, 112.5));
        // Waits for a marker with z-index 3, which shows the reloaded spots are drawn.
        ServerRule.waitFor(() -> markers(map).stream().anyMatch(m -> m.getZIndex() == 3));
        // the old spots' markers are gone
        assertEquals(4, markers(map).size());
        idle();
        go.findViewById(R.id.tv_verity_code).performClick();
        // The route search runs after the reload, so its end must still be the tapped spot and not
        // a spot from the new list.
        ServerRule.waitFor(() -> go.findViewById(R.id.tv_12hour).getVisibility() == View.VISIBLE);
        // the route's end marker (no spot info) is on 韶山
        assertTrue("route end", markers(map).stream().anyMatch(m -> m.getExtraInfo() == null
                && m.getPosition().latitude == spot.latitude && m.getPosition().longitude == spot.longitude));
    }

    @Test
    public void travelLightningTapShowsThatStrike() {
        AppStartTest.locateAt(28.23, 112.94);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ServerRule.waitFor(() -> "430100".equals(MyApplication.locCityId));
        main.findViewById(R.id.rl_goout).performClick();
        GoOutWeatherActivity go = Robolectric.buildActivity(GoOutWeatherActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        MapView view = go.findViewById(R.id.map);
        // Three spot markers first, so the count below isolates the strikes.
        ServerRule.waitFor(() -> markers(view.getMap()).size() == 3);
        go.findViewById(R.id.iv_fab3).performClick();
        // The same reply the screen used, parsed with the app's model, gives each strike's data in
        // list order.
        LightingBean data = GsonUtils.parseFromJson(get(HttpUrl.getLighting()), LightingBean.class);
        ServerRule.waitFor(() -> markers(view.getMap()).size() == 3 + data.getFlashDataList().size());
        LightingBean.FlashDataListBean strike = data.getFlashDataList().get(1);
        // Zooms in to 14 on the second strike before tapping it.
        zoom(view.getMap(), 14, strike.getDataLatitude(), strike.getDataLongitude());
        tap(view, new LatLng(strike.getDataLatitude(), strike.getDataLongitude()));
        // The window shows the tapped strike's intensity, 抖度 and formatted time.
        assertEquals("强度：" + strike.getDataQiangdu(), ((TextView) view.findViewById(R.id.tv_map_item0)).getText().toString());
        assertEquals("抖度：" + strike.getDataDoudu(), ((TextView) view.findViewById(R.id.tv_map_item1)).getText().toString());
        assertEquals("时间：" + strike.getFormatTime(), ((TextView) view.findViewById(R.id.tv_map_item2)).getText().toString());
        // Tapping a strike must not set the route end, unlike a spot tap.
        assertEquals("", ((EditText) go.findViewById(R.id.et_end)).getText().toString());
    }

    @Test
    public void routeStationsAreTheTableCitiesAlongTheRouteOnceEach() {
        AppStartTest.locateAt(28.23, 112.94);
        GoOutWeatherActivity go = Robolectric.buildActivity(GoOutWeatherActivity.class).setup().get();
        List<String> codes = new ArrayList<>();
        // A one-element array, so the callback lambda can set it.
        boolean[] done = {false};
        // The task gets its own map for the overlay, so nothing is drawn on the screen's map.
        RouteSearchAsyncTask task = new RouteSearchAsyncTask(go, new DrivingRouteOverlay(new MapView(go).getMap()),
                (ok, result) -> {
                    for (GisItemBean c : result) {
                        codes.add(c.cityCode);
                    }
                    done[0] = ok;
                });
        // 长沙 → 长沙县 → 浏阳 and back past 长沙 to 宁乡: 长沙县 is matched as the county, 长沙 is listed once
        task.setLatLng(go, city("430100"), city("430181"), city("430182"));
        task.execute();
        ServerRule.waitFor(() -> done[0]);
        // No city code may appear twice, 430100 included.
        assertEquals(codes.toString(), codes.size(), codes.stream().distinct().count());
        assertEquals("430100", codes.get(0));
        // 长沙县 (430121) must be matched as the county and come before 浏阳 (430181).
        assertTrue(codes.toString(), codes.contains("430121") && codes.contains("430181"));
        assertTrue(codes.toString(), codes.indexOf("430121") < codes.indexOf("430181"));
    }

    @Test
    public void scenicSearchByNameOpensTheSpot() {
        AppStartTest.locateAt(28.23, 112.94);
        GoOutWeatherActivity go = Robolectric.buildActivity(GoOutWeatherActivity.class).setup().get();
        // tv_scenic_list opens the full list, eleven spots.
        go.findViewById(R.id.tv_scenic_list).performClick();
        ScenicAreaListActivity list = Robolectric.buildActivity(ScenicAreaListActivity.class,
                shadowOf(go).getNextStartedActivity()).setup().visible().get();
        RecyclerView grid = list.findViewById(R.id.recyclerViewImg);
        ServerRule.waitFor(() -> grid.getAdapter().getItemCount() == 11);
        EditText name = list.findViewById(R.id.et_name);
        name.setText("衡山");
        // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key.
        name.onEditorAction(3);
        // Waits for one result and for its row to be laid out before clicking it.
        ServerRule.waitFor(() -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
        grid.getChildAt(0).findViewById(R.id.img).performClick();
        ScenicAreaDetailActivity detail = Robolectric.buildActivity(ScenicAreaDetailActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().visible().get();
        // One second of looper time lets the detail's replies arrive before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("南岳衡山", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.tv_content)).getText().toString().contains("祝融峰"));
        assertTrue(((TextView) detail.findViewById(R.id.tv_weather)).getText().toString().endsWith("℃"));
        // Seven entries in the detail's list.
        assertEquals(7, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void scenicQueriesByTapAndName() {
        ScenicAreaListActivity list = Robolectric.buildActivity(ScenicAreaListActivity.class).setup().visible().get();
        MapView view = list.findViewById(R.id.map);
        RecyclerView grid = list.findViewById(R.id.recyclerViewImg);
        ServerRule.waitFor(() -> grid.getAdapter().getItemCount() == 11);
        // Two seconds for markers that follow the list.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ServerRule.waitFor(() -> markers(view.getMap()).size() == 11);
        // zoomed in, a tap near 岳阳 lists the spots within reach, nearest first, and only they stay on the map
        zoom(view.getMap(), 9, 29.2, 113.3);
        tap(view, new LatLng(29.2, 113.3));
        ServerRule.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        ServerRule.waitFor(() -> markers(view.getMap()).size() == 2);
        assertEquals("岳阳楼", markers(view.getMap()).get(0).getExtraInfo().getString("name"));
        // a name that no spot has: an empty list, no markers, and the app says so
        ((EditText) list.findViewById(R.id.et_name)).setText("黄山");
        // The search icon sends the name, like the keyboard key used earlier.
        list.findViewById(R.id.iv_search).performClick();
        ServerRule.waitFor(() -> {
            // The snackbar text view is found from the window's decor view, since it is outside
            // the activity's layout.
            TextView said = list.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
            return said != null && said.getText().toString().equals("无该景区数据");
        });
        assertEquals(0, grid.getAdapter().getItemCount());
        assertTrue(markers(view.getMap()).isEmpty());
    }

    @Test
    public void lightningTapShowsThatStrike() {
        LightingActivity activity = Robolectric.buildActivity(LightingActivity.class).setup().visible().get();
        MapView view = activity.findViewById(R.id.map_lighting);
        // More than one strike, so the first in view may differ from the last of the list.
        ServerRule.waitFor(() -> markers(view.getMap()).size() > 1);
        // the first strike in view (not the last of the list)
        List<Marker> strikes = markers(view.getMap());
        // The first strike marker inside the visible bounds, since only a visible marker can be
        // tapped.
        Marker seen = strikes.stream().filter(m -> view.getMap().getMapStatus().bound.contains(m.getPosition())).findFirst().get();
        tap(view, seen.getPosition());
        LightingBean data = GsonUtils.parseFromJson(get(HttpUrl.getLighting()), LightingBean.class);
        // The marker's index among markers is its index in the strike list, so the window must
        // show that strike's intensity.
        assertEquals("强度：" + data.getFlashDataList().get(strikes.indexOf(seen)).getDataQiangdu(),
                ((TextView) view.findViewById(R.id.tv_map_item0)).getText().toString());
        // The map view holds one child after the tap: the strike window.
        assertEquals(1, view.getChildCount());
    }

    @Test
    public void pushLinkShowsTheWarningOnTheMap() {
        // A link without type counts as a warning, so the receiver forwards to the warning map.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("hunanqx://push?warn_type=12&warn_id=7&lat=28.228&lon=112.939"
                + "&file_title=" + Uri.encode("长沙市气象台发布大雾黄色预警信号") + "&file_content=" + Uri.encode("浓雾，请注意交通安全")));
        PushReceiveActivity receive = Robolectric.buildActivity(PushReceiveActivity.class, link).setup().get();
        PushWarnMapActivity activity = Robolectric.buildActivity(PushWarnMapActivity.class,
                shadowOf(receive).getNextStartedActivity()).setup().visible().get();
        MapView view = activity.findViewById(R.id.map);
        idle();
        // Marker 0 is the warning; its title is the warn_id from the link.
        Marker marker = markers(view.getMap()).get(0);
        assertEquals(28.228, marker.getPosition().latitude, 0);
        assertEquals(112.939, marker.getPosition().longitude, 0);
        assertEquals("7", marker.getTitle());
        // The map centres on the warning at zoom 10.
        assertEquals(10f, view.getMap().getMapStatus().zoom, 0);
        assertEquals("浓雾，请注意交通安全", ((TextView) view.findViewById(R.id.tv_content)).getText().toString());
    }

    /** Picks a city in the city picker the field opens and hands it back as the system would. */
    private static void pick(GoOutWeatherActivity go, int field, String text) {
        // Settles earlier work so the click below starts the picker.
        idle();
        go.findViewById(field).performClick();
        // The picker was started for a result; the same request is answered below.
        ShadowActivity.IntentForResult request = shadowOf(go).getNextStartedActivityForResult();
        TrafficFindCityActivity find = Robolectric.buildActivity(TrafficFindCityActivity.class, request.intent).setup().get();
        ((EditText) find.findViewById(field)).setText(text);
        ListView list = find.findViewById(R.id.mListView);
        // Fills the list rows so an item click can be performed.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(0);
        // Hands the picker's result back to the travel screen as the system would.
        shadowOf(go).receiveResult(request.intent, shadowOf(find).getResultCode(), shadowOf(find).getResultIntent());
    }

    private static void idle() {
        // One second of main-looper time, enough for the map updates checked after each step.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void zoom(BaiduMap map, float zoom, double lat, double lon) {
        // Sets zoom and centre in one status, then idles so the layers redraw for the new bounds.
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).target(new LatLng(lat, lon)).build()));
        idle();
    }

    /** A user's tap on the map view at a point (just above it, where a marker's icon sits). */
    private static void tap(MapView view, LatLng at) {
        // waitFor with a condition already true just idles the main looper once.
        ServerRule.waitFor(() -> true);
        // Screen point of the coordinate under the current map status, so the map must be zoomed
        // and centred first.
        Point p = view.getMap().getProjection().toScreenLocation(at);
        long now = SystemClock.uptimeMillis();
        // 4 pixels above the point, where a marker's icon is drawn.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y - 4, 0));
        // Up at the same point 50 ms later, a short tap and not a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y - 4, 0));
        // Idles again so the tap's result is on screen when the caller checks it.
        ServerRule.waitFor(() -> true);
    }

    private static LatLng city(String code) {
        String[] row = SQLHelper.queryList(MyApplication.dbHelper, MyApplication.ALLCityName_fields,
                "SELECT * FROM lscity WHERE target_code = '" + code + "'").get(0);
        // Columns 8 and 9 of an lscity row are taken as latitude and longitude.
        return new LatLng(Double.parseDouble(row[8]), Double.parseDouble(row[9]));
    }

    private static String get(String url) {
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        } catch (java.io.IOException e) {
            // An AssertionError, so a failed request fails the test and can be thrown from
            // lambdas.
            throw new AssertionError(e);
        }
    }

    private static List<Overlay> pictures(BaiduMap map) {
        return all(map).stream().filter(o -> o instanceof GroundOverlay).collect(Collectors.toList());
    }

    private static List<Marker> warnings(BaiduMap map) {
        // Warning markers are those whose title starts with warn.
        return markers(map).stream().filter(m -> m.getTitle() != null && m.getTitle().startsWith("warn")).collect(Collectors.toList());
    }

    private static List<Marker> markers(BaiduMap map) {
        return all(map).stream().filter(o -> o instanceof Marker).map(o -> (Marker) o).collect(Collectors.toList());
    }

    /** The overlays the map stand-in holds. */
    @SuppressWarnings("unchecked")
    private static List<Overlay> all(BaiduMap map) {
        try {
            Field f = BaiduMap.class.getDeclaredField("overlays");
            f.setAccessible(true);
            List<Overlay> overlays = (List<Overlay>) f.get(map);
            // Copies under the list's lock, so the streams above work on a snapshot.
            synchronized (overlays) {
                return new ArrayList<>(overlays);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
