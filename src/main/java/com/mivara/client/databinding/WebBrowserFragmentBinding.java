/*
 * Binds the fragment_web_browser layout. Its only view field is a FrameLayout container, set once
 * in the constructor, and it holds no bindable state. bind wraps an existing hierarchy, and
 * inflate and inflateWithParent create one. Each delegates to a deprecated variant that adds
 * DataBindingUtil.getDefaultComponent() and calls ViewDataBinding with
 * R.layout.fragment_web_browser, casting the result back.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivara.client.R;

public abstract class WebBrowserFragmentBinding extends ViewDataBinding {
  /**
   * A host into which content, such as a web view, can be added.
   */
  @NonNull
  public final FrameLayout container;

  protected WebBrowserFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    // The superclass takes the root and field count, and then the container is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public static WebBrowserFragmentBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebBrowserFragmentBinding bindWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Wraps an existing fragment_web_browser hierarchy and returns it under this type.
    return (WebBrowserFragmentBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_web_browser);
  }

  @NonNull
  public static WebBrowserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebBrowserFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // In a fragment, pass the container with attachToParent false, so the fragment manager adds
    // the root itself.
    return inflateWithParentAndComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebBrowserFragmentBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (WebBrowserFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_browser, viewGroup, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static WebBrowserFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The parent is null, so the root is returned detached until the caller adds it.
    return (WebBrowserFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_web_browser, null, false, _bindingComponent);
  }
}
