package com.mivara.client.ui.widget.video;

import android.view.View;

/**
 * @description: 翻页监听
 */
public interface PageListener {
    //滑动到该页的时候
    void onPageSelected(View itemView,int position,boolean isBottom);

    //该页被划走的时候
    void onPageReleased(View itemView,int position);
}
