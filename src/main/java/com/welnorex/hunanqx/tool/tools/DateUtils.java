/*
 * Maps a Date to its Chinese weekday character through a Calendar in the default time zone and
 * locale, so the weekday shown follows the device's time zone.
 */
package com.welnorex.hunanqx.tool.tools;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期相关工具类
 *
 */
public class DateUtils {

	/**
	 * 星期，下标为 Calendar.DAY_OF_WEEK - 1（0 为星期日）
	 */
	public static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

	/**
	 * 日期是星期几
	 * @param date
	 * @return "一"到"日"
	 */
	public static String date2Week(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
	}
}
