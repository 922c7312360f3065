/*
 * Abstract data-binding holder for activity_join_fun. It holds final references to a LinearLayout
 * container, a SlidingTabLayout and a NoScrollViewPager, plus one @Bindable JoinFunActivity
 * variable. setActivity is left to a concrete subclass, and getActivity returns the stored field.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_join_fun, and the short forms supply DataBindingUtil's default component.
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
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.JoinFunActivity;
import com.mivara.client.ui.widget.NoScrollViewPager;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public abstract class JoinFunBinding extends ViewDataBinding {
  /**
   * Final views, assigned once in the constructor and fixed for the binding's life.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Null until a value is assigned; read through getActivity.
   */
  @Bindable
  protected JoinFunActivity activity;

  protected JoinFunBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, SlidingTabLayout tabLayout, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setActivity(@Nullable JoinFunActivity activity);

  @Nullable
  public JoinFunActivity getActivity() {
    return activity;
  }

  @NonNull
  public static JoinFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached layout with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static JoinFunBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component.
    return inflateAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding framework.
   * @deprecated use {@link #inflateAttach(LayoutInflater, ViewGroup, boolean)} 
   */
  @Deprecated
  @NonNull
  public static JoinFunBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_join_fun, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static JoinFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Behaves like inflateAttach with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_join_fun, null, false, _bindingComponent);
  }

  public static JoinFunBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding framework.
   * @deprecated use {@link #bind(View)} 
   */
  @Deprecated
  public static JoinFunBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Casts the framework binding for an inflated activity_join_fun view to this type.
    return (JoinFunBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_join_fun);
  }
}
