/*
 * Connects the search screen layout to its views and to two nested bindings: a top search bar and
 * an error layout. The static tables assign every mapped view or include a slot in an eight-entry
 * array, and the constructor hands those slots to the base class. Dirty flags track pending work.
 * Invalidation, pending checks, lifecycle owner and execution are all passed on to both nested
 * bindings. The two variables are only stored, and executeBindings writes nothing to this layout's
 * own views; it only runs the nested bindings.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.databinding.ViewDataBinding;
import android.arch.lifecycle.LifecycleOwner;

import com.mivara.client.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the eight slots 0 to 7 that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root LinearLayout in slot 0 hosts the top search include, whose binding lands in
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_search"},
            new int[] {2},
            new int[] {R.layout.layout_top_search});
        // The RelativeLayout in slot 1 hosts the error include, whose binding lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"activity_layout_error"},
            new int[] {3},
            new int[] {R.layout.activity_layout_error});
        // Views that have ids but no expressions take slots 4 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.fl_content, 6);
        sViewsWithIds.put(R.id.search_recyclerView, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivitySearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and returns the Object[8] that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 2 because the two includes are observed as local fields 0 and
        // 1. The arguments follow the base constructor's order, not slot order, so slot 6 comes
        // first.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[4]
            , (com.mivara.client.databinding.ActivityLayoutErrorBinding) bindings[3]
            , (com.mivara.client.databinding.LayoutTopSearchBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        // Registers the nested bindings as children so their changes reach this binding.
        setContainedBinding(this.llError);
        setContainedBinding(this.llTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Both plain containers have their layout tags cleared once mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set, and this call replaces it with 0x10 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so bits 0x1 and 0x2 are dropped. Any nonzero
                // value still counts as pending.
                mDirtyFlags = 0x10L;
        }
        llTop.invalidateAll();
        llError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding counts as pending if it or either nested binding has work; it checks its
        // own flags under the lock first.
        if (llTop.hasPendingBindings()) {
            return true;
        }
        if (llError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 42 must carry a SearchActivity and id 36 a View.OnClickListener, otherwise the cast
        // throws ClassCastException. Other ids return false so the caller knows the variable does
        // not belong to this layout.
        if (42 == variableId) {
            setTag((com.mivara.client.ui.activity.SearchActivity) variable);
        }
        else if (36 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable com.mivara.client.ui.activity.SearchActivity Tag) {
        // Only stores the value; no flag is set and no rebind is requested.
        this.mTag = Tag;
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested bindings need the same owner to observe LiveData.
        llTop.setLifecycleOwner(lifecycleOwner);
        llError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks a change that needs a rebind; unknown field ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLlTop((com.mivara.client.databinding.LayoutTopSearchBinding) object, fieldId);
            case 1 :
                return onChangeLlError((com.mivara.client.databinding.ActivityLayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTop(com.mivara.client.databinding.LayoutTopSearchBinding LlTop, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlError(com.mivara.client.databinding.ActivityLayoutErrorBinding LlError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock before the nested bindings run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llTop);
        executeBindingsOn(llError);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
