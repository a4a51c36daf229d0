/*
 * Checks the pieces the other tests rely on, without building any activity: queries on the city
 * database MyApplication copies at start, how MyApplication.getLocData picks the location city
 * from province, city and district, and date formatting in DateUtils and Tools.
 */
package com.welnorex.hunanqx;

import com.welnorex.hunanqx.tool.tools.DateUtils;
import com.welnorex.hunanqx.tool.tools.SQLHelper;
import com.welnorex.hunanqx.tool.tools.Tools;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

/** The rules the jobs rest on: the copied city database, its queries, the location city, date formatting. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void cityDatabaseIsCopiedAndQueriedInFieldOrder() {
        // MyApplication copied R.raw.city at start; rows come back in the order of the fields asked for
        ArrayList<String[]> rows = SQLHelper.queryList(MyApplication.dbHelper, MyApplication.ALLCityName_fields,
                "SELECT * FROM lscity WHERE target_pinyin LIKE 'xiangtan%'");
        assertEquals(1, rows.size());
        // Index 4 is the name and index 3 the city code, the same indexes AddCityTest's search
        // rows use.
        assertEquals("湘潭", rows.get(0)[4]);
        assertEquals("430300", rows.get(0)[3]);
        assertEquals("57773", rows.get(0)[12]);
    }

    @Test
    public void locationCityIsTheDistrictElseTheCity() {
        MyApplication.province = "湖南省";
        MyApplication.city = "长沙市";
        MyApplication.district = "望城区";
        MyApplication.getLocData();
        // A district that has its own row gives its own code.
        assertEquals("430112", MyApplication.locCityId);

        MyApplication.district = "芙蓉区";
        MyApplication.getLocData();
        // 芙蓉区 has no row of its own, so the city's code is used, and the name comes back as 长沙,
        // without 市.
        assertEquals("430100", MyApplication.locCityId);
        assertEquals("长沙", MyApplication.locCityName);
    }

    @Test
    public void datesFormat() {
        // GregorianCalendar months are zero-based, and date2Week returns a single Chinese weekday
        // character.
        assertEquals("二", DateUtils.date2Week(new GregorianCalendar(2026, 11, 15).getTime()));
        assertEquals("12/15 08:30", Tools.getDateString("yyyyMMddHHmmss", "MM/dd HH:mm", "20261215083000"));
        // Input that does not parse comes back unchanged.
        assertEquals("bad", Tools.getDateString("yyyyMMddHHmmss", "MM/dd", "bad"));
    }
}
