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

// 别人的个人中心: 用户名
public class UserCenterActivity extends BaseActivity {
	private LoadingDialog mLoadingDlg;
	private TextView details_title;
	private TextView details_info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		initNav("个人中心");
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
		AsyncHttpClientUtil.getInstance(mContext).LoadUserCenterInfo(getIntent().getStringExtra("USER_ID"), new DefaultAsyncCallback(mContext, mLoadingDlg) {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				try {
					JSONObject json = new JSONObject(content);
					if (json.getInt("code") == 200) {
						JSONObject data = json.getJSONObject("data");
						details_title.setText(data.getString("username"));
						details_info.setText("ID：" + data.getString("uid"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
