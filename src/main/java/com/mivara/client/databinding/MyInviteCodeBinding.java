/*
 * Binds the activity_my_invite_code layout. It holds nine fixed views and three bindable
 * properties: the owning activity, a MyInviteCodeBean and a click listener. The views are set once
 * in the constructor. The three properties start as null and change only through their abstract
 * setters, which the concrete subclass returned by bind or inflate implements. Each getter only
 * reads its protected field. As in the other bindings, the factories add
 * DataBindingUtil.getDefaultComponent() and call ViewDataBinding with
 * R.layout.activity_my_invite_code.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.model.MyInviteCodeBean;
import com.mivara.client.ui.activity.MyInviteCodeActivity;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class MyInviteCodeBinding extends ViewDataBinding {
  @Bindable
  protected MyInviteCodeActivity activity;

  /**
   * Holds the data object whose values the layout can show, such as the code and the count. It is
   * null until setBean is called, so expressions that read it must handle null.
   */
  @Bindable
  protected MyInviteCodeBean bean;

  /**
   * One listener that the layout's clickable views, such as copyButton or shareButton, can share.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  @NonNull
  public final BrandTextView copyButton;

  @NonNull
  public final BrandTextView countText;

  @NonNull
  public final LinearLayout codeContainer;

  @NonNull
  public final BrandTextView ruleText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BrandTextView codeText;

  @NonNull
  public final BrandTextView shareButton;

  @NonNull
  public final BrandTextView tipText;

  @NonNull
  public final BrandTextView titleText;

  protected MyInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LinearLayout codeContainer, BrandTextView codeText,
      BrandTextView copyButton, BrandTextView shareButton, BrandTextView ruleText,
      BrandTextView countText, BrandTextView titleText, BrandTextView tipText) {
    // The constructor lists rootLayout first and tipText last, an order that differs from the
    // field declarations. Callers must pass the views in the constructor's order, or views of the
    // same type, such as the BrandTextViews, end up in the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.codeContainer = codeContainer;
    this.codeText = codeText;
    this.copyButton = copyButton;
    this.shareButton = shareButton;
    this.ruleText = ruleText;
    this.countText = countText;
    this.titleText = titleText;
    this.tipText = tipText;
  }

  @Nullable
  public MyInviteCodeActivity getActivity() {
    return activity;
  }

  /**
   * The field is protected, so code outside the class and its subclasses changes it only through
   * this setter. Passing null is allowed.
   */
  public abstract void setActivity(@Nullable MyInviteCodeActivity activity);

  public static MyInviteCodeBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyInviteCodeBinding bindWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Wraps a hierarchy already inflated from activity_my_invite_code.
    return (MyInviteCodeBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_my_invite_code);
  }

  @NonNull
  public static MyInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyInviteCodeBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MyInviteCodeBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (MyInviteCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_invite_code, viewGroup, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MyInviteCodeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The parent is null and attach is false, so the root is returned detached.
    return (MyInviteCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_invite_code, null, false, _bindingComponent);
  }

  @Nullable
  public MyInviteCodeBean getBean() {
    return bean;
  }

  /**
   * Replacing the bean is the way to push a new value into the bound views. Passing null is
   * allowed by the annotation.
   */
  public abstract void setBean(@Nullable MyInviteCodeBean bean);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * A null listener is allowed and leaves the bound views without this handler.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
