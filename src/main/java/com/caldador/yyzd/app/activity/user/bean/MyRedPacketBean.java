/*
 * Red packet record with title, amount and end_time as strings; the adapter passes end_time to
 * DateTimeUtil.getUnixDate.
 */
package com.caldador.yyzd.app.activity.user.bean;

// 红包, end_time 为过期时间(秒)
public class MyRedPacketBean {
	private String title;
	private String money;
	private String end_time;

	public String getTitle() {
		return title;
	}

	public String getMoney() {
		return money;
	}

	public String getEnd_time() {
		return end_time;
	}
}
