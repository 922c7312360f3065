/*
 * Binds a click listener to the three text views of a goods detail layout that also holds a
 * ViewPager, using fields declared in ActivityGoodsDetailBinding. Two variables are accepted: the
 * click handler, which raises bit 0x1 and schedules a rebind, and the activity, which is only
 * stored. executeBindings applies the listener when bit 0x1, or the bit 0x4 raised by
 * invalidateAll, is present.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;

public class GoodsDetailBinding extends ActivityGoodsDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.viewPager, 4);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public GoodsDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private GoodsDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, which takes slot 3 before slot 2.
        super(bindingComponent, root, 0
                , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
                , (android.support.v4.view.ViewPager) bindings[4]
        );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Variable id 36 sets the click handler and id 8 sets the activity. Other ids return
        // false.
        if (36 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (8 == variableId) {
            setActivity((com.mivara.client.ui.activity.GoodsDetailActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable com.mivara.client.ui.activity.GoodsDetailActivity activity) {
        // Only stores the activity. No dirty bit is set and no rebind is requested, and
        // executeBindings does not read this field, so setting it leaves the views as they are.
        this.activity = activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared together under the lock, so a bit set by a concurrent
            // setter survives for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // 0x5 combines bit 0x1 from setClickHandler and bit 0x4 from invalidateAll. For example,
        // flags of 0x4 after construction give 0x4 & 0x5 = 0x4, so the listener, even if null, is
        // applied on the first pass.
        if ((dirtyFlags & 0x5L) != 0) {
            this.firstText.setOnClickListener(clickHandler);
            this.secondText.setOnClickListener(clickHandler);
            this.thirdText.setOnClickListener(clickHandler);
        }
    }

}
