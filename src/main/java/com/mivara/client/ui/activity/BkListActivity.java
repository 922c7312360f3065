/*
 * Hosts a BkListFragment for the forum id passed in the "fid" extra and surrounds it with a
 * header, a sort switch, a double-tap-to-top title and a post button. initView reads the id and
 * puts the fragment into fl_content. setForumInfo fills the header with the name and post count,
 * then reveals the header layout and the button. The sort dialog and title taps act on the
 * fragment, so they depend on initView having run first.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.ActivityBkListBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.DraftBean;
import com.mivara.client.ui.fragment.BkListFragment;
import com.mivara.client.dialog.AvatarChooseDialog;

/**
 * 借助BkListFragment来展示板块数据。
 */
public class BkListActivity extends BaseActivity<ActivityBkListBinding, BasePresenter>
        implements View.OnClickListener {

    private BkListFragment fragment;

    /**
     * True after the dialog switched to the "/forum/community/new" order, false after
     * "/forum/community/hot"; it starts false.
     */
    private boolean isNewestOrder;
    /**
     * Uptime of the last two title taps, oldest first, used to detect a double tap.
     */
    private long[] clickTimes = new long[2];

    private String forumId;

    /**
     * initView reads the id back from "fid".
     */
    public static Intent newIntent(Context context, String fid) {
        Intent intent = new Intent(context, BkListActivity.class);
        intent.putExtra("fid", fid);
        return intent;
    }

    /**
     * Each choice calls switchOrder only when it changes the order, so picking the current order
     * again reloads nothing. setSortTabs receives the current order before the dialog shows.
     */
    private void showSortDialog() {
        AvatarChooseDialog sortDialog = new AvatarChooseDialog(getSelf(), new AvatarChooseDialog.AvatarChooseListener() {
            @Override
            public void onPhotoChosen() {
                if (!isNewestOrder) {
                    fragment.switchOrder("/forum/community/new");
                    contentBinding.secondTextView.setText("最新");
                    isNewestOrder = true;
                }
            }

            @Override
            public void onAlbumChosen() {
                if (isNewestOrder) {
                    fragment.switchOrder("/forum/community/hot");
                    contentBinding.secondTextView.setText("最热");
                    isNewestOrder = false;
                }
            }
        });
        sortDialog.setSortTabs(isNewestOrder);
        sortDialog.show();
    }

    /**
     * The count text is the given number followed by the content suffix; for example, "12" gives
     * "12篇内容".
     */
    public void setForumInfo(String name, String num) {
        contentBinding.relativeLayout.setVisibility(View.VISIBLE);
        setHeaderText(name, true);
        contentBinding.firstTextView.setText(num + "篇内容");
        contentBinding.stateButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bk_list;
    }

    @Override
    protected void initView() {
        forumId = getIntent().getStringExtra("fid");
        setHeaderText("", true);
        // Clicks on the title bar's right text are also routed to onClick.
        baseBinding.titleBar.rightText.setOnClickListener(this);
        setNavigationIconRes(R.drawable.new_return);
        fragment = BkListFragment.newInstance(forumId);
        // Uses replace rather than add, so fl_content holds only this fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commit();
        contentBinding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_post_url:
                showSortDialog();
                break;
            case R.id.toolbar_center_title:
                // Shifts the older tap out and records the new one. Example: taps at 10000 ms and
                // 10300 ms leave {10000, 10300}; 10000 is later than 10300 - 500, so the list
                // scrolls to the top. A 600 ms gap would not trigger it.
                System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
                //即从第二位开始，后面的数字依次往前挪动一位
                clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();
                if (clickTimes[0] > (SystemClock.uptimeMillis() - 500)) {//双击事件的执行代码
                    if (fragment != null) {
                        fragment.scrollToTop();
                    }
                }
                break;
            case R.id.post:
                // Guests are sent to login instead of the post editor; the draft carries this
                // forum id.
                if (AccountManager.getInstance().hasActiveAccount()) {
                    startActivity(FastPostActivity.newPostIntent(this, new DraftBean(forumId, null, "3", "0"), true));
                } else {
                    startActivity2(RegisterLoginActivity.class);
                }
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
