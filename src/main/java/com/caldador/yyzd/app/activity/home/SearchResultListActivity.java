/*
 * Shows paged product results for the keyword passed in the SEARCH_INFO extra, and lets the user
 * open a product or add it to the cart. Each page comes from AsyncHttpClientUtil.loadSearchList,
 * is parsed with Gson and appended to mData. SearchResultListAdapter holds that same list by
 * reference, so a change notification is enough to show new rows. pgnm and state carry the paging
 * position and the kind of load from the XListView callbacks to the network callback. The cart
 * badge is redrawn from the CAR_NUM count in SharedPreferences after each load and each add.
 */
package com.caldador.yyzd.app.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldador.yyzd.app.BaseActivity;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.home.adapter.SearchResultListAdapter;
import com.caldador.yyzd.app.bean.HomeShopBean;
import com.caldador.yyzd.app.constants.AppIntent;
import com.caldador.yyzd.app.dialog.LoadingDialog;
import com.caldador.yyzd.app.net.AsyncHttpClientUtil;
import com.caldador.yyzd.app.net.DefaultAsyncCallback;
import com.caldador.yyzd.app.util.AddCartAnimationUtil;
import com.caldador.yyzd.app.util.AnimationUtil;
import com.caldador.yyzd.app.util.SharedPreferencesUtil;
import com.caldador.yyzd.app.widget.xlistview.XListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultListActivity extends BaseActivity {

	/**
	 * Intent extra key for the search keyword, which onCreate reads once.
	 */
	public static final String SEARCH_INFO = "SEARCH_INFO";
	private LoadingDialog mLoadingDlg;
	private XListView xlistView;
	private SearchResultListAdapter mAdapter;
	private List<HomeShopBean> mData;
	private TextView search_list_info;
	private TextView search_list_add_all;
	private View contanierEmpty;
	private RelativeLayout Nav_car;
	TextView Nav_car_num; // 购物车数量圆点
	TextView Nav_car_icon;
	TextView view_empty_txt_1;
	
	private String tv_searchInfo = "";
	/**
	 * Next page to request. A fresh load resets it to 1, and only a response with code 200
	 * advances it, so a page that fails is requested again on the next load-more.
	 */
	private int pgnm = 1;
	/**
	 * Kind of load in flight, passed to onComplete when the request ends: 0 for the first load, 1
	 * for pull-to-refresh, 2 for load-more.
	 */
	private int state;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result_list);
		initNavCar("搜索结果");
		tv_searchInfo = getIntent().getStringExtra(SEARCH_INFO);
		// initViews must run before firstLoad, because firstLoad uses mData, mAdapter and
		// xlistView, which initViews creates.
		initViews();
		firstLoad();
	}

	private void firstLoad() {
		pgnm = 1;
		state = 0;
		mData.clear();
		mAdapter.notifyDataSetChanged();
		xlistView.firstRefresh();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every resume, including the one right after onCreate, clears the shown rows and reloads
		// from page 1 with the loading dialog up.
		mLoadingDlg.show();
		xlistView.BottomVisible(false);
		xlistView.setPullLoadEnable(true);
		mData.clear();
		mAdapter.notifyDataSetChanged();
		pgnm = 1;
		initDatas();
	};

	@Override
	protected void initViews() {
		mLoadingDlg = new LoadingDialog(this);
		mLoadingDlg.show();
		// This list instance is handed to the adapter below, and loadData appends to it directly.
		mData = new ArrayList<HomeShopBean>();
		
		Nav_car = (RelativeLayout) findViewById(R.id.Nav_car);
		Nav_car_num = (TextView) findViewById(R.id.Nav_car_num);
		Nav_car_icon = (TextView) findViewById(R.id.tv_car);
		view_empty_txt_1 = (TextView) findViewById(R.id.view_empty_txt_1);
		
		contanierEmpty = findViewById(R.id.contanierEmpty);
		search_list_info = (TextView) findViewById(R.id.search_list_info);

		xlistView = (XListView) findViewById(R.id.xlistview);
		mAdapter = new SearchResultListAdapter(mContext, mData);

		xlistView.setAdapter(mAdapter);

		mAdapter.setOnSearchResultListListener(new SearchResultListAdapter.OnSearchResultListListener() {

			@Override
			public void onAddList(Drawable drawable, int position,
					int[] start_location) {
				AddCartAnimationUtil.doAnim(mContext, drawable, start_location,
						Nav_car_icon, SearchResultListActivity.this);
				// 判断,限购还是一元购
				if (mData.get(position).getXiangou().equals("1")) { // 一元购
					SharedPreferencesUtil.writeCar(mContext,
							mData.get(position).getId(),
							mData.get(position).getZongrenshu(),
							mData.get(position).getZongrenshu());
				} else if (mData.get(position).getXiangou().equals("2")) { // 限购
					SharedPreferencesUtil.writeCar(mContext,
							mData.get(position).getId(),
							mData.get(position).getXg_number(),
							mData.get(position).getYunjiage());
				} else { // 普通商品
					SharedPreferencesUtil.writeCar(mContext,
							mData.get(position).getId(), mData.get(position)
									.getMinNumber(), mData.get(position)
									.getYunjiage());
				}
				updataCar();
			}
		});

		// 购物车
		Nav_car.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NavCar();
			}
		});

		xlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = AppIntent
						.getShopDetailsActivity(mContext);
				// Positions from this listener run one ahead of mData indexes, so each lookup uses
				// position - 1.
				intent.putExtra("SHOP_ID", mData.get(
						position - 1).getId());
				if (mData.get(position - 1).getYunjiage().equals("10")) { // 云购
					intent.putExtra("SHOP_TYPE", "1");
				}
				// When both checks hold, this second putExtra replaces the first, so SHOP_TYPE
				// ends as "2".
				if (mData.get(position - 1).getXiangou().equals("1")) { // 1元购
					intent.putExtra("SHOP_TYPE", "2");
				}
				startActivity(intent);
			}
		});

		// 设置侦听
		xlistView.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				state = 1;
				pgnm = 1;
				// Rows are cleared before the request returns, so the list shows empty until page
				// 1 arrives.
				mData.clear();
				initDatas();
				mAdapter.notifyDataSetChanged();
			}

			@Override
			public void onLoadMore() {
				// pgnm is left where the last success put it, so this requests the next page.
				state = 2;
				initDatas();
			}
		});
	}

	@Override
	protected void initDatas() {
		loadData();
		updataCar();
	}

	// 加载搜索列表
	private void loadData() {
		AsyncHttpClientUtil.getInstance(mContext)
				.loadSearchList(tv_searchInfo, pgnm,
						new DefaultAsyncCallback(mContext, mLoadingDlg) {

							@Override
							public void onSuccess(String s) {
								super.onSuccess(s);
								// Because onComplete sits in the finally block, the list's loading
								// state ends on every outcome, including a JSONException.
								try {
									JSONObject response = new JSONObject(s);
									int code = response.getInt("code");
									if (code == 200) { // 请求列表成功

										String data = response.getString("data");
										Gson mGson = new Gson();
										Type typeOfT = new TypeToken<List<HomeShopBean>>() {
										}.getType();
										List<HomeShopBean> goodsList = mGson
												.fromJson(data, typeOfT);
										mData.addAll(goodsList);
										
										AnimationUtil.toggleEmptyView(
												contanierEmpty, false);
										String count = response
												.getString("count");
										if (count != null
												&& !count.equals("")) {
											search_list_info.setText(tv_searchInfo
													+ "，" + "共" + count
													+ "件商品");
											// Load-more stays on while fewer rows are held than
											// the server's count. For example, with count "25" and
											// pages of 10, two pages give 20 < 25 and keep it on;
											// after the third, 25 is not less than 25, so the list
											// is marked as at its end.
											if (mData.size() < Integer
													.valueOf(count)) {
												xlistView.setPullLoadEnable(true);
											} else {

												// 设置为到底了
												xlistView.BottomVisible(true);
												xlistView
														.setPullLoadEnable(false);

											}
										}

										mAdapter.updata(mData);

										xlistView
												.setxListViewItemNum(mData
														.size());

										pgnm += 1;
									} else {
										// 已有数据时显示到底，否则显示空页面
										if (mData.size() > 0) {
											xlistView.BottomVisible(true);
										} else {
											AnimationUtil.toggleEmptyView(
													contanierEmpty, true);
											
											goShopping();	//去逛逛
											
											doguess();	//猜你喜欢
											
											view_empty_txt_1.setText("抱歉，没有关键字为 "
													+ tv_searchInfo + " 的商品");
											xlistView.BottomVisible(false);

										}
									}

								} catch (JSONException e) {
									e.printStackTrace();
								} finally {
									onComplete(xlistView, state);
								}
							}

							@Override
							public void onFail(int errCode, String errMsg) {
								super.onFail(errCode, errMsg);
								onComplete(xlistView, state);
							}

						});

	}

	// 更新购物车
	private void updataCar() {
		// A missing CAR_NUM reads as 0, which hides the badge.
		if (SharedPreferencesUtil.readInt(mContext, "CAR_NUM", 0) > 0) {
			Nav_car_num.setVisibility(View.VISIBLE);
			Nav_car_num.setText(""
					+ SharedPreferencesUtil.readInt(mContext, "CAR_NUM", 0));
		} else {
			Nav_car_num.setVisibility(View.GONE);
		}
	}
}
