/*
 * Binds the login top bar so that one click handler reaches its two text views. setClickHandler
 * stores the handler in the inherited clickHandler field, sets dirty bit 0x2, fires a property
 * change and requests a rebind, while invalidateAll sets bit 0x4. executeBindings swaps the flags
 * for zero under the lock. If either bit was set, it attaches the handler to textFirst and
 * textSecond. setType only stores its value in type and schedules nothing.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.mivara.client.R;

public class IncludeLoginsTopBindingImpl extends IncludeLoginsTopBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_sms, 3);
    sViewsWithIds.put(R.id.view_acc, 4);
    sViewsWithIds.put(R.id.guidelineBegin, 5);
    sViewsWithIds.put(R.id.view7, 6);
  }

  public IncludeLoginsTopBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root and the two tagged text views sit at 0 to 2. The id table fills slots
    // 3 to 6 with view_sms, view_acc, the guideline and view7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private IncludeLoginsTopBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // constraintLayout comes from bindings[0], so it is the same view as the root.
    super(bindingComponent, root, 0
        , (android.support.constraint.Guideline) bindings[5]
        , (android.support.constraint.ConstraintLayout) bindings[0]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[3]
        );
    // These three views are the tagged ones, so their lookup tags are cleared once each is placed.
    this.constraintLayout.setTag(null);
    this.textFirst.setTag(null);
    this.textSecond.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 47 goes to setType and id 36 to setClickHandler. The int cast unboxes, so it needs a
    // non-null Integer.
    if (47 == variableId) {
      setType((int) variable);
    }
    else if (36 == variableId) {
      setClickHandler((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setType(int ViewType) {
    this.type = ViewType;
  }
  @Override
  public void setClickHandler(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.clickHandler = OnClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = clickHandler;
    // After invalidateAll the flags are 0x4, and 0x4 & 0x6 is nonzero. The handler is then applied
    // even when it is null, which removes any earlier listener from both views.
    if ((dirtyFlags & 0x6L) != 0) {
      this.textFirst.setOnClickListener(onClickListener);
      this.textSecond.setOnClickListener(onClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
