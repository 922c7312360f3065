/*
 * Binds the fragment_get_pay_code layout, keeping final references to two StateButtons, a code
 * input, a hint label and a divider. It also holds two bindable values: a pay code string and a
 * click listener. Their setters are abstract, so a concrete subclass decides how the values reach
 * the views, while the getters here only read the protected fields. Instances come from the static
 * bind and inflate factories, which all resolve to the base-class bind or inflateInternal with
 * this layout id.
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
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public abstract class FragmentGetPayCodeBinding extends ViewDataBinding {
  @NonNull
  public final StateButton cancelButton;

  @NonNull
  public final StateButton confirmButton;

  @NonNull
  public final BrandEditText codeInput;

  @NonNull
  public final BrandTextView hintText;

  @NonNull
  public final View divider;

  /**
   * Read by getPayCode. Nothing in this class assigns it, so it stays null until a subclass or
   * code in this package writes it.
   */
  @Bindable
  protected String payCode;

  @Bindable
  protected View.OnClickListener clickListener;

  protected FragmentGetPayCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateButton cancelButton, StateButton confirmButton, BrandEditText codeInput,
      BrandTextView hintText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.codeInput = codeInput;
    this.hintText = hintText;
    this.divider = divider;
  }

  /**
   * Abstract, so whether a value reaches codeInput or hintText depends entirely on the
   * implementing subclass. Null is allowed by the annotation.
   */
  public abstract void setPayCode(@Nullable String payCode);

  @Nullable
  public String getPayCode() {
    return payCode;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public static FragmentGetPayCodeBinding bind(@NonNull View view) {
    return bindWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGetPayCodeBinding bindWith(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentGetPayCodeBinding)bind(bindingComponent, view, R.layout.fragment_get_pay_code);
  }

  @NonNull
  public static FragmentGetPayCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGetPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGetPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload ends here or in the overload below. With attachToRoot true the root
    // is added to the given parent; with false the parent only supplies layout parameters.
    return (FragmentGetPayCodeBinding)inflateInternal(inflater, R.layout.fragment_get_pay_code, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentGetPayCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentGetPayCodeBinding)inflateInternal(inflater, R.layout.fragment_get_pay_code, null, false, bindingComponent);
  }
}
