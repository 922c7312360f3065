/*
 * Wraps the include_swipe_refresh layout, a SwipeRefreshLayout alongside a RecyclerView, and
 * exposes both as fields. The class has no variables and no setters, so all behavior, such as
 * adapters and refresh listeners, must be wired by the caller on these two references.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;

/**
 * Abstract; instances come only from the inflate and bind factories.
 */
public abstract class IncludeSwipeRefreshBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Both parameters are different types, so a swap would not compile. _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected IncludeSwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static IncludeSwipeRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload when the layout goes inside a container, so the root's layout parameters
   * come from parent.
   */
  @NonNull
  public static IncludeSwipeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeSwipeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (IncludeSwipeRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_swipe_refresh, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static IncludeSwipeRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching; the given component is used as is.
    return (IncludeSwipeRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_swipe_refresh, null, false, bindingComponent);
  }

  /**
   * Wraps an already inflated include_swipe_refresh tree with the default binding component.
   */
  public static IncludeSwipeRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeSwipeRefreshBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (IncludeSwipeRefreshBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.include_swipe_refresh);
  }
}
