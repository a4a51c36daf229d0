/*
 * Gathers helpers used across the app: density-based size conversion, opening a document by type,
 * and finding the located city. openNewPage sends pdfs to ShowPdfActivity with a local path under
 * the files dir and sends everything else to WebActivity. getGISCityData reads the location and
 * the city table from MyApplication and writes the best match back into its locCityId and
 * locCityName.
 */
package com.welnorex.hunanqx.tool;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welnorex.hunanqx.MyApplication;
import com.welnorex.hunanqx.activity.ShowPdfActivity;
import com.welnorex.hunanqx.activity.WebActivity;
import com.welnorex.hunanqx.tool.tools.SQLHelper;

import java.io.File;
import java.util.ArrayList;

import welnorex.api.tools.CU_T;

/**
 * 通用工具：尺寸换算、打开文档、定位城市编码
 */
public class Utility {

    /**
     * dp 转 px，四舍五入
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5 = 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px 转 sp，四舍五入
     */
    public static int px2sp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Same rounding: 42 px at scaledDensity 3 gives 14 + 0.5 = 14.5, which the cast makes 14.
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 按文档类型打开：pdf 下载到本地后在 ShowPdfActivity 中显示，其他类型在 WebActivity 中打开 url。
     *
     * @param type     文档类型，如 "pdf"、"image"
     * @param title    标题
     * @param url      文档地址
     * @param content  文档摘要（两个页面都不显示）
     * @param useCache true 时直接显示已下载过的同名 pdf；false 时删掉旧文件重新下载
     */
    public static void openNewPage(Context context, String type, String title, String url, String content, boolean useCache) {
        if (TextUtils.equals(type, "pdf")) {
            // The local file is named after the url's last path segment, in the files dir's
            // uploadpdf folder (the folder ShowPdfActivity uses for pushed pdfs too).
            File dir = new File(CU_T.getInstance().getFilesDir(context), "uploadpdf");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // A url ending in "/a/report.pdf" gives report.pdf, and a url with no slash is used
            // whole. An empty url gives an empty name, so the File below then points at the folder
            // itself.
            String name = TextUtils.isEmpty(url) ? "" : url.substring(url.lastIndexOf("/") + 1);
            File file = new File(dir, name);
            if (!useCache && file.isFile()) {
                file.delete();
            }
            Intent intent = new Intent(context, ShowPdfActivity.class);
            intent.putExtra("path", file.getAbsolutePath());
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            context.startActivity(intent);
        } else {
            WebActivity.runActivity(context, title, url);
        }
    }

    /**
     * 根据定位地址在城市库中找出所在县市，记为定位城市（MyApplication.locCityId / locCityName）
     */
    public static void getGISCityData(Context context) {
        if (MyApplication.locationInfo == null || TextUtils.isEmpty(MyApplication.locationInfo.getAddress())) {
            return;
        }
        // Only the address up to its first district or county is read, so a street named after a
        // place is not taken for it.
        String address = MyApplication.locationInfo.getAddress().replaceAll("([区县]).*", "$1");
        // The name found furthest into the address (the county after its city) wins; at the same
        // position longer names sort ahead of their own prefix ("福州地区" before "福州").
        String sql = "SELECT * FROM main." + MyApplication.ALLCityName
                + " ORDER BY " + MyApplication.ALLCityName_fields[4] + " DESC ";
        // Every row is read and scanned here; column 3 holds the city id and column 4 the name.
        ArrayList<String[]> list = SQLHelper.queryList(MyApplication.dbHelper, MyApplication.ALLCityName_fields, sql);
        // indexOf gives -1 when a name is absent, so a name must actually occur to be taken; when
        // none does, locCityId and locCityName keep their old values.
        int best = -1;
        for (int i = 0; i < list.size(); i++) {
            String name = list.get(i)[4];
            // The strict greater-than keeps the earlier row on a tie. For "湖南省长沙市岳麓区", 长沙 is found
            // at 3 and 岳麓区 at 6, so 岳麓区 wins.
            if (!TextUtils.isEmpty(name) && address.indexOf(name) > best) {
                best = address.indexOf(name);
                MyApplication.locCityId = list.get(i)[3];
                MyApplication.locCityName = name;
            }
        }
    }
}
