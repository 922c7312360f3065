/*
 * Binds a replies layout whose eight inner views are found by id, plus the root linear layout.
 * These are year and month labels, two relative containers, an image, and title, content and time
 * labels. No variables or expressions are bound. After construction the dirty flags only record
 * that a first rebind is pending, and executeBindings just clears them.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class FragmentPersonRepliesBindingImpl extends FragmentPersonRepliesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.year, 1);
        sViewsWithIds.put(R.id.rl, 2);
        sViewsWithIds.put(R.id.month, 3);
        sViewsWithIds.put(R.id.rl_tv, 4);
        sViewsWithIds.put(R.id.iv, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.content, 7);
        // Slots 1 to 8 follow this table; slot 0 is the root, which is why mapBindings gets nine
        // slots.
        sViewsWithIds.put(R.id.time, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPersonRepliesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPersonRepliesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts match the parent constructor, not the slot numbers: slot 7 (content) comes
        // first and slot 1 (year) last. Reordering either side hands a view to the wrong field or
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root is kept privately and its tag cleared; setRootTag then attaches this binding to
        // the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
