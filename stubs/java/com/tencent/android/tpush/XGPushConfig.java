// Stand-in for the XG (Tencent) push SDK's configuration; the flags are kept.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    static boolean debug, otherPush, huaweiDebug;

    public static void enableDebug(Context context, boolean enabled) {
        debug = enabled;
    }

    public static void enableOtherPush(Context context, boolean enabled) {
        otherPush = enabled;
    }

    public static void setHuaweiDebug(boolean enabled) {
        huaweiDebug = enabled;
    }
}
