/*
 * Builds and drives the data binding for a layout that holds an included toolbar layout, an
 * included list layout and a ViewStub, and hands the mapped views to BaseListActivityBinding. The
 * public constructor maps the inflated tree into seven slots. The private constructor then wires
 * those views and child bindings and ends by calling invalidateAll. A change in either child sets
 * a bit in dirtyFlags; executeBindings clears the bits and runs each child's bindings, and
 * hasPendingBindings reports work pending here or in either child. dirtyFlags is read and written
 * only under the instance lock.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.mivara.client.R;

public class ActivityAllGoodsBinding extends BaseListActivityBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 1, a LinearLayout, holds two includes: layout_toolbar is mapped to slot 2 and
        // layout_list to slot 3.
        INCLUDES.setIncludes(1, new String[]{"layout_toolbar", "layout_list"},
                new int[]{2, 3}, new int[]{R.layout.layout_toolbar,
                        R.layout.layout_list});
        // These views are found by id: head_line goes to slot 4, include_all_goods_top (a
        // ViewStub) to slot 5 and view_gray to slot 6.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.head_line, 4);
        VIEWS_WITH_IDS.put(R.id.include_all_goods_top, 5);
        VIEWS_WITH_IDS.put(R.id.view_gray, 6);
    }

    // 0x1: toolbar changed, 0x2: list changed, 0x4: full rebind requested
    private long dirtyFlags = -1L;

    public ActivityAllGoodsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the view tree and fills an array of seven entries, indexed as set up
        // in INCLUDES and VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
            INCLUDES, VIEWS_WITH_IDS));
    }

    private ActivityAllGoodsBinding(android.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count of 2 matches the two child bindings that onFieldChange handles.
        // The stub is wrapped in a ViewStubProxy because its view and binding exist only once it
        // is inflated.
        super(bindingComponent, root, 2, (android.widget.LinearLayout) bindings[1],
            (android.view.View) bindings[4], new ViewStubProxy((ViewStub) bindings[5]),
            (com.mivara.client.databinding.LayoutListBinding) bindings[3],
            (com.mivara.client.databinding.LayoutToolbarBinding) bindings[2],
            (android.widget.LinearLayout) bindings[0], (android.view.View) bindings[6]
        );
        this.listContainer.setTag(null);
        // The proxy needs its containing binding so that a binding created when the stub inflates
        // joins this binding.
        includedLayout.setContainingBinding(this);
        setContainedBinding(titleBarBinding);
        setContainedBinding(toolbarBinding);
        this.contentLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so that the first pass binds all views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Each child binding keeps its own dirty state, so it is asked separately. Those calls are
        // made after the local lock is released.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending toolbar or list bits are replaced by
            // the full-rebind bit. The result is the same, because executeBindings clears every
            // bit anyway.
            dirtyFlags = 4;
        }
        toolbarBinding.invalidateAll();
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the toolbar child and 1 is the list child. A true result tells the
        // framework that the change needs a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutToolbar((LayoutToolbarBinding) object, fieldId);
            case 1:
                return onChangeLayoutList((LayoutListBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutToolbar(LayoutToolbarBinding layoutToolbar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeLayoutList(LayoutListBinding layoutList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children, so their observers follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change reported during child binding
            // sets a bit again and leads to another pass.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(titleBarBinding);
        // The stub's binding stays null until the stub has been inflated.
        if (includedLayout.getBinding() != null) {
            executeBindingsOn(includedLayout.getBinding());
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
