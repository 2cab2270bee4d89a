/*
 * Checks login: the right password finishes the screen and saves the user, which MyApp reads back
 * on startup, while a wrong password shows a toast and saves nothing.
 */
package com.caldador.yyzd.app.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.caldador.yyzd.app.AppTestCase;
import com.caldador.yyzd.app.MyApp;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestCase {

	/**
	 * Fills mobile and password on a new login screen and taps the button; the reply arrives
	 * asynchronously.
	 */
	private LoginActivity logIn(String mobile, String password) {
		LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.login_mobile)).setText(mobile);
		((EditText) activity.findViewById(R.id.login_password)).setText(password);
		activity.findViewById(R.id.login_btn).performClick();
		return activity;
	}

	@Test
	public void rightPasswordSavesUser() {
		LoginActivity activity = logIn("13800000001", "abc123");
		// A successful login finishes the activity, so the test waits for isFinishing.
		waitFor(activity::isFinishing);
		assertEquals("1001", MyApp.uid);
		assertEquals("c0de1001", SharedPreferencesUtil.read(activity, "CODE"));
		// 重新启动应用时读回登录用户
		MyApp.code = null;
		((MyApp) RuntimeEnvironment.getApplication()).onCreate();
		// After code is cleared, onCreate must reload it from SharedPreferences.
		assertEquals("c0de1001", MyApp.code);
	}

	@Test
	public void wrongPasswordShowsMessageAndSavesNothing() {
		LoginActivity activity = logIn("13800000001", "abc999");
		// The toast appears only after the server reply, so the test waits for it.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		assertNull(MyApp.uid);
		// A failed login must not write UID to SharedPreferences.
		assertNull(SharedPreferencesUtil.read(activity, "UID"));
	}
}
