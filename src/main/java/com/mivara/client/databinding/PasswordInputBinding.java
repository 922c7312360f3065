/*
 * Binds a click handler to the submit button of a layout with three password edit texts, built on
 * FragmentGetPayPswdBinding. The edit texts and their three plain views are found by id in slots 2
 * to 7. The button at slot 1 is found by tag, and that tag is cleared. setClickHandler raises bit
 * 0x1 and invalidateAll raises 0x2, and executeBindings applies the handler to the button when
 * either bit is set.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.R;

public class PasswordInputBinding extends FragmentGetPayPswdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();

    static {
        viewIdMap.put(R.id.et_paw1, 2);
        viewIdMap.put(R.id.view1, 3);
        viewIdMap.put(R.id.et_paw2, 4);
        viewIdMap.put(R.id.view2, 5);
        viewIdMap.put(R.id.et_paw3, 6);
        viewIdMap.put(R.id.view3, 7);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public PasswordInputBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, the button at 1, and the six mapped views at 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private PasswordInputBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: the button, then the edit texts in slots 2, 4 and
        // 6, then the views in slots 3, 5 and 7.
        super(bindingComponent, root, 0
                , (com.mivara.client.ui.widget.StateButton) bindings[1]
                , (com.mivara.client.ui.widget.BrandEditText) bindings[2]
                , (com.mivara.client.ui.widget.BrandEditText) bindings[4]
                , (com.mivara.client.ui.widget.BrandEditText) bindings[6]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[7]
        );
        this.submitButton.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Tags the root with this binding so the library can find it again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (36 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 36 is the click handler's property id, the same id that setVariable checks.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock means a setClickHandler call made during the
            // view update leaves 0x1 set for another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // 0x3 = 0x1 | 0x2, so the first pass after construction (flags 0x2) and any later handler
        // change (0x1) both reach setOnClickListener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.submitButton.setOnClickListener(clickHandler);
        }
    }

}
