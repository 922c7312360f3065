/*
 * Builds the safe-info binding, which binds no variables. The constructor finds eight views, hands
 * seven of them to the superclass and then requests a binding pass. executeBindings only clears
 * the dirty flag. After the first pass, hasPendingBindings returns false until invalidateAll sets
 * the bit again.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class ActivitySafeInfoBindingImpl extends ActivitySafeInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 to 7. Slot 0 is the root ConstraintLayout, which is reached without an
    // entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.cancle, 4);
    sViewsWithIds.put(R.id.line1, 5);
    sViewsWithIds.put(R.id.ok, 6);
    sViewsWithIds.put(R.id.content, 7);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivitySafeInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the array size for slots 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivitySafeInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The seven casts are passed in the order the superclass constructor expects, so the slot
    // numbers here must stay in step with the id table above.
    super(bindingComponent, root, 0
        , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[5]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the dirty flag at 0x1 and requests a rebind, so hasPendingBindings is true until that
    // pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this class uses.
        mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field, since the superclass was given a local field count of 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view depends on data here, so the pass only clears the flag, under the same lock the
    // other methods use.
    synchronized(this) {
        mDirtyFlags = 0x0L;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
