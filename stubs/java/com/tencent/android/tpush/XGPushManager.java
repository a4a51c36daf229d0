// Stand-in for the XG (Tencent) push SDK's manager. There is no push server here:
// - registerPush answers XGIOperateCallback.onSuccess(token, 0) on the main thread; the token is a
//   random id made once per install and kept in SharedPreferences "xg_push" (key "token").
// - bindAccount / setTag keep the account and tags in the same preferences ("account", "tags").
// - onActivityStarted(activity) reads a notification click from the activity's intent extras
//   "xg_title", "xg_content" and "xg_custom_content" (the JSON payload); it returns null when the
//   intent carries none of them. A test or try sends a "push" by starting the activity with them.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class XGPushManager {
    public static final String EXTRA_TITLE = "xg_title";
    public static final String EXTRA_CONTENT = "xg_content";
    public static final String EXTRA_CUSTOM_CONTENT = "xg_custom_content";

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("xg_push", Context.MODE_PRIVATE);
    }

    /**
     * Always succeeds with flag 0; the real SDK can answer onFail with an error code.
     */
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        SharedPreferences p = prefs(context);
        String token = p.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            p.edit().putString("token", token).apply();
        }
        final String result = token;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(result, 0);
                }
            });
        }
    }

    public static void bindAccount(Context context, String account) {
        prefs(context).edit().putString("account", account).apply();
    }

    public static void setTag(Context context, String tag) {
        Set<String> tags = new LinkedHashSet<>(prefs(context).getStringSet("tags", new LinkedHashSet<String>()));
        tags.add(tag);
        prefs(context).edit().putStringSet("tags", tags).apply();
    }

    public static XGPushClickedResult onActivityStarted(Activity activity) {
        Intent intent = activity == null ? null : activity.getIntent();
        if (intent == null || !(intent.hasExtra(EXTRA_TITLE) || intent.hasExtra(EXTRA_CONTENT)
                || intent.hasExtra(EXTRA_CUSTOM_CONTENT))) {
            return null;
        }
        return new XGPushClickedResult(intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT),
                intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
    }
}
