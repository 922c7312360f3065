/*
 * Gives typed access to the five BrandTextViews of the popwindow_user_reply layout. It declares no
 * bindable variables, so the binding only gives access to views. inflate creates the tree from the
 * layout id, and bind attaches to an existing tree; both go through ViewDataBinding, which returns
 * the matching subclass. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which performs the call.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class PopwindowUserReplyBinding extends ViewDataBinding {
  @NonNull
  public final BrandTextView brandTextView1;

  @NonNull
  public final BrandTextView brandTextView2;

  @NonNull
  public final BrandTextView brandTextView3;

  @NonNull
  public final BrandTextView brandTextView4;

  @NonNull
  public final BrandTextView brandTextView5;

  protected PopwindowUserReplyBinding(Object bindingComponent, View root, int localFieldCount,
      BrandTextView brandTextView1, BrandTextView brandTextView2, BrandTextView brandTextView3,
      BrandTextView brandTextView4, BrandTextView brandTextView5) {
    super(bindingComponent, root, localFieldCount);
    this.brandTextView1 = brandTextView1;
    this.brandTextView2 = brandTextView2;
    this.brandTextView3 = brandTextView3;
    this.brandTextView4 = brandTextView4;
    this.brandTextView5 = brandTextView5;
  }

  @NonNull
  public static PopwindowUserReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component so inflation always runs through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #inflate(LayoutInflater)} instead.
   *
   * @deprecated Use {@link PopwindowUserReplyBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static PopwindowUserReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root is detached and is
    // typically handed to the popup as its content view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.popwindow_user_reply, null, false, component);
  }

  @NonNull
  public static PopwindowUserReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   *
   * @deprecated Use {@link PopwindowUserReplyBinding#inflate(LayoutInflater,ViewGroup,boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static PopwindowUserReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root, when given, only supplies
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.popwindow_user_reply, root, attachToRoot, component);
  }

  public static PopwindowUserReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #bind(View)} instead.
   *
   * @deprecated Use {@link PopwindowUserReplyBinding#bind(View)} instead.
   */
  @Deprecated
  public static PopwindowUserReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if ViewDataBinding builds this class for R.layout.popwindow_user_reply,
    // so view must be that layout's root.
    return (PopwindowUserReplyBinding) ViewDataBinding.bind(component, view, R.layout.popwindow_user_reply);
  }
}
