/*
 * Fills a product detail screen from a single GoodsDetail value: cover image, name, description,
 * price, expiry time, a "+rmb" sales line and a stock line built from the use and left counts. An
 * attribute container is shown only when the attribute list has entries. setGoodsDetail stores the
 * value, marks bit 0x1 and asks for a rebind, and invalidateAll marks bit 0x2. executeBindings
 * then takes and clears the bits under the object lock, reads every model field once, and writes
 * all views when either bit is set. The views come from the superclass, filled from the nine-slot
 * array that mapBindings builds from the root.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.mivara.client.R;
import com.mivara.client.model.GoodsDetail;
import com.mivara.client.ui.fragment.GoodsDetailFragment;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class GoodsDetailBinding2 extends GoodsDetailFragmentBinding  {

    /**
     * Both tables are null: the layout includes no other layouts, and mapBindings needs no id
     * lookup for any of its slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ScrollView scrollView;

    public GoodsDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the size of the array mapBindings fills; slot 0 holds the ScrollView root and
        // slots 1 to 8 the views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private GoodsDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (BrandTextView) bindings[3]
            , (ImageView) bindings[1]
            , (BrandTextView) bindings[2]
            , (BrandTextView) bindings[8]
            , (BrandTextView) bindings[6]
            , (BrandTextView) bindings[4]
            , (BrandTextView) bindings[5]
            );
        // Resets the tag of each bound view once mapBindings has placed that view in the array.
        this.llRoot.setTag(null);
        this.tvPrice.setTag(null);
        this.ivCover.setTag(null);
        this.tvName.setTag(null);
        this.tvDesc.setTag(null);
        this.tvOldPrice.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvSales.setTag(null);
        this.tvStock.setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the bits, so after construction the mask is exactly 0x2, which
        // the 0x3 checks in executeBindings treat as "bind everything".
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means any bit is still set; executeBindings clears them all in one locked step.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the id that setGoodsDetail also sends to notifyPropertyChanged; any other id
        // returns false and changes nothing. A value that is not a GoodsDetail throws
        // ClassCastException at the cast.
        if (8 == variableId) {
            setGoodsDetail((GoodsDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGoodsDetail(@Nullable GoodsDetail GoodsDetail) {
        // The field is written before the bit is set, so the rebind that follows reads the new
        // value.
        this.goodsDetail = GoodsDetail;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the bits under the lock, so a setter running during the bind sets
        // fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GoodsDetail goodsDetail = this.goodsDetail;
        List<java.lang.String> goodsDetailAttribs = null;
        java.lang.String goodsDetailImg = null;
        java.lang.String goodsDetailName = null;
        java.lang.String goodsDetailDescript = null;
        java.lang.String goodsDetailPriceL1 = null;
        java.lang.String goodsDetailExpirytime = null;
        java.lang.String goodsDetailRmbText = null;
        java.lang.String goodsStatusString = null;
        int goodsDetailAttribsVisibility = 0;

        // Both a new model (0x1) and a full invalidate (0x2) lead here. With a null model every
        // text stays null and use and left stay 0. For rmb "5" the sales line is "+5" followed by
        // the R.string.rmb text; with a null model it begins "+null". The stock line formats
        // R.string.goods_status with use, then left.
        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String goodsDetailRmb = null;
                int goodsDetailUse = 0;
                int goodsDetailLeft = 0;

                if (goodsDetail != null) {
                    // read goodsDetail.use
                    goodsDetailUse = goodsDetail.use;
                    // read goodsDetail.attribs
                    goodsDetailAttribs = goodsDetail.attribs;
                    // read goodsDetail.rmb
                    goodsDetailRmb = goodsDetail.rmb;
                    // read goodsDetail.img
                    goodsDetailImg = goodsDetail.img;
                    // read goodsDetail.left
                    goodsDetailLeft = goodsDetail.left;
                    // read goodsDetail.name
                    goodsDetailName = goodsDetail.name;
                    // read goodsDetail.descript
                    goodsDetailDescript = goodsDetail.descript;
                    // read goodsDetail.expirytime
                    goodsDetailExpirytime = goodsDetail.expirytime;
                    // read goodsDetail.price_l1
                    goodsDetailPriceL1 = goodsDetail.price_l1;
                }

                // read CollectionUtils.isListEmpty(goodsDetail.attribs)
                boolean goodsDetailAttribsEmpty = CollectionUtils.isListEmpty(goodsDetailAttribs);
                // read ("+") + (goodsDetail.rmb)
                java.lang.String goodsDetailRmbWithPlus = "+" + goodsDetailRmb;
                // read getString(R.string.goods_status, goodsDetail.use, goodsDetail.left)
                goodsStatusString = this.tvStock.getResources().getString(R.string.goods_status, goodsDetailUse, goodsDetailLeft);
                // A list that CollectionUtils reports as non-empty makes the container
                // View.VISIBLE; otherwise it becomes View.GONE.
                boolean goodsDetailAttribsNotEmpty = !goodsDetailAttribsEmpty;
                // read (("+") + (goodsDetail.rmb)) + (getString(R.string.rmb))
                goodsDetailRmbText = goodsDetailRmbWithPlus + this.tvSales.getResources().getString(R.string.rmb);
            // Records in the local copy which branch of the attribute check was taken: 0x8 for a
            // non-empty list, 0x4 for an empty one.
            if((dirtyFlags & 0x3L) != 0) {
                if(goodsDetailAttribsNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                goodsDetailAttribsVisibility = goodsDetailAttribsNotEmpty ? View.VISIBLE : View.GONE;
        }
        // Every view is written from the locals above, so a view whose source is null receives
        // null text, and ImageLoader2 receives a null image path.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llRoot.setVisibility(goodsDetailAttribsVisibility);
            // GoodsDetailFragment.setAttribs receives the list even when the container is hidden,
            // including null when the model is null.
            GoodsDetailFragment.setAttribs(this.llRoot, goodsDetailAttribs);
            TextViewBindingAdapter.setText(this.tvPrice, goodsDetailPriceL1);
            ImageLoader2.loadImage(this.ivCover, goodsDetailImg);
            TextViewBindingAdapter.setText(this.tvName, goodsDetailName);
            TextViewBindingAdapter.setText(this.tvDesc, goodsDetailDescript);
            TextViewBindingAdapter.setText(this.tvOldPrice, goodsDetailExpirytime);
            TextViewBindingAdapter.setText(this.tvSales, goodsDetailRmbText);
            TextViewBindingAdapter.setText(this.tvStock, goodsStatusString);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed up is 0), so a field
        // change never triggers a rebind here.
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsDetail
        flag 1 (0x2L): null
        flag 2 (0x4L): CollectionUtils.isListEmpty(goodsDetail.attribs) is true
        flag 3 (0x8L): CollectionUtils.isListEmpty(goodsDetail.attribs) is false
    flag mapping end*/
}
