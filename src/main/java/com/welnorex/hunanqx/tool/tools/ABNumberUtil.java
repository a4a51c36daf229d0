/*
 * Small checks for number text and for measuring text width.
 */
package com.welnorex.hunanqx.tool.tools;

import android.graphics.Paint;

import java.util.regex.Pattern;

/**
 * 数字、文字尺寸相关工具类
 *
 */
public class ABNumberUtil {

	/**
	 * Needs digits on both sides of a dot, so "3." and ".5" fail, and so does exponent form such
	 * as "1e3".
	 */
	private static final Pattern INTEGER_OR_FLOAT = Pattern.compile("^[-+]?\\d+(\\.\\d+)?$");

	/**
	 * 文字的宽度（像素，向上取整）
	 */
	public static int getFontWidth(Paint paint, String text) {
		return (int) Math.ceil(paint.measureText(text));
	}

	/**
	 * 是否为整数或小数，如 "12"、"-3.5"
	 */
	public static boolean isIntegerOrFloatNumber(String str) {
		return str != null && INTEGER_OR_FLOAT.matcher(str).matches();
	}

	/**
	 * 能否解析为有限的double；null返回false
	 */
	public static boolean isDouble(String str) {
		if (str == null) {
			return false;
		}
		try {
			// parseDouble accepts more than the pattern, such as "1e3", "NaN" and "Infinity"; the
			// last two are turned away here.
			double d = Double.parseDouble(str);
			return !Double.isNaN(d) && !Double.isInfinite(d);
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
