/*
 * A bottom-anchored action sheet whose rows are take_photo, choose_album, tv_report, tv_warning,
 * tv_delete and cancle, serving one of two listeners. With the AvatarChooseListener constructor,
 * the first two rows report a photo or album choice. With the ShareView constructor, which also
 * takes author, selected user, mode and target ids, the rows drive author filtering, profile,
 * report, warning and delete callbacks instead. In onClick, actionListener wins whenever it is
 * set. setSortTabs, updateVisibility and updateFilterLabel reshape the rows and must run after
 * initViews, because the view fields stay null until then.
 */
package com.mivara.client.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.post.listener.ShareView;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.DensityUtils;

public class AvatarChooseDialog extends BaseDialog implements View.OnClickListener {


    /**
     * Only the first constructor sets this, and onClick falls back to it only when actionListener
     * is null.
     */
    private AvatarChooseListener listener = null;
    /**
     * Only the second constructor sets this. When it is non-null, it receives every action row
     * click and listener is never consulted.
     */
    private ShareView actionListener = null;
    private BrandTextView takePhotoButton;
    private BrandTextView albumButton;
    private BrandTextView reportButton;
    private View warningView;
    private View deleteView;
    /**
     * Computed only by updateFilterLabel and sent unchanged to filterByAuthor on a take_photo
     * click. It stays false if the label was never computed.
     */
    private boolean showOnlyAuthor;
    private String authorId;
    private boolean isSelected;
    /**
     * Chooses which rows updateVisibility reveals. Only 0 to 3 have cases.
     */
    private int mode;
    private String targetId;
    private View divider1;
    private View divider2;
    private View divider3;
    private View divider4;
    private boolean isDirty;
    private String selectedUserId;

    public AvatarChooseDialog(Context context, AvatarChooseListener listener) {
        super(context, R.style.Bootom);
        this.listener = listener;
    }

    @Override
    protected void initViews(View view) {
        takePhotoButton = (BrandTextView) contentView.findViewById(R.id.take_photo);
        divider1 = contentView.findViewById(R.id.line1);
        divider2 = contentView.findViewById(R.id.line2);
        divider3 = contentView.findViewById(R.id.line3);
        divider4 = contentView.findViewById(R.id.line4);
        takePhotoButton.setOnClickListener(this);
        contentView.findViewById(R.id.cancle).setOnClickListener(this);
        albumButton = (BrandTextView) contentView.findViewById(R.id.choose_album);
        reportButton = (BrandTextView) contentView.findViewById(R.id.tv_report);
        warningView = contentView.findViewById(R.id.tv_warning);
        deleteView = contentView.findViewById(R.id.tv_delete);
        albumButton.setOnClickListener(this);
        reportButton.setOnClickListener(this);
        warningView.setOnClickListener(this);
        deleteView.setOnClickListener(this);

        // Width is the display width minus the 15 margin taken once per side. If dp2px returns 45
        // on a 1080 px display, the width is 1080 - 90 = 990.
        getWindow().setGravity(Gravity.BOTTOM);
        setFixedWidth(defaultDisplay.getWidth() - DensityUtils.dp2px(context, 15) * 2);
    }

    /**
     * Relabels the first two rows as sort choices and greys the one for the current order: isNew
     * true greys the first row, false greys the second. Click handling is unchanged, so the rows
     * still route through onClick's take_photo and choose_album cases.
     */
    public void setSortTabs(boolean isNew) {
        takePhotoButton.setText("最新");
        albumButton.setText("最热");
        if (isNew) {
            takePhotoButton.setTextColor(ContextCompat.getColor(context, R.color.a999999));
        } else {
            albumButton.setTextColor(ContextCompat.getColor(context, R.color.a999999));
        }
    }

