/*
 * Fills in the pay-password dialog binding by resolving its six child views by id into the base
 * class fields and storing the handler. executeBindings binds nothing and only resets mDirtyFlags.
 * Setting the handler stores it without requesting a rebind.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandTextView;

public class DialogSetPayPasswordBindingImpl extends DialogSetPayPasswordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 6, and slot 0 is the root LinearLayout, for 7 slots in total.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.cancle, 4);
        sViewsWithIds.put(R.id.view_line, 5);
        sViewsWithIds.put(R.id.ok, 6);
    }
    // views
    private final LinearLayout mboundView0;

    public DialogSetPayPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogSetPayPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In superclass order (cancle, ok, tvContent, tvTitle, view, viewLine) the slots are 4, 6,
        // 2, 1, 3, 5.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setHandler((BaseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(BaseDialog Handler) {
        // Only stores the handler; callers read it back through getHandler.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags so hasPendingBindings turns false; no view is changed.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
