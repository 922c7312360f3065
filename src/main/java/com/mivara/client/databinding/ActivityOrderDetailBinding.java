/*
 * Declares the order-detail binding: three nested bindings for included layouts, buttons, text
 * views, containers and plain views held as public finals, and three bindable inputs (an
 * OrderModel, an Address and a click listener). Subclasses implement the setters, which decide how
 * each input reaches the views, while the getters return the stored fields. Static inflate and
 * bind factories tie instances to R.layout.activity_order_detail, and the short forms pass
 * DataBindingUtil.getDefaultComponent() on.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.model.Address;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  /**
   * Each include field is a complete binding for its own layout, so its views are reached through
   * it rather than through this class.
   */
  @NonNull
  public final IncludeMyOrderExpressNumberBinding includeMyOrderExpressNumber;

  @NonNull
  public final IncludeMyOrderQrCodeBinding includeMyOrderQrCode;

  @NonNull
  public final IncludeOrderDetailBinding includeOrderDetail;

  /**
   * llBottom and llSbtnAppraise are typed LinearLayout, so children can be added or shown through
   * them directly.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSbtnAppraise;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The three StateButtons get their listener from mOnClickListener in the order-detail
   * implementation.
   */
  @NonNull
  public final StateButton sbtnAppraise;

  @NonNull
  public final StateButton sbtnCloseOrder;

  @NonNull
  public final StateButton sbtnContact;

  /**
   * Text for tvAddress, tvNamePhone, tvNote, tvState and tvStateCountdown is not set here; a
   * subclass fills them from the bindable inputs.
   */
  @NonNull
  public final BrandTextView tvAddress;

  @NonNull
  public final BrandTextView tvNamePhone;

  @NonNull
  public final BrandTextView tvNote;

  @NonNull
  public final BrandTextView tvState;

  @NonNull
  public final BrandTextView tvStateCountdown;

  /**
   * view2 to view5 are typed only as View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Null until setOrderModel runs. getOrderModel returns whatever was last set, including null.
   */
  @Bindable
  protected OrderModel mOrderModel;

  /**
   * Holds the last Address passed to setAddress, or null.
   */
  @Bindable
  protected Address mAddress;

  /**
   * Holds the last listener passed to setOnClickListener, or null.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Arguments are stored in this order, so the implementation must pass the array slots that match
   * it.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeMyOrderExpressNumberBinding includeMyOrderExpressNumber,
      IncludeMyOrderQrCodeBinding includeMyOrderQrCode,
      IncludeOrderDetailBinding includeOrderDetail, LinearLayout llBottom,
      LinearLayout llSbtnAppraise, RelativeLayout rlTop, StateButton sbtnAppraise,
      StateButton sbtnCloseOrder, StateButton sbtnContact, BrandTextView tvAddress,
      BrandTextView tvNamePhone, BrandTextView tvNote, BrandTextView tvState,
      BrandTextView tvStateCountdown, View view2, View view3, View view4, View view5) {
    // The base class receives the local field count before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.includeMyOrderExpressNumber = includeMyOrderExpressNumber;
    this.includeMyOrderQrCode = includeMyOrderQrCode;
    this.includeOrderDetail = includeOrderDetail;
    this.llBottom = llBottom;
    this.llSbtnAppraise = llSbtnAppraise;
    this.rlTop = rlTop;
    this.sbtnAppraise = sbtnAppraise;
    this.sbtnCloseOrder = sbtnCloseOrder;
    this.sbtnContact = sbtnContact;
    this.tvAddress = tvAddress;
    this.tvNamePhone = tvNamePhone;
    this.tvNote = tvNote;
    this.tvState = tvState;
    this.tvStateCountdown = tvStateCountdown;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * The implementation marks its own dirty bit for this input and schedules a rebind.
   */
  public abstract void setOrderModel(@Nullable OrderModel orderModel);

  @Nullable
  public OrderModel getOrderModel() {
    return mOrderModel;
  }

  public abstract void setAddress(@Nullable Address address);

  @Nullable
  public Address getAddress() {
    return mAddress;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_order_detail under root, attaching it to root when attachToRoot is true.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards the default component to the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, null, false, component);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    // Forwards the default component to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view belonging to activity_order_detail, whose id is passed to the
    // base bind.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.activity_order_detail);
  }
}
