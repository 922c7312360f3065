/*
 * Lists drafts in swipeable rows, each with a text line and an optional thumbnail, and closes any
 * row left swiped open once another row is touched or swiped. onContentTouchDown records where a
 * press began and whether it closed open rows. onContentTouchUp reads both to tell a tap from a
 * drag before passing the row position to DeleteListener.
 */
package com.mivara.client.ui.adapter;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.DraftBean;
import com.mivara.client.model.EditData;
import com.mivara.client.ui.widget.SwipeLayout;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class DraftAdapter extends BaseQuickAdapter<DraftBean, BaseViewHolder> {

    /**
     * Raw screen x of the last press on a row's content, read when the swipe layout gets
     * ACTION_UP.
     */
    public float downX = 0;
    /**
     * Rows that are open now; swipeLayoutListener adds and removes them, and both close loops
     * clear them.
     */
    List<SwipeLayout> openSwipeLayouts = new ArrayList<>();
    /**
     * Set when the latest press closed open rows, so that press never counts as a tap.
     */
    private boolean hadOpenSwipes;
    private DeleteListener deleteListener;
    private SwipeLayout.SwipeLayoutListener swipeLayoutListener = new SwipeLayout.SwipeLayoutListener() {
        @Override
        public void onSwipeStateChanged(SwipeLayout swipeLayout, boolean isOpen) {
            if (isOpen) {
                openSwipeLayouts.add(swipeLayout);
            } else {
                openSwipeLayouts.remove(swipeLayout);
            }
        }

        @Override
        public void onSwipeProgress(SwipeLayout swipeLayout, float progress) {
            if (openSwipeLayouts.size() > 0) {
                // As soon as any row starts moving, every recorded open row is closed; walking
                // from the end keeps the remaining indices valid while removing.
                for (int i = openSwipeLayouts.size() - 1; i >= 0; i--) {
                    openSwipeLayouts.get(i).close();
                    openSwipeLayouts.remove(i);
                }
            }
        }
    };

    public DraftAdapter(List<DraftBean> data) {
        super(R.layout.item_draft, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DraftBean item) {
        SwipeLayout swipeLayout = helper.getView(R.id.swipe_layout);
        // An mIsJoinFun of "2" shows subject and any other value shows title, each with its own
        // fixed text when empty; mIsJoinFun must be non-null.
        if (item.mIsJoinFun.equals("2")) {
            if (TextUtils.isEmpty(item.subject)) {
                helper.setText(R.id.tv_content, "暂无内容");
            } else {
                helper.setText(R.id.tv_content, item.subject);
            }
        } else {
            if (TextUtils.isEmpty(item.title)) {
                helper.setText(R.id.tv_content, "暂无标题");
            } else {
                helper.setText(R.id.tv_content, item.title);
            }
        }


        helper.getView(R.id.swipe_layout).setOnTouchListener((v, event) -> onContentTouchUp(helper, v, event));
        swipeLayout.setOnSwipeListener(swipeLayoutListener);

        // Reset both views first, because rows are recycled and the loop below may set neither.
        helper.setGone(R.id.iv_video, false);
        ((ImageView) helper.getView(R.id.iv)).setImageDrawable(null);
        List<EditData> editDataList = item.mEditData;
        if (!CollectionUtils.isListEmpty(editDataList)) {
            // The first entry with both an image and a video wins: the badge is shown, its image
            // is loaded and the loop stops. Image-only entries don't stop the loop, so with [image
            // A, image B] B is loaded last.
            for (EditData editData : editDataList) {
                if (!TextUtils.isEmpty(editData.imagePath) && !TextUtils.isEmpty(editData.videoPath)) {
                    helper.setGone(R.id.iv_video, true);
                    ImageLoader2.loadImage((ImageView) helper.getView(R.id.iv), editData.imagePath);
                    break;
                } else if (!TextUtils.isEmpty(editData.imagePath) && TextUtils.isEmpty(editData.videoPath)) {
                    ImageLoader2.loadImage((ImageView) helper.getView(R.id.iv), editData.imagePath);
                }
            }
        }
        helper.getView(R.id.ll).setOnTouchListener((v, event) -> onContentTouchDown(v, event));
        helper.addOnClickListener(R.id.bt_delete);
    }


    private boolean onContentTouchDown(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //添加手指按下的位置
            downX = event.getRawX();
            hadOpenSwipes = false;
            if (openSwipeLayouts.size() > 0) {
                hadOpenSwipes = true;
                for (int i = openSwipeLayouts.size() - 1; i >= 0; i--) {
                    openSwipeLayouts.get(i).close();
                    openSwipeLayouts.remove(i);
                }
            }
        }
        return false;
    }

    private boolean onContentTouchUp(BaseViewHolder helper, View v, MotionEvent event) {
        //判断如果是手指离开屏幕的操作
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //获取手指移动的距离
            int distance = (int) (event.getRawX() - downX);
            //点击
            if (distance < 5 && distance >= 0 && openSwipeLayouts.size() == 0 && !hadOpenSwipes) {
                if (deleteListener != null) {
                    deleteListener.onDelete(helper.getAdapterPosition());
                }
            }
        }
        return false;
    }

    public void setOnDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeleteListener {
        void onDelete(int position);
    }
}
