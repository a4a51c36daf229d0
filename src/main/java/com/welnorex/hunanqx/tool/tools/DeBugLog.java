/*
 * Thin pass-throughs to android.util.Log at debug, warning and error levels, with the caller's tag
 * and message unchanged.
 */
package com.welnorex.hunanqx.tool.tools;

import android.util.Log;

/**
 * 日志输出
 *
 */
public class DeBugLog {

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void w(String tag, String msg) {
		Log.w(tag, msg);
	}

	public static void e(String tag, String msg) {
		Log.e(tag, msg);
	}
}
