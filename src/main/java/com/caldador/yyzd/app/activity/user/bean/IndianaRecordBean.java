/*
 * One draw record as string fields with getters. The record adapter parses zongrenshu and
 * canyurenshu as integers and compares jiexiao_time with "0" to decide whether q_user is shown.
 */
package com.caldador.yyzd.app.activity.user.bean;

// 夺宝记录, jiexiao_time 为0时未揭晓
public class IndianaRecordBean {
	private String shopid;
	private String shopname;
	private String gonumber;
	private String q_uid;
	private String q_user;
	private String jiexiao_time;
	/**
	 * Must hold plain integer text, because the adapter parses it for the progress and remaining
	 * counts.
	 */
	private String zongrenshu;
	private String canyurenshu;
	private String xiangou;
	private String yunjiage;

	public String getShopid() {
		return shopid;
	}

	public String getShopname() {
		return shopname;
	}

	public String getGonumber() {
		return gonumber;
	}

	public String getQ_uid() {
		return q_uid;
	}

	public String getQ_user() {
		return q_user;
	}

	public String getJiexiao_time() {
		return jiexiao_time;
	}

	public String getZongrenshu() {
		return zongrenshu;
	}

	public String getCanyurenshu() {
		return canyurenshu;
	}

	public String getXiangou() {
		return xiangou;
	}

	public String getYunjiage() {
		return yunjiage;
	}
}
