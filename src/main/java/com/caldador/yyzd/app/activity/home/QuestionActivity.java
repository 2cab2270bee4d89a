/*
 * Loads FAQ entries and builds an accordion in which at most one answer is open at a time. The
 * loadData callback replaces mData with the parsed list and calls doAction. doAction sizes the
 * three view arrays to the entry count, inflates one row per entry into layout_list and attaches a
 * title click handler. The handlers share those arrays and num, so they only work after doAction
 * has filled them.
 */
package com.caldador.yyzd.app.activity.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.caldador.yyzd.app.BaseActivity;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.home.bean.QuestionBean;
import com.caldador.yyzd.app.dialog.LoadingDialog;
import com.caldador.yyzd.app.net.AsyncHttpClientUtil;
import com.caldador.yyzd.app.net.DefaultAsyncCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionActivity extends BaseActivity {
    private List<QuestionBean>mData;
    private LoadingDialog mLoadingDlg;
    private LinearLayout layout_list;
    private TextView[]tv_title;
    private TextView[]tv_content;
    private LinearLayout[]layout_info;
    /**
     * Number of entries, set in doAction. Every click handler uses it to close all answers.
     */
    private int num=0;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);
		initNav2("常见问题");
		initViews();
		initDatas();
	}
	
	@Override
	protected void initViews() {
		mLoadingDlg = new LoadingDialog(this);
		mLoadingDlg.show();
		mData = new ArrayList<>();
		layout_list = (LinearLayout) findViewById(R.id.layout_list);

	}
	
	@Override
	protected void initDatas() {
		loadData();
	}
	
	@Override
	protected void NavRefresh() {
		super.NavRefresh();
	}
	
	private void doAction(){
		// The arrays are rebuilt on each call, and each call adds rows to layout_list without
		// removing earlier ones.
		num = mData.size();
		tv_title = new TextView[num];
		tv_content = new TextView[num];
		layout_info = new LinearLayout[num];
		for (int i = 0; i < num; i++) {
			// A final copy of i that the anonymous listener can capture, because the loop variable
			// itself cannot be used inside it.
			final int n = i;
			View view = LayoutInflater.from(mContext).inflate(R.layout.view_question_list_item, null);
			view.setPadding(0, 0, 0,0);
			tv_title[i] = (TextView) view.findViewById(R.id.question_item_title);
			tv_content[i] = (TextView) view.findViewById(R.id.question_item_content);
			layout_info[i] = (LinearLayout) view.findViewById(R.id.question_item_info);
			tv_title[i].setText(mData.get(i).getTitle());
			tv_content[i].setText(mData.get(i).getContent());
			layout_list.addView(view);
			tv_title[i].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The state is read before everything is hidden. Clicking an open title
					// therefore closes it, and clicking a closed one opens it alone. For example,
					// if answer 2 is open and its title is clicked, wasHidden is false, so all
					// answers end up hidden.
					boolean wasHidden = layout_info[n].getVisibility()==View.GONE;
					for (int i = 0; i < num; i++) {
						layout_info[i].setVisibility(View.GONE);
					}
					if(wasHidden){
						layout_info[n].setVisibility(View.VISIBLE);
					}else{
						layout_info[n].setVisibility(View.GONE);
					}
					
				}
			});
		}
	}
	
    private void loadData(){
    	AsyncHttpClientUtil.getInstance(mContext).loadQuestion(new DefaultAsyncCallback(mContext,mLoadingDlg){
			public void onSuccess(String content) {
				super.onSuccess(content);
				try {
					JSONObject json = new JSONObject(content);
					int code = json.getInt("code");
					if(code==200){
						Type listType = new TypeToken<List<QuestionBean>>(){}.getType();
						// Replaces the empty list from initViews. A non-200 code leaves mData
						// empty and builds no rows.
						mData=new Gson().fromJson(json.getString("data"), listType);
						doAction();
					}
				} catch (JSONException e) {
				}
			}
		});
    }
}
