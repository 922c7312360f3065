/*
 * Declares the abstract binding for the fill-username login layout. It exposes seven views as
 * final public fields and holds two bindable variables, which subclasses write through the
 * abstract setters. The static inflate and bind factories pass the layout resource to
 * ViewDataBinding. The overloads without a component pass DataBindingUtil.getDefaultComponent().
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

import com.mivara.client.R;
import com.mivara.client.ui.fragment.LoginsFillFragment;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

/**
 * Construction goes through the inflate and bind factories, which return the concrete subclass
 * that the data binding library creates for this layout.
 */
public abstract class FragmentLoginsFillUsernameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView choose;

  @NonNull
  public final BrandEditText etInvitationCode;

  @NonNull
  public final BrandEditText etUsername;

  @NonNull
  public final StateButton sbtnSubmit;

  @NonNull
  public final BrandTextView tvTermsOfService;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Read by getLogins; only subclass setters assign it.
   */
  @Bindable
  protected LoginsFillFragment mLogins;

  /**
   * Read by getOnClickListener; subclass setters assign it and decide whether it reaches any view.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected FragmentLoginsFillUsernameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView choose, BrandEditText etInvitationCode,
      BrandEditText etUsername, StateButton sbtnSubmit, BrandTextView tvTermsOfService, View view,
      View view1) {
    // _localFieldCount sizes the superclass's table of observed fields. The subclass shown passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.choose = choose;
    this.etInvitationCode = etInvitationCode;
    this.etUsername = etUsername;
    this.sbtnSubmit = sbtnSubmit;
    this.tvTermsOfService = tvTermsOfService;
    this.view = view;
    this.view1 = view1;
  }

  @Nullable
  public LoginsFillFragment getLogins() {
    return mLogins;
  }

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setLogins(@Nullable LoginsFillFragment logins);

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @NonNull
  public static FragmentLoginsFillUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginsFillUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root; the view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentLoginsFillUsernameBinding>inflateInternal(inflater, R.layout.fragment_logins_fill_username, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginsFillUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginsFillUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is not attached to any parent.
    return ViewDataBinding.<FragmentLoginsFillUsernameBinding>inflateInternal(inflater, R.layout.fragment_logins_fill_username, null, false, component);
  }

  public static FragmentLoginsFillUsernameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginsFillUsernameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout.
    return (FragmentLoginsFillUsernameBinding)bind(component, view, R.layout.fragment_logins_fill_username);
  }
}
