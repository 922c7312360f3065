/*
 * Builds a view binding for an action-sheet layout: the public constructor looks up eleven views
 * by id, hands ten of them to the superclass and keeps the root LinearLayout itself. No expression
 * reads any variable, so the only state is mDirtyFlags and the stored model. invalidateAll marks
 * the binding dirty and requests a rebind, and executeBindings only clears the flags.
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
import com.mivara.client.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandTextView;

public class ActionSheetBinding extends DialogChangeAvatarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.take_photo, 1);
    sViewsWithIds.put(R.id.line1, 2);
    sViewsWithIds.put(R.id.choose_album, 3);
    sViewsWithIds.put(R.id.line2, 4);
    sViewsWithIds.put(R.id.tv_report, 5);
    sViewsWithIds.put(R.id.line3, 6);
    sViewsWithIds.put(R.id.tv_warning, 7);
    sViewsWithIds.put(R.id.line4, 8);
    sViewsWithIds.put(R.id.tv_delete, 9);
    sViewsWithIds.put(R.id.cancle, 10);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set until the constructor's invalidateAll narrows it to 0x2. Any nonzero
   * value makes hasPendingBindings return true.
   */
  private long mDirtyFlags = -1L;

  public ActionSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActionSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (BrandTextView) bindings[10]
      , (BrandTextView) bindings[3]
      , (View) bindings[2]
      , (View) bindings[4]
      , (View) bindings[6]
      , (View) bindings[8]
      , (BrandTextView) bindings[1]
      , (BrandTextView) bindings[9]
      , (BrandTextView) bindings[5]
      , (BrandTextView) bindings[7]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Only variable id 9 is accepted. Any other id returns false so the caller knows the value
      // went unused.
      if (9 == variableId) {
          setModel((BaseDialog) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable BaseDialog model) {
    // Stored without setting a dirty bit or requesting a rebind, because no expression reads it.
    this.model = model;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
