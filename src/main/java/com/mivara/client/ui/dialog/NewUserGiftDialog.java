/*
 * Shows a centred gift dialog in one of two modes, chosen by isRegist. When isRegist is true, it
 * shows the registration background and a "一键领取" (claim all) button that opens
 * RegisterLoginActivity. When it is false, it shows the offer background and a "去查看" (go view)
 * button that opens MyWelfareActivity, and it clears the stored new-user-gift flag. Each string in
 * the list becomes a row, and tapping a row does the same as tapping ok. The height of the
 * container is set from the row count, and the window width leaves a 26dp margin on each side.
 */
package com.mivara.client.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.mivara.client.R;
import com.mivara.client.ui.activity.MyWelfareActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.utils.DensityUtils;

import java.util.List;

/**
 * 新用户礼遇的弹出框以及有优惠提醒的弹出框
 */

public class NewUserGiftDialog extends Dialog implements View.OnClickListener {

    /**
     * Selects the mode: the background image, the button text, the activity to open, and whether
     * the preference flag is cleared.
     */
    private boolean isRegist;
    /**
     * Must be non-null, because onCreate and setData read its size without checking.
     */
    private List<String> mList;
    private ColorTagView mOk;
    private ImageView mImgBg;
    private Context mContext;
    private LayoutInflater mInflater;
    private ScrollView mScrollView;
    private RelativeLayout mRl;
    private ImageView mImgBg4;
    private ImageView mImgBg2;
    private View mView;
    private LinearLayout mLlAddContent;

    public NewUserGiftDialog(Context mContext, boolean isRegist, List<String> list) {
        super(mContext, R.style.Theme_Deyi_Dialog_ShowFillWidth);
        this.isRegist = isRegist;
        this.mList = list;
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_user_gift);
        findViewById(R.id.img_close).setOnClickListener(this);
        mOk = findViewById(R.id.ok);
        mImgBg = findViewById(R.id.img_bg);
        mScrollView = findViewById(R.id.scrollView);
        mRl = findViewById(R.id.rl);
        mImgBg4 = findViewById(R.id.img_bg4);
        mImgBg2 = findViewById(R.id.img_bg2);
        mView = findViewById(R.id.view);
        mLlAddContent = findViewById(R.id.ll_add_content);
        mOk.setOnClickListener(this);
        if (isRegist) {
            mImgBg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.new_user_gift_bg1));
            mOk.setText("一键领取");
        } else {
            mImgBg.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.new_user_gift_bg3));
            mOk.setText("去查看");
            // The flag is cleared as soon as the dialog is created, not when the button is tapped,
            // so merely showing it once counts.
            PrefUtils.setNewUserGift(mContext, false);
        }
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        LinearLayout.LayoutParams rlParams;
        // With more than three rows, the height is fixed at 290dp and img_bg4 is shown in place of
        // view. Otherwise the height is 78dp per row: 1 row gives 78dp, 3 rows give 234dp, and an
        // empty list gives 0.
        if (mList.size() > 3) {
            rlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 290));
            mImgBg4.setVisibility(View.VISIBLE);
            mView.setVisibility(View.GONE);
        } else {
            // The dp value is computed as an int product before dip2px converts it to pixels.
            rlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, mList.size() * 78));
            mImgBg4.setVisibility(View.GONE);
            mView.setVisibility(View.VISIBLE);
        }
        mRl.setLayoutParams(rlParams);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        // For example, on a 1080px display at density 3, 26dp = 78px, so the width is 1080 - 156 =
        // 924px.
        params.width = display.getWidth() - DensityUtils.dip2px(mContext, 26) * 2;
        getWindow().setAttributes(params);
        // Rows are added only after mLlAddContent is bound above. Calling setData any earlier
        // would find it null.
        setData();

    }

    @Override
    public void onClick(View view) {
        // img_close has no case of its own and only reaches dismiss.
        switch (view.getId()) {
            case R.id.ok:
                if (isRegist) {
                    mContext.startActivity(new Intent(mContext, RegisterLoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, MyWelfareActivity.class));
                }
                break;
        }
        dismiss();
    }


    /**
     * removeAllViews first, so calling setData again rebuilds the rows instead of adding them
     * twice.
     */
    public void setData() {
        mLlAddContent.removeAllViews();
        for (int i = 0; i < mList.size(); i++) {
            View view = mInflater.inflate(R.layout.item_new_user_gift, null);
            BrandTextView mTvTitle = view.findViewById(R.id.tv_title);
            mTvTitle.setText(mList.get(i));
            // Each row repeats ok's choice of activity and then closes the dialog.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isRegist) {
                        mContext.startActivity(new Intent(mContext, RegisterLoginActivity.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, MyWelfareActivity.class));
                    }
                    dismiss();
                }
            });
            mLlAddContent.addView(view);
        }
    }
}
