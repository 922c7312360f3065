/*
 * A right-side, full-height panel that lists choices in a two-column grid; mNum fixes at creation
 * which list it shows. With mNum 0 it uses the exchange adapter and string-id selections;
 * otherwise it uses the thread-post adapter and BoardfilterBean selections. Either adapter calls
 * back into the matching onSelect, which forwards the pick to OnItemClickListener and closes the
 * panel. Data is pushed in afterwards through setData or setThreadPostData, whichever matches the
 * adapter that was built.
 */
package com.mivara.client.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.mivara.client.R;
import com.mivara.client.model.ChooseTypeBean;
import com.mivara.client.model.SearchResultBean;
import com.mivara.client.ui.adapter.DialogMyExchangeAdapter;
import com.mivara.client.ui.adapter.DialogThreadPostAdapter;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.DensityUtils;

import java.util.List;

//我的交易
public class ChooseMyExchangeDialog extends BaseDialog implements DialogMyExchangeAdapter.ExchangeSelectListener, DialogThreadPostAdapter.ThreadPostSelectListener {

    private OnItemClickListener mItemListener = null;
    private RecyclerView mRecyclerView;
    private DialogMyExchangeAdapter mMyExchangeAdapter;

    private DialogThreadPostAdapter mThreadPostAdapter;

    /**
     * num goes to the base dialog; initBinding reads mNum to choose the adapter.
     */
    public ChooseMyExchangeDialog(Context context, OnItemClickListener mListener, int num) {
        super(context, R.style.Right, num);
        this.mItemListener = mListener;
    }

    /**
     * Replaces the constructor's listener; if the listener is null, a selection only closes the
     * panel.
     */
    public void setOItemClickListener(OnItemClickListener mListener) {
        mItemListener = mListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_exchage;
    }

    @Override
    public void onSelect(String id) {
        if (mItemListener != null) {
            mItemListener.setOnOkClick(id);
        }
        dismiss();
    }

    @Override
    public void onSelect(SearchResultBean.BoardfilterBean bean) {
        if (mItemListener != null) {
            mItemListener.setOnOkClick(bean);
        }
        dismiss();
    }

    @Override
    protected void initBinding(View view) {
        BrandTextView tvTitle = (BrandTextView) mBindingView.findViewById(R.id.tv_title);
        AppUtils.setBoldText(tvTitle);
        mRecyclerView = (RecyclerView) mBindingView.findViewById(R.id.recyclerView);
        GridLayoutManager mLinearLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Only one adapter is created, and the other field stays null.
        if (mNum == 0) {
            mMyExchangeAdapter = new DialogMyExchangeAdapter();
            mRecyclerView.setAdapter(mMyExchangeAdapter);
            mMyExchangeAdapter.setOnSelectListener(this);
        } else {
            mThreadPostAdapter = new DialogThreadPostAdapter();
            mRecyclerView.setAdapter(mThreadPostAdapter);
            mThreadPostAdapter.setOnSelectListener(this);
        }

        // Pinned to the right edge, 230 dp wide, with the full display height.
        getWindow().setGravity(Gravity.RIGHT);
        setDisPlayWidth(DensityUtils.dip2px(mContext, 230));
        setDisPlayHight(display.getHeight());
    }

    /**
     * Does nothing unless the exchange adapter exists. The selected fid is set before the list is
     * replaced, and the old list is cleared before setNewData receives the new one.
     */
    public void setData(List<ChooseTypeBean> data, String fid) {
        if (mMyExchangeAdapter != null) {
            mMyExchangeAdapter.setSelectedArg(fid);
            mMyExchangeAdapter.getData().clear();
            mMyExchangeAdapter.setNewData(data);
        }
    }

    /**
     * Counterpart of setData for the thread-post list; it does nothing when mNum was 0.
     */
    public void setThreadPostData(List<SearchResultBean.BoardfilterBean> data, String filter) {
        if (mThreadPostAdapter != null) {
            mThreadPostAdapter.setSelectedFid(filter);
            mThreadPostAdapter.getData().clear();
            mThreadPostAdapter.setNewData(data);
        }
    }

    /**
     * Overloaded by argument type: the String form comes from the exchange list, and the bean form
     * comes from the thread-post list.
     */
    public interface OnItemClickListener {
        void setOnOkClick(String id);

        void setOnOkClick(SearchResultBean.BoardfilterBean data);
    }

}
