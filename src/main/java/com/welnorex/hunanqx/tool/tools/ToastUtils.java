/*
 * Shows a Toast from a string resource or from text, optionally formatting it with String.format
 * first. Every overload ends in the CharSequence-and-duration version, with a short duration by
 * default.
 */
package com.welnorex.hunanqx.tool.tools;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast相关工具类
 *
 */
public class ToastUtils {

	/**
	 * 显示Toast
	 *
	 */
	public static void show(Context context, int resId) {
		// getText keeps any styling in the resource, while the formatting overloads use getString.
		show(context, context.getResources().getText(resId), Toast.LENGTH_SHORT);
	}

	/**
	 * 显示Toast
	 */
	public static void show(Context context, int resId, int duration) {
		// With an int third argument, Java picks this fixed-arity overload over the varargs one,
		// so the int is read as a duration.
		show(context, context.getResources().getText(resId), duration);
	}

	/**
	 * 显示Toast
	 */
	public static void show(Context context, CharSequence text) {
		// A String argument with no extra arguments picks this overload, so the text is shown
		// without formatting.
		show(context, text, Toast.LENGTH_SHORT);
	}


	/**
	 * 显示Toast
	 */
	public static void show(Context context, CharSequence text, int duration) {
		Toast.makeText(context, text, duration).show();
	}

	/**
	 * 显示Toast
	 */
	public static void show(Context context, int resId, Object... args) {
		String text = String.format(context.getResources().getString(resId), args);
		show(context, text, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示Toast
	 */
	public static void show(Context context, String format, Object... args) {
		String text = String.format(format, args);
		show(context, text, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示Toast
	 */
	public static void show(Context context, int resId, int duration, Object... args) {
		String text = String.format(context.getResources().getString(resId), args);
		show(context, text, duration);
	}

	/**
	 * 显示Toast
	 */
	public static void show(Context context, String format, int duration, Object... args) {
		String text = String.format(format, args);
		show(context, text, duration);
	}
}
