/*
 * Binds the login form so that one click listener drives three of its controls. setOnClickListener
 * stores the listener, sets dirty bit 0x2 and requests a rebind, while invalidateAll sets bit 0x4.
 * executeBindings takes and clears the bits under the object lock. If either bit is set, it hands
 * the current listener to the code button, the login button and the account text view. setViewType
 * only stores its value, so a view type change marks nothing dirty and reaches no view here.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class IncludeLoginsPasswrodBindingImpl extends IncludeLoginsPasswrodBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_view, 4);
    sViewsWithIds.put(R.id.et_phone, 5);
    sViewsWithIds.put(R.id.view, 6);
    sViewsWithIds.put(R.id.et_verification, 7);
    sViewsWithIds.put(R.id.view1, 8);
    sViewsWithIds.put(R.id.et_invitation_code, 9);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public IncludeLoginsPasswrodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 10 gives slot 0 to the root, slots 1 to 3 to the tagged views and slots 4 to 9
    // to the id table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private IncludeLoginsPasswrodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.mivara.client.ui.widget.BrandEditText) bindings[9]
        , (com.mivara.client.ui.widget.FormattedEditText) bindings[5]
        , (com.mivara.client.ui.widget.BrandEditText) bindings[7]
        , (com.mivara.client.ui.widget.StateButton) bindings[1]
        , (com.mivara.client.ui.widget.StateButton) bindings[2]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[8]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root and the three listener targets carry lookup tags, so these four are the only
    // tags cleared.
    this.mboundView0.setTag(null);
    this.sbtnGetYzCode.setTag(null);
    this.sbtnLogin.setTag(null);
    this.tvAccountPasswordLogin.setTag(null);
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
    if (47 == variableId) {
      // Id 47 routes here. The int cast unboxes, so it needs a non-null Integer.
      setViewType((int) variable);
    }
    else if (36 == variableId) {
      // Id 36 routes here; any other id stores nothing and returns false.
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewType(int ViewType) {
    this.mViewType = ViewType;
  }
  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // The property notification goes out before the rebind request. Both happen even when the same
    // listener is set again.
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
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    // 0x6 joins the listener bit 0x2 and the invalidateAll bit 0x4. After invalidateAll alone the
    // flags are 0x4, and 0x4 & 0x6 is 0x4. The listener is therefore applied even if it is still
    // null, which clears any earlier listener on the three views.
    if ((dirtyFlags & 0x6L) != 0) {
      this.sbtnGetYzCode.setOnClickListener(onClickListener);
      this.sbtnLogin.setOnClickListener(onClickListener);
      this.tvAccountPasswordLogin.setOnClickListener(onClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
