/*
 * Category record: id, name, thumbnail and type, all held as strings and read through getters
 * only.
 */
package com.caldador.yyzd.app.activity.home.bean;

// 商品分类, type 3 为需登录的VIP分类
public class ClassifyBean {
	private String cateid;
	private String name;
	private String thumb;
	private String type;

	public String getCateid() {
		return cateid;
	}

	public String getName() {
		return name;
	}

	public String getThumb() {
		return thumb;
	}

	public String getType() {
		return type;
	}
}
