/*
 * Drives MainActivity and AddCityActivity under Robolectric against the ServerRule server to check
 * how the city manager adds, refuses, removes and picks cities. Each test either locates the
 * device or seeds the mySaveCitys table, then starts MainActivity. It opens AddCityActivity by
 * rebuilding the intent MainActivity started, then acts on the search list, popular grid, A–Z list
 * and manager grid. Results are read from three places: the manager grid's CityBean names, the
 * rows of mySaveCitys, and the server's hot-city list, which shows which city codes devices asked
 * forecasts for. The fields main and add keep both controllers so openAddCity and back() can
 * replay the lifecycle of going to the manager screen and returning.
 */
package com.welnorex.hunanqx;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.welnorex.hunanqx.activity.AddCityActivity;
import com.welnorex.hunanqx.model.CityBean;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.SQLHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Managing the cities of the first tab (AddCityActivity), and the rules it keeps. */
@RunWith(RobolectricTestRunner.class)
public class AddCityTest {

    /**
     * One server serves every test in the class; its static waitFor is how each step lets
     * background work and the main looper catch up before the next check.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * Set by each test that goes through MainActivity; openAddCity pauses it and back() restarts
     * it.
     */
    private ActivityController<MainActivity> main;
    /**
     * Written by openAddCity only, so back() must follow an openAddCity call.
     */
    private ActivityController<AddCityActivity> add;

    @Test
    public void addTwoCitiesAddOneAgainRemoveOneAndPickOne() {
        // A point in 长沙, which the waits below expect to resolve to city code 430100.
        AppStartTest.locateAt(28.23, 112.94);
        main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        // Both the new token and the location city must be in place before the manager is opened,
        // so the list MainActivity sends already starts with 长沙.
        ServerRule.waitFor(() -> !MyApplication.TOKEN.equals("inner") && "430100".equals(MyApplication.locCityId));
        ServerRule.waitFor(() -> hot().contains("430100"));     // the location page asked for its forecast

        AddCityActivity a = openAddCity();
        ((EditText) a.findViewById(R.id.et_name)).setText("zhuzhou");
        ListView found = a.findViewById(R.id.lv_be_searched_city);
        found.performItemClick(found.getChildAt(0), 0, 0);
        ServerRule.waitFor(() -> true);
        // Added through the A–Z index instead, so both ways of adding are covered; the grid keeps
        // the location city first, then cities in the order added.
        tapIndexed(a, "岳阳");
        assertEquals(Arrays.asList("长沙", "株洲", "岳阳"), names(a));
        // 长沙 is in the grid but not in the table: the location city is never stored in
        // mySaveCitys.
        assertEquals("430200 株洲,430600 岳阳,", saved());
        // tv_back finishes AddCityActivity, which back() asserts before replaying the return to
        // MainActivity.
        a.findViewById(R.id.tv_back).performClick();
        back();
        // Page 0 is still current and the pager holds one page per grid entry, in grid order.
        assertEquals("0:长沙 [长沙,株洲,岳阳,]", pages());
        assertTrue(hot().contains("430200") && hot().contains("430600"));   // each page asked for its city

        a = openAddCity();
        GridView popular = a.findViewById(R.id.gv_popular_city);
        // The popular grid's second cell is a city that is already saved, which makes the next
        // click a duplicate.
        assertEquals("株洲", ((TextView) popular.getChildAt(1).findViewById(R.id.tv_name)).getText());   // ranked after 长沙
        popular.performItemClick(popular.getChildAt(1), 1, 1);
        ServerRule.waitFor(() -> true);
        // The duplicate is refused with a snackbar and the grid keeps its three names.
        assertEquals("您已经添加过该城市了", snack(a));
        assertEquals(Arrays.asList("长沙", "株洲", "岳阳"), names(a));

        GridView grid = a.findViewById(R.id.gvCityManager);
        // The long click comes first, and the wait after it lets the grid react, before ivClose of
        // the same cell is clicked.
        grid.getChildAt(1).performLongClick();
        ServerRule.waitFor(() -> true);
        grid.getChildAt(1).findViewById(R.id.ivClose).performClick();
        ServerRule.waitFor(() -> !hot().contains("430200"));    // devicecityrelation/delete reached the server
        // The grid and the table both lose 株洲; 岳阳 becomes the only stored row.
        assertEquals(Arrays.asList("长沙", "岳阳"), names(a));
        assertEquals("430600 岳阳,", saved());

        // Clicking a cell picks that city and closes the manager, so back() sees it finishing.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        back();
        // Two pages remain and the pick made page 1, 岳阳, the current one.
        assertEquals("1:岳阳 [长沙,岳阳,]", pages());
        assertTrue(hot().contains("430600"));
    }

