/*
 * Wraps Convert.fromJson so malformed JSON yields null instead of a JsonParseException; callers
 * must treat null as a failed parse.
 */
package com.welnorex.hunanqx.tool.tools;

import com.google.gson.JsonParseException;
import com.welnorex.hunanqx.tool.Convert;

/**
 * json解析
 *
 */
public class GsonUtils {

	/**
	 * 把json字符串解析为对象
	 * @param json
	 * @param classOfT
	 * @return 解析失败（json格式不对）时返回null
	 */
	public static <T> T parseFromJson(String json, Class<T> classOfT) {
		try {
			// An empty or null string also gives null.
			return Convert.fromJson(json, classOfT);
		} catch (JsonParseException e) {
			return null;
		}
	}
}
