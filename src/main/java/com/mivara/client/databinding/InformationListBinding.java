/*
 * Binds a tabbed list screen, with an ad row and a view pager, to the superclass fields, and
 * stores an InformationListActivity as its single variable. The constructor maps six slots, clears
 * the root's tag and marks the binding dirty. executeBindings only clears the dirty flags, so no
 * view is written from bound data here.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.InformationListActivity;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public class InformationListBinding extends InformationListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 5 come from view ids; slot 0 is the root, so six slots are mapped in total.
        sViewsWithIds.put(R.id.rl_ad, 1);
        sViewsWithIds.put(R.id.ad_img, 2);
        sViewsWithIds.put(R.id.ad_close, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootView;

    public InformationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InformationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (SlidingTabLayout) bindings[4]
            , (ViewPager) bindings[5]
            );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the all-ones start value with bit 0x2 alone. hasPendingBindings then
                // stays true until executeBindings zeroes the flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 12 is the only variable accepted; any other id returns false, so the caller knows
            // the variable was not set.
            if (12 == variableId) {
                setActivity((InformationListActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

        @Override
        public void setActivity(@Nullable InformationListActivity Activity) {
            // Stores the activity without setting a dirty bit or requesting a rebind.
            this.activity = Activity;
        }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
