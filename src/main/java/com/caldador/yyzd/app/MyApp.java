/*
 * Application start-up. It loads the saved login id and session code into the static fields that
 * screens read and LoginActivity overwrites. It also initialises the image loader with its default
 * configuration once per process.
 */
package com.caldador.yyzd.app;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.caldador.yyzd.app.util.SharedPreferencesUtil;

public class MyApp extends Application {
	// 登录用户的id和会话码, 未登录时为null
	public static String uid, code;

	@Override
	public void onCreate() {
		super.onCreate();
		uid = SharedPreferencesUtil.read(this, "UID");
		code = SharedPreferencesUtil.read(this, "CODE");
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
