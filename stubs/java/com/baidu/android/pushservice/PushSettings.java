// Stand-in for the Baidu push SDK's settings: there is no push service here; the debug flag is kept.
package com.baidu.android.pushservice;

import android.content.Context;

public class PushSettings {
    static boolean debug;

    public static void enableDebugMode(Context context, boolean enabled) {
        debug = enabled;
    }
}
