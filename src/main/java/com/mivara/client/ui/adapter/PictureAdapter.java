/*
 * Grid adapter for pictures picked for a review, loading each one as a local file from its path.
 * Taps on the picture and on its delete button go to the adapter's child-click listener.
 */
package com.mivara.client.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.Folder;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.LogUtils;

import java.io.File;
import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<Folder.PictureImage, BaseViewHolder> {

    public PictureAdapter(List<Folder.PictureImage> datas) {
        super(R.layout.item_write_review_image , datas);

    }


    @Override
    protected void convert(BaseViewHolder helper, Folder.PictureImage item) {
        // Registers both child views so the item-child click callback receives them; the caller
        // distinguishes them by view id.
        helper.addOnClickListener(R.id.iv_pic_del).addOnClickListener(R.id.iv_pic);
        File file=new File(item.path);
        LogUtils.d("test", file.toString()+"===");
        ImageLoader2.loadFile((ImageView) helper.getView(R.id.iv_pic),file);
    }




}
