/*
 * Declares the typed view holder for the activity_change_pay_pass_word layout: its single
 * flContent FrameLayout, a bindable click listener and static factories. The inflate overloads
 * without a component pass DataBindingUtil's default component on, and every inflate path ends in
 * inflateInternal with this layout id. bind wraps a view already inflated from the layout.
 * Subclasses supply setOnClickListener and decide whether the listener reaches any view.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public abstract class ActivityChangePayPassWordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityChangePayPassWordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityChangePayPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the view is inflated with root's layout params but not added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePayPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePayPassWordBinding>inflateInternal(inflater, R.layout.activity_change_pay_pass_word, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePayPassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePayPassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout params from a container are applied.
    return ViewDataBinding.<ActivityChangePayPassWordBinding>inflateInternal(inflater, R.layout.activity_change_pay_pass_word, null, false, component);
  }

  @NonNull
  public static ActivityChangePayPassWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePayPassWordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks which binding the base bind creates for the view, and the cast relies on
    // it being this class's layout.
    return (ActivityChangePayPassWordBinding)bind(component, view, R.layout.activity_change_pay_pass_word);
  }
}
