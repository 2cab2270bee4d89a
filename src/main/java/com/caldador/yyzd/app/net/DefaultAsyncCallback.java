/*
 * Base response handler. Success and failure both dismiss the loading dialog when there is one,
 * and failure also shows a network error toast, then calls onFail. Subclasses that override
 * onSuccess must call super, or the dialog stays open.
 */
package com.caldador.yyzd.app.net;

import android.content.Context;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.caldador.yyzd.app.dialog.LoadingDialog;

import org.apache.http.client.HttpResponseException;

/**
 * 请求回调: 结束时关闭加载框, 失败时提示网络错误并交给onFail
 */
public class DefaultAsyncCallback extends AsyncHttpResponseHandler {
	private Context mContext;
	private LoadingDialog mLoadingDlg;

	public DefaultAsyncCallback(Context context, LoadingDialog loadingDlg) {
		this.mContext = context;
		this.mLoadingDlg = loadingDlg;
	}

	@Override
	public void onSuccess(String content) {
		dismissDialog();
	}

	@Override
	public void onFailure(Throwable error, String content) {
		dismissDialog();
		Toast.makeText(mContext, "网络连接失败，请稍后重试", Toast.LENGTH_SHORT).show();
		// Any error that is not an HttpResponseException reports status 0.
		int statusCode = 0;
		if (error instanceof HttpResponseException) {
			statusCode = ((HttpResponseException) error).getStatusCode();
		}
		onFail(statusCode, content);
	}

	// 请求失败, statusCode为HTTP状态码(没有时为0)
	public void onFail(int statusCode, String content) {
	}

	private void dismissDialog() {
		if (mLoadingDlg != null) {
			mLoadingDlg.dismiss();
		}
	}
}
