/*
 * Checks the weather tab of MainActivity against the ServerRule server. It covers one page per
 * city whose forecast matches the server's answer for that code, the page order and title, the
 * empty state and pull-to-refresh, the background and its fading overlay, the click targets, and
 * the voice. Most tests go through start(), which locates the phone in 长沙, stores one city in
 * mySaveCitys and waits until both pages exist with 长沙's page loaded. Page contents are read from
 * the adapter's primary fragment through page() and pageText(), and forecast() fetches the
 * server's JSON directly for comparison.
 */
package com.welnorex.hunanqx;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnorex.hunanqx.activity.AddCityActivity;
import com.welnorex.hunanqx.activity.Day14Activity;
import com.welnorex.hunanqx.activity.GoOutWeatherActivity;
import com.welnorex.hunanqx.activity.Grid24HActivity;
import com.welnorex.hunanqx.activity.HuodongActivity;
import com.welnorex.hunanqx.activity.MonitorDetailActivity;
import com.welnorex.hunanqx.activity.UserCenterActivity;
import com.welnorex.hunanqx.activity.VideoListActivity;
import com.welnorex.hunanqx.adapter.VPFragmentAdapter;
import com.welnorex.hunanqx.event.BgChangeEvent;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;
import com.welnorex.hunanqx.tool.tools.SQLHelper;
import com.welnorex.hunanqx.views.RefreshableView;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 天气预报 tab: one page per city (the location city first, then the saved ones), each with its own forecast. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CityWeatherTest {

    @ClassRule
    public static ServerRule server = new ServerRule();

    /** 郴州 has no entry of its own in the server's forecasts: its page gets the one the server makes for it. */
    @Test
    public void eachPageShowsItsCitysForecast() throws Exception {
        MainActivity activity = start("431000", "郴州");
        ViewPager pager = activity.findViewById(R.id.vp_weather_fragment);
        TextView title = activity.findViewById(R.id.tv_stationName);
        // 长沙's tips straight from the server; page 0 must show exactly this text.
        String changsha = forecast("430100").get("tips").getAsString();
        assertEquals(changsha, pageText(pager, R.id.tv_main_tips));
        assertEquals("长沙", title.getText().toString());
        // One radio button per page: the location city plus the saved one.
        assertEquals(2, ((RadioGroup) activity.findViewById(R.id.radioGroup_weather_page)).getChildCount());

        pager.setCurrentItem(1);
        String chenzhou = forecast("431000").get("tips").getAsString();
        // Compared inside waitFor because page 1's text may still be loading right after the
        // switch.
        ServerRule.waitFor(() -> chenzhou.equals(pageText(pager, R.id.tv_main_tips)));
        assertEquals("郴州", title.getText().toString());
        // If both cities had the same tips, the equality checks above could not tell the pages
        // apart.
        assertNotEquals(changsha, chenzhou);
    }

    /** With 常德 and 郴州 saved and the phone in 郴州, 郴州 moves to page 0 and the title names it. */
    @Test
    public void theLocationCityMovesToTheFirstPageWithItsTitle() throws Exception {
        // A point in 郴州, so the located city is also one of the saved ones.
        AppStartTest.locateAt(25.77, 113.015);
        save("430700", "常德");
        save("431000", "郴州");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.vp_weather_fragment);
        ServerRule.waitFor(() -> "431000".equals(MyApplication.locCityId) && pageText(pager, R.id.tv_address).startsWith("郴州"));
        assertEquals(0, pager.getCurrentItem());
        // Two pages, not three: a saved city that is also the location city gets only one page.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("郴州", ((TextView) activity.findViewById(R.id.tv_stationName)).getText().toString());
    }

    /** A saved city that the server does not know: its page shows the empty state; a pull down reloads it and ends. */
    @Test
    public void aCityWithoutForecastShowsTheEmptyStateAndRefreshEnds() throws Exception {
        MainActivity activity = start("439900", "测试");
        ViewPager pager = activity.findViewById(R.id.vp_weather_fragment);
        pager.setCurrentItem(1);
        // Runs a simulated second of the main looper so page 1 starts its load.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ServerRule.waitFor(() -> "暂无该城市的预报数据".equals(pageText(pager, R.id.tv_main_tips)));
        assertEquals("--", pageText(pager, R.id.tv_main_temp));
        // INVISIBLE hides the first life-index row but keeps its space in the layout.
        assertEquals(View.INVISIBLE, page(pager).findViewById(R.id.rl_lifeindex1).getVisibility());

        ((TextView) page(pager).findViewById(R.id.tv_main_tips)).setText("");
        RefreshableView refresh = activity.findViewById(R.id.refresh_root);
        pull(refresh);
        // Refreshing right after the gesture; the wait shows it also ends when the server has no
        // forecast for the city.
        assertTrue(refresh.isRefreshing());
        ServerRule.waitFor(() -> !refresh.isRefreshing());
        assertEquals("暂无该城市的预报数据", pageText(pager, R.id.tv_main_tips));
    }

    @Test
    public void theBackgroundFollowsTheChoiceAndFadesWithEachPagesScroll() throws Exception {
        // Stored before start() so the activity reads choice 0 when it builds the background.
        PreferencesUtils.putInt(RuntimeEnvironment.getApplication(), "CITY_BG", 0);
        MainActivity activity = start("430200", "株洲");
        ImageView background = activity.findViewById(R.id.ivQXBackground);
        // getCreatedFromResId tells which mipmap the bitmap was decoded from.
        assertEquals(R.mipmap.background_0, shadowOf(((BitmapDrawable) background.getDrawable()).getBitmap()).getCreatedFromResId());
        // The assertion follows right away with no looper idle, so the event changes the
        // background at once.
        EventBus.getDefault().post(new BgChangeEvent(2));
        assertEquals(R.mipmap.background_2, shadowOf(((BitmapDrawable) background.getDrawable()).getBitmap()).getCreatedFromResId());

        ViewPager pager = activity.findViewById(R.id.vp_weather_fragment);
        ImageView overlay = activity.findViewById(R.id.ivMHBackground);
        assertNotNull(overlay.getDrawable());
        assertEquals(0, overlay.getImageAlpha());
        View page = page(pager);
        // A scroll of half layout_sk's height brings the overlay to about 255 / 2 = 127, checked
        // within 1.
        page.findViewById(R.id.extScrollView).scrollTo(0, page.findViewById(R.id.layout_sk).getHeight() / 2);
        assertEquals(127, overlay.getImageAlpha(), 1);
        // Page 1 is at its own top, so the overlay is clear again; going back to page 0 brings
        // back its half-way alpha, so each page keeps its own scroll.
        pager.setCurrentItem(1);
        assertEquals(0, overlay.getImageAlpha());
        pager.setCurrentItem(0);
        assertEquals(127, overlay.getImageAlpha(), 1);
    }

    @Test
    public void eachClickOpensItsScreenAndTheVoiceSpeaks() throws Exception {
        MainActivity activity = start("430200", "株洲");
        ViewPager pager = activity.findViewById(R.id.vp_weather_fragment);
        View page = page(pager);
        assertEquals(UserCenterActivity.class.getName(), opened(activity, activity.findViewById(R.id.ivTitleBtnLeft)).getClassName());
        Intent add = click(activity, activity.findViewById(R.id.station_layout));
        assertEquals(AddCityActivity.class.getName(), add.getComponent().getClassName());
        // Two entries: the location city 长沙 and the saved 株洲.
        assertEquals(2, ((List) add.getSerializableExtra("cityList")).size());
        assertEquals(Grid24HActivity.class.getName(), opened(activity, page.findViewById(R.id.tv_24h_more)).getClassName());
        Intent day14 = click(activity, page.findViewById(R.id.tv_14d_more));
        assertEquals(Day14Activity.class.getName(), day14.getComponent().getClassName());
        // The day count travels as the string "14", not as an int.
        assertEquals("14", day14.getStringExtra("daySize"));
        Intent goOut = click(activity, page.findViewById(R.id.rl_goout));
        assertEquals(GoOutWeatherActivity.class.getName(), goOut.getComponent().getClassName());
        // The located latitude, 28.23, within 0.01.
        assertEquals(28.23, goOut.getDoubleExtra("lat", 0), 0.01);
        Intent monitor = click(activity, page.findViewById(R.id.tv_main_temp));
        assertEquals(MonitorDetailActivity.class.getName(), monitor.getComponent().getClassName());
        // The temperature shown on the page is passed on unchanged.
        assertEquals(pageText(pager, R.id.tv_main_temp), monitor.getStringExtra("mainTemp"));
        assertEquals(VideoListActivity.class.getName(), opened(activity, page.findViewById(R.id.tv_video)).getClassName());
        assertEquals(HuodongActivity.class.getName(), opened(activity, page.findViewById(R.id.iv_logo_gift)).getClassName());

        click(activity, page.findViewById(R.id.img_warn));
        Dialog warn = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) warn.findViewById(android.R.id.message)).getText().toString().contains("长沙市气象台发布大雾黄色预警信号"));
        // Dismissed so that getLatestDialog returns the life-index dialog next.
        warn.dismiss();
        click(activity, page.findViewById(R.id.rl_lifeindex1));
        String life = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The dialog shows the content of the server's first lifeindex entry.
        assertEquals(forecast("430100").getAsJsonArray("lifeindex").get(0).getAsJsonObject().get("content").getAsString(), life);
        ShadowDialog.getLatestDialog().dismiss();

        CheckBox voice = page.findViewById(R.id.btn_voice);
        voice.performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        String spoken = shadowOf(tts).getLastSpokenText();
        // The spoken text starts with the location city and a full-width comma and ends with that
        // city's tips.
        assertTrue(spoken, spoken.startsWith("长沙，") && spoken.endsWith(forecast("430100").get("tips").getAsString()));
        assertTrue(voice.isChecked());
        // Changing page stops the speech and unchecks the voice box.
        pager.setCurrentItem(1);
        assertTrue(shadowOf(tts).isStopped());
        assertFalse(voice.isChecked());
        ShadowLooper.idleMainLooper();

        click(activity, page.findViewById(R.id.tv_info));
        // tv_info switches the bottom tab bar to tab 1 instead of starting an activity.
        assertEquals(1, activity.tablayout.getCurrentTab());
    }

    /** The device located in 长沙, one saved city, then the app started as the launcher would. */
    static MainActivity start(String code, String name) {
        AppStartTest.locateAt(28.23, 112.94);
        save(code, name);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ViewPager pager = activity.findViewById(R.id.vp_weather_fragment);
        // All three must hold: location resolved, both pages built, and page 0 showing 长沙.
        ServerRule.waitFor(() -> "430100".equals(MyApplication.locCityId) && pager.getAdapter().getCount() == 2
                && pageText(pager, R.id.tv_address).startsWith("长沙"));
        return activity;
    }

    /** A city saved on the phone. */
    static void save(String code, String name) {
        ContentValues values = new ContentValues();
        // Column names come from SaveCityName_fields; the third gets "d", the same value
        // AddCityTest writes into isLocCity for a saved city.
        values.put(MyApplication.SaveCityName_fields[0], code);
        values.put(MyApplication.SaveCityName_fields[1], name);
        values.put(MyApplication.SaveCityName_fields[2], "d");
        SQLHelper.insertOneData(MyApplication.dbHelper, "mySaveCitys", values);
    }

    static Intent click(MainActivity activity, View view) {
        view.performClick();
        // Lets work posted by the click run; getNextStartedActivity is null when nothing was
        // started.
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    static ComponentName opened(MainActivity activity, View view) {
        return click(activity, view).getComponent();
    }

    /** A pull down on the pager, as a finger would. */
    static void pull(View view) {
        // Every event uses t as both down time and event time.
        long t = SystemClock.uptimeMillis();
        // Touch down at y 100, eight moves from 150 to 500 in steps of 50, and up at 500: a
        // 400-pixel downward drag at x 200.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
        for (int y = 150; y <= 500; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 500, 0));
    }

    static JsonObject forecast(String cityCode) throws Exception {
        String body = new OkHttpClient().newCall(new Request.Builder()
                .url(HttpUrl.getMainWeather() + "?cityCode=" + cityCode).build()).execute().body().string();
        return new JsonParser().parse(body).getAsJsonObject();
    }

    static View page(ViewPager pager) {
        VPFragmentAdapter adapter = (VPFragmentAdapter) pager.getAdapter();
        // The primary item is the fragment of the current page; it is null until the adapter has
        // set one.
        return adapter.getPrimaryItem() == null ? null : adapter.getPrimaryItem().getView();
    }

    /** A text of the page on screen. */
    static String pageText(ViewPager pager, int id) {
        View page = page(pager);
        // Returns "" when no page exists yet, so waitFor conditions can be checked before the
        // pager is filled.
        return page == null ? "" : ((TextView) page.findViewById(id)).getText().toString();
    }
}
