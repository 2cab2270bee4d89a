/*
 * Checks that the goods details, my numbers and another user's centre screens each show the title
 * and info that the server returned for the id in their intent.
 */
package com.caldador.yyzd.app.activity.user;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.caldador.yyzd.app.AppTestCase;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.home.ShopDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

// 商品详情, 我的号码, 别人的个人中心
public class DetailsTest extends AppTestCase {

	/**
	 * Waits until details_title is non-empty, then returns the title and the details_info text, in
	 * that order.
	 */
	private String[] show(Class<? extends Activity> screen, Intent it) {
		Activity activity = Robolectric.buildActivity(screen, it).setup().get();
		TextView title = activity.findViewById(R.id.details_title);
		waitFor(() -> title.length() > 0);
		return new String[] { title.getText().toString(), text(activity.getWindow().getDecorView(), R.id.details_info) };
	}

	@Test
	public void screensShowWhatServerReturnedForTheirId() {
		String[] shop = show(ShopDetailsActivity.class, new Intent().putExtra("SHOP_ID", "2"));
		assertEquals("Apple iPhone 16 Pro 手机 256G", shop[0]);
		assertEquals("总需8999人次，剩余7749人次", shop[1]);

		login("1001", "c0de1001");
		// TA "0" with a logged-in user shows the user's own numbers: three, matching the three
		// entries.
		String[] mine = show(IndianaDetailsActivity.class, new Intent().putExtra("SHOP_ID", "13").putExtra("TA", "0"));
		assertEquals("Apple MacBook Air 13 M3 笔记本电脑", mine[0]);
		assertEquals("本期参与3人次\n我的号码：10000012,10000345,10000678", mine[1]);

		String[] user = show(UserCenterActivity.class, new Intent().putExtra("USER_ID", "1002"));
		assertEquals("幸运儿", user[0]);
	}
}
