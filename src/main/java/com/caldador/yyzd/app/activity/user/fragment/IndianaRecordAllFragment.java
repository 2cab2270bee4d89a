/*
 * Lists records page by page in an XListView, fetching them from the server with the fixed type
 * filter "1". Each onResume resets to page 1 through firstLoad, while pull-to-refresh and
 * scroll-to-end call loadData with state 1 or 2. doRes parses each response into mData, which the
 * adapter shares, and uses state to decide whether the page replaces or extends the list. Item
 * clicks and adapter callbacks open other screens or write the item into the cart kept in
 * SharedPreferences.
 */
package com.caldador.yyzd.app.activity.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.user.adapter.IndianaRecordAllAdapter;
import com.caldador.yyzd.app.activity.user.bean.IndianaCountBean;
import com.caldador.yyzd.app.activity.user.bean.IndianaRecordBean;
import com.caldador.yyzd.app.constants.AppIntent;
import com.caldador.yyzd.app.dialog.LoadingDialog;
import com.caldador.yyzd.app.fragment.BaseFragment;
import com.caldador.yyzd.app.net.AsyncHttpClientUtil;
import com.caldador.yyzd.app.net.DefaultAsyncCallback;
import com.caldador.yyzd.app.util.AnimationUtil;
import com.caldador.yyzd.app.util.SharedPreferencesUtil;
import com.caldador.yyzd.app.widget.xlistview.XListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 夺宝记录>根据状态获取都保记录
 * */
