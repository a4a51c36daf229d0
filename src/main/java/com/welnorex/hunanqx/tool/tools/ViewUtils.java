/*
 * View helpers that detach a view from its ViewGroup parent and test whether a touch falls inside
 * a view's screen bounds.
 */
package com.welnorex.hunanqx.tool.tools;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewUtils {

	private ViewUtils() {
		throw new UnsupportedOperationException("cannot be instantiated");
	}

	/**
	 * 从父控件中删除自己,使用View.getParent()来获取父控件
	 * @param view
	 */
	public static void removeSelfFromParent(View view) {
		// A null view, or a parent that is not a ViewGroup, is ignored.
		if (view != null) {
			ViewParent parent = view.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) parent;
				group.removeView(view);
			}
		}
	}

	/**
	 * 判断touch坐标是否在view上面
	 * @param motionEvent
	 * @param view
	 * @return
	 */
	public static boolean isTouchInView(MotionEvent motionEvent, View view) {
		int location[] = new int[2];
		view.getLocationOnScreen(location);
		float x = motionEvent.getRawX();
		float y = motionEvent.getRawY();
		// Raw coordinates and getLocationOnScreen both use screen space, and the edges count as
		// inside. For a view at x 100 with width 50, any x from 100 to 150 matches.
		boolean containX = (location[0] <= x) && (x <= location[0] + view.getWidth());
		boolean containY = (location[1] <= y) && (y <= location[1] + view.getHeight());
		if (containX && containY) {
			return true;
		}
		return false;
	}

}
