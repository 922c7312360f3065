/*
 * Holds the views of a dialog layout with nine child views located by id and no expressions bound
 * to them. The constructor maps ten slots, passes the children to the base class and schedules one
 * rebind. Since nothing is bound, executeBindings only clears the dirty flags, and
 * hasPendingBindings turns false after the first pass.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandTextView;

public class CreateTypeBinding extends DialogCreatePostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.ll_linear1, 1);
        viewIdMap.put(R.id.create_ftz, 2);
        viewIdMap.put(R.id.create_crn, 3);
        viewIdMap.put(R.id.create_find_home, 4);
        viewIdMap.put(R.id.create_send, 5);
        viewIdMap.put(R.id.ll_linear2, 6);
        viewIdMap.put(R.id.create_find_job, 7);
        viewIdMap.put(R.id.create_buy_job, 8);
        viewIdMap.put(R.id.btn_back, 9);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // 0x2: full rebind
    private long mDirtyFlags = -1L;

    public CreateTypeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the root plus the nine mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIdMap));
    }
    private CreateTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (BrandTextView) bindings[8]
            , (BrandTextView) bindings[3]
            , (BrandTextView) bindings[4]
            , (BrandTextView) bindings[7]
            , (BrandTextView) bindings[2]
            , (BrandTextView) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Id 9 is the only variable this layout takes; any other id returns false.
        if (9 == variableId) {
            setModel((BaseDialog) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable BaseDialog Model) {
        // The model is stored but never read in this class, so setting it neither marks a bit nor
        // requests a rebind.
        this.model = Model;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no bound expressions there is nothing to update, so the pass only resets the
            // flags, leaving hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
