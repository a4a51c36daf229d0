// Stands in for OkGo 2.x's com.lzy.okgo.cookie.store.PersistentCookieStore (the library is not
// served): an OkHttp CookieJar that keeps cookies per host in memory and writes the persistent
// ones to SharedPreferences, so they outlive the process until they expire.
package com.lzy.okgo.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieJar {

    private static final String PREFS = "okgo_cookie";

    /** host -> (name|domain|path -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();
    private SharedPreferences prefs;

    private synchronized SharedPreferences prefs() {
        if (prefs == null) {
            prefs = OkGo.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
                if (!(e.getValue() instanceof Set)) continue;
                HttpUrl url = HttpUrl.parse("http://" + e.getKey() + "/");
                if (url == null) continue;
                Map<String, Cookie> hostCookies = hostCookies(e.getKey());
                for (Object s : (Set<?>) e.getValue()) {
                    Cookie cookie = Cookie.parse(url, (String) s);
                    if (cookie != null) hostCookies.put(key(cookie), cookie);
                }
            }
        }
        return prefs;
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(host, hostCookies);
        }
        return hostCookies;
    }

    private static String key(Cookie cookie) {
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences prefs = prefs();
        Map<String, Cookie> hostCookies = hostCookies(url.host());
        for (Cookie cookie : list) {
            hostCookies.put(key(cookie), cookie);
        }
        removeExpired(hostCookies);
        Set<String> saved = new HashSet<>();
        for (Cookie cookie : hostCookies.values()) {
            if (cookie.persistent()) saved.add(cookie.toString());
        }
        prefs.edit().putStringSet(url.host(), saved).apply();
    }

    /**
     * This returns the cookies of every host that match url, so a domain cookie saved under
     * another host is sent too. The library's store returns only the cookies kept under url's own
     * host.
     */
    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        prefs();
        List<Cookie> result = new ArrayList<>();
        for (Map<String, Cookie> hostCookies : cookies.values()) {
            removeExpired(hostCookies);
            for (Cookie cookie : hostCookies.values()) {
                if (cookie.matches(url)) result.add(cookie);
            }
        }
        return result;
    }

    private static void removeExpired(Map<String, Cookie> hostCookies) {
        long now = System.currentTimeMillis();
        Iterator<Cookie> it = hostCookies.values().iterator();
        while (it.hasNext()) {
            if (it.next().expiresAt() < now) it.remove();
        }
    }
}
