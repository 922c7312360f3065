/*
 * Callbacks for web view scrolling: reaching the bottom, reaching the top, and any scroll.
 */
package com.mivara.client.contract.web;

public interface OnWebScrollChangeListener {
	/**
	 * 页面滚动到底部
	 */
	void onPageEnd(int x, int y, int oldX, int oldY);

	/**
	 * 页面滚动到顶部
	 */
	void onPageTop(int x, int y, int oldX, int oldY);

	/**
	 * 页面滚动
	 */
	void onScrollChanged(int x, int y, int oldX, int oldY);
}
