/*
 * Provides one text-entry screen with two modes chosen by the isWarning extra: writing a warning
 * reason, or writing or editing a self-introduction. The two factory methods put the extras that
 * initView reads to set the hint, the prefilled text and the header. onClick checks the text and
 * then passes it to the presenter's saveIntroduction in either mode.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.contract.manuscript.EditIntroductionPresenters;
import com.mivara.client.databinding.EditIntroductionActivityBinding;
import com.mivara.client.utils.ToastUtils;

/**
 * 修改简介
 */
public class EditIntroductionActivity extends BaseActivity<EditIntroductionActivityBinding, EditIntroductionPresenters.EditIntroductionPresenter> implements View.OnClickListener {

    public static final String EXTRA_IS_WARNING = "isWarning";
    public static final String EXTRA_INTRO_TEXT = "intro_text";

    private boolean isWarning;

    public static Intent createWarningIntent(Context context, boolean isWarning) {
        Intent intent = new Intent(context, EditIntroductionActivity.class);
        intent.putExtra(EXTRA_IS_WARNING, isWarning);
        return intent;
    }

    public static Intent createIntroIntent(Context context, boolean isWarning, String introText) {
        Intent intent = new Intent(context, EditIntroductionActivity.class);
        intent.putExtra(EXTRA_IS_WARNING, isWarning);
        intent.putExtra(EXTRA_INTRO_TEXT, introText);
        return intent;
    }

    @Override
    protected EditIntroductionPresenters.EditIntroductionPresenter createPresenter() {
        return new EditIntroductionPresenters().new EditIntroductionPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_introduction;
    }

    @Override
    protected void initView() {
        // When the extra is absent the default is false, so an intent without it opens in
        // introduction mode.
        isWarning = getIntent().getBooleanExtra(EXTRA_IS_WARNING, false);
        String introText = getIntent().getStringExtra(EXTRA_INTRO_TEXT);
        contentBinding.setEnabled(isWarning);
        setNavigationIconRes(R.drawable.btn_back_web);
        if (isWarning) {
            contentBinding.editText.setHint("请填写警告理由，最少两个字");
            setHeaderText(getResources().getString(R.string.post_waring), true);
        } else {
            // createWarningIntent never sets the intro extra, but isEmpty treats null the same as
            // an empty string, so a missing text just shows the hint.
            if (TextUtils.isEmpty(introText)) {
                contentBinding.editText.setHint("简单介绍一下你自己吧，最少10字");
            } else {
                contentBinding.editText.setText(introText);
                // Puts the cursor after the prefilled text so the user carries on typing at the
                // end.
                contentBinding.editText.setSelection(introText.length());
            }
            setHeaderText(getResources().getString(R.string.edit_title), true);
        }

        contentBinding.setClickHandler(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_edit_submit) {
            String reason = contentBinding.editText.getText().toString();
            // The empty check runs first so blank input gets its own message before the length
            // rules below.
            if (TextUtils.isEmpty(reason)) {
                ToastUtils.showToast("不能为空");
                return;
            }

            if (isWarning) {
                // Length counts UTF-16 chars, so each Chinese character counts as one: "警告" (2)
                // passes here, while an introduction needs 10.
                if (reason.length() < 2) {
                    ToastUtils.showToast("最少二字哦");
                    return;
                }
            } else {
                if (reason.length() < 10) {
                    ToastUtils.showToast("最少十字哦");
                    return;
                }
            }

            // Both modes save through the same presenter call; only the minimum length checked
            // above differs.
            presenter2.saveIntroduction(reason);
        }
    }
}
