/*
 * Shows or hides the soft keyboard for an EditText through the system InputMethodManager.
 */
package com.welnorex.hunanqx.tool.tools;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘相关工具类
 *
 */
public class KeyBoardUtils {

	/**
	 * 打开软键盘
	 * @param editText 输入框
	 */
	public static void showKeybord(EditText editText) {
		// Focus comes first because showSoftInput acts on the focused view and may otherwise be
		// ignored.
		editText.requestFocus();
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * 关闭软键盘
	 * @param editText 输入框
	 */
	public static void hideKeybord(EditText editText) {
		InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hiding is keyed by the window token, so the field need not have focus.
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
