/*
 * Binds the wallet-pay dialog layout. Thirteen view ids get slots 1 to 13, mapBindings fills a
 * 14-slot array from the inflated root, and the private constructor passes every view to the
 * superclass, including the root RelativeLayout in slot 0. The dirty-flag long follows the same
 * cycle as the other dialog bindings: invalidateAll sets 0x2 and asks for a rebind,
 * hasPendingBindings reports any nonzero value, and executeBindings resets it to zero, each under
 * the instance lock. setVariable takes only the handler.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class DialogDeyiWalletPayBindingImpl extends DialogDeyiWalletPayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.input_ll, 6);
        // The six psw views sit in consecutive slots 7 to 12, and the et input follows at 13, the
        // last slot, which is why the array has 14 entries.
        sViewsWithIds.put(R.id.psw1, 7);
        sViewsWithIds.put(R.id.psw2, 8);
        sViewsWithIds.put(R.id.psw3, 9);
        sViewsWithIds.put(R.id.psw4, 10);
        sViewsWithIds.put(R.id.psw5, 11);
        sViewsWithIds.put(R.id.psw6, 12);
        sViewsWithIds.put(R.id.et, 13);
    }

    public DialogDeyiWalletPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogDeyiWalletPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike layouts with a private mboundView0, the root at bindings[0] is one of the
        // superclass views and is passed as the RelativeLayout argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.mivara.client.ui.widget.BrandEditText) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[9]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[10]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[11]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // The root is reached through the inherited rl field, so this line relies on super having
        // stored bindings[0] there first.
        this.rl.setTag(null);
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

    @Override
    public void setHandler(@Nullable com.mivara.client.ui.dialog.BaseDialog Handler) {
        // Stores the handler without flagging a rebind, so setting it leaves hasPendingBindings
        // unchanged.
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
