/*
 * Reports whether the active network is connected via getActiveNetworkInfo; a missing service or
 * no active network gives false, and hasNetwork gives the same answer.
 */
package com.welnorex.hunanqx.tool.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络相关工具类
 *
 */
public class NetUtils {

	/**
	 * 是否已连上网络
	 */
	public static boolean isConnected(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo info = connectivity.getActiveNetworkInfo();
			return info != null && info.isConnected();
		}
		return false;
	}

	/**
	 * 是否有可用网络
	 */
	public static boolean hasNetwork(Context context) {
		return isConnected(context);
	}
}
