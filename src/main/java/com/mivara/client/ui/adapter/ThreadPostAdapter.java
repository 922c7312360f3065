/*
 * Renders search results as two kinds of row, chosen by each item's type. Post rows show title,
 * author, forum and date and open the post in WebBrowserActivity. The other kind holds a
 * horizontal list of shops. That row's nested RecyclerView is fed from the shopList field through
 * the single ThreadPostDeYiHaoAdapter, so new shops appear only after setShopList and a rebind of
 * that row.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.SearchResultBean;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class ThreadPostAdapter extends BaseMultiItemQuickAdapter<SearchResultBean.ListBean, BaseViewHolder> {

    public static final int TYPE_POST = 0;
    public static final int TYPE_DEYIHAO = 1;

    private List<SearchResultBean.ShopList> shopList;
    private final ThreadPostDeYiHaoAdapter deYiHaoAdapter;

    public ThreadPostAdapter(ArrayList<SearchResultBean.ListBean> listBeans) {
        super(listBeans);
        addItemType(TYPE_DEYIHAO, R.layout.item_search_result_one);
        addItemType(TYPE_POST, R.layout.item_search_result_two);

        // One nested adapter is made here and shared by every TYPE_DEYIHAO row; each row's
        // RecyclerView gets its own horizontal layout manager.
        shopList = new ArrayList<>();
        deYiHaoAdapter = new ThreadPostDeYiHaoAdapter(shopList);
    }

    private void openPost(SearchResultBean.ListBean item, View v) {
        mContext.startActivity(WebBrowserActivity.createTidIntent(mContext, item.tid));
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.ListBean item) {
        switch (helper.getItemViewType()) {
            case TYPE_POST:
                BrandTextView textView = helper.getView(R.id.title);
                AppUtils.setFaceText(mContext, item.title, textView);
                ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img), item.avatar);
                helper.setText(R.id.name, item.username);
                helper.setText(R.id.fid_name, item.fname);
                helper.setText(R.id.time, AppUtils.formatDate(item.dateline));
                // img_dyh is shown only when is_dyh is the string "1", and is gone otherwise.
                helper.setGone(R.id.img_dyh, item.is_dyh.equals("1"));
                // Set on each bind so a recycled row opens the tid of the item it now shows.
                helper.itemView.setOnClickListener(v -> openPost(item, v));
                break;

            case TYPE_DEYIHAO:
                RecyclerView recyclerView = helper.getView(R.id.recyclerView);
                // A recycled row keeps its layout manager, so one is made only the first time this
                // view is bound.
                if (recyclerView.getLayoutManager() == null) {
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                            LinearLayoutManager.HORIZONTAL, false));
                }
                recyclerView.setAdapter(deYiHaoAdapter);
                // setNewData replaces the nested adapter's data with the field's current list and
                // redraws it.
                deYiHaoAdapter.setNewData(shopList);
                break;
        }
    }

    /**
     * Replacing the field alone redraws nothing; the new list reaches the nested adapter only at
     * the next bind of a TYPE_DEYIHAO row.
     */
    public void setShopList(List<SearchResultBean.ShopList> shopList) {
        this.shopList = shopList;
    }
}
