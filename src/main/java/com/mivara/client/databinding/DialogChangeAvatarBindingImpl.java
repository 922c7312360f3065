/*
 * Binds the change-avatar dialog layout. The static table maps ten view ids to slots 1 to 10, the
 * public constructor has mapBindings fill an 11-slot array from the inflated root, and the private
 * constructor hands those views to the superclass. State lives in mDirtyFlags: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 * setVariable accepts only the handler variable and stores it, and no view expressions are
 * evaluated, so a rebind just resets the flags.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class DialogChangeAvatarBindingImpl extends DialogChangeAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the bindings array, and slot 0 is left for the root LinearLayout; for
        // example R.id.cancle at 10 becomes bindings[10], the first view passed to super.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.take_photo, 1);
        sViewsWithIds.put(R.id.line1, 2);
        sViewsWithIds.put(R.id.choose_album, 3);
        sViewsWithIds.put(R.id.line2, 4);
        sViewsWithIds.put(R.id.tv_report, 5);
        sViewsWithIds.put(R.id.line3, 6);
        sViewsWithIds.put(R.id.tv_warning, 7);
        sViewsWithIds.put(R.id.line4, 8);
        sViewsWithIds.put(R.id.tv_delete, 9);
        sViewsWithIds.put(R.id.cancle, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private com.mivara.client.ui.dialog.BaseDialog mHandler;

    public DialogChangeAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array length: the root at 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogChangeAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.BrandTextView) bindings[10]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[9]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run after super() returns, so mDirtyFlags is all ones at this point;
        // invalidateAll then overwrites it with 0x2 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any other pending bits are dropped; 0x2 is
                // nonzero, which is all hasPendingBindings checks.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the handler variable
        if (9 == variableId) {
            setHandler((com.mivara.client.ui.dialog.BaseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.mivara.client.ui.dialog.BaseDialog Handler) {
        this.mHandler = Handler;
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
