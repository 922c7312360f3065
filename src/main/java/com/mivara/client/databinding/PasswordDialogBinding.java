/*
 * Maps a password dialog layout of fourteen views onto the fields of DialogDeyiWalletPayBinding
 * without binding any expression to them. The static id table gives slots 1 to 13 to views with
 * resource ids, and slot 0 holds the RelativeLayout root, footer. setListener, reached directly or
 * through setVariable with id 9, only stores a BaseDialog. executeBindings only clears the dirty
 * flags, so hasPendingBindings reports true from construction until the first bind and false
 * afterwards.
 */
package com.mivara.client.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.R;

public class PasswordDialogBinding extends DialogDeyiWalletPayBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each resource id is paired with its slot in the array handed to the superclass. For
        // example, R.id.psw1 lands in slot 7 and becomes the fourth view argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.view, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.tv_money, 5);
        sViewsWithIds.put(R.id.input_ll, 6);
        sViewsWithIds.put(R.id.psw1, 7);
        sViewsWithIds.put(R.id.psw2, 8);
        sViewsWithIds.put(R.id.psw3, 9);
        sViewsWithIds.put(R.id.psw4, 10);
        sViewsWithIds.put(R.id.psw5, 11);
        sViewsWithIds.put(R.id.psw6, 12);
        sViewsWithIds.put(R.id.et, 13);
    }

    // General Methods
    public PasswordDialogBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots: the root at 0 plus the thirteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));

    }

    private PasswordDialogBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. The edit text in slot
        // 13 is passed second, and the root in slot 0 is passed tenth.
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
        // footer is the root view from slot 0; it is the only tag cleared here.
        this.footer.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The invalidate bit makes hasPendingBindings true until executeBindings zeroes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 routes to setListener; any other id returns false.
        if (9 == variableId) {
            setListener((com.mivara.client.dialog.BaseDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable com.mivara.client.dialog.BaseDialog Listener) {
        // Only the field is stored. No dirty bit is raised and no rebind is requested, because
        // executeBindings never reads listener.
        this.listener = Listener;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on data, so a bind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
