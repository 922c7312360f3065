/*
 * Binds a LinearLayout that holds a sliding tab layout and a view pager found by id, and passes
 * both to the base class. No variables or observed fields exist, so a pass only clears the one
 * dirty bit that invalidateAll sets in the constructor.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public class TabViewPagerBinding2 extends MyRewardsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The tab view takes slot 1 and the pager slot 2, matching the two casts in the private
    // constructor.
    sViewsWithIds.put(R.id.tab, 1);
    sViewsWithIds.put(R.id.viewPager, 2);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mLayoutContainer;
  public TabViewPagerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TabViewPagerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, so onFieldChange has nothing to dispatch and returns false.
    super(bindingComponent, root, 0
        , (SlidingTabLayout) bindings[1]
        , (ViewPager) bindings[2]
        );
    this.mLayoutContainer = (LinearLayout) bindings[0];
    // Slot 0 is the root LinearLayout, kept privately. Its binding tag is cleared, and setRootTag
    // then tags the root with this binding.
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
      // Accepts any id and returns true without storing anything.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
