/*
 * Binds the fragment_logins_reset_password layout. It exposes a phone entry field, a submit button
 * and a divider, and takes a single click-listener variable. An instance comes from inflate or
 * bind. The listener is then handed over through the abstract setter and can be read back with the
 * getter.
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
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.StateButton;

/**
 * Abstract; obtain instances only through the static factories.
 */
public abstract class FragmentLoginsResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final BrandEditText phoneEdit;

  @NonNull
  public final StateButton submitButton;

  @NonNull
  public final View divider;

  /**
   * The single variable. It stays null until the setter implementation stores a listener.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Stores the three views once; they are never reassigned afterwards.
   */
  protected FragmentLoginsResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BrandEditText phoneEdit, StateButton submitButton, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEdit = phoneEdit;
    this.submitButton = submitButton;
    this.divider = divider;
  }

  public @Nullable View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  /**
   * Whether clicks still reach views after a null listener is set depends on the concrete
   * subclass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static FragmentLoginsResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Substitutes the default binding component, which is null unless one has been set.
   */
  @NonNull
  public static FragmentLoginsResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginsResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentLoginsResetPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_logins_reset_password, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent and no attaching, so root layout_ attributes are ignored.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginsResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentLoginsResetPasswordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_logins_reset_password, null, false, bindingComponent);
  }

  public static FragmentLoginsResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here ties the wrapped view to fragment_logins_reset_password.
   */
  @Deprecated
  public static FragmentLoginsResetPasswordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentLoginsResetPasswordBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_logins_reset_password);
  }
}
