/*
 * Lets the user reorder their forum sections or pick sections, in three modes set by the extras.
 * In edit mode (choose false) the incoming list keeps its first two entries fixed. The rest go
 * into navList behind a placeholder at index 0 and are reordered by dragging in a three-column
 * grid; submitResult rebuilds the list, rewrites NavCache and returns it with positions. In
 * non-lead choose mode the cached sections minus types "3" and "4" are listed, and one tap returns
 * a section through onNavSelected. In lead mode sections load from the presenter, several are
 * picked, addFavorite is sent, and the flow moves on to MyChooseBkActivity.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.EditMyBkBinding;
import com.mivara.client.manager.NavCache;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.presenter.guide.GuidePresenter;
import com.mivara.client.ui.adapter.EditMyBkAdapter;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的版块编辑页面
 */
public class EditMyBkActivity extends BaseActivity<EditMyBkBinding, GuidePresenter.NavPresenter> implements View.OnClickListener, EditMyBkAdapter.NavSelectListener, GuidePresenter.GuideView {
    public static final String EXTRA_TYPE_ID = "typeId";//当前长按类型id
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_TAB_POSITION = "tabposition";
    public static final String EXTRA_CHOOSE = "choose";
    public static final String EXTRA_IS_LEAD = "isLead";
    public static final String EXTRA_FID_NAME = "fid_name";
    public static final String EXTRA_BK_LIST = "bklist";
    private List<HomeTopBean.NavBean> bkList;// 可编辑列表里的数据
    private List<HomeTopBean.NavBean> navList;
    private EditMyBkAdapter adapter;
    private String typeId;
    /**
     * Index of the long-pressed section in the caller's list; submitResult may rewrite it to that
     * section's new index.
     */
    private int position;
    /**
     * Keeps the original position unchanged, so the result carries both the old index and the new
     * one.
     */
    private int tabPosition;
    private boolean choose;
    private String fidName;
    private boolean isLead;
    /**
     * -1 means no type "3" entry was taken out of bkList; otherwise this holds its original index,
     * used to put it back on submit.
     */
    private int insertPosition = -1;
    private HomeTopBean.NavBean pendingNav;

    public static Intent createBkListIntent(Context context, int position, String typeId, List<HomeTopBean.NavBean> bkList) {
        Intent intent = new Intent(context, EditMyBkActivity.class);
        intent.putExtra(EXTRA_BK_LIST, (Serializable) bkList);
        intent.putExtra(EXTRA_TYPE_ID, typeId);
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }

    public static Intent createChooseIntent(Context context, boolean choose, boolean isLead, String name) {
        Intent intent = new Intent(context, EditMyBkActivity.class);
        intent.putExtra(EXTRA_CHOOSE, choose);
        intent.putExtra(EXTRA_IS_LEAD, isLead);
        intent.putExtra(EXTRA_FID_NAME, name);
        return intent;
    }