    @Test
    public void withoutLocationRemoveTheOnlySavedCity() {
        // Left blank, and locateAt is not called, so no location page is built.
        MyApplication.locCityId = "";     // no location fix, so no location page
        ContentValues city = new ContentValues();
        city.put("id", "430200");
        city.put("cityName", "株洲");
        // "d" marks a stored, non-location city; the third test gives "1" only to the location
        // city.
        city.put("isLocCity", "d");
        // Inserted before MainActivity is built, so the pager's only page comes from this row.
        SQLHelper.insertOneData(MyApplication.dbHelper, "mySaveCitys", city);
        main = Robolectric.buildActivity(MainActivity.class).setup().visible();
        ServerRule.waitFor(() -> hot().contains("430200"));     // the saved city's page asked for its forecast
        assertEquals("0:株洲 [株洲,]", pages());

        AddCityActivity a = openAddCity();
        GridView grid = a.findViewById(R.id.gvCityManager);
        grid.getChildAt(0).performLongClick();
        ServerRule.waitFor(() -> true);
        grid.getChildAt(0).findViewById(R.id.ivClose).performClick();
        ServerRule.waitFor(() -> true);
        // Removing the only row leaves mySaveCitys empty, and saved() then returns an empty
        // string.
        assertEquals("", saved());
        a.findViewById(R.id.tv_back).performClick();
        back();
        assertEquals("", MyApplication.locCityId);
        // With neither a location city nor a saved one, the pager has no pages at all.
        assertEquals(0, ((ViewPager) main.get().findViewById(R.id.vp_weather_fragment)).getAdapter().getCount());
    }

