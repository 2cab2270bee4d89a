/*
 * Shows a grid of categories fetched from the server and opens the matching product list, the
 * search screen or the login screen. onCreate runs initViews, which builds the loading dialog, an
 * empty list shared with the adapter and the click handlers, and then initDatas, which calls
 * loadData. The loadData callback fills that same list. Categories are reordered so that type "2"
 * entries come first, and the rest keep the server's order. Tapping a type "3" category while
 * MyApp.uid is null opens login instead of the list.
 */
package com.caldador.yyzd.app.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldador.yyzd.app.BaseActivity;
import com.caldador.yyzd.app.MyApp;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.home.adapter.ClassifyAdapter;
import com.caldador.yyzd.app.activity.home.bean.ClassifyBean;
import com.caldador.yyzd.app.constants.AppIntent;
import com.caldador.yyzd.app.dialog.LoadingDialog;
import com.caldador.yyzd.app.net.AsyncHttpClientUtil;
import com.caldador.yyzd.app.net.DefaultAsyncCallback;
import com.caldador.yyzd.app.widget.autogridview.AutoGridView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyActivity extends BaseActivity{
	private LinearLayout layout_search;
	private AutoGridView xlistview;
	/**
	 * The same list object is handed to ClassifyAdapter and later to updata, and loadData appends
	 * into it rather than swapping in a new list.
	 */
	private List<ClassifyBean>mData;
    private ClassifyAdapter mAdapter;
    private LoadingDialog mLoadingDlg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_classify);
		initNav("分类");
		initViews();
		initDatas();
	}
	
	@Override
	protected void initViews() {
		mLoadingDlg = new LoadingDialog(this);
		// Shown before the request starts and passed to the DefaultAsyncCallback in loadData.
		mLoadingDlg.show();
		mData = new ArrayList<>();
		layout_search = (LinearLayout) findViewById(R.id.layout_search);
		xlistview     = (AutoGridView) findViewById(R.id.xlistview);

		mAdapter = new ClassifyAdapter(mContext, mData);
		xlistview.setAdapter(mAdapter);
		layout_search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent it = AppIntent.getSearchActivity(mContext);
				startActivity(it);
			}
		});
		xlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// With MyApp.uid null, a type "3" item opens the login screen. Every other case
				// opens ClassifyListActivity with the item's name and cateid as extras.
				if(MyApp.uid== null){
						if(mData.get(arg2).getType().equals("3")){
							Intent it = AppIntent.getLoginActivity(mContext);
							startActivity(it);
						}else{
							Intent it1 = AppIntent.getClassifyListActivity(mContext);
							it1.putExtra(ClassifyListActivity.CLASSIFY_TITLE, mData.get(arg2).getName());
							it1.putExtra(ClassifyListActivity.CLASSIFY_CATE_ID, mData.get(arg2).getCateid());
							if(mData.get(arg2).getType().equals("3")){
								it1.putExtra(ClassifyListActivity.CLASSIFY_CATE_TYPE, "3");
							}else{
								it1.putExtra(ClassifyListActivity.CLASSIFY_CATE_TYPE, "1");
							}
							startActivity(it1);
						}
					}else{
						Intent it = AppIntent.getClassifyListActivity(mContext);
						it.putExtra(ClassifyListActivity.CLASSIFY_TITLE, mData.get(arg2).getName());
						it.putExtra(ClassifyListActivity.CLASSIFY_CATE_ID, mData.get(arg2).getCateid());
						// Every type other than "3", including "2", is passed on as "1", so the
						// list screen only receives these two values.
						if(mData.get(arg2).getType().equals("3")){
							it.putExtra(ClassifyListActivity.CLASSIFY_CATE_TYPE, "3");
						}else{
							it.putExtra(ClassifyListActivity.CLASSIFY_CATE_TYPE, "1");
						}

						startActivity(it);
					}
				
			}
		});
	}
	
	@Override
	protected void initDatas() {
		loadData();
	}
	
	private void loadData(){
		AsyncHttpClientUtil.getInstance(mContext).loadClassify(new DefaultAsyncCallback(mContext,mLoadingDlg){
			public void onSuccess(String content) {
				super.onSuccess(content);
				try {
					System.out.println("首页分类："+content);
					// tempList stays empty when code is not 200, so nothing is added and the grid
					// keeps its current contents.
					List<ClassifyBean>tempList = new ArrayList<ClassifyBean>();
					List<ClassifyBean>oneList = new ArrayList<ClassifyBean>();
					List<ClassifyBean>otherList = new ArrayList<ClassifyBean>();
					//解析首页数据
					JSONObject json = new JSONObject(content);
					int code = json.getInt("code");
					if(code==200){
						Type listType = new TypeToken<List<ClassifyBean>>(){}.getType();
						tempList=new Gson().fromJson(json.getString("data"), listType);
					}
					
					//重新排序顺序
					for (int i = 0; i < tempList.size(); i++) {
						if(tempList.get(i).getType().equals("2")){
							oneList.add(tempList.get(i));
						}else{
							otherList.add(tempList.get(i));
						}
						
					}
					
					// The entries are appended, not replaced. This is safe here only because
					// loadData runs once, from initDatas.
					mData.addAll(oneList);
					mData.addAll(otherList);
					
					mAdapter.updata(mData);
				} catch (JSONException e) {
				
				}
			}
		});
	}
}
