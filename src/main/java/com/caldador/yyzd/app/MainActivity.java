/*
 * Home screen. Each entry button starts a fixed intent, and a list shows the shopping list saved
 * in preferences. showCar fills that list when the car button is tapped, or when the intent
 * carries KEY_ACTION 3. The intent is checked both at creation and in onNewIntent, where setIntent
 * makes initDatas read the new intent.
 */
package com.caldador.yyzd.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldador.yyzd.app.activity.home.ClassifyActivity;
import com.caldador.yyzd.app.activity.home.QuestionActivity;
import com.caldador.yyzd.app.activity.user.IndianaRecordActivity;
import com.caldador.yyzd.app.activity.user.MyRedPacketActivity;
import com.caldador.yyzd.app.bean.CarBean;
import com.caldador.yyzd.app.constants.AppIntent;
import com.caldador.yyzd.app.util.SharedPreferencesUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

// 首页: 各入口与清单; KEY_ACTION 为3时显示清单
public class MainActivity extends BaseActivity {
	private ListView car_list;
	/**
	 * Backing list held by mAdapter. showCar edits it in place and then notifies, so the adapter
	 * must keep this same instance.
	 */
	private List<String> mData;
	private ArrayAdapter<String> mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		initNav(getString(R.string.app_name));
		initViews();
		initDatas();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent would still return the first intent and a new KEY_ACTION
		// would be ignored.
		setIntent(intent);
		initDatas();
	}

	@Override
	protected void initViews() {
		mData = new ArrayList<String>();
		mAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, mData);
		car_list = (ListView) findViewById(R.id.main_car_list);
		car_list.setAdapter(mAdapter);
		open(R.id.main_classify, new Intent(mContext, ClassifyActivity.class));
		open(R.id.main_search, AppIntent.getSearchActivity(mContext));
		open(R.id.main_question, new Intent(mContext, QuestionActivity.class));
		open(R.id.main_record, new Intent(mContext, IndianaRecordActivity.class));
		open(R.id.main_redpacket, new Intent(mContext, MyRedPacketActivity.class));
		findViewById(R.id.main_car).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showCar();
			}
		});
	}

	@Override
	protected void initDatas() {
		if (getIntent().getIntExtra("KEY_ACTION", 0) == 3) {
			showCar();
		}
	}

	/**
	 * Each listener captures its own Intent, built once in initViews and reused on every click.
	 */
	private void open(int id, final Intent intent) {
		findViewById(id).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(intent);
			}
		});
	}

	// 清单: 每件已存商品一行
	private void showCar() {
		initNav("清单");
		mData.clear();
		String data = SharedPreferencesUtil.readCar(mContext, SharedPreferencesUtil.CAR_LIST);
		// When nothing is saved (null or empty), the list is only cleared and shown empty, and
		// Gson is not called.
		if (data != null && !data.equals("")) {
			Type type = new TypeToken<List<CarBean>>() {
			}.getType();
			List<CarBean> cars = new Gson().fromJson(data, type);
			for (CarBean bean : cars) {
				// One row per saved item, e.g. id 12 with num 3 gives 商品编号：12 followed by 数量：3.
				mData.add("商品编号：" + bean.getId() + "    数量：" + bean.getNum());
			}
		}
		mAdapter.notifyDataSetChanged();
		car_list.setVisibility(View.VISIBLE);
	}
}
