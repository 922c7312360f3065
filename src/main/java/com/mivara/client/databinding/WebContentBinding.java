/*
 * Connects a layout made of an included layout_toolbar and a FrameLayout found by id to
 * ActivityWebBinding fields. The toolbar's binding object is held in webContainer. This binding
 * has no variables or expressions of its own, so its methods mainly forward to that child:
 * invalidation, pending checks, the lifecycle owner and executeBindings all reach it.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.R;

public class WebContentBinding extends ActivityWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        // Index 0 is the root: its include of layout_toolbar becomes the binding object in slot 1,
        // and slot 2 is the FrameLayout found by id.
        includedLayouts.setIncludes(0,
                new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});
        viewIdMap.put(R.id.web_content, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public WebContentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private WebContentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the toolbar binding, which onFieldChange receives as
        // field 0.
        super(bindingComponent, root, 1
                , (com.mivara.client.databinding.LayoutToolbarBinding) bindings[1]
                , (android.widget.FrameLayout) bindings[2]
        );
        // webContainer holds the toolbar binding from slot 1. Registering it as contained routes
        // its rebind requests through this binding.
        setContainedBinding(this.webContainer);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar binding as well, so both rebind fully on the next pass.
        webContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A toolbar binding with work still queued keeps this binding reporting pending work.
        if (webContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Declares no variables, yet answers true for every id.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        webContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeToolbar((com.mivara.client.databinding.LayoutToolbarBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeToolbar(com.mivara.client.databinding.LayoutToolbarBinding Toolbar, int ToolbarFieldId) {
        switch (ToolbarFieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 marks a toolbar change. executeBindings does not test it; it runs
                    // the toolbar's bindings on every pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run on every pass, whatever the flags held.
        executeBindingsOn(webContainer);
    }

}
