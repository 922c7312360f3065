/*
 * Fills an order screen from two inputs: an order-info object that supplies texts and an image
 * URL, and a pay-data object whose goods type decides which sections are visible. Each setter sets
 * its own bit in mDirtyFlags and requests a rebind. executeBindings snapshots the flags and
 * computes values in groups selected by masks, so a change to one input recomputes only the views
 * that depend on it; the full-rebind bit 0x10 is part of every mask. The activity reference is
 * kept without triggering work.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.mivara.client.R;
import com.mivara.client.ui.activity.OrderInfoActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.CircleImageView;
import com.mivara.client.ui.widget.NoScrollGridView;
import com.mivara.client.ui.widget.StateButton;

public class OrderInfoBinding extends ActivityOrderInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.head_line, 13);
        viewIdMap.put(R.id.line1, 14);
        viewIdMap.put(R.id.line2, 15);
        viewIdMap.put(R.id.vallet_to, 16);
        viewIdMap.put(R.id.avatar, 17);
        viewIdMap.put(R.id.uname, 18);
        viewIdMap.put(R.id.staggered_grid, 19);
        viewIdMap.put(R.id.duobao_layout, 20);
        viewIdMap.put(R.id.duobao_image, 21);
        viewIdMap.put(R.id.duobao_name, 22);
        viewIdMap.put(R.id.duobao_num, 23);
        viewIdMap.put(R.id.duobao_rmb, 24);
        viewIdMap.put(R.id.line3, 25);
        viewIdMap.put(R.id.line4, 26);
        viewIdMap.put(R.id.pay_mode, 27);
        viewIdMap.put(R.id.recycler_view, 28);
    }
    // views
    @NonNull
    private final LinearLayout goodsLayoutA;
    /**
     * Together with goodsLayoutA, this holds slots 10 and 11, which are not passed to the base
     * class; both layouts always receive the same visibility value.
     */
    @NonNull
    private final LinearLayout goodsLayoutB;
    // 0x1: order info, 0x2: click listener, 0x8: pay data, 0x10: full rebind
    private long mDirtyFlags = -1L;

    public OrderInfoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 slots cover indices 0 to 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includes, viewIdMap));
    }
    private OrderInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[17]
            , (StateButton) bindings[12]
            , (ScrollView) bindings[0]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[20]
            , (BrandTextView) bindings[22]
            , (BrandTextView) bindings[23]
            , (BrandTextView) bindings[24]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[13]
            , (ImageView) bindings[5]
            , (View) bindings[14]
            , (View) bindings[15]
            , (View) bindings[25]
            , (View) bindings[26]
            , (BrandTextView) bindings[27]
            , (RecyclerView) bindings[28]
            , (NoScrollGridView) bindings[19]
            , (BrandTextView) bindings[4]
            , (BrandTextView) bindings[7]
            , (BrandTextView) bindings[3]
            , (BrandTextView) bindings[8]
            , (BrandTextView) bindings[6]
            , (BrandTextView) bindings[2]
            , (BrandTextView) bindings[18]
            , (LinearLayout) bindings[9]
            , (BrandTextView) bindings[16]
            );
        // Tagged views have their tags cleared after mapping; the views found through viewIdMap
        // need no clearing.
        this.submitButton.setTag(null);
        this.contentScroll.setTag(null);
        this.addressLayout.setTag(null);
        this.arrowIcon.setTag(null);
        this.goodsLayoutA = (LinearLayout) bindings[10];
        this.goodsLayoutA.setTag(null);
        this.goodsLayoutB = (LinearLayout) bindings[11];
        this.goodsLayoutB.setTag(null);
        this.payTypeText.setTag(null);
        this.payAmountText.setTag(null);
        this.discountText.setTag(null);
        this.freightText.setTag(null);
        this.couponText.setTag(null);
        this.pointsText.setTag(null);
        this.remarkLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Four ids map to the four setters; any other id leaves the binding unchanged and returns
        // false.
        if (37 == variableId) {
            setOrderInfo((com.mivara.client.model.OrderInfo) variable);
        }
        else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setActivity((OrderInfoActivity) variable);
        }
        else if (39 == variableId) {
            setPayData((com.mivara.client.model.PayData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderInfo(@Nullable com.mivara.client.model.OrderInfo OrderInfo) {
        this.orderInfo = OrderInfo;
        synchronized(this) {
            // Bit 0x1 selects the order-derived text and image group in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable OrderInfoActivity Activity) {
        // Stored only; executeBindings does not read it.
        this.activity = Activity;
    }
    @Override
    public void setPayData(@Nullable com.mivara.client.model.PayData PayData) {
        this.payData = PayData;
        synchronized(this) {
            // Bit 0x8 selects the visibility group driven by the goods type.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Locals keep these defaults when their group is skipped; each view is written only under
        // the same mask that computed its value, so a default is never applied by a partial pass.
        int androidxDatabindingViewDataBindingSafeUnboxPayDataGoodsType = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxPayDataMobile = null;
        int goodsLayoutVISIBLEGoneGoneVISIBLE = 0;
        java.lang.String payTypeTextAndroidJavaLangStringOrderInfoTakeAdr = null;
        int remarkLayoutVISIBLEGoneGoneGone = 0;
        java.lang.String arrowIconAndroidxDatabindingAdapterImageViewImageUrlOrderInfoImg = null;
        java.lang.String freightTextAndroidJavaLangStringOrderInfoRmb = null;
        java.lang.String couponTextAndroidxDatabindingAdapterTextViewBindingStringOrderInfoName = null;
        int addressLayoutVISIBLEGoneGoneGone = 0;
        java.lang.String payAmountTextAndroidJavaLangStringOrderInfoPriceMoneyDataPriceL1 = null;
        java.lang.String pointsTextAndroidxDatabindingAdapterTextViewBindingStringOrderInfoUname = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock; a setter that runs during the pass sets its bit
            // again for a later pass.
            mDirtyFlags = 0;
        }
        // Each input is read once into a local and used for the rest of the pass.
        com.mivara.client.model.OrderInfo orderInfo = this.orderInfo;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.mivara.client.model.PayData payData = this.payData;

        // 0x11 is the order-info bit 0x1 or the full-rebind bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {

                // Each text comes straight from a field of orderInfo; a null orderInfo skips all
                // seven reads.
                if (orderInfo != null) {
                    // read orderInfo.name
                    couponTextAndroidxDatabindingAdapterTextViewBindingStringOrderInfoName = orderInfo.name;
                    // read orderInfo.username
                    pointsTextAndroidxDatabindingAdapterTextViewBindingStringOrderInfoUname = orderInfo.username;
                    // read orderInfo.img
                    arrowIconAndroidxDatabindingAdapterImageViewImageUrlOrderInfoImg = orderInfo.img;
                    // read orderInfo.price_l1
                    payAmountTextAndroidJavaLangStringOrderInfoPriceMoneyDataPriceL1 = orderInfo.price_l1;
                    // read orderInfo.take_adr
                    payTypeTextAndroidJavaLangStringOrderInfoTakeAdr = orderInfo.take_adr;
                    // read orderInfo.mobile
                    androidxDatabindingViewDataBindingSafeUnboxPayDataMobile = orderInfo.mobile;
                    // read orderInfo.rmb
                    freightTextAndroidJavaLangStringOrderInfoRmb = orderInfo.rmb;
                }
                // The freight text is built as "+", then the rmb value, then the rmb string
                // resource; e.g. an rmb of "12" gives "+12" followed by that resource text.
                freightTextAndroidJavaLangStringOrderInfoRmb = "+" + freightTextAndroidJavaLangStringOrderInfoRmb;
                freightTextAndroidJavaLangStringOrderInfoRmb = freightTextAndroidJavaLangStringOrderInfoRmb + freightText.getResources().getString(R.string.rmb);
                // The address and recipient lines both go through the nameFormat resource, with a
                // label resource as the first argument and the order value as the second.
                payTypeTextAndroidJavaLangStringOrderInfoTakeAdr = payTypeText.getResources().getString(R.string.nameFormat, payTypeText.getResources().getString(R.string.receive_address), payTypeTextAndroidJavaLangStringOrderInfoTakeAdr);
                pointsTextAndroidxDatabindingAdapterTextViewBindingStringOrderInfoUname = pointsText.getResources().getString(R.string.nameFormat, pointsText.getResources().getString(R.string.recipients), pointsTextAndroidxDatabindingAdapterTextViewBindingStringOrderInfoUname);
        }
        // 0x18 is the pay-data bit 0x8 or the full-rebind bit 0x10.
        if ((dirtyFlags & 0x18L) != 0) {

                    if (payData != null) {
                        // read payData.goodsType
                        androidxDatabindingViewDataBindingSafeUnboxPayDataGoodsType = payData.goodsType;
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        // Bits 0x20 to 0x400 record which branch each comparison took; they are
                        // set on the local snapshot only, never on mDirtyFlags.
                        if((androidxDatabindingViewDataBindingSafeUnboxPayDataGoodsType) == (213556)) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        if((androidxDatabindingViewDataBindingSafeUnboxPayDataGoodsType) == (213765)) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    if ((dirtyFlags & 0x18L) != 0) {
                        if((androidxDatabindingViewDataBindingSafeUnboxPayDataGoodsType) == (3359540)) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                    // each section is shown only for its own goods type
                    goodsLayoutVISIBLEGoneGoneVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxPayDataGoodsType) == (213556)) ? View.VISIBLE : View.GONE;
                    // Only one code can match a given goods type, so at most one section group is
                    // visible; e.g. a goods type of 213765 shows addressLayout and hides both
                    // goods layouts and remarkLayout.
                    addressLayoutVISIBLEGoneGoneGone = ((androidxDatabindingViewDataBindingSafeUnboxPayDataGoodsType) == (213765)) ? View.VISIBLE : View.GONE;
                    remarkLayoutVISIBLEGoneGoneGone = ((androidxDatabindingViewDataBindingSafeUnboxPayDataGoodsType) == (3359540)) ? View.VISIBLE : View.GONE;
        }
        // 0x12 is the listener bit 0x2 or the full-rebind bit 0x10.
        if ((dirtyFlags & 0x12L) != 0) {

            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.addressLayout.setVisibility(addressLayoutVISIBLEGoneGoneGone);
            // Both goods layouts share one visibility value and are shown or hidden together.
            this.goodsLayoutA.setVisibility(goodsLayoutVISIBLEGoneGoneVISIBLE);
            this.goodsLayoutB.setVisibility(goodsLayoutVISIBLEGoneGoneVISIBLE);
            this.remarkLayout.setVisibility(remarkLayoutVISIBLEGoneGoneGone);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The image URL and all six texts are written only when order info or full rebind is
            // dirty, the same condition under which they were computed.
            com.mivara.client.utils.ImageLoader2.loadImage(this.arrowIcon, arrowIconAndroidxDatabindingAdapterImageViewImageUrlOrderInfoImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payTypeText, payTypeTextAndroidJavaLangStringOrderInfoTakeAdr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payAmountText, payAmountTextAndroidJavaLangStringOrderInfoPriceMoneyDataPriceL1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, androidxDatabindingViewDataBindingSafeUnboxPayDataMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.freightText, freightTextAndroidJavaLangStringOrderInfoRmb);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponText, couponTextAndroidxDatabindingAdapterTextViewBindingStringOrderInfoName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, pointsTextAndroidxDatabindingAdapterTextViewBindingStringOrderInfoUname);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
