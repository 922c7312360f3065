/*
 * Shared integer constants naming three states, numbered 1 to 3.
 */
package com.mivara.client.utils;

/**
 * @packageName com.mivara.client.utils.StateFlags
 * 状态标识
 */
public interface StateFlags {
    int STATE_FIRST = 1;
    int STATE_SECOND = 2;
    int STATE_THIRD = 3;

}
