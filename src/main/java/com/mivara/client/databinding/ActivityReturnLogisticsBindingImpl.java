/*
 * Completes the return-logistics binding. The constructor maps the layout's views into a
 * twelve-slot array, passes eleven of them to the superclass and schedules a first binding. Of the
 * three variables, only the click listener reaches any view. Setting it marks a dirty bit and
 * requests a rebind, and executeBindings then copies it onto llCourierCompany, picAdd and
 * sbtnSubmitReview. The order and address setters only store their values. mDirtyFlags is shared
 * by the setters and executeBindings, and each of these methods guards it with synchronized(this).
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.model.Address;
import com.mivara.client.model.OrderModel;

public class ActivityReturnLogisticsBindingImpl extends ActivityReturnLogisticsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array, which fills slots 4 to 11. Slots 0 to 3 (the
    // root, llCourierCompany, picAdd and sbtnSubmitReview) are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view1, 4);
    sViewsWithIds.put(R.id.tv_courier_company, 5);
    sViewsWithIds.put(R.id.view2, 6);
    sViewsWithIds.put(R.id.tv_courier_number, 7);
    sViewsWithIds.put(R.id.et_courier_number, 8);
    sViewsWithIds.put(R.id.view3, 9);
    sViewsWithIds.put(R.id.img_video_tb, 10);
    sViewsWithIds.put(R.id.pic_layout, 11);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityReturnLogisticsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the size of the bindings array, one more than the highest slot index, 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityReturnLogisticsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts pick slots by index, so these arguments must stay in the superclass constructor's
    // order. A local field count of 0 means no observable fields are watched.
    super(bindingComponent, root, 0
        , (com.mivara.client.ui.widget.BrandEditText) bindings[8]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.mivara.client.ui.widget.StateButton) bindings[3]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[9]
        );
    // Once the views are in hand, this clears the tags on the root and on the three listener
    // views.
    this.llCourierCompany.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.picAdd.setTag(null);
    this.sbtnSubmitReview.setTag(null);
    setRootTag(root);
    // Sets the initial dirty bit, so the first binding pass applies the listener even if
    // setOnClickListener is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags rather than ORing into them. 0x8 is the full-refresh bit, and it is
        // enough alone because executeBindings tests the mask 0xc, which includes it.
        mDirtyFlags = 0x8L;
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
    // Dispatches by variable id. Id 36 is the same one setOnClickListener reports to
    // notifyPropertyChanged, and any unknown id returns false without storing anything.
    if (38 == variableId) {
      setOrderModel((OrderModel) variable);
    }
    else if (4 == variableId) {
      setAddress((Address) variable);
    }
    else if (36 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the order without setting a dirty bit or requesting a rebind, so no view changes when
   * it is set.
   */
  public void setOrderModel(@Nullable OrderModel OrderModel) {
    this.mOrderModel = OrderModel;
  }
  public void setAddress(@Nullable Address Address) {
    this.mAddress = Address;
  }
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // Bit 0x4 is enough for the 0xc test in executeBindings to pass.
      mDirtyFlags |= 0x4L;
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
    // Copies and clears the flags under the lock. A setter that runs during binding then sets a
    // fresh bit and requests another pass, so its change is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;

    // Example: after only setOnClickListener the flags are 0x4, and 0x4 & 0xc = 0x4, so all three
    // views get the listener. After invalidateAll, 0x8 & 0xc = 0x8 does the same. A null listener
    // is applied as is.
    if ((dirtyFlags & 0xcL) != 0) {
        this.llCourierCompany.setOnClickListener(onClickListener);
        this.picAdd.setOnClickListener(onClickListener);
        this.sbtnSubmitReview.setOnClickListener(onClickListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 2 (0x4L): onClickListener
      flag 3 (0x8L): null
  flag mapping end*/
}
