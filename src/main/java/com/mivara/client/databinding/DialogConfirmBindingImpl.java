/*
 * Binds a dialog layout of four text views and two plain views, all found by id, and holds a
 * dialog object that no expression reads. Construction maps seven slots, passes six views to the
 * parent in the parent's own order, keeps the root and calls invalidateAll to set bit 0x2.
 * executeBindings only clears the flags.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.dialog.BaseDialog;

public class DialogConfirmBindingImpl extends DialogMessageBinding {
      private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
      @Nullable
      private static final android.util.SparseIntArray sViewsWithIds;
      static {
          // Slots 1 to 6 all come from this id table, so no tag besides the root's needs clearing.
          sViewsWithIds = new android.util.SparseIntArray();
          sViewsWithIds.put(R.id.view_line, 1);
          sViewsWithIds.put(R.id.cancle, 2);
          sViewsWithIds.put(R.id.ok, 3);
          sViewsWithIds.put(R.id.view, 4);
          sViewsWithIds.put(R.id.tv_title, 5);
          sViewsWithIds.put(R.id.tv_content, 6);
      }
      // views
      @NonNull
      private final android.widget.RelativeLayout rootLayout;

      public DialogConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 7 slots: the root plus six id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
      }
      private DialogConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order: slot 2 is passed first and slot 1 last, so each
        // cast must line up with the parent parameter it fills.
        super(bindingComponent, root, 0
              , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
              , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
              , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
              , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
              , (android.view.View) bindings[4]
              , (android.view.View) bindings[1]
              );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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
          // Only id 9 is accepted; another id returns false, and an object that is not a
          // BaseDialog under id 9 fails the cast.
          if (9 == variableId) {
              setDialogData((BaseDialog) variable);
          }
          else {
              variableSet = false;
          }
            return variableSet;
      }
      @Override
      public void setDialogData(@Nullable BaseDialog dialogData) {
          // Stores the dialog without marking dirty or requesting a rebind, since nothing bound
          // reads it.
          this.dialogData = dialogData;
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
              // Clears the flags invalidateAll set; there are no expressions to evaluate.
              mDirtyFlags = 0;
          }
      }
      // dirty flag
      private  long mDirtyFlags = 0xffffffffffffffffL;
}
