/*
 * Fills an exchange-shop detail screen from one MyExchangeShopDetailBean and attaches one click
 * listener to three views. Each setter stores its value, sets a bit in the shared mDirtyFlags
 * while holding the object lock, and requests a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views whose inputs changed. Bit 0x1 tracks the bean, 0x2 the
 * listener and 0x8 a full invalidation, so the texts and the image run under mask 0x9 and the
 * listeners under mask 0xa.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

/**
 * Views such as copy, img and tvState, and the variable fields mMyExchangeShopDetailBean,
 * mOnClickListener and mHandler, are inherited from the superclass; the setters here write those
 * fields.
 */
public class ActivityExchangeShopDetailBindingImpl extends ActivityExchangeShopDetailBinding {

    /**
     * There are no included layouts, so mapBindings has no child bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression; mapBindings puts each one at the slot
     * given here in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // rl_copy lands in slot 15 and is handed to the superclass as a RelativeLayout.
        sViewsWithIds.put(R.id.rl_copy, 15);
        // Slots 15 and 16 are the top two slots of the 17-slot array; slots 0 to 14 hold the views
        // that have expressions.
        sViewsWithIds.put(R.id.recyclerView, 16);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * This field and the other mboundView fields hold views that have no id; the digits give their
     * slot, so mboundView10 is bindings[10].
     */
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView mboundView10;
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView mboundView12;
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView mboundView3;
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView mboundView6;
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView mboundView7;
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView mboundView9;

