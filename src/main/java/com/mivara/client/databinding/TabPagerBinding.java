/*
 * Connects a layout with tabs, a ViewPager and a scrolling container to ActivityMyChooseBkBinding.
 * The layout includes activity_layout_error, whose own binding is held in the header field.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on
 * header. The click handler raises bit 0x2, invalidateAll raises 0x4, and a change reported for
 * header raises 0x1. executeBindings applies the handler to the second image when 0x2 or 0x4 is
 * set, then runs the header's bindings.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;

public class TabPagerBinding extends ActivityMyChooseBkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // Index 0 is the root: its include of activity_layout_error becomes a binding object in
        // slot 2 of the ten-slot array.
        includedLayouts.setIncludes(0,
                new String[]{"activity_layout_error"},
                new int[]{2},
                new int[]{R.layout.activity_layout_error});
        viewIdMap.put(R.id.bg_img, 3);
        viewIdMap.put(R.id.scrollablelayout, 4);
        viewIdMap.put(R.id.ll_line, 5);
        viewIdMap.put(R.id.view_line, 6);
        viewIdMap.put(R.id.tab_layout, 7);
        viewIdMap.put(R.id.viewPager, 8);
        viewIdMap.put(R.id.rl_title, 9);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public TabPagerBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots: 0 is the root, 1 is the image found by tag, 2 is the included binding, and 3 to 9
        // are views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIdMap));
    }

    private TabPagerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. onFieldChange treats field 0 as the
        // included binding.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (com.mivara.client.databinding.ActivityLayoutErrorBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[9]
                , (com.mivara.client.ui.widget.ScrollableLayout) bindings[4]
                , (com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout) bindings[7]
                , (android.view.View) bindings[6]
                , (android.support.v4.view.ViewPager) bindings[8]
        );
        this.secondImage.setTag(null);
        // Makes header a child of this binding, so its rebind requests go through this parent.
        setContainedBinding(this.header);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so both are fully rebound on the next pass.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (36 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeIncludedLayout((com.mivara.client.databinding.ActivityLayoutErrorBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeIncludedLayout(com.mivara.client.databinding.ActivityLayoutErrorBinding IncludedLayout, int includedLayoutFieldId) {
        switch (includedLayoutFieldId) {
            case 0: {
                // Bit 0x1 records a change in the included binding. The mask 0x6 below does not
                // include it, so on its own it does not re-apply the listener.
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // 0x6 = 0x2 | 0x4, so a handler change or the initial invalidation re-applies the
        // listener, while flags of 0x1 alone skip it.
        if ((dirtyFlags & 0x6L) != 0) {
            this.secondImage.setOnClickListener(clickHandler);
        }
        // Runs whatever the flags held, so the included binding applies its own pending changes in
        // the same pass.
        executeBindingsOn(header);
    }

}
