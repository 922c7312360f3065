/*
 * Binds the app start screen, whose root RelativeLayout fills slot 0 and whose ViewPager fills
 * slot 1, to the data binding runtime. The constructor maps the inflated views into a slot array,
 * hands the pager to the superclass, tags the root and schedules a first pass. setVariable accepts
 * one activity variable, and executeBindings only clears the dirty mask because no view expression
 * reads that variable.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivara.client.R;

public class ActivityAppStartBinding extends AppGuideActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // R.id.view_pager maps to slot 1 of the array built by mapBindings, and the private
        // constructor casts that slot to ViewPager.
        sViewsWithIds.put(R.id.view_pager, 1);
    }


    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout layout;

    public ActivityAppStartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array to hold slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityAppStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ViewPager) bindings[1]);

        this.layout = (RelativeLayout) bindings[0];
        // Clears the view tag that mapBindings used to find the root layout, now that the layout
        // is held in a field.
        this.layout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-invalidate bit here, and hasPendingBindings reports true until
            // executeBindings resets the mask to 0.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is taken, cast to the activity type. Any other id returns false so
        // the caller knows the variable was not consumed.
        if (9 == variableId) {

            setActivity((com.mivara.client.ui.activity.AppStartActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.mivara.client.ui.activity.AppStartActivity activity) {
        this.mActivity = activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
