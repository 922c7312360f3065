/*
 * Shows one GoodsDetail, passed as a Serializable argument, through data binding and with no
 * presenter. The static binding adapter handles the layout attribute "addView", turning a list of
 * strings into rows of three text views that each carry the same leading drawable.
 */
package com.mivara.client.ui.fragment;

import android.databinding.BindingAdapter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.databinding.GoodsDetailFragmentBinding;
import com.mivara.client.model.GoodsDetail;
import com.mivara.client.presenter.goods.GoodsDetailContract;

import java.util.List;

public class GoodsDetailFragment extends BaseFragment<GoodsDetailFragmentBinding, GoodsDetailContract.GoodsDetailPresenter> {
    private GoodsDetail goodsDetail;

    public GoodsDetailFragment() {
    }

    // Lays the items out in rows of three equally weighted text views
    @BindingAdapter({"addView"})
    public static void setAttribs(LinearLayout layout, List<String> data) {
        // A new row starts at indexes 0, 3, 6 and so on. Five items therefore give one full row
        // and a row of two, whose views each take one third of the width because the weight sum
        // stays 3. An empty list adds nothing, and data must not be null.
        LinearLayout sonLinearLayout = null;
        for (int i = 0; i < data.size(); i++) {
            if (i % 3 == 0) {
                sonLinearLayout = new LinearLayout(layout.getContext());
                FrameLayout.LayoutParams layoutParams = new  FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                sonLinearLayout.setLayoutParams(layoutParams);
                sonLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
                sonLinearLayout.setWeightSum(3f);
                layout.addView(sonLinearLayout);
            }
            // A width of 0 with weight 1 lets the row's weight sum split the width evenly among up
            // to three views.
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            textParams.weight = 1f;
            TextView textView = new TextView(layout.getContext());
            textView.setLayoutParams(textParams);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mall_xuanxiang, 0, 0, 0);
            textView.setCompoundDrawablePadding(TypedValue.complexToDimensionPixelSize(2, layout.getContext().getResources().getDisplayMetrics()));
            textView.setText(data.get(i));
            if (null != sonLinearLayout) {
                sonLinearLayout.addView(textView);
            }
        }
    }

    public static GoodsDetailFragment newInstance(GoodsDetail data) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("goodsDetail", data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    @Override
    protected void initView() {
        // Without arguments, goodsDetail stays null and the binding receives null.
        if (getArguments() != null)
            goodsDetail = (GoodsDetail) getArguments().getSerializable("goodsDetail");
        contentBinding.setGoodsDetail(goodsDetail);
    }

    @Override
    protected GoodsDetailContract.GoodsDetailPresenter createPresenter() {
        return null;
    }

}
