/*
 * A full-height panel on the right showing a two-column grid in one of two modes chosen by
 * extraFlag. A value of 0 lists exchange entries through DialogMyExchangeAdapter; any other value
 * lists board filters through DialogThreadPostAdapter. The dialog registers as the adapter's
 * select listener, forwards each pick to ChooseExchangeListener through the matching onSelect
 * overload, and then closes. updateExchangeList and updatePostList fill the grid after initViews.
 * Only the call that matches the mode does anything, since the other adapter stays null.
 */
package com.mivara.client.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.model.ChooseTypeBean;
import com.mivara.client.model.SearchResultBean;
import com.mivara.client.ui.adapter.DialogMyExchangeAdapter;
import com.mivara.client.ui.adapter.DialogThreadPostAdapter;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.DensityUtils;

import java.util.List;

public class ChooseExchangeDialog extends BaseDialog implements DialogMyExchangeAdapter.ExchangeSelectListener, DialogThreadPostAdapter.ThreadPostSelectListener {

    private RecyclerView recyclerView;
    private DialogMyExchangeAdapter exchangeAdapter;
    private DialogThreadPostAdapter postAdapter;
    private ChooseExchangeListener listener = null;

    public ChooseExchangeDialog(Context context, ChooseExchangeListener listener, int extraFlag) {
        // extraFlag goes to the base class, and initViews reads it back to pick the adapter.
        super(context, R.style.Right, extraFlag);
        this.listener = listener;
    }

    @Override
    public void onSelect(String fid) {
        if (listener != null)
            listener.onExchangeSelected(fid);

        dismiss();
    }

    @Override
    public void onSelect(SearchResultBean.BoardfilterBean bean) {
        if (listener != null) {
            listener.onBoardSelected(bean);
        }
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_exchage;
    }

    @Override
    protected void initViews(View view) {
        AppUtils.setBoldText((BrandTextView)contentView.findViewById(R.id.tv_title));
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        GridLayoutManager tagsLayoutMan = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(tagsLayoutMan);

        // Only one adapter is ever built, so the matching update method is the only one that fills
        // the grid.
        if (extraFlag==0){
            exchangeAdapter = new DialogMyExchangeAdapter();
            recyclerView.setAdapter(exchangeAdapter);
            exchangeAdapter.setOnSelectListener(this);
        }else {
            postAdapter = new DialogThreadPostAdapter();
            recyclerView.setAdapter(postAdapter);
            postAdapter.setOnSelectListener(this);
        }


        getWindow().setGravity(Gravity.RIGHT);
        setFixedWidth(DensityUtils.dp2px(context, 230));
        // Height equals the full display height, and the width is fixed rather than derived from
        // the screen.
        setFixedHeight(defaultDisplay.getHeight());
    }

    public void updateExchangeList(List<ChooseTypeBean> exchangeUrl, String exchangeCategory) {

        if (exchangeAdapter != null) {
            // The selected category is set before the data is replaced, and the old list is
            // cleared first.
            exchangeAdapter.setSelectedArg(exchangeCategory);
            exchangeAdapter.getData().clear();
            exchangeAdapter.setNewData(exchangeUrl);
        }

    }

    public void setListener(ChooseExchangeListener listener) {
        this.listener = listener;
    }

    public void updatePostList(List<SearchResultBean.BoardfilterBean> filterBean, String initialArg) {
        if (postAdapter != null) {
            // Mirrors updateExchangeList: the selected fid is set, then the new list, with no
            // explicit clear beforehand.
            postAdapter.setSelectedFid(initialArg);
            postAdapter.setNewData(filterBean);
        }
    }

    public interface ChooseExchangeListener {
        void onExchangeSelected(String fid);

        void onBoardSelected(SearchResultBean.BoardfilterBean bean);
    }
}
