/*
 * Gives typed access to the fragment_web_browser layout and exposes its FrameLayout as a final
 * field. The static factories either inflate that layout or attach to a view that is already
 * inflated. Each path ends in a ViewDataBinding helper that builds the concrete binding. The short
 * overloads only supply DataBindingUtil's default component and forward to the deprecated
 * overloads that take a component explicitly.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public abstract class FragmentWebBrowserBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  protected FragmentWebBrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }

  @NonNull
  public static FragmentWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged, so a non-null parent with true adds the inflated
    // tree to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebBrowserBinding>inflateInternal(inflater, R.layout.fragment_web_browser, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new tree is never attached, and the caller adds getRoot()
    // to its hierarchy itself.
    return ViewDataBinding.<FragmentWebBrowserBinding>inflateInternal(inflater, R.layout.fragment_web_browser, null, false, component);
  }

  public static FragmentWebBrowserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebBrowserBinding bind(@NonNull View view, @Nullable Object component) {
    // bind resolves the binding by the fragment_web_browser layout id, so this cast holds only for
    // a view inflated from that layout.
    return (FragmentWebBrowserBinding)bind(component, view, R.layout.fragment_web_browser);
  }
}
