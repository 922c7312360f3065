/*
 * A centred gift-pack dialog whose look and click targets depend on a new-user flag and a list of
 * gift titles given at construction. onCreate inflates the layout and picks the background image
 * and button text by the flag. For an existing user it also writes false to the new-user-gift
 * preference. It then sizes the gift area from the count of titles and the window from the display
 * width, and only after that adds one row per title. Tapping a row or the confirm button opens the
 * register/login screen for new users and the welfare screen for others. The close button only
 * dismisses.
 */
package com.mivara.client.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.mivara.client.R;
import com.mivara.client.ui.activity.MyWelfareActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.PrefUtils;

import java.util.List;

/**
 * 新人大礼包弹框
 */

public class NewUserGiftDialog extends Dialog implements View.OnClickListener {

    private ImageView backgroundImage;
    private boolean newUser;
    private ColorTagView confirmButton;
    /**
     * Must be non-null, because onCreate and addGiftItems both call size() on it.
     */
    private List<String> gifts;
    /**
     * Kept so the row and button clicks can start activities.
     */
    private Context context;
    private LayoutInflater inflater;
    private ScrollView scrollView;
    private RelativeLayout rootLayout;
    private ImageView bottomImage;
    private ImageView bgImage2;
    private View divider;
    private LinearLayout contentLayout;

    public NewUserGiftDialog(Context context, boolean newUser, List<String> gifts) {
        super(context, R.style.Theme_Deyi_Dialog_ShowFillWidth);
        this.newUser = newUser;
        this.gifts = gifts;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Removing the existing children first makes a repeated call rebuild the list instead of
     * adding duplicate rows. It must run after onCreate, because contentLayout is bound there. An
     * empty list leaves the area empty.
     */
    public void addGiftItems() {
        contentLayout.removeAllViews();
        for (int i = 0; i < gifts.size(); i++) {
            // Inflated with a null parent, so the layout parameters on the row's root element are
            // not applied.
            View view = inflater.inflate(R.layout.item_new_user_gift, null);
            BrandTextView brandTextView = (BrandTextView) view.findViewById(R.id.tv_title);
            final String title = gifts.get(i);
            brandTextView.setText(title);
            // Every row opens the same screen. The target depends only on newUser, not on which
            // gift was tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (newUser) {
                        context.startActivity(new Intent(context, RegisterLoginActivity.class));
                    } else {
                        context.startActivity(new Intent(context, MyWelfareActivity.class));
                    }
                    dismiss();
                }
            });
            contentLayout.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // With no break, the OK case falls into the close case. Both then reach the dismiss
            // after the switch.
            case R.id.ok:
                if (newUser) {
                    context.startActivity(new Intent(context, RegisterLoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, MyWelfareActivity.class));
                }
            case R.id.img_close:
            default:
                break;
        }
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_new_user_gift);
        findViewById(R.id.img_close).setOnClickListener(this);

        confirmButton = (ColorTagView) findViewById(R.id.ok);
        backgroundImage = (ImageView) findViewById(R.id.img_bg);
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        rootLayout = (RelativeLayout) findViewById(R.id.rl);
        bottomImage = (ImageView) findViewById(R.id.img_bg4);
        bgImage2 = (ImageView) findViewById(R.id.img_bg2);
        divider = findViewById(R.id.view);
        contentLayout = (LinearLayout) findViewById(R.id.ll_add_content);
        confirmButton.setOnClickListener(this);
        if (newUser) {
            backgroundImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.new_user_gift_bg1));
            confirmButton.setText("一键领取");
        } else {
            backgroundImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.new_user_gift_bg3));
            confirmButton.setText("去查看");
            // Only this branch writes the preference. The new-user branch leaves it unchanged.
            PrefUtils.setNewUserGift(context, false);
        }
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        LinearLayout.LayoutParams lp;
        // Above three gifts the area is capped at 290dp and the bottom image replaces the divider.
        // Otherwise it takes 78dp per gift. Example: 2 gifts give 156dp and 5 give 290dp. With no
        // gifts the height is 0.
        if (gifts.size() > 3) {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 290));
            bottomImage.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        } else {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, gifts.size() * 78));
            bottomImage.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        }
        rootLayout.setLayoutParams(lp);
        // The window keeps a 26dp margin on each side of the display width.
        layoutParams.width = getWindow().getWindowManager().getDefaultDisplay().getWidth() - (DensityUtils.dp2px(context, 26) * 2);
        getWindow().setAttributes(layoutParams);
        addGiftItems();
    }
}
