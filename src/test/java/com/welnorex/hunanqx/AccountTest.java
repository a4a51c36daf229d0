/*
 * Drives the account screens under Robolectric against a local server shared by the class,
 * clicking real views and typing into EditTexts with type. Asynchronous replies are awaited with
 * ServerRule.waitFor, and results are checked both on screen (toasts, Snackbars read through
 * snack, finished activities) and in what PreferencesUtils stored. Verification codes are taken
 * from the server's standard output by codeSentTo, requestsLogged listens on the OkGo logger to
 * see what the app sent, and get calls the server directly to prove a new password really works.
 */
package com.welnorex.hunanqx;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.welnorex.hunanqx.activity.CodeLoginctivity;
import com.welnorex.hunanqx.activity.FindPasswordActivity;
import com.welnorex.hunanqx.activity.UserCenterActivity;
import com.welnorex.hunanqx.activity.UserLoginActivity;
import com.welnorex.hunanqx.activity.UserMessageListActivity;
import com.welnorex.hunanqx.activity.UserRegisterActivity;
import com.welnorex.hunanqx.tool.HttpUrl;
import com.welnorex.hunanqx.tool.tools.PreferencesUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts: password, code and third-party login, registration, password reset, and their rules. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @ClassRule
    public static ServerRule server = new ServerRule();

    /**
     * The Robolectric application the activities share, so PreferencesUtils reads the same stored
     * values they write.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void passwordLoginSavesTheAccount() {
        // Built before logging in so its permission list can be seen without "23" now and
        // refreshed by pause and resume later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(main.get().jurisdictionList.contains("23"));
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login).performClick();
        // The account check runs before the password check, so with both fields empty only the
        // account message shows.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edit_phone, "hnqx_admin");
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edit_password, "wrong1");
        login.findViewById(R.id.tv_login).performClick();
        // A failed login is shown as a Snackbar, not a toast, and arrives asynchronously, hence
        // snack inside waitFor.
        ServerRule.waitFor(() -> "登录失败".equals(snack(login)));
        assertFalse(PreferencesUtils.getBoolean(app, "is_login"));

        type(login, R.id.edit_password, "hnqx2024");
        login.findViewById(R.id.tv_login).performClick();
        // Success is observed as the login screen finishing itself.
        ServerRule.waitFor(login::isFinishing);
        assertTrue(PreferencesUtils.getBoolean(app, "is_login"));
        assertEquals("17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,32,33", PreferencesUtils.getString(app, "jurisdiction"));
        assertEquals("省局值班员", PreferencesUtils.getString(app, "accountNickname"));
        assertEquals("13800000001", PreferencesUtils.getString(app, "accountPhone"));
        assertEquals("1", PreferencesUtils.getString(app, "accountId"));
        // Pausing and resuming makes MainActivity reload its list; only 17 to 29 are expected
        // there, so codes 30 to 33 from the stored string are left out.
        main.pause().resume();
        assertEquals(Arrays.asList("17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29"), main.get().jurisdictionList);
    }

    @Test
    public void thirdPartyLoginCreatesTheAccountOnce() {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_qq).performClick();
        // With no test account set, QQ authorisation ends as a cancel and nothing is stored.
        ServerRule.waitFor(() -> "取消授权！".equals(snack(login)));
        assertFalse(PreferencesUtils.getBoolean(app, "is_login"));

        // Registers a QQ identity so the next click authorises as this user.
        ShareSDK.setTestAccount(QQ.NAME, "qq-7001", "湘江边", "http://127.0.0.1/icon.png");
        login.findViewById(R.id.tv_qq).performClick();
        ServerRule.waitFor(() -> PreferencesUtils.getBoolean(app, "is_login"));
        // The screen is expected to finish on a delayed main-looper task after the login flag is
        // saved, so the clock is advanced one second before checking.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(login.isFinishing());
        assertEquals("湘江边", PreferencesUtils.getString(app, "accountName"));
        assertEquals("17,18,19,20,21,22,24,27", PreferencesUtils.getString(app, "jurisdiction"));
    }

    @Test
    public void codeLoginWithTheSentCode() {
        CodeLoginctivity screen = Robolectric.buildActivity(CodeLoginctivity.class).setup().get();
        type(screen, R.id.edit_phone, "13900000002");
        // codeSentTo clicks the send-code button and returns the six digits the server logged for
        // this number, which are then typed in.
        type(screen, R.id.edit_verify_code, codeSentTo("13900000002", () -> screen.findViewById(R.id.tv_verity_code).performClick()));
        screen.findViewById(R.id.tv_login).performClick();
        ServerRule.waitFor(screen::isFinishing);
        assertTrue(PreferencesUtils.getBoolean(app, "is_login"));
        assertEquals("nongye01", PreferencesUtils.getString(app, "accountName"));
        assertEquals("30,31,32", PreferencesUtils.getString(app, "jurisdiction"));
        // This account's permissions 30, 31 and 32 trigger the no-permission toast right after
        // login.
        assertEquals("您没有权限访问该功能，请联系管理员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void codeLoginClosesTheLoginScreenOnly() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ivTitleBtnLeft).performClick();
        // Each later screen is built from the Intent the previous one started, so extras travel as
        // they would in the app.
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        center.findViewById(R.id.tv_login).performClick();
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        login.findViewById(R.id.code_login).performClick();
        CodeLoginctivity screen = Robolectric.buildActivity(CodeLoginctivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(screen, R.id.edit_phone, "13900000002");
        type(screen, R.id.edit_verify_code, codeSentTo("13900000002", () -> screen.findViewById(R.id.tv_verity_code).performClick()));
        screen.findViewById(R.id.tv_login).performClick();
        ServerRule.waitFor(screen::isFinishing);
        // Finishing the code screen also closes the login screen that opened it, while
        // MainActivity underneath stays.
        assertTrue(login.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void registerThenLogIn() throws Exception {
        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        UserRegisterActivity reg = Robolectric.buildActivity(UserRegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        type(reg, R.id.edit_username, "xiaoli");
        type(reg, R.id.edit_phone_email, "13712345678");
        type(reg, R.id.edit_verify_code, codeSentTo("13712345678", () -> reg.findViewById(R.id.tv_verity_code).performClick()));
        type(reg, R.id.edit_password, "123456");
        type(reg, R.id.edit_password_new, "123456");
        reg.findViewById(R.id.tv_register).performClick();
        // An all-digit password is refused locally with a toast before any request.
        assertEquals("密码不能使用纯数字,请重新输入", ShadowToast.getTextOfLatestToast());
        type(reg, R.id.edit_password, "xl2024a");
        type(reg, R.id.edit_password_new, "xl2024a");
        // Captures the OkGo log lines while registering, including the wait for the screen to
        // finish.
        String sent = requestsLogged(() -> {
            reg.findViewById(R.id.tv_register).performClick();
            ServerRule.waitFor(reg::isFinishing);
        });
        // the password goes in the body, not in the URL
        assertTrue(sent, sent.contains("--> POST " + HttpUrl.getRegister()));
        // The log lines carry method and URL, so the password not appearing in them shows it was
        // not sent as a query parameter.
        assertFalse(sent, sent.contains("xl2024a"));
        // A direct login call with the chosen password must now report success.
        assertTrue(get(HttpUrl.getLogin() + "?accountName=xiaoli&accountPwd=xl2024a").contains("\"success\":true"));
    }

    @Test
    public void resetPassword() throws Exception {
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(find, R.id.edit_phone_email, "nongye@hnqx.example");
        // An email address works as the recipient as well as a phone number.
        type(find, R.id.edit_verify_code, codeSentTo("nongye@hnqx.example", () -> find.findViewById(R.id.tv_verity_code).performClick()));
        type(find, R.id.edit_password, "nong2025");
        type(find, R.id.edit_password_new, "nong2025");
        String sent = requestsLogged(() -> {
            find.findViewById(R.id.tv_register).performClick();
            ServerRule.waitFor(find::isFinishing);
        });
        assertTrue(sent, sent.contains("--> POST " + HttpUrl.getUpdatePassword()));
        assertFalse(sent, sent.contains("nong2025"));
        assertTrue(get(HttpUrl.getLogin() + "?accountName=nongye01&accountPwd=nong2025").contains("\"success\":true"));
        // The old password is refused afterwards, so the reset replaced it rather than adding one.
        assertTrue(get(HttpUrl.getLogin() + "?accountName=nongye01&accountPwd=nongye123").contains("\"success\":false"));
    }

    @Test
    public void passwordRulesRefuseBeforeSending() {
        UserRegisterActivity reg = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        // phone|name|code|password|confirm|message
        String[] cases = {"|||||请先输入手机号码", "13712340000|||||请先输入用户名", "13712340000|xz||||请先输入验证码",
                "13712340000|xz|123456|||请先输入密码", "13712340000|xz|123456|abc123||请先输入密码",
                "13712340000|xz|123456|abc123|abc124|密码和确认密码不一致", "13712340000|xz|123456|ab12c|ab12c|密码必须的大于6位",
                "13712340000|xz|123456|12345678|12345678|密码不能使用纯数字,请重新输入",
                "13712340000|xz|123456|abcdefgh|abcdefgh|密码不能使用纯字母,请重新输入",
                "13712340000|xz|123456|Cs2025#x|Cs2025#x|密码由数字和字母组成不能包含特殊字符,请重新输入",
                "13712340000|xz|123456|abc1234567890abcdefgh|abc1234567890abcdefgh|密码由数字和字母组成不能包含特殊字符,请重新输入"};
        // Order matches the first five parts of each case string.
        int[] fields = {R.id.edit_phone_email, R.id.edit_username, R.id.edit_verify_code, R.id.edit_password, R.id.edit_password_new};
        // Each case fills every field afresh; for example "ab12c" is five characters and gets the
        // length message, while the 21-character "abc1234567890abcdefgh" gets the
        // special-character message.
        for (String c : cases) {
            // Limit -1 keeps every empty part, so each case yields six parts with the message at
            // index 5.
            String[] v = c.split("\\|", -1);
            for (int k = 0; k < fields.length; k++) type(reg, fields[k], v[k]);
            // Counting toasts before the click proves each click shows exactly one message, the
            // first rule that fails.
            int shown = ShadowToast.shownToastCount();
            reg.findViewById(R.id.tv_register).performClick();
            assertEquals(c, shown + 1, ShadowToast.shownToastCount());
            assertEquals(v[5], ShadowToast.getTextOfLatestToast());
        }
        FindPasswordActivity find = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        type(find, R.id.edit_phone_email, "13712340000");
        type(find, R.id.edit_verify_code, "123456");
        // Phone and code are already filled, so only the password rules are exercised on this
        // screen.
        for (String c : new String[]{"12345678|密码不能使用纯数字,请重新输入", "abcdefgh|密码不能使用纯字母,请重新输入",
                "Cs2025#x|密码由数字和字母组成不能包含特殊字符,请重新输入", "abc1234567890abcdefgh|密码由数字和字母组成不能包含特殊字符,请重新输入"}) {
            String[] v = c.split("\\|");
            type(find, R.id.edit_password, v[0]);
            type(find, R.id.edit_password_new, v[0]);
            find.findViewById(R.id.tv_register).performClick();
            assertEquals(v[1], ShadowToast.getTextOfLatestToast());
        }
        // No dialog appeared in this test, which the test takes as no request having started.
        assertNull("no request", ShadowDialog.getLatestDialog());
    }

    @Test
    public void userCenterGatesOnLogin() {
        // Granted before the screen is built so any permission check it makes passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        for (int row : new int[]{R.id.layout_message, R.id.layout_change_password}) {
            center.findViewById(row).performClick();
            // Logged out, a row starts nothing at once; after a second the Snackbar is shown and
            // the login screen is started.
            assertNull(shadowOf(center).getNextStartedActivity());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("请先登录！", snack(center));
            assertEquals(UserLoginActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        }
        // The head image opens the login screen with no delay and no Snackbar.
        center.findViewById(R.id.image_head).performClick();
        assertEquals(UserLoginActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());

        // After logging in, the same rows open their own screens instead of the login screen.
        UserCenterTest.logIn("hnqx_admin", "hnqx2024");
        center.findViewById(R.id.layout_message).performClick();
        assertEquals(UserMessageListActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
        center.findViewById(R.id.layout_change_password).performClick();
        assertEquals(FindPasswordActivity.class.getName(), shadowOf(center).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * setText replaces the field's contents, so typing into one field again does not append.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The text of the Snackbar (the app's showToast) the screen shows, or null. */
    static String snack(Activity a) {
        // Found through the window's decor view; null until a Snackbar has been shown on this
        // screen.
        TextView t = a.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return t == null ? null : t.getText().toString();
    }

    /** Runs send and reads the code the server writes to its log where the SMS or mail would go. */
    static String codeSentTo(String to, Runnable send) {
        // Kept to forward all output and to restore in the finally block.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The recipient is quoted so characters such as "." in an email match literally; the six
        // digits are group 1.
        Pattern p = Pattern.compile("verify code for " + Pattern.quote(to) + ": (\\d{6})");
        // Every byte goes to the real stream and to the buffer; the buffer is locked because the
        // writer and the polling reader run on different threads.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                synchronized (log) {
                    log.write(b);
                }
            }
        }, true));
        try {
            send.run();
            ServerRule.waitFor(() -> {
                synchronized (log) {
                    return p.matcher(log.toString()).find();
                }
            });
        } finally {
            // Restored even when waitFor throws, so later tests print normally.
            System.setOut(out);
        }
        // Matched again on the full log to return the first code logged for this recipient.
        Matcher m = p.matcher(log.toString());
        assertTrue(m.find());
        return m.group(1);
    }

    /** The requests that the app's HTTP log shows while send runs: method and URL, a line each. */
    static String requestsLogged(Runnable send) {
        // StringBuffer because records may be published from HTTP threads while this thread waits.
        StringBuffer lines = new StringBuffer();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                lines.append(record.getMessage()).append('\n');
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The logger the app's HTTP layer writes its request lines to.
        Logger http = Logger.getLogger("OkGo");
        http.addHandler(handler);
        try {
            send.run();
        } finally {
            // Removed in finally so later tests do not keep collecting into this buffer.
            http.removeHandler(handler);
        }
        return lines.toString();
    }

    static String get(String url) throws Exception {
        // A plain client outside the app, so its calls appear in no captured log; the whole body
        // is read as text.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }
}
