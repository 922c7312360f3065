/*
 * Fills in the permissions dialog binding by looking up its four text views by id. It stores the
 * handler passed through setHandler or setVariable. executeBindings only clears the dirty flags:
 * nothing in this layout is bound to the handler, so a rebind changes no view.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandTextView;

public class DialogPermissionsBindingImpl extends DialogPermissionsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from id lookups, and slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.tv1, 1);
        sViewsWithIds.put(R.id.tv2, 2);
        sViewsWithIds.put(R.id.ok, 3);
        sViewsWithIds.put(R.id.cancle, 4);
    }
    // views
    private final RelativeLayout mboundView0;

    public DialogPermissionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogPermissionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order (cancle, ok, tv1, tv2), so the slots are passed as
        // 4, 3, 1, 2.
        super(bindingComponent, root, 0
            , (BrandTextView) bindings[4]
            , (BrandTextView) bindings[3]
            , (BrandTextView) bindings[1]
            , (BrandTextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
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
        // Only stores the handler; no dirty bit is set and no rebind is requested here.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions, binding just resets the flags so hasPendingBindings
            // returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
