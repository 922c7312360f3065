/*
 * Binds the activity_request_refund layout: an edit field, a button and a nested
 * IncludeOrderDetailBinding. Two variables go through it, an OrderModel and a click listener. An
 * instance is created through inflate or bind, and data is pushed in afterwards through the
 * abstract setters.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.StateButton;

public abstract class ActivityRequestRefundBinding extends ViewDataBinding {
  @NonNull
  public final BrandEditText editText;

  /**
   * This field holds an IncludeOrderDetailBinding object rather than a plain View, so the views of
   * that included part are reached through it, not through fields here.
   */
  @NonNull
  public final IncludeOrderDetailBinding includedBinding;

  @NonNull
  public final StateButton stateButton;

  @Bindable
  protected OrderModel orderModel;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The three references are stored once and
   * never replaced.
   */
  protected ActivityRequestRefundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BrandEditText editText, IncludeOrderDetailBinding includedBinding,
      StateButton stateButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.includedBinding = includedBinding;
    this.stateButton = stateButton;
  }

  /**
   * Stays null until a setter implementation stores an OrderModel.
   */
  public @Nullable OrderModel getOrderModel() {
    return this.orderModel;
  }

  public @Nullable View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  /**
   * Null handling for both setters is left to the concrete subclass.
   */
  public abstract void setOrderModel(@Nullable OrderModel orderModel);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ActivityRequestRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The default binding component is substituted here, and it may be null.
   */
  @NonNull
  public static ActivityRequestRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRequestRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ActivityRequestRefundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_request_refund, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityRequestRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses no parent and does not attach, so root layout_ attributes are dropped.
    return (ActivityRequestRefundBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_request_refund, null, false, bindingComponent);
  }

  /**
   * Expects a view tree that came from activity_request_refund.
   */
  public static ActivityRequestRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRequestRefundBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityRequestRefundBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_request_refund);
  }
}
