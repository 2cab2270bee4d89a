/*
 * Shows a paged product list for one category, with add-to-cart, a cart badge, and pull-to-refresh
 * and load-more through XListView. onCreate reads the title, category id and type from the extras
 * that ClassifyActivity sets. pgnm, mData and state are shared by the handlers. Refresh resets
 * pgnm to 1 and clears mData, load-more keeps both, and each code 200 response appends to mData
 * and increments pgnm. onResume also clears the list and reloads from page 1, and the response's
 * "count" decides whether more pages may load.
 */
package com.caldador.yyzd.app.activity.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldador.yyzd.app.BaseActivity;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.home.adapter.ClassifyListAdapter;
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

public class ClassifyListActivity extends BaseActivity{
	public static final String CLASSIFY_TITLE="CLASSIFY_TITLE";
	public static final String CLASSIFY_CATE_ID="CLASSIFY_CATE_ID";
	public static final String CLASSIFY_CATE_TYPE = "CLASSIFY_CATE_TYPE";
	private XListView xlistview;
	/**
	 * Next page to request. It starts at 1 and is incremented only after a code 200 response.
	 */
	private int pgnm = 1;
	private String cateID = "";
	private List<HomeShopBean>mData;
    private ClassifyListAdapter mAdapter;
    private String title;
    /**
     * Passed to onComplete after every response. firstLoad sets 0, a refresh sets 1 and a
     * load-more sets 2.
     */
    private int state;
    private LoadingDialog mLoadingDlg;
    private LinearLayout Nav_left;
    private RelativeLayout Nav_car;
    private TextView Nav_car_num;
    private TextView Nav_car_icon;
    private View contanierEmpty;
    private TextView view_empty_txt_1;
    /**
     * Overwritten in onCreate by the CLASSIFY_CATE_TYPE extra, which ClassifyActivity sets to "3"
     * or "1".
     */
    private String typeString = "1";
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classify_list);
		title = getIntent().getStringExtra(ClassifyListActivity.CLASSIFY_TITLE);
		cateID = getIntent().getStringExtra(ClassifyListActivity.CLASSIFY_CATE_ID);
		typeString = getIntent().getStringExtra(ClassifyListActivity.CLASSIFY_CATE_TYPE);
		initNavCar(title);
		initViews();
		firstLoad();
	}
	
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs each time the screen comes to the foreground. It clears the list and restarts from
		// page 1, and it re-enables load-more in case the last page had disabled it.
		mLoadingDlg.show();
		xlistview.BottomVisible(false);
		xlistview.setPullLoadEnable(true);
		mData.clear();
		mAdapter.notifyDataSetChanged();
		pgnm = 1;
		initDatas();
	}




	private void firstLoad(){
		this.state = 0;
		mData.clear();
		mAdapter.notifyDataSetChanged();
		xlistview.firstRefresh();
	}

	@Override
	protected void initViews() {
		mLoadingDlg = new LoadingDialog(this);
		mData = new ArrayList<>();
		xlistview = (XListView) findViewById(R.id.xlistview);
		Nav_car = (RelativeLayout) findViewById(R.id.Nav_car);
		Nav_car_num = (TextView) findViewById(R.id.Nav_car_num);
		Nav_car_icon = (TextView) findViewById(R.id.tv_car);
		
		view_empty_txt_1 = (TextView) findViewById(R.id.view_empty_txt_1);
		contanierEmpty = findViewById(R.id.contanierEmpty);
		
		mAdapter = new ClassifyListAdapter(mContext, mData);
		xlistview.setAdapter(mAdapter);
		//加入购物车监听
		mAdapter.setOnClassifyListListener(new ClassifyListAdapter.OnClassifyListListener() {
			@Override
			public void onAddList(Drawable drawable, int position, int[] params) {
				AddCartAnimationUtil.doAnim(mContext, drawable, params, Nav_car, ClassifyListActivity.this);
				//存储数据
				if(mData.get(position).getXiangou().equals("1")){
					SharedPreferencesUtil.writeCar(mContext, mData.get(position).getId(), mData.get(position).getZongrenshu(),mData.get(position).getZongrenshu());
				}else if(mData.get(position).getXiangou().equals("2")){
					SharedPreferencesUtil.writeCar(mContext, mData.get(position).getId(), mData.get(position).getXg_number(),mData.get(position).getYunjiage());
				}else{
					SharedPreferencesUtil.writeCar(mContext, mData.get(position).getId(), mData.get(position).getMinNumber(),mData.get(position).getYunjiage());
				}
				updataCar();
			}
		});
		Nav_car.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				NavCar();
			}
		});
		xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				Intent it = AppIntent.getShopDetailsActivity(mContext);
				// The list position is shifted by one against mData, so tapping position 1 opens
				// mData[0].
				it.putExtra("SHOP_ID", mData.get(arg2-1).getId());
				// SHOP_TYPE ends up "2" whenever xiangou is "1", because the second check
				// overrides the first. It is "1" when only yunjiage is "10", and it is not set
				// otherwise.
				if(mData.get(arg2-1).getYunjiage().equals("10")){
					it.putExtra("SHOP_TYPE", "1");
				}
				if(mData.get(arg2-1).getXiangou().equals("1")){
					it.putExtra("SHOP_TYPE", "2");
				}
				startActivity(it);
			}
		});
		xlistview.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				// Clearing mData and resetting pgnm before the request makes the new page 1
				// replace the list. onLoadMore keeps both, so the next page is appended.
				state=1;
				pgnm=1;
				mData.clear();
				initDatas();
				mAdapter.notifyDataSetChanged();
			}

			@Override
			public void onLoadMore() {
				state=2;
				initDatas();
			}
		});
	}
	
	@Override
	protected void initDatas() {
		loadData();
	}
	
	private void loadData(){
		AsyncHttpClientUtil.getInstance(mContext).loadClassifyList(cateID,pgnm,typeString,new DefaultAsyncCallback(mContext,mLoadingDlg){
			public void onSuccess(String content) {
				super.onSuccess(content);
				try {
					JSONObject json = new JSONObject(content);
					int code = json.getInt("code");
					if(code==200){
						String data = json.getString("data");
						System.out.println("-----------商品分类数据:"+content);
						Type listType = new TypeToken<List<HomeShopBean>>(){}.getType();
						List<HomeShopBean>tempList= new Gson().fromJson(data, listType);
						mData.addAll(tempList);
						// The title shows the total count, for example a title "Phones" with count
						// 25 becomes "Phones(25)".
						initNavCar(title+"("+json.getString("count")+")");
						if(json.getString("count")!=null&&!json.getString("count").equals("")){
							String count = json.getString("count");
							//判断是不是最后一页，不是则允许加载
							if (mData.size() < Integer.valueOf(count)) {
								xlistview.setPullLoadEnable(true);
							} else {
								xlistview.BottomVisible(true);
								xlistview.setPullLoadEnable(false);
							}
						}
						AnimationUtil.toggleEmptyView(contanierEmpty, false);
						mAdapter.updata(mData);
						xlistview.setxListViewItemNum(mData.size());
						pgnm++;
					}else if(code==302){
						loginAgain();
					}else{
						//添加空数据提示
						if(mData.size()>0){
							xlistview.BottomVisible(true);
						}else{
							view_empty_txt_1.setText("暂时没有该类商品");
							AnimationUtil.toggleEmptyView(contanierEmpty, true);
							goShopping();
							doguess();
							xlistview.BottomVisible(false);
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}finally{
					// This runs on the success path, the parse-error path and the non-200 paths.
					// onFail calls it too, so XListView always gets onComplete with the current
					// state.
					onComplete(xlistview, state);
				}
			}
			
			@Override
			public void onFail(int statusCode, String content) {
				super.onFail(statusCode, content);
				onComplete(xlistview, state);
			}
		});
	}
	
	//更新购物车
	private void updataCar(){
		// The badge shows the stored CAR_NUM when it is above zero and is hidden otherwise. The
		// value defaults to 0 when nothing is stored.
		if(SharedPreferencesUtil.readInt(mContext, "CAR_NUM", 0)>0){
			Nav_car_num.setVisibility(View.VISIBLE);
			Nav_car_num.setText(SharedPreferencesUtil.readInt(mContext, "CAR_NUM", 0)+"");
		}else {
			Nav_car_num.setVisibility(View.GONE);
		}
	}
}
