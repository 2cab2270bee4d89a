/*
 * Checks what DefaultAsyncCallback does on failure and after a cancel, using real requests sent
 * through AsyncHttpClientUtil from a Robolectric MainActivity. Replies arrive asynchronously, so
 * both tests poll with the inherited waitFor and only assert once the awaited flag changes.
 */
package com.caldador.yyzd.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.caldador.yyzd.app.AppTestCase;
import com.caldador.yyzd.app.MainActivity;
import com.caldador.yyzd.app.dialog.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class DefaultAsyncCallbackTest extends AppTestCase {

	@Test
	public void failureClosesDialogTellsUserAndPassesStatus() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The dialog is shown first, so the later isShowing check proves the callback closed it.
		LoadingDialog dialog = new LoadingDialog(activity);
		dialog.show();
		// The one-element array lets the anonymous callback write the code back. -1 means no reply
		// yet, because an HTTP status is never negative.
		int[] status = { -1 };
		// 替身没有首页广告接口: 404
		AsyncHttpClientUtil.getInstance(activity).loadAds(new DefaultAsyncCallback(activity, dialog) {
			@Override
			public void onFail(int statusCode, String content) {
				status[0] = statusCode;
			}
		});
		waitFor(() -> status[0] != -1);
		assertEquals(404, status[0]);
		assertFalse(dialog.isShowing());
		assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cancelRequestsDropsRepliesStillOnTheWay() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		AsyncHttpClientUtil util = AsyncHttpClientUtil.getInstance(activity);
		// Index 0 records the question request that is cancelled, and index 1 records the classify
		// request sent after the cancel.
		boolean[] replied = { false, false };
		util.loadQuestion(new DefaultAsyncCallback(activity, null) {
			@Override
			public void onSuccess(String content) {
				replied[0] = true;
			}
		});
		util.cancelRequests();
		util.loadClassify(new DefaultAsyncCallback(activity, null) {
			@Override
			public void onSuccess(String content) {
				replied[1] = true;
			}
		});
		waitFor(() -> replied[1]);
		// A reply to the second request shows the client still works after cancelRequests. The
		// extra 500 ms gives a late first reply time to arrive before the test asserts that it
		// never did.
		long end = System.currentTimeMillis() + 500;
		waitFor(() -> System.currentTimeMillis() > end);
		assertFalse(replied[0]);
	}
}
