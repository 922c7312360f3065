package com.mivara.client.listener;

/**
 * 标记类
 */

public interface Marker {

}