public class IndianaRecordAllFragment extends BaseFragment {
	private XListView xlistview;
	private IndianaRecordAllAdapter mAdapter;
	private List<IndianaRecordBean> mData;
	private LoadingDialog mLoadingDlg;
	/**
	 * Next page to request. It starts at 1 and is raised only after a code-200 response, so a
	 * failed or rejected request retries the same page.
	 */
	private int pgnm = 1;
	// 0 首次加载, 1 刷新, 2 加载更多
	private int state;
	private View contanierEmpty;
	private String type = "1";
	private int weizhi;
	TextView empty_txt1, empty_txt2;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_indiana_record_all, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		xlistview.BottomVisible(false);
		xlistview.setPullLoadEnable(true);
		// initDatas is empty, so every resume goes straight to firstLoad and reloads from page 1,
		// dropping pages loaded earlier.
		initDatas();
		firstLoad();
	}

	private void firstLoad() {
		pgnm = 1;
		state = 0;
		// Clearing and notifying before the request empties the list at once, instead of leaving
		// stale rows on screen while page 1 loads.
		mData.clear();
		mAdapter.notifyDataSetChanged();
		xlistview.firstRefresh();
		loadData();
	}

	private void loadData() {
		AsyncHttpClientUtil.getInstance(mContext).IndianaList(type, pgnm, new DefaultAsyncCallback(mContext, mLoadingDlg) {
			@Override
			public void onSuccess(String json) {
				super.onSuccess(json);
				doRes(json);
				onComplete(xlistview, state);
				// This runs after doRes, whose finally block always shows the empty view, so the
				// final visibility follows whether mData holds rows.
				AnimationUtil.toggleEmptyView(contanierEmpty, mData.isEmpty());
			}

			@Override
			public void onFail(int errCode, String errMsg) {
				super.onFail(errCode, errMsg);
				onComplete(xlistview, state);
				AnimationUtil.toggleEmptyView(contanierEmpty, mData.isEmpty());
			}

			@Override
			public void sendStartMessage() {
				super.sendStartMessage();
				// Only the first load waits. The one-second sleep blocks whichever thread calls
				// sendStartMessage.
				if (state == 0) {
					// 首次加载时延迟一秒
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	private void doRes(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			int code = obj.getInt("code");
			if (code == 200) {
				System.out.println("夺宝记录" + json);
				JSONObject res = obj.getJSONObject("data");
				String data = res.getString("list");
				Type type = new TypeToken<List<IndianaRecordBean>>() {
				}.getType();
				Gson gson = new Gson();
				List<IndianaRecordBean> temp = gson.fromJson(data, type);
				String data1 = res.getString("count");
				Type type1 = new TypeToken<IndianaCountBean>() {
				}.getType();
				IndianaCountBean temp1 = gson.fromJson(data1, type1);
				// First load (0) and refresh (1) replace the list. Only load-more (2) appends,
				// relying on pgnm having already moved past the last page.
				if (state != 2) {
					mData.clear();
				}
				mData.addAll(temp);
				// Paging stops once the loaded count reaches the server total. For example, with
				// getAll() of 25 and pages of 10 rows, 10 and then 20 keep load-more on, and 25
				// turns it off and shows the bottom marker.
				if (mData.size() < Integer.valueOf(temp1.getAll())) {
					xlistview.setPullLoadEnable(true);
				} else {
					xlistview.BottomVisible(true);
					xlistview.setPullLoadEnable(false);
				}
				mAdapter.notifyDataSetChanged();
				xlistview.setxListViewItemNum(mData.size());
				pgnm = pgnm + 1;
			} else if (code == 302) {
				loginAgain();
			} else {
				// Any code other than 200 or 302 leaves mData and pgnm unchanged, and the bottom
				// marker shows only if rows are already listed.
				if (mData.size() > 0) {
					xlistview.BottomVisible(true);
				} else {
					xlistview.BottomVisible(false);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// Runs after success, other codes and parse errors alike, so the empty-view texts are
			// set and doguess and goShopping are called with the root view every time.
			empty_txt1.setText("还没有夺宝记录哦");
			empty_txt2.setText("不如先去夺宝试试看");
			// 是否显示空白界面
			AnimationUtil.toggleEmptyView(contanierEmpty, true);
			doguess(getView());
			goShopping(getView());
		}
	}

	@Override
	protected void initViews() {
		mLoadingDlg = new LoadingDialog(mContext);
		mLoadingDlg.show();
		xlistview = (XListView) findViewById(R.id.xlistview);
		contanierEmpty = findViewById(R.id.contanierEmpty);
		empty_txt1 = (TextView) findViewById(R.id.view_empty_txt_1);
		empty_txt2 = (TextView) findViewById(R.id.view_empty_txt_2);
		mData = new ArrayList<IndianaRecordBean>();

		mAdapter = new IndianaRecordAllAdapter(mContext, mData);
		xlistview.setAdapter(mAdapter);
		mAdapter.setOnIndianaRecordAllListener(new IndianaRecordAllAdapter.IndianaRecordAllListener() {
			// ### 查看号码
			@Override
			public void onLookMyNum(int position) {
				String id = mData.get(position).getShopid();
				Intent intent = AppIntent.getIndianaDetailsActivity(mContext);
				intent.putExtra("SHOP_ID", id);
				intent.putExtra("TA", "0");
				startActivity(intent);
			}

			// ### 获得者信息
			@Override
			public void onGetterInfo(int position) {
				Intent intent = AppIntent.getUserCenterActivity(mContext);
				intent.putExtra("USER_ID", mData.get(position).getQ_uid());
				startActivity(intent);
			}

			// ### 再次夺宝
			@Override
			public void onAddTo(int position) {
				// 已揭晓或仍有剩余人次时才加入购物车
				if (!mData.get(position).getJiexiao_time().equals("0")
						|| Integer.valueOf(mData.get(position).getZongrenshu()) - Integer.valueOf(mData.get(position).getCanyurenshu()) != 0) {
					// Reached only when the test above passes. For example, zongrenshu 100 and
					// canyurenshu 100 with jiexiao_time "0" skips the cart, while 100 and 60 adds
					// the item. Xiangou "1" writes zongrenshu as both values, while "2" and any
					// other value write yunjiage, so those two branches act alike.
					if (mData.get(position).getXiangou().equals("1")) {
						// 限购商品
						SharedPreferencesUtil.writeCar(mContext, mData.get(position).getShopid(), mData.get(position).getZongrenshu(),
								mData.get(position).getZongrenshu());
					} else if (mData.get(position).getXiangou().equals("2")) {
						// 周周
						SharedPreferencesUtil.writeCar(mContext, mData.get(position).getShopid(), mData.get(position).getYunjiage(),
								mData.get(position).getYunjiage());
					} else {
						// 普通
						SharedPreferencesUtil.writeCar(mContext, mData.get(position).getShopid(), mData.get(position).getYunjiage(),
								mData.get(position).getYunjiage());
					}

					// CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and hands
					// it KEY_ACTION 3 as a new intent, rather than stacking another instance.
					Intent intent = AppIntent.getMainActivity(mContext);
					intent.putExtra("KEY_ACTION", 3);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
				}
			}
		});
		xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// ### 详情
				Intent intent = AppIntent.getShopDetailsActivity(mContext);
				// The click position is one ahead of the mData index, hence position - 1
				// throughout this handler.
				intent.putExtra("SHOP_ID", mData.get(position - 1).getShopid());
				intent.putExtra("PRIZE_ID", mData.get(position - 1).getQ_uid());
				if (mData.get(position - 1).getXiangou().equals("1")) {
					// 现购
					intent.putExtra("SHOP_TYPE", "2");
				}
				// This is checked after the xiangou test, so an item matching both ends with
				// SHOP_TYPE "1". An item matching neither sends no SHOP_TYPE.
				if (mData.get(position - 1).getYunjiage().equals("10")) {
					// 周周
					intent.putExtra("SHOP_TYPE", "1");
				}
				startActivity(intent);
			}
		});
		xlistview.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// 第一次加载或者手动刷新的时候 更新整个列表
				state = 1;
				// Refresh restarts at page 1, and doRes replaces rather than appends because state
				// is 1.
				pgnm = 1;
				loadData();
			}

			@Override
			public void onLoadMore() {
				// 滚动到尾部时 追加显示更多数据
				state = 2;
				// pgnm is left as it is, because it already points to the page after the last one
				// loaded.
				loadData();
			}
		});
	}

	@Override
	protected void initDatas() {

	}
}
