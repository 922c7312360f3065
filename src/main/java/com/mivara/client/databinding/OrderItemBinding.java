/*
 * Shows one order in a row layout. setOrder stores an OrderModel. Each binding pass copies the
 * shop name, carriage, goods name, price and cash strings into five text views, and loads the
 * goods cover into the image view through ImageLoader2. The constructor maps eleven slots, clears
 * the bound views' tags and calls invalidateAll, so the first pass runs even before any order is
 * set. A lock-guarded bit mask records changes: 0x1 from setOrder and 0x2 from invalidateAll.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.ImageLoader2;

public class OrderItemBinding extends IncludeOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Four views are located by id into slots 7 to 10; slots 0 to 6 come from the layout's
        // tagged bound views.
        sViewsWithIds.put(R.id.view1, 7);
        sViewsWithIds.put(R.id.tv_num, 8);
        sViewsWithIds.put(R.id.tv_freight, 9);
        sViewsWithIds.put(R.id.tv_real_payment, 10);
    }

    public OrderItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not in slot order; for example,
        // slot 9 is the fourth argument and slot 7 is the last.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (BrandTextView) bindings[1]
                , (BrandTextView) bindings[9]
                , (BrandTextView) bindings[5]
                , (BrandTextView) bindings[3]
                , (BrandTextView) bindings[8]
                , (BrandTextView) bindings[4]
                , (BrandTextView) bindings[10]
                , (BrandTextView) bindings[6]
                , (View) bindings[7]
        );
        // Only the views from tagged slots have their tags cleared; the id-located views in slots
        // 7 to 10 keep theirs.
        this.imageView.setTag(null);
        this.relativeLayout.setTag(null);
        this.brandTextView1.setTag(null);
        this.brandTextView3.setTag(null);
        this.brandTextView4.setTag(null);
        this.brandTextView6.setTag(null);
        this.brandTextView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value that is not an OrderModel fails the cast with ClassCastException.
        if (38 == variableId) {
            setOrder((OrderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable OrderModel Order) {
        this.order = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners observing this binding as a property source are told about the new order
        // before the rebind is scheduled.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopNameOrderNullString = null;
        java.lang.String priceOrderString = null;
        java.lang.String goodsNameOrderString = null;
        java.lang.String cdhImgcoverOrderGoodsCoverString = null;
        java.lang.String cashOrderString = null;
        // this.order is read once, so every string below comes from the same object even if
        // setOrder runs during the pass.
        com.mivara.client.model.OrderModel order = this.order;
        java.lang.String carriageOrderString = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null order, all six strings stay null, and the texts and the image are bound
            // with null rather than skipped.
            if (order != null) {
                // read order.shop_name
                shopNameOrderNullString = order.shop_name;
                // read order.price
                priceOrderString = order.price;
                // read order.goods_name
                goodsNameOrderString = order.goods_name;
                // read order.goods_cover
                cdhImgcoverOrderGoodsCoverString = order.goods_cover;
                // read order.cash
                cashOrderString = order.cash;
                // read order.carriage
                carriageOrderString = order.carriage;
            }
        }
        // Either bit leads here. After only invalidateAll the mask is 0x2, and 0x2 & 0x3 = 0x2 is
        // non-zero, so all six views refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader2.loadCornerImage(imageView, cdhImgcoverOrderGoodsCoverString
                    , 4);

            android.databinding.adapters.TextViewBindingAdapter.setText(brandTextView1, shopNameOrderNullString);
            android.databinding.adapters.TextViewBindingAdapter.setText(brandTextView3, carriageOrderString);
            android.databinding.adapters.TextViewBindingAdapter.setText(brandTextView4, goodsNameOrderString);
            android.databinding.adapters.TextViewBindingAdapter.setText(brandTextView6, priceOrderString);
            android.databinding.adapters.TextViewBindingAdapter.setText(brandTextView8, cashOrderString);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields of the order are observed, so changing an OrderModel's fields after setOrder
        // shows nothing until setOrder or invalidateAll is called again.
        return false;
    }
}
