/*
 * Wraps the activity_my_exchange layout, exposing its single FrameLayout and a bindable
 * MyExchangeActivity reference that only a concrete subclass can set. Callers either inflate the
 * layout through the inflate overloads or attach to an existing view with bind. Each path ends in
 * ViewDataBinding with this layout id.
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
import android.widget.FrameLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.MyExchangeActivity;

public abstract class MyExchangeActivityBinding2 extends android.databinding.ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Set through the subclass's setActivity; this class only reads it back in getActivity, which
   * gives null if nothing has been stored.
   */
  @Bindable
  protected MyExchangeActivity activity;

  protected MyExchangeActivityBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  public abstract void setActivity(@Nullable MyExchangeActivity activity);

  @Nullable
  public MyExchangeActivity getActivity() {
    return activity;
  }

  @NonNull
  public static MyExchangeActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with the default component, inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyExchangeActivityBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyExchangeActivityBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated views join root's hierarchy;
    // otherwise root only lends layout parameters.
    return (MyExchangeActivityBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_exchange, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MyExchangeActivityBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (MyExchangeActivityBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_exchange, null, false, bindingComponent);
  }

  public static MyExchangeActivityBinding2 bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_my_exchange, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyExchangeActivityBinding2 bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MyExchangeActivityBinding2)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_my_exchange);
  }
}
