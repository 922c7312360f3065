/*
 * Gives typed access to a layout holding one WebView, exposed as the webview field, and creates
 * that binding either by inflating the layout or by attaching to a view that is already inflated.
 * Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil's default component. Those twins pass the layout id to ViewDataBinding, which
 * builds the concrete subclass.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public abstract class AaBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  protected AaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned once at construction and final, so the same WebView instance stays reachable for
    // the life of the binding.
    this.webview = webview;
  }

  @NonNull
  public static AaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AaBinding>inflateInternal(inflater, R.layout.aa, root, attachToRoot, component);
  }

  @NonNull
  public static AaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the view is inflated detached, so root is null and attachToRoot is false.
    return ViewDataBinding.<AaBinding>inflateInternal(inflater, R.layout.aa, null, false, component);
  }

  public static AaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AaBinding bind(@NonNull View view, @Nullable Object component) {
    return (AaBinding)bind(component, view, R.layout.aa);
  }
}