    @Override
    protected void initView() {
        setNavigationIconRes(R.drawable.logins_close_icon);
        // 可编辑板块列表
        navList = new ArrayList<>();

        choose = getIntent().getBooleanExtra(EXTRA_CHOOSE, false);
        if (!choose) {
            typeId = getIntent().getStringExtra(EXTRA_TYPE_ID);
            // 标记当前长按的板块
            position = getIntent().getIntExtra(EXTRA_POSITION, 0);
            tabPosition = position;
            bkList = (List<HomeTopBean.NavBean>) getIntent().getSerializableExtra(EXTRA_BK_LIST);
            if (bkList == null) {
                bkList = new ArrayList<>();
            } else if (bkList.size() > 2) {
                int curInsertPos;
                // The search starts at 2 so the two head entries are never taken; only the first
                // type "3" entry found is removed and held back from the grid.
                for (curInsertPos = 2; curInsertPos < bkList.size(); curInsertPos++) {
                    if ("3".equals(bkList.get(curInsertPos).type)) {
                        insertPosition = curInsertPos;
                        pendingNav = bkList.get(curInsertPos);
                        bkList.remove(curInsertPos);
                        break;
                    }
                }
                // m is not advanced because each remove shifts the next entry down to index 2, so
                // this moves everything after the head into navList in order. Example: [A,B,C,X,D]
                // with X of type "3" gives insertPosition 3, bkList [A,B] and navList [C,D], later
                // [P,C,D] with the placeholder.
                for (int m = 2; m < bkList.size(); ) {
                    navList.add(bkList.get(m));
                    bkList.remove(m);
                }
            }
            // 头部部分，不可编辑，我的版块位置占坑
            navList.add(0, new HomeTopBean.NavBean(1));
        } else {
            isLead = getIntent().getBooleanExtra(EXTRA_IS_LEAD, false);
            // 选择版块
            contentBinding.bottomBar.getRoot().setVisibility(View.GONE);
            if (!isLead) {
                navList = NavCache.getInstance().getAllNavs();
                if (!CollectionUtils.isListEmpty(navList)) {
                    for (int i = 0; i < navList.size(); i++) {
                        String type = navList.get(i).type;
                        if ("3".equals(type) || "4".equals(type)) {
                            // i-- checks the same index again, since the removal moved the next
                            // entry into it.
                            navList.remove(i);
                            i--;
                        }
                    }
                }
                contentBinding.titleBar.getRoot().setVisibility(View.GONE);
                contentBinding.button.setVisibility(View.GONE);
                fidName = getIntent().getStringExtra(EXTRA_FID_NAME);
                setHeaderText("选择版块", true);
                setNavigationIconRes(R.drawable.new_return);
                baseBinding.titleBar.backIcon.setOnClickListener(this);
                // setPadding takes pixels, so this top offset of 42 is not scaled for screen
                // density.
                contentBinding.recyclerView.setPadding(0, 42, 0, 0);
            } else {// 引导选择
                // 头部部分，不可编辑，我的版块位置占坑
                navList.add(0, new HomeTopBean.NavBean(1));
                contentBinding.textView.setVisibility(View.VISIBLE);
                contentBinding.button.setVisibility(View.VISIBLE);
                contentBinding.button.setText("选好了");
                // Lead mode starts with only the placeholder; onReceive appends the loaded
                // sections after it.
                presenter2.loadTopNav(false);
            }
        }

        contentBinding.setClickListener(this);
        adapter = new EditMyBkAdapter(navList, choose, isLead, fidName);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        contentBinding.recyclerView.setLayoutManager(layoutManager);
        contentBinding.recyclerView.setAdapter(adapter);

        if (!choose) {// 编辑我的论坛
            ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
                // 允许四个方向拖拽，不允许侧滑
                @Override
                public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Allows dragging in all four directions; a swipe flag of 0 turns swiping off,
                    // which is why onSwiped does nothing.
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }

                @Override
                public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {

                    int oldPos = source.getAdapterPosition();
                    int targetPos = target.getAdapterPosition();
                    // Index 0 is the fixed placeholder, so moves from it or onto it are refused to
                    // keep it first.
                    if (oldPos != 0 && targetPos != 0) {
                        HomeTopBean.NavBean nb = navList.remove(oldPos);
                        navList.add(targetPos, nb);
                        adapter.notifyItemMoved(oldPos, targetPos);
                        return true;
                    }
                    return false;
                }

                @Override
                public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                }

