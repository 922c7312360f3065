/*
 * Binds the activity_relevance_ytao layout, whose own work is only to coordinate two included
 * bindings: the search bar (ll) and the empty state (llEmpty). The constructor maps seven view
 * slots, registers both includes as contained bindings and schedules a first pass. Invalidation,
 * pending checks, the lifecycle owner and executeBindings are each forwarded to both children, and
 * onFieldChange turns a whole-object change on either child into a dirty bit here. executeBindings
 * never reads the stored handler, so setHandler only keeps it for getHandler.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mivara.client.R;
import com.mivara.client.ui.activity.RelevanceYtaoActivity;

public class ActivityRelevanceYtaoBindingImpl extends ActivityRelevanceYtaoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 and 1 are the root and its RelativeLayout, 2 and 3 are the
        // included bindings, and 4 to 6 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Under slot 0 the include top_search_layout fills slot 2, and under slot 1
        // activity_layout_empty fills slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"top_search_layout"},
            new int[] {2},
            new int[] {R.layout.top_search_layout});
        sIncludes.setIncludes(1, 
            new String[] {"activity_layout_empty"},
            new int[] {3},
            new int[] {com.mivara.client.R.layout.activity_layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.search_recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Bits 0x1 and 0x2 mark a change on llEmpty and ll, and 0x8 marks a full invalidate. The
     * all-ones start value is replaced when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRelevanceYtaoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityRelevanceYtaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields are numbered 0 for llEmpty and 1 for ll, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.mivara.client.databinding.TopSearchLayoutBinding) bindings[2]
            , (com.mivara.client.databinding.ActivityLayoutEmptyBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Registers each child as contained, so a rebind that the child requests is handled
        // through this binding.
        setContainedBinding(this.ll);
        setContainedBinding(this.llEmpty);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Invalidating also invalidates both children, so the next pass rebinds the whole tree.
        ll.invalidateAll();
        llEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work counts as pending here even when this binding's own flags are
        // zero.
        if (ll.hasPendingBindings()) {
            return true;
        }
        if (llEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setHandler((RelevanceYtaoActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable RelevanceYtaoActivity Handler) {
        this.mHandler = Handler;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The children get the same owner, so anything lifecycle-aware they observe follows this
        // screen's lifecycle.
        ll.setLifecycleOwner(lifecycleOwner);
        llEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlEmpty((com.mivara.client.databinding.ActivityLayoutEmptyBinding) object, fieldId);
            case 1 :
                return onChangeLl((com.mivara.client.databinding.TopSearchLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlEmpty(ActivityLayoutEmptyBinding LlEmpty, int fieldId) {
        // fieldId 0 means a change to the whole child object. Any other field id returns false and
        // marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLl(TopSearchLayoutBinding Ll, int fieldId) {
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
            // The flags are cleared without being read because no expression here depends on them.
            // The only work is to run each child's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(ll);
        executeBindingsOn(llEmpty);
    }
}
