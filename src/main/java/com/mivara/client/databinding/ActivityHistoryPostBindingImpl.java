/*
 * Binds a layout whose only tracked view is the root ConstraintLayout and holds one activity
 * reference that no expression reads. Construction maps one slot, stores the root and calls
 * invalidateAll to set bit 0x2, which hasPendingBindings reports until executeBindings clears it.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.ui.activity.HistoryPostActivity;

public class ActivityHistoryPostBindingImpl extends HistoryPostActivityBinding {
      private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
      @Nullable
      private static final android.util.SparseIntArray sViewsWithIds;
      static {
          // No view is looked up by id, so the mapping returns just the root in slot 0.
          sViewsWithIds = null;
      }
      // views
      @NonNull
      private final android.support.constraint.ConstraintLayout rootLayout;

      public ActivityHistoryPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 1 gives exactly the root slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
      }
      private ActivityHistoryPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
      }

      @Override
      public void invalidateAll() {
          synchronized(this) {
              // Bit 0x2 is the full-invalidate bit; no code in this class sets bit 0x1.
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
          // Only id 10 is accepted; every other id returns false, and a non-activity object under
          // id 10 throws ClassCastException at the cast.
          if (10 == variableId) {
              setActivity((HistoryPostActivity) variable);
          }
          else {
              variableSet = false;
          }
            return variableSet;
      }
      @Override
      public void setActivity(@Nullable HistoryPostActivity Activity) {
          // Stores without marking dirty, because executeBindings has no expression that uses it.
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
              // Nothing is bound, so the pass just resets the flags invalidateAll set.
              mDirtyFlags = 0;
          }
      }
      // dirty flag
      private  long mDirtyFlags = 0xffffffffffffffffL;
}
