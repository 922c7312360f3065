/*
 * Binds a layout whose root is a Toolbar, with a title text view and a more button found by id,
 * and no data variables. The constructor pair maps three slots, passes them to the parent with the
 * root serving as the toolbar, and calls invalidateAll. executeBindings just clears the single
 * dirty bit.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.R;

public class ToolbarBindingImpl extends WebbaseTopActivityBinding {
      private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
      @Nullable
      private static final android.util.SparseIntArray sViewsWithIds;
      static {
          sViewsWithIds = new android.util.SparseIntArray();
          // The private constructor casts slot 1 to BrandTextView and slot 2 to ImageView, so
          // these numbers must stay in step with it.
          sViewsWithIds.put(R.id.toolbar_center_title, 1);
          sViewsWithIds.put(R.id.btn_more, 2);
      }

      public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 3 slots: the toolbar root plus two mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
      }
      private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.ImageView) bindings[2]
              , (android.support.v7.widget.Toolbar) bindings[0]
              , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
              );
        // The root itself is the toolbar field here, so this clears the root's layout tag.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
      }

      @Override
      public void invalidateAll() {
          synchronized(this) {
              mDirtyFlags = 0x1L;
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
          // Returns true for any id and stores nothing, as this binding declares no variables.
          return variableSet;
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
              // Nothing is bound, so the pass only resets the flag set by invalidateAll.
              mDirtyFlags = 0;
          }
      }
      // dirty flag
      private  long mDirtyFlags = 0xffffffffffffffffL;
}
