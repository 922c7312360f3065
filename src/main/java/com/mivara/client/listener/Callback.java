package com.mivara.client.listener;

/**
 * 回调类
 */

public interface Callback {
}
