/*
 * Red packet screen with two tabs, usable and used. initViews hands initTabs tab_1 with the usable
 * fragment and tab_2 with the used one, and there is no data to load here.
 */
package com.caldador.yyzd.app.activity.user;

import android.app.Fragment;
import android.os.Bundle;

import com.caldador.yyzd.app.BaseActivity;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.user.fragment.MyRedPacketEnableFragment;
import com.caldador.yyzd.app.activity.user.fragment.MyRedPacketHadUsedFragment;

// 我的红包: 可使用 / 已使用
public class MyRedPacketActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myredpacket);
		initNav("我的红包");
		initViews();
		initDatas();
	}

	@Override
	protected void initViews() {
		initTabs(new int[] { R.id.tab_1, R.id.tab_2 },
				new Fragment[] { new MyRedPacketEnableFragment(), new MyRedPacketHadUsedFragment() });
	}

	@Override
	protected void initDatas() {
	}
}
