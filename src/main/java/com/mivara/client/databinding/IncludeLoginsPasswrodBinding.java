/*
 * Describes the include_logins_passwrod login form. It holds final references to its edit texts,
 * two buttons, two text views and two plain views, plus two bindable values: a click listener and
 * an int view type. Callers get an instance through inflate or bind and assign values through the
 * abstract setters. The subclass decides how each value reaches the views, while the getters
 * return the last stored value. The short factory overloads fill in DataBindingUtil's default
 * component before forwarding.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.FormattedEditText;
import com.mivara.client.ui.widget.StateButton;

public abstract class IncludeLoginsPasswrodBinding extends ViewDataBinding {
  @NonNull
  public final BrandEditText etInvitationCode;

  @NonNull
  public final FormattedEditText etPhone;

  @NonNull
  public final BrandEditText etVerification;

  @NonNull
  public final StateButton sbtnGetYzCode;

  @NonNull
  public final StateButton sbtnLogin;

  @NonNull
  public final BrandTextView tvAccountPasswordLogin;

  @NonNull
  public final TextView tvView;

  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  /**
   * Holds the listener last passed to setOnClickListener. It is null until one is set, and
   * getOnClickListener returns it unchanged.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Stays 0 until setViewType stores a value.
   */
  @Bindable
  protected int mViewType;

  /**
   * Each view argument comes from the subclass's lookup array and is stored as given. Because Java
   * matches arguments by position, the subclass must pass the views in exactly this parameter
   * order.
   */
  protected IncludeLoginsPasswrodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandEditText etInvitationCode, FormattedEditText etPhone, BrandEditText etVerification,
      StateButton sbtnGetYzCode, StateButton sbtnLogin, BrandTextView tvAccountPasswordLogin,
      TextView tvView, View view, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInvitationCode = etInvitationCode;
    this.etPhone = etPhone;
    this.etVerification = etVerification;
    this.sbtnGetYzCode = sbtnGetYzCode;
    this.sbtnLogin = sbtnLogin;
    this.tvAccountPasswordLogin = tvAccountPasswordLogin;
    this.tvView = tvView;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * Implementations decide which views receive the listener and whether a rebind is scheduled.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setViewType(int viewType);

  public int getViewType() {
    return mViewType;
  }

  @NonNull
  public static IncludeLoginsPasswrodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeLoginsPasswrodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null parent and attachToRoot true, the inflated form is added to that parent.
    return ViewDataBinding.<IncludeLoginsPasswrodBinding>inflateInternal(inflater, R.layout.include_logins_passwrod, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeLoginsPasswrodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeLoginsPasswrodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the form is returned unattached.
    return ViewDataBinding.<IncludeLoginsPasswrodBinding>inflateInternal(inflater, R.layout.include_logins_passwrod, null, false, component);
  }

  public static IncludeLoginsPasswrodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeLoginsPasswrodBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves by the include_logins_passwrod layout id, so the cast holds only for a view
    // inflated from that layout.
    return (IncludeLoginsPasswrodBinding)bind(component, view, R.layout.include_logins_passwrod);
  }
}
