/*
 * Binds a confirm-dialog layout whose LinearLayout root holds title, content, cancel and ok
 * BrandTextViews, all found by id and handed to the base class. There are no variables or observed
 * fields, so the single dirty bit set by invalidateAll is only cleared again by executeBindings.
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
import com.mivara.client.ui.widget.BrandTextView;

public class DialogConfirmBinding extends BindWxAndWbBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The ids fill slots 1 to 4. The constructor passes them in the order content, title, cancel,
    // ok, which differs from the slot order, so any edit has to keep the table and the casts in
    // step.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.tv_cancle, 3);
    sViewsWithIds.put(R.id.tv_ok, 4);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mLayoutContainer;
  public DialogConfirmBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed local fields, which matches onFieldChange handling nothing and returning false.
    super(bindingComponent, root, 0
        , (BrandTextView) bindings[2]
        , (BrandTextView) bindings[1]
        , (BrandTextView) bindings[3]
        , (BrandTextView) bindings[4]
        );
    // Slot 0 is the root LinearLayout. Its binding tag is cleared because mapBindings used that
    // tag to identify the root.
    this.mLayoutContainer = (LinearLayout) bindings[0];
    this.mLayoutContainer.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if(mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
