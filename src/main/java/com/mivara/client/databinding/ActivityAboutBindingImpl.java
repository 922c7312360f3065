/*
 * Wires an inflated view tree to a binding object that holds five child views by slot and carries
 * no data variables. The public constructor maps the root into an array of slots. The private one
 * hands those views to the parent, keeps the root and calls invalidateAll. executeBindings later
 * only clears the dirty flag, because nothing is bound, and hasPendingBindings reports that flag
 * until then.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.R;

public class ActivityAboutBindingImpl extends PostDetailCommentActivityBinding {
      private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
      /**
       * Maps each view id to its slot in the bindings array; for example R.id.view_pager goes to
       * slot 5, which the private constructor casts to ViewPager.
       */
      @Nullable
      private static final android.util.SparseIntArray sViewsWithIds;
      static {
          sViewsWithIds = new android.util.SparseIntArray();
          sViewsWithIds.put(R.id.iv_close, 1);
          sViewsWithIds.put(R.id.line, 2);
          sViewsWithIds.put(R.id.comment, 3);
          sViewsWithIds.put(R.id.about, 4);
          sViewsWithIds.put(R.id.view_pager, 5);
      }
      // views
      @NonNull
      private final android.widget.LinearLayout rootLayout;

      public ActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 6 slots: slot 0 is the root layout and slots 1 to 5 come from the id table, so
        // the count must grow with the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
      }
      private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
              , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
              , (android.widget.ImageView) bindings[1]
              , (android.widget.ImageView) bindings[2]
              , (android.support.v4.view.ViewPager) bindings[5]
              );
        // Slot 0 holds the root, the only view this class keeps itself; the other views live in
        // parent fields.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs once the views are in place.
        invalidateAll();
      }

      @Override
      public void invalidateAll() {
          synchronized(this) {
              // Assigns rather than ORs, since 0x1 is the only bit this binding uses.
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
          // Reports success for every id while storing nothing, as this binding declares no
          // variable fields.
          boolean variableSet = true;
          return variableSet;
      }

      @Override
      protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
          switch (localFieldId) {
        }
        // No observable fields are watched (a local field count of 0 went to the parent), so no
        // field change ever leads to a rebind here.
        return false;
      }

      @Override
      protected void executeBindings() {
          // Only resets the flag; with no bound expressions there is nothing to push to the views.
          synchronized(this) {
              mDirtyFlags = 0;
          }
      }
      // dirty flag
      private  long mDirtyFlags = 0xffffffffffffffffL;
}
