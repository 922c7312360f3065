/*
 * Lists the current account's locally saved post drafts and lets the user delete one, clear them,
 * or reopen one for editing. Drafts are read once from files keyed by uid, and a single deletion
 * removes both the file and the in-memory entry. Reopening a draft picks the editor from the
 * draft's mIsJoinFun value and closes this screen.
 */
package com.mivara.client.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.R;
import com.mivara.client.base.BaseListActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.dialog.MessageDialog;
import com.mivara.client.model.DraftBean;
import com.mivara.client.ui.adapter.DraftAdapter;
import com.mivara.client.utils.FileUtils;

import java.util.List;

public class DraftActivity extends BaseListActivity<BasePresenter> implements View.OnClickListener {

    private List<DraftBean> draftList;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        showHeaderText("草稿箱", true);
        setBackIconRes(R.drawable.new_return);
        showLeftButton();
        binding.toolbarBinding.rightText.setText("清空");
        binding.toolbarBinding.rightText.setOnClickListener(this);
        draftList = FileUtils.loadDrafts(AccountManager.getInstance().getUid());
        // Drafts come from local files, so pull-to-refresh is turned off.
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);
        final DraftAdapter draftAdapter = new DraftAdapter(draftList);
        recyclerView.setAdapter(draftAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // A child click deletes the draft file first, then removes the same position from
                // the list the adapter was constructed with, and switches to the empty layout once
                // the adapter reports no items.
                FileUtils.deleteDraftFile(draftAdapter.getItem(position).fileName, AccountManager.getInstance().getUid());
                draftList.remove(position);
                if (draftAdapter.getItemCount() == 0) {
                    showEmptyLayout();
                } else {
                    showContentLayout();
                    draftAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        draftAdapter.setOnDeleteListener(new DraftAdapter.DeleteListener() {
            @Override
            public void onDelete(int position ) {
                DraftBean draft = draftAdapter.getItem(position);
                // The values "1" and "4" open CompletePostActivity, and any other value opens
                // FastPostActivity; this activity finishes after starting the editor.
                if (draft.mIsJoinFun.equals("1") || draft.mIsJoinFun.equals("4")) {
                    startActivity(CompletePostActivity.getDraftIntent(DraftActivity.this, draft));
                } else {
                    startActivity(FastPostActivity.newDraftIntent(DraftActivity.this, draft));
                }
                finish();
            }
        });
    }

    /**
     * 清除所有草稿
     */
    @Override
    public void onClick(View v) {
        // Nothing is cleared until the dialog calls onClearDraft, which clears the uid's drafts
        // through FileUtils and shows the empty layout.
        MessageDialog dialog = new MessageDialog(this, new MessageDialog.DraftListener() {
            @Override
            public void onClearDraft() {
                //清空草稿
                FileUtils.clearDrafts(AccountManager.getInstance().getUid());
                showEmptyLayout();
            }
        });
        dialog.setTitleAndContent("确定要清空所有的草稿吗？", "");
        dialog.show();
    }

}
