/*
 * Draw record screen with three tabs: all, in progress and announced. initViews passes the tab ids
 * and fragments to initTabs in matching order: tab_1 with the all fragment, tab_2 with in progress
 * and tab_3 with announced.
 */
package com.caldador.yyzd.app.activity.user;

import android.app.Fragment;
import android.os.Bundle;

import com.caldador.yyzd.app.BaseActivity;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.user.fragment.IndianaRecordAllFragment;
import com.caldador.yyzd.app.activity.user.fragment.IndianaRecordIngFragment;
import com.caldador.yyzd.app.activity.user.fragment.IndianaRecordHadFragment;

// 夺宝记录: 全部 / 进行中 / 已揭晓
public class IndianaRecordActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_indiana_record);
		initNav("夺宝记录");
		initViews();
		initDatas();
	}

	@Override
	protected void initViews() {
		initTabs(new int[] { R.id.tab_1, R.id.tab_2, R.id.tab_3 },
				new Fragment[] { new IndianaRecordAllFragment(), new IndianaRecordIngFragment(), new IndianaRecordHadFragment() });
	}

	@Override
	protected void initDatas() {
	}
}
