/*
 * A bottom-anchored menu dialog that works in two modes. Built with an OnItemClickListener, it
 * offers two photo actions. Built with a PopReplyItemClickListener plus user, author and post ids,
 * it becomes a post action menu. initBinding binds the rows and sizes the window; for the post
 * menu the caller then runs updatePostText, which picks the visible rows from mType and, for types
 * 2 and 3, sets the first row's label through updateReplyData. Every click goes to the post
 * listener when one is set, otherwise to the item listener, and then closes the dialog.
 */
package com.mivara.client.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.mivara.client.R;
import com.mivara.client.contract.web.PopReplyItemClickListener;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.DensityUtils;

/**
 * @desc 修改头像弹窗
 */
public class ChangeAvatarDialog extends BaseDialog implements View.OnClickListener {

    /**
     * mTv1 and mTv2 are reused rows: they are the photo and album actions by default, and
     * updatePostText, updateReplyData or setText relabel them.
     */
    private BrandTextView mTv1, mTv2, mTvReport;
    private View mTvWarinng, mTvDelete;
    private int mType;
    private String mUid, pid;
    /**
     * isJustLook stays false until updateReplyData computes it; a take_photo click in the post
     * menu hands it to onJustLookClick.
     */
    private boolean isJustLook, isDeyiHao, iszd;
    private String mCurAuthorid;
    private OnItemClickListener mItemListener = null;
    private PopReplyItemClickListener mItemPostListenler = null;

    private View line1, line2, line3, line4;

    /**
     * Post-menu constructor: mType selects the row layout in updatePostText, pid goes to the
     * report, warning and delete callbacks, and mUid goes to the first two rows' callbacks.
     */
    public ChangeAvatarDialog(Context context, PopReplyItemClickListener listenler, String userId, String curAuthorDid, int type, String pid) {
        super(context, R.style.Bootom);
        this.mUid = userId;
        this.mType = type;
        this.pid = pid;
        this.mCurAuthorid = curAuthorDid;
        this.mItemPostListenler = listenler;
    }

    /**
     * Photo constructor: mType stays 0 and the ids stay null, and with no post listener the
     * report, warning and delete rows do nothing beyond closing.
     */
    public ChangeAvatarDialog(Context context, OnItemClickListener itemListener) {
        super(context, R.style.Bootom);
        this.mItemListener = itemListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_avatar;
    }

    @Override
    protected void initBinding(View view) {

        mTv1 = (BrandTextView) mBindingView.findViewById(R.id.take_photo);
        line1 = mBindingView.findViewById(R.id.line1);
        line2 = mBindingView.findViewById(R.id.line2);
        line3 = mBindingView.findViewById(R.id.line3);
        line4 = mBindingView.findViewById(R.id.line4);
        mTv1.setOnClickListener(this);
        mBindingView.findViewById(R.id.cancle).setOnClickListener(this);
        mTv2 = (BrandTextView) mBindingView.findViewById(R.id.choose_album);
        mTvReport = (BrandTextView) mBindingView.findViewById(R.id.tv_report);
        mTvWarinng = mBindingView.findViewById(R.id.tv_warning);
        mTvDelete = mBindingView.findViewById(R.id.tv_delete);
        mTv2.setOnClickListener(this);
        mTvReport.setOnClickListener(this);
        mTvWarinng.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);

        // Width is 15 dp short of the display on each side; if dip2px turns 15 into 45 pixels, a
        // 1080-pixel display gives 1080 - 90 = 990.
        getWindow().setGravity(Gravity.BOTTOM);
        setDisPlayWidth(display.getWidth() - DensityUtils.dip2px(mContext, 15) * 2);
    }

    @Override
    public void onClick(View v) {
        // The cancel row has no case of its own and only reaches the dismiss below.
        switch (v.getId()) {
            case R.id.take_photo:
                // The post listener takes priority over the item listener; with both unset, a
                // click just closes the dialog.
                if (mItemPostListenler != null) {
                    mItemPostListenler.onJustLookClick(isJustLook, mUid);
                } else {
                    if (mItemListener != null) {
                        mItemListener.setOnTakePhotoClick();
                    }
                }
                break;
            case R.id.choose_album:
                if (mItemPostListenler != null) {
                    mItemPostListenler.onPostDataClick(mUid);
                } else {
                    if (mItemListener != null) {
                        mItemListener.setOnChooseAlbumClick();
                    }
                }
                break;
            case R.id.tv_report:
                if (mItemPostListenler != null) {
                    mItemPostListenler.onRepostClick(pid);
                }
                break;
            case R.id.tv_warning:
                if (mItemPostListenler != null) {
                    mItemPostListenler.onWarinClick(pid);
                }
                break;
            case R.id.tv_delete:
                if (mItemPostListenler != null) {
                    mItemPostListenler.onDeleteClick(pid);
                }
                break;
            default:
                break;
        }
        // Runs for every click, so the dialog never stays open after a choice.
        dismiss();
    }

    /**
     * Needs initBinding to have run, because the rows are bound there. Rows are only switched on
     * or off as listed and never reset first, so a second call adds to the first; isCanBan adds
     * the warning row for types 1 and 2 only.
     */
    public void updatePostText(boolean isCanBan) {
        mTv2.setText("资料");
        // Delete appears whenever the logged-in uid matches mUid, whatever mType is; type 2 shows
        // it in any case.
        if (AccountManager.getInstance().getUid().equals(mUid)) {
            mTvDelete.setVisibility(View.VISIBLE);
        }
        // Example: type 0 hides the first row and shows report, while type 3 keeps the first row,
        // shows report and relabels the first row through updateReplyData.
        switch (mType) {
            case 0:
                mTv1.setVisibility(View.GONE);
                mTvReport.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                line1.setVisibility(View.GONE);
                break;
            case 1:
                mTv1.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                line2.setVisibility(View.VISIBLE);
                if (isCanBan) {
                    mTvWarinng.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                if (isCanBan) {
                    mTvWarinng.setVisibility(View.VISIBLE);
                    line4.setVisibility(View.VISIBLE);
                }
                line2.setVisibility(View.VISIBLE);
                mTvDelete.setVisibility(View.VISIBLE);
                updateReplyData();
                break;
            case 3:
                mTvReport.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.VISIBLE);
                updateReplyData();
                break;
            default:
                break;
        }
    }

    /**
     * A null or empty mUid leaves the label and isJustLook untouched. Example: author "0" and uid
     * "0" are equal, but the "0" check sends them to the "只看他" branch with isJustLook true.
     */
    public void updateReplyData() {
        if (!TextUtils.isEmpty(mUid)) {
            if (mCurAuthorid.equals(mUid) && !"0".equals(mCurAuthorid)) {
                mTv1.setText("全部");
                isJustLook = false;
            } else {
                mTv1.setText("只看他");
                isJustLook = true;
            }
        }
    }

    /**
     * 设置默认选中last
     *
     * @param isLast
     */
    public void setText(boolean isLast) {
        // Only the chosen label is greyed, the first one if isLast is true; neither colour is
        // reset here.
        mTv1.setText("最新");
        mTv2.setText("最热");
        if (isLast) mTv1.setTextColor(ContextCompat.getColor(mContext, R.color.a999999));
        else mTv2.setTextColor(ContextCompat.getColor(mContext, R.color.a999999));
    }

    /**
     * Callbacks for the photo constructor's two rows; onClick does not reach them when a post
     * listener is set.
     */
    public interface OnItemClickListener {
        void setOnTakePhotoClick();

        void setOnChooseAlbumClick();
    }
}
