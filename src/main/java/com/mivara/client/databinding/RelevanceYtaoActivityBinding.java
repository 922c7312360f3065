/*
 * Binds a screen with an included top search layout, an included empty layout, a sliding tab
 * layout, a view pager and a search recycler view. The constructor maps seven slots, registers the
 * includes held in toolbar and titleBar as children, and schedules a first pass. Dirty bits 1 and
 * 2 come from the observed empty and search includes, and bit 8 from invalidateAll.
 * executeBindings clears the mask and runs the children. setVariable accepts only id 9, which
 * stores the activity without marking anything dirty.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.RelevanceYtaoActivity;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public class RelevanceYtaoActivityBinding extends RelevanceYtaoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are seven slots. The search include is nested under the root (slot 0) at slot 2, the
    // empty include sits under the RelativeLayout (slot 1) at slot 3, and slots 4 to 6 hold the
    // id-only views.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"top_search_layout"}, new int[] {2}, new int[] {R.layout.top_search_layout});
    sIncludes.setIncludes(1, new String[] {"activity_layout_empty"}, new int[] {3}, new int[] {R.layout.activity_layout_empty});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 4);
    sViewsWithIds.put(R.id.view_pager, 5);
    sViewsWithIds.put(R.id.search_recyclerView, 6);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout mLayoutContainer;
  @NonNull
  private final RelativeLayout mRelativeContainer;
  public RelevanceYtaoActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RelevanceYtaoActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 observed local fields, matching onFieldChange, where index 0 is the empty include and 1 is
    // the search include.
    super(bindingComponent, root, 2
        , (TopSearchLayoutBinding) bindings[2]
        , (LayoutEmptyBinding) bindings[3]
        , (RecyclerView) bindings[6]
        , (SlidingTabLayout) bindings[4]
        , (ViewPager) bindings[5]
        );
    // Registered children send their rebind requests through this binding, so an include change
    // schedules this binding's pass.
    this.setContainedBinding(this.toolbar);
    this.setContainedBinding(this.titleBar);
    this.mLayoutContainer = (LinearLayout) bindings[0];
    this.mLayoutContainer.setTag(null);
    this.mRelativeContainer = (RelativeLayout) bindings[1];
    this.mRelativeContainer.setTag(null);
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
    if (this.toolbar.hasPendingBindings()) {
        return true;
    }
    if (this.titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 8 is the invalidate-all bit and sits above bits 1 and 2, which the includes use.
        mDirtyFlags = 8;
    }
    // The children are invalidated too, so a full pass reaches them along with this binding.
    this.toolbar.invalidateAll();
    this.titleBar.invalidateAll();
    this.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.toolbar.setLifecycleOwner(lifecycleOwner);
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Any index other than 0 or 1 is ignored and returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyLayout((LayoutEmptyBinding) object, fieldId);
      case 1 :
        return onChangeSearchLayout((TopSearchLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyLayout(LayoutEmptyBinding EmptyLayout, int fieldId) {
    // Only the whole-object id 0 sets a bit and returns true; other field ids are not treated as a
    // change, in this handler and in the one below.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 1;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSearchLayout(TopSearchLayoutBinding SearchLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 2;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (9 == variableId) {
      setActivity((RelevanceYtaoActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setActivity(@Nullable RelevanceYtaoActivity Activity) {
    // No bit or rebind follows, and executeBindings does not read activity, so this call only
    // stores the reference.
    this.activity = Activity;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(titleBar);
  }
}
