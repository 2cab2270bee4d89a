/*
 * Product detail screen. initDatas requests the product by the SHOP_ID and PRIZE_ID extras through
 * the shared details callback. show maps the data to a HomeShopBean and displays the title and
 * remaining count.
 */
package com.caldador.yyzd.app.activity.home;

import android.os.Bundle;

import com.google.gson.Gson;
import com.caldador.yyzd.app.DetailsActivity;
import com.caldador.yyzd.app.bean.HomeShopBean;
import com.caldador.yyzd.app.net.AsyncHttpClientUtil;

import org.json.JSONObject;

// 商品详情: 标题, 总需, 剩余
public class ShopDetailsActivity extends DetailsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initNav("商品详情");
	}

	@Override
	protected void initDatas() {
		String id = getIntent().getStringExtra("SHOP_ID");
		String prizeId = getIntent().getStringExtra("PRIZE_ID");
		AsyncHttpClientUtil.getInstance(mContext).loadShopDetails(id, prizeId, null, null, null, callback());
	}

	@Override
	protected void show(JSONObject data) {
		HomeShopBean bean = new Gson().fromJson(data.toString(), HomeShopBean.class);
		int zongrenshu = Integer.parseInt(bean.getZongrenshu());
		details_title.setText(bean.getTitle());
		// Remaining is total minus joined, e.g. zongrenshu 100 and canyurenshu 30 give
		// 总需100人次，剩余70人次.
		details_info.setText("总需" + zongrenshu + "人次，剩余" + (zongrenshu - Integer.parseInt(bean.getCanyurenshu())) + "人次");
	}
}
