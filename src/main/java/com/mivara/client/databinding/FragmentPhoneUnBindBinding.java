/*
 * Declares the typed base binding for R.layout.fragment_phone_un_bind: five views are exposed as
 * final fields, and a fragment, a click listener and a phone string are held as bindable state.
 * Subclasses implement the three setters, while the getters here only read the stored fields.
 * Static helpers either wrap an already inflated view or inflate the layout. The overloads without
 * a component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.PhoneUnBindFragment;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public abstract class FragmentPhoneUnBindBinding extends android.databinding.ViewDataBinding {
  /**
   * Subclass setters write these bindable fields; the getters below only return them, so they read
   * null until a setter runs.
   */
  @Bindable

  protected PhoneUnBindFragment mFragment;
  @Bindable

  protected View.OnClickListener mClickListener;
  @Bindable

  protected String mPhone;
  @NonNull
  public final BrandEditText phoneEdit;
  @NonNull
  public final StateButton submitButton;
  @NonNull
  public final StateButton cancelButton;
  @NonNull
  public final BrandTextView tipText;
  @NonNull
  public final View divider;
  /**
   * Views arrive already resolved and stay fixed for the binding's lifetime; the local field count
   * goes to the parent unchanged.
   */
  protected FragmentPhoneUnBindBinding(Object _bindingComponent, View _root, int _localFieldCount
    , BrandEditText phoneEdit, StateButton submitButton, StateButton cancelButton
    , BrandTextView tipText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEdit = phoneEdit;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.tipText = tipText;
    this.divider = divider;
  }
  /**
   * Each setter is abstract, so the concrete binding decides which dirty bits and rebinds a change
   * causes.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }
  public abstract void setPhone(@Nullable String phone);
  @Nullable
  public String getPhone() {
    return mPhone;
  }
  public abstract void setFragment(@Nullable PhoneUnBindFragment fragment);
  @Nullable
  public PhoneUnBindFragment getFragment() {
    return mFragment;
  }

  @Deprecated
  public static FragmentPhoneUnBindBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FragmentPhoneUnBindBinding)bind(component, view, R.layout.fragment_phone_un_bind);
  }
  public static FragmentPhoneUnBindBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentPhoneUnBindBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters apply;
    // inflateViewAttached supplies a parent.
    return (FragmentPhoneUnBindBinding)inflateInternal(inflater, R.layout.fragment_phone_un_bind, null, false, component);
  }

  @NonNull
  public static FragmentPhoneUnBindBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentPhoneUnBindBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return (FragmentPhoneUnBindBinding)inflateInternal(inflater, R.layout.fragment_phone_un_bind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneUnBindBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
