/*
 * Checks that the launcher intent resolves to MainActivity, that its list is hidden at start and
 * that the classify button opens ClassifyActivity. It also checks that KEY_ACTION 3 shows the
 * saved list, both through newIntent on a running instance and on a fresh launch.
 */
package com.caldador.yyzd.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.caldador.yyzd.app.activity.home.ClassifyActivity;
import com.caldador.yyzd.app.util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTestCase {

	@Test
	public void launcherStartsMainAndKeyActionThreeShowsCar() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.caldador.yyzd.app");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
		MainActivity activity = controller.get();
		ListView car = activity.findViewById(R.id.main_car_list);
		assertEquals(View.GONE, car.getVisibility());
		activity.findViewById(R.id.main_classify).performClick();
		assertEquals(ClassifyActivity.class.getName(), nextStarted().getComponent().getClassName());

		// 再次夺宝等送来的 KEY_ACTION 3: 显示清单
		SharedPreferencesUtil.writeCar(activity, "6", "2", "1");
		// newIntent is the path that NavCar's CLEAR_TOP and SINGLE_TOP flags take when
		// MainActivity already exists.
		controller.newIntent(new Intent(activity, MainActivity.class).putExtra("KEY_ACTION", 3));
		assertEquals(View.VISIBLE, car.getVisibility());
		assertEquals("商品编号：6    数量：2", car.getAdapter().getItem(0));
		assertEquals("清单", text(activity.getWindow().getDecorView(), R.id.Nav_title));
		// A new instance started with KEY_ACTION 3 also reads the list from storage; here it holds
		// one row.
		MainActivity opened = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("KEY_ACTION", 3)).setup().get();
		assertEquals(1, ((ListView) opened.findViewById(R.id.main_car_list)).getAdapter().getCount());
	}
}
