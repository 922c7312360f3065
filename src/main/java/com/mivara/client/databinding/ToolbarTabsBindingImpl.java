/*
 * Concrete binding for a toolbar layout whose root is the Toolbar itself. It finds eight child
 * views by id and hands all nine references to the superclass. The layout has no variables, so
 * setVariable, onFieldChange and executeBindings hold no logic beyond returning fixed values and
 * clearing the dirty flags.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;

public class ToolbarTabsBindingImpl extends LayoutToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 8 are filled by id and slot 0 is the root, so mapBindings gets an array size of
     * 9.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar_center_title, 1);
        viewsWithIds.put(R.id.toolbar_center_img, 2);
        viewsWithIds.put(R.id.iv_arrow, 3);
        viewsWithIds.put(R.id.tabLayout, 4);
        viewsWithIds.put(R.id.btn_close, 5);
        viewsWithIds.put(R.id.btn_save, 6);
        viewsWithIds.put(R.id.btn_more, 7);
        viewsWithIds.put(R.id.btn_share, 8);
    }
    /**
     * The initial -1 sets every bit, so work is reported as pending until the first pass clears
     * the flags.
     */
    private long dirtyFlags = -1;


    public ToolbarTabsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private ToolbarTabsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order differs from the slot order, so each cast picks its slot
        // explicitly. The root Toolbar in slot 0 becomes the toolbar field.
        super(bindingComponent, root, 0
                , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.support.design.widget.TabLayout) bindings[4]
                , (android.support.v7.widget.Toolbar) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
                );
        // Clears the binding tag on the root after mapping, then tags the root with this binding
        // and queues the first pass.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
