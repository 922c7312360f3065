/*
 * Binds the create-post dialog layout. Nine view ids in the static table get slots 1 to 9,
 * mapBindings fills a 10-slot array from the inflated root, and the private constructor gives
 * those views to the superclass, keeping the root LinearLayout from slot 0. The dirty-flag long is
 * set by invalidateAll, read by hasPendingBindings and cleared by executeBindings under the
 * instance lock, and setVariable stores only the handler. The mHandler and mDirtyFlags fields are
 * declared after the methods but still initialize before the constructor body runs.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class DialogCreatePostBindingImpl extends DialogCreatePostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the order of the ids: ll_linear1 at 1 with create_ftz to create_send at 2
        // to 5, ll_linear2 at 6 with create_find_job and create_buy_job at 7 and 8, and btn_back
        // at 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_linear1, 1);
        sViewsWithIds.put(R.id.create_ftz, 2);
        sViewsWithIds.put(R.id.create_crn, 3);
        sViewsWithIds.put(R.id.create_find_home, 4);
        sViewsWithIds.put(R.id.create_send, 5);
        sViewsWithIds.put(R.id.ll_linear2, 6);
        sViewsWithIds.put(R.id.create_find_job, 7);
        sViewsWithIds.put(R.id.create_buy_job, 8);
        sViewsWithIds.put(R.id.btn_back, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogCreatePostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogCreatePostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[9], the ImageView btn_back, goes first because the arguments follow the
        // superclass constructor order rather than the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // requestRebind asks for a later executeBindings, and until that runs hasPendingBindings
        // reports true.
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
    @Nullable
    private com.mivara.client.ui.dialog.BaseDialog mHandler;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