    @Test
    public void atMostNineNoDuplicatesAndSearchByNamePinyinProvince() throws IOException {
        // another device follows 湘潭, so the hot list is not empty
        String token = get(HttpUrl.getToken() + "?device_code=rules").replaceAll(".*\"token\":\"([^\"]*)\".*", "$1");
        get(HttpUrl.getMainWeather() + "?cityCode=430300&token=" + token);
        // Eight cities: 长沙 as the location city plus seven counties under 株洲, one short of the
        // limit of nine.
        ArrayList<CityBean> list = new ArrayList<>();
        String[] names = {"长沙", "望城", "宁乡", "浏阳", "攸县", "茶陵", "炎陵", "醴陵"};
        String[] codes = {"430100", "430112", "430182", "430181", "430223", "430224", "430225", "430281"};
        for (int i = 0; i < 8; i++) {
            CityBean city = new CityBean();
            city.setCityCode(codes[i]);
            city.setCityName(names[i]);
            city.isLocCity = i == 0 ? "1" : "d";
            list.add(city);
        }
        // Hands the list straight to AddCityActivity with the extras MainActivity would send, so
        // MainActivity is not built in this test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCityActivity.class)
                .putExtra("cityList", list).putExtra("currIndex", 0);
        AddCityActivity a = Robolectric.buildActivity(AddCityActivity.class, intent).setup().visible().get();
        GridView popular = a.findViewById(R.id.gv_popular_city);
        // The same readiness point openAddCity waits for before the screen is used.
        ServerRule.waitFor(() -> popular.getAdapter() != null);

        EditText name = a.findViewById(R.id.et_name);
        ListView found = a.findViewById(R.id.lv_be_searched_city);
        // Each pair is a query and the names expected back, in order and each followed by a space.
        // "株洲" also returns the counties under it, so the search matches more than the name. "zz"
        // checks initials and "zhuz" a pinyin prefix. "南" matches anywhere in a name. "xyz" and a
        // lone quote must return no rows without throwing.
        String[][] searches = {{"株洲", "株洲 攸县 茶陵 炎陵 醴陵 "}, {"醴", "醴陵 "}, {"zz", "株洲 "}, {"zhuz", "株洲 "},
                {"南", "衡南 南岳 南县 "}, {"xyz", ""}, {"'", ""}};
        for (String[] s : searches) {
            name.setText(s[0]);
            ServerRule.waitFor(() -> true);
            String r = "";
            // Column 4 of each String[] row holds the city name, the same index CoreTest checks on
            // the city table.
            for (int i = 0; i < found.getAdapter().getCount(); i++) r += ((String[]) found.getAdapter().getItem(i))[4] + " ";
            // The query is the assertion message, so a failure names the search that broke.
            assertEquals(s[0], s[1], r);
        }
        // The last query, the quote, leaves the no-match snackbar on screen.
        assertEquals("没有符合查询条件的城市", snack(a));
        name.setText("湖南");      // the province, as a prefix
        // The province name matches exactly 100 rows.
        assertEquals(100, found.getAdapter().getCount());
        // Clearing the text hides the search list and shows rl_main again.
        name.setText("");
        assertEquals(View.GONE, found.getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_main).getVisibility());

        // 醴陵 came in through the intent list, so it counts as added even though it was never
        // stored.
        tapIndexed(a, "醴陵");
        assertEquals("您已经添加过该城市了", snack(a));
        name.setText("长沙");
        found.performItemClick(found.getChildAt(0), 0, 0);     // 长沙, the location city
        ServerRule.waitFor(() -> true);
        assertEquals("您已经添加过该城市了", snack(a));
        found.performItemClick(found.getChildAt(2), 2, 2);     // 长沙县: holds a saved name, yet is another city
        ServerRule.waitFor(() -> true);
        // The ninth city is accepted: eight from the intent plus 长沙县.
        assertEquals("城市添加成功", snack(a));
        assertEquals(9, names(a).size());

