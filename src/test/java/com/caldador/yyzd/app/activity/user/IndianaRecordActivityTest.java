/*
 * Covers the participation record screen: its three tabs load their lists, re-joining saves to the
 * list and opens MainActivity with KEY_ACTION 3, an expired session goes to login, and a recreated
 * screen keeps one fragment per tab.
 */
package com.caldador.yyzd.app.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;

import com.caldador.yyzd.app.AppTestCase;
import com.caldador.yyzd.app.MainActivity;
import com.caldador.yyzd.app.MyApp;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.util.SharedPreferencesUtil;
import com.caldador.yyzd.app.widget.xlistview.XListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class IndianaRecordActivityTest extends AppTestCase {

	@Test
	public void tabsListRecordsAndAddToAgainOpensCar() {
		login("1001", "c0de1001");
		IndianaRecordActivity activity = Robolectric.buildActivity(IndianaRecordActivity.class).setup().get();
		// The fragment order follows the order initTabs adds them: all, in progress, drawn.
		List<Fragment> tabs = activity.getFragmentManager().getFragments();
		XListView all = tabs.get(0).getView().findViewById(R.id.xlistview);
		XListView ing = tabs.get(1).getView().findViewById(R.id.xlistview);
		XListView had = tabs.get(2).getView().findViewById(R.id.xlistview);
		// All three tabs load at once, because initTabs adds every fragment, including the hidden
		// ones.
		waitFor(() -> size(all) == 4 && size(ing) == 2 && size(had) == 2);
		assertEquals(View.GONE, tabs.get(0).getView().findViewById(R.id.contanierEmpty).getVisibility());

		View drawn = row(had, 0);
		assertEquals("荣耀 Magic7 手机 16G+512G", text(drawn, R.id.indiana_record_item_title));
		assertEquals("获得者：幸运儿", text(drawn, R.id.indiana_record_item_winner));
		// In-progress rows hide the winner line.
		assertEquals(View.GONE, row(ing, 0).findViewById(R.id.indiana_record_item_winner).getVisibility());

		// 再次夺宝: 存入清单并打开清单
		row(ing, 0).findViewById(R.id.indiana_record_item_add).performClick();
		String car = SharedPreferencesUtil.readCar(activity, SharedPreferencesUtil.CAR_LIST);
		assertTrue(car, car.contains("{\"id\":\"1\",\"num\":\"6999\""));
		Intent it = nextStarted();
		assertEquals(MainActivity.class.getName(), it.getComponent().getClassName());
		assertEquals(3, it.getIntExtra("KEY_ACTION", 0));

		// The look button opens details with that record's SHOP_ID.
		row(had, 0).findViewById(R.id.indiana_record_item_look).performClick();
		it = nextStarted();
		assertEquals(IndianaDetailsActivity.class.getName(), it.getComponent().getClassName());
		assertEquals("6", it.getStringExtra("SHOP_ID"));
	}

	@Test
	public void expiredSessionOpensLogin() {
		login("1001", "expired");
		// The server answers 302 for this code, which triggers loginAgain.
		Robolectric.buildActivity(IndianaRecordActivity.class).setup();
		waitFor(() -> MyApp.uid == null);
		// loginAgain clears both uid and code.
		assertNull(MyApp.code);
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void recreatedScreenKeepsOneFragmentATab() {
		login("1001", "c0de1001");
		ActivityController<IndianaRecordActivity> controller = Robolectric.buildActivity(IndianaRecordActivity.class).setup();
		// On recreate, initTabs reuses the restored fragments found by tag, so there are 3
		// fragments, not 6.
		controller.recreate();
		IndianaRecordActivity activity = controller.get();
		List<Fragment> tabs = activity.getFragmentManager().getFragments();
		assertEquals(3, tabs.size());
		activity.findViewById(R.id.tab_3).performClick();
		// Fragment commits run asynchronously, so they are flushed here before isHidden is read.
		activity.getFragmentManager().executePendingTransactions();
		assertTrue(tabs.get(0).isHidden() && tabs.get(1).isHidden());
		assertFalse(tabs.get(2).isHidden());
		XListView had = tabs.get(2).getView().findViewById(R.id.xlistview);
		// tab_3 maps to fragments[2], which still loads its list after the rebuild.
		waitFor(() -> size(had) == 2);
	}
}
