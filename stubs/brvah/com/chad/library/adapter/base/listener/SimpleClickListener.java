// Stand-in for BaseRecyclerViewAdapterHelper 2.x SimpleClickListener: finds which item (or registered child view)
// of a RecyclerView over a BaseQuickAdapter was tapped or long-pressed and reports it with its data position.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Set;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector gestureDetector;
    private RecyclerView recyclerView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetector(rv.getContext(), new Gestures());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);

    private class Gestures extends GestureDetector.SimpleOnGestureListener {
        /**
         * Unlike the library's listener, which marks the touched view as pressed, nothing here
         * sets a pressed state, so taps show no press feedback.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            return dispatch(e, false);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            dispatch(e, true);
        }
    }

    private boolean dispatch(MotionEvent e, boolean longPress) {
        View item = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (item == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return false;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(item);
        int type = holder.getItemViewType();
        if (type == BaseQuickAdapter.HEADER_VIEW || type == BaseQuickAdapter.FOOTER_VIEW || type == BaseQuickAdapter.LOADING_VIEW) {
            return false;
        }
        int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
        if (position < 0) {
            return false;
        }
        if (holder instanceof BaseViewHolder) {
            BaseViewHolder h = (BaseViewHolder) holder;
            Set<Integer> ids = longPress ? h.getItemChildLongClickViewIds() : h.getChildClickViewIds();
            for (int id : ids) {
                View child = item.findViewById(id);
                if (child != null && child.isShown() && hit(child, e)) {
                    if (longPress) {
                        onItemChildLongClick(adapter, child, position);
                    } else {
                        onItemChildClick(adapter, child, position);
                    }
                    return true;
                }
            }
        }
        if (longPress) {
            onItemLongClick(adapter, item, position);
        } else {
            onItemClick(adapter, item, position);
        }
        return true;
    }

    private static boolean hit(View child, MotionEvent e) {
        int[] at = new int[2];
        child.getLocationOnScreen(at);
        Rect r = new Rect(at[0], at[1], at[0] + child.getWidth(), at[1] + child.getHeight());
        return r.contains((int) e.getRawX(), (int) e.getRawY());
    }
}
