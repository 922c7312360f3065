package com.mivara.client.mananger.listenler;

/**
 * 处理ui线程的基类
 */
public interface BaseUIListener {
}
