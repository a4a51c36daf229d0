/*
 * Writes an InputStream to a file and decodes drawable resources into ARGB_8888 bitmaps, one
 * method subsampling to a requested size to save memory. writeFile owns the stream it is given:
 * the finally block closes it on every path, including the early return when an existing file is
 * kept.
 */
package com.welnorex.hunanqx.tool.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件、位图相关工具类
 *
 */
public class FileUtils {

	/**
	 * 把输入流写入文件
	 * @param in 输入流（写完后关闭）
	 * @param dir 目录，不存在时创建
	 * @param fileName 文件名
	 * @param isCover 文件已存在时是否覆盖；不覆盖时保留原文件
	 * @return 是否写入了文件
	 */
	public static boolean writeFile(InputStream in, String dir, String fileName, boolean isCover) {
		File file = new File(dir, fileName);
		OutputStream out = null;
		try {
			// Checked before any directory or stream is made, so a kept file leaves the disk
			// untouched.
			if (file.exists() && !isCover) {
				return false;
			}
			File parent = file.getParentFile();
			if (!parent.exists()) {
				// The mkdirs result is not checked; if the directory cannot be made, opening the
				// stream throws an IOException and the method returns false.
				parent.mkdirs();
			}
			// FileOutputStream truncates an existing file, which is how isCover replaces it.
			out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.flush();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			// Close failures are swallowed so they never change the method's result.
			try {
				in.close();
			} catch (IOException e) {
			}
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 以ARGB_8888读取资源图片
	 */
	public static Bitmap getResBitmapFor8888(Context context, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		return BitmapFactory.decodeResource(context.getResources(), resId, options);
	}

	/**
	 * 读取资源图片，按要求的宽高缩小采样，节省内存
	 * @param resId 资源id，0时返回null
	 * @param reqWidth 要求的宽
	 * @param reqHeight 要求的高
	 */
	public static Bitmap getBitmapFromResource(Context context, int resId, int reqWidth, int reqHeight) {
		if (resId == 0) {
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// First pass reads only the size.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(context.getResources(), resId, options);
		// The sample size is the largest power of 2 that keeps both sides at or above the request.
		int inSampleSize = 1;
		// Worked case: a 1000x800 image with a 300x200 request passes once (500>=300, 400>=200)
		// and gives 2; at 4 the width 250 is below 300, so it stops and the bitmap is about
		// 500x400. A zero or negative request keeps 1, full size.
		if (reqWidth > 0 && reqHeight > 0) {
			while (options.outWidth / (inSampleSize * 2) >= reqWidth
					&& options.outHeight / (inSampleSize * 2) >= reqHeight) {
				inSampleSize *= 2;
			}
		}
		options.inSampleSize = inSampleSize;
		options.inJustDecodeBounds = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		return BitmapFactory.decodeResource(context.getResources(), resId, options);
	}
}
