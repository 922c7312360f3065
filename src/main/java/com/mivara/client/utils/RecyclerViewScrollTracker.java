/*
 * Estimates a RecyclerView's vertical scroll offset in pixels under a LinearLayoutManager. It
 * caches each measured item height by position and sums the heights above the first visible item.
 * computeScrollOffset relies on the layout manager and map that the RecyclerView constructor sets
 * up.
 */
package com.mivara.client.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.HashMap;

public class RecyclerViewScrollTracker {
    private int itemHeight = 0;
    private LinearLayoutManager layoutManager;
    private WeakReference<RecyclerView> recyclerViewRef;
    private View currentView;
    /**
     * Maps adapter position to measured height; entries are added once and never removed, so later
     * size changes of an item are not reflected.
     */
    private Map<Integer, Integer> itemHeights;
    private int firstVisiblePosition;
    private RecyclerViewScrollTracker instance;

    public RecyclerViewScrollTracker() {
    }

    public synchronized int computeScrollOffset() {
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItem = layoutManager.findLastVisibleItemPosition();


        for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
            currentView = layoutManager.findViewByPosition(i);
            // A position is measured only the first time its view is found.
            if (currentView != null && !itemHeights.containsKey(i)) {
                itemHeight = 0;
                itemHeight = currentView.getHeight() + itemHeight;
                // A zero height means the view is not laid out yet, so measuring stops for the
                // rest of this pass.
                if (itemHeight == 0) {
                    break;
                }

                itemHeights.put(i, itemHeight);
            }
        }

        int distance = 0;
        // Positions never measured count as 0, which underestimates the offset after a fast jump.
        for (int i = 0; i < firstVisibleItem; i++) {
            Integer integer = itemHeights.get(i);
            distance = distance + (integer != null ? integer : 0);
        }


        if (firstVisibleItem != firstVisiblePosition) {
            firstVisiblePosition = firstVisibleItem;
        }

        currentView = layoutManager.findViewByPosition(firstVisibleItem);
        // getTop is zero or negative for a partly hidden first item, so subtracting it adds the
        // hidden part; heights 100 and 120 cached, first visible 2, top -30 gives 250.
        distance = currentView != null ? distance - currentView.getTop() : distance;


        return distance;
    }

    /**
     * The cached tracker is kept per object, not statically, and later calls return it even if a
     * different RecyclerView is passed.
     */
    public RecyclerViewScrollTracker getInstance(RecyclerView recyclerView){
        if(instance == null){
            instance = new RecyclerViewScrollTracker(recyclerView);
        }
        return instance;
    }

    public RecyclerViewScrollTracker(RecyclerView recyclerView) {
        recyclerViewRef = new WeakReference<>(recyclerView);
        itemHeights = new HashMap<>();
        firstVisiblePosition = 0;
        // The RecyclerView's layout manager must be a LinearLayoutManager, or this cast throws.
        layoutManager = (LinearLayoutManager) recyclerViewRef.get().getLayoutManager();
    }

}
