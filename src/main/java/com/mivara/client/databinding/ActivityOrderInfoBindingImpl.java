/*
 * Fills an order-detail screen from three variables. An OrderInfo supplies the image, plain texts
 * and formatted recipient, address and amount strings. A click listener goes on the submit button,
 * and the goodsType of a PayData decides which sections are visible. Each setter stores its value,
 * raises a bit in mDirtyFlags under the instance lock and requests a rebind. executeBindings later
 * takes and clears those bits and writes only the views whose inputs changed. The constructor maps
 * the root's views into a 29-slot array, hands them to the superclass and calls invalidateAll so
 * the first pass fills everything.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class ActivityOrderInfoBindingImpl extends ActivityOrderInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that get no bound value to slots 13–28 of the bindings
        // array. Slots 0–12 hold the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.line2, 15);
        sViewsWithIds.put(R.id.vallet_to, 16);
        sViewsWithIds.put(R.id.avatar, 17);
        sViewsWithIds.put(R.id.uname, 18);
        sViewsWithIds.put(R.id.staggered_grid, 19);
        sViewsWithIds.put(R.id.duobao_layout, 20);
        sViewsWithIds.put(R.id.duobao_image, 21);
        sViewsWithIds.put(R.id.duobao_name, 22);
        sViewsWithIds.put(R.id.duobao_num, 23);
        sViewsWithIds.put(R.id.duobao_rmb, 24);
        sViewsWithIds.put(R.id.line3, 25);
        sViewsWithIds.put(R.id.line4, 26);
        sViewsWithIds.put(R.id.pay_mode, 27);
        sViewsWithIds.put(R.id.recycler_view, 28);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;

    public ActivityOrderInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 29 sizes the array for slots 0 through 28, so it must change together with the
        // id table and the constructor's index casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityOrderInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.CircleImageView) bindings[17]
            , (com.mivara.client.ui.widget.StateButton) bindings[12]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[22]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[23]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[26]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.mivara.client.ui.widget.NoScrollGridView) bindings[19]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[16]
            );
        // Clearing these tags removes the markers mapBindings used to locate the bound views,
        // which leaves each view's tag free for other use.
        this.btnSubmit.setTag(null);
        this.content.setTag(null);
        this.goodsContent.setTag(null);
        this.img.setTag(null);
        // mboundView10 and mboundView11 are kept in this class rather than passed to the
        // superclass. Only executeBindings uses them, and only to set their visibility.
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.tvAddr.setTag(null);
        this.tvCoin.setTag(null);
        this.tvPhone.setTag(null);
        this.tvRmb.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUsername.setTag(null);
        this.valletContent.setTag(null);
        // setRootTag ties this binding to the root view so it can be looked up from that view
        // later. invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough because the masks 0x11, 0x12 and
                // 0x18 all include it, so every binding block runs on the next pass. This also
                // replaces the field's all-ones starting value before any pass runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // BR ids: 37 orderInfo, 36 onClickListener, 9 handler, 39 payData
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id. The cast throws ClassCastException if the value has the
        // wrong type, and any other id returns false so the caller knows this layout has no such
        // variable.
        boolean variableSet = true;
        if (37 == variableId) {
            setOrderInfo((com.mivara.client.model.OrderInfo) variable);
        }
        else if (36 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setHandler((com.mivara.client.ui.activity.OrderInfoActivity) variable);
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
        // Bit 0x1 marks OrderInfo. notifyPropertyChanged(37) informs observers of the bindable
        // property, and requestRebind schedules executeBindings instead of binding at once.
        this.mOrderInfo = OrderInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Bit 0x2 is tested only by the 0x12 mask, which sets the submit button's listener.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.mivara.client.ui.activity.OrderInfoActivity Handler) {
        // Only stores the reference. Unlike the other setters, it raises no dirty bit and requests
        // no rebind.
        this.mHandler = Handler;
    }
    @Override
    public void setPayData(@Nullable com.mivara.client.model.PayData PayData) {
        // Bit 0x8 marks PayData. Only the visibility block guarded by mask 0x18 depends on it.
        this.mPayData = PayData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (the local field count is 0), so there is no
        // field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock. A setter called while views are being written
        // sets its bit again, which triggers another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivara.client.model.OrderInfo orderInfo = mOrderInfo;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.mivara.client.model.PayData PayData = mPayData;
        java.lang.String orderInfoImg = null;
        java.lang.String orderInfoRmb = null;
        java.lang.String orderInfoUsername = null;
        java.lang.String orderInfoTakeAdr = null;
        int PayDataGoodsType = 0;
        boolean PayDataGoodsTypeInt213556 = false;
        boolean PayDataGoodsTypeInt213765 = false;
        boolean PayDataGoodsTypeInt3359540 = false;
        java.lang.String tvUsernameNameFormatRecipientsOrderInfoUsername = null;
        int mboundView10AndroidVISIBLEAndroidGONE = 0;
        int valletContentAndroidVISIBLEAndroidGONE = 0;
        java.lang.String orderInfoMobile = null;
        java.lang.String plusOrderInfoRmbRmb = null;
        int goodsContentAndroidVISIBLEAndroidGONE = 0;
        java.lang.String orderInfoName = null;
        java.lang.String tvAddrNameFormatReceiveAddressOrderInfoTakeAdr = null;
        java.lang.String orderInfoPriceL1 = null;

        // Runs on an OrderInfo change or after invalidateAll. With a null OrderInfo every read
        // value stays null and the views receive nulls. The amount then becomes "+null" plus the
        // rmb text, because Java concatenation turns null into that word. For example, rmb "25"
        // yields "+25" followed by the rmb string resource.
        if ((dirtyFlags & 0x11L) != 0) {

                if (orderInfo != null) {
                    // read orderInfo.img
                    orderInfoImg = orderInfo.img;
                    // read orderInfo.rmb
                    orderInfoRmb = orderInfo.rmb;
                    // read orderInfo.username
                    orderInfoUsername = orderInfo.username;
                    // read orderInfo.name
                    orderInfoName = orderInfo.name;
                    // read orderInfo.take_adr
                    orderInfoTakeAdr = orderInfo.take_adr;
                    // read orderInfo.mobile
                    orderInfoMobile = orderInfo.mobile;
                    // read orderInfo.price_l1
                    orderInfoPriceL1 = orderInfo.price_l1;
                }

                // read @string/nameFormat with @string/recipients and orderInfo.username
                tvUsernameNameFormatRecipientsOrderInfoUsername = tvUsername.getResources().getString(R.string.nameFormat, tvUsername.getResources().getString(R.string.recipients), orderInfoUsername);
                // read @string/nameFormat with @string/receive_address and orderInfo.take_adr
                tvAddrNameFormatReceiveAddressOrderInfoTakeAdr = tvAddr.getResources().getString(R.string.nameFormat, tvAddr.getResources().getString(R.string.receive_address), orderInfoTakeAdr);
                // read "+" + orderInfo.rmb + @string/rmb
                plusOrderInfoRmbRmb = ("+" + orderInfoRmb) + tvRmb.getResources().getString(R.string.rmb);
        }
        // Runs on a PayData change or after invalidateAll. A null PayData leaves goodsType at 0,
        // so all three comparisons are false and every section they control is hidden.
        if ((dirtyFlags & 0x18L) != 0) {

                if (PayData != null) {
                    // read PayData.goodsType
                    PayDataGoodsType = PayData.goodsType;
                }

                // read PayData.goodsType == 213556
                PayDataGoodsTypeInt213556 = PayDataGoodsType == 213556;
                // read PayData.goodsType == 213765
                PayDataGoodsTypeInt213765 = PayDataGoodsType == 213765;
                // read PayData.goodsType == 3359540
                PayDataGoodsTypeInt3359540 = PayDataGoodsType == 3359540;
            // Records each comparison's outcome as one bit in the local copy of the flags: 0x100
            // or 0x80 for 213556, 0x400 or 0x200 for 213765, and 0x40 or 0x20 for 3359540.
            if((dirtyFlags & 0x18L) != 0) {
                if(PayDataGoodsTypeInt213556) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(PayDataGoodsTypeInt213765) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x18L) != 0) {
                if(PayDataGoodsTypeInt3359540) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // Each equality maps to VISIBLE or GONE, and at most one can hold for a given
                // goodsType. For example, goodsType 213765 shows goodsContent and hides
                // mboundView10, mboundView11 and valletContent.
                if (PayDataGoodsTypeInt213556) {
                    mboundView10AndroidVISIBLEAndroidGONE = android.view.View.VISIBLE;
                } else {
                    mboundView10AndroidVISIBLEAndroidGONE = android.view.View.GONE;
                }
                if (PayDataGoodsTypeInt213765) {
                    goodsContentAndroidVISIBLEAndroidGONE = android.view.View.VISIBLE;
                } else {
                    goodsContentAndroidVISIBLEAndroidGONE = android.view.View.GONE;
                }
                if (PayDataGoodsTypeInt3359540) {
                    valletContentAndroidVISIBLEAndroidGONE = android.view.View.VISIBLE;
                } else {
                    valletContentAndroidVISIBLEAndroidGONE = android.view.View.GONE;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // A null listener removes the button's click handling.
            this.btnSubmit.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.goodsContent.setVisibility(goodsContentAndroidVISIBLEAndroidGONE);
            this.mboundView10.setVisibility(mboundView10AndroidVISIBLEAndroidGONE);
            // mboundView11 takes mboundView10's value, so both appear together, and only when
            // goodsType equals 213556.
            this.mboundView11.setVisibility(mboundView10AndroidVISIBLEAndroidGONE);
            this.valletContent.setVisibility(valletContentAndroidVISIBLEAndroidGONE);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Image loading goes to ImageLoadUtils with the URL string, which may be null.
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // text.
            com.mivara.client.utils.ImageLoadUtils.loadImage(this.img, orderInfoImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddr, tvAddrNameFormatReceiveAddressOrderInfoTakeAdr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoin, orderInfoPriceL1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, orderInfoMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRmb, plusOrderInfoRmbRmb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, orderInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, tvUsernameNameFormatRecipientsOrderInfoUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
