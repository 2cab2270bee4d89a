/*
 * Flies a 40 dp copy of the product image from a start point to the centre of a target view. The
 * image is added to the window's decor view, then shrinks to half size while moving with
 * acceleration for 500 ms. It is hidden and removed once the animation ends.
 */
package com.caldador.yyzd.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 加入购物车动画：商品图片飞到购物车
 */
public class AddCartAnimationUtil {

	/**
	 * @param drawable 商品图片，可以为空
	 * @param startLocation 图片在窗口中的起点坐标
	 * @param target 购物车图标
	 */
	public static void doAnim(Context context, Drawable drawable, int[] startLocation, View target, Activity activity) {
		// 动画层：窗口的DecorView，在内容上面
		final ViewGroup layer = (ViewGroup) activity.getWindow().getDecorView();
		final ImageView img = new ImageView(context);
		img.setImageDrawable(drawable);
		img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		int size = ScreenUtil.getPixel(context, 40);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
		// The margins place the image at startLocation, which must be in window coordinates, the
		// same space getLocationInWindow uses for the target.
		lp.leftMargin = startLocation[0];
		lp.topMargin = startLocation[1];
		layer.addView(img, lp);

		// 终点：购物车图标中心
		int[] end = new int[2];
		target.getLocationInWindow(end);
		// Offset that puts the image's centre on the target's centre, e.g. target x 300 and width
		// 60, size 120 px and start x 100 give 300 + 30 - 60 - 100 = 170.
		int dx = end[0] + target.getWidth() / 2 - size / 2 - startLocation[0];
		int dy = end[1] + target.getHeight() / 2 - size / 2 - startLocation[1];

		AnimationSet set = new AnimationSet(false);
		// 先缩小再平移
		ScaleAnimation scale = new ScaleAnimation(1f, 0.5f, 1f, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		TranslateAnimation translate = new TranslateAnimation(0, dx, 0, dy);
		translate.setInterpolator(new AccelerateInterpolator());
		set.addAnimation(scale);
		set.addAnimation(translate);
		set.setDuration(500);
		// Keeps the last frame until removal, so the image does not jump back to its start before
		// it is hidden.
		set.setFillAfter(true);
		set.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				img.setVisibility(View.GONE);
				// 不在绘制过程中移除
				layer.post(new Runnable() {
					@Override
					public void run() {
						img.clearAnimation();
						layer.removeView(img);
					}
				});
			}
		});
		img.startAnimation(set);
	}
}
