/*
 * Layout manager whose smoothScrollToPosition runs a LinearSmoothScroller at a fixed speed that
 * ignores screen density. The scroller asks this manager for the scroll direction, and the target
 * position is set before the scroll starts.
 */
package com.mivara.client.ui.widget.video;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class AutoScrollLayoutManager extends LinearLayoutManager {
	public AutoScrollLayoutManager(final Context context) {
		super(context);
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
		RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
			@Override
			public PointF computeScrollVectorForPosition(int targetPosition) {
				return AutoScrollLayoutManager.this.computeScrollVectorForPosition(targetPosition);
			}

			@Override
			protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
				// This is milliseconds per pixel, whatever the density, so a 100 px linear stretch
				// is timed at 2700 ms.
				return 27f;
			}
		};
		smoothScroller.setTargetPosition(position);
		startSmoothScroll(smoothScroller);
	}
}
