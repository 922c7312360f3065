/*
 * Declares the abstract binding for the fragment_logins layout. It exposes two included
 * sub-bindings and three bindable variables: the fragment, a click handler and an int type. Every
 * static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with that
 * layout id, and the cast narrows the returned concrete binding to this type. The getters read the
 * protected fields, and the setters are abstract, leaving dirty tracking and rebinds to the
 * concrete binding.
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

import com.mivara.client.ui.fragment.LoginsFragment;

public abstract class FragmentLoginsBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLoginsPasswordBinding includeHeader;
  @NonNull
  public final IncludeLoginsTopBinding includeLoginsTop;
  @Bindable
  protected LoginsFragment fragment;
  @Bindable
  protected View.OnClickListener clickHandler;
  /**
   * As an int, type reads 0 until setType is called.
   */
  @Bindable
  protected int type;
  protected FragmentLoginsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  IncludeLoginsPasswordBinding includeHeader,
                                  IncludeLoginsTopBinding includeLoginsTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeHeader = includeHeader;
    this.includeLoginsTop = includeLoginsTop;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
   */
  public static FragmentLoginsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentLoginsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from a fragment_logins layout for the runtime to return a binding of this
    // type.
    return (FragmentLoginsBinding)ViewDataBinding.bind(component, view, com.mivara.client.R.layout.fragment_logins);
  }

  @NonNull
  public static FragmentLoginsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentLoginsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged. When it is true, the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentLoginsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (FragmentLoginsBinding)ViewDataBinding.inflateInternal(inflater, com.mivara.client.R.layout.fragment_logins, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout is inflated detached and without
    // parent layout params.
    return (FragmentLoginsBinding)ViewDataBinding.inflateInternal(inflater, com.mivara.client.R.layout.fragment_logins, null, false, component);
  }

  @Nullable
  public LoginsFragment getFragment() {
    return fragment;
  }

  @Nullable
  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }

  public int getType() {
    return type;
  }

  public abstract void setFragment(@Nullable LoginsFragment fragment);

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  public abstract void setType(int type);
}
