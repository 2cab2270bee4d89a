/*
 * Saved shopping list item. MainActivity reads id and num from the Gson-parsed list to build each
 * row, while state can only be set.
 */
package com.caldador.yyzd.app.bean;

// 清单(购物车)中的商品: id, 数量, 单价状态
public class CarBean {
	private String id;
	private String num;
	private String state;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public void setState(String state) {
		this.state = state;
	}
}