    /**
     * The delete row appears for the logged-in author in every mode. Mode values other than 0 to 3
     * change nothing else. showWarning only controls the warning row and its divider in modes 1 and 2.
     */
    public void updateVisibility(boolean showWarning) {
        // Whatever the mode, the second row becomes the profile entry, which calls openUserProfile
        // when actionListener is set.
        albumButton.setText("资料");
        // The uid goes on the left, so a null authorId just compares unequal and leaves the delete
        // row as it was.
        if (AccountManager.getInstance().getUid().equals(authorId)){
            deleteView.setVisibility(View.VISIBLE);
        }
        switch (mode) {
            // The first row is hidden and report is shown.
            case 0:
                takePhotoButton.setVisibility(View.GONE);
                reportButton.setVisibility(View.VISIBLE);
                divider3.setVisibility(View.VISIBLE);
                divider2.setVisibility(View.VISIBLE);
                divider1.setVisibility(View.GONE);
                break;

            // The delete row is shown even when the viewer is not the author, and the first row
            // keeps its visibility and gets the filter label.
            case 2:

               if (showWarning) {
                    warningView.setVisibility(View.VISIBLE);
                    divider4.setVisibility(View.VISIBLE);
                }
                divider2.setVisibility(View.VISIBLE);
                deleteView.setVisibility(View.VISIBLE);
                updateFilterLabel();
                break;

            // The first row is hidden and report is not shown, so only profile and, with
            // showWarning, warning remain with the delete row when it applies.
            case 1:
                takePhotoButton.setVisibility(View.GONE);
                divider1.setVisibility(View.GONE);
                divider2.setVisibility(View.VISIBLE);
               if (showWarning) {
                    warningView.setVisibility(View.VISIBLE);
                    divider4.setVisibility(View.VISIBLE);
                }
                break;

            // Report and the filter row are shown, but warning and delete are left to the author
            // check above.
            case 3:
                reportButton.setVisibility(View.VISIBLE);
                divider2.setVisibility(View.VISIBLE);
                divider3.setVisibility(View.VISIBLE);
                updateFilterLabel();
                break;

        }
    }

    /**
     * With an empty authorId the label and showOnlyAuthor keep their values, and showOnlyAuthor
     * starts false. Otherwise the button offers "只看他" when the selected user differs from the
     * author or is "0". It offers "全部" when the selection is already the author.
     */
    public void updateFilterLabel() {

        if (!TextUtils.isEmpty(authorId)) {
            // With authorId "42": a selectedUserId of "42" gives "全部" with showOnlyAuthor false,
            // so the next tap sends filterByAuthor(false, "42"). "7" or "0" gives "只看他" with true.
            if (!selectedUserId.equals(authorId)||"0".equals(selectedUserId)){
                takePhotoButton.setText("只看他");
                showOnlyAuthor=true;
            }else {
                takePhotoButton.setText("全部");
                showOnlyAuthor=false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each case tries actionListener first. The report, warning and delete cases have no
        // fallback, so without actionListener they only dismiss.
        switch (v.getId()) {
            case R.id.take_photo:
                if (actionListener != null) {
                    actionListener.filterByAuthor(showOnlyAuthor,authorId);
                } else if (listener != null) {
                    listener.onPhotoChosen();
                }
                break;
            case R.id.choose_album:
                if (actionListener != null) {
                    actionListener.openUserProfile(authorId);
                } else if (listener != null) {
                    listener.onAlbumChosen();
                }
                break;
            case R.id.tv_report:
                if (actionListener != null) {
                    actionListener.openReport(targetId);
                }
                break;
            case R.id.tv_warning:
                if (actionListener != null) {
                    actionListener.openWarning(targetId);
                }
                break;
            case R.id.tv_delete:
                if (actionListener != null) {
                    actionListener.deleteOrManagePost(targetId);
                }
                break;

        }
        // Runs after every click, including the cancle row, which has no case of its own.
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_avatar;
    }


    /**
     * Callbacks for the first constructor, reached only when no ShareView was given.
     */
    public interface AvatarChooseListener {
        void onAlbumChosen();

        void onPhotoChosen();
    }

    /**
     * selectedUserId is the user currently filtered on. targetId is passed to the
     * report, warning and delete callbacks.
     */
    public AvatarChooseDialog(Context context, ShareView listener, String authorId, String selectedUserId, int mode, String targetId) {
        super(context, R.style.Bootom);
        this.authorId = authorId;
        this.mode = mode;
        this.targetId = targetId;
        this.selectedUserId = selectedUserId;
        this.actionListener=listener;
    }

}
