/*
 * Concrete binding for the submit-detail screen. The constructor maps 22 view slots and fills the
 * base class's fields. When executeBindings runs, one click-listener variable is fanned out to
 * five views. Setters and invalidateAll share mDirtyFlags under the instance lock.
 * setOnClickListener sets a bit and schedules a rebind, while setOrderModel only stores the model,
 * because executeBindings reads nothing from it. The listener targets are the tagged slots 1 to 5,
 * and every other view is found by id.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class ActivitySubmitDetailBindingImpl extends ActivitySubmitDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts are mapped, so no child bindings are created.
        sIncludes = null;
        // Views with no binding expression are found by id and given slots 6 to 21. These come
        // after the root in slot 0 and the five tagged views in slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 6);
        sViewsWithIds.put(R.id.view2, 7);
        sViewsWithIds.put(R.id.tv_business_name, 8);
        sViewsWithIds.put(R.id.iv_goods_avatar, 9);
        sViewsWithIds.put(R.id.tv_goods_name, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_num, 12);
        sViewsWithIds.put(R.id.brandTextView, 13);
        sViewsWithIds.put(R.id.tv_express_delivery, 14);
        sViewsWithIds.put(R.id.view3, 15);
        sViewsWithIds.put(R.id.tv_note, 16);
        sViewsWithIds.put(R.id.et_note, 17);
        sViewsWithIds.put(R.id.view5, 18);
        sViewsWithIds.put(R.id.view4, 19);
        sViewsWithIds.put(R.id.tv_total, 20);
        sViewsWithIds.put(R.id.tv_total_price, 21);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySubmitDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, covering indices 0 through 21 as read in the private constructor.
        // A new slot beyond 21 requires a larger count, or the array lookups go out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to its view type and passed in the base constructor's parameter order,
     * which differs from slot order. For example, tvNamePhone is slot 1 but the eleventh view
     * argument, and view4 is slot 19 while view5 is slot 18.
     */
    private ActivitySubmitDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.mivara.client.ui.widget.BrandTextView) bindings[13]
                , (com.mivara.client.ui.widget.BrandEditText) bindings[17]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.mivara.client.ui.widget.StateButton) bindings[3]
                , (com.mivara.client.ui.widget.StateButton) bindings[5]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[14]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[10]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[16]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[12]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[11]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[20]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[21]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[15]
                , (android.view.View) bindings[19]
                , (android.view.View) bindings[18]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Only the root and the five listener targets carry tags to clear; the views mapped by id
        // are left as they are.
        this.mboundView0.setTag(null);
        this.rlCenter.setTag(null);
        this.sbtnNewAddress.setTag(null);
        this.sbtnSubmitOrder.setTag(null);
        this.tvAddress.setTag(null);
        this.tvNamePhone.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so the listener is applied once
        // at start, as null until one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 belongs to no variable. It falls inside executeBindings' mask 0x6 and
                // forces the listeners to be applied.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 38 goes to setOrderModel, and id 36 goes to setOnClickListener, which reports that
        // same id through notifyPropertyChanged. Any other id returns false and changes nothing.
        if (38 == variableId) {
            setOrderModel((com.mivara.client.model.OrderModel) variable);
        }
        else if (36 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrderModel(@Nullable com.mivara.client.model.OrderModel OrderModel) {
        // Sets no dirty bit, sends no notification and requests no rebind.
        this.mOrderModel = OrderModel;
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 marks the listener change. notifyPropertyChanged(36) informs observers, and
            // requestRebind schedules executeBindings, which picks the bit up through mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step, so a setter running during the pass
        // sets a fresh bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so all five views receive the same listener instance.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // For example, after setOnClickListener the flags are 0x2, and 0x2 & 0x6 is nonzero, so
        // the listener is applied. The 0x1 bit on its own would not pass this test. A null
        // listener is applied as null, which clears click handling on all five views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.rlCenter.setOnClickListener(onClickListener);
            this.sbtnNewAddress.setOnClickListener(onClickListener);
            this.sbtnSubmitOrder.setOnClickListener(onClickListener);
            this.tvAddress.setOnClickListener(onClickListener);
            this.tvNamePhone.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is no observed field whose change could cause a
        // rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderModel
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