    /**
     * mapBindings walks the inflated tree under root and returns a 17-element array with slots 0
     * to 16, which the private constructor unpacks.
     */
    public ActivityExchangeShopDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityExchangeShopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields to watch. It matches onFieldChange, which
        // reacts to nothing.
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.ColorTagView) bindings[1]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[13]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            );
        // mapBindings found these views through their tags; setting each tag to null removes that
        // marker now that a field holds the view.
        this.copy.setTag(null);
        this.dybPrice.setTag(null);
        this.img.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.mivara.client.ui.widget.BrandTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (com.mivara.client.ui.widget.BrandTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (com.mivara.client.ui.widget.BrandTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (com.mivara.client.ui.widget.BrandTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.mivara.client.ui.widget.BrandTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (com.mivara.client.ui.widget.BrandTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rlScanner.setTag(null);
        this.showImg.setTag(null);
        this.takeAdr.setTag(null);
        this.tvCouponCode.setTag(null);
        this.tvState.setTag(null);
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. invalidateAll replaces
        // that with 0x8, which passes both mask 0x9 and mask 0xa, so the first executeBindings
        // fills every text, the image and the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any single pending bit. That loses nothing, because 0x8
                // alone already selects every update in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the invalidation bit, means a pass is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its numeric id to the matching setter. An unknown id returns false so the
     * caller knows nothing was set, and a value of the wrong type fails with ClassCastException at
     * the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (32 == variableId) {
            setMyExchangeShopDetailBean((com.mivara.client.model.MyExchangeShopDetailBean) variable);
        }
        else if (36 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setHandler((com.mivara.client.ui.activity.ExchangeShopDetailActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean before it marks bit 0x1, so the next executeBindings reads the new bean. A
     * null bean is accepted.
     */
    public void setMyExchangeShopDetailBean(@Nullable com.mivara.client.model.MyExchangeShopDetailBean MyExchangeShopDetailBean) {
        this.mMyExchangeShopDetailBean = MyExchangeShopDetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 32 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Marks only bit 0x2. The next pass then reassigns the three listeners and leaves the texts
     * and the image alone, since 0x2 & 0x9 is 0.
     */
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    public void setHandler(@Nullable com.mivara.client.ui.activity.ExchangeShopDetailActivity Handler) {
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields, so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs during this pass sets
        // a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringExchangeShopDetailGetTimeMyExchangeShopDetailBeanGetTime4 = null;
        java.lang.String androidStringExchangeShopDetailGetTypeMyExchangeShopDetailBeanGetType6 = null;
        // Reads each field once into a local, so the whole pass works with one bean and one
        // listener even if a setter runs meanwhile.
        com.mivara.client.model.MyExchangeShopDetailBean myExchangeShopDetailBean = mMyExchangeShopDetailBean;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String price_l1 = null;
        java.lang.String cardLeftCoupCode = null;
        java.lang.String couponCodeUsercardLeftCouponCode = null;
        java.lang.String validTime = null;
        java.lang.String takeAdr = null;
        java.lang.String username = null;
        java.lang.String market_price = null;
        java.lang.String title = null;
        java.lang.String exchangeShopDetailGetTimeMyExchangeShopDetailBeanGetTime4 = null;
        java.lang.String androidStringExchangeShopDetailGetTypeMyExchangeShopDetailBeanGetType = null;
        java.lang.String validTimeTitle = null;
        java.lang.String exchangeShopDetailShopPriceMyExchangeShopDetailBeanP = null;
        java.lang.String statestr = null;
        java.lang.String exchangeShopDetailShopPriceMyExchangeShopDetailBeanPrice3 = null;
        java.lang.String name = null;
        java.lang.String exchangeShopDetailShopPriceMyExchangeShopDetailBeanPrice = null;
        java.lang.String usernameMyExchangeShopDetailBeanUsername = null;

        // 0x9 means either the bean bit or the invalidation bit is set.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null bean every read below is skipped and those locals stay null. The
                // four joined texts are still built, and Java concatenation turns each null part
                // into the text "null". For a real bean, coupon_code_title "Code: " and
                // coupon_code "A1" give "Code: A1" for tvCouponCode.
                if (myExchangeShopDetailBean != null) {
                    // read myExchangeShopDetailBean.coupon_code
                    cardLeftCoupCode = myExchangeShopDetailBean.coupon_code;
                    // read myExchangeShopDetailBean.valid_time
                    validTime = myExchangeShopDetailBean.valid_time;
                    // read myExchangeShopDetailBean.take_adr
                    takeAdr = myExchangeShopDetailBean.take_adr;
                    // read myExchangeShopDetailBean.username
                    username = myExchangeShopDetailBean.username;
                    // read myExchangeShopDetailBean.price_l1
                    price_l1 = myExchangeShopDetailBean.price_l1;
                    // read myExchangeShopDetailBean.usernametitle
                    title = myExchangeShopDetailBean.usernametitle;
                    // read myExchangeShopDetailBean.coupon_code_title
                    validTimeTitle = myExchangeShopDetailBean.coupon_code_title;
                    // read myExchangeShopDetailBean.img
                    exchangeShopDetailShopPriceMyExchangeShopDetailBeanP = myExchangeShopDetailBean.img;
                    // read myExchangeShopDetailBean.description
                    exchangeShopDetailShopPriceMyExchangeShopDetailBeanPrice = myExchangeShopDetailBean.description;
                    // read myExchangeShopDetailBean.statestr
                    exchangeShopDetailShopPriceMyExchangeShopDetailBeanPrice3 = myExchangeShopDetailBean.statestr;
                    // read myExchangeShopDetailBean.name
                    name = myExchangeShopDetailBean.name;
                    // read myExchangeShopDetailBean.rmb
                    statestr = myExchangeShopDetailBean.rmb;
                    // read myExchangeShopDetailBean.valid_time_title
                    exchangeShopDetailGetTimeMyExchangeShopDetailBeanGetTime4 = myExchangeShopDetailBean.valid_time_title;
                    // read myExchangeShopDetailBean.market_price
                    market_price = myExchangeShopDetailBean.market_price;
                    // read myExchangeShopDetailBean.market_price_title
                    androidStringExchangeShopDetailGetTypeMyExchangeShopDetailBeanGetType6 = myExchangeShopDetailBean.market_price_title;
                }


                // market_price_title + market_price
                androidStringExchangeShopDetailGetTypeMyExchangeShopDetailBeanGetType = androidStringExchangeShopDetailGetTypeMyExchangeShopDetailBeanGetType6 + market_price;
                // valid_time_title + valid_time
                androidStringExchangeShopDetailGetTimeMyExchangeShopDetailBeanGetTime4 = exchangeShopDetailGetTimeMyExchangeShopDetailBeanGetTime4 + validTime;
                // coupon_code_title + coupon_code
                couponCodeUsercardLeftCouponCode = validTimeTitle + cardLeftCoupCode;
                // usernametitle + username
                usernameMyExchangeShopDetailBeanUsername = title + username;

        }

        // 0xa means either the listener bit or the invalidation bit is set, so a new bean alone
        // does not reassign listeners.
        if ((dirtyFlags & 0xaL) != 0) {

            // One listener receives clicks from copy, rlScanner and showImg. A null listener
            // removes the click handling from all three.
            this.copy.setOnClickListener(onClickListener);
            this.rlScanner.setOnClickListener(onClickListener);
            this.showImg.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dybPrice, price_l1);
            // Passes the bean's img string to ImageLoadUtils.loadImage; how that method handles a
            // null string is decided there.
            com.mivara.client.utils.ImageLoadUtils.loadImage(this.img, exchangeShopDetailShopPriceMyExchangeShopDetailBeanP);
            // Shows market_price_title followed by market_price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, androidStringExchangeShopDetailGetTypeMyExchangeShopDetailBeanGetType);
            // Shows the bean's description field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, exchangeShopDetailShopPriceMyExchangeShopDetailBeanPrice);
            // Shows usernametitle followed by username.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, usernameMyExchangeShopDetailBeanUsername);
            // Shows valid_time_title followed by valid_time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, androidStringExchangeShopDetailGetTimeMyExchangeShopDetailBeanGetTime4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, name);
            // Shows the bean's rmb value, which was read into the local named statestr.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, statestr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.takeAdr, takeAdr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCouponCode, couponCodeUsercardLeftCouponCode);
            // Shows the bean's statestr field, which was read into the local ending in Price3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, exchangeShopDetailShopPriceMyExchangeShopDetailBeanPrice3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myExchangeShopDetailBean
        flag 1 (0x2L): onClickListener
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
