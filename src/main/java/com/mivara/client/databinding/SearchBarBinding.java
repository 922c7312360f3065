/*
 * Binds a search-bar layout that includes layout_list as a nested binding held in toolbarBinding.
 * This binding has no expressions of its own, so each pass only clears mDirtyFlags and then runs
 * the included binding's pending work. Invalidation, the pending check and the lifecycle owner are
 * passed on to the included binding. A whole-object change reported for it sets bit 0x1 here.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.BR;
import com.mivara.client.R;

public class SearchBarBinding extends ReminderSubscriptionActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include is placed under the root in slot 0 and fills slot 1, and the two plain-id views
    // take slots 2 and 3, so there are four slots in all.
    sIncludes.setIncludes(0, new String[] {"layout_list"}, new int[] {1}, new int[] {R.layout.layout_list});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_et, 2);
    sViewsWithIds.put(R.id.search_clear, 3);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public SearchBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SearchBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One locally observed object gives the single local id 0 handled in onFieldChange.
    super(bindingComponent, root, 1
      , (LayoutListBinding) bindings[1]
      , (ImageView) bindings[3]
      , (EditText) bindings[2]
      );
    // Links the included binding to this one as its container.
    setContainedBinding(toolbarBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangeLayoutList(LayoutListBinding ViewLayoutList, int fieldId) {
    // Only a whole-object change (BR._all) counts. A single-property change returns false and
    // leaves the flags alone.
    if (fieldId == BR._all) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts as pending here even when this binding's own
    // flags are 0.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutList((LayoutListBinding) object, fieldId);
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending work in the same pass, after this binding's flags are
    // cleared.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }
}
