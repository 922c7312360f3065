/*
 * Shows a product's image list, loading each Moreimgs url into a row image resized to a width
 * fixed from the screen.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.Moreimgs;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;

public class GoodsDetailImagAdapter extends BaseQuickAdapter<Moreimgs,BaseViewHolder>{
    /**
     * The width is the screen width minus 34dp; for example, 1080 - 102 = 978px at density 3. The
     * field is public, so callers can change it before rows are bound.
     */
    public int imageWidth = 0;
    public GoodsDetailImagAdapter(Context context) {
        super(R.layout.image_view_fix);
        // Stores the context in the base class's mContext because no data list is passed in at
        // construction.
        this.mContext=context;
        imageWidth= DeyiApplication.screenWidth- DensityUtils.dpToPx(context,34.0F);

    }

    @Override
    protected void convert(BaseViewHolder holder, Moreimgs item) {
        ImageLoader2.loadResized((ImageView) holder.getView(R.id.image),item.url,imageWidth,0);
    }
}
