/*
 * Lays out extracted video frames as a strip of equal-width thumbnails, one VideoEditBean path per
 * cell.
 */
package com.mivara.client.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.VideoEditBean;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;

public class VideoEditAdapter extends BaseQuickAdapter<VideoEditBean, BaseViewHolder> {

    public VideoEditAdapter(){
        super(R.layout.item_vide_edit);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEditBean item) {
        ImageView image = helper.getView(R.id.id_image);
        // a fifteenth of the range bar (screen less 70dp), as VideoEditActivity's frames and maths
        image.getLayoutParams().width = (DeyiApplication.screenWidth - DensityUtils.dp2px(mContext, 70)) / 15;
        ImageLoader2.loadImage(image, item.path);
    }
}
