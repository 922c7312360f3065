/*
 * Declares the typed views, an ImageView and a RecyclerView, and the click-listener variable for
 * the successful-purchase layout, along with static factories that inflate that layout or bind an
 * existing view of it. A concrete subclass built by ViewDataBinding supplies the views through the
 * protected constructor and implements the setter. The getter here returns the stored field.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.client.R;

public abstract class ActivitySuccessfulPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Written by the subclass's setter and read back unchanged by getOnClickListener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The views are passed in the order iv, recyclerView and assigned to the fields with the same
   * names; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivitySuccessfulPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.recyclerView = recyclerView;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default component; attachToRoot decides whether the inflated layout is added to root.
   */
  @NonNull
  public static ActivitySuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_submit_detail's sibling layout, activity_successful_purchase, through
   * ViewDataBinding using the given component.
   */
  @NonNull
  @Deprecated
  public static ActivitySuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuccessfulPurchaseBinding>inflateInternal(inflater, R.layout.activity_successful_purchase, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, through the component overload.
   */
  @NonNull
  public static ActivitySuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySuccessfulPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySuccessfulPurchaseBinding>inflateInternal(inflater, R.layout.activity_successful_purchase, null, false, component);
  }

  public static ActivitySuccessfulPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view by passing this layout's id to ViewDataBinding and casting the result.
   */
  @Deprecated
  public static ActivitySuccessfulPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySuccessfulPurchaseBinding)bind(component, view, R.layout.activity_successful_purchase);
  }
}
