/*
 * A centred two-button dialog with an optional title and body. Each constructor installs one of
 * two listener kinds, and the setters can add the other. OK calls the draft listener and then the
 * confirm listener, each when present. Cancel calls only the confirm listener's onCancel. Both
 * buttons then dismiss. initViews fixes the window size. setTitleAndContent and setDraftButtonText
 * use views bound in initViews, so those views must exist before either method is called.
 */
package com.mivara.client.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.DensityUtils;

/**
 * 通用提示弹框(判断弹框)
 */

public class MessageDialog extends BaseDialog implements View.OnClickListener {
    private BrandTextView titleView;
    private BrandTextView okView;
    private BrandTextView cancelView;
    private BrandTextView contentTextView;
    private DraftListener draftListener = null;
    private ConfirmListener confirmListener = null;

    public interface DraftListener {
        void onClearDraft();
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }

    public MessageDialog(Context context, ConfirmListener listener) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.confirmListener = listener;
    }

    public MessageDialog(Context context, DraftListener draftListener) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.draftListener = draftListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    protected void initViews(View view) {
        titleView = (BrandTextView) view.findViewById(R.id.tv_title);
        contentTextView = (BrandTextView) view.findViewById(R.id.tv_content);
        okView = (BrandTextView) contentView.findViewById(R.id.ok);
        okView.setOnClickListener(this);
        cancelView = (BrandTextView) contentView.findViewById(R.id.cancle);
        cancelView.setOnClickListener(this);
        getWindow().setGravity(Gravity.CENTER);
        // Example: if 45dp converts to 135px, a 1080px display gives 1080 - 2 * 135 = 810px. The
        // height is a fixed 160dp.
        setFixedWidth(defaultDisplay.getWidth() - DensityUtils.dp2px(context, 45) * 2);
        setFixedHeight(DensityUtils.dp2px(context, 160));
    }

    public void setDraftListener(DraftListener draftListener) {
        this.draftListener = draftListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Null or empty text hides the matching view, so the dialog can show only a title, only a
     * body, or neither.
     */
    public void setTitleAndContent(String title, String content) {
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        }
        if (TextUtils.isEmpty(content)) {
            contentTextView.setVisibility(View.GONE);
        } else {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(content);
        }
    }

    /**
     * Only the labels change. OK keeps its click path, so clearing the draft still goes through
     * the draft listener.
     */
    public void setDraftButtonText() {
        cancelView.setText("继续编辑");
        okView.setText("清除草稿");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ok:
                // When both listeners are set, the draft listener runs before the confirm
                // listener.
                if (draftListener != null) {
                    draftListener.onClearDraft();
                }
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
                break;
            case R.id.cancle:
                if (confirmListener != null) {
                    confirmListener.onCancel();
                }
                dismiss();
            default:
                break;
        }
    }
}
