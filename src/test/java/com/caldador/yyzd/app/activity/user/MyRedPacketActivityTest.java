/*
 * Checks the red packet screen: one user has usable and used packets in two tabs, and another user
 * sees each tab's own empty text.
 */
package com.caldador.yyzd.app.activity.user;

import static org.junit.Assert.assertEquals;

import android.app.Fragment;
import android.view.View;

import com.caldador.yyzd.app.AppTestCase;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.widget.xlistview.XListView;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyRedPacketActivityTest extends AppTestCase {

	/**
	 * Sets the user before building the screen, because its fragments request data for MyApp's
	 * user as they load.
	 */
	private List<Fragment> open(String uid, String code) {
		login(uid, code);
		return Robolectric.buildActivity(MyRedPacketActivity.class).setup().get().getFragmentManager().getFragments();
	}

	@Test
	public void tabsListUsableAndUsedPackets() {
		List<Fragment> tabs = open("1001", "c0de1001");
		XListView enable = tabs.get(0).getView().findViewById(R.id.xlistview);
		XListView used = tabs.get(1).getView().findViewById(R.id.xlistview);
		// Both tabs load together; each is expected to show two packets.
		waitFor(() -> size(enable) == 2 && size(used) == 2);
		View packet = row(enable, 0);
		assertEquals("新人红包", text(packet, R.id.myredpacket_item_title));
		assertEquals("¥5", text(packet, R.id.myredpacket_item_money));
		assertEquals("有效期至 2100-01-01", text(packet, R.id.myredpacket_item_time));
		assertEquals("春节红包", text(row(used, 1), R.id.myredpacket_item_title));
	}

	@Test
	public void emptyTabShowsItsText() {
		// This user has no packets, so both tabs show their empty views with different texts.
		List<Fragment> tabs = open("1002", "c0de1002");
		View empty = tabs.get(0).getView().findViewById(R.id.contanierEmpty);
		View emptyUsed = tabs.get(1).getView().findViewById(R.id.contanierEmpty);
		waitFor(() -> empty.getVisibility() == View.VISIBLE && emptyUsed.getVisibility() == View.VISIBLE);
		assertEquals("还没有可使用的红包哦", text(empty, R.id.view_empty_txt_1));
		assertEquals("还没有已使用或过期的红包哦", text(emptyUsed, R.id.view_empty_txt_1));
	}
}
