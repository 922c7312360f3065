/*
 * Gives typed access to the fragment_logins_phone_bind layout: a nested binding for an included
 * title bar, an ImageView and a BrandTextView. It also holds three bindable values: a
 * LoginsPasswordFragment, a click listener and an int login type. inflate creates the tree from
 * the layout id and bind attaches to an existing tree; both return, through ViewDataBinding, the
 * subclass that implements the three setters. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which hold the
 * real calls.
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
import android.widget.ImageView;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.LoginsPasswordFragment;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class FragmentLoginsPhoneBindBinding extends ViewDataBinding {
  @NonNull
  public final IncludeLoginsPasswordBinding titleBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BrandTextView brandTextView;

  /**
   * Starts null; this class never assigns it, so the getter only reflects what the subclass setter
   * stores.
   */
  @Bindable
  protected LoginsPasswordFragment loginFragment;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * As a primitive int it reads 0 until a value is set, so 0 cannot be told apart from "never
   * set".
   */
  @Bindable
  protected int loginType;

  protected FragmentLoginsPhoneBindBinding(Object bindingComponent, View root, int localFieldCount,
      IncludeLoginsPasswordBinding titleBar, ImageView imageView, BrandTextView brandTextView) {
    super(bindingComponent, root, localFieldCount);
    this.titleBar = titleBar;
    this.imageView = imageView;
    this.brandTextView = brandTextView;
  }

  @NonNull
  public static FragmentLoginsPhoneBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component so inflation has one implementation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #inflate(LayoutInflater)} instead.
   *
   * @deprecated Use {@link FragmentLoginsPhoneBindBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginsPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must attach the returned
    // root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_logins_phone_bind, null, false, component);
  }

  @NonNull
  public static FragmentLoginsPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   *
   * @deprecated Use {@link FragmentLoginsPhoneBindBinding#inflate(LayoutInflater,ViewGroup,boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginsPhoneBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root, when given, only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_logins_phone_bind, root, attachToRoot, component);
  }

  public static FragmentLoginsPhoneBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #bind(View)} instead.
   *
   * @deprecated Use {@link FragmentLoginsPhoneBindBinding#bind(View)} instead.
   */
  @Deprecated
  public static FragmentLoginsPhoneBindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if ViewDataBinding builds this class for
    // R.layout.fragment_logins_phone_bind, so view must be that layout's root.
    return (FragmentLoginsPhoneBindBinding) ViewDataBinding.bind(component, view, R.layout.fragment_logins_phone_bind);
  }

  @Nullable
  public LoginsPasswordFragment getLoginFragment() {
    return loginFragment;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setLoginFragment(@Nullable LoginsPasswordFragment loginFragment);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public int getLoginType() {
    return loginType;
  }

  /**
   * Abstract like the other setters; the subclass controls how the new type affects the views.
   */
  public abstract void setLoginType(int loginType);
}
