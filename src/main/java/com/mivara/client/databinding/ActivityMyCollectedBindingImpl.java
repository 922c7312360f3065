/*
 * Binds a layout holding a sliding tab strip and a ViewPager, looked up by id into slots 1 and 2,
 * plus an activity reference that is stored but never applied to views. The constructor pair maps
 * three slots, hands the two views to the parent, keeps the root and calls invalidateAll to set
 * bit 0x2. hasPendingBindings reports that bit until executeBindings clears it.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.activity.MyCollectedActivity;

public class ActivityMyCollectedBindingImpl extends MyCollectedActivityBinding {
      private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
      @Nullable
      private static final android.util.SparseIntArray sViewsWithIds;
      static {
          sViewsWithIds = new android.util.SparseIntArray();
          sViewsWithIds.put(R.id.tabLayout, 1);
          // Slot numbers must match the casts in the private constructor: slot 1 becomes
          // SlidingTabLayout and slot 2 ViewPager, and swapping them would fail with
          // ClassCastException.
          sViewsWithIds.put(R.id.view_pager, 2);
      }
      // views
      @NonNull
      private final android.widget.LinearLayout rootLayout;

      public ActivityMyCollectedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 3 slots: the root plus the two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
      }
      private ActivityMyCollectedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout) bindings[1]
              , (android.support.v4.view.ViewPager) bindings[2]
              );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried in the layout, now that a field holds the view.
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
      public boolean setVariable(int variableId, @Nullable Object variable) {
          boolean variableSet = true;
          // Id 12 is the only one accepted; any other id returns false.
          if (12 == variableId) {
              setActivity((MyCollectedActivity) variable);
          }
          else {
              variableSet = false;
          }
            return variableSet;
      }
      @Override
      public void setActivity(@Nullable MyCollectedActivity Activity) {
          // No dirty bit or rebind follows, as no bound expression reads the activity.
          activity = Activity;
      }

      @Override
      protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
          switch (localFieldId) {
        }
        return false;
      }

      @Override
      protected void executeBindings() {
          synchronized(this) {
              // With no bound expressions, the pass only clears the flags.
              mDirtyFlags = 0;
          }
      }
      // dirty flag
      private  long mDirtyFlags = 0xffffffffffffffffL;
}
