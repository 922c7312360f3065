/*
 * Binds the local-service fragment layout. It holds an empty-state include, an error-state
 * include, a RecyclerView, a third include and a MultiSwipeRefreshLayout, with the fragment and a
 * click listener as bindable variables. Included layouts appear as their own binding objects, so
 * their views are reached through emptyView, errorView and loadMoreView. inflate and bind hand
 * construction to ViewDataBinding. The abstract setters leave it to the subclass how new values
 * reach the views.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.LocalServiceFragment;
import com.mivara.client.ui.widget.MultiSwipeRefreshLayout;

public abstract class FragmentLocalServiceBinding extends ViewDataBinding {
  /**
   * Stores five child references once. The includes arrive as binding objects, so their own fields
   * are usable as soon as this constructor returns.
   */
  protected FragmentLocalServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutEmptyBinding emptyView, LayoutErrorBinding errorView, RecyclerView recyclerView,
      ActivityMessageNumBinding loadMoreView, MultiSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.recyclerView = recyclerView;
    this.loadMoreView = loadMoreView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public final LayoutEmptyBinding emptyView;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as ActivityMessageNumBinding, so the included layout's views are reached through that
   * class's fields.
   */
  @NonNull
  public final ActivityMessageNumBinding loadMoreView;

  @NonNull
  public final MultiSwipeRefreshLayout refreshLayout;

  /**
   * The fragment handed to the layout. getFragment returns null until a value is stored here.
   */
  @Bindable
  protected LocalServiceFragment mFragment;

  @Bindable
  protected View.OnClickListener mClickListener;

  public abstract void setFragment(@Nullable LocalServiceFragment fragment);
  @Nullable
  public LocalServiceFragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract. The subclass decides which views receive the listener, and null is allowed.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the result is usually returned as the
   * fragment's view by the caller.
   */
  @NonNull
  public static FragmentLocalServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLocalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentLocalServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_service, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentLocalServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentLocalServiceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_service, null, false, bindingComponent);
  }

  /**
   * Wraps an existing fragment_local_service tree with the default binding component.
   */
  public static FragmentLocalServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocalServiceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentLocalServiceBinding)bind(bindingComponent, view, R.layout.fragment_local_service);
  }
}
