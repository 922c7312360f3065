/*
 * Holds typed references to the views of activity_post_recommend: six image views, two
 * BrandEditText fields, two linear layouts and three relative layouts. It also holds one bindable
 * click listener whose setter a concrete subclass supplies. Callers obtain an instance by
 * inflating the layout through the inflate overloads or by attaching to existing views with bind.
 * Every route ends in ViewDataBinding with this layout id and casts to this type.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;

public abstract class PostRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final BrandEditText editText;

  @NonNull
  public final BrandEditText editText2;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  /**
   * Written only by the subclass's setClickListener; getClickListener returns what that setter
   * last stored, or null.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Parameter order must match the order the subclass passes views in, because several parameters
   * share a type and a swap would still compile.
   */
  protected PostRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView imageView2, ImageView imageView3, BrandEditText editText,
      BrandEditText editText2, ImageView imageView4, ImageView imageView5, ImageView imageView6,
      LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout,
      RelativeLayout relativeLayout2, RelativeLayout relativeLayout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.editText = editText;
    this.editText2 = editText2;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static PostRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and no parent: the returned root is detached and the caller adds it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root with attachToRoot true adds the inflated tree to root; with false, root only
    // lends layout parameters.
    return (PostRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_recommend, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PostRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Same as the overload above, with a null parent and no attachment.
    return (PostRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_recommend, null, false, bindingComponent);
  }

  public static PostRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostRecommendBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view has to have been inflated from activity_post_recommend for the cast to succeed.
    return (PostRecommendBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_post_recommend);
  }
}
