/*
 * Wraps include_logins_passwrod, a form with password, phone and captcha inputs, two StateButtons,
 * a forgotText label, a hint and two dividers. Two bindable values steer it: an int input mode and
 * a click listener. Each is changed through an abstract setter and read back by its getter.
 * inflate builds the tree and bind wraps an existing one, and both let ViewDataBinding create the
 * subclass.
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
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.FormattedEditText;
import com.mivara.client.ui.widget.StateButton;

public abstract class IncludeLoginsPasswordBinding extends ViewDataBinding {
  /**
   * Assigns nine views in parameter order. passwordEdit and captchaEdit share a type, as do the
   * two buttons and the two dividers, so swapping arguments would not be caught by the compiler.
   */
  protected IncludeLoginsPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BrandEditText passwordEdit, FormattedEditText phoneEdit,
      BrandEditText captchaEdit, StateButton loginButton, StateButton registerButton,
      BrandTextView forgotText, TextView hintText, View dividerTop, View dividerBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.captchaEdit = captchaEdit;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.forgotText = forgotText;
    this.hintText = hintText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @NonNull
  public final BrandEditText passwordEdit;

  /**
   * Typed as FormattedEditText, unlike the other two inputs, so callers reach that widget's own
   * methods without a cast.
   */
  @NonNull
  public final FormattedEditText phoneEdit;

  @NonNull
  public final BrandEditText captchaEdit;

  @NonNull
  public final StateButton loginButton;

  @NonNull
  public final StateButton registerButton;

  @NonNull
  public final BrandTextView forgotText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * A primitive int, so it starts at 0 rather than null. Which numbers mean which mode is set by
   * the subclass and the layout, not here.
   */
  @Bindable
  protected int mInputMode;

  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Takes a plain int, so there is no null case; the subclass decides how a change reaches the
   * views.
   */
  public abstract void setInputMode(int inputMode);
  public int getInputMode() {
    return mInputMode;
  }

  /**
   * Abstract, and null is allowed.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates with no parent and attachToRoot false, using the default binding component.
   */
  @NonNull
  public static IncludeLoginsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeLoginsPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeLoginsPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (IncludeLoginsPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_logins_passwrod, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static IncludeLoginsPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (IncludeLoginsPasswordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.include_logins_passwrod, null, false, bindingComponent);
  }

  /**
   * Expects a view inflated from include_logins_passwrod.
   */
  public static IncludeLoginsPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLoginsPasswordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (IncludeLoginsPasswordBinding)bind(bindingComponent, view, R.layout.include_logins_passwrod);
  }
}
