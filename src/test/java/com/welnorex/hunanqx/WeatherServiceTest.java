/*
 * Drives MainActivity's 气象服务 tab as a fresh guest under Robolectric with native graphics, so map
 * frames are really drawn and centre can sample the map's middle pixel. start and open set up the
 * app and fill controller, main and ws, the tab fragment's view, which the helpers text, click,
 * seek and map read. Tests then pick drawer or grid entries and check the player's seek bar, time
 * labels and pictures. Expected values come from the server through get, which here takes full
 * URLs. After each test the controller is paused, stopped and destroyed.
 */
package com.welnorex.hunanqx;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnorex.hunanqx.activity.PhotoViewActivity;
import com.welnorex.hunanqx.activity.ShowBigImgActivity;
import com.welnorex.hunanqx.activity.UserLoginActivity;
import com.welnorex.hunanqx.activity.WeatherServiceActivity;
import com.welnorex.hunanqx.activity.WebActivity;
import com.welnorex.hunanqx.fragment.WeatherServiceFragment;
import com.welnorex.hunanqx.tool.Constant;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 气象服务: the tab's drawer entries, their frames and texts, and the jurisdiction gates. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WeatherServiceTest {

    /**
     * A single ServerRule instance serves every test in this class.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    /** The map's ground where no frame lies. */
    private static final int GROUND = 0xFFF2EFE9;

    /**
     * Set by start. Some tests point ws at another screen's decor view so text and click read that
     * screen instead.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View ws;

    @Before
    public void newEventBus() throws Exception {
        ServerRule.newEventBus();
    }

    @After
    public void closeTheApp() {
        // lets ButterKnife's click debouncing re-enable clicks for the next test
        shadowOf(Looper.getMainLooper()).idle();
        // a destroyed fragment leaves EventBus, so it does not act on the next test's events
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void provinceForecastPagesTheThreeProductsAndShowsTheText() {
        open(R.id.tv_drawer1);
        // "1/3" is shown once the first product's three pages have arrived.
        ServerRule.waitFor(() -> text(R.id.tv_pager).equals("1/3"));
        assertEquals(3, ((ViewPager) ws.findViewById(R.id.viewpager)).getAdapter().getCount());
        // tv_time1 names the product, which starts as the first one, 最高气温.
        assertTrue(text(R.id.tv_time1), text(R.id.tv_time1).endsWith("最高气温"));
        click(R.id.tv_spinner);
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        // Row 2 of the spinner's popup is 降水, whose pages live in viewpager3.
        list.performItemClick(list.getChildAt(2), 2, 2);
        ServerRule.waitFor(() -> text(R.id.tv_time1).endsWith("降水"));
        assertEquals(View.VISIBLE, ws.findViewById(R.id.viewpager3).getVisibility());
        // tv_look reveals the forecast text in tv_content.
        click(R.id.tv_look);
        ServerRule.waitFor(() -> ws.findViewById(R.id.tv_content).getVisibility() == View.VISIBLE);
        assertTrue(text(R.id.tv_content), text(R.id.tv_content).startsWith("今天白天到夜间：湘中以北阴天有小雨，湘南多云。\n明天"));
    }

    @Test
    public void provinceForecastProductsShowAgainWhenChosenBackAndForth() {
        open(R.id.tv_drawer1);
        ServerRule.waitFor(() -> text(R.id.tv_pager).equals("1/3"));
        // The order 1, 0, 2, 0, 1 returns to each product after another one. The row indexes both
        // the product name and the pager id. Each pager must still hold 3 pages, and the counter
        // must restart at "1/3".
        for (int row : new int[]{1, 0, 2, 0, 1}) {
            String product = new String[]{"最高气温", "最低气温", "降水"}[row];
            click(R.id.tv_spinner);
            ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
            list.performItemClick(list.getChildAt(row), row, row);
            ServerRule.waitFor(() -> text(R.id.tv_time1).endsWith(product));
            ViewPager shown = ws.findViewById(new int[]{R.id.viewpager, R.id.viewpager2, R.id.viewpager3}[row]);
            assertEquals(View.VISIBLE, shown.getVisibility());
            assertEquals(3, shown.getAdapter().getCount());
            assertEquals("1/3", text(R.id.tv_pager));
        }
    }

    @Test
    public void satelliteRadarAndVisibilityShowTheNewestFrameAndPlay() {
        open(R.id.tv_drawer2);
        // Progress 5 is the last of six frames, the newest, and the image is drawn once its
        // picture has loaded.
        ServerRule.waitFor(() -> seek().getProgress() == 5 && ((ImageView) ws.findViewById(R.id.img)).getDrawable() != null);
        assertEquals("卫星云图", text(R.id.tv_title));

        drawer(R.id.tv_drawer3);
        // A centre pixel other than GROUND proves a radar frame is drawn over the map.
        ServerRule.waitFor(() -> "雷达回波图".equals(text(R.id.tv_title)) && seek().getProgress() == 5 && centre() != GROUND);
        // the map is framed on the Hunan outline
        LatLng target = map().getMapStatus().target;
        // The bounds accept only a centre on the Hunan outline, around 27.2 to 27.5 degrees north
        // and 111.3 to 111.7 degrees east.
        assertTrue(target.toString(), target.latitude > 27.2 && target.latitude < 27.5 && target.longitude > 111.3 && target.longitude < 111.7);
        // Play jumps from the newest frame back to the oldest, 30 minutes earlier, and one second
        // later reaches the next at -24. With the newest at 08:00 that gives 07:30, then 07:36, at
        // progress 1.
        long newest = minutes(text(R.id.tv_time));
        click(R.id.iv_play);
        assertEquals(newest - 30, minutes(text(R.id.tv_time)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(newest - 24, minutes(text(R.id.tv_time)));
        assertEquals(1, seek().getProgress());

        drawer(R.id.tv_drawer5);
        ServerRule.waitFor(() -> "能见度监测".equals(text(R.id.tv_title)) && seek().getProgress() == 5 && centre() != GROUND);
    }

    @Test
    public void anEntryPickedBeforeMinuteRainsFramesArriveShowsOnlyItsOwn() {
        // start handles no reply, so drawer entry 2 is picked before minute rain's frame list
        // arrives.
        start();
        // no reply is handled before the pick: minute rain's frame list comes after it
        drawer(R.id.tv_drawer2);
        ServerRule.waitFor(() -> seek().getProgress() == 5 && ((ImageView) ws.findViewById(R.id.img)).getDrawable() != null);
        // Six satellite frames give a maximum of 5, so minute rain's frames must not have been
        // added.
        assertEquals(5, seek().getMax());
    }

    @Test
    public void severeConvectionPlaysEightFramesOnEveryTurn() {
        open(R.id.tv_drawer4);
        // A maximum of 7 means eight frames.
        ServerRule.waitFor(() -> seek().getMax() == 7 && centre() != GROUND);
        int[] seen = new int[8];
        String[] labels = new String[8];
        seen[0] = centre();
        click(R.id.iv_play);
        // Play restarts at frame 0, whose picture was recorded before play in seen[0].
        ServerRule.waitFor(() -> centre() == seen[0]);
        labels[0] = text(R.id.tv_time);
        // Sixteen ticks make two turns of eight. i % 8 gives the frame index, so i = 9 is frame 1.
        // The first turn records each picture and label, and the second compares against them.
        for (int i = 1; i < 16; i++) {
            int before = centre();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(i % 8, seek().getProgress());
            if (i < 8) {
                ServerRule.waitFor(() -> centre() != before && centre() != GROUND);
                seen[i] = centre();
                labels[i] = text(R.id.tv_time);
                assertNotEquals(labels[i - 1], labels[i]);
            } else {
                // the second turn shows the same pictures as the first, from the cache
                assertEquals("frame " + i % 8, seen[i % 8], centre());
                assertEquals(labels[i % 8], text(R.id.tv_time));
            }
        }
        click(R.id.iv_play);
        // The second click pauses, so two more seconds leave the progress where it stopped.
        int paused = seek().getProgress();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(paused, seek().getProgress());
        // fab1 switches the product to 雷暴, which also has eight frames.
        click(R.id.fab1);
        ServerRule.waitFor(() -> "雷暴".equals(text(R.id.tv_type)) && seek().getMax() == 7 && centre() != GROUND);
    }

    @Test
    public void radarsSecondTurnShowsEachFrameOfTheFirst() {
        open(R.id.tv_drawer3);
        ServerRule.waitFor(() -> seek().getProgress() == 5 && centre() != GROUND);
        // the newest frame comes first, so the first turn's pictures arrive out of frame order
        int newest = centre();
        int[] seen = new int[6];
        click(R.id.iv_play);
        // Twelve ticks make two turns of six. Tick 0 has no wait, because play itself moves to
        // frame 0.
        for (int i = 0; i < 12; i++) {
            if (i > 0) ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(i % 6, seek().getProgress());
            if (i < 6) {
                // neighbouring frames have different pictures
                int before = i == 0 ? newest : seen[i - 1];
                ServerRule.waitFor(() -> centre() != before && centre() != GROUND);
                seen[i] = centre();
            } else {
                assertEquals("frame " + i % 6, seen[i % 6], centre());
            }
        }
    }

    @Test
    public void lightningShowsTheStrikesAndTheTappedOnesDetail() throws Exception {
        open(R.id.tv_drawer6);
        ServerRule.waitFor(() -> "闪电定位".equals(text(R.id.tv_title)) && !text(R.id.tv_time1111).isEmpty());
        // The first strike the route returns is the one tapped. Zooming to 14 on it keeps its
        // marker clear of the others.
        JsonObject strike = get(HttpUrl.getLighting()).getAsJsonArray("flashDataList").get(0).getAsJsonObject();
        LatLng at = new LatLng(strike.get("dataLatitude").getAsDouble(), strike.get("dataLongitude").getAsDouble());
        // zoomed in on the strike, as a finger would
        map().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(at).zoom(14).build()));
        tap(at);
        assertEquals("强度：" + strike.get("dataQiangdu").getAsString(), text(R.id.tv_map_item0));
        assertEquals("时间：" + strike.get("formatTime").getAsString(), text(R.id.tv_map_item2));
    }

    @Test
    public void minuteRainAnswersForTheLocationAndTheTappedPlace() throws Exception {
        // the answer changes every five minutes: the app's comes between these two
        String before = get(HttpUrl.getQueryMes() + "?lat=28.23&lon=112.94").get("mes").getAsString();
        // Entry 0 keeps the tab on minute rain, which open already waited for.
        open(0);
        assertEquals("分钟级降水预报", text(R.id.tv_title));
        String here = get(HttpUrl.getQueryMes() + "?lat=28.23&lon=112.94").get("mes").getAsString();
        // Either reply is accepted, because the app's request falls between the two fetches.
        assertTrue(text(R.id.tv_rain_click), text(R.id.tv_rain_click).equals("湖南长沙\n" + here) || text(R.id.tv_rain_click).equals("湖南长沙\n" + before));
        assertEquals(View.VISIBLE, ws.findViewById(R.id.indexHorizontalScrollView).getVisibility());
        // the frame list is a reply of its own
        ServerRule.waitFor(() -> !text(R.id.tv_show_time).isEmpty());
        String first = text(R.id.tv_show_time);
        // iv_next moves one frame forward and iv_play_back moves one back, so the first label must
        // return.
        click(R.id.iv_next);
        assertNotEquals(first, text(R.id.tv_show_time));
        click(R.id.iv_play_back);
        assertEquals(first, text(R.id.tv_show_time));

        // A point in 永州. The reply names the tapped place before its forecast line.
        tap(new LatLng(26.42, 111.61));
        ServerRule.waitFor(() -> text(R.id.tv_rain_click).matches("湖南永州.*\n.+"));

        // full screen hides the title, the player and the tab bar; recentre goes back to Hunan's middle
        click(R.id.fab3);
        assertEquals(View.GONE, ws.findViewById(R.id.rl_title).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tablayout).getVisibility());
        click(R.id.fab3);
        assertEquals(View.VISIBLE, main.findViewById(R.id.tablayout).getVisibility());
        click(R.id.fab2);
        // Recentring must land on exactly this latitude, to within 1e-6.
        assertEquals(27.381343, map().getMapStatus().target.latitude, 1e-6);
    }

    @Test
    public void entriesOpenOnlyWithTheirCode() {
        // open(0) leaves the guest on minute rain with the device's codes.
        open(0);
        // the guest's codes lack 23 (风来了): the login dialog, from the drawer and from the grid
        drawer(R.id.tv_drawer8);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // Cleared so getLatestDialog returns the grid's dialog and not the drawer's.
        ShadowDialog.reset();
        gridItem("风来了");
        assertEquals("去登录", ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // the grid's 闪电定位 is allowed
        gridItem("闪电定位");
        ServerRule.waitFor(() -> "闪电定位".equals(text(R.id.tv_title)));

        // an account without the service codes gets the call dialog
        login(login, "nongye01", "nongye123");
        ShadowDialog.reset();
        drawer(R.id.tv_drawer2);
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(main).getNextStartedActivity();
        // The call dialog's positive button records an intent with a tel: URI.
        assertEquals("tel:4000000000", call.getData().toString());

        // the account with 23 opens 风来了
        login(login, "hnqx_admin", "hnqx2024");
        drawer(R.id.tv_drawer8);
        Intent web = shadowOf(main).getNextStartedActivity();
        // ws now points at WebActivity's decor view, so text and findViewById read that screen.
        ws = Robolectric.buildActivity(WebActivity.class, web).setup().get().getWindow().getDecorView();
        assertEquals("风来了", text(R.id.tv_title));
        assertEquals("https://earth.nullschool.net", shadowOf((WebView) ws.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void weatherServiceScreenStepsOneFrameAtATime() {
        AppStartTest.locateAt(28.23, 112.94);
        // The standalone screen has its own controller, destroyed at the end, because closeTheApp
        // only handles controller.
        ActivityController<WeatherServiceActivity> c = Robolectric.buildActivity(WeatherServiceActivity.class).setup().visible();
        WeatherServiceActivity screen = c.get();
        ws = screen.getWindow().getDecorView();
        // the newest frame is shown before another entry is picked
        ServerRule.waitFor(() -> seek().getMax() == 2 && ((ImageView) ws.findViewById(R.id.img)).getDrawable() != null);
        assertEquals("天气分析", text(R.id.tv_title));
        long first = minutes(text(R.id.tv_time));
        click(R.id.iv_next);
        // Frames are 1440 minutes, one day, apart. Two steps forward and one back leave the second
        // frame, at progress 1.
        assertEquals(first + 1440, minutes(text(R.id.tv_time)));
        click(R.id.iv_next);
        click(R.id.iv_play_back);
        assertEquals(first + 1440, minutes(text(R.id.tv_time)));
        assertEquals(1, seek().getProgress());
        screen.findViewById(R.id.tv_drawer3).performClick();
        ServerRule.waitFor(() -> "雷达回波图".equals(text(R.id.tv_title)) && seek().getMax() == 5);
        c.pause().stop().destroy();
    }

    @Test
    public void bigImageScreensShowTheirPictureWhenStarted() {
        // Both image screens get the same picture, under the extras url and imgurl, and must show
        // it and then finish on tv_back.
        String url = Constant.SERVER_PATH + "files/img/prov_0.png";
        ShowBigImgActivity big = Robolectric.buildActivity(ShowBigImgActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShowBigImgActivity.class).putExtra("url", url)).setup().get();
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class).putExtra("imgurl", url)).setup().get();
        ServerRule.waitFor(() -> ((ImageView) big.findViewById(R.id.img)).getDrawable() != null && ((ImageView) photo.findViewById(R.id.iv_photo)).getDrawable() != null);
        big.findViewById(R.id.tv_back).performClick();
        photo.findViewById(R.id.tv_back).performClick();
        assertTrue(big.isFinishing() && photo.isFinishing());
    }

    /** Starts the app as a new guest, lets the registration answer, opens the 气象服务 tab and an entry of its drawer. */
    private void open(int entry) {
        // open waits for the minute rain text, so every reply the tab makes on opening has been
        // handled.
        start();
        // the tab opens on minute rain (the guest has code 24)
        ServerRule.waitFor(() -> text(R.id.tv_rain_click).contains("湖南长沙"));
        // An entry of 0 means staying on minute rain.
        if (entry != 0) drawer(entry);
    }

    /** Starts the app as a new guest, lets the registration answer and opens the 气象服务 tab, handling no reply after. */
    private void start() {
        // Location is fixed before MainActivity starts. The wait on jurisdiction2 holds until the
        // device's codes are stored.
        AppStartTest.locateAt(28.23, 112.94);
        controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        main = controller.get();
        ServerRule.waitFor(() -> !PreferencesUtils.getString(main, "jurisdiction2").isEmpty());
        // the system's permission dialog pauses the screen on a first start
        controller.pause().resume();
        // The fragment exists before its tab is shown, so ws can be taken first. Tab child 1 is
        // 气象服务.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof WeatherServiceFragment) ws = f.getView();
        ((CommonTabLayout) main.findViewById(R.id.tablayout)).getChildAt(1).performClick();
    }

    private void drawer(int entry) {
        // Idling the main looper lets the click's posted work run.
        main.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void gridItem(String name) {
        RecyclerView grid = main.findViewById(R.id.recycler_grid);
        // Only children currently laid out are searched, so the item must be on screen. Otherwise
        // an AssertionError names it.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (name.equals(((TextView) item.findViewById(R.id.name)).getText().toString())) {
                touch(grid, item.getLeft() + item.getWidth() / 2, item.getTop() + item.getHeight() / 2);
                return;
            }
        }
        throw new AssertionError("no grid item " + name);
    }

    /** Logs in on the login screen the dialog opened, then comes back to the main screen. */
    private void login(Intent intent, String name, String password) {
        // Built from the intent the dialog recorded. The wait holds until the login screen
        // finishes itself after the server accepts the account.
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.edit_phone)).setText(name);
        ((EditText) login.findViewById(R.id.edit_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        ServerRule.waitFor(login::isFinishing);
        // Pausing and resuming main makes it go through onResume again, as when coming back from
        // the login screen.
        controller.pause().resume();
    }

    private void click(int id) {
        ws.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(LatLng at) {
        // The map's projection turns the coordinate into a pixel inside the map view, which is
        // where touch sends the tap.
        Point p = map().getProjection().toScreenLocation(at);
        touch(ws.findViewById(R.id.map), p.x, p.y);
    }

    private static void touch(View view, float x, float y) {
        // Down and up at the same point 50 ms apart make a tap. The idle then runs whatever the
        // tap posted.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BaiduMap map() {
        return ((MapView) ws.findViewById(R.id.map)).getMap();
    }

    /** The colour at the middle of the map, where the frames lie. */
    private int centre() {
        View map = ws.findViewById(R.id.map);
        // The whole map is drawn into a bitmap, which needs native graphics, and only its middle
        // pixel is returned, where the frames lie.
        Bitmap b = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(b));
        return b.getPixel(map.getWidth() / 2, map.getHeight() / 2);
    }

    private SeekBar seek() {
        return ws.findViewById(R.id.progress);
    }

    private String text(int id) {
        return ((TextView) ws.findViewById(id)).getText().toString();
    }

    /** A frame's time label ("2026-12-15 星期二 08:00") in minutes. */
    private static long minutes(String label) {
        try {
            // The weekday token between date and time is removed before parsing, and the result is
            // divided into whole minutes. Two labels an hour apart differ by 60, and a label that
            // does not parse fails with an AssertionError showing that label.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(label.replaceAll(" 星期. ", " ")).getTime() / 60000;
        } catch (ParseException e) {
            throw new AssertionError(label);
        }
    }

    private static JsonObject get(String url) throws java.io.IOException {
        // Takes a full URL, unlike WeatherPlusTest.get, which prefixes Constant.SERVER_PATH to a
        // route.
        return new JsonParser().parse(new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string()).getAsJsonObject();
    }
}
