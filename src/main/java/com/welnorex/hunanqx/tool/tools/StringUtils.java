/*
 * Replaces each six-character backslash-u escape with the character named by its four hex digits,
 * copying all other text unchanged.
 */
package com.welnorex.hunanqx.tool.tools;

/**
 * 字符串相关操作
 *
 */
public class StringUtils {

    private StringUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

	/**
	 * unicode转换为汉字
	 * @param str
	 * @return
	 */
	public static String convertUnicodeToChina(String str) {
        StringBuilder sb = new StringBuilder();
        int i, j = 0;
        while ((i = str.indexOf("\\u", j)) != -1) {
            sb.append(str.substring(j, i));
            if (i + 5 < str.length()) {
                j = i + 6;
                sb.append((char) Integer.parseInt(str.substring(i + 2, j), 16));
            } else {
                // incomplete escape at the end: keep it as plain text
                j = i;
                break;
            }
        }
        sb.append(str.substring(j));
        return sb.toString();
    }


}
