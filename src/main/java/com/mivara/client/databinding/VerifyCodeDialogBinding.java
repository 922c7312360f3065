/*
 * Gives typed access to the views of a verification-code dialog layout, namely a title, an edit
 * text, an image view and three text views for its actions, and stores a BaseDialog as its model
 * variable. No expressions read the model, so executeBindings only clears the dirty flag and a
 * rebind changes no view.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public class VerifyCodeDialogBinding extends DialogVerificationCodeLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 hold these ids in order; the root LinearLayout takes slot 0.
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.ed_text, 2);
        sViewsWithIds.put(R.id.img_verification, 3);
        sViewsWithIds.put(R.id.btn_change, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;


    public VerifyCodeDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: the root plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VerifyCodeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the parent's parameter order, not slot order: 5, 4, 6, 2, 3 and then 1.
        super(bindingComponent, root, 0
                , (BrandTextView) bindings[5]
                , (BrandTextView) bindings[4]
                , (BrandTextView) bindings[6]
                , (BrandEditText) bindings[2]
                , (ImageView) bindings[3]
                , (BrandTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 stands for a full rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 selects the model; other ids return false, and an object that is not a BaseDialog
        // throws ClassCastException.
        if (9 == variableId) {
            setModel((BaseDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable BaseDialog Model) {
        // Only stores the model: no dirty bit is set and no rebind is requested.
        this.model = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags so hasPendingBindings turns false; no view is touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
