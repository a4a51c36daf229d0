/*
 * Starts Glide loads into an ImageView from a URL or a drawable resource id, tying each request to
 * the view's Context; displayUrl shows the same drawable while loading and on failure.
 */
package com.welnorex.hunanqx.tool.tools;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载（Glide）
 *
 */
public class GlideUtils {

	/**
	 * 加载网络图片
	 */
	public static void display(ImageView imageView, String url) {
		Glide.with(imageView.getContext()).load(url).into(imageView);
	}

	/**
	 * 加载本地资源图片
	 */
	public static void displayNative(ImageView imageView, int resId) {
		Glide.with(imageView.getContext()).load(resId).into(imageView);
	}

	/**
	 * 加载网络图片，加载中和失败时显示占位图
	 */
	public static void displayUrl(ImageView imageView, String url, int placeholder) {
		Glide.with(imageView.getContext()).load(url).placeholder(placeholder).error(placeholder).into(imageView);
	}
}
