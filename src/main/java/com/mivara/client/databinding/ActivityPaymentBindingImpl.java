/*
 * Binds the payment layout, whose only variable is a click listener. That listener is set on the
 * wallet row, the submit button and the Alipay and WeChat texts. The setter raises bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the instance lock and
 * applies the listener when either bit is set. The constructor maps nine views and calls
 * invalidateAll so the first pass always applies the current listener.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The wallet views in slots 5–8 are found by id only and receive no bound values. Slots
        // 0–4 hold the root and the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.tv_wallet, 5);
        sViewsWithIds.put(R.id.iv_wallet_select, 6);
        sViewsWithIds.put(R.id.tv_wallet_states, 7);
        sViewsWithIds.put(R.id.tv_wallet_money, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 sizes the bindings array for slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.mivara.client.ui.widget.StateButton) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
            );
        // The root LinearLayout is kept only in this class. Clearing the tags frees the markers
        // mapBindings used to find these views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlPayWallet.setTag(null);
        this.sbtnSubmitPay.setTag(null);
        this.tvAlipay.setTag(null);
        this.tvWechat.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full pass reapplies the listener even if it
                // never changed.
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

    // BR id 36 is onClickListener
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The cast fails on a non-listener value, and any other id returns false.
        if (36 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener. The rebind is scheduled rather than run immediately.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a concurrent setter re-mark the binding for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // One listener serves all four views. A null value removes click handling from each of
        // them.
        if ((dirtyFlags & 0x3L) != 0) {

            this.rlPayWallet.setOnClickListener(onClickListener);
            this.sbtnSubmitPay.setOnClickListener(onClickListener);
            this.tvAlipay.setOnClickListener(onClickListener);
            this.tvWechat.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
