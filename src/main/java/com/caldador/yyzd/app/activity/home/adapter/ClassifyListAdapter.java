/*
 * Adapter for category product rows. Each HomeShopBean row shows a thumbnail, a mark icon, the
 * title, a progress bar of participants against the total, the total needed and the remainder. Row
 * views are reused through a Holder kept in each view's tag, and the image is sized only when a
 * row is first inflated. A tap on a row's add area reports the image drawable, the row position
 * and the image's window coordinates to the registered OnClassifyListListener.
 */
package com.caldador.yyzd.app.activity.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.bean.HomeShopBean;
import com.caldador.yyzd.app.util.ScreenUtil;

import java.util.List;

// 商品分类列表适配器
public class ClassifyListAdapter extends BaseAdapter {

	private Context mContext;
	private List<HomeShopBean> mData;
	/**
	 * Optional; taps on the add area do nothing while it is null.
	 */
	private OnClassifyListListener mListener;
		

	public ClassifyListAdapter(Context mContext, List<HomeShopBean> mData) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		final Holder finalHolder;
		if (convertView == null) {
			finalHolder = new Holder();
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.classify_list_item, null);
			finalHolder.mTitle = (TextView) convertView
					.findViewById(R.id.classify_list_item_title);
			finalHolder.mSum = (TextView) convertView
					.findViewById(R.id.classify_list_item_sum);
			finalHolder.mLack = (TextView) convertView
					.findViewById(R.id.classify_list_item_lack);
			finalHolder.mImg = (ImageView) convertView.findViewById(R.id.classify_list_item_img);
			finalHolder.mMark = (ImageView) convertView
					.findViewById(R.id.classify_list_item_img_mark);
			finalHolder.mNum = (ProgressBar) convertView
					.findViewById(R.id.classify_list_item_progressbar);
			finalHolder.mAdd = (LinearLayout) convertView.findViewById(R.id.classify_list_item_addlist);
			
			// 设置imageView大小
			int w = (ScreenUtil.getScreenWidth(mContext) + ScreenUtil.getPixel(mContext, 30)) * 1/5;

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, w);
			lp.setMargins(0, 5, 5, 10);
			finalHolder.mImg.setLayoutParams(lp);
			
			convertView.setTag(finalHolder);
		} else {
			finalHolder = (Holder) convertView.getTag();
		}
		
		// 加载图片显示
		String path = mData.get(position).getThumb();
		ImageLoader.getInstance().displayImage(path, finalHolder.mImg);

		// Every branch sets visibility, because a recycled row may still show its previous item's
		// mark. A yunjiage of "10" gives icon_mark; otherwise any xiangou other than "0" gives
		// icon_mark2; a null yunjiage hides the mark.
		if (mData.get(position).getYunjiage() != null) {
			if (mData.get(position).getYunjiage().equals("10")) {
				finalHolder.mMark.setVisibility(View.VISIBLE);
				finalHolder.mMark.setBackgroundResource(R.drawable.icon_mark);
			} else {
				if (!mData.get(position).getXiangou().equals("0")) {
					finalHolder.mMark.setVisibility(View.VISIBLE);
					finalHolder.mMark.setBackgroundResource(R.drawable.icon_mark2);
				}else {
					finalHolder.mMark.setVisibility(View.GONE);
				}
			}

		} else {
			finalHolder.mMark.setVisibility(View.GONE);
		}

		finalHolder.mTitle.setText(mData.get(position).getTitle());
		// Multiplying by 100 before dividing keeps precision in integer math: 30 of 120 gives 3000
		// / 120 = 25, where 30 / 120 * 100 would give 0. Both counts must be integer strings for
		// parseInt, and the remainder below is 120 - 30 = 90.
		finalHolder.mNum.setProgress(Integer.parseInt(mData.get(position).getCanyurenshu()) * 100 / Integer.parseInt(mData.get(position).getZongrenshu()));
		finalHolder.mSum.setText("总需" + mData.get(position).getZongrenshu());
		finalHolder.mLack.setText(""
				+ (Integer.parseInt(mData.get(position).getZongrenshu()) - Integer
						.parseInt(mData.get(position).getCanyurenshu())));

		// 加入购物车
		finalHolder.mAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					int[] start_location = new int[2];
					finalHolder.mImg.getLocationInWindow(start_location);// 获取商品图片在窗口中的X、Y坐标
					Drawable drawable = finalHolder.mImg.getDrawable();
					mListener.onAddList(drawable, position, start_location);
				}
				
			}
		});
		return convertView;
	}
	
	/**
	 * Replaces the list reference and redraws; later edits to the new list show after the next
	 * notification.
	 */
	public void updata(List<HomeShopBean> mData) {
		this.mData = mData;
		notifyDataSetChanged();
	}

	private class Holder {
		LinearLayout mAdd;
		TextView mTitle, mSum, mLack;
		ImageView mImg;
		ImageView mMark;
		ProgressBar mNum;
	}

	public interface OnClassifyListListener {
		void onAddList(Drawable drawable, int position, int[] start_location);
	}

	public void setOnClassifyListListener(
			OnClassifyListListener mListener) {
		this.mListener = mListener;
	}
}
