/*
 * Callbacks for size and position changes, each giving new then old values, and for new bounds.
 */
package com.mivara.client.post.listener;

public interface LayoutListener {

    void onSizeChanged(int w, int h, int oldw, int oldh);

    void onPositionChanged(int left, int top, int oldLeft, int oldTop);

    void onBoundsChanged(int l, int t, int r, int b);

}
