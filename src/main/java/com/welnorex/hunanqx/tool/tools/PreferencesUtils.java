/*
 * Reads and writes string, int and boolean values in one private SharedPreferences file named by
 * PREFERENCE_NAME. Every put opens its own editor and calls commit, which writes to disk
 * synchronously and returns whether it succeeded, so the boolean results mean something and the
 * calls block the calling thread.
 */
package com.welnorex.hunanqx.tool.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences相关工具类，所有值存在同一个文件中
 *
 */
public class PreferencesUtils {

	/**
	 * Changing this name points every call at a different, empty file, so values stored before
	 * would no longer be found.
	 */
	public static final String PREFERENCE_NAME = "hunanqx_preferences";

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 保存字符串
	 */
	public static boolean putString(Context context, String key, String value) {
		return getPreferences(context).edit().putString(key, value).commit();
	}

	/**
	 * 读取字符串，没有时返回 ""
	 */
	public static String getString(Context context, String key) {
		return getString(context, key, "");
	}

	/**
	 * 读取字符串
	 * @param defaultValue 没有时返回的值
	 */
	public static String getString(Context context, String key, String defaultValue) {
		return getPreferences(context).getString(key, defaultValue);
	}

	/**
	 * 保存整数
	 */
	public static boolean putInt(Context context, String key, int value) {
		return getPreferences(context).edit().putInt(key, value).commit();
	}

	/**
	 * 读取整数，没有时返回 -1
	 */
	public static int getInt(Context context, String key) {
		return getInt(context, key, -1);
	}

	/**
	 * 读取整数
	 * @param defaultValue 没有时返回的值
	 */
	public static int getInt(Context context, String key, int defaultValue) {
		// Throws ClassCastException if the key holds a value of another type, such as one saved
		// with putString.
		return getPreferences(context).getInt(key, defaultValue);
	}

	/**
	 * 保存布尔值
	 */
	public static boolean putBoolean(Context context, String key, boolean value) {
		return getPreferences(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * 读取布尔值，没有时返回 false
	 */
	public static boolean getBoolean(Context context, String key) {
		return getPreferences(context).getBoolean(key, false);
	}
}
