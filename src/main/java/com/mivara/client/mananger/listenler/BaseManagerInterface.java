package com.mivara.client.mananger.listenler;

/**
 * 基类管理对象
 */
public interface BaseManagerInterface {

}
