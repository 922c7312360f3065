/*
 * Binds the activity_layout_empty layout, made up of an icon, a title and a container.
 * PostDetailFragmentBinding also holds one of these as its emptyLayout field. The constructor
 * stores the three views in final fields. The static factories wrap an existing hierarchy (bind)
 * or create one (inflate, inflateWithParent). They delegate to deprecated variants that pass
 * DataBindingUtil.getDefaultComponent() and R.layout.activity_layout_empty to ViewDataBinding,
 * then cast the result back.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class LayoutEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final BrandTextView title;

  @NonNull
  public final LinearLayout container;

  protected LayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, BrandTextView title, LinearLayout container) {
    // The superclass gets the root and field count first, and then the three views are stored.
    // Every field is final, so it is set only here.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.container = container;
  }

  /**
   * Wraps views already inflated from activity_layout_empty, for example when they sit inside a
   * larger layout.
   */
  public static LayoutEmptyBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyBinding bindWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (LayoutEmptyBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_layout_empty);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached hierarchy. The caller must add the root to a parent for it to be shown.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEmptyBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object _bindingComponent) {
    // The inflation goes through the library so that the result is a binding and not a bare View.
    return (LayoutEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_layout_empty, viewGroup, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutEmptyBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (LayoutEmptyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_layout_empty, null, false, _bindingComponent);
  }
}
