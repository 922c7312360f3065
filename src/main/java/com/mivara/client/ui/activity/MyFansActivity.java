/*
 * Shows one paged user list chosen by the "fans" extra, which picks both the title and the request
 * path sent with the "uid" extra. The presenter answers through onReceive, keyed by the request
 * path. List pages either replace rows (first load or refresh) or append them (load more), while
 * follow and unfollow replies update the row whose index was saved in position at click time.
 * pageNum holds the server's next page, and firstLoad tells onReceive whether a page replaces or
 * appends rows. When "content" is set, tapping a row sends that content to the user instead of
 * opening the profile.
 */
package com.mivara.client.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.R;
import com.mivara.client.base.BaseListActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.PagedListData;
import com.mivara.client.presenter.MessageActions;
import com.mivara.client.ui.adapter.MyFansAdapter;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.dialog.MessageDialog;

import java.util.ArrayList;

public class MyFansActivity extends BaseListActivity<MessageActions.MessagePresenter> implements MessageActions.MessageView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private MyFansAdapter fansAdapter;
    private boolean firstLoad = true;
    /**
     * Next page to request, copied from each list reply's getNextpage; 0 means there are no more
     * pages and makes load more end paging.
     */
    private int pageNum;
    /**
     * Row index of the last follow button tapped; onReceive updates the row at this index when the
     * add or cancel reply arrives.
     */
    private int position;
    private String fansType;
    private String requestPath;
    private String uid;
    private String content;
    private String shopId;
    /**
     * True when either the "content" or the "shop_id" extra is non-empty; passed to the adapter
     * when it is built.
     */
    private boolean hasContent;
    private boolean needsReload;

    @Override
    public void onApiError(ApiException e, String what) {
        super.onApiError(e, what);
        // With no rows the whole screen shows the error state; otherwise the rows stay, the
        // load-more footer shows the failure and the pull spinner stops.
        if (fansAdapter.getItemCount() == 0) {
            showError();
        } else {
            fansAdapter.loadMoreFail();
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onApiFailure(String statsCode, String url) {
        super.onApiFailure(statsCode, url);
        // Only status "412" is handled here: it is treated as an empty list, load more is turned
        // off and the spinner stops; any other status gets only the base handling.
        if (statsCode.equals("412")) {
            showEmpty();
            fansAdapter.setEnableLoadMore(false);
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected MessageActions.MessagePresenter createPresenter() {
        return new MessageActions().new MessagePresenter(this, this);
    }

    @Override
    protected void initView() {
        setBackIcon(R.drawable.new_return);
        fansType = getIntent().getStringExtra("fans");
        uid = getIntent().getStringExtra("uid");
        content = getIntent().getStringExtra("content");
        shopId = getIntent().getStringExtra("shop_id");
        // "1" my follows, "2" my fans, "3" their fans, "4" their follows, anything else: likes
        if (fansType.equals("1")) {
            showHeaderText("我的关注", true);
            requestPath = "/subscribe/user/mylist";
        }else if (fansType.equals("2")){
            showHeaderText("我的粉丝", true);
            requestPath = "/subscribe/user/myreader";
        }else if (fansType.equals("3")){
            showHeaderText("他的粉丝", true);
            requestPath = "/subscribe/user/tareader";
        }else if (fansType.equals("4")){
            showHeaderText("他的关注", true);
            requestPath = "/subscribe/user/talist";
        }else {
            showHeaderText("点赞", true);
            requestPath = "/yitao/news/likelist";
        }
        // For example, content "hi" with no shop_id sets hasContent, and so does shop_id alone.
        if (!TextUtils.isEmpty(content) || !TextUtils.isEmpty(shopId)){
            hasContent = true;
        }
        binding.toolbarBinding.titleText.setTextColor(getResources().getColor(R.color.black));
        fansAdapter = new MyFansAdapter(null,fansType,hasContent);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(fansAdapter);
        fansAdapter.setOnLoadMoreListener(this, recyclerView);
        presenter.loadSubscribeList(requestPath,pageNum,uid);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.sbtn_submit:
                        // Saved on the activity rather than captured, so the reply handler in
                        // onReceive can find the row; a second tap before the reply moves it to
                        // the newer row.
                        MyFansActivity.this.position = position;
                        MeSubcribe meSubcribe = (MeSubcribe) fansAdapter.getItem(position);
                        // A selected button sends a follow request at once. An unselected one
                        // leads to an unfollow, which needs confirmation first and is offered only
                        // for types "1" to "4", so on the likes list the tap does nothing.
                        if (view.isSelected()) {
                            presenter.requestActivity(meSubcribe.mUid, "/subscribe/user/add", MyFansActivity.this);
                        } else {
                            if ("1".equals(fansType) ||"2".equals(fansType) ||"3".equals(fansType) || "4".equals(fansType)){
                                MessageDialog dialog = new MessageDialog(MyFansActivity.this, new MessageDialog.DraftListener() {
                                    @Override
                                    public void onClearDraft() {
                                        // Runs only if the user confirms in the dialog; the reply
                                        // arrives in onReceive under "/subscribe/user/cancel".
                                        presenter.actionActivity(meSubcribe.mUid, "/subscribe/user/cancel", MyFansActivity.this);
                                    }
                                });
                                dialog.setTitleAndContent("确定要取消关注该用户吗?", "");
                                dialog.show();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Three cases: content set sends it to the tapped user; no content and no shop_id
                // opens that user's profile; shop_id set with no content ignores the tap.
                if (!TextUtils.isEmpty(content)){
                    presenter.sendMessage(((MeSubcribe) fansAdapter.getItem(position)).mUid, content);
                }else if (TextUtils.isEmpty(shopId)){
                    startActivity(PersonalActivity.newIntent(MyFansActivity.this, ((MeSubcribe) fansAdapter.getItem(position)).mUid));
                }
            }
        });

    }

    @Override
    public void onReceive(Object parsedObj, String what) {
        // what carries the request path, so replies to follow, unfollow and list requests are told
        // apart by comparing it with the paths used when sending.
        if (what.equals("/subscribe/user/add")){
            ((MeSubcribe) fansAdapter.getItem(position)).status = "1";
            fansAdapter.notifyItemChanged(position);
        }else if (what.equals("/subscribe/user/cancel")){
            // On the "my follows" list an unfollowed user no longer belongs, so the row is
            // removed; on the other lists the row stays and its status becomes "0".
            if (fansType.equals("1")) {
                fansAdapter.getData().remove(position);
                fansAdapter.notifyDataSetChanged();
            }else {
                ((MeSubcribe) fansAdapter.getItem(position)).status = "0";
                fansAdapter.notifyItemChanged(position);
            }
        }else {
            PagedListData  pagedListData = (PagedListData) parsedObj;
            ArrayList meSubcribes = pagedListData.list;
            pageNum = pagedListData.getNextpage();
            // firstLoad is true at start and after onRefresh, and false once load more has run.
            if (firstLoad) {
                refreshLayout.setRefreshing(false);
                fansAdapter.setEnableLoadMore(true);
                if (CollectionUtils.isListEmpty(meSubcribes)) {
                    showEmpty();
                } else {
                    showContent();
                    fansAdapter.getData().clear();//不加会出现重复的
                    fansAdapter.setNewData(meSubcribes);
                }
            } else {
                fansAdapter.addData(meSubcribes);
                fansAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Set before the request so its reply appends rather than replaces.
        firstLoad = false;
        refreshLayout.setEnabled(false);
        // A pageNum above 0 fetches that page; a 0 from the last reply ends paging in the footer.
        if (pageNum > 0) {
            presenter.loadSubscribeList(requestPath,pageNum,uid);
        } else if (pageNum == 0) {
            fansAdapter.loadMoreEnd(false);
        }
        refreshLayout.setEnabled(true);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 and turns load more off until the reply turns it back on,
        // so scrolling cannot fetch a later page during the reload.
        pageNum = 1;
        firstLoad = true;
        fansAdapter.setEnableLoadMore(false);
        presenter.loadSubscribeList(requestPath,pageNum,uid);
    }

    @Override
    public String getNewsId() {
        return uid;
    }
}
