package com.welnorex.hunanqx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welnorex.hunanqx.activity.PushReceiveActivity;
import com.welnorex.hunanqx.activity.PushWarnMapActivity;
import com.welnorex.hunanqx.activity.ShowPdfActivity;
import com.welnorex.hunanqx.activity.StationInfoDetailActivity;
import com.welnorex.hunanqx.activity.WebActivity;
import com.welnorex.hunanqx.tool.Constant;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import welnorex.api.tools.CU_T;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push clicks (deep links, XG notifications) and the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @ClassRule
    public static ServerRule server = new ServerRule();

    /** The activity the system opens for a hunanqx://push link (null: no data), and what it starts. */
    private static Intent openLink(String link) {
        // A null link gives a VIEW intent with no data, the case linkRules checks.
        Intent intent = link == null ? new Intent(Intent.ACTION_VIEW) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        Activity receiver = Robolectric.buildActivity(PushReceiveActivity.class, intent).setup().get();
        // The receiver must already be finishing after setup, since it only forwards.
        assertTrue(receiver.isFinishing());
        // Null when the receiver started nothing.
        return shadowOf(receiver).getNextStartedActivity();
    }

    /** An XG notification click as the stand-in carries it: in the opened activity's intent. */
    private static Intent xgClick(Class<?> screen, String title, String content, String custom) {
        // The three extras hold the title, the content and the JSON custom content the screens
        // read.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("xg_title", title)
                .putExtra("xg_content", content).putExtra("xg_custom_content", custom);
    }

    private static String get(String url) throws Exception {
        // Plain GET with no token added.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void warningLinkShowsTheWarningOnTheMap() {
        Intent next = openLink("hunanqx://push?type=1&lat=28.2&lon=112.9&warn_type=3&warn_id=w1"
                + "&file_title=" + Uri.encode("暴雨黄色预警") + "&file_content=" + Uri.encode("长沙市发布暴雨黄色预警"));
        assertEquals(PushWarnMapActivity.class.getName(), next.getComponent().getClassName());
        // Built from the forwarded intent, so the content shown proves file_content was passed on.
        Activity map = Robolectric.buildActivity(PushWarnMapActivity.class, next).setup().get();
        assertEquals("长沙市发布暴雨黄色预警", ((TextView) map.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void webLinkOpensThePage() {
        // A page the server serves, passed encoded in the url parameter.
        String page = Constant.SERVER_PATH + "files/hnqxfwzx/page.html";
        Intent next = openLink("hunanqx://push?type=2&url=" + Uri.encode(page));
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        // The web view must have loaded the exact decoded address.
        assertEquals(page, shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void linkRules() {
        // no type counts as a warning
        assertEquals(PushWarnMapActivity.class.getName(), openLink("hunanqx://push?lat=28&lon=112").getComponent().getClassName());
        // no data: the app's main screen, unless it is running already
        Constant.isStartMainActivity = false;
        // With the flag off, a link without data starts the main screen.
        assertEquals(MainActivity.class.getName(), openLink(null).getComponent().getClassName());
        Constant.isStartMainActivity = true;
        assertNull(openLink(null));
        // The flag is static and outlives this test in the same JVM, so it is put back to false.
        Constant.isStartMainActivity = false;
    }

    @Test
    public void pushedPdfIsDownloadedAndShownWithItsPageCount() {
        // The custom content is JSON whose file_url names the PDF to download.
        ShowPdfActivity pdf = Robolectric.buildActivity(ShowPdfActivity.class, xgClick(ShowPdfActivity.class, "12月气候月报", "",
                "{\"file_url\":\"" + Constant.SERVER_PATH + "files/doc/report.pdf\"}")).setup().get();
        FrameLayout frame = pdf.findViewById(R.id.fL_show_pdf);
        // The frame gets its child only after the download finishes.
        ServerRule.waitFor(() -> frame.getChildCount() > 0);
        // The file is kept under uploadpdf in the app's files directory, with its name from the
        // URL.
        assertTrue(new File(CU_T.getInstance().getFilesDir(pdf), "uploadpdf/report.pdf").isFile());
        // The download dialog must be dismissed once the document shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("12月气候月报", ((TextView) pdf.findViewById(R.id.title)).getText().toString());
        ViewGroup document = (ViewGroup) frame.getChildAt(0);
        // Two pages, counted as children of the document view's first child.
        assertEquals(2, ((ViewGroup) document.getChildAt(0)).getChildCount());
        // Scrolls far past the end to reach the last page, which the app reports in a toast as
        // page/total.
        document.scrollTo(0, 100000);
        ShadowLooper.idleMainLooper();
        assertEquals("2/2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void damagedOrMissingPdfEndsTheDownloadDialog() throws Exception {
        // a served file that is no PDF: deleted, with its message
        ShowPdfActivity pdf = Robolectric.buildActivity(ShowPdfActivity.class, xgClick(ShowPdfActivity.class, "月报", "",
                "{\"file_url\":\"" + Constant.SERVER_PATH + "files/hnqxfwzx/page.html\"}")).setup().get();
        ServerRule.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // An HTML page served as the PDF is rejected with this message.
        assertEquals("PDF文件已损坏", ShadowToast.getTextOfLatestToast());
        // The rejected file must not stay in the download folder.
        assertFalse(new File(CU_T.getInstance().getFilesDir(pdf), "uploadpdf/page.html").exists());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // a file the server doesn't have: the download fails, the dialog goes
        ShadowDialog.reset();
        Robolectric.buildActivity(ShowPdfActivity.class, xgClick(ShowPdfActivity.class, "月报", "",
                "{\"file_url\":\"" + Constant.SERVER_PATH + "files/doc/none.pdf\"}")).setup();
        // For a missing file there is no message to wait for, only the dialog being dismissed.
        ServerRule.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pushedLetterShowsTitleTimeAndContent() throws Exception {
        // The first letter from the station info reply is used as the push payload.
        JsonObject letter = new JsonParser().parse(get(HttpUrl.getStationInfo()))
                .getAsJsonObject().getAsJsonArray("appLetterDataList").get(0).getAsJsonObject();
        String title = letter.get("letterTitle").getAsString(), content = letter.get("letterContent").getAsString();
        // The full letter JSON goes in as custom content, with the title and content also as their
        // own extras.
        Activity detail = Robolectric.buildActivity(StationInfoDetailActivity.class,
                xgClick(StationInfoDetailActivity.class, title, content, letter.toString())).setup().get();
        assertEquals(title, ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // The time must be shown exactly as letterAddTime comes, with no reformatting.
        assertEquals(letter.get("letterAddTime").getAsString(), ((TextView) detail.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(content, ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void startRegistersTheXgTokenAsChannelId() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Waits until app start has stored a channel id.
        ServerRule.waitFor(() -> !PreferencesUtils.getString(app, "channelid").isEmpty());
        // The token is read from the xg_push preferences and must equal the stored channel id.
        String token = app.getSharedPreferences("xg_push", 0).getString("token", null);
        assertEquals(token, PreferencesUtils.getString(app, "channelid"));
        // Looks up this device's record on the server by its device code.
        String device = HttpUrl.getToken() + "?device_code=" + MyApplication.mDeviceID;
        // Polls until the record holds the token as channel_id; the lambda wraps checked
        // exceptions because a BooleanSupplier can't throw them.
        ServerRule.waitFor(() -> {
            try {
                return get(device).contains("\"channel_id\":\"" + token + "\"");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
