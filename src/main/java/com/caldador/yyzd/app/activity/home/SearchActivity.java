/*
 * Search entry screen: the button sends the trimmed text of the field to SearchResultListActivity
 * under its SEARCH_INFO extra.
 */
package com.caldador.yyzd.app.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.caldador.yyzd.app.BaseActivity;
import com.caldador.yyzd.app.R;

// 搜索: 输入关键字打开搜索结果
public class SearchActivity extends BaseActivity {
	private EditText search_edit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		initNav("搜索");
		initViews();
		initDatas();
	}

	@Override
	protected void initViews() {
		search_edit = (EditText) findViewById(R.id.search_edit);
		findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, SearchResultListActivity.class);
				// The text is read at click time, so each tap sends what is typed then; trim drops
				// surrounding spaces.
				intent.putExtra(SearchResultListActivity.SEARCH_INFO, search_edit.getText().toString().trim());
				startActivity(intent);
			}
		});
	}

	@Override
	protected void initDatas() {
	}
}
