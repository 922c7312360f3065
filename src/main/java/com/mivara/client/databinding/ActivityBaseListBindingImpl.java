/*
 * Concrete binding for activity_base_list. mapBindings fills seven slots: the root LinearLayout in
 * 0 and clContent in 1, with the toolbar and list includes at 2 and 3. After them come head_line
 * in 4, the ViewStub in 5 and view_gray in 6. The two includes are local fields 0 and 1, and a
 * field-0 change from either sets dirty bit 0x1 or 0x2; bit 0x4 means invalidate all. A rebind
 * clears the flags and runs both includes, plus the stub's binding once the stub has been
 * inflated.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mivara.client.R;

public class ActivityBaseListBindingImpl extends ActivityBaseListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Slot 1 (clContent) is the parent of both includes: layout_toolbar goes to slot 2 and
        // layout_list to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar", "layout_list"},
            new int[] {2, 3},
            new int[] {R.layout.layout_toolbar,
                R.layout.layout_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.head_line, 4);
        // The stub's id maps to slot 5, and the constructor wraps that ViewStub in a
        // ViewStubProxy.
        sViewsWithIds.put(R.id.include_all_goods_top, 5);
        sViewsWithIds.put(R.id.view_gray, 6);
    }

    public ActivityBaseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBaseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count, one per include, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            , (com.mivara.client.databinding.LayoutListBinding) bindings[3]
            , (com.mivara.client.databinding.LayoutToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[6]
            );
        this.clContent.setTag(null);
        // Makes this the containing binding of the stub, so the binding created when the stub
        // inflates is attached to this one.
        this.includeAllGoodsTop.setContainingBinding(this);
        setContainedBinding(this.includeList);
        setContainedBinding(this.includeToolbar);
        this.llTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit; the two includes are invalidated next, and the
                // stub's binding is not touched here.
                mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        includeList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or either include has pending work; the toolbar is checked
        // before the list.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar include and 1 is the list include; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.mivara.client.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeIncludeList((com.mivara.client.databinding.LayoutListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.mivara.client.databinding.LayoutToolbarBinding includeToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks the toolbar include as changed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeList(com.mivara.client.databinding.LayoutListBinding includeList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // For example, when the list reports field 0, bit 0x2 is ORed in and true
                        // is returned to ask for a rebind; other field ids are ignored.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so a change reported
            // during this pass sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeToolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeList);
        // getBinding stays null until the ViewStub has been inflated, so the top area's bindings
        // run only after that.
        if (this.includeAllGoodsTop.getBinding() != null) {
            androidx.databinding.ViewDataBinding.executeBindingsOn(this.includeAllGoodsTop.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): includeList
        flag 2 (0x4L): null
    flag mapping end*/
}
