/*
 * Loading dialog with its own layout that a tap outside cannot close; callers show it and
 * DefaultAsyncCallback dismisses it.
 */
package com.caldador.yyzd.app.dialog;

import android.app.Dialog;
import android.content.Context;

import com.caldador.yyzd.app.R;

// 加载中提示框
public class LoadingDialog extends Dialog {

	public LoadingDialog(Context context) {
		super(context);
		setContentView(R.layout.dialog_loading);
		setCanceledOnTouchOutside(false);
	}
}
