/*
 * Listener, also typed as a Marker, whose one method is called to trigger a refresh.
 */
package com.mivara.client.listener;

/**
 * 刷新监听接口
 */

public interface RefreshListener extends Marker {
    void onRefresh();
}
