/*
 * Covers search: a typed word leads to a result screen with a count and rows, and a word with no
 * goods shows the sorry text plus the "guess you like" grid, whose items open details.
 */
package com.caldador.yyzd.app.activity.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.caldador.yyzd.app.AppTestCase;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.widget.xlistview.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTestCase {

	@Test
	public void searchShowsResultsAndCount() {
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		((EditText) search.findViewById(R.id.search_edit)).setText("手机");
		search.findViewById(R.id.search_btn).performClick();
		// Robolectric does not launch started activities, so the result screen is built from the
		// intent that SearchActivity started.
		SearchResultListActivity result = Robolectric.buildActivity(SearchResultListActivity.class, nextStarted()).setup().get();
		XListView list = result.findViewById(R.id.xlistview);
		// All six results fit on the first page.
		waitFor(() -> size(list) == 6);
		assertEquals("手机，共6件商品", text(result.getWindow().getDecorView(), R.id.search_list_info));
		assertEquals("小米 15 手机 12G+256G", text(row(list, 2), R.id.search_list_item_title));
	}

	@Test
	public void wordWithNoGoodsShowsSorryAndGuess() {
		// The result screen is started directly, with SEARCH_INFO as the search word.
		Intent it = new Intent().putExtra(SearchResultListActivity.SEARCH_INFO, "冰箱");
		SearchResultListActivity result = Robolectric.buildActivity(SearchResultListActivity.class, it).setup().get();
		View empty = result.findViewById(R.id.contanierEmpty);
		waitFor(() -> empty.getVisibility() == View.VISIBLE);
		assertEquals("抱歉，没有关键字为 冰箱 的商品", text(empty, R.id.view_empty_txt_1));

		// 猜你喜欢: 参与人次最多的商品, 点击打开详情
		GridView guess = empty.findViewById(R.id.view_empty_guess);
		// BaseActivity.doguess sets the adapter only when the LoadGuess reply arrives, so the test
		// waits for it; position 0 maps to goods index 0, whose id is "1".
		waitFor(() -> guess.getAdapter() != null);
		assertEquals(4, guess.getAdapter().getCount());
		guess.performItemClick(null, 0, 0);
		assertEquals("1", nextStarted().getStringExtra("SHOP_ID"));
	}
}
