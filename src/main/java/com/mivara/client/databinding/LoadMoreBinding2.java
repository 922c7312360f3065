/*
 * Binds a load-more footer made of a LinearLayout root, a progress bar and a text view, and passes
 * all three to the base class. Nothing is bound from variables, so the binding is constructed, one
 * dirty bit is set, and the first pass clears it.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public class LoadMoreBinding2 extends LoadMoreBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadmore_progress, 1);
    sViewsWithIds.put(R.id.loadmore_tv, 2);
  }

  private long mDirtyFlags = -1L;

  public LoadMoreBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LoadMoreBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0, the root, goes to the base class here, so no private container field is kept.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ProgressBar) bindings[1]
        , (BrandTextView) bindings[2]
        );
    // Only the view held in progressBar has its binding tag cleared; the views located by id are
    // left unchanged.
    this.progressBar.setTag(null);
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
    // Accepts any id and returns true without storing anything.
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
