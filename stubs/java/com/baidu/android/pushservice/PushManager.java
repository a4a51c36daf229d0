// Stand-in for the Baidu push SDK's manager: no push service can be reached, so starting it only logs
// the request (and which api key it came with).
package com.baidu.android.pushservice;

import android.content.Context;
import android.util.Log;

public class PushManager {
    public static void startWork(Context context, int loginType, String apiKey) {
        if (PushSettings.debug) {
            Log.d("PushManager", "startWork: no push service in this build, key " + apiKey);
        }
    }
}
