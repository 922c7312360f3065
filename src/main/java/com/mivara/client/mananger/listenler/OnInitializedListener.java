/*
 * Single no-argument callback, typed under the BaseUIListener marker interface.
 */
package com.mivara.client.mananger.listenler;

/**
 * 初始化完毕回调
 */
public interface OnInitializedListener extends BaseUIListener {
	public void onInitialized();
}
