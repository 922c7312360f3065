/*
 * Holds ItalianAmoyModel rows but binds nothing into them; the constructor passes only the data
 * list and no layout id.
 */
package com.mivara.client.ui.adapter;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.model.ItalianAmoyModel;

import java.util.List;

public class StoresAdapter extends BaseQuickAdapter<ItalianAmoyModel,BaseViewHolder>{
    private SellingAdapter sellingAdapter;
    private RecyclerView.RecycledViewPool recycledViewPool;
    public StoresAdapter(List<ItalianAmoyModel> data) {
        super(data);

    }

    /**
     * Empty: a row shows only what its layout holds, and no field of the item is read.
     */
    @Override
    protected void convert(BaseViewHolder helper, ItalianAmoyModel item) {

    }
}
