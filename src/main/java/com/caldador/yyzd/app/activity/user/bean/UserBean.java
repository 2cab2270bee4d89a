/*
 * Logged-in user parsed from the login data, holding the uid and the session code.
 */
package com.caldador.yyzd.app.activity.user.bean;

// 登录用户
public class UserBean {
	private String uid;
	private String code;

	public String getUid() {
		return uid;
	}

	public String getCode() {
		return code;
	}
}
