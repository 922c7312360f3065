/*
 * Declares the payment layout's views as final fields and a bindable click listener whose setter a
 * subclass supplies. Static factories either inflate R.layout.activity_payment or attach to an
 * existing view. Each inflate or bind overload without a component argument forwards to its
 * deprecated counterpart using DataBindingUtil's default component. Every creation path therefore
 * ends in inflateInternal or the base bind.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public abstract class ActivityPaymentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWalletSelect;

  @NonNull
  public final RelativeLayout rlPayWallet;

  @NonNull
  public final StateButton sbtnSubmitPay;

  @NonNull
  public final BrandTextView tvAlipay;

  @NonNull
  public final BrandTextView tvWallet;

  @NonNull
  public final BrandTextView tvWalletMoney;

  @NonNull
  public final BrandTextView tvWalletStates;

  @NonNull
  public final BrandTextView tvWechat;

  /**
   * Read through getOnClickListener. Writes go through the abstract setter so the subclass can
   * mark the binding dirty and rebind.
   */
  @Bindable
  protected OnClickListener mOnClickListener;

  /**
   * Receives views the subclass has already located. _localFieldCount tells the base class how
   * many observable fields to track.
   */
  protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWalletSelect, RelativeLayout rlPayWallet, StateButton sbtnSubmitPay,
      BrandTextView tvAlipay, BrandTextView tvWallet, BrandTextView tvWalletMoney,
      BrandTextView tvWalletStates, BrandTextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWalletSelect = ivWalletSelect;
    this.rlPayWallet = rlPayWallet;
    this.sbtnSubmitPay = sbtnSubmitPay;
    this.tvAlipay = tvAlipay;
    this.tvWallet = tvWallet;
    this.tvWalletMoney = tvWalletMoney;
    this.tvWalletStates = tvWalletStates;
    this.tvWechat = tvWechat;
  }

  public OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated hierarchy is added to root. root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
  }

  public static ActivityPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result for the activity_payment layout to this type.
    return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
  }
}
