/*
 * Binds the fragment_quick_login_step layout. It exposes an avatar, two edit fields, a button and
 * three text views, and takes one variable of type QuickLoginStep. These views are plain framework
 * widgets, not the app's Brand widget types. The inflate overloads create the tree, and the bind
 * overloads wrap an existing one; both route through ViewDataBinding with this layout's id.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.QuickLoginStep;
import com.mivara.client.ui.widget.CircleImageView;

/**
 * Abstract; each static factory returns a concrete subclass cast to this type.
 */
public abstract class FragmentQuickLoginStepBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final TextView titleText;

  /**
   * phoneEdit and codeEdit are both EditText, so only the constructor's argument order tells them
   * apart.
   */
  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView tipText;

  /**
   * The only variable. It starts as null and is changed only by a setter implementation, since the
   * field is protected.
   */
  @Bindable
  protected QuickLoginStep quickLoginStep;

  /**
   * TextView appears three times among the parameters, so the order of the arguments decides which
   * field gets which text view.
   */
  protected FragmentQuickLoginStepBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatarImage, TextView titleText, EditText phoneEdit,
      TextView hintText, EditText codeEdit, Button nextButton, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.phoneEdit = phoneEdit;
    this.hintText = hintText;
    this.codeEdit = codeEdit;
    this.nextButton = nextButton;
    this.tipText = tipText;
  }

  public @Nullable QuickLoginStep getQuickLoginStep() {
    return this.quickLoginStep;
  }

  /**
   * The concrete subclass decides what storing null does to the bound views.
   */
  public abstract void setQuickLoginStep(@Nullable QuickLoginStep quickLoginStep);

  @NonNull
  public static FragmentQuickLoginStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true, the returned root is already inside parent; otherwise the caller
   * must add it.
   */
  @NonNull
  public static FragmentQuickLoginStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQuickLoginStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentQuickLoginStepBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_quick_login_step, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentQuickLoginStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root view's layout_ attributes are dropped.
    return (FragmentQuickLoginStepBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_quick_login_step, null, false, bindingComponent);
  }

  public static FragmentQuickLoginStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component through unchanged and expects a view from
   * fragment_quick_login_step.
   */
  @Deprecated
  public static FragmentQuickLoginStepBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentQuickLoginStepBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_quick_login_step);
  }
}
