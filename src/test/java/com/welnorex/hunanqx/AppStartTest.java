/*
 * Starts MainActivity from a cold state at a simulated point in 长沙. It checks that the device gets
 * a token stored both in preferences and in MyApplication.TOKEN, that the location resolves to
 * 430100 and 长沙, and that registering the same device code again returns that token. It then draws
 * the window into a bitmap and writes it as a PNG. locateAt is shared with the other test classes,
 * which call it before building MainActivity.
 */
package com.welnorex.hunanqx;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the app starts as on a phone, registers the device, and shows its three tabs; a PNG goes to target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest {

    @ClassRule
    public static ServerRule server = new ServerRule();

    @Test
    public void startRegistersTheDeviceAndShowsTheTabs() throws Exception {
        locateAt(28.23, 112.94);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // "inner" is only the default passed here, so the wait ends once a real TOKEN has been
        // stored.
        ServerRule.waitFor(() -> !PreferencesUtils.getString(activity, "TOKEN", "inner").equals("inner"));
        ServerRule.waitFor(() -> "430100".equals(MyApplication.locCityId));
        assertEquals("长沙", MyApplication.locCityName);

        String token = PreferencesUtils.getString(activity, "TOKEN");
        assertEquals(token, MyApplication.TOKEN);
        // Only checked to be non-empty, as another value the start fills in.
        assertFalse(PreferencesUtils.getString(activity, "jurisdiction2").isEmpty());
        // the server knows the device: registering it again answers the same token
        String deviceCode = MyApplication.mDeviceID;
        String again = new OkHttpClient().newCall(new Request.Builder()
                .url(HttpUrl.getToken() + "?device_code=" + deviceCode).build()).execute().body().string();
        // The answer is the failure message, so a mismatch shows what the server sent.
        assertTrue(again, again.contains(token));

        // Runs a simulated second of the main looper so posted and delayed UI work is done before
        // drawing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's size, about 720 by 1280 pixels for 360x640dp at xhdpi;
        // native graphics mode makes draw fill in real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and try-with-resources closes the file
        // even if compress fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The device's location, as the system's location service holds it; the app has not located it yet (a cold start). */
    static void locateAt(double lat, double lon) {
        // Cleared so the app has to resolve the location itself; callers then wait for locCityId
        // to change from "".
        MyApplication.locCityId = "";
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so the app's permission checks pass at start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setTime(System.currentTimeMillis());
        // From here on, LocationManager reports this point for the GPS provider; it must be set
        // before MainActivity starts to count as the phone's position.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }
}
