/*
 * Binds the fragment_home_recommend layout. It declares no view fields and no bindable variables,
 * so an instance reaches its views only through the root that ViewDataBinding keeps, for example
 * via getRoot(). As in the other bindings, bind wraps an existing hierarchy and inflate creates
 * one. Each entry point delegates to a deprecated variant that adds
 * DataBindingUtil.getDefaultComponent() and casts the library's result to
 * HomeRecommendFragmentBinding.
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

public abstract class HomeRecommendFragmentBinding extends ViewDataBinding {
  protected HomeRecommendFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // Nothing is stored here: the root and field count are passed straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static HomeRecommendFragmentBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeRecommendFragmentBinding bindWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id fixes which hierarchy is expected, and the cast gives back this type.
    return (HomeRecommendFragmentBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_home_recommend);
  }

  @NonNull
  public static HomeRecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeRecommendFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // attachToParent decides whether the root is added to viewGroup or only gets LayoutParams from
    // it.
    return inflateWithParentAndComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeRecommendFragmentBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (HomeRecommendFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_recommend, viewGroup, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static HomeRecommendFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The parent is null and attach is false, so the root comes back detached. Its layout_
    // attributes take effect only once the caller adds it to a container.
    return (HomeRecommendFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home_recommend, null, false, _bindingComponent);
  }
}
