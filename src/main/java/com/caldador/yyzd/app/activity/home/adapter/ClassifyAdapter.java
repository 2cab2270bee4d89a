/*
 * Shows each ClassifyBean as a thumbnail loaded through ImageLoader plus its name. It inflates a
 * new row view on every getView call and does not reuse convertView.
 */
package com.caldador.yyzd.app.activity.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.home.bean.ClassifyBean;

import java.util.ArrayList;
import java.util.List;

// 商品分类适配器
public class ClassifyAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * The constructor replaces this empty list with its argument, and the adapter keeps that
	 * reference.
	 */
	private List<ClassifyBean> mData = new ArrayList<ClassifyBean>();

	public ClassifyAdapter(Context mContext, List<ClassifyBean> mData) {
		super();
		this.mContext = mContext;
		this.mData = mData;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Returns null when the list reference is null; otherwise it builds a new view for the
		// position.
		if (mData != null) {
			return createView(position);
		}

		return null;
	}
	
	/**
	 * Swaps in a new list reference and redraws at once.
	 */
	public void updata(List<ClassifyBean> mData) {
		this.mData = mData;
		notifyDataSetChanged();
	}

	// 创建View
	private View createView(int position) {
		View layout = LayoutInflater.from(mContext).inflate(R.layout.view_classify_item, null);
		ImageView img = (ImageView) layout.findViewById(R.id.classify_item_img);
		TextView title = (TextView) layout.findViewById(R.id.classify_item_title);
		
		ImageLoader.getInstance().displayImage(mData.get(position).getThumb(), img);
		title.setText(mData.get(position).getName());
		
		return layout;
	}

}
