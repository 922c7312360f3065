/*
 * Declares typed, non-null references to each view of the toolbar layout, and static factories
 * that bind or inflate that layout. The views are left and right text and icon slots, a title, a
 * share icon, a back icon, a tab layout and the toolbar itself. A concrete subclass supplies them
 * from its binding array. Every bind and inflate path ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.layout_toolbar, using the default binding component when none is
 * given. Other bindings in this package hold instances of this type as included layouts.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class LayoutToolbarBinding extends ViewDataBinding {
  @NonNull
  public final BrandTextView leftText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final BrandTextView titleText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final BrandTextView rightText;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its observed-field table
   * from it.
   */
  protected LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandTextView leftText, ImageView leftIcon, BrandTextView titleText, ImageView rightIcon,
      ImageView shareIcon, TabLayout tabLayout, Toolbar toolbar, ImageView backIcon,
      BrandTextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.leftIcon = leftIcon;
    this.titleText = titleText;
    this.rightIcon = rightIcon;
    this.shareIcon = shareIcon;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.backIcon = backIcon;
    this.rightText = rightText;
  }

  /**
   * Binds a view that is already inflated; the cast to this type assumes the view came from
   * layout_toolbar.
   */
  public static LayoutToolbarBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToolbarBinding bindWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutToolbarBinding)bind(bindingComponent, view, R.layout.layout_toolbar);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so LayoutInflater ignores the root's
    // layout_ parameters from the XML.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToolbarBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the new root is added to parent. With a null parent the layout
    // parameters are dropped, as in inflate.
    return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (LayoutToolbarBinding)inflateInternal(inflater, R.layout.layout_toolbar, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutToolbarBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutToolbarBinding)inflateInternal(inflater, R.layout.layout_toolbar, null, false, bindingComponent);
  }
}
