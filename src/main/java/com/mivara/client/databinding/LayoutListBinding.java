/*
 * Declares the abstract binding for layout_list. Its RelativeLayout root holds two FrameLayouts, a
 * swipe refresh container with a RecyclerView, a LinearLayout, a CenterDrawableTextView and
 * several included sub-layouts. Three of the includes arrive as full bindings (empty, error and
 * loading), and two arrive as ViewStubProxy objects that stand for a ViewStub until it is
 * inflated. The class declares no bindable variables and no setters, so a subclass only supplies
 * the views through the constructor. The static bind and inflate overloads pass the layout_list id
 * to ViewDataBinding.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.ui.widget.CenterDrawableTextView;
import com.mivara.client.ui.widget.MultiSwipeRefreshLayout;

public abstract class LayoutListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameFirst;
  @NonNull
  public final FrameLayout frameSecond;
  @NonNull
  public final CenterDrawableTextView drawableTextView;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final RelativeLayout rootLayout;
  @NonNull
  public final MultiSwipeRefreshLayout swipeRefreshLayout;
  /**
   * A ViewStubProxy exposes its view and binding only after the stub inflates. Before that, use
   * isInflated and getViewStub.
   */
  @NonNull
  public final ViewStubProxy includeLayoutFive;
  /**
   * Sub-binding for the empty-state layout. By their types, includeLayoutTwo is the error layout
   * and includeLayoutFour the loading layout.
   */
  @NonNull
  public final LayoutEmptyBinding includeLayoutOne;
  @NonNull
  public final LayoutErrorBinding includeLayoutTwo;
  @NonNull
  public final ViewStubProxy includeLayoutThree;
  @NonNull
  public final LayoutLoadingBinding includeLayoutFour;
  /**
   * The parameter order differs from the field order, with rootLayout first and includeLayoutFive
   * last, and subclasses must pass views in this sequence.
   */
  protected LayoutListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RelativeLayout rootLayout, FrameLayout frameFirst,
                              FrameLayout frameSecond, LayoutEmptyBinding includeLayoutOne,
                              LayoutErrorBinding includeLayoutTwo, ViewStubProxy includeLayoutThree,
                              LayoutLoadingBinding includeLayoutFour,
                              CenterDrawableTextView drawableTextView, LinearLayout container,
                              RecyclerView recyclerView, MultiSwipeRefreshLayout swipeRefreshLayout,
                              ViewStubProxy includeLayoutFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.includeLayoutOne = includeLayoutOne;
    this.includeLayoutTwo = includeLayoutTwo;
    this.includeLayoutThree = includeLayoutThree;
    this.includeLayoutFour = includeLayoutFour;
    this.drawableTextView = drawableTextView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.includeLayoutFive = includeLayoutFive;
  }

  /**
   * Binds an existing view with the default component.
   */
  public static LayoutListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static LayoutListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_list for the runtime to return this binding type.
    return (LayoutListBinding)ViewDataBinding.bind(component, view, com.mivara.client.R.layout.layout_list);
  }

  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_list and builds the binding, including its included and
    // stubbed parts.
    return (LayoutListBinding)ViewDataBinding.inflateInternal(inflater, com.mivara.client.R.layout.layout_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, because the parent is null and attachToRoot is false.
    return (LayoutListBinding)ViewDataBinding.inflateInternal(inflater, com.mivara.client.R.layout.layout_list, null, false, component);
  }
}
