/*
 * Shows an empty-state view with a 300 ms fade-in only when it is not already visible, so repeated
 * calls do not restart the fade; hiding clears any running fade first.
 */
package com.caldador.yyzd.app.util;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * 界面动画工具
 */
public class AnimationUtil {

	/** 显示或隐藏空白界面，显示时淡入 */
	public static void toggleEmptyView(View empty, boolean show) {
		if (show) {
			if (empty.getVisibility() != View.VISIBLE) {
				empty.setVisibility(View.VISIBLE);
				AlphaAnimation anim = new AlphaAnimation(0f, 1f);
				anim.setDuration(300);
				empty.startAnimation(anim);
			}
		} else {
			empty.clearAnimation();
			empty.setVisibility(View.GONE);
		}
	}
}
