/*
 * Shows user medals as cells of name and image. Each cell has a fixed 101x96dp size, and margins
 * are computed once in the constructor from the screen width. The same LayoutParams object is
 * applied to every bound row.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class MyHomePageAdapter extends BaseQuickAdapter<NewUserInfo.UserBean.MedalsBean, BaseViewHolder> {


    private final LinearLayout.LayoutParams itemParams;

    public MyHomePageAdapter(Context context, List<NewUserInfo.UserBean.MedalsBean> datas) {
        super(R.layout.item_my_home_page, datas);
        int screenWidth = DeyiApplication.screenWidth;
        // Divides the width left over after three 101dp cells and 4dp into six side margins using
        // integer division. Example: 1080px wide with 4dp as 12px and 303dp as 909px gives
        // (1080-12-909)/3/2 = 159/3/2 = 26px.
        int itemSpace = (screenWidth - DensityUtils.dip2px(context, 4) - DensityUtils.dip2px(context, 101 * 3)) / 3 / 2;
        itemParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 101), DensityUtils.dip2px(context, 96));
        itemParams.setMargins(itemSpace, 0, itemSpace, itemSpace);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewUserInfo.UserBean.MedalsBean item) {
        helper.setText(R.id.name, item.name);
        ImageLoader2.loadImage((ImageView) helper.getView(R.id.img), item.image);
        // Every row's ll view shares this one params instance.
        helper.getView(R.id.ll).setLayoutParams(itemParams);
    }
}
