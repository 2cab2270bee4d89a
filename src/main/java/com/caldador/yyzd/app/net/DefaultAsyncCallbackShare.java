/*
 * Same callback with no loading dialog; dismissDialog skips the null.
 */
package com.caldador.yyzd.app.net;

import android.content.Context;

/**
 * 不显示加载框的请求回调(猜你喜欢、推荐、评论、提示)
 */
public class DefaultAsyncCallbackShare extends DefaultAsyncCallback {

	public DefaultAsyncCallbackShare(Context context) {
		super(context, null);
	}
}
