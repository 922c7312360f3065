/*
 * A full-width bottom sheet of post-creation shortcuts. Each time it is shown, the rows in
 * ll_linear1 start hidden and then slide up one after another, 50 ms apart. A tap on a shortcut
 * checks AppUtils.ensureMobileBound, starts the matching posting screen when that passes, and
 * closes the sheet either way; the back button only closes it. The forum id from the constructor
 * feeds only the first shortcut; the others use fixed draft values.
 */
package com.mivara.client.ui.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.model.DraftBean;
import com.mivara.client.ui.activity.FastPostActivity;
import com.mivara.client.ui.activity.JoinFunActivity;
import com.mivara.client.ui.widget.KickBackAnimator;
import com.mivara.client.utils.AppUtils;

/**
 * @desc 发帖
 */
public class CreatePostDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Stays null unless the constructor got a non-empty id other than "0"; only the create_ftz
     * draft uses it.
     */
    private String mFid;

    public CreatePostDialog(Context context, String fid) {
        super(context, R.style.Bootom);
        if (!TextUtils.isEmpty(fid) && !"0".equals(fid)) {
            mFid = fid;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_create_post;
    }

    /**
     * Runs the staggered row animations that the show listener posts.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void initBinding(View view) {
        view.findViewById(R.id.btn_back).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.create_ftz).setOnClickListener(this);
        view.findViewById(R.id.create_crn).setOnClickListener(this);
        view.findViewById(R.id.create_find_home).setOnClickListener(this);
        view.findViewById(R.id.create_find_job).setOnClickListener(this);
        view.findViewById(R.id.create_buy_job).setOnClickListener(this);
        view.findViewById(R.id.create_send).setOnClickListener(this);

        getWindow().setGravity(Gravity.BOTTOM);
        setDisPlayWidth(display.getWidth());
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.ll_linear1);

        // Set once here, but it runs on every show, so each showing replays the entrance.
        setOnShowListener(dialog -> {
            for (int index = 0; index < ll.getChildCount(); index++) {
                final View childView = ll.getChildAt(index);
                if (childView != null) {
                    // Hidden first so that a row does not appear at its final place before its
                    // turn.
                    childView.setVisibility(View.INVISIBLE);
                    mHandler.postDelayed(() -> {
                        childView.setVisibility(View.VISIBLE);
                        ValueAnimator animator = ObjectAnimator.ofFloat(childView, "translationY", 500, 0);
                        animator.setDuration(180);
                        KickBackAnimator kickBackAnimator = new KickBackAnimator();
                        kickBackAnimator.setDuration(80);
                        animator.setEvaluator(kickBackAnimator);
                        // Row n starts n * 50 ms after showing; for example, the fourth row (index
                        // 3) starts at 150 ms and moves from 500 px below to its place over 180
                        // ms, with KickBackAnimator shaping the values.
                        animator.start();
                    }, index * 50);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // If ensureMobileBound returns false, no activity starts, but the dialog still dismisses.
        if (!AppUtils.ensureMobileBound(mContext)) {
        } else {
            switch (v.getId()) {
                case R.id.create_ftz:
                    // The only draft built from mFid; a null mFid is passed to DraftBean
                    // unchanged.
                    DraftBean bean = new DraftBean(mFid, null, "3", "0");
                    mContext.startActivity(FastPostActivity.newPostIntent(mContext, bean, true));
                    break;
                case R.id.create_crn:
                    mContext.startActivity(JoinFunActivity.createIntent(mContext, 15, "1", 0, true, 0));
                    break;
                case R.id.create_find_home:
                    mContext.startActivity(FastPostActivity.newPostIntent(mContext, new DraftBean("914", null, "3", "1"), true));
                    break;
                // Both job buttons open the same draft.
                case R.id.create_find_job:
                case R.id.create_buy_job:
                    mContext.startActivity(FastPostActivity.newPostIntent(mContext, new DraftBean("32", null, "3", "1"), true));
                    break;
                case R.id.create_send:
                    mContext.startActivity(FastPostActivity.newPostIntent(mContext, new DraftBean("23", null, "3", "1"), true));
                    break;
            }
        }
        dismiss();
    }

}
