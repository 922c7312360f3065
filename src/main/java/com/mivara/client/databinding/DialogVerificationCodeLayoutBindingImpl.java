/*
 * Binds the verification code dialog layout's six id-mapped views and accepts one handler
 * variable. The constructor fills a seven-slot array with the root LinearLayout in slot 0 and the
 * views in slots 1 to 6. It hands them to the superclass in that constructor's parameter order and
 * marks the binding dirty. The handler is only stored: no view expression reads it, so
 * executeBindings just clears flags.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public class DialogVerificationCodeLayoutBindingImpl extends DialogVerificationCodeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.ed_text, 2);
        sViewsWithIds.put(R.id.img_verification, 3);
        sViewsWithIds.put(R.id.btn_change, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public DialogVerificationCodeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the root plus the six ids above; for example, btn_change is slot 4 and
        // is passed to the superclass second, as a BrandTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogVerificationCodeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BrandTextView) bindings[5]
            , (BrandTextView) bindings[4]
            , (BrandTextView) bindings[6]
            , (BrandEditText) bindings[2]
            , (ImageView) bindings[3]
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
                // Flag 0x2 is the full-rebind bit, because 0x1 belongs to the handler in the flag
                // mapping even though setHandler never sets it.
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
        // Variable id 9 is the only one accepted. Any other id leaves the value unused and returns
        // false, and a value that is not a BaseDialog throws ClassCastException.
        if (9 == variableId) {
            setHandler((BaseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable BaseDialog Handler) {
        // Storing without setting a flag or calling requestRebind is enough, because
        // executeBindings reads nothing from mHandler.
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
    // dirty flag values
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
