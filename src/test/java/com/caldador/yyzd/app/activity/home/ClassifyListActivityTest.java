/*
 * Drives ClassifyListActivity against the test server: paging until the total is reached, adding
 * three kinds of goods to the saved list, opening details, the empty-category hint, and an expired
 * VIP session sent to login.
 */
package com.caldador.yyzd.app.activity.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.caldador.yyzd.app.AppTestCase;
import com.caldador.yyzd.app.MyApp;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.user.LoginActivity;
import com.caldador.yyzd.app.util.SharedPreferencesUtil;
import com.caldador.yyzd.app.widget.xlistview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ClassifyListActivityTest extends AppTestCase {

	/**
	 * Builds the list screen directly with the three extras that ClassifyActivity would send.
	 */
	private ClassifyListActivity open(String title, String cateId, String type) {
		Intent it = new Intent().putExtra(ClassifyListActivity.CLASSIFY_TITLE, title)
				.putExtra(ClassifyListActivity.CLASSIFY_CATE_ID, cateId)
				.putExtra(ClassifyListActivity.CLASSIFY_CATE_TYPE, type);
		return Robolectric.buildActivity(ClassifyListActivity.class, it).setup().get();
	}

	@Test
	public void listsPagesAddsToCartAndOpensDetails() {
		ClassifyListActivity activity = open("手机数码", "1", "1");
		XListView list = activity.findViewById(R.id.xlistview);
		// The first page holds 10 rows, while the title shows the category total of 12.
		waitFor(() -> size(list) == 10);
		assertEquals("手机数码(12)", text(activity.getWindow().getDecorView(), R.id.Nav_title));
		assertEquals("华为 Mate 70 手机 256G", text(row(list, 0), R.id.classify_list_item_title));
		assertEquals("总需6999", text(row(list, 0), R.id.classify_list_item_sum));
		assertEquals("2678", text(row(list, 0), R.id.classify_list_item_lack));

		// 加载更多直到总数
		list.findViewById(R.id.xlistview_footer_text).performClick();
		waitFor(() -> size(list) == 12);
		assertEquals(View.VISIBLE, list.findViewById(R.id.xlistview_footer_bottom).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.xlistview_footer_text).getVisibility());

		// 加入清单: 一元购存总需人次, 限购存限购数, 普通存最少人次
		for (int i = 0; i < 3; i++) {
			row(list, i).findViewById(R.id.classify_list_item_addlist).performClick();
		}
		String car = SharedPreferencesUtil.readCar(activity, SharedPreferencesUtil.CAR_LIST);
		assertTrue(car, car.contains("{\"id\":\"1\",\"num\":\"6999\"") && car.contains("{\"id\":\"2\",\"num\":\"5\"")
				&& car.contains("{\"id\":\"3\",\"num\":\"2\""));
		assertEquals("3", text(activity.getWindow().getDecorView(), R.id.Nav_car_num));

		// Position 2 includes the header, so it is data index 1, whose id is "2".
		list.performItemClick(null, 2, 2);
		Intent details = nextStarted();
		assertEquals(ShopDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals("2", details.getStringExtra("SHOP_ID"));
	}

	@Test
	public void emptyCategoryShowsHintAndVipNeedsLogin() {
		ClassifyListActivity activity = open("家居生活", "4", "1");
		View empty = activity.findViewById(R.id.contanierEmpty);
		// The empty view is shown only after the server's empty reply, so the test waits for it.
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals("暂时没有该类商品", text(empty, R.id.view_empty_txt_1));

		// VIP分类登录失效: 302 去登录
		login("1001", "expired");
		open("VIP专区", "3", "3");
		waitFor(() -> MyApp.uid == null);
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}
}
