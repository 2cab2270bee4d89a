/*
 * Shared base for Robolectric tests. It starts ShopServer once per test class and gives helpers
 * that wait for asynchronous replies and read list rows. login only sets MyApp's static fields and
 * saves nothing, and nothing here resets those fields between tests.
 */
package com.caldador.yyzd.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import shop.ShopServer;

// 测试公共部分: 启动商城替身, 等待服务器回复
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	@BeforeClass
	public static void startShop() throws Exception {
		ShopServer.start();
	}

	// 空转主线程直到条件成立
	protected static void waitFor(BooleanSupplier done) {
		// The wait gives up after 15 seconds.
		long end = System.nanoTime() + 15_000_000_000L;
		while (!done.getAsBoolean()) {
			if (System.nanoTime() > end) {
				throw new AssertionError("等待超时");
			}
			// Each pass runs main-looper tasks due within 20 ms, then sleeps 20 ms of real time,
			// so replies from network threads can arrive and their posted callbacks can run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	// 列表的数据条数(不算刷新头和底部)
	protected static int size(ListView list) {
		// XListView has one header and one footer, so an adapter count of 12 means 10 data rows.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	// 列表第index条数据的行(跳过刷新头)
	protected static View row(ListView list, int index) {
		// index + 1 skips the single header view; this assumes the list has exactly one header.
		return list.getAdapter().getView(index + 1, null, list);
	}

	protected static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	protected static void login(String uid, String code) {
		MyApp.uid = uid;
		MyApp.code = code;
	}
}
