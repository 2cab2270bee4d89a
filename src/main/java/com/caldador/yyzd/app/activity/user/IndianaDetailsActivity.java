package com.caldador.yyzd.app.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import com.caldador.yyzd.app.BaseActivity;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.dialog.LoadingDialog;
import com.caldador.yyzd.app.net.AsyncHttpClientUtil;
import com.caldador.yyzd.app.net.DefaultAsyncCallback;

import org.json.JSONException;
import org.json.JSONObject;

// 夺宝详情: 商品名称和我的号码
public class IndianaDetailsActivity extends BaseActivity {
	private LoadingDialog mLoadingDlg;
	private TextView details_title;
	private TextView details_info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		initNav("夺宝详情");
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
		String shopId = getIntent().getStringExtra("SHOP_ID");
		String ta = getIntent().getStringExtra("TA");
		AsyncHttpClientUtil.getInstance(mContext).LoadIndanaDetailData(shopId, null, ta, new DefaultAsyncCallback(mContext, mLoadingDlg) {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				try {
					JSONObject json = new JSONObject(content);
					if (json.getInt("code") == 200) {
						JSONObject data = json.getJSONObject("data");
						details_title.setText(data.getString("shopname"));
						details_info.setText("本期参与" + data.getString("gonumber") + "人次\n我的号码：" + data.getString("goucode"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
