/*
 * Shows one draw entry of the user. initDatas requests it by the SHOP_ID and TA extras through the
 * shared details callback. show puts the product name in the title, and the join count and the
 * user's numbers in the info text.
 */
package com.caldador.yyzd.app.activity.user;

import android.os.Bundle;

import com.caldador.yyzd.app.DetailsActivity;
import com.caldador.yyzd.app.net.AsyncHttpClientUtil;

import org.json.JSONException;
import org.json.JSONObject;

// 夺宝详情: 商品名称和我的号码
public class IndianaDetailsActivity extends DetailsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initNav("夺宝详情");
	}

	@Override
	protected void initDatas() {
		String shopId = getIntent().getStringExtra("SHOP_ID");
		String ta = getIntent().getStringExtra("TA");
		AsyncHttpClientUtil.getInstance(mContext).LoadIndanaDetailData(shopId, null, ta, callback());
	}

	@Override
	protected void show(JSONObject data) throws JSONException {
		details_title.setText(data.getString("shopname"));
		details_info.setText("本期参与" + data.getString("gonumber") + "人次\n我的号码：" + data.getString("goucode"));
	}
}
