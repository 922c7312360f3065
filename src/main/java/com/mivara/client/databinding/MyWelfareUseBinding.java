/*
 * Creates a binding for a welfare-use screen that only looks up views: six views found by id go to
 * the superclass and the root RelativeLayout is kept here. The activity variable is stored but no
 * expression reads it. So executeBindings has nothing to write and only clears mDirtyFlags, which
 * invalidateAll sets to 0x2 before requesting a rebind.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.MyWelfareUseActivity;
import com.mivara.client.ui.widget.BrandTextView;

public class MyWelfareUseBinding extends MyWelfareUseActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root, so these ids take slots 1 to 6 and mapBindings is told there are 7
    // slots.
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.rl, 3);
    sViewsWithIds.put(R.id.img, 4);
    sViewsWithIds.put(R.id.text, 5);
    sViewsWithIds.put(R.id.text_msg, 6);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public MyWelfareUseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MyWelfareUseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (BrandTextView) bindings[1]
      , (ImageView) bindings[4]
      , (RelativeLayout) bindings[3]
      , (BrandTextView) bindings[5]
      , (BrandTextView) bindings[6]
      , (BrandTextView) bindings[2]
      );
    this.rootLayout = (RelativeLayout) bindings[0];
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
      // Only id 9 is accepted, and the value is cast to MyWelfareUseActivity. A value of another
      // type throws ClassCastException here.
      if (9 == variableId) {
          setActivity((MyWelfareUseActivity) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable MyWelfareUseActivity activity) {
    // Stored without setting a dirty bit or requesting a rebind.
    this.activity = activity;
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
