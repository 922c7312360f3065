/*
 * Binds the top search layout and accepts an activity variable, but none of its views depend on
 * that variable. setActivity only stores the reference, and executeBindings just clears the dirty
 * flags. As a result, the binding's only state is whether a pass is pending.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.RelevanceYtaoActivity;

public class RelevanceYtaoBinding2 extends TopSearchLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // search and delete have ids but no expressions, so they take slots 1 and 2; the root
        // occupies slot 0.
        sViewsWithIds.put(R.id.search, 1);
        sViewsWithIds.put(R.id.delete, 2);
    }

    public RelevanceYtaoBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Id 9 carries the activity, and any value that is not a RelevanceYtaoActivity fails the
        // cast.
        if (9 == variableId) {
            setActivity((RelevanceYtaoActivity) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 marks a full rebind. executeBindings reads no flags, so this only makes
            // hasPendingBindings return true until the next pass.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int state) {
        return false;
    }

    @Override
    public void setActivity(@Nullable RelevanceYtaoActivity Activity) {
        // Sets no dirty bit and sends no notification, so setting the activity alone schedules no
        // rebind.
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    private RelevanceYtaoBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the image view, slot 0 the root LinearLayout and slot 1 the edit text.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[0], (EditText) bindings[1]);
        this.historyList.setTag(null);
        this.setRootTag(root);
        // Sets the flags so that the first pass runs and clears them.
        this.invalidateAll();
    }
}
