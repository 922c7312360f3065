/*
 * Declares the typed view fields and the two bindable variables for the submit-detail layout, plus
 * static factories that inflate that layout or bind an existing view of it. The factories go
 * through ViewDataBinding, which builds a concrete subclass. That subclass's constructor passes
 * each mapped view into the protected constructor here. The view fields are final, so they are
 * fixed once the binding is built. The two variables live in protected fields that the subclass's
 * setters write and the getters here read.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public abstract class ActivitySubmitDetailBinding extends ViewDataBinding {
  @NonNull
  public final BrandTextView brandTextView;

  @NonNull
  public final BrandEditText etNote;

  @NonNull
  public final ImageView ivGoodsAvatar;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final StateButton sbtnNewAddress;

  @NonNull
  public final StateButton sbtnSubmitOrder;

  @NonNull
  public final BrandTextView tvAddress;

  @NonNull
  public final BrandTextView tvBusinessName;

  @NonNull
  public final BrandTextView tvExpressDelivery;

  @NonNull
  public final BrandTextView tvGoodsName;

  @NonNull
  public final BrandTextView tvNamePhone;

  @NonNull
  public final BrandTextView tvNote;

  @NonNull
  public final BrandTextView tvNum;

  @NonNull
  public final BrandTextView tvPrice;

  @NonNull
  public final BrandTextView tvTotal;

  @NonNull
  public final BrandTextView tvTotalPrice;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  /**
   * Holds the listener last stored by the subclass's setOnClickListener. getOnClickListener
   * returns it unchanged, including null.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Holds the model last stored by setOrderModel, and stays null until one is set.
   */
  @Bindable
  protected OrderModel mOrderModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it goes straight
   * to ViewDataBinding. The views must arrive in this exact parameter order, because each one is
   * assigned to the field with the same name.
   */
  protected ActivitySubmitDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandTextView brandTextView, BrandEditText etNote, ImageView ivGoodsAvatar,
      RelativeLayout rlCenter, StateButton sbtnNewAddress, StateButton sbtnSubmitOrder,
      BrandTextView tvAddress, BrandTextView tvBusinessName, BrandTextView tvExpressDelivery,
      BrandTextView tvGoodsName, BrandTextView tvNamePhone, BrandTextView tvNote, BrandTextView tvNum,
      BrandTextView tvPrice, BrandTextView tvTotal, BrandTextView tvTotalPrice, View view1, View view2,
      View view3, View view4, View view5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandTextView = brandTextView;
    this.etNote = etNote;
    this.ivGoodsAvatar = ivGoodsAvatar;
    this.rlCenter = rlCenter;
    this.sbtnNewAddress = sbtnNewAddress;
    this.sbtnSubmitOrder = sbtnSubmitOrder;
    this.tvAddress = tvAddress;
    this.tvBusinessName = tvBusinessName;
    this.tvExpressDelivery = tvExpressDelivery;
    this.tvGoodsName = tvGoodsName;
    this.tvNamePhone = tvNamePhone;
    this.tvNote = tvNote;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvTotal = tvTotal;
    this.tvTotalPrice = tvTotalPrice;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * The subclass decides whether a new listener marks the binding dirty and schedules a rebind.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Left to the subclass as well; getOrderModel returns whatever the subclass stored in
   * mOrderModel.
   */
  public abstract void setOrderModel(@Nullable OrderModel orderModel);

  @Nullable
  public OrderModel getOrderModel() {
    return mOrderModel;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true, the inflated layout
   * is added to root.
   */
  @NonNull
  public static ActivitySubmitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_submit_detail through ViewDataBinding, which creates the binding for that
   * layout using the given component.
   */
  @NonNull
  @Deprecated
  public static ActivitySubmitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitDetailBinding>inflateInternal(inflater, R.layout.activity_submit_detail, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, by way of the overload below, which passes a null root and
   * attachToRoot false.
   */
  @NonNull
  public static ActivitySubmitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySubmitDetailBinding>inflateInternal(inflater, R.layout.activity_submit_detail, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivitySubmitDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id, so ViewDataBinding creates the binding for that layout on the given
   * view, then casts the result to this type.
   */
  @Deprecated
  public static ActivitySubmitDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySubmitDetailBinding)bind(component, view, R.layout.activity_submit_detail);
  }
}
