/*
 * Login screen. The button sends the trimmed mobile number and the raw password, and the
 * callback's super call dismisses the loading dialog before parsing. On code 200 the user is saved
 * to preferences, copied into MyApp.uid and MyApp.code, and the screen finishes. Any other code
 * shows the server's msg as a toast.
 */
package com.caldador.yyzd.app.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.caldador.yyzd.app.BaseActivity;
import com.caldador.yyzd.app.MyApp;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.user.bean.UserBean;
import com.caldador.yyzd.app.dialog.LoadingDialog;
import com.caldador.yyzd.app.net.AsyncHttpClientUtil;
import com.caldador.yyzd.app.net.DefaultAsyncCallback;
import com.caldador.yyzd.app.util.SharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

// 登录: 成功后保存用户并关闭
public class LoginActivity extends BaseActivity {
	/**
	 * Created in initViews and shown at each login attempt; DefaultAsyncCallback dismisses it on
	 * both success and failure.
	 */
	private LoadingDialog mLoadingDlg;
	private EditText login_mobile;
	private EditText login_password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initNav("登录");
		initViews();
		initDatas();
	}

	@Override
	protected void initViews() {
		mLoadingDlg = new LoadingDialog(this);
		login_mobile = (EditText) findViewById(R.id.login_mobile);
		login_password = (EditText) findViewById(R.id.login_password);
		findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
	}

	@Override
	protected void initDatas() {
	}

	private void login() {
		mLoadingDlg.show();
		String mobile = login_mobile.getText().toString().trim();
		// The password is not trimmed, so any spaces in it are sent as typed.
		String password = login_password.getText().toString();
		AsyncHttpClientUtil.getInstance(mContext).login(mobile, password, new DefaultAsyncCallback(mContext, mLoadingDlg) {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				try {
					JSONObject json = new JSONObject(content);
					if (json.getInt("code") == 200) {
						UserBean user = new Gson().fromJson(json.getString("data"), UserBean.class);
						// Both the saved copy and the static fields are set, since MyApp reads
						// preferences only when the process starts.
						SharedPreferencesUtil.writeUser(mContext, user);
						MyApp.uid = user.getUid();
						MyApp.code = user.getCode();
						finish();
					} else {
						Toast.makeText(mContext, json.getString("msg"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
