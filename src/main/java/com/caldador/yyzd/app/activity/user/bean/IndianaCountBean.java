/*
 * Counts of draw records for the three tabs (all, in progress and announced), kept as strings.
 */
package com.caldador.yyzd.app.activity.user.bean;

// 夺宝记录数: 全部, 进行中, 已揭晓
public class IndianaCountBean {
	private String all;
	private String jinxing;
	private String jiexiao;

	public String getAll() {
		return all;
	}

	public String getJinxing() {
		return jinxing;
	}

	public String getJiexiao() {
		return jiexiao;
	}
}
