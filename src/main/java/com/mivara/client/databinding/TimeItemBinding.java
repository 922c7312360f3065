/*
 * Connects eight views, carrying ids such as year, month, title, content and time, to the
 * FragmentPersonRepliesBinding fields, and binds no data to them. The public constructor maps them
 * by id into a nine-slot array, and the private one passes the slots on. The flag methods only
 * track whether the single pass requested by invalidateAll has run.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.R;

public class TimeItemBinding extends FragmentPersonRepliesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.year, 1);
        viewIdMap.put(R.id.rl, 2);
        viewIdMap.put(R.id.month, 3);
        viewIdMap.put(R.id.rl_tv, 4);
        viewIdMap.put(R.id.iv, 5);
        viewIdMap.put(R.id.title, 6);
        viewIdMap.put(R.id.content, 7);
        viewIdMap.put(R.id.time, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public TimeItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private TimeItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are in superclass parameter order, so slot 7 comes first. A layout change that
        // alters a view's type fails here with ClassCastException.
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
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used. It keeps hasPendingBindings true until executeBindings
            // zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is answered with true and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
