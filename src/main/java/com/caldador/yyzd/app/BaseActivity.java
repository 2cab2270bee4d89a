/*
 * Base for the app's screens: it stores the activity as mContext in onCreate and gives subclasses
 * helpers that look up views in the current content, so they must be called after the layout is
 * set. The nav helpers wire the back, refresh and list buttons. initTabs adds one fragment per tab
 * and switches between them with show and hide instead of replacing them. loginAgain, goShopping,
 * doguess and onComplete are also reached from BaseFragment, which forwards to them. doguess fills
 * the empty page's grid only when the network reply arrives, so the grid stays unchanged until
 * that callback runs.
 */
package com.caldador.yyzd.app;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldador.yyzd.app.bean.HomeShopBean;
import com.caldador.yyzd.app.constants.AppIntent;
import com.caldador.yyzd.app.net.AsyncHttpClientUtil;
import com.caldador.yyzd.app.net.DefaultAsyncCallbackShare;
import com.caldador.yyzd.app.util.SharedPreferencesUtil;
import com.caldador.yyzd.app.widget.autogridview.AutoGridView;
import com.caldador.yyzd.app.widget.xlistview.XListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends Activity {
	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Helpers that use mContext (NavCar, loginAgain, doguess) must not run before this
		// assignment.
		mContext = this;
	}

	/**
	 * This class never calls initViews or initDatas, so each subclass decides when and in what
	 * order they run.
	 */
	protected abstract void initViews();

	protected abstract void initDatas();

	// 标题栏: 标题和返回
	protected void initNav(String title) {
		((TextView) findViewById(R.id.Nav_title)).setText(title);
		// The back button only finishes this activity; no result is set.
		findViewById(R.id.Nav_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	// 标题栏加刷新按钮
	protected void initNav2(String title) {
		initNav(title);
		// Nav_refresh must be in the layout; findViewById returns null otherwise and setVisibility
		// would throw.
		View refresh = findViewById(R.id.Nav_refresh);
		refresh.setVisibility(View.VISIBLE);
		refresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				NavRefresh();
			}
		});
	}

	// 刷新: 重新载入本页
	protected void NavRefresh() {
		// recreate() destroys and rebuilds the activity; with tabs, the rebuilt activity gets its
		// fragments back from the FragmentManager, which is why initTabs looks them up by tag.
		recreate();
	}

	// 标题栏加清单按钮
	protected void initNavCar(String title) {
		initNav(title);
		// This only shows the button and sets no click listener, so the subclass must attach one
		// that calls NavCar.
		findViewById(R.id.Nav_car).setVisibility(View.VISIBLE);
	}

	// 打开清单
	protected void NavCar() {
		Intent intent = AppIntent.getMainActivity(mContext);
		// KEY_ACTION 3 makes the main screen show the saved list, as MainActivityTest checks
		// through both newIntent and a fresh launch.
		intent.putExtra("KEY_ACTION", 3);
		// CLEAR_TOP together with SINGLE_TOP drops the screens above an existing main activity and
		// hands it this intent through onNewIntent instead of building a second instance.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	// 标签页: 点第i个标签显示第i个Fragment
	protected void initTabs(final int[] tabIds, final Fragment[] fragments) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		// tabIds and fragments are indexed together, so tabIds must be at least as long as
		// fragments.
		for (int i = 0; i < fragments.length; i++) {
			// 重建(刷新、旋转)时沿用恢复的Fragment, 不再另加一份
			Fragment restored = getFragmentManager().findFragmentByTag("tab" + i);
			if (restored != null) {
				// The array slot is replaced because the click listeners and showTab act on the
				// array; without this they would show and hide fresh instances that were never
				// added.
				fragments[i] = restored;
			} else {
				// The tag "tab" + i is what lets a rebuilt activity find this fragment again; for
				// example, the third tab is "tab2".
				ft.add(R.id.tab_container, fragments[i], "tab" + i);
			}
			final int n = i;
			findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showTab(tabIds, fragments, n);
				}
			});
		}
		// The add transaction is committed before showTab starts its own, so the show and hide
		// apply to fragments already queued for adding.
		ft.commit();
		// Tab 0 is selected at start, and also after every rebuild.
		showTab(tabIds, fragments, 0);
	}

	/**
	 * Shows fragment n, hides the others and marks only tab n as selected, all in one transaction;
	 * for example, n = 2 of 3 hides 0 and 1 and shows 2.
	 */
	private void showTab(int[] tabIds, Fragment[] fragments, int n) {
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		for (int i = 0; i < fragments.length; i++) {
			if (i == n) {
				ft.show(fragments[i]);
			} else {
				ft.hide(fragments[i]);
			}
			findViewById(tabIds[i]).setSelected(i == n);
		}
		ft.commit();
	}

	// 登录失效(302): 清除用户后重新登录
	public void loginAgain() {
		// Both the saved user and the in-memory uid and code are cleared before the login screen
		// opens, so later requests see no user; the tests wait for MyApp.uid to become null after
		// a 302 reply.
		SharedPreferencesUtil.clearUser(mContext);
		MyApp.uid = null;
		MyApp.code = null;
		startActivity(AppIntent.getLoginActivity(mContext));
	}

	// 空页面的"去逛逛"
	public void goShopping() {
		// The decor view lets the empty-page button be found anywhere in the window; fragments
		// pass their own root instead.
		goShopping(getWindow().getDecorView());
	}

	public void goShopping(View view) {
		view.findViewById(R.id.view_empty_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(AppIntent.getMainActivity(mContext));
			}
		});
	}

	// 空页面的猜你喜欢
	public void doguess() {
		doguess(getWindow().getDecorView());
	}

	public void doguess(View view) {
		// view_empty_guess must be an AutoGridView, or this cast throws.
		final AutoGridView guess = (AutoGridView) view.findViewById(R.id.view_empty_guess);
		AsyncHttpClientUtil.getInstance(mContext).LoadGuess(new DefaultAsyncCallbackShare(mContext) {
			@Override
			public void onSuccess(String content) {
				super.onSuccess(content);
				try {
					JSONObject json = new JSONObject(content);
					// Only code 200 fills the grid. Any other code leaves it unchanged, and
					// malformed JSON is only printed.
					if (json.getInt("code") == 200) {
						Type listType = new TypeToken<List<HomeShopBean>>() {
						}.getType();
						// goods is final because the item listener reads it later; grid position i
						// maps to goods index i, since the titles are added in the same order.
						final List<HomeShopBean> goods = new Gson().fromJson(json.getString("data"), listType);
						List<String> titles = new ArrayList<String>();
						for (HomeShopBean bean : goods) {
							titles.add(bean.getTitle());
						}
						// simple_list_item_1 shows only each item's title.
						guess.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, titles));
						guess.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
								Intent intent = AppIntent.getShopDetailsActivity(mContext);
								intent.putExtra("SHOP_ID", goods.get(position).getId());
								startActivity(intent);
							}
						});
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	// 结束列表的刷新(state 0、1)或加载更多(state 2)
	public void onComplete(XListView xlistview, int state) {
		// State 2 ends a load-more; states 0 and 1 end a refresh.
		if (state == 2) {
			xlistview.stopLoadMore();
		} else {
			xlistview.stopRefresh();
		}
	}
}
