/*
 * Display helpers: screen width in pixels, and dp to px rounded to the nearest pixel, e.g. 40 dp
 * at density 2.75 gives 110 px.
 */
package com.caldador.yyzd.app.util;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public class ScreenUtil {

	/** 屏幕宽度(px) */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** dp 转 px */
	public static int getPixel(Context context, int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return Math.round(dp * density);
	}
}
