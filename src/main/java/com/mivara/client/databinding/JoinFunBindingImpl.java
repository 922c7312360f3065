/*
 * Concrete binding for the join fun layout, which has no binding expressions. All three views are
 * found by id, the activity variable is stored but no dirty bit is set for it, and executeBindings
 * only clears the dirty flags. The binding is therefore a typed way to reach the pager, the bottom
 * bar and the tab layout.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.JoinFunActivity;
import com.mivara.client.ui.widget.NoScrollViewPager;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public class JoinFunBindingImpl extends JoinFunBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // The ids map to slots 1 to 3 of the bindings array; slot 0 holds the root layout.
        sViewsWithIds.put(R.id.vieapager, 1);
        sViewsWithIds.put(R.id.bottom, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
    }

    // views
    @NonNull
    private final LinearLayout root;

    public JoinFunBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, covering the root plus the three views looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private JoinFunBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: bottom (slot 2),
        // then tab_layout (slot 3), then vieapager (slot 1).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (SlidingTabLayout) bindings[3]
            , (NoScrollViewPager) bindings[1]
            );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // invalidateAll sets the only defined bit so that the first pass runs and clears it.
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
            // Only variable id 28 is accepted; any other id returns false. A value that is not a
            // JoinFunActivity throws ClassCastException.
            if (28 == variableId) {
                setActivity((JoinFunActivity) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable JoinFunActivity Activity) {
        // No dirty bit is set and nothing is notified, so a new activity never schedules a rebind.
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        // There are no views to update. Clearing the flags is all that makes hasPendingBindings
        // return false after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag: 0x2L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
