/*
 * Shows a list of image URLs, loading each string into the single image view of its row.
 */
package com.mivara.client.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class GoodsDeatilAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public GoodsDeatilAdapter(List<String> data ) {
        super(R.layout.item_goods_image, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageLoader2.loadImage((ImageView)holder.getView(R.id.iv_image),item);
    }
}
