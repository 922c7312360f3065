/*
 * Binds the activity_quick_login layout. It holds a FrameLayout container and a Toolbar, plus a
 * bindable QuickLoginActivity. The views are fixed by the constructor. activity stays null until
 * the abstract setActivity is called on the concrete subclass that bind or inflate returns. The
 * static factories follow the same chain as the other bindings, adding
 * DataBindingUtil.getDefaultComponent() and calling ViewDataBinding with
 * R.layout.activity_quick_login.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.QuickLoginActivity;

public abstract class QuickLoginBinding extends ViewDataBinding {
  /**
   * A host into which the activity can place other content, such as fragments.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected QuickLoginActivity activity;

  protected QuickLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, Toolbar toolbar) {
    // Only the two views are stored, so activity starts as null.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @Nullable
  public QuickLoginActivity getActivity() {
    return activity;
  }

  /**
   * The field is protected, so code outside the class and its subclasses changes it only through
   * this setter. Passing null is allowed.
   */
  public abstract void setActivity(@Nullable QuickLoginActivity activity);

  public static QuickLoginBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickLoginBinding bindWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Wraps an activity_quick_login hierarchy that already exists, for example one set as the
    // content view.
    return (QuickLoginBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_quick_login);
  }

  @NonNull
  public static QuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QuickLoginBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static QuickLoginBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object _bindingComponent) {
    // With attachToParent true, the root is added to viewGroup. With false, viewGroup only
    // supplies LayoutParams.
    return (QuickLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_quick_login, viewGroup, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static QuickLoginBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The parent is null and attach is false, so the root comes back detached.
    return (QuickLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_quick_login, null, false, _bindingComponent);
  }
}
