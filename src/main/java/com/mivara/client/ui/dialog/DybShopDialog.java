/*
 * Shows a full-width list of categories anchored to the bottom of the screen. Each category
 * becomes a row inflated from an item layout and labelled with its name. Tapping a row passes that
 * category's id and name to the listener and closes the dialog. The rows are built once, in the
 * constructor through init, so later changes to the list are not shown. onCreate then pins the
 * window to the bottom and sets its width to the display width.
 */
package com.mivara.client.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.model.DybMainBean;

import java.util.List;

/**
 * 分类
 */
public class DybShopDialog extends Dialog {

    private LayoutInflater from;
    private OnItemClickListener mItemListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemListener = listener;
    }

    private List<DybMainBean.CatesBean> cates;
    private LinearLayout ll;

    /**
     * The listener must be non-null before any row is tapped, because the row click handlers call
     * it without checking.
     */
    public DybShopDialog(Activity context, OnItemClickListener listener, List<DybMainBean.CatesBean> cates) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
        this.from = LayoutInflater.from(context);
        this.mItemListener = listener;
        this.cates = cates;
        init();
    }

    private void init() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_dyb_shop, null);
        ll = inflate.findViewById(R.id.ll);
        // A null list leaves the container empty, but the content view is still set, so the dialog
        // shows as an empty sheet.
        if (cates != null) {
            for (int i = 0; i < cates.size(); i++) {

                // Each iteration captures its own catesBean, so every row reports the id and name
                // of its own category.
                DybMainBean.CatesBean catesBean = cates.get(i);
                View itemView = from.inflate(R.layout.dialog_item_dyb_shop, null);
                TextView tv = itemView.findViewById(R.id.tv);
                tv.setText(catesBean.name);
                itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ll.addView(itemView);
                itemView.setOnClickListener(v -> {
                    mItemListener.setOnChooseClick(catesBean.id, catesBean.name);
                    this.dismiss();
                });
            }
        }
        // setContentView runs here, from the constructor, before onCreate adjusts the window.
        setContentView(inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.BOTTOM);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is the full display width in pixels, so the sheet spans edge to edge.
        params.width = display.getWidth();
        getWindow().setAttributes(params);

    }

    public interface OnItemClickListener {
        void setOnChooseClick(String id, String content);
    }

}
