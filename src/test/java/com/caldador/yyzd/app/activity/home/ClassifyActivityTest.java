/*
 * Checks that the category grid loads four entries from the server, with type-2 entries first, and
 * that tapping a normal category opens ClassifyListActivity with its title, id and type extras.
 * The VIP entry opens login until a user is set, then passes type 3.
 */
package com.caldador.yyzd.app.activity.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;

import com.caldador.yyzd.app.AppTestCase;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ClassifyActivityTest extends AppTestCase {

	@Test
	public void categoriesTypeTwoFirstAndTapOpensListOrLogin() {
		ClassifyActivity activity = Robolectric.buildActivity(ClassifyActivity.class).setup().get();
		GridView grid = activity.findViewById(R.id.xlistview);
		// The categories arrive asynchronously, so the test waits for the adapter to reach four.
		waitFor(() -> grid.getAdapter().getCount() == 4);
		assertEquals("电脑办公", text(grid.getAdapter().getView(0, null, grid), R.id.classify_item_title));
		assertEquals("手机数码", text(grid.getAdapter().getView(1, null, grid), R.id.classify_item_title));

		// The grid has no header, so position 1 is the second category, whose id the extras carry
		// as "1".
		grid.performItemClick(null, 1, 1);
		Intent it = nextStarted();
		assertEquals(ClassifyListActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("手机数码", it.getStringExtra(ClassifyListActivity.CLASSIFY_TITLE));
		assertEquals("1", it.getStringExtra(ClassifyListActivity.CLASSIFY_CATE_ID));
		assertEquals("1", it.getStringExtra(ClassifyListActivity.CLASSIFY_CATE_TYPE));

		// VIP分类: 未登录时去登录, 登录后打开VIP列表
		grid.performItemClick(null, 2, 2);
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		// The same activity instance then opens the VIP list, so the login check happens on each
		// tap, not at creation.
		login("1001", "c0de1001");
		grid.performItemClick(null, 2, 2);
		assertEquals("3", nextStarted().getStringExtra(ClassifyListActivity.CLASSIFY_CATE_TYPE));
	}
}
