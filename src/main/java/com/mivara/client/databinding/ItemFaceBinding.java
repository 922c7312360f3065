/*
 * Exposes the single ImageView of the item_face layout, plus static entry points that inflate that
 * layout or bind a view already inflated from it. Each overload without a component argument fills
 * in the library's default component and delegates to a deprecated overload. That overload calls
 * the library with R.layout.item_face and casts the result.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivara.client.R;

public abstract class ItemFaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView faceImage;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, so the calling subclass decides how
   * many fields are observed.
   */
  protected ItemFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView faceImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faceImage = faceImage;
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemFaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_face, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return (ItemFaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_face, null, false, bindingComponent);
  }

  public static ItemFaceBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFaceBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from item_face. The layout id lets the library choose
    // the matching binding class.
    return (ItemFaceBinding)bind(bindingComponent, view, R.layout.item_face);
  }
}
