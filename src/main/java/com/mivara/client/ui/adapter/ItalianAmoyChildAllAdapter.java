/*
 * Binds each item to a two-column image tile. It sizes the image height to half of the screen
 * width less 16dp and loads the same fixed address into every tile, with rounded corners and a
 * fade.
 */
package com.mivara.client.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class ItalianAmoyChildAllAdapter extends BaseQuickAdapter<ItalianAmoyModel , BaseViewHolder> {
    private int mImageSize;

    public ItalianAmoyChildAllAdapter(List<ItalianAmoyModel> data) {
        super(R.layout.item_italian_child_two, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItalianAmoyModel item) {
        ImageView imageViiew=helper.getView(R.id.img);
        // Recomputed on every bind. At 1080 px and density 3 the height is (1080 − 48) / 2 = 516
        // px, matching the width of one of two columns.
        mImageSize=(DeyiApplication.screenWidth - DensityUtils.dp2px(mContext, 16))/2;
        imageViiew.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,mImageSize));
        // Uses a corner radius of 8 and requests a square of mImageSize on each side.
        ImageLoader2.loadRoundedWithFade(imageViiew,"http://p2.so.qhimgs1.com/sdr/400__/t0100714605ba9621e2.jpg",8,mImageSize,mImageSize);
    }

}
