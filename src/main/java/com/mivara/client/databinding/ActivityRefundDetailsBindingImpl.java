/*
 * Binds a refund-details screen's views to three variables: an Address, an OrderModel and a click
 * listener. It also passes the OrderModel on to an included order-detail layout. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the view groups whose mask matches. Texts
 * and visibilities come from OrderModel helper methods, called with the model's own status, refund
 * type, send status and express fields. mDirtyFlags is the shared state, guarded by
 * synchronized(this), and the 0x10 bit set by invalidateAll makes every group refresh.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class ActivityRefundDetailsBindingImpl extends ActivityRefundDetailsBinding  {

  /**
   * Include table read by mapBindings; it is filled once in the static block and shared by every
   * instance.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids to binding slots 14–23, for views that carry an id but no binding expression, so
   * mapBindings can place them by id rather than by tag.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The size 24 matches the slot count passed to mapBindings in the public constructor, so it
    // covers slots 0 to 23.
    sIncludes = new ViewDataBinding.IncludedLayouts(24);
    // Slot 1, the LinearLayout kept as mboundView1, holds one include; its binding lands in slot
    // 13 and is cast to IncludeOrderDetailBinding in the private constructor.
    sIncludes.setIncludes(1, 
            new String[] {"include_order_detail"},
            new int[] {13},
            new int[] {R.layout.include_order_detail});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_top, 14);
    sViewsWithIds.put(R.id.tv_refund_address, 15);
    sViewsWithIds.put(R.id.tv_refund_shop_info, 16);
    sViewsWithIds.put(R.id.view1, 17);
    sViewsWithIds.put(R.id.tv_refund_price, 18);
    sViewsWithIds.put(R.id.view2, 19);
    sViewsWithIds.put(R.id.view3, 20);
    sViewsWithIds.put(R.id.ll_bottom, 21);
    sViewsWithIds.put(R.id.view4, 22);
    sViewsWithIds.put(R.id.ll_sbtn_appraise, 23);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  /**
   * Kept so the constructor can clear its tag; it is the parent that hosts the included
   * order-detail layout.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  /**
   * Shown or hidden by orderModel.isShowAddress(status, refund type) in executeBindings.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView5;
  /**
   * Shown or hidden by orderModel.isShowRefundPrice(status, refund type) in executeBindings.
   */
  @NonNull
  private final android.widget.RelativeLayout mboundView8;

  /**
   * mapBindings walks the root view and returns an array of 24 slots, filled from tags, the
   * include table and sViewsWithIds; the private constructor then casts each slot.
   */
  public ActivityRefundDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityRefundDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields: the included binding, with local id 0. The
    // casts follow slot numbers, so if a layout change moves a view, the matching index here must
    // change with it.
    super(bindingComponent, root, 1
        , (com.mivara.client.databinding.IncludeOrderDetailBinding) bindings[13]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.RelativeLayout) bindings[14]
        , (com.mivara.client.ui.widget.StateButton) bindings[11]
        , (com.mivara.client.ui.widget.StateButton) bindings[4]
        , (com.mivara.client.ui.widget.StateButton) bindings[12]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[15]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[18]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[9]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[16]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[10]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
        , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
        , (android.view.View) bindings[17]
        , (android.view.View) bindings[19]
        , (android.view.View) bindings[20]
        , (android.view.View) bindings[22]
        );
    // Registers the included binding as a child, so its changes reach onFieldChange with local id
    // 0.
    setContainedBinding(this.includeOrderDetail);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clearing the tag used during lookup frees each view's tag slot; the same is done for every
    // tagged view below.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.sbtnCancel.setTag(null);
    this.sbtnCopy.setTag(null);
    this.sbtnReturnLogistics.setTag(null);
    this.tvRefundAddressSs.setTag(null);
    this.tvRefundNamePhone.setTag(null);
    this.tvRefundPriceNum.setTag(null);
    this.tvRefuseCause.setTag(null);
    this.tvState.setTag(null);
    this.tvStateCountdown.setTag(null);
    // Stores this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with the single 0x10 bit and schedules
    // the first pass that fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // This is an assignment, not an OR: earlier bits are dropped, because 0x10 alone
            // matches the 0x16, 0x12, 0x14 and 0x18 masks.
            mDirtyFlags = 0x10L;
    }
    // The included binding is invalidated too, so a full refresh also redraws the order-detail
    // part.
    includeOrderDetail.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          // Pending if any own bit is set, including 0x1, which no mask in executeBindings tests,
          // or if the included binding has work waiting.
          if (mDirtyFlags != 0) {
              return true;
          }
      }
      if (includeOrderDetail.hasPendingBindings()) {
          return true;
      }
      return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches by variable id; the ids match those passed to notifyPropertyChanged in the
    // setters. An unknown id changes nothing and returns false, while a value of the wrong type
    // throws ClassCastException at the cast.
    boolean variableSet = true;
      if (4 == variableId) {
        setAddress((com.mivara.client.model.Address) variable);
      }
      else if (38 == variableId) {
        setOrderModel((com.mivara.client.model.OrderModel) variable);
      }
      else if (36 == variableId) {
        setOnClickListener((android.view.View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setAddress(@Nullable com.mivara.client.model.Address Address) {
    // The field is written outside the lock. executeBindings copies it into a local after taking
    // the flags, so a value set during a pass sets its bit again and is picked up by the next
    // pass.
    this.mAddress = Address;
    synchronized(this) {
      // Bit 0x2 matches the 0x16 and 0x12 masks, which cover the name-and-phone text and the
      // address text.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }
  @Override
  public void setOrderModel(@Nullable com.mivara.client.model.OrderModel OrderModel) {
    this.mOrderModel = OrderModel;
    synchronized(this) {
      // Bit 0x4 matches the 0x16 and 0x14 masks, so a new model refreshes the name-and-phone text
      // and every status-based text and visibility.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      // Bit 0x8 matches only the 0x18 mask, which re-attaches the listener to the three buttons.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passed on so the included binding observes with the same lifecycle owner.
    super.setLifecycleOwner(lifecycleOwner);
    includeOrderDetail.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0, the included binding, is the only observed field; any other id returns false and
    // marks nothing dirty.
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeOrderDetail((com.mivara.client.databinding.IncludeOrderDetailBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeOrderDetail(com.mivara.client.databinding.IncludeOrderDetailBinding IncludeOrderDetail, int fieldId) {
    // Only field id 0 sets a bit here. Bit 0x1 is tested by no mask in executeBindings, so it
    // serves to make hasPendingBindings report true.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags in one locked step means a setter called during this pass
      // sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int orderModelOrderStatusIntValue = 0;
    // Each variable is read once here, so the whole pass uses one value even if a setter runs
    // meanwhile.
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    boolean orderModelIsShowBtnOrderModelOrderStatusOrderModelNeedReturnsButton = false;
    java.lang.String addressName = null;
    java.lang.String addressAddr = null;
    java.lang.String orderModelRefundCash = null;
    java.lang.String addressMobile = null;
    java.lang.String orderModelFullName = null;
    java.lang.String orderModelSendStatus = null;
    boolean orderModelIsShowAddressOrderModelOrderStatusOrderModelRefundType = false;
    java.lang.String orderModelOrderStatus = null;
    com.mivara.client.model.OrderModel orderModel = mOrderModel;
    java.lang.String orderModelGetReturnMsgOrderModelExpress = null;
    java.lang.String orderModelExpress = null;
    boolean orderModelIsShowRefundPriceOrderModelOrderStatusOrderModelRefundType = false;
    java.lang.String orderModelCashStringOrderModelOrderStatus = null;
    boolean orderModelIsShowRefuseCauseOrderModelOrderStatus = false;
    int orderModelNeedReturnsButton = 0;
    java.lang.String orderModelRefundType = null;
    java.lang.String orderModelIsShowBtnString = null;
    boolean orderModelIsShowCashOrderModelOrderStatus = false;
    java.lang.String orderModelGetStateOrderModelOrderStatusOrderModelSendStatus = null;
    boolean orderModelExpressIsEmpty = false;
    com.mivara.client.model.Address address = mAddress;

    int booleanIsNullOrderModelIsShowAddressOrderModelOrderStatusOrderModelRefundTypeViewVISIBLEViewGONE = 0;
    int booleanIsNullOrderModelIsShowRefuseCauseOrderModelOrderStatusViewVISIBLEViewGONE = 0;
    int orderModelOrderStatusIntValueEqual4IntViewVISIBLEViewGONE = 0;
    int booleanIsNullOrderModelIsShowRefundPriceOrderModelOrderStatusOrderModelRefundTypeViewVISIBLEViewGONE = 0;
    int booleanIsNullOrderModelIsShowBtnOrderModelOrderStatusOrderModelNeedReturnsButtonViewVISIBLEViewGONE = 0;
    int orderModelExpressIsEmptyViewGONEViewVISIBLE = 0;
    int booleanIsNullOrderModelIsShowCashOrderModelOrderStatusViewVISIBLEViewGONE = 0;

    // Mask 0x16 covers the address, the model or a full refresh. Example: after only setAddress
    // the flags are 0x2, so this group and 0x12 run while 0x14 and 0x18 are skipped, leaving the
    // status views as they were.
    if ((dirtyFlags & 0x16L) != 0) {



      // A null address leaves name and mobile null, and they are still passed to getFullName. A
      // null model leaves the full name null for the text view.
      if (address != null) {
        // read address.name
        addressName = address.name;
        // read address.mobile
        addressMobile = address.mobile;
      }
      if (orderModel != null) {
        // read orderModel.getFullName(addressName, addressMobile)
        orderModelFullName = orderModel.getFullName(addressName, addressMobile);
      }
    }
    if ((dirtyFlags & 0x12L) != 0) {



      if (address != null) {
        // read address.addr
        addressAddr = address.addr;
      }
    }
    // Mask 0x14 covers the model or a full refresh; every status-derived value, including the
    // parsed status and the express check further down, is computed only inside this group.
    if ((dirtyFlags & 0x14L) != 0) {



      // With a null model every value keeps its default: null strings, 0 for need_returns_button
      // and false for each helper result. The views they control therefore end up GONE, except
      // sbtnCopy.
      if (orderModel != null) {
        // read orderModel.need_returns_button
        orderModelNeedReturnsButton = orderModel.need_returns_button;
        // read orderModel.refund_type
        orderModelRefundType = orderModel.refund_type;
        // read orderModel.send_status
        orderModelSendStatus = orderModel.send_status;
        // read orderModel.order_status
        orderModelOrderStatus = orderModel.order_status;
        // read orderModel.refund_cash
        orderModelRefundCash = orderModel.refund_cash;
        // read orderModel.express
        orderModelExpress = orderModel.express;
      }
      // The helpers receive the fields read just above rather than reading them again.
      if (orderModel != null) {
        // read orderModel.isShowAddress(orderModelOrderStatus, orderModelRefundType)
        orderModelIsShowAddressOrderModelOrderStatusOrderModelRefundType = orderModel.isShowAddress(orderModelOrderStatus,orderModelRefundType);
        // read orderModel.isShowBtn(orderModelOrderStatus, orderModelNeedReturnsButton)
        orderModelIsShowBtnOrderModelOrderStatusOrderModelNeedReturnsButton = orderModel.isShowBtn(orderModelOrderStatus,orderModelNeedReturnsButton);
        // read orderModel.cashString(orderModelOrderStatus)
        orderModelCashStringOrderModelOrderStatus = orderModel.cashString(orderModelOrderStatus);
        // read orderModel.isShowBtnString(orderModelOrderStatus)
        orderModelIsShowBtnString = orderModel.isShowBtnString(orderModelOrderStatus);
        // read orderModel.isShowRefuseCause(orderModelOrderStatus)
        orderModelIsShowRefuseCauseOrderModelOrderStatus = orderModel.isShowRefuseCause(orderModelOrderStatus);
        // read orderModel.isShowCash(orderModelOrderStatus)
        orderModelIsShowCashOrderModelOrderStatus = orderModel.isShowCash(orderModelOrderStatus);
        // read orderModel.isShowRefundPrice(orderModelOrderStatus, orderModelRefundType)
        orderModelIsShowRefundPriceOrderModelOrderStatusOrderModelRefundType = orderModel.isShowRefundPrice(orderModelOrderStatus,orderModelRefundType);
        // read orderModel.getState(orderModelOrderStatus, orderModelSendStatus)
        orderModelGetStateOrderModelOrderStatusOrderModelSendStatus = orderModel.getState(orderModelOrderStatus,orderModelSendStatus);
        // read orderModel.getReturnMsg(orderModelExpress)
        orderModelGetReturnMsgOrderModelExpress = orderModel.getReturnMsg(orderModelExpress);
      }
    // Each condition records in the local dirtyFlags copy which side it took, as listed in the
    // flag mapping; this copy is never written back to mDirtyFlags.
    if((dirtyFlags & 0x14L) != 0) {
      if(orderModelIsShowAddressOrderModelOrderStatusOrderModelRefundType) {
                dirtyFlags |= 0x100L;
      }
      else {
                dirtyFlags |= 0x80L;
      }
    }
    if((dirtyFlags & 0x14L) != 0) {
      if(orderModelIsShowBtnOrderModelOrderStatusOrderModelNeedReturnsButton) {
                dirtyFlags |= 0x1000L;
      }
      else {
                dirtyFlags |= 0x800L;
      }
    }
    if((dirtyFlags & 0x14L) != 0) {
      if(orderModelIsShowRefuseCauseOrderModelOrderStatus) {
                dirtyFlags |= 0x400L;
      }
      else {
                dirtyFlags |= 0x200L;
      }
    }
    if((dirtyFlags & 0x14L) != 0) {
      if(orderModelIsShowCashOrderModelOrderStatus) {
                dirtyFlags |= 0x10000L;
      }
      else {
                dirtyFlags |= 0x8000L;
      }
    }
    if((dirtyFlags & 0x14L) != 0) {
      if(orderModelIsShowRefundPriceOrderModelOrderStatusOrderModelRefundType) {
                dirtyFlags |= 0x40000L;
      }
      else {
                dirtyFlags |= 0x20000L;
      }
    }


    // read Integer.parseInt(orderModelOrderStatus)
    orderModelOrderStatusIntValue = ((orderModelOrderStatus) != (null)) ? (java.lang.Integer.parseInt(orderModelOrderStatus)) : (0);
    // read orderModelExpress.isEmpty(), false when there is no express
    orderModelExpressIsEmpty = ((orderModelExpress) != (null)) ? (orderModelExpress.isEmpty()) : (false);
    // Example: order_status "4" makes sbtnCancel VISIBLE, and "3" makes it GONE. A null status
    // counts as 0; any other status must parse as an int at this point.
    if((dirtyFlags & 0x14L) != 0) {
      if((orderModelOrderStatusIntValue) == (4)) {
                dirtyFlags |= 0x4000L;
      }
      else {
                dirtyFlags |= 0x2000L;
      }
    }
    if((dirtyFlags & 0x14L) != 0) {
      // Because a null express counts as not empty, sbtnCopy is VISIBLE when there is no express
      // and GONE only for an empty string.
      if(!orderModelExpressIsEmpty) {
                dirtyFlags |= 0x40L;
      }
      else {
                dirtyFlags |= 0x20L;
      }
    }
    // read orderModel.isShowAddress(...) ? View.VISIBLE : View.GONE
    booleanIsNullOrderModelIsShowAddressOrderModelOrderStatusOrderModelRefundTypeViewVISIBLEViewGONE = ((orderModelIsShowAddressOrderModelOrderStatusOrderModelRefundType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    // read orderModel.isShowBtn(...) ? View.VISIBLE : View.GONE
    booleanIsNullOrderModelIsShowBtnOrderModelOrderStatusOrderModelNeedReturnsButtonViewVISIBLEViewGONE = ((orderModelIsShowBtnOrderModelOrderStatusOrderModelNeedReturnsButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    // read orderModel.isShowRefuseCause(...) ? View.VISIBLE : View.GONE
    booleanIsNullOrderModelIsShowRefuseCauseOrderModelOrderStatusViewVISIBLEViewGONE = ((orderModelIsShowRefuseCauseOrderModelOrderStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    // read orderModel.isShowCash(...) ? View.VISIBLE : View.GONE
    booleanIsNullOrderModelIsShowCashOrderModelOrderStatusViewVISIBLEViewGONE = ((orderModelIsShowCashOrderModelOrderStatus) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    // read orderModel.isShowRefundPrice(...) ? View.VISIBLE : View.GONE
    booleanIsNullOrderModelIsShowRefundPriceOrderModelOrderStatusOrderModelRefundTypeViewVISIBLEViewGONE = ((orderModelIsShowRefundPriceOrderModelOrderStatusOrderModelRefundType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    // read order status == 4 ? View.VISIBLE : View.GONE
    orderModelOrderStatusIntValueEqual4IntViewVISIBLEViewGONE = ((orderModelOrderStatusIntValue) == (4) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    // read express is empty ? View.GONE : View.VISIBLE
    orderModelExpressIsEmptyViewGONEViewVISIBLE = ((orderModelExpressIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Uses the same mask as the block that computed these values, so these setters only see values
    // from this pass. The model is also handed to the included layout, which binds it in
    // executeBindingsOn at the end.
    if ((dirtyFlags & 0x14L) != 0) {

      this.includeOrderDetail.setOrderModel(orderModel);
      this.mboundView5.setVisibility(booleanIsNullOrderModelIsShowAddressOrderModelOrderStatusOrderModelRefundTypeViewVISIBLEViewGONE);
      this.mboundView8.setVisibility(booleanIsNullOrderModelIsShowRefundPriceOrderModelOrderStatusOrderModelRefundTypeViewVISIBLEViewGONE);
      this.sbtnCancel.setVisibility(orderModelOrderStatusIntValueEqual4IntViewVISIBLEViewGONE);
      this.sbtnCopy.setVisibility(orderModelExpressIsEmptyViewGONEViewVISIBLE);
      // The returns button takes its label from isShowBtnString(status) and its visibility from
      // isShowBtn(status, need_returns_button), two separate helpers.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sbtnReturnLogistics, orderModelIsShowBtnString);
      this.sbtnReturnLogistics.setVisibility(booleanIsNullOrderModelIsShowBtnOrderModelOrderStatusOrderModelNeedReturnsButtonViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundPriceNum, orderModelRefundCash);
      this.tvRefundPriceNum.setVisibility(booleanIsNullOrderModelIsShowCashOrderModelOrderStatusViewVISIBLEViewGONE);
      // The refusal text comes from cashString(status), while tvRefundPriceNum shows refund_cash
      // unchanged.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefuseCause, orderModelCashStringOrderModelOrderStatus);
      this.tvRefuseCause.setVisibility(booleanIsNullOrderModelIsShowRefuseCauseOrderModelOrderStatusViewVISIBLEViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, orderModelGetStateOrderModelOrderStatusOrderModelSendStatus);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStateCountdown, orderModelGetReturnMsgOrderModelExpress);
    }
    // Mask 0x18: one listener serves all three buttons, so a handler must tell them apart by the
    // view it receives; a null listener clears the handler on each.
    if ((dirtyFlags & 0x18L) != 0) {

      this.sbtnCancel.setOnClickListener(onClickListener);
      this.sbtnCopy.setOnClickListener(onClickListener);
      this.sbtnReturnLogistics.setOnClickListener(onClickListener);
    }
    // Mask 0x12: only a new address or a full refresh updates the address text; a model change
    // alone leaves it as it was.
    if ((dirtyFlags & 0x12L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundAddressSs, addressAddr);
    }
    // Mask 0x16 matches the block that built orderModelFullName, so this text updates when either
    // the address or the model changes.
    if ((dirtyFlags & 0x16L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRefundNamePhone, orderModelFullName);
    }
    // Runs the included binding's pending work now, after its model was set above, so both layouts
    // finish in the same pass.
    executeBindingsOn(includeOrderDetail);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeOrderDetail
      flag 1 (0x2L): address
      flag 2 (0x3L): orderModel
      flag 3 (0x8L): onClickListener
      flag 4 (0x10L): null
      flag 5 (0x20L): orderModel.express is empty
      flag 6 (0x40L): orderModel.express is not empty
      flag 7 (0x80L): !orderModel.isShowAddress(...)
      flag 8 (0x100L): orderModel.isShowAddress(...)
      flag 9 (0x200L): !orderModel.isShowRefuseCause(...)
      flag 10 (0x400L): orderModel.isShowRefuseCause(...)
      flag 11 (0x800L): !orderModel.isShowBtn(...)
      flag 12 (0x1000L): orderModel.isShowBtn(...)
      flag 13 (0x2000L): order status != 4
      flag 14 (0x4000L): order status == 4
      flag 15 (0x8000L): !orderModel.isShowCash(...)
      flag 16 (0x10000L): orderModel.isShowCash(...)
      flag 17 (0x20000L): !orderModel.isShowRefundPrice(...)
      flag 18 (0x40000L): orderModel.isShowRefundPrice(...)
    flag mapping end*/
}
