/*
 * Connects the seven views of a dialog layout to the inherited ActivitySafeInfoBinding fields and
 * binds no data to them. The public constructor maps the view tree into an eight-slot array, and
 * the private constructor hands those slots to the superclass. The dirty-flag methods keep the
 * usual pending-binding bookkeeping. executeBindings only clears the flags because there is no
 * expression to evaluate.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;

public class ConfirmDialogBinding2 extends ActivitySafeInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.top, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.line, 3);
        viewIdMap.put(R.id.cancle, 4);
        viewIdMap.put(R.id.line1, 5);
        viewIdMap.put(R.id.ok, 6);
        viewIdMap.put(R.id.content, 7);
    }

    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mRootLayout;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ConfirmDialogBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private ConfirmDialogBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in slot order, so slot 4 goes
        // first. If a layout id or view type changes, this map and these casts must change
        // together, or the cast fails with ClassCastException.
        super(bindingComponent, root, 0
                , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[5]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
                , (android.view.View) bindings[1]
        );
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses. It replaces the all-ones starting value
            // and keeps hasPendingBindings true until executeBindings runs.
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
        // Declares no variables, yet reports every id as handled and stores nothing.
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
