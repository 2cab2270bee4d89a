/*
 * List adapter for draw records. Each row shows the product, the user's join count, a progress bar
 * of joined over total, the remaining count and, once announced, the winner. Rows are recycled
 * through a Holder kept as the view tag. The look, winner and add views forward the row position
 * to the listener set with setOnIndianaRecordAllListener; with no listener set, taps do nothing.
 */
package com.caldador.yyzd.app.activity.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.user.bean.IndianaRecordBean;

import java.util.List;

// 夺宝记录适配器(全部, 进行中, 已揭晓)
public class IndianaRecordAllAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Only the reference is stored, so the owner can change the list and then notify the adapter.
	 */
	private List<IndianaRecordBean> mData;
	private IndianaRecordAllListener mListener;

	public IndianaRecordAllAdapter(Context mContext, List<IndianaRecordBean> mData) {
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
		Holder holder;
		// First use inflates the row and caches its views in a Holder; recycled rows skip the
		// lookups and reuse the tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.indiana_record_item, null);
			holder.mTitle = (TextView) convertView.findViewById(R.id.indiana_record_item_title);
			holder.mNum = (TextView) convertView.findViewById(R.id.indiana_record_item_num);
			holder.mProgress = (ProgressBar) convertView.findViewById(R.id.indiana_record_item_progressbar);
			holder.mSum = (TextView) convertView.findViewById(R.id.indiana_record_item_sum);
			holder.mWinner = (TextView) convertView.findViewById(R.id.indiana_record_item_winner);
			holder.mLook = (TextView) convertView.findViewById(R.id.indiana_record_item_look);
			holder.mAdd = (TextView) convertView.findViewById(R.id.indiana_record_item_add);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		IndianaRecordBean bean = mData.get(position);
		int zongrenshu = Integer.parseInt(bean.getZongrenshu());
		int canyurenshu = Integer.parseInt(bean.getCanyurenshu());
		holder.mTitle.setText(bean.getShopname());
		holder.mNum.setText("本期参与：" + bean.getGonumber() + "人次");
		// Integer percent rounded down, e.g. 30 joined of 120 gives 3000 / 120 = 25.
		holder.mProgress.setProgress(canyurenshu * 100 / zongrenshu);
		holder.mSum.setText("总需" + zongrenshu + "人次，剩余" + (zongrenshu - canyurenshu) + "人次");
		// 已揭晓时显示获得者
		if (bean.getJiexiao_time().equals("0")) {
			// Set GONE explicitly, because a recycled row may still show an earlier row's winner.
			holder.mWinner.setVisibility(View.GONE);
		} else {
			holder.mWinner.setVisibility(View.VISIBLE);
			holder.mWinner.setText("获得者：" + bean.getQ_user());
		}

		// Listeners are set again on each bind, so the captured position matches the current row
		// and not the one the view was first built for.
		holder.mLook.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onLookMyNum(position);
				}
			}
		});
		holder.mWinner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onGetterInfo(position);
				}
			}
		});
		holder.mAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onAddTo(position);
				}
			}
		});
		return convertView;
	}

	private class Holder {
		TextView mTitle, mNum, mSum, mWinner, mLook, mAdd;
		ProgressBar mProgress;
	}

	/**
	 * Each callback receives the row position, an index into the adapter's list.
	 */
	public interface IndianaRecordAllListener {
		// 查看号码
		void onLookMyNum(int position);

		// 获得者信息
		void onGetterInfo(int position);

		// 再次夺宝
		void onAddTo(int position);
	}

	public void setOnIndianaRecordAllListener(IndianaRecordAllListener mListener) {
		this.mListener = mListener;
	}
}
