// Stands in for LitePal's org.litepal.LitePalApplication (the library is not served):
// an Application that makes itself reachable from anywhere through getContext().
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static Context getContext() {
        // Null until an instance is built, unlike LitePal, which throws.
        return sContext;
    }
}
