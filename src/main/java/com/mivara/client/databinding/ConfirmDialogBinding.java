/*
 * Binds a confirm dialog layout with a LinearLayout root and six views found by id to the fields
 * of SetPayPasswordDialogBinding. The public constructor maps seven slots. The private constructor
 * hands slots 1 to 6 to the superclass in its parameter order, keeps slot 0 as its own root,
 * clears the root's tag and calls invalidateAll(). setVariable() accepts only the presenter, which
 * is stored without marking anything dirty. executeBindings() only clears the flags.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public class ConfirmDialogBinding extends SetPayPasswordDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The six ids take slots 1 to 6; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.cancle, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.ok, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ConfirmDialogBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setPresenter(@Nullable com.mivara.client.dialog.BaseDialog presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Any id other than 9 returns false; the cast throws ClassCastException for an object
            // that is not a BaseDialog.
            case 9 :
                setPresenter((com.mivara.client.dialog.BaseDialog) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ConfirmDialogBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields. The slot-4 view is the first argument and the slot-1 view the fourth,
        // because the order follows the superclass constructor.
        super(bindingComponent, root, 0
            , (BrandTextView) bindings[4]
            , (BrandTextView) bindings[6]
            , (BrandTextView) bindings[2]
            , (BrandTextView) bindings[1]
            , (View) bindings[3]
            , (View) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the one bit this binding uses, and it only keeps hasPendingBindings() true until the next
                // pass.
                mDirtyFlags = 0x2L;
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
    protected void executeBindings() {
        // Clears under the lock, so an invalidateAll() racing with this pass is either cleared
        // here or left pending for the next one.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