                @Override
                public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                    // Restores the normal background once the drag ends, undoing the highlight set
                    // in onSelectedChanged.
                    viewHolder.itemView.findViewById(R.id.title).setBackgroundResource(R.color.f9f9f9);
                    super.clearView(recyclerView, viewHolder);
                }

                @Override
                public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int state) {
                    if (state != ItemTouchHelper.ACTION_STATE_IDLE) {
                        viewHolder.itemView.findViewById(R.id.title).setBackgroundResource(R.color.f2f3f4);
                    }
                    super.onSelectedChanged(viewHolder, state);
                }
            };

            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(contentBinding.recyclerView);
        } else {// 选择版块
            adapter.setOnNavSelectListener(this);
        }
    }

    @Override
    public void onApiError(ApiException e, String tag) {
        super.onApiError(e, tag);
        // Tags are compared exactly. This callback shows errorView, and onApiFailure shows failView
        // instead.
        if (tag.equals("app/guide/nav")) {
            contentBinding.recyclerView.setVisibility(View.GONE);
            contentBinding.bottomBar.errorLayout.setVisibility(View.VISIBLE);
            contentBinding.titleBar.container.setVisibility(View.GONE);
        }
    }

    @Override
    public void onApiFailure(String message, String tag) {
        super.onApiFailure(message, tag);
        if (tag.equals("app/guide/nav")) {
            contentBinding.recyclerView.setVisibility(View.GONE);
            contentBinding.bottomBar.errorLayout.setVisibility(View.GONE);
            contentBinding.titleBar.container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceive(Object o, String tag) {
        super.onReceive(o, tag);
        // On success the list is shown again and both error layouts are hidden.
        if (tag.equals("app/guide/nav")) {
            contentBinding.recyclerView.setVisibility(View.VISIBLE);
            contentBinding.bottomBar.errorLayout.setVisibility(View.GONE);
            contentBinding.titleBar.container.setVisibility(View.GONE);
            HomeTopBean bean = (HomeTopBean) o;
            // A null or empty nav list leaves only the placeholder in the grid.
            if (!CollectionUtils.isListEmpty(bean.nav)) {
                // 所有可编辑的小版块列表
                navList.addAll(bean.nav);
                adapter.notifyDataSetChanged();
            }
        } else if (tag.equals("/app/guide/addfavor")) {
            // Reached after addFavorite succeeds; the guide moves on and this screen closes.
            startActivity(MyChooseBkActivity.createIntent(this, true));
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_my_bk;
    }

    @Override
    protected GuidePresenter.NavPresenter createPresenter() {
        return new GuidePresenter().new NavPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.finish:// 完成编辑
                // Outside lead mode, finishing returns the edited order; in lead mode at least one
                // selected id is needed before favorites are added.
                if (!isLead) {
                    submitResult();
                } else {
                    if (adapter != null) {
                        List<String> ids = adapter.getSelectedIds();
                        if (!CollectionUtils.isListEmpty(ids)) {
                            presenter2.addFavorite(ids);
                        } else {
                            ToastUtils.showToast("目前没有选择哦");
                        }
                    }
                }
                break;
            case R.id.jump:
                finish();
                break;
        }
    }

    private void submitResult() {
        // The cache is emptied and then refilled below in the edited order, so after submit it
        // matches the grid.
        if (!CollectionUtils.isListEmpty(NavCache.getInstance().getAllNavs())) {
            // 清空NavCache数据（板块）
            NavCache.getInstance().clearNavs();
        }
        // 当前编辑列表数据
        List<HomeTopBean.NavBean> navBeans = adapter.getData();
        HomeTopBean.NavBean nb;
        // Starts at 1 to skip the placeholder; each item is appended to bkList after the two head
        // entries.
        for (int i = 1; i < navBeans.size(); i++) {
            nb = navBeans.get(i);
            // Positions 0 and 1 are the head entries, which never move, so only a long-pressed
            // section at index 2 or later is tracked.
            if (position != 0 && position != 1) {// 更新长按版块的位置
                if (nb.type_id != null && !TextUtils.isEmpty(nb.type_id)) {
                    if (nb.type_id.equals(typeId)) {
                        // Grid index i maps to list index i + 1, because the single placeholder
                        // stands in for the two head entries. Example: D at grid index 2 in
                        // [P,C,D] lands at index 3 of [A,B,C,D].
                        this.position = i + 1;
                    }
                }
            }
            // 保存到NavCache
            NavCache.getInstance().saveNav(nb);
            bkList.add(nb);
        }

        // Puts the held-back type "3" entry back at its old index; an index equal to the size
        // appends it, and a larger one leaves it out.
        if (insertPosition != -1 && pendingNav != null && insertPosition < bkList.size() + 1) {
            bkList.add(insertPosition, pendingNav);
        }

        // If the reinserted entry sits at or before the tracked section, that section has moved
        // one place to the right. Example: position 3 (D) with insertPosition 3 becomes 4,
        // matching [A,B,C,X,D]. No shift is made when insertPosition equals tabPosition.
        if (insertPosition != -1 && insertPosition != tabPosition && insertPosition <= position) {
            position++;
        }

        PrefUtils.setHomeTab(this, true);
        Intent intent = new Intent();
        // The result carries the rebuilt list, the updated position and the untouched original
        // position.
        intent.putExtra(EXTRA_BK_LIST, (Serializable) bkList);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_TAB_POSITION, tabPosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Only the non-lead picker closes without a transition animation; the override is applied
        // right after super.finish().
        if (choose && !isLead) {
            overridePendingTransition(R.anim.no_anim, R.anim.no_anim);//关闭不加动画
        }
    }

    @Override
    public void showChildList(Object o, String tag, int stage) {
    }

    @Override
    public void showLoadState(int state, boolean isLoad) {
    }

    @Override
    public void onNavSelected(HomeTopBean.NavBean bean) {
        Intent intent = new Intent();
        // The chosen bean goes back under the same key that carried the current name into this
        // screen.
        intent.putExtra(EXTRA_FID_NAME, bean);
        setResult(RESULT_OK, intent);
        finish();
    }
}
