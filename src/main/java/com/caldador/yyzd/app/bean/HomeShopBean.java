/*
 * Product record with string fields and getters. ShopDetailsActivity builds it from the response
 * data with Gson and parses zongrenshu and canyurenshu as integers, so those two must hold plain
 * integer text.
 */
package com.caldador.yyzd.app.bean;

// 商品
public class HomeShopBean {
	private String id;
	private String title;
	private String thumb;
	private String zongrenshu;
	private String canyurenshu;
	private String yunjiage;
	private String xiangou;
	private String xg_number;
	private String minNumber;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getThumb() {
		return thumb;
	}

	public String getZongrenshu() {
		return zongrenshu;
	}

	public String getCanyurenshu() {
		return canyurenshu;
	}

	public String getYunjiage() {
		return yunjiage;
	}

	public String getXiangou() {
		return xiangou;
	}

	public String getXg_number() {
		return xg_number;
	}

	public String getMinNumber() {
		return minNumber;
	}
}
