/*
 * FAQ entry holding a title and its content text, read through getters.
 */
package com.caldador.yyzd.app.activity.home.bean;

// 常见问题
public class QuestionBean {
	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
