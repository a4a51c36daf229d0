/*
 * Robolectric tests that open the 气象+ tab of MainActivity and check what its industry-user and
 * decision-making-user screens show and start, depending on the permission codes stored for the
 * account. Each expected value is fetched straight from the same server the app calls, through
 * get, so the assertions follow whatever data the server holds. login writes the session
 * preferences and plus builds MainActivity and then the screen its entry starts. tap sends raw
 * touch events, search fires the keyboard's search action, and idle waits for replies in flight.
 * Each test gets a new event bus first, and runPostedTasks drains the main looper after it.
 */
package com.welnorex.hunanqx;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.TextureMapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnorex.hunanqx.activity.DecisionMakingUsersActivity;
import com.welnorex.hunanqx.activity.DocumentActivity;
import com.welnorex.hunanqx.activity.IndustryUserActivity;
import com.welnorex.hunanqx.activity.ShowPdfActivity;
import com.welnorex.hunanqx.activity.TowCodeActivity;
import com.welnorex.hunanqx.activity.UserLoginActivity;
import com.welnorex.hunanqx.model.MonitorListModel;
import com.welnorex.hunanqx.tool.Constant;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 气象+: the industry users' and the decision-making users' screens, gated by the account's codes. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WeatherPlusTest {

    /**
     * One ServerRule serves the whole class; JUnit needs a class rule to be a public static field.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * ADMIN holds every code from 17 to 33, seventeen in all, so each entry opens. NONGYE holds
     * only 30 to 32, so entries that need 33 answer with a dialog instead.
     */
    static final String ADMIN = "17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33", NONGYE = "30,31,32";

    @Before
    public void newEventBus() throws Exception {
        // Runs before each test, so the activities a test builds work with a bus ServerRule made
        // for that test alone.
        ServerRule.newEventBus();
    }

    @Test
    public void agricultureDocumentsAreSearchedAndOpened() throws Exception {
        IndustryUserActivity a = plus(R.id.rl_1, NONGYE);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        JsonArray all = get("cityweather/document?type=3&pageNum=1&title=").getAsJsonArray("datas");
        // Uses >= rather than ==, so a list that has already grown past the first page still
        // passes. Only the first row's title is compared with the server's first document.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() >= all.size());
        assertEquals(all.get(0).getAsJsonObject().get("title").getAsString(), title(list, 0));

        JsonArray found = get("cityweather/document?type=3&pageNum=1&title=月报").getAsJsonArray("datas");
        search(a.findViewById(R.id.et_name), "月报");
        // A matching count alone could also fit the unfiltered list, so the first title must
        // contain the search word as well.
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == found.size() && title(list, 0).contains("月报"));
        // Tapping the first filtered row must start ShowPdfActivity, passing that document's title
        // and url from the server reply as extras.
        tap(list, 0);
        Intent open = shadowOf(a).getNextStartedActivity();
        JsonObject doc = found.get(0).getAsJsonObject();
        assertEquals(ShowPdfActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(doc.get("title").getAsString(), open.getStringExtra("title"));
        assertEquals(doc.get("url").getAsString(), open.getStringExtra("url"));
    }

    @Test
    public void industryPagesAndTheQrScreen() throws Exception {
        IndustryUserActivity a = plus(R.id.rl_1, ADMIN);
        RecyclerView grid = a.findViewById(R.id.recycler_grid);
        WebView web = a.findViewById(R.id.webView);
        // Grid items 1 and 2 load fixed anchors of INDUSTRY_PAGE. Item 3 loads whatever URL the
        // appinfo reply with id 3 carries in its content field.
        tap(grid, 1);
        assertEquals(Constant.INDUSTRY_PAGE + "#PowerGeneration", shadowOf(web).getLastLoadedUrl());
        tap(grid, 2);
        assertEquals(Constant.INDUSTRY_PAGE + "#TrafficWeather", shadowOf(web).getLastLoadedUrl());
        tap(grid, 3);
        assertEquals(get("appinfo/query?id=3").get("content").getAsString(), shadowOf(web).getLastLoadedUrl());

        a.findViewById(R.id.ll).performClick();
        // The QR screen is built from the intent the click started, so it sees the same extras the
        // app passed.
        Activity qr = Robolectric.buildActivity(TowCodeActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("二维码", ((TextView) qr.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void entriesFollowTheAccountsCodes() throws Exception {
        login(NONGYE);
        IndustryUserActivity a = Robolectric.buildActivity(IndustryUserActivity.class).setup().visible().get();
        // With NONGYE, grid item 3 does not open a page; it shows a dialog whose message is
        // login_say.
        tap(a.findViewById(R.id.recycler_grid), 3);
        assertEquals(a.getString(R.string.login_say), message());
        // 拨打 asks for the call permission first, and calls once it is given
        shadowOf(a.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
        // The same positive button is clicked twice. While CALL_PHONE is denied, Robolectric
        // records a permission-request intent. Once granted, an ACTION_CALL intent is started
        // instead.
        View call = ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
        call.performClick();
        idle();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call.performClick();
        idle();
        assertEquals(Intent.ACTION_CALL, shadowOf(a).getNextStartedActivity().getAction());
        // Drawer entry 4 with NONGYE shows this toast rather than opening anything.
        a.findViewById(R.id.tv_drawer4).performClick();
        assertEquals("您没有权限访问该功能，请联系管理员", ShadowToast.getTextOfLatestToast());
        // the drawer's 电力 and 交通 ask for codes 31 and 32, as the grid does
        login("30");
        // An account with only code 30 must still be refused both drawer entries.
        IndustryUserActivity n = Robolectric.buildActivity(IndustryUserActivity.class).setup().visible().get();
        for (int entry : new int[]{R.id.tv_drawer2, R.id.tv_drawer3}) {
            int toasts = ShadowToast.shownToastCount();
            n.findViewById(entry).performClick();
            idle();
            // Each refused click adds exactly one toast, and the WebView has loaded no URL at all,
            // so its last loaded URL stays null.
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(null, shadowOf((WebView) n.findViewById(R.id.webView)).getLastLoadedUrl());
        }

        DecisionMakingUsersActivity d = Robolectric.buildActivity(DecisionMakingUsersActivity.class).setup().visible().get();
        idle();
        // With only code 30 the decision screen places no fragment in content_layout, and its grid
        // item 0 answers with the login_say dialog.
        assertEquals(0, ((ViewGroup) d.findViewById(R.id.content_layout)).getChildCount());
        tap(d.findViewById(R.id.recycler_grid), 0);
        assertEquals(d.getString(R.string.login_say), message());

        // a guest has the codes the server gave the device, none of 30-33: the entry asks to log in
        PreferencesUtils.putBoolean(d, "is_login", false);
        // The test never writes jurisdiction2; a reply fills it. The wait makes sure the guest's
        // codes are stored before the screen reads them.
        ServerRule.waitFor(() -> !PreferencesUtils.getString(d, "jurisdiction2").isEmpty());
        IndustryUserActivity g = Robolectric.buildActivity(IndustryUserActivity.class).setup().visible().get();
        // A guest does not even see the agriculture entry, and a grid tap asks to log in. The
        // positive button then starts UserLoginActivity.
        assertEquals(View.GONE, g.findViewById(R.id.rl_nongye).getVisibility());
        tap(g.findViewById(R.id.recycler_grid), 0);
        assertEquals(g.getString(R.string.nologin_say), message());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(g).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void documentsPageOnAndAnEmptySearchClearsTheList() throws Exception {
        login(NONGYE);
        IndustryUserActivity a = Robolectric.buildActivity(IndustryUserActivity.class).setup().visible().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        JsonObject page2 = get("cityweather/document?type=3&pageNum=2&title=");
        // Pages hold ten documents. total assumes page 2 is the last one, which the assertion
        // after the extra idle checks.
        int total = 10 + page2.getAsJsonArray("datas").size();
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling to the tenth row must trigger the request for page 2.
        list.scrollToPosition(9);
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == total);
        // The last row of page 2 sits at index total - 11 in its reply. For example, with four
        // documents on page 2, total is 14, the tapped position is 13, and page 2's index is 3.
        tap(list, total - 1);
        assertEquals(page2.getAsJsonArray("datas").get(total - 11).getAsJsonObject().get("title").getAsString(),
                shadowOf(a).getNextStartedActivity().getStringExtra("title"));
        idle();
        assertEquals(total, list.getAdapter().getItemCount());   // the last page was reached: nothing more is added

        // A title no document has must empty the list rather than leave the earlier rows in place.
        search(a.findViewById(R.id.et_name), "无此标题");
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void monitorShowsStationsMapTimesAndCurves() throws Exception {
        DecisionMakingUsersActivity a = plus(R.id.rl_2, ADMIN);
        ListView lv = a.findViewById(R.id.lv_monitor);
        int national = get("cityhunan/query?type=1").getAsJsonArray("shikuangList").size();
        // The station list must hold exactly as many rows as the type=1 reply's shikuangList.
        ServerRule.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == national);

        a.findViewById(R.id.rb_tab3).performClick();
        idle();
        // The map tab needs the main looper advanced by two seconds, with waits on both sides,
        // before its markers are counted.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        idle();
        int markers = overlays(a.findViewById(R.id.map)).size();
        // At least two markers must be drawn; fab2 then swaps the marker kind without changing how
        // many there are.
        assertTrue(markers > 1);
        a.findViewById(R.id.fab2).performClick();
        idle();
        assertEquals(markers, overlays(a.findViewById(R.id.map)).size());   // the rain markers replace the temperature ones

        // the strip's third hour asks for the snapshot three hours before the latest
        a.findViewById(R.id.rb_tab2).performClick();
        // tv_time gives the latest snapshot. Subtracting 3 × 3600000 ms and formatting with
        // seconds means a time shown as 14:30 becomes a query time ending in 113000.
        long latest = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(((TextView) a.findViewById(R.id.tv_time)).getText().toString()).getTime();
        String time = new SimpleDateFormat("yyyyMMddHHmmss").format(latest - 3 * 3600000L);
        // -999 starts below any temperature the reply holds, so max ends as the snapshot's
        // highest. It is copied into expected because the lambda needs an effectively final
        // variable.
        double max = -999;
        for (JsonElement e : get("cityhunan/query?type=1&time=" + time).getAsJsonArray("shikuangList")) {
            max = Math.max(max, e.getAsJsonObject().get("temperature").getAsDouble());
        }
        double expected = max;
        tap(a.findViewById(R.id.recyclerview), 2);
        // The older snapshot is recognised by its first row carrying that highest temperature
        // while the row count stays the same.
        ServerRule.waitFor(() -> lv.getAdapter().getCount() == national
                && Double.parseDouble(((MonitorListModel.ShikuangListBean) lv.getAdapter().getItem(0)).getTemperature()) == expected);

        a.findViewById(R.id.rb_tab1).performClick();
        search(a.findViewById(R.id.et_name), "长沙");
        ListView found = a.findViewById(R.id.lv_be_searched_city);
        ServerRule.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        // The first suggestion's text is kept so that the chart opened for it can be matched by
        // title.
        String name = (String) found.getAdapter().getItem(0);
        // the list shows under the search box, above the chart; it goes with the box: the map tab shows the map
        assertTrue(a.findViewById(R.id.rl_chats).isShown());
        a.findViewById(R.id.rb_tab3).performClick();
        assertTrue(a.findViewById(R.id.map).isShown() && !found.isShown());
        a.findViewById(R.id.rb_tab1).performClick();
        // Picking the first suggestion fills content_layout with a fragment titled with the
        // station's name, with exactly one child in ll_Graph.
        found.performItemClick(null, 0, 0);
        idle();
        View monitor = content(a);
        assertEquals(name, ((TextView) monitor.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, ((ViewGroup) monitor.findViewById(R.id.ll_Graph)).getChildCount());
    }

    @Test
    public void provinceForecastStepsThroughTheFrames() throws Exception {
        DecisionMakingUsersActivity a = plus(R.id.rl_2, ADMIN);
        a.findViewById(R.id.tv_drawer3).performClick();
        // Drawer entry 3 opens the province forecast. It first shows the newest frame of the
        // type=33 images, matched through timeStr.
        View f = content(a);
        TextView time = f.findViewById(R.id.tv_time);
        JsonArray five = get("image/query?type=33&pageSize=6&pageNum=1").getAsJsonArray("datas");
        ServerRule.waitFor(() -> time.getText().toString().equals(five.get(0).getAsJsonObject().get("timeStr").getAsString()));
        JsonArray one = get("image/query?type=32&pageSize=6&pageNum=1").getAsJsonArray("datas");
        // tv_weather_service1 switches to the type=32 images. iv_next then moves to the second
        // frame, index 1 of that reply.
        f.findViewById(R.id.tv_weather_service1).performClick();
        idle();
        f.findViewById(R.id.iv_next).performClick();
        assertEquals(one.get(1).getAsJsonObject().get("timeStr").getAsString(), time.getText().toString());
    }

    @Test
    public void radarStationsPlayTheirFrames() throws Exception {
        DecisionMakingUsersActivity a = plus(R.id.rl_2, ADMIN);
        Set<String> before = radarFrames();   // the app asks between these two reads: it has one of them
        a.findViewById(R.id.tv_drawer4).performClick();
        View f = content(a);
        TextureMapView map = f.findViewById(R.id.map);
        // The radar screen is ready once exactly one overlay is on its map.
        ServerRule.waitFor(() -> overlays(map).size() == 1);
        TextView time = f.findViewById(R.id.tv_time);
        f.findViewById(R.id.iv_play).performClick();
        Set<String> shown = new HashSet<>();
        // Six one-second steps of the main looper collect the shown frames. Each is reduced to its
        // first ten characters, the date, and its last five, the HH:mm, to match radarFrames.
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            String t = time.getText().toString();
            shown.add(t.substring(0, 10) + "|" + t.substring(t.length() - 5));
        }
        assertTrue(shown.toString(), shown.equals(before) || shown.equals(radarFrames()));
        // The second iv_play click comes before the station and type are changed.
        f.findViewById(R.id.iv_play).performClick();
        idle();

        f.findViewById(R.id.tv_spinner).performClick();
        // The station list lives in a popup window, so it is reached through the application's
        // latest popup rather than the fragment.
        ListView stations = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        // Item 6 is 永州. Picking it renames the spinner and moves the map to about latitude 26.225,
        // within 0.01.
        stations.performItemClick(null, 6, 6);
        assertEquals("永州", ((TextView) f.findViewById(R.id.tv_spinner)).getText().toString());
        assertEquals(26.225, map.getMap().getMapStatus().target.latitude, 0.01);
        idle();
        // fab2 switches the product, shown in tv_type, and the map again ends with a single
        // overlay.
        f.findViewById(R.id.fab2).performClick();
        assertEquals("垂直液态水含量", ((TextView) f.findViewById(R.id.tv_type)).getText().toString());
        ServerRule.waitFor(() -> overlays(map).size() == 1);
    }

    @Test
    public void specialProductsAndGeologicalWarningsAreDocumentLists() throws Exception {
        DecisionMakingUsersActivity a = plus(R.id.rl_2, ADMIN);
        // Grid item 1 starts a document list whose type extra is "2". It is built here from that
        // intent, searched, and its first row's url is passed on when tapped.
        tap(a.findViewById(R.id.recycler_grid), 1);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("type"));
        DocumentActivity d = Robolectric.buildActivity(DocumentActivity.class, intent).setup().visible().get();
        assertEquals("专题气象服务产品", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = d.findViewById(R.id.recyclerView);
        JsonArray found = get("cityweather/document?type=2&pageNum=1&title=专题").getAsJsonArray("datas");
        search(d.findViewById(R.id.et_name), "专题");
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == found.size() && title(list, 0).contains("专题"));
        tap(list, 0);
        Intent open = shadowOf(d).getNextStartedActivity();
        assertEquals(found.get(0).getAsJsonObject().get("url").getAsString(), open.getStringExtra("url"));

        // Drawer entry 5 reuses the document list, with type "13" and its own title.
        a.findViewById(R.id.tv_drawer5).performClick();
        intent = shadowOf(a).getNextStartedActivity();
        assertEquals("13", intent.getStringExtra("type"));
        assertEquals("地质灾害预警", intent.getStringExtra("title"));
    }

    /** A click re-enables ButterKnife's clicks (a static flag) through a posted task: run it before the looper is reset. */
    @After
    public void runPostedTasks() {
        // Runs every task already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The six latest frames of the first station (岳阳), as "date|HH:mm". */
    static Set<String> radarFrames() throws Exception {
        Set<String> frames = new HashSet<>();
        // The station is picked by its cityCode, and six images are asked for, as the app does.
        for (JsonElement e : get("image/query?type=48&pageSize=6&pageNum=1&cityCode=Z9730").getAsJsonArray("datas")) {
            String t = e.getAsJsonObject().get("time").getAsString();
            // The first twelve digits of a time are split as YYYYMMDDhhmm into YYYY-MM-DD|hh:mm,
            // the same shape the radar test builds from tv_time.
            frames.add(t.substring(0, 4) + "-" + t.substring(4, 6) + "-" + t.substring(6, 8) + "|" + t.substring(8, 10) + ":" + t.substring(10, 12));
        }
        return frames;
    }

    static void login(String codes) {
        // Both keys are written to the application's preferences, so every activity built
        // afterwards reads the same session.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_login", true);
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "jurisdiction", codes);
    }

    /** From the start: tab 3 (气象+), then one of its two entries. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T plus(int entry, String codes) throws Exception {
        login(codes);
        // Places the device at a fixed point before MainActivity starts.
        AppStartTest.locateAt(28.23, 112.94);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(2).performClick();
        idle();
        main.findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The screen class is resolved from the started intent. A wrong T fails with a
        // ClassCastException where the caller assigns the result.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, intent).setup().visible().get();
        idle();
        return a;
    }

    static String message() {
        // Reads the message view of the last dialog Robolectric recorded.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The screen's content, once the fragment an entry asked for is in place. */
    static View content(DecisionMakingUsersActivity a) {
        // The wait first lets the fragment transaction and its replies finish, so findFragmentById
        // finds the new fragment.
        idle();
        return a.getSupportFragmentManager().findFragmentById(R.id.content_layout).getView();
    }

    static JsonObject get(String route) throws Exception {
        // A blocking OkHttp call on the test thread, with a new client each time. getAsJsonObject
        // throws if the body is not a JSON object.
        String body = new OkHttpClient().newCall(new Request.Builder().url(Constant.SERVER_PATH + route).build()).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject();
    }

    static void search(EditText field, String text) {
        // Filling the field alone does nothing; the search action is what the screens react to, as
        // when the keyboard's search key is pressed.
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static String title(RecyclerView list, int position) {
        // Works only for lists whose adapter is a BaseQuickAdapter holding DocumentModel.DatasBean
        // items.
        return ((com.welnorex.hunanqx.model.DocumentModel.DatasBean) ((com.chad.library.adapter.base.BaseQuickAdapter) list.getAdapter()).getItem(position)).getTitle();
    }

    /** A finger tap on an item (the lists take taps through a touch listener, not item clicks). */
    static void tap(RecyclerView list, int position) {
        // The row must be laid out before its bounds mean anything, so the tap waits for its view
        // holder.
        list.scrollToPosition(position);
        ServerRule.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // getLeft and getTop are relative to the RecyclerView, which is the coordinate space
        // dispatchTouchEvent expects. The point is the row's centre.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, read as a tap rather than a scroll.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Lets replies that are on their way arrive. */
    static void idle() {
        // A fixed 1.5-second wall-clock wait; the condition given to waitFor stays false until the
        // deadline passes.
        long end = System.currentTimeMillis() + 1500;
        ServerRule.waitFor(() -> System.currentTimeMillis() > end);
    }

    static List<?> overlays(MapView map) {
        try {
            // BaiduMap keeps its overlays in a private field, read here by reflection.
            Field f = BaiduMap.class.getDeclaredField("overlays");
            f.setAccessible(true);
            // Copying the list keeps a count taken now from changing when the map adds or removes
            // overlays later.
            return new ArrayList<>((List<?>) f.get(map.getMap()));
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked so the lambdas in waitFor can call this method.
            throw new RuntimeException(e);
        }
    }
}
