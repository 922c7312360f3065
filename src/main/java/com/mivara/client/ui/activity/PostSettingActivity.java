/*
 * Shows three reply-order choices and marks the selected one with a check drawable at the end of
 * its row. onCreate reads the stored choice from PrefUtils and marks the matching row. onClick
 * moves the mark and writes the new value back at once, so the stored string and the drawn mark
 * stay in step. The codes are "0" for latest replies, "1" for the current page and "-1" for
 * asking.
 */
package com.mivara.client.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.PrefUtils;

/**
 * 回帖设置
 */

public class PostSettingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * 标题栏
     */
    private Toolbar toolbar;
    /**
     * 中间的标题
     */
    private BrandTextView centerTitleView;
    /**
     * 最新回帖
     */
    private BrandTextView latestReplyView;
    /**
     * 当前页回帖
     */
    private BrandTextView currentPageView;
    /**
     * 提问
     */
    private BrandTextView askView;
    /**
     * 回帖设置
     */
    private String replySetting;

    /**
     * The annotation silences the API-level lint check for the relative compound-drawable calls
     * below. Their third slot is the end side, so the mark sits on the right in left-to-right
     * layouts and on the left in right-to-left ones.
     */
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_setting);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        centerTitleView = (BrandTextView) findViewById(R.id.toolbar_center_title);
        latestReplyView = (BrandTextView) findViewById(R.id.tv_latest_reply);
        currentPageView = (BrandTextView) findViewById(R.id.tv_current_page);
        askView = (BrandTextView) findViewById(R.id.tv_ask);
        toolbar.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.new_return);
        // The back arrow only closes the screen; no result is set for the caller.
        toolbar.setNavigationOnClickListener(view -> onNavigationClick(view));
        centerTitleView.setText("回帖设置");
        latestReplyView.setOnClickListener(this);
        currentPageView.setOnClickListener(this);
        askView.setOnClickListener(this);
        // The saved choice is read once here. onClick does not update this field; it writes
        // straight to PrefUtils.
        replySetting = PrefUtils.getNewPostOrCurr(this);
        // Each branch sets the mark on one row and clears the other two. A stored value other than
        // the three codes matches no branch, so no row is marked until the user taps one.
        if ("-1".equals(replySetting)) {
            askView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.per_set_right, 0);
            currentPageView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            latestReplyView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);

        } else if ("0".equals(replySetting)) {
            latestReplyView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.per_set_right, 0);
            currentPageView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            askView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else if ("1".equals(replySetting)) {
            currentPageView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.per_set_right, 0);
            latestReplyView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            askView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void onNavigationClick(View view) {
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        // Each case mirrors a branch of onCreate: it marks the tapped row, clears the others, then
        // persists that row's code. For example, tapping tv_current_page saves "1".
        int vId = v.getId();
        switch (vId) {
            case R.id.tv_latest_reply://最新回帖
                latestReplyView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.per_set_right, 0);
                currentPageView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                askView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                PrefUtils.setNewPostOrCurr(this, "0");
                break;
            case R.id.tv_current_page://当前帖子
                currentPageView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.per_set_right, 0);
                latestReplyView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                askView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                PrefUtils.setNewPostOrCurr(this, "1");
                break;
            case R.id.tv_ask://提问
                askView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.per_set_right, 0);
                currentPageView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                latestReplyView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                PrefUtils.setNewPostOrCurr(this, "-1");
                break;
        }
    }
}
