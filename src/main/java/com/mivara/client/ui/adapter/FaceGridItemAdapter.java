/*
 * Shows a grid page of emoji faces, each square and one sixth of the screen wide, and forwards a
 * tapped face to the hosting activity. The activity is told about taps only if it implements
 * FaceCallback; otherwise taps are ignored.
 */
package com.mivara.client.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.callback.sms.FaceCallback;
import com.mivara.client.model.Face;
import com.mivara.client.utils.LogUtils;

import java.util.List;

public class FaceGridItemAdapter extends BaseQuickAdapter<Face, BaseViewHolder> {


    private Activity activity;

    public FaceGridItemAdapter(Activity activity, List<Face> data) {
        super(R.layout.item_face, data);
        this.activity = activity;
    }


    private void onFaceClick(Face face, View v) {
        // The instanceof check lets any activity host the grid; the face object itself is passed,
        // so the callback can read its code and resource id.
        if (activity instanceof FaceCallback) {
            ((FaceCallback) activity).onFaceResult(face);
        }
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
        LogUtils.d("main", face.getCode() + "=========code============" + face.getDico());
        ivFace.setOnClickListener(v -> onFaceClick(face, v));
    }
}
