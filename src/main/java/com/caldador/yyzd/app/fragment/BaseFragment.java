package com.caldador.yyzd.app.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.caldador.yyzd.app.BaseActivity;
import com.caldador.yyzd.app.widget.xlistview.XListView;

// 标签页中的Fragment, 所在的Activity为BaseActivity
public abstract class BaseFragment extends Fragment {
	protected Context mContext;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mContext = getActivity();
	}

	protected View findViewById(int id) {
		return getView().findViewById(id);
	}

	protected abstract void initViews();

	protected abstract void initDatas();

	public void onComplete(XListView xlistview, int state) {
		getBaseActivity().onComplete(xlistview, state);
	}

	public void loginAgain() {
		getBaseActivity().loginAgain();
	}

	public void doguess(View view) {
		getBaseActivity().doguess(view);
	}

	public void goShopping(View view) {
		getBaseActivity().goShopping(view);
	}

	private BaseActivity getBaseActivity() {
		return (BaseActivity) getActivity();
	}
}
