/*
 * Binds a layout whose FrameLayout root holds a toolbar include and included empty, error and
 * loading layouts, and hands typed references to each to the base class. The constructor has
 * ViewDataBinding.mapBindings fill a nine-slot array from the view tree. It then casts the slots
 * into the superclass, registers the includes as children and schedules a first pass. Dirty state
 * is a bit mask: bits 1, 2, 4 and 8 record a change reported by one of the four observed includes,
 * and 16 is set by invalidateAll. No variables are declared, so each pass only clears the mask and
 * forwards execution to the included bindings.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;

public class ActivityHeadContainerBinding extends BaseActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The array has nine slots: 0 is the root, 1 and 2 are the tagged containers, 3 is the toolbar
    // include, 4 to 6 are the empty, error and loading includes, and 7 and 8 are views found only
    // by id. The entries say the toolbar sits inside slot 1 and the three state layouts inside
    // slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {3}, new int[] {R.layout.layout_toolbar});
    sIncludes.setIncludes(2, new String[] {"activity_layout_empty", "activity_layout_error", "activity_layout_loading"}, new int[] {4, 5, 6}, new int[] {R.layout.activity_layout_empty, R.layout.activity_layout_error, R.layout.activity_layout_loading});
    sViewsWithIds = new SparseIntArray();
    // Views that have an id but no binding tag are placed by this table: head_line goes to slot 7
    // and container to slot 8, matching the casts in the private constructor.
    sViewsWithIds.put(R.id.head_line, 7);
    sViewsWithIds.put(R.id.container, 8);
  }

  /**
   * The field starts with every bit set, and the constructor's invalidateAll replaces that with 16
   * before the binding is used.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mLayoutContainer;
  @NonNull
  private final FrameLayout mContainerFrame;
  public ActivityHeadContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree under root once and returns an array indexed by slot, so the
    // private constructor only has to cast and store entries.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityHeadContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 4 is the number of observed local fields and matches the four cases in onFieldChange.
    // The casts depend on the slot numbers in sIncludes and sViewsWithIds, so a layout change that
    // moves a slot throws ClassCastException here.
    super(bindingComponent, root, 4
        , (RelativeLayout) bindings[8]
        , (View) bindings[7]
        , (LayoutEmptyBinding) bindings[4]
        , (LayoutErrorBinding) bindings[5]
        , (LayoutLoadingBinding) bindings[6]
        , (LayoutToolbarBinding) bindings[3]
        , (FrameLayout) bindings[0]
        );
    // A contained binding routes its own rebind requests through this binding, so a change inside
    // an include schedules this binding's pass.
    this.setContainedBinding(this.includeTop);
    this.setContainedBinding(this.includeEmpty);
    this.setContainedBinding(this.includeError);
    this.setContainedBinding(this.titleBar);
    this.mLayoutContainer = (LinearLayout) bindings[1];
    // These calls clear the layout-time binding tags that mapBindings read to find the views,
    // which leaves the view tags free once lookup is done.
    this.mLayoutContainer.setTag(null);
    this.mContainerFrame = (FrameLayout) bindings[2];
    this.mContainerFrame.setTag(null);
    this.frameContent.setTag(null);
    // This stores the binding on the root view, so a later lookup on that view finds this instance
    // instead of binding again.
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
    if (this.titleBar.hasPendingBindings()) {
        return true;
    }
    if (this.includeTop.hasPendingBindings()) {
        return true;
    }
    if (this.includeEmpty.hasPendingBindings()) {
        return true;
    }
    if (this.includeError.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 lies outside the four per-include bits. After this call the mask reads 16, and if the
        // toolbar then reports a change it reads 16 | 2 = 18 until executeBindings zeroes it.
        mDirtyFlags = 16;
    }
    this.titleBar.invalidateAll();
    this.includeTop.invalidateAll();
    this.includeEmpty.invalidateAll();
    this.includeError.invalidateAll();
    this.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.titleBar.setLifecycleOwner(lifecycleOwner);
    this.includeTop.setLifecycleOwner(lifecycleOwner);
    this.includeEmpty.setLifecycleOwner(lifecycleOwner);
    this.includeError.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the observed-object index: 0 is loading, 1 is the toolbar, 2 is empty and 3
    // is error. Any other index is ignored with false.
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingLayout((LayoutLoadingBinding) object, fieldId);
      case 1 :
        return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
      case 2 :
        return onChangeEmptyLayout((LayoutEmptyBinding) object, fieldId);
      case 3 :
        return onChangeErrorLayout((LayoutErrorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoadingLayout(LayoutLoadingBinding LoadingLayout, int fieldId) {
    // fieldId 0 is the whole-object id, so only a full change of an include sets its bit and
    // returns true. Property-level ids return false and trigger no rebind; the three handlers
    // below follow the same rule.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyLayout(LayoutEmptyBinding EmptyLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 4;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorLayout(LayoutErrorBinding ErrorLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 8;
      }
      return true;
    }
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
    executeBindingsOn(titleBar);
    executeBindingsOn(includeTop);
    executeBindingsOn(includeEmpty);
    executeBindingsOn(includeError);
  }
}
