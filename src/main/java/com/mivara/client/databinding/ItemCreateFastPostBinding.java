/*
 * Binds the item_create_fast_post layout, keeping final references to three ImageViews and a
 * RelativeLayout container. It has no bindable values and no setters, so it only gives typed
 * access to those views. The static factories bind to an existing view or inflate the layout, each
 * routing to the base-class bind or inflateInternal with this layout id.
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
import android.widget.RelativeLayout;

import com.mivara.client.R;

public abstract class ItemCreateFastPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * The four references are assigned once, after super, and never change. Argument order matters:
   * the three ImageView parameters share a type, so swapping them would compile but wire the wrong
   * image to each field.
   */
  protected ItemCreateFastPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      RelativeLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.contentLayout = contentLayout;
  }

  public static ItemCreateFastPostBinding bind(@NonNull View view) {
    return bindWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateFastPostBinding bindWith(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ItemCreateFastPostBinding)bind(bindingComponent, view, R.layout.item_create_fast_post);
  }

  @NonNull
  public static ItemCreateFastPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent with attachToRoot false gives the root that parent's layout parameters
   * without adding it. Passing true adds the root to the parent at once.
   */
  @NonNull
  public static ItemCreateFastPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreateFastPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemCreateFastPostBinding)inflateInternal(inflater, R.layout.item_create_fast_post, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemCreateFastPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ItemCreateFastPostBinding)inflateInternal(inflater, R.layout.item_create_fast_post, null, false, bindingComponent);
  }
}