        // At nine cities, adds through the A–Z list, the search list and the popular grid are all
        // refused with the limit message.
        tapIndexed(a, "岳阳");
        assertEquals("最多添加9个城市", snack(a));
        name.setText("株洲");
        found.performItemClick(found.getChildAt(0), 0, 0);
        popular.performItemClick(popular.getChildAt(0), 0, 0);
        ServerRule.waitFor(() -> true);
        assertEquals("最多添加9个城市", snack(a));
        assertEquals(9, names(a).size());
        // Only the city added on this screen was written to mySaveCitys; the eight from the intent
        // were never stored.
        assertEquals("430121 长沙县,", saved());
    }

    /** Taps the city name of the first tab; the system hands the intent on as a parcel. */
    private AddCityActivity openAddCity() {
        // Tapping the station name makes MainActivity start AddCityActivity, and Robolectric
        // records that intent instead of launching it.
        main.get().findViewById(R.id.station_layout).performClick();
        Intent sent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AddCityActivity.class.getName(), sent.getComponent().getClassName());
        // Writing the intent to a Parcel and reading it back makes cityList arrive as a
        // deserialized copy, as on a real activity start, not as the list object MainActivity
        // holds.
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        // Rewinds to the start before reading; otherwise createFromParcel would read from the end
        // of the written data.
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        // Puts MainActivity in the background, as the system does when another screen covers it.
        main.pause().stop();
        // The result is kept in the field add so back() can finish its lifecycle later.
        add = Robolectric.buildActivity(AddCityActivity.class, intent).setup().visible();
        GridView popular = add.get().findViewById(R.id.gv_popular_city);
        // Returns only once the popular grid has an adapter, so callers can read its cells right
        // away.
        ServerRule.waitFor(() -> popular.getAdapter() != null);
        return add.get();
    }

    private void back() {
        // The manager must have closed itself, either through tv_back or by picking a city, before
        // the return is replayed.
        assertTrue(add.get().isFinishing());
        // The order follows Android's return path: the top activity pauses, the one below restarts
        // and resumes, then the top one stops and is destroyed.
        add.pause();
        main.restart().resume();
        add.stop().destroy();
        ServerRule.waitFor(() -> true);
    }

    /** "current page:title [title of each page,]", swiping through the pager of the first tab. */
    private String pages() {
        ViewPager pager = main.get().findViewById(R.id.vp_weather_fragment);
        TextView title = main.get().findViewById(R.id.tv_stationName);
        // Remembered first because visiting every page moves the pager; it is restored at the end
        // so callers see the same page. For example, "0:长沙 [长沙,株洲,岳阳,]" means page 0 is current
        // and there are three pages.
        int current = pager.getCurrentItem();
        String s = current + ":" + title.getText() + " [";
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // Jumps without animation, and the wait lets the title follow the new page before it
            // is read.
            pager.setCurrentItem(i, false);
            ServerRule.waitFor(() -> true);
            s += title.getText() + ",";
        }
        pager.setCurrentItem(current, false);
        ServerRule.waitFor(() -> true);
        return s + "]";
    }

    /** Scrolls the A–Z list to the city and taps it. */
    private static void tapIndexed(AddCityActivity a, String city) {
        // The A–Z list is the RecyclerView that is the first child of indexableLayout.
        RecyclerView list = (RecyclerView) ((ViewGroup) a.findViewById(R.id.indexableLayout)).getChildAt(0);
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // Only rows on screen have a view holder, so each position is scrolled into view
            // before its holder is fetched.
            list.scrollToPosition(p);
            ServerRule.waitFor(() -> true);
            View row = list.findViewHolderForAdapterPosition(p).itemView;
            TextView name = row.findViewById(R.id.tv_name);
            // Rows whose layout has no tv_name are skipped.
            if (name != null && city.contentEquals(name.getText())) {
                row.performClick();
                ServerRule.waitFor(() -> true);
                return;
            }
        }
        // Going through every row without a match fails the test with the city's name.
        throw new AssertionError(city);
    }

    private static List<String> names(AddCityActivity a) {
        GridView grid = a.findViewById(R.id.gvCityManager);
        List<String> names = new ArrayList<>();
        // Reads the adapter's items, not the cells, so every city counts even when its cell is off
        // screen.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) names.add(((CityBean) grid.getAdapter().getItem(i)).getCityName());
        return names;
    }

    private static String saved() {
        String s = "";
        // Ordered by _id, so rows come back in insertion order, each as "code name," (for example
        // "430600 岳阳,"); an empty table gives "".
        for (String[] row : SQLHelper.queryList(MyApplication.dbHelper, new String[]{"id", "cityName"}, "select * from mySaveCitys ORDER BY _id")) {
            s += row[0] + " " + row[1] + ",";
        }
        return s;
    }

    /** The text of the snackbar BaseActivity.showToast shows. */
    private static String snack(AddCityActivity a) {
        return ((TextView) a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
    }

    private static String hot() {
        try {
            // The IOException is wrapped unchecked so callers, including the waitFor conditions,
            // need no throws clause.
            return get(HttpUrl.getHotCity());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static String get(String url) throws IOException {
        // A blocking GET on a new client each call; the whole body is read into a String.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }
}
