/*
 * Abstract binding for R.layout.activity_base. It holds a toolbar include and empty, error and
 * loading includes, along with a head line view, a content container and a FrameLayout root. Each
 * included layout appears as its own binding object, so callers reach the included views through
 * includeToolbar, includeEmpty and the other include fields. The short inflate overloads supply
 * DataBindingUtil's default component and pass this layout id to inflateInternal; bind casts the
 * runtime's binding for an existing view.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

/**
 * 带toolBar 带空布局，带加载框的主基类 无title 无列表
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
  /**
   * RelativeLayout for the screen's content, taken from slot 8 by the subclass.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View headLine;

  @Nullable
  public final ActivityLayoutEmptyBinding includeEmpty;

  @Nullable
  public final ActivityLayoutErrorBinding includeError;

  @Nullable
  public final ActivityLayoutLoadingBinding includeLoading;

  /**
   * Binding of the included layout_toolbar, whose views are reached through this object.
   */
  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  /**
   * Root view of the layout, taken from slot 0 by the subclass.
   */
  @NonNull
  public final FrameLayout rlRootRoot;

  protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, View headLine, ActivityLayoutEmptyBinding includeEmpty,
      ActivityLayoutErrorBinding includeError, ActivityLayoutLoadingBinding includeLoading,
      LayoutToolbarBinding includeToolbar, FrameLayout rlRootRoot) {
    // All fields are final and set once here, so the view and include references never change for
    // the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.headLine = headLine;
    this.includeEmpty = includeEmpty;
    this.includeError = includeError;
    this.includeLoading = includeLoading;
    this.includeToolbar = includeToolbar;
    this.rlRootRoot = rlRootRoot;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, component);
  }

  public static ActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's binding for activity_base to this type.
    return (ActivityBaseBinding)bind(component, view, R.layout.activity_base);
  }
}
