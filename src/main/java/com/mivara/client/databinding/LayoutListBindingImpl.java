/*
 * Binds a list screen layout: a FrameLayout root with a swipe-refresh layout, a RecyclerView, a
 * RelativeLayout holding three included sub-layouts, and two view stubs whose bindings appear only
 * after inflation. The constructor maps the view tree into a 12-slot array, hands the views to the
 * parent class and links each include and stub to this binding. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the three includes, keeping them in step
 * with this binding. Changes reported by the includes set one bit each in mDirtyFlags, which every
 * method reads or writes under the object lock.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.mivara.client.BR;
import com.mivara.client.R;

public class LayoutListBindingImpl extends LayoutListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The three includes sit inside the view in slot 1 and take slots 2, 3 and 4, in the order
        // of the names listed.
        sIncludes.setIncludes(1, 
            new String[] {"activity_layout_empty", "activity_layout_error", "activity_layout_loading"},
            new int[] {2, 3, 4},
            new int[] {com.mivara.client.R.layout.activity_layout_empty,
                com.mivara.client.R.layout.activity_layout_error,
                com.mivara.client.R.layout.activity_layout_loading});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 11 are views found by id; slots 8 and 10 are ViewStubs, and with slots 0 to
        // 11 in use mapBindings fills 12.
        sViewsWithIds.put(R.id.swipe_refresh, 5);
        sViewsWithIds.put(R.id.ll_refresh_top, 6);
        sViewsWithIds.put(R.id.recycleView, 7);
        sViewsWithIds.put(R.id.view_stub_search_bottom, 8);
        sViewsWithIds.put(R.id.iv_shop, 9);
        sViewsWithIds.put(R.id.include_goods_detail_bottom, 10);
        sViewsWithIds.put(R.id.fl_content, 11);
    }

    public LayoutListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching cases 0 to 2 in onFieldChange;
        // each stub is wrapped in a ViewStubProxy because its binding exists only after inflation.
        super(bindingComponent, root, 3
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[11]
            , (com.mivara.client.databinding.ActivityLayoutEmptyBinding) bindings[2]
            , (com.mivara.client.databinding.ActivityLayoutErrorBinding) bindings[3]
            , new ViewStubProxy((ViewStub) bindings[10])
            , (com.mivara.client.databinding.ActivityLayoutLoadingBinding) bindings[4]
            , (com.mivara.client.ui.widget.CenterDrawableTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.mivara.client.ui.widget.MultiSwipeRefreshLayout) bindings[5]
            , new ViewStubProxy((ViewStub) bindings[8])
            );
        // Only rootLayout and frameFirst have no field of their own elsewhere, so their tags are
        // cleared here.
        this.rootLayout.setTag(null);
        this.frameFirst.setTag(null);
        // Marking each include as contained routes its rebind requests through this binding rather
        // than scheduling its own.
        setContainedBinding(this.includeLayoutOne);
        setContainedBinding(this.includeLayoutTwo);
        // Gives each stub this binding as container, so the binding created on inflation is tied
        // to it.
        this.includeGoodsDetailBottom.setContainingBinding(this);
        setContainedBinding(this.includeLoading);
        this.viewStubSearchBottom.setContainingBinding(this);
        setRootTag(root);
        // Must follow the include links above, since invalidateAll also invalidates each include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit tied to no include and marks the whole layout stale; each include
                // tracks its own staleness through its own invalidateAll.
                mDirtyFlags = 0x8L;
        }
        includeLayoutOne.invalidateAll();
        includeLayoutTwo.invalidateAll();
        includeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the three includes counts as pending here, since executeBindings
        // runs them too.
        if (includeLayoutOne.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutTwo.hasPendingBindings()) {
            return true;
        }
        if (includeLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLayoutOne.setLifecycleOwner(lifecycleOwner);
        includeLayoutTwo.setLifecycleOwner(lifecycleOwner);
        includeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the include that sent the change, and an unknown id returns false;
        // for example id 2 with BR._all turns flags 0 into 4 and returns true.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEmpty((com.mivara.client.databinding.ActivityLayoutEmptyBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLoading((com.mivara.client.databinding.ActivityLayoutLoadingBinding) object, fieldId);
            case 2 :
                return onChangeIncludeError((com.mivara.client.databinding.ActivityLayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEmpty(com.mivara.client.databinding.ActivityLayoutEmptyBinding IncludeEmpty, int fieldId) {
        // Only a whole-object change (BR._all) marks this include dirty; a change to a single
        // field returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLoading(com.mivara.client.databinding.ActivityLayoutLoadingBinding IncludeLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeError(com.mivara.client.databinding.ActivityLayoutErrorBinding IncludeError, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the includes run, so a change arriving meanwhile sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeLayoutOne);
        executeBindingsOn(includeLayoutTwo);
        executeBindingsOn(includeLoading);
        // A stub has a binding only after inflation, hence the null check on each.
        if (includeGoodsDetailBottom.getBinding() != null) {
            executeBindingsOn(includeGoodsDetailBottom.getBinding());
        }
        if (viewStubSearchBottom.getBinding() != null) {
            executeBindingsOn(viewStubSearchBottom.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLayoutOne
        flag 1 (0x2L): includeLoading
        flag 2 (0x4L): includeLayoutTwo
        flag 3 (0x8L): null
    flag mapping end*/
}
