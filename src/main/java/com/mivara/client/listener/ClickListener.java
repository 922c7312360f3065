/*
 * Callback with one method, run when a click is handled.
 */
package com.mivara.client.listener;

/**
 * 点击事件监听
 */

public interface ClickListener extends Callback {
    void onClick();
}
