/*
 * Concrete binding for activity_base that ties four included bindings to this parent. mapBindings
 * fills nine slots: the root FrameLayout in 0, a LinearLayout in 1 holding the toolbar include at
 * 3, and a FrameLayout in 2 holding the empty, error and loading includes at 4 to 6. The head_line
 * view takes slot 7 and the container takes slot 8. Each include is registered both as a contained
 * binding and as a local field, so when one reports field 0 changed, its dirty bit is set.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward the same
 * call to all four includes, keeping the whole tree in step.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.mivara.client.R;

public class ActivityBaseBindingImpl extends ActivityBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Slot 1 is the parent of the toolbar include; each include gets a layout name, its slot
        // in the bindings array and its layout resource, in matching order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        // The three arrays must stay the same length and order: activity_layout_empty goes to slot
        // 4, error to slot 5 and loading to slot 6.
        sIncludes.setIncludes(2, 
            new String[] {"activity_layout_empty", "activity_layout_error", "activity_layout_loading"},
            new int[] {4, 5, 6},
            new int[] {R.layout.activity_layout_empty,
                R.layout.activity_layout_error,
                R.layout.activity_layout_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding of their own take the slots after the includes, 7 and
        // 8.
        sViewsWithIds.put(R.id.head_line, 7);
        sViewsWithIds.put(R.id.container, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public ActivityBaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the local field count, one per include, matching cases 0 to 3 in onFieldChange. The
        // arguments follow the parent constructor's order, not slot order: container is slot 8,
        // rlRootRoot is slot 0.
        super(bindingComponent, root, 4
            , (android.widget.RelativeLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (com.mivara.client.databinding.ActivityLayoutEmptyBinding) bindings[4]
            , (com.mivara.client.databinding.ActivityLayoutErrorBinding) bindings[5]
            , (com.mivara.client.databinding.ActivityLayoutLoadingBinding) bindings[6]
            , (com.mivara.client.databinding.LayoutToolbarBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Registers each include as a child of this binding, so its changes are reported back here
        // and reach onFieldChange.
        setContainedBinding(this.includeEmpty);
        setContainedBinding(this.includeError);
        setContainedBinding(this.includeLoading);
        setContainedBinding(this.includeToolbar);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rlRootRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 (0x10) is the invalidate-all bit; bits 0 to 3 are set only by changes the
                // includes report.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated as well, so each rebinds its own views on the next pass.
        includeToolbar.invalidateAll();
        includeEmpty.invalidateAll();
        includeError.invalidateAll();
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
        // Checks the children in order and stops at the first with pending work; returns false
        // only when this binding and all four includes are clean.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (includeEmpty.hasPendingBindings()) {
            return true;
        }
        if (includeError.hasPendingBindings()) {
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
        // The owner is passed down so each include uses the same lifecycle owner as the parent.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        includeEmpty.setLifecycleOwner(lifecycleOwner);
        includeError.setLifecycleOwner(lifecycleOwner);
        includeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables; any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow registration order: 0 loading, 1 toolbar, 2 empty, 3 error; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoading((com.mivara.client.databinding.ActivityLayoutLoadingBinding) object, fieldId);
            case 1 :
                return onChangeIncludeToolbar((com.mivara.client.databinding.LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onChangeIncludeEmpty((com.mivara.client.databinding.ActivityLayoutEmptyBinding) object, fieldId);
            case 3 :
                return onChangeIncludeError((com.mivara.client.databinding.ActivityLayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoading(com.mivara.client.databinding.ActivityLayoutLoadingBinding includeLoading, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts. For example, when loading reports 0, bit 0x1 is ORed in and
            // true is returned to ask for a rebind; any other field id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.mivara.client.databinding.LayoutToolbarBinding includeToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 marks the toolbar include as changed.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeEmpty(com.mivara.client.databinding.ActivityLayoutEmptyBinding includeEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 marks the empty include as changed.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludeError(com.mivara.client.databinding.ActivityLayoutErrorBinding includeError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x8 marks the error include as changed.
                        mDirtyFlags |= 0x8L;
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
            // during this pass sets a new bit that survives for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings immediately, in the order toolbar,
        // empty, error, loading.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeToolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeEmpty);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeError);
        androidx.databinding.ViewDataBinding.executeBindingsOn(includeLoading);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeLoading
        flag 1 (0x2L): includeToolbar
        flag 2 (0x4L): includeEmpty
        flag 3 (0x8L): includeError
        flag 4 (0x10L): null
    flag mapping end*/
}
