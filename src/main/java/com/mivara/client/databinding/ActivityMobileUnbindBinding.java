/*
 * Gives typed access to the views of the activity_mobile_unbind layout (a retry text, a code
 * input, a notice text and a submit button) plus a bindable UnBindAccountActivity handler. The
 * static inflate and bind factories all hand this layout's resource id to ViewDataBinding, either
 * through inflateInternal or the inherited bind. A concrete subclass receives the views through
 * the protected constructor and implements setHandler. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.activity.UnBindAccountActivity;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class ActivityMobileUnbindBinding extends ViewDataBinding {
  @NonNull
  public final BrandTextView btnCodeRetry;

  @NonNull
  public final BrandEditText code;

  @NonNull
  public final BrandTextView notice;

  @NonNull
  public final Button submitStep;

  /**
   * The subclass's setHandler writes this field, and getHandler returns it; it stays null until a
   * handler is set.
   */
  @Bindable
  protected UnBindAccountActivity mHandler;

  /**
   * Each view argument is stored in a public final field, so the set of views is fixed for the
   * binding's life; the subclass picks each one from its bindings array by slot.
   */
  protected ActivityMobileUnbindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandTextView btnCodeRetry, BrandEditText code, BrandTextView notice, Button submitStep) {
    // _localFieldCount is the number of observable fields the subclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCodeRetry = btnCodeRetry;
    this.code = code;
    this.notice = notice;
    this.submitStep = submitStep;
  }

  public abstract void setHandler(@Nullable UnBindAccountActivity handler);

  @Nullable
  public UnBindAccountActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityMobileUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMobileUnbindBinding>inflateInternal(inflater, R.layout.activity_mobile_unbind, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMobileUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMobileUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is not attached to any
    // parent.
    return ViewDataBinding.<ActivityMobileUnbindBinding>inflateInternal(inflater, R.layout.activity_mobile_unbind, null, false, component);
  }

  public static ActivityMobileUnbindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMobileUnbindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (ActivityMobileUnbindBinding)bind(component, view, R.layout.activity_mobile_unbind);
  }
}
