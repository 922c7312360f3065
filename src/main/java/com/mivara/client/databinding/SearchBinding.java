/*
 * Binds a search screen with a top search include, an error include, a divider, a content frame
 * and two lists. It stores a SearchActivity and a click listener as variables. Two included
 * bindings, the superclass fields layoutEmpty and layoutError, are registered as children; pending
 * checks, invalidation, execution and lifecycle ownership are passed to them. Neither setter marks
 * anything dirty, and executeBindings writes no view of its own: it clears the flags and runs the
 * children's pending bindings.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.SearchActivity;

public class SearchBinding extends ActivitySearchBinding2 {

    /**
     * Eight slots. The top search include lies inside slot 0 (the root) as slot 2, and the error
     * include lies inside slot 1 as slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"layout_top_search"}, new int[] {2}, new int[] {R.layout.layout_top_search});
        sIncludes.setIncludes(1, new String[] {"activity_layout_error"}, new int[] {3}, new int[] {R.layout.activity_layout_error});
        // Id-mapped slots begin at 4, after the root, the container and the two includes.
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.fl_content, 6);
        sViewsWithIds.put(R.id.search_recyclerView, 7);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout containerLayout;

    public SearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched; onFieldChange reports the top search include as id 0 and
        // the error include as id 1.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[6]
                , (View) bindings[4]
                , (LayoutErrorBinding) bindings[3]
                , (LayoutTopSearchBinding) bindings[2]
                , (RecyclerView) bindings[5]
                , (RecyclerView) bindings[7]
        );
        // layoutEmpty and layoutError are registered as children. rootLayout and containerLayout
        // are kept locally because the superclass takes neither of them.
        this.setContainedBinding(layoutEmpty);
        this.setContainedBinding(layoutError);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True when the flags of this binding or of either child are non-zero.
        if (layoutError.hasPendingBindings()) {
            return true;
        }
        if (layoutEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit 0x10 replaces the start value; both children are invalidated as
            // well.
            mDirtyFlags = 0x10L;
        }
        layoutError.invalidateAll();
        layoutEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTopSearchLayout((LayoutTopSearchBinding) object, fieldId);
            case 1:
                return onChangeErrorLayout((LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopSearchLayout(LayoutTopSearchBinding TopSearchLayout, int fieldId) {
        // Only the catch-all field id marks bit 0x1; a change to a single field of the include
        // returns false.
        if (fieldId == com.mivara.client.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(LayoutErrorBinding ErrorLayout, int fieldId) {
        if (fieldId == com.mivara.client.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 42 sets the activity and id 36 sets the listener; any other id returns false.
            if (42 == variableId) {
                setSearchActivity((SearchActivity) variable);
            }
            else if (36 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        // Stores the listener only. There is no dirty bit, no notifyPropertyChanged and no rebind,
        // and executeBindings never reads the listener.
        this.clickListener = ClickListener;
    }
    @Override
    public void setSearchActivity(@Nullable SearchActivity SearchActivity) {
        this.searchActivity = SearchActivity;
    }
    @Override
    protected void executeBindings() {
        // Clears every bit, including 0x1 and 0x2 set by the includes, because no view of this
        // binding depends on them.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.layoutError);
        ViewDataBinding.executeBindingsOn(this.layoutEmpty);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to both registered children, so observable data inside them follows the
        // same lifecycle.
        this.layoutError.setLifecycleOwner(lifecycleOwner);
        this.layoutEmpty.setLifecycleOwner(lifecycleOwner);
    }
}
