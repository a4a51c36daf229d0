/*
 * Robolectric tests that drive the user center and the screens it opens, such as login, head
 * upload, feedback, push settings, background, videos, letters and app update, against the server
 * held by the class rule. Each test starts activities through Robolectric, clicks their views and
 * waits on ServerRule.waitFor for asynchronous work. It then checks what the app left behind:
 * stored preferences, toasts, notifications, started intents, files and what the server now
 * returns. The helpers are shared by all tests: logIn, pickHead with the Media provider, requests
 * with sent, next, tap and text. The service field and Media.path are state that one helper sets
 * and later code reads.
 */
package com.welnorex.hunanqx;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.welnorex.hunanqx.activity.AboutUsActivity;
import com.welnorex.hunanqx.activity.BackgroundConfigActivity;
import com.welnorex.hunanqx.activity.HuodongActivity;
import com.welnorex.hunanqx.activity.PushConfigActivity;
import com.welnorex.hunanqx.activity.StationInfoDetailActivity;
import com.welnorex.hunanqx.activity.UserCenterActivity;
import com.welnorex.hunanqx.activity.UserFeedbackActivity;
import com.welnorex.hunanqx.activity.UserLoginActivity;
import com.welnorex.hunanqx.activity.UserMessageListActivity;
import com.welnorex.hunanqx.activity.UserVersionInfoActivity;
import com.welnorex.hunanqx.activity.VersionInfoActivity;
import com.welnorex.hunanqx.activity.VideoListActivity;
import com.welnorex.hunanqx.adapter.VideoListAdapter;
import com.welnorex.hunanqx.model.UserModel;
import com.welnorex.hunanqx.model.VideoModel;
import com.welnorex.hunanqx.tool.VersionService;
import com.welnorex.hunanqx.tool.tools.GsonUtils;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import fm.jiecao.jcvideoplayer_lib.JCFullScreenActivity;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.welnorex.hunanqx.AccountTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The user center and the screens it opens. (Legacy graphics: a bitmap tells the resource it came from.) */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class UserCenterTest {

    /**
     * Being a static class rule, one server serves every test in the class and is set up once
     * before the first test.
     */
    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * Preferences, caches, files and the system services checked below are all reached through
     * this application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A password login shows the account name. A picked head picture is uploaded and served back
     * byte for byte, and logout clears the stored account and restores the prompt.
     */
    @Test
    public void headUploadAndLogout() throws Exception {
        ActivityController<UserCenterActivity> c = Robolectric.buildActivity(UserCenterActivity.class).setup();
        UserCenterActivity center = c.get();
        assertEquals("您还没有登录，马上登录获取更多信息", text(center, R.id.tv_userName));
        logIn("hnqx_admin", "hnqx2024");
        // The center was built before the login happened elsewhere, so the name only shows once it
        // is paused and resumed.
        c.pause().resume();
        assertEquals("hnqx_admin", text(center, R.id.tv_userName));

        byte[] bytes = pickHead(center);
        // The header URL changes to an uploads path only after the upload finishes, so this wait
        // orders the fetch after the upload.
        ServerRule.waitFor(() -> PreferencesUtils.getString(app, "accountHeader").contains("/files/uploads/"));
        // A synchronous call on a fresh client; the body must equal the 64 bytes that pickHead
        // wrote.
        byte[] served = new OkHttpClient().newCall(new Request.Builder().url(PreferencesUtils.getString(app, "accountHeader")).build())
                .execute().body().bytes();
        assertArrayEquals(bytes, served);

        center.findViewById(R.id.tv_logout).performClick();
        assertFalse(PreferencesUtils.getBoolean(app, "is_login"));
        // Logout leaves the id and its MD5 as empty strings, not absent, so the getters here
        // return "".
        assertEquals("", PreferencesUtils.getString(app, "accountId"));
        assertEquals("", PreferencesUtils.getString(app, "accountId_Md5"));
        assertEquals("您还没有登录，马上登录获取更多信息", text(center, R.id.tv_userName));
    }

    /**
     * After a password account logs out and a QQ account logs in, a head upload must land on the
     * QQ account's record on the server.
     */
    @Test
    public void headGoesToTheQQAccountAfterLogout() throws Exception {
        logIn("hnqx_admin", "hnqx2024");
        ActivityController<UserCenterActivity> c = Robolectric.buildActivity(UserCenterActivity.class).setup();
        UserCenterActivity center = c.get();
        center.findViewById(R.id.tv_logout).performClick();
        ShareSDK.setTestAccount(QQ.NAME, "qq-7002", "岳麓山下", "");
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_qq).performClick();
        ServerRule.waitFor(() -> PreferencesUtils.getBoolean(app, "is_login"));
        // The QQ test account is cleared again, so later tests do not log in with it.
        ShareSDK.setTestAccount(QQ.NAME, null, null, null);
        c.pause().resume();
        pickHead(center);
        ServerRule.waitFor(() -> PreferencesUtils.getString(app, "accountHeader").contains("/files/uploads/"));
        // Asking the third-login route for the same userInfo returns that account, whose
        // headPortrait must be the URL the app stored.
        String qq = AccountTest.get(com.welnorex.hunanqx.tool.HttpUrl.getThirdLogin() + "?userInfo=qq-7002&accountPattern=3&accountNickname=x");
        assertEquals(PreferencesUtils.getString(app, "accountHeader"), GsonUtils.parseFromJson(qq, UserModel.class).headPortrait);
    }

    /**
     * Feedback is refused when empty. Otherwise it is sent with the phone and nickname of the
     * logged-in account and the screen closes.
     */
    @Test
    public void feedbackCarriesTheAccount() {
        logIn("nongye01", "nongye123");
        UserFeedbackActivity f = Robolectric.buildActivity(UserFeedbackActivity.class).setup().get();
        f.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入您的反馈信息", ShadowToast.getTextOfLatestToast());
        // The request hook is put in place only now, so the URL found below comes from the second,
        // non-empty submit.
        List<String> sent = requests();
        type(f, R.id.edit_content, "岳阳的雨量预报很准");
        f.findViewById(R.id.tv_submit).performClick();
        ServerRule.waitFor(f::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        HttpUrl url = sent(sent, "deviceinfos/svaeOpinion");
        assertEquals("岳阳的雨量预报很准", url.queryParameter("content"));
        assertEquals("13900000002", url.queryParameter("phone"));
        assertEquals("农业用户", url.queryParameter("nickname"));
    }

    @Test
    public void pushSettingsAreKept() throws Exception {
        // The push screen needs the application's token, so the test waits until it is no longer
        // "inner".
        ServerRule.waitFor(() -> !"inner".equals(MyApplication.TOKEN));
        PushConfigActivity push = Robolectric.buildActivity(PushConfigActivity.class).setup().get();
        // checkBox4 turning checked shows the settings from the server have been applied to the
        // screen.
        ServerRule.waitFor(() -> ((CheckBox) push.findViewById(R.id.checkBox4)).isChecked());
        push.findViewById(R.id.checkBox2).performClick();
        // The server's stored set must drop the entry of checkBox2 and keep 1,3,4.
        ServerRule.waitFor(() -> pushset().contains("\"1,3,4\""));
        // A new screen must read the same choice back from the server: checkBox still on,
        // checkBox2 off.
        PushConfigActivity again = Robolectric.buildActivity(PushConfigActivity.class).setup().get();
        ServerRule.waitFor(() -> ((CheckBox) again.findViewById(R.id.checkBox4)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.checkBox)).isChecked());
        assertFalse(((CheckBox) again.findViewById(R.id.checkBox2)).isChecked());
        assertEquals("{\"success\":true,\"setTypeArray\":\"1,3,4\"}", pushset());
    }

    /**
     * Each screen is started from the intent the previous one fired, as the system would. Picking
     * blue stores 2 and changes the main screen's background.
     */
    @Test
    public void backgroundFollowsTheChoice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivTitleBtnLeft).performClick();
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        center.findViewById(R.id.layout_background).performClick();
        BackgroundConfigActivity bg = Robolectric.buildActivity(BackgroundConfigActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        assertEquals(-1, ((RadioGroup) bg.findViewById(R.id.rg)).getCheckedRadioButtonId());
        bg.findViewById(R.id.rb_blue).performClick();
        // Runs the work posted to the main thread, so the main screen has applied the new
        // background before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, PreferencesUtils.getInt(app, "CITY_BG"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) main.findViewById(R.id.ivQXBackground)).getDrawable()).getBitmap();
        // Works only in legacy graphics mode, where the bitmap's shadow reports the resource it
        // was decoded from.
        assertEquals(R.mipmap.background_2, shadowOf(shown).getCreatedFromResId());
    }

    /**
     * The first tab loads a page of 20 and switching tabs empties the list before its own 12
     * arrive. A tap plays the first video full screen, and scrolling to the end reports that there
     * is no more data.
     */
    @Test
    public void videoListPagesAndPlays() {
        VideoListActivity v = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView list = v.findViewById(R.id.recyclerView);
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 20);
        v.findViewById(R.id.rb_2).performClick();
        // before the new tab's page comes, the old tab's rows are gone: scrolling them is no crash
        list.scrollBy(0, list.getHeight());
        // No child views shows the adapter was emptied as soon as the tab was clicked, before any
        // reply.
        assertEquals(0, list.getChildCount());
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 12);
        VideoModel.DatasBean first = ((VideoListAdapter) list.getAdapter()).getItem(0);
        assertTrue(first.title, first.title.startsWith("气象科普第"));
        tap(list, 0);
        Intent play = shadowOf(v).getNextStartedActivity();
        assertEquals(JCFullScreenActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(first.url, play.getStringExtra("url"));
        // Building the player from the intent checks that it can actually start with it.
        Robolectric.buildActivity(JCFullScreenActivity.class, play).setup();
        // Position 11 is the last of 12 rows; reaching it asks for the next page, which the server
        // answers with none.
        list.scrollToPosition(11);
        ServerRule.waitFor(() -> "暂无更多数据".equals(AccountTest.snack(v)));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    /**
     * For hnqx_admin the letter list has three items and the first opens a detail page with its
     * title and time. The activity list also has three items, and the about screen shows the
     * version.
     */
    @Test
    public void lettersActivitiesAndAbout() {
        logIn("hnqx_admin", "hnqx2024");
        UserMessageListActivity m = Robolectric.buildActivity(UserMessageListActivity.class).setup().get();
        RecyclerView list = m.findViewById(R.id.recyclerView);
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 3);
        tap(list, 0);
        StationInfoDetailActivity d = Robolectric.buildActivity(StationInfoDetailActivity.class, shadowOf(m).getNextStartedActivity()).setup().get();
        assertEquals("决策服务材料已送达", text(d, R.id.tv_name));
        assertEquals("2026-12-14 18:00", text(d, R.id.tv_time));

        HuodongActivity h = Robolectric.buildActivity(HuodongActivity.class).setup().get();
        RecyclerView acts = h.findViewById(R.id.recyclerView);
        ServerRule.waitFor(() -> acts.getAdapter().getItemCount() == 3);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("版本号：V3.0.5", text(about, R.id.tv_version));
    }

    /**
     * Opening the main screen makes the app start the update service. Accepting the dialog
     * downloads the package, posts notification 225, starts the installer on the saved file and
     * the service stops itself.
     */
    @Test
    public void updateDownloadsAndInstalls() {
        Robolectric.buildActivity(MainActivity.class).setup();
        VersionInfoActivity info = versionDialog().get();
        assertEquals("1.新增分钟级降水\r\n2.优化城市管理\r\n3.修复已知问题\r\n", text(info, R.id.tV_show_info));
        info.findViewById(R.id.tV_do).performClick();
        ServerRule.waitFor(() -> shadowOf(notifications()).getNotification(225) != null);
        // The predicate skips activity intents started earlier, such as the dialog, up to the
        // installer's view intent.
        Intent install = next(() -> shadowOf(app).getNextStartedActivity(), i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(app.getFilesDir(), "hunanqx-3.0.6.apk").isFile());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    /**
     * Cancelling the dialog stops the service. The back key does not close the dialog, but leaving
     * it (pause) also stops the service, and neither way posts a notification or leaves a package
     * file.
     */
    @Test
    public void updateRefusedOrLeftDownloadsNothing() {
        UserVersionInfoActivity version = Robolectric.buildActivity(UserVersionInfoActivity.class).setup().get();
        version.findViewById(R.id.tv_check).performClick();
        versionDialog().get().findViewById(R.id.tV_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // Destroys the first service before versionDialog overwrites the field with the second
        // one.
        service.destroy();

        version.findViewById(R.id.tv_check).performClick();
        ActivityController<VersionInfoActivity> info = versionDialog();
        info.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key is swallowed, so only the pause that follows ends the update.
        assertFalse(info.get().isFinishing());
        info.pause();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertNull(shadowOf(notifications()).getNotification(225));
        assertFalse(new File(app.getFilesDir(), "hunanqx-3.0.6.apk").exists());
    }

    /**
     * Set by versionDialog to the service it started and read afterwards by the tests; it holds
     * only the latest one.
     */
    private ServiceController<VersionService> service;

    /** Starts the update service the app asked for, as the system would, and opens the dialog it starts. */
    private ActivityController<VersionInfoActivity> versionDialog() {
        // Only the intent for VersionService counts; other started services are drained and
        // dropped.
        Intent start = next(() -> shadowOf(app).getNextStartedService(), i -> i.getComponent().getClassName().equals(VersionService.class.getName()));
        // Flags 0 and start id 1 deliver the start intent as the system's first start would.
        service = Robolectric.buildService(VersionService.class, start).create().startCommand(0, 1);
        // Implicit intents carry no component and are skipped; the dialog is the first explicit
        // one.
        Intent dialog = next(() -> shadowOf(app).getNextStartedActivity(), i -> i.getComponent() != null);
        return Robolectric.buildActivity(VersionInfoActivity.class, dialog).setup();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Logs in through the login screen. */
    static void logIn(String name, String pwd) {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        type(login, R.id.edit_phone, name);
        type(login, R.id.edit_password, pwd);
        login.findViewById(R.id.tv_login).performClick();
        ServerRule.waitFor(login::isFinishing);
    }

    /** Taps the head picture and answers the picker with a small PNG, whose bytes it returns. */
    private byte[] pickHead(UserCenterActivity center) throws Exception {
        center.findViewById(R.id.image_head).performClick();
        Intent pick = shadowOf(center).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(app.getCacheDir(), "head.png");
        // The eight bytes of the PNG signature, zero-padded to 64, so the upload and download can
        // be compared exactly.
        byte[] bytes = Arrays.copyOf(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 64);
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(bytes);
        }
        // the picker answers a media store item; the media store knows its file
        Robolectric.buildContentProvider(Media.class).create("media");
        // Set after creation and read on each query; being static, it stays until the next
        // pickHead.
        Media.path = png.getPath();
        // The item number in the URI is not read by Media, which answers every query with the same
        // file.
        shadowOf(center).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        return bytes;
    }

    /** The system's media store, as far as the picker's answer needs it: the item's file. */
    public static class Media extends ContentProvider {
        static String path;

        /**
         * Projection, selection and order are ignored: every query returns one row whose DATA
         * column is the path, or null if none was set.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            c.addRow(new Object[]{path});
            return c;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return "image/png"; }
        /**
         * Writes change nothing: insert returns no URI, delete and update report zero rows.
         */
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Collects the URLs of the app's requests (OkGo logs each one). */
    static List<String> requests() {
        // A copy-on-write list can be iterated by the test while other threads add to it.
        List<String> urls = new CopyOnWriteArrayList<>();
        Logger.getLogger("OkGo").addHandler(new Handler() {
            @Override
            public void publish(LogRecord r) {
                if (r.getMessage().startsWith("--> ")) urls.add(r.getMessage().substring(r.getMessage().indexOf(' ', 4) + 1));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return urls;
    }

    /** Waits for the first intent the system is given (next polls them) that matches. */
    static Intent next(Supplier<Intent> next, Predicate<Intent> matches) {
        // A one-element array lets the lambda store its result, since captured locals must be
        // effectively final.
        Intent[] found = new Intent[1];
        ServerRule.waitFor(() -> {
            // Pulls intents until one matches or the supplier returns null, and stops pulling once
            // one has been found.
            for (Intent i; found[0] == null && (i = next.get()) != null; ) if (matches.test(i)) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Returns the first URL whose path contains the route; if none does, fails with the whole list
     * in the message.
     */
    static HttpUrl sent(List<String> urls, String route) {
        for (String u : urls) if (u.contains("/" + route)) return HttpUrl.parse(u);
        throw new AssertionError("not sent: " + route + " in " + urls);
    }

    /**
     * Reads the server's push settings for the current token and wraps checked exceptions, so it
     * can be used inside waitFor conditions.
     */
    static String pushset() {
        try {
            return AccountTest.get(com.welnorex.hunanqx.tool.HttpUrl.getPushset() + "?token=" + MyApplication.TOKEN);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** A tap on the list's item at position, as the finger gives it. */
    static void tap(RecyclerView list, int position) {
        View item = list.getLayoutManager().findViewByPosition(position);
        // The centre of the item in the list's own coordinates, which is where dispatchTouchEvent
        // expects them.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down and up at the same point, 50 ms apart, well under the long-press timeout, so the
        // list sees a click.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click handling posted to the main thread before the caller looks for started
        // activities.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The view must be a TextView or the cast throws; the text is returned as a plain String.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
