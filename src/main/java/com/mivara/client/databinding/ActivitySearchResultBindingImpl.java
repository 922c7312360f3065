/*
 * Connects the search result layout: the root RelativeLayout hosts the top search include, and six
 * views with ids fill the remaining slots. The only observed local field is the nested top-search
 * binding. Its changes set bit 0x1, and invalidateAll sets 0x4. setTag only stores the
 * SearchResultActivity, and executeBindings clears the flags and runs the nested binding without
 * touching this layout's own views.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mivara.client.R;

public class ActivitySearchResultBindingImpl extends ActivitySearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the root, 1 the include, and 2 to 7 the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root in slot 0 hosts layout_top_search, whose binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_search"},
            new int[] {1},
            new int[] {R.layout.layout_top_search});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.rl_choose, 3);
        sViewsWithIds.put(R.id.num_post, 4);
        sViewsWithIds.put(R.id.choose, 5);
        sViewsWithIds.put(R.id.relativity, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
    }

    public ActivitySearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the Object[8] from root using the two static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, llTop as field 0. The root RelativeLayout in slot 0 becomes ll, and
        // choose (slot 5) is passed first to follow the base constructor's order.
        super(bindingComponent, root, 1
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.mivara.client.databinding.LayoutTopSearchBinding) bindings[1]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        // Only the root's layout tag is cleared here.
        this.ll.setTag(null);
        setContainedBinding(this.llTop);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment drops any bit 0x1 already set; the value is still nonzero, so a
                // rebind is pending.
                mDirtyFlags = 0x4L;
        }
        llTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding is also pending when the nested binding has work of its own.
        if (llTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 42 is accepted. Id 36, which the search screen takes as a click listener,
        // returns false here.
        if (42 == variableId) {
            setTag((com.mivara.client.ui.activity.SearchResultActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTag(@Nullable com.mivara.client.ui.activity.SearchResultActivity Tag) {
        // Only stores the value; no flag or rebind follows.
        this.mTag = Tag;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner so its observers follow the same lifecycle.
        llTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is llTop; any other field id returns false.
            case 0 :
                return onChangeLlTop((com.mivara.client.databinding.LayoutTopSearchBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlTop(com.mivara.client.databinding.LayoutTopSearchBinding LlTop, int fieldId) {
        // Only fieldId 0 marks this binding dirty with bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock, then runs the nested binding immediately.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llTop);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
