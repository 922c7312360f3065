/*
 * Wraps the main screen's inflated view tree and keeps one dirty-flag word under the object lock.
 * The constructor resolves six views found by id, plus the root, into fixed slots and hands them
 * to the superclass. The only settable variable is the activity, and no view is updated from it,
 * so a binding pass just clears the pending state.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;

public class MainActivityBinding extends MainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so the count of
        // 7 passed to mapBindings covers slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.brlayout, 3);
        sViewsWithIds.put(R.id.bottom_navigation_bar, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.iv_add, 6);
    }

    public MainActivityBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an Object array of 7 slots filled as
        // sViewsWithIds directs. The private constructor then casts each slot to the type the
        // superclass expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of watched local fields, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
                , (com.ashokvarma.bottomnavigation.BottomNavigationBar) bindings[4]
                , (RelativeLayout) bindings[3]
                , (FrameLayout) bindings[1]
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[6]
                , (View) bindings[2]
                , (View) bindings[5]
        );
        // The root layout's tag is cleared once it is captured in its slot. setRootTag then ties
        // the root to this binding, and invalidateAll queues the first pass.
        this.relativeLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are read under the same lock that invalidateAll and executeBindings hold
            // while they write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so 0x2 alone marks a full pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 30 returns false, so the caller learns this binding has no such
        // variable.
        if (30 == variableId) {
            setActivity((com.mivara.client.ui.activity.MainActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@android.support.annotation.Nullable com.mivara.client.ui.activity.MainActivity Activity) {
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no bound expressions, a pass only zeroes the flags, and hasPendingBindings then
            // reports false.
            mDirtyFlags = 0;
        }
    }

    // 0x2 all
    private long mDirtyFlags = -1L;
}
