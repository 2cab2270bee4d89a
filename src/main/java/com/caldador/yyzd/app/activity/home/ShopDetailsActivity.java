package com.caldador.yyzd.app.activity.home;

import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.caldador.yyzd.app.BaseActivity;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.bean.HomeShopBean;
import com.caldador.yyzd.app.dialog.LoadingDialog;
import com.caldador.yyzd.app.net.AsyncHttpClientUtil;
import com.caldador.yyzd.app.net.DefaultAsyncCallback;

import org.json.JSONException;
import org.json.JSONObject;

// 商品详情: 标题, 总需, 剩余
public class ShopDetailsActivity extends BaseActivity {
	private LoadingDialog mLoadingDlg;
	private TextView details_title;
	private TextView details_info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		initNav("商品详情");
		initViews();
		initDatas();
	}

	@Override
	protected void initViews() {
		mLoadingDlg = new LoadingDialog(this);
		mLoadingDlg.show();
		details_title = (TextView) findViewById(R.id.details_title);
		details_info = (TextView) findViewById(R.id.details_info);
	}

	@Override
	protected void initDatas() {
		String id = getIntent().getStringExtra("SHOP_ID");
		String prizeId = getIntent().getStringExtra("PRIZE_ID");
		AsyncHttpClientUtil.getInstance(mContext).loadShopDetails(id, prizeId, null, null, null, new DefaultAsyncCallback(mContext, mLoadingDlg) {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				try {
					JSONObject json = new JSONObject(content);
					if (json.getInt("code") == 200) {
						HomeShopBean bean = new Gson().fromJson(json.getString("data"), HomeShopBean.class);
						int zongrenshu = Integer.parseInt(bean.getZongrenshu());
						details_title.setText(bean.getTitle());
						details_info.setText("总需" + zongrenshu + "人次，剩余" + (zongrenshu - Integer.parseInt(bean.getCanyurenshu())) + "人次");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
