// Stand-in for ShareSDK's entry point. Platforms are SinaWeibo, QQ and Wechat; none signs in for real.
// A test or try sets the account a platform answers with: setTestAccount(SinaWeibo.NAME, "uid",
// "name", "http://.../icon.png"); a null userId removes it (the platform then answers onCancel).
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {
    private static final Map<String, String[]> accounts = new HashMap<>();
    private static final Map<String, Platform> platforms = new HashMap<>();
    private static boolean removeCookieOnAuthorize;

    /**
     * Empty body: unlike ShareSDK, which loads its app key and platform settings here, the stub
     * needs no setup before getPlatform.
     */
    public static void initSDK(Context context) {
    }

    public static synchronized Platform getPlatform(String name) {
        Platform p = platforms.get(name);
        if (p == null) {
            if (SinaWeibo.NAME.equals(name)) {
                p = new SinaWeibo();
            } else if (QQ.NAME.equals(name)) {
                p = new QQ();
            } else if (Wechat.NAME.equals(name)) {
                p = new Wechat();
            } else {
                return null;
            }
            platforms.put(name, p);
        }
        return p;
    }

    /**
     * Only stored; no authorize in this stub reads it or clears any cookie.
     */
    public static void removeCookieOnAuthorize(boolean remove) {
        removeCookieOnAuthorize = remove;
    }

    public static synchronized void setTestAccount(String platformName, String userId, String userName, String userIcon) {
        if (userId == null) {
            accounts.remove(platformName);
        } else {
            accounts.put(platformName, new String[]{userId, userName, userIcon});
        }
    }

    static synchronized String[] testAccount(String platformName) {
        return accounts.get(platformName);
    }
}
