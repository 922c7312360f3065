/*
 * Single no-argument callback, typed under the BaseManagerInterface marker interface.
 */
package com.mivara.client.mananger.listenler;

/**
 * 初始化异步操作回调
 */
public interface OnLoadListener extends BaseManagerInterface {
	public void onLoad();
}
