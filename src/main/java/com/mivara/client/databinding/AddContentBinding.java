/*
 * Binds a dialog layout with a LinearLayout root to the superclass's nine view fields and holds a
 * BaseDialog model. The constructor maps the view tree once into an array, hands the id-tagged
 * views to the superclass, marks the binding dirty and requests a rebind. The model is the only
 * variable this binding accepts. executeBindings writes nothing to the views and only clears the
 * dirty flags, so the cycle ends with hasPendingBindings returning false.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.mivara.client.dialog.BaseDialog;
import com.mivara.client.ui.widget.ColorTagView;

public class AddContentBinding extends DialogNewUserGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 holds the root, so the nine
     * ids take slots 1 to 9 and mapBindings is asked for 10 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.mivara.client.R.id.img_close, 1);
        sViewsWithIds.put(com.mivara.client.R.id.img_bg, 2);
        sViewsWithIds.put(com.mivara.client.R.id.rl, 3);
        sViewsWithIds.put(com.mivara.client.R.id.scrollView, 4);
        sViewsWithIds.put(com.mivara.client.R.id.ll_add_content, 5);
        sViewsWithIds.put(com.mivara.client.R.id.img_bg4, 6);
        sViewsWithIds.put(com.mivara.client.R.id.view, 7);
        sViewsWithIds.put(com.mivara.client.R.id.img_bg2, 8);
        sViewsWithIds.put(com.mivara.client.R.id.ok, 9);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public AddContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AddContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[8]
                , (ImageView) bindings[6]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[5]
                , (ColorTagView) bindings[9]
                , (RelativeLayout) bindings[3]
                , (ScrollView) bindings[4]
                , (View) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root; setRootTag below then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);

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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, replacing the all-ones start value, so hasPendingBindings stays
            // true until executeBindings zeroes the flags.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 9 returns false, so the caller can tell the variable was not set.
        if (9 == variableId) {
            setModel((BaseDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable BaseDialog Model) {
        // Stores the model without setting a dirty bit or requesting a rebind, so no view changes
        // follow from this call.
        this.model = Model;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
