/*
 * Concrete binding for activity_information_list. It maps the layout's id'd views to numbered
 * slots, casts each slot into a field of the base class, and keeps a dirty flag that the data
 * binding library checks. Construction ends with invalidateAll, which sets the flag and schedules
 * a rebind. executeBindings then only clears the flag and writes nothing to any view. Setting the
 * InformationList variable just stores the reference, so no view changes in response.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivara.client.R;

public class ActivityInformationListBindingImpl extends ActivityInformationListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for views with ids; slot 0 is left for the root view, so the array given to the
     * constructor has 6 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_ad, 1);
        sViewsWithIds.put(R.id.ad_img, 2);
        sViewsWithIds.put(R.id.ad_close, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    /**
     * Starts with all bits set, so the binding counts as pending even before invalidateAll runs;
     * any nonzero value makes hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInformationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root tree once and returns the views in slot order, sized 6 to
        // hold slots 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityInformationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout) bindings[4]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view, and setRootTag then stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // In the methods here, mDirtyFlags is read and written only while holding this lock.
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
        // Only variable id 12 is accepted, and it maps to InformationList; any other id leaves the
        // state unchanged and returns false, so the caller knows the value was not applied.
        if (12 == variableId) {
            setInformationList((com.mivara.client.ui.activity.InformationListActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInformationList(@Nullable com.mivara.client.ui.activity.InformationListActivity InformationList) {
        // Stores the reference without touching mDirtyFlags or calling requestRebind, so no rebind
        // follows from this call.
        this.mInformationList = InformationList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base class is 0, so no observed field exists and no
        // change is handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
