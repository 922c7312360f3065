/*
 * Fills in the post typeface dialog binding: it resolves the title, three font rows and their text
 * views by id, and keeps the click listener given to it. No view is bound to that listener in
 * executeBindings, so rebinding only resets the dirty flags. Wiring the listener to the views is
 * left to other code.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public class DialogPostTypeFaceBindingImpl extends DialogPostTypeFaceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eight ids map to slots 1 to 8, and slot 0 is the root LinearLayout, giving the 9 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_font, 2);
        sViewsWithIds.put(R.id.ll_fonts, 3);
        sViewsWithIds.put(R.id.font_s, 4);
        sViewsWithIds.put(R.id.ll_fontm, 5);
        sViewsWithIds.put(R.id.font_m, 6);
        sViewsWithIds.put(R.id.ll_fontl, 7);
        sViewsWithIds.put(R.id.font_b, 8);
    }
    // views
    private final LinearLayout mboundView0;

    public DialogPostTypeFaceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogPostTypeFaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order as 8, 6, 4, 2, 7, 5, 3, 1. Each
        // cast must match the view type at that slot.
        super(bindingComponent, root, 0
            , (BrandTextView) bindings[8]
            , (BrandTextView) bindings[6]
            , (BrandTextView) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (BrandTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 36 is accepted, and it goes to setClickListener; other ids return
        // false.
        if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        // Stores the listener without marking anything dirty or requesting a rebind.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every flag at once, since no expression depends on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
