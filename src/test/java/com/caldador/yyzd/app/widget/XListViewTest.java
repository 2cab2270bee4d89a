/*
 * Drives XListView with synthetic touch gestures and footer clicks and counts the listener
 * callbacks. It checks that refresh needs a long enough pull and is not repeated until
 * stopRefresh. It also checks that load-more fires only after setPullLoadEnable(true) and again
 * only after stopLoadMore. Header and footer texts are read by id to follow the state.
 */
package com.caldador.yyzd.app.widget;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.widget.xlistview.XListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XListViewTest {
	private XListView list;
	/**
	 * The listener bumps these counters. JUnit creates a new test instance for each test method,
	 * so both start at 0.
	 */
	private int refreshed;
	private int loaded;

	@Before
	public void setUp() {
		list = new XListView(RuntimeEnvironment.getApplication());
		list.setAdapter(new ArrayAdapter<String>(RuntimeEnvironment.getApplication(),
				android.R.layout.simple_list_item_1, new String[] { "a", "b" }));
		list.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				refreshed++;
			}

			@Override
			public void onLoadMore() {
				loaded++;
			}
		});
	}

	/**
	 * One gesture: down at y=10, then move and up at 10 + dy, so dy is the pulled distance in
	 * pixels.
	 */
	private void pull(float dy) {
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
	}

	@Test
	public void pullPastHeaderRefreshesOnce() {
		TextView header = list.findViewById(R.id.xlistview_header_text);
		// A 50 px pull is too short to refresh, while 400 px triggers one refresh.
		pull(50);
		assertEquals(0, refreshed);
		pull(400);
		assertEquals(1, refreshed);
		assertEquals("正在刷新...", header.getText().toString());
		// A second pull while refreshing must not call onRefresh again.
		pull(400);
		assertEquals(1, refreshed);
		list.stopRefresh();
		assertEquals("下拉刷新", header.getText().toString());
	}

	@Test
	public void loadMoreOnlyWhileEnabled() {
		TextView footer = list.findViewById(R.id.xlistview_footer_text);
		list.setxListViewItemNum(2);
		// Even after setxListViewItemNum(2), a footer click does nothing while pull-load is
		// disabled.
		footer.performClick();
		assertEquals(0, loaded);

		list.setPullLoadEnable(true);
		footer.performClick();
		// This second click comes while loading is in progress and is ignored.
		footer.performClick();
		assertEquals(1, loaded);
		assertEquals("正在加载...", footer.getText().toString());
		// stopLoadMore re-arms the footer, so the next click counts as a second load.
		list.stopLoadMore();
		footer.performClick();
		assertEquals(2, loaded);
	}
}
