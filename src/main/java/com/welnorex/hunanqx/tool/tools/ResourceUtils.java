package com.welnorex.hunanqx.tool.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

/**
 * 资源（Drawable、values、layout、anim 、raw 等等） 相关类
 *
 */
public class ResourceUtils {

	/**
	 * 获取图片资源id
	 * <pre>
	 * “-”或者空字符串 都代表null
	 * </pre>
	 * @param context
	 * @param resName 图片资源名
	 * @return 图片资源id
	 */
	public static int getImgResourceId(Context context, String resName) {
		try {
			// "-" and empty names mean no image and return 0, which getIdentifier also returns for
			// an unknown name.
			if (TextUtils.isEmpty(resName) || "-".equals(resName)) {
				return 0;
			}
			// Only the mipmap type in this app's own package is searched.
			return context.getResources().getIdentifier(resName, "mipmap", context.getPackageName());
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 获取图片资源id
	 * <pre>
	 * “-”或者空字符串 都代表null
	 * </pre>
	 * @param context
	 * @param resPrefix 图片资源名的前缀
	 * @param resSuffix 图片资源名的后缀
	 * @return 图片资源id
	 */
	public static int getImgResourceId(Context context, String resPrefix, String resSuffix) {
		// Java concatenation turns null parts into "null", so a null prefix is looked up as text
		// and does not return 0 early.
		String resName = resPrefix + resSuffix;
		try {
			return getImgResourceId(context, resName);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * 获取图片资源id
	 * <pre>
	 * “-”或者空字符串 都代表null
	 * </pre>
	 * @param context
	 * @param resPrefix 图片资源名的前缀
	 * @param resSuffix 图片资源名的后缀
	 * @param defaultId 默认值 {@link ResourceUtils#getImgResourceId(Context, String, String)}
	 *
	 * @return 图片资源id
	 */
	public static int getImgResourceId(Context context, String resPrefix, String resSuffix, int defaultId) {
		String resName = resPrefix + resSuffix;
		try {
			int id = getImgResourceId(context, resName);
			// A missing image and the "-" or empty placeholder both fall back to defaultId.
			if (id <= 0) {
				return defaultId;
			}
			return id;
		} catch (Exception e) {
			return defaultId;
		}
	}


	/**
	 * 获取图片资源的位图
	 * @param context
	 * @param resName 图片资源名
	 * @param size 位图大小
	 * @return
	 */
	public static Bitmap getResourceBitmap(Context context, String resName, int size) {
		// An unknown name returns null. size is used as both width and height.
		int id = getImgResourceId(context, resName);
		if (id > 0) {
			return FileUtils.getBitmapFromResource(context, id, size, size);
		} else {
			return null;
		}
	}

	/**
	 * 获取图片选择器
	 * @param context
	 * @param normalResId 普通状态的图片id
	 * @param selectedResId 选中状态的图片id
     * @return
     */
	public static StateListDrawable getSelector(Context context, int normalResId, int selectedResId) {
		// -1 marks a state with no image; its drawable stays null.
		return getSelector(context, normalResId, selectedResId, -1, -1, -1);
	}

	/**
	 * 获取图片选择器
	 * @param context
	 * @param normalResId 普通状态的图片id
	 * @param selectedResId 选中状态的图片id
	 * @param pressedResId 按下状态的图片id
	 * @param focusedResId 聚焦状态的图片id
	 * @param windowsFocusResId  窗口聚焦状态的图片id
	 * @return
	 */
    private static StateListDrawable getSelector(Context context, int normalResId, int selectedResId, int pressedResId, int focusedResId, int windowsFocusResId) {
		StateListDrawable sld = new StateListDrawable();
		Drawable normal = normalResId == -1? null : ContextCompat.getDrawable(context, normalResId);
		Drawable selected =  selectedResId == -1? null : ContextCompat.getDrawable(context, selectedResId);
		Drawable pressed =  pressedResId == -1? null : ContextCompat.getDrawable(context, pressedResId);
		Drawable focused =  focusedResId == -1? null : ContextCompat.getDrawable(context, focusedResId);
		Drawable wf =  windowsFocusResId == -1? null : ContextCompat.getDrawable(context, windowsFocusResId);
		// A StateListDrawable uses the first entry whose states all hold, so this order sets
		// priority. Selected beats pressed, and any enabled view stops at the normal entry. The
		// focused-only entry therefore applies only to disabled views, and the empty set last is
		// the catch-all.
		sld.addState(new int[]{android.R.attr.state_selected}, selected);
		sld.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled},pressed);
		sld.addState(new int[]{android.R.attr.state_enabled,android.R.attr.state_focused}, focused);
		sld.addState(new int[]{android.R.attr.state_enabled}, normal);
		sld.addState(new int[]{android.R.attr.state_focused}, focused);
		sld.addState(new int[]{android.R.attr.state_window_focused}, wf);
        sld.addState(new int[]{}, normal);
		return sld;
	}
}
