/*
 * Another user's profile screen. initDatas requests it by the USER_ID extra through the shared
 * details callback, and show sets the username as the title and the uid as the ID line.
 */
package com.caldador.yyzd.app.activity.user;

import android.os.Bundle;

import com.caldador.yyzd.app.DetailsActivity;
import com.caldador.yyzd.app.net.AsyncHttpClientUtil;

import org.json.JSONException;
import org.json.JSONObject;

// 别人的个人中心: 用户名
public class UserCenterActivity extends DetailsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initNav("个人中心");
	}

	@Override
	protected void initDatas() {
		AsyncHttpClientUtil.getInstance(mContext).LoadUserCenterInfo(getIntent().getStringExtra("USER_ID"), callback());
	}

	@Override
	protected void show(JSONObject data) throws JSONException {
		details_title.setText(data.getString("username"));
		details_info.setText("ID：" + data.getString("uid"));
	}
}
