/*
 * Binds a LinearLayout holding an image view and a recycler view found by id, and accepts a click
 * listener through setVariable. setClickListener stores the listener but sets no dirty bit and
 * requests no pass. executeBindings only clears the mask, so the listener is kept in the base
 * field and never attached to a view here.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;

public class ImageRecyclerBinding extends SuccessfulPurchaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The two id-only views take slots 1 and 2; slot 0 is the root LinearLayout.
    sViewsWithIds.put(R.id.iv, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mLayoutContainer;
  public ImageRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ImageRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (RecyclerView) bindings[2]
        );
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
        // 2 is the single invalidate-all bit, and executeBindings zeroes it without reading it.
        mDirtyFlags = 2;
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
    // Id 36 carries the click listener. Any other id returns false, so the caller can tell it was
    // not accepted.
    if (36 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    // The field is only assigned here; no rebind is requested.
    this.clickListener = clickListener;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
