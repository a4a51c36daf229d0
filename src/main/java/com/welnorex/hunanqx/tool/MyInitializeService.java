/*
 * Initializes the Baidu Map SDK with the supplied context through InitializeService's performInit
 * hook, logging at error level first.
 */
package com.welnorex.hunanqx.tool;

import android.content.Context;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;

public class MyInitializeService extends InitializeService {

    @Override
    public void performInit(Context context) {
    	Log.e("SDKInitializer","SDKInitializer");
        SDKInitializer.initialize(context);
    }
   
}
