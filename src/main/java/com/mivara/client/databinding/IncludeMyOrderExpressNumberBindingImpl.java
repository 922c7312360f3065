/*
 * Shows an order's express-related message in one text view. setOrder forwards to setOrderModel,
 * which stores the order, sets dirty bit 0x1, fires a property change for id 38 and requests a
 * rebind; invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock.
 * When either bit is set, it reads the order's express value, passes it to the order's
 * getReturnMsg and writes the result into textView2.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class IncludeMyOrderExpressNumberBindingImpl extends IncludeMyOrderExpressNumberBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only tv_copy is found by id, at slot 2. The root and textView2 are tagged, which places them
    // at slots 0 and 1.
    sViewsWithIds.put(R.id.tv_copy, 2);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public IncludeMyOrderExpressNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private IncludeMyOrderExpressNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (38 == variableId) {
      // Id 38 is the only variable this binding accepts. The cast fails for a non-null value that
      // is not an OrderModel.
      setOrderModel((com.mivara.client.model.OrderModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setOrder(@Nullable com.mivara.client.model.OrderModel Order) {
    setOrderModel(Order);
  }

  public void setOrderModel(@Nullable com.mivara.client.model.OrderModel OrderModel) {
    this.order = OrderModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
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
    com.mivara.client.model.OrderModel orderModel = order;
    // Both stay null when the order is null, so a null order writes null text into textView2.
    java.lang.String orderModelGetReturnMsgExpressNumber = null;
    java.lang.String orderModelExpress = null;

    // 0x3 joins the order bit 0x1 and the invalidateAll bit 0x2. Setting an order leaves 0x1, and
    // 0x1 & 0x3 is 1, so the message is recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
        if (orderModel != null) {
          // read orderModel.express
          orderModelExpress = orderModel.express;
        }
        if (orderModel != null) {
          // read orderModel.getReturnMsg(orderModel.express)
          orderModelGetReturnMsgExpressNumber = orderModel.getReturnMsg(orderModelExpress);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, orderModelGetReturnMsgExpressNumber);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
