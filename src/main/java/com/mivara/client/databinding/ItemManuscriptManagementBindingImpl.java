/*
 * Binds a layout with a LinearLayout root, held privately, and six child views handed to the
 * parent: an ImageView, a ColorTagView and four BrandTextViews. sViewsWithIds numbers the children
 * 1 to 6 in registration order, while the private constructor passes them in the parent's argument
 * order, so the two must be changed together. Nothing is bound to data; the dirty flag only
 * records whether executeBindings has run since invalidateAll.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;

public class ItemManuscriptManagementBindingImpl extends ItemManuscriptManagementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is a position in the bindings array; for example tv_time gets slot 4, which
        // the constructor passes as the last argument.
        sViewsWithIds.put(R.id.iv_manuscript, 1);
        sViewsWithIds.put(R.id.tv_look, 2);
        sViewsWithIds.put(R.id.tv_manusc_detail, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_number_visitors, 5);
        sViewsWithIds.put(R.id.tv_reply_number, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemManuscriptManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six views registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemManuscriptManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slots 5 and 6 are
        // passed before slot 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ColorTagView) bindings[2]
            , (BrandTextView) bindings[3]
            , (BrandTextView) bindings[5]
            , (BrandTextView) bindings[6]
            , (BrandTextView) bindings[4]
            );
        // Slot 0 is always the root, which mapBindings fills without an id entry.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit, since no variable or field has its own bit.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id is reported as accepted; nothing is stored.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
