/*
 * Binds one GoodsDetail object to the goods-detail views: image, name, two prices, description,
 * expiry, a stock line and an attribute list whose container is hidden when the list is empty.
 * setGoodsDetail stores the object, sets bit 0x1 and requests a rebind. executeBindings reads and
 * clears the flags, and when bit 0x1 or the full-rebind bit 0x2 is set, it reads each field of the
 * object once, derives the texts and the visibility, then writes them all to the views. Every
 * view, root included, is found by binding tag, so the constructor clears nine tags.
 */
package com.mivara.client.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivara.client.R;
import com.mivara.client.model.GoodsDetail;

import java.util.List;

public class FragmentGoodsDetailBindingImpl extends FragmentGoodsDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id table, because each of slots 1 to 8 has a binding expression and is found
        // by its tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentGoodsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 9 is the slot count, slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The superclass parameter order is not slot order. For example, attrs is slot 7 and intro
        // is slot 8.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            );
        this.attrs.setTag(null);
        this.dybPrice.setTag(null);
        this.goodsImg.setTag(null);
        this.goodsName.setTag(null);
        this.intro.setTag(null);
        this.limitation.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rmbPrice.setTag(null);
        this.store.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in mask 0x3, so the first pass binds the views even while goodsDetail
                // is null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is taken. Any other id returns false.
        if (8 == variableId) {
            setGoodsDetail((com.mivara.client.model.GoodsDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGoodsDetail(@Nullable GoodsDetail GoodsDetail) {
        // The field is written before the flag is set, so the pass reads the new object.
        this.mGoodsDetail = GoodsDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes made inside a GoodsDetail are not watched. Refreshing the views takes another
        // setGoodsDetail or invalidateAll call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock keeps a concurrent setGoodsDetail from being lost, because it
        // sets its bit again and requests another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // use
        int goodsDetailUse = 0;
        // attribs
        List<String> goodsDetailAttribs = null;
        // expirytime
        String goodsDetailExpirytime = null;
        // price_l1
        java.lang.String goodsDetailPriceL1 = null;
        // attribs is empty
        boolean attribsEmpty = false;
        // name
        java.lang.String goodsDetailName = null;
        // rmb
        java.lang.String goodsDetailRmb = null;
        // goodsDetail.img
        java.lang.String goodsDetailImg = null;
        // left
        int goodsDetailLeft = 0;
        // rmb price
        java.lang.String rmbPriceText = null;
        // goodsDetail.descript
        java.lang.String goodsDetailDescript = null;
        // attrs visibility
        int attrsAndroidVisibilityTypeInt = 0;
        // goodsDetail
        GoodsDetail goodsDetail = mGoodsDetail;
        // store text
        java.lang.String storeText = null;

        // Values are computed only on passes that will also write them below.
        if ((dirtyFlags & 0x3L) != 0) {



                // When goodsDetail is null, every local keeps its default: use and left stay 0,
                // and the strings and the list stay null.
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


                // read goodsDetail.attribs is empty
                attribsEmpty = com.mivara.client.utils.CollectionUtils.isListEmpty(goodsDetailAttribs);
                // read "+" + goodsDetailRmb
                rmbPriceText = "+" + goodsDetailRmb;
            if((dirtyFlags & 0x3L) != 0) {
                if(attribsEmpty) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read attribs is empty ? View.GONE : View.VISIBLE
                attrsAndroidVisibilityTypeInt = ((attribsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read store.getResources().getString(R.string.goods_status, goodsDetail.use, goodsDetail.left)
                storeText = store.getResources().getString(R.string.goods_status, goodsDetailUse, goodsDetailLeft);
                // read rmbPrice.getResources().getString(R.string.rmb)
                rmbPriceText = rmbPriceText + rmbPrice.getResources().getString(R.string.rmb);
        }
        // This uses the same mask as the computation above. On other passes the locals still hold
        // their defaults and would blank the views.
        if ((dirtyFlags & 0x3L) != 0) {

            // The visibility is GONE when isListEmpty reports the list empty, otherwise VISIBLE.
            // For example, a list of three attributes gives VISIBLE.
            this.attrs.setVisibility(attrsAndroidVisibilityTypeInt);
            // The container's visibility is set first. addAttrsView then receives the container
            // and the same list read above.
            com.mivara.client.ui.fragment.GoodsDetailFragment.addAttrsView(this.attrs, goodsDetailAttribs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dybPrice, goodsDetailPriceL1);
            // The image string read from goodsDetail.img is handed to loadImage.
            com.mivara.client.utils.ImageLoadUtils.loadImage(this.goodsImg, goodsDetailImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, goodsDetailName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intro, goodsDetailDescript);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.limitation, goodsDetailExpirytime);
            // rmbPriceText is "+", then rmb, then the R.string.rmb text. For example, rmb "12"
            // gives "+12" followed by that text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rmbPrice, rmbPriceText);
            // storeText formats R.string.goods_status with use and then left. For example, use 3
            // and left 7 pass 3 and 7, and a null goodsDetail passes 0 and 0.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.store, storeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): goodsDetail
        flag 1 (0x2L): null
        flag 2 (0x4L): attribs is empty ? View.GONE : View.VISIBLE
        flag 3 (0x8L): attribs is empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
