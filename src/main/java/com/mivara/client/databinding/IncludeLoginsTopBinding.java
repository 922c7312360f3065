/*
 * Declares the abstract binding for include_logins_top, a ConstraintLayout header with a
 * Guideline, two BrandTextViews and three plain Views, plus a bindable click handler and an int
 * type. An instance is either held by a larger binding, as FragmentLoginsBinding does in
 * includeLoginsTop, or obtained on its own through bind and inflate, which pass the
 * include_logins_top layout id to ViewDataBinding. The getters read the protected fields, and the
 * setters are abstract.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.ui.widget.BrandTextView;

public abstract class IncludeLoginsTopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final BrandTextView textFirst;
  @NonNull
  public final BrandTextView textSecond;
  @NonNull
  public final View viewFirst;
  @NonNull
  public final View viewSecond;
  @NonNull
  public final View viewThird;
  /**
   * Stays null until the concrete binding stores a handler through setClickHandler.
   */
  @Bindable
  protected View.OnClickListener clickHandler;
  /**
   * As an int, type reads 0 until setType is called.
   */
  @Bindable
  protected int type;
  /**
   * The guideline comes before constraintLayout in the argument list but after it among the
   * fields, so subclasses must follow this parameter order.
   */
  protected IncludeLoginsTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Guideline guideline, ConstraintLayout constraintLayout,
                                    BrandTextView textFirst, BrandTextView textSecond,
                                    View viewFirst, View viewSecond, View viewThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.constraintLayout = constraintLayout;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
  }

  public static IncludeLoginsTopBinding bind(@NonNull View view) {
    // Binds an existing view using the default DataBindingUtil component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static IncludeLoginsTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to come from include_logins_top for the returned binding to be of this type.
    return (IncludeLoginsTopBinding)ViewDataBinding.bind(component, view, com.mivara.client.R.layout.include_logins_top);
  }

  @NonNull
  public static IncludeLoginsTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static IncludeLoginsTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static IncludeLoginsTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates include_logins_top and creates its binding together.
    return (IncludeLoginsTopBinding)ViewDataBinding.inflateInternal(inflater, com.mivara.client.R.layout.include_logins_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeLoginsTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated detached, because the parent is null and attachToRoot is false.
    return (IncludeLoginsTopBinding)ViewDataBinding.inflateInternal(inflater, com.mivara.client.R.layout.include_logins_top, null, false, component);
  }

  @Nullable
  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }

  public int getType() {
    return type;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  public abstract void setType(int type);
}
