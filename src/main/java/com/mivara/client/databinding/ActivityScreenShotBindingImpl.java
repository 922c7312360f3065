/*
 * Completes the screen-shot binding. The constructor maps sixteen slots, passes fifteen views to
 * the superclass, clears the tags of the root and the six clickable views, and calls
 * invalidateAll. The only variable is a click listener. setOnClickListener stores it, sets bit 0x1
 * and asks for a rebind, and executeBindings then puts that same listener on all six clickable
 * views. Bit 0x2 marks a full refresh, so the listener is reapplied after invalidateAll even when
 * it has not changed.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class ActivityScreenShotBindingImpl extends ActivityScreenShotBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids cover slots 7 to 15. Slots 1 to 6 hold the six views that receive the listener and slot
    // 0 holds the root; none of these are listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_bg, 7);
    sViewsWithIds.put(R.id.bottomll, 8);
    sViewsWithIds.put(R.id.ll_screen_top, 9);
    sViewsWithIds.put(R.id.image_screen, 10);
    sViewsWithIds.put(R.id.rl_qr_code, 11);
    sViewsWithIds.put(R.id.iv_qr_code, 12);
    sViewsWithIds.put(R.id.ll, 13);
    sViewsWithIds.put(R.id.tv1, 14);
    sViewsWithIds.put(R.id.tv2, 15);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityScreenShotBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the array size, one past the highest slot, 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ActivityScreenShotBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers do not follow argument order: slot 8 comes first and slot 1 comes fourteenth.
    // Any edit to the id table means checking each cast here.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[9]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[11]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[14]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[15]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.qq.setTag(null);
    this.qqCone.setTag(null);
    this.tvCancle.setTag(null);
    this.wechat.setTag(null);
    this.wechatFriend.setTag(null);
    this.weibo.setTag(null);
    setRootTag(root);
    // Runs after every view field is set, so the first pass can reach all six listener views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the refresh bit 0x2, replacing the initial all-ones value.
        mDirtyFlags = 0x2L;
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
    // Only id 36 is accepted, the same id passed to notifyPropertyChanged below. Any other id
    // returns false and nothing is stored.
    if (36 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // Bit 0x1 alone passes the 0x3 test in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers first, then schedules the view update.
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never causes a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a listener set during binding leaves its
    // own bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;

    // Example: flags of 0x1 after a setter call, or 0x2 after invalidateAll, both give a nonzero
    // result with 0x3. In either case all six views receive the listener, even a null one.
    if ((dirtyFlags & 0x3L) != 0) {
        this.qq.setOnClickListener(onClickListener);
        this.qqCone.setOnClickListener(onClickListener);
        this.tvCancle.setOnClickListener(onClickListener);
        this.wechat.setOnClickListener(onClickListener);
        this.wechatFriend.setOnClickListener(onClickListener);
        this.weibo.setOnClickListener(onClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onClickListener
      flag 1 (0x2L): null
  flag mapping end*/
}
