/*
 * Grab bag of helpers: dp-to-px and status-bar height, lenient number and date parsing that fall
 * back instead of throwing, regex checks for email and mobile numbers, rendering a View offscreen
 * to a scaled bitmap, and a frame cache kept in a List indexed by frame number. hasFrame and
 * putFrame share the rule that a null entry means a frame not yet stored.
 */
package com.welnorex.hunanqx.tool.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 常用工具类
 *
 */
public class Tools {

	/**
	 * matches() needs the whole string: 11 digits, a 1, then 3 to 9, then nine digits, so
	 * surrounding spaces or any prefix fail.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

	/**
	 * dp 转 px，四舍五入
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds positive results to nearest: 3 dp at density 1.5 is
		// 4.5 and becomes 5.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 状态栏高度（px），取不到时为 0
	 */
	public static int getBarHeight(Context context) {
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			return context.getResources().getDimensionPixelSize(resourceId);
		}
		return 0;
	}

	/**
	 * 字符串转 double，不是数字时返回默认值
	 */
	public static double getDouble(String value, double defaultValue) {
		try {
			// Catching Exception also covers null input, which throws NullPointerException, so
			// null gives defaultValue.
			return Double.parseDouble(value);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * 字符串转 float，不是数字时返回默认值
	 */
	public static float getFloat(String value, float defaultValue) {
		try {
			return Float.parseFloat(value);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * 字符串转 int（小数取整数部分，如 "12.8" 为 12），不是数字时返回默认值
	 */
	public static int getInt(String value, int defaultValue) {
		try {
			// The cast truncates toward zero, so "-12.8" gives -12, values beyond the int range
			// clamp to Integer.MAX_VALUE or MIN_VALUE, and "NaN" gives 0.
			return (int) Double.parseDouble(value);
		} catch (Exception e) {
			return defaultValue;
		}
	}

	/**
	 * 按格式保留小数，如 getTrim(3.14159f, "0.00") 为 "3.14"
	 */
	public static String getTrim(float value, String pattern) {
		return new DecimalFormat(pattern).format(value);
	}

	/**
	 * 日期字符串换格式，如 ("yyyyMMddHHmmss", "yyyy-MM-dd", "20180105120000") 为 "2018-01-05"；
	 * 解析不了时原样返回
	 */
	public static String getDateString(String inPattern, String outPattern, String date) {
		try {
			// Both formats use the default locale and time zone; parse may stop after a matching
			// prefix, so trailing text is ignored, and a null date returns null.
			return new SimpleDateFormat(outPattern).format(new SimpleDateFormat(inPattern).parse(date));
		} catch (Exception e) {
			return date;
		}
	}

	/**
	 * 是否为邮箱
	 */
	public static boolean isEmail(String str) {
		return str != null && EMAIL.matcher(str).matches();
	}

	/**
	 * 是否为手机号（11位，1开头）
	 */
	public static boolean isMobileNO(String str) {
		return str != null && MOBILE.matcher(str).matches();
	}

	public static void showLog(String msg) {
		Log.d("Tools", msg);
	}

	/**
	 * 把 View 画成位图（View 不必在界面上），再按比例缩放
	 * @param scale 缩放比例，如 0.7f
	 * @return 失败时返回 null
	 */
	public static Bitmap getViewDrawableBitmap(View view, float scale) {
		try {
			// An UNSPECIFIED spec lets the view take its own content size, since no parent is
			// there to measure it.
			int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			view.measure(spec, spec);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			// createBitmap throws for a zero width or height, as for an empty view, and the catch
			// turns that into null.
			Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			canvas.translate(-view.getScrollX(), -view.getScrollY());
			view.draw(canvas);
			return scaleBitmap(bitmap, scale, 0);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 以ARGB_8888读取资源图片
	 */
	public static Bitmap getResBitmapFor8888(Context context, int resId) {
		return FileUtils.getResBitmapFor8888(context, resId);
	}

	/**
	 * 缩放并旋转位图
	 * @param scale 缩放比例
	 * @param degrees 顺时针旋转的角度
	 */
	public static Bitmap scaleBitmap(Bitmap bitmap, float scale, int degrees) {
		Matrix matrix = new Matrix();
		// Scaling happens before rotation, and createBitmap shifts the result to start at (0,0):
		// 90 degrees on a 100x50 bitmap at scale 0.5 gives about 25x50.
		matrix.postScale(scale, scale);
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * 帧缓存中是否已有第 index 帧
	 */
	public static boolean hasFrame(List<Bitmap> frames, int index) {
		return index < frames.size() && frames.get(index) != null;
	}

	/**
	 * 把第 index 帧放到帧缓存的同一位置，缺的位置先补 null
	 */
	public static void putFrame(List<Bitmap> frames, int index, Bitmap bitmap) {
		// Putting frame 3 into an empty list first adds four nulls at indexes 0 to 3, then
		// replaces index 3.
		while (frames.size() <= index) {
			frames.add(null);
		}
		frames.set(index, bitmap);
	}
}
