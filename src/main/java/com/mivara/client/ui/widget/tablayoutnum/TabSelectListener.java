package com.mivara.client.ui.widget.tablayoutnum;

/**
 * Taps on the tabs of a {@link SlidingTabLayout}.
 */
public interface TabSelectListener {
    /** A tab was tapped; the pager shows its page. */
    void onTabSelect(int position);

    /** The tab tapped was already the selected one (after {@link #onTabSelect}). */
    void onTabReselect(int position);
}
