/*
 * Red packet list adapter. Each row shows the title, the amount after a ¥ sign, and the expiry
 * date that DateTimeUtil.getUnixDate formats from end_time. Rows are inflated once, reused, and
 * their views are looked up again on each bind.
 */
package com.caldador.yyzd.app.activity.user.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldador.yyzd.app.R;
import com.caldador.yyzd.app.activity.user.bean.MyRedPacketBean;
import com.caldador.yyzd.app.util.DateTimeUtil;

import java.util.List;

// 我的红包适配器(可使用, 已使用或过期)
public class MyRedPacektEnableAdapter extends BaseAdapter {

	private Context mContext;
	private List<MyRedPacketBean> mData;

	public MyRedPacektEnableAdapter(Context mContext, List<MyRedPacketBean> mData) {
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
		// A reused view keeps its old texts until the three setText calls below replace every one
		// of them for the current row.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.myredpacket_item, null);
		}
		// The position indexes straight into mData, so the list must not shrink without notifying
		// the adapter.
		MyRedPacketBean bean = mData.get(position);
		((TextView) convertView.findViewById(R.id.myredpacket_item_title)).setText(bean.getTitle());
		((TextView) convertView.findViewById(R.id.myredpacket_item_money)).setText("¥" + bean.getMoney());
		((TextView) convertView.findViewById(R.id.myredpacket_item_time)).setText("有效期至 " + DateTimeUtil.getUnixDate(bean.getEnd_time()));
		return convertView;
	}
}
