// Stand-in for ShareSDK's sign-in platform. No real sign-in: showUser/authorize answer (on the main
// thread) with the account a test or try has set with ShareSDK.setTestAccount for this platform,
// through onComplete with a map {id, nickname, icon}; without one they answer onCancel.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private boolean sso = true;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** true turns single sign-on through the platform's app off (kept only). */
    public void SSOSetting(boolean disabled) {
        sso = !disabled;
    }

    /**
     * removeCookie is ignored here; in ShareSDK, true also clears the platform's stored web
     * cookies along with the account.
     */
    public void removeAccount(boolean removeCookie) {
        db.userId = null;
        db.userName = null;
        db.userIcon = null;
    }

    public void authorize() {
        answer(ACTION_AUTHORIZING);
    }

    /**
     * The account argument is ignored, so the answer is always this platform's test account,
     * whereas ShareSDK looks up the profile of the named account.
     */
    public void showUser(String account) {
        answer(ACTION_USER_INFOR);
    }

    private void answer(final int action) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String[] account = ShareSDK.testAccount(getName());
                PlatformActionListener l = listener;
                if (account == null) {
                    if (l != null) {
                        l.onCancel(Platform.this, action);
                    }
                    return;
                }
                db.userId = account[0];
                db.userName = account[1];
                db.userIcon = account[2];
                HashMap<String, Object> res = new HashMap<>();
                res.put("id", account[0]);
                res.put("nickname", account[1]);
                res.put("icon", account[2]);
                if (l != null) {
                    l.onComplete(Platform.this, action, res);
                }
            }
        });
    }
}
