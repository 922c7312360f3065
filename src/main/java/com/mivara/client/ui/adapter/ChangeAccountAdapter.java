/*
 * Lists saved accounts in swipe-to-delete rows, marks the active account, and reports taps and
 * deletions through SwipeActionListener by adapter position. openSwipeLayouts tracks which rows
 * are swiped open. A touch-down on a row's inner area closes all open rows and records that it did
 * so, which stops the matching touch-up from counting as a click. deleteMode decides whether the
 * delete icon shows, and downX is shared by all rows.
 */
package com.mivara.client.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.ui.widget.SwipeLayout;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ChangeAccountAdapter extends BaseQuickAdapter<Account, BaseViewHolder> {

    public int deleteMode;
    List<SwipeLayout> openSwipeLayouts = new ArrayList<>();
    private SwipeActionListener listener;
    private boolean hadOpenSwipe;

    /**
     * One listener is shared by every row: rows are added to the list when opened and removed when
     * closed, and any swipe progress closes and drops every open row.
     */
    private SwipeLayout.SwipeLayoutListener swipeListener = new SwipeLayout.SwipeLayoutListener() {
        @Override
        public void onSwipeStateChanged(SwipeLayout swipe, boolean opened) {
            if (opened) {
                openSwipeLayouts.add(swipe);
            } else {
                openSwipeLayouts.remove(swipe);
            }
        }

        @Override
        public void onSwipeProgress(SwipeLayout layout, float slide) {
            if (openSwipeLayouts.size() > 0) {
                // Iterating from the end keeps remove(i) from shifting entries that have not been
                // visited yet.
                for (int i = openSwipeLayouts.size() - 1; i >= 0; i--) {
                    openSwipeLayouts.get(i).close();
                    openSwipeLayouts.remove(i);
                }
            }
        }
    };

    /**
     * deleteMode 0 hides the delete icon and 1 shows it; any other value leaves the icon as the
     * recycled view had it.
     */
    public ChangeAccountAdapter(Context context, List<Account> data,int deleteMode) {
        super(R.layout.item_change_account, data);
        this.deleteMode = deleteMode;
        mContext = context;
    }

    /**
     * Raw X of the latest touch-down, written by the swpie_ll handler and read by the swipe_layout
     * touch-up handler.
     */
    float downX = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void convert(final BaseViewHolder helper, Account item) {
        SwipeLayout swipeLayout = (SwipeLayout) helper.getView(R.id.swipe_layout);

        helper.setText(R.id.tv_name, item.username);
        ImageView imageView = (ImageView) helper.getView(R.id.iv_avatar);
        ImageLoader2.loadAvatar(imageView, item.avatar);
        // setGone shows the check mark only for the account AccountManager reports as active, and
        // hides it otherwise.
        helper.setGone(R.id.iv_select, AccountManager.getInstance().isActiveAccount(item));

        helper.getView(R.id.swipe_layout).setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // A tap counts as a click only when the finger ended 0 to 4px to the right of the
                // down point; for example, down at 100.0 and up at 103.6 gives 3, a click, while
                // up at 98.0 gives -2, which is ignored.
                int distance = (int) (motionEvent.getRawX() - downX);
                if (distance < 5 && distance >= 0) {
                    // No click is reported if any row is still open or if the down handler just
                    // closed one.
                    if (openSwipeLayouts.size() == 0 && !hadOpenSwipe) { // means do not has swiped open item
                        if (listener != null) {
                            listener.onItemClick(helper.getAdapterPosition());
                        }
                    }
                }
            }
            // Returning false lets the SwipeLayout still receive the gesture.
            return false;
        });
        helper.getView(R.id.iv_delete).setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemDelete(helper.getAdapterPosition());
            }
        });
        swipeLayout.setOnSwipeListener(swipeListener);

        // Only the first row gets an 11dp top padding; other rows reset it to 0 because row views
        // are recycled.
        if (helper.getAdapterPosition() == 0) {
            swipeLayout.setPadding(0, DensityUtils.dip2px(mContext, 11), 0, 0);
        } else {
            swipeLayout.setPadding(0, 0, 0, 0);
        }

        // Both iv_delete and bt_delete report onItemDelete with the current adapter position.
        helper.getView(R.id.bt_delete).setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemDelete(helper.getAdapterPosition());
            }
        });
        helper.getView(R.id.swpie_ll).setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                downX = motionEvent.getRawX();
                hadOpenSwipe = false;
                if (openSwipeLayouts.size() > 0) { // means do has swiped open item
                    hadOpenSwipe = true;
                    for (int i = openSwipeLayouts.size() - 1; i >= 0; i--) {
                        openSwipeLayouts.get(i).close();
                        openSwipeLayouts.remove(i);
                    }

                }
            }
            return false;
        });

        switch (deleteMode) {
            case 0:
                helper.setGone(R.id.iv_delete, false);
                break;
            case 1:
                helper.setGone(R.id.iv_delete, true);
                break;
        }
        helper.addOnClickListener(R.id.iv_delete);
    }

    public void setActionListener(SwipeActionListener lis) {
        listener = lis;
    }

    public interface SwipeActionListener {
        void onItemClick(int position);

        void onItemDelete(int position);
    }
}
