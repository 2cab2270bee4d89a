/*
 * Base for fragments hosted by a BaseActivity. Each forwarding method calls the activity's method
 * of the same name only while isAdded() is true, so replies that arrive after the fragment is
 * detached are dropped. mContext is set in onActivityCreated and is null before then.
 */
package com.caldador.yyzd.app.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.caldador.yyzd.app.BaseActivity;
import com.caldador.yyzd.app.widget.xlistview.XListView;

// 标签页中的Fragment, 所在的Activity为BaseActivity
// 页面销毁(返回、旋转重建)后才到的回复不再交给Activity
public abstract class BaseFragment extends Fragment {
	protected Context mContext;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mContext = getActivity();
	}

	protected View findViewById(int id) {
		// getView() is null before onCreateView returns and after the view is destroyed, so this
		// works only in between.
		return getView().findViewById(id);
	}

	protected abstract void initViews();

	protected abstract void initDatas();

	public void onComplete(XListView xlistview, int state) {
		if (isAdded()) {
			getBaseActivity().onComplete(xlistview, state);
		}
	}

	public void loginAgain() {
		if (isAdded()) {
			getBaseActivity().loginAgain();
		}
	}

	public void doguess(View view) {
		if (isAdded()) {
			getBaseActivity().doguess(view);
		}
	}

	public void goShopping(View view) {
		if (isAdded()) {
			getBaseActivity().goShopping(view);
		}
	}

	private BaseActivity getBaseActivity() {
		// Throws ClassCastException if the host activity is not a BaseActivity.
		return (BaseActivity) getActivity();
	}
}
