/*
 * Base for single-item detail screens. onCreate inflates the shared layout, shows a loading dialog
 * in initViews, then calls the subclass's initDatas, which starts a request with callback(). When
 * the response code is 200, its data object goes to the subclass's show, which fills the title and
 * info text views.
 */
package com.caldador.yyzd.app;

import android.os.Bundle;
import android.widget.TextView;

import com.caldador.yyzd.app.dialog.LoadingDialog;
import com.caldador.yyzd.app.net.DefaultAsyncCallback;

import org.json.JSONException;
import org.json.JSONObject;

// 详情页(商品详情, 夺宝详情, 个人中心): 载入一项数据, 显示标题和说明
public abstract class DetailsActivity extends BaseActivity {
	private LoadingDialog mLoadingDlg;
	protected TextView details_title;
	protected TextView details_info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		// initViews must run first, because callback() hands mLoadingDlg to the request callback
		// and the dialog is still null before initViews.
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

	// 请求回调: 成功时显示data
	protected DefaultAsyncCallback callback() {
		return new DefaultAsyncCallback(mContext, mLoadingDlg) {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				try {
					JSONObject json = new JSONObject(content);
					// Any other code leaves the views as laid out, and a parse error or missing
					// key is only logged.
					if (json.getInt("code") == 200) {
						show(json.getJSONObject("data"));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		};
	}

	protected abstract void show(JSONObject data) throws JSONException;
}
