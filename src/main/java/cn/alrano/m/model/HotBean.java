/*
 * Carries one search hot-word entry: a keyword with its picture.
 */
package cn.alrano.m.model;

/**
 * 搜索热词
 * 
 */

public class HotBean {

	private String hot_pic;
	private String keyword; // 推荐关键词
	public String getHot_pic() {
		return hot_pic;
	}
	public void setHot_pic(String hot_pic) {
		this.hot_pic = hot_pic;
	}
	public String getKeyword() {
		return keyword;
	}
	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
	
	
}
