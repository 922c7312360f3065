/*
 * Shows emoji faces as square images one sixth of the screen wide, for example 180 px each on a
 * 1080 px screen. The face whose code is {:flutter:} uses a fixed drawable, and every other face
 * uses the resource id from getDico. Items have no click handling here.
 */
package com.mivara.client.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.Face;

import java.util.List;

public class EmoJiAdapter extends BaseQuickAdapter<Face, BaseViewHolder> {

    private int columnCount = 0;

    public EmoJiAdapter(List<Face> data) {
        super(R.layout.item_face, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Face face) {
        ImageView ivFace = helper.getView(R.id.iv_face);
        int width = DeyiApplication.screenWidth / 6;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, width);
        ivFace.setLayoutParams(layoutParams);
        if ("{:flutter:}".equals(face.getCode())) {
            ivFace.setImageResource(R.drawable.flutter);
        } else {
            ivFace.setImageResource(face.getDico());
        }
    }
}
