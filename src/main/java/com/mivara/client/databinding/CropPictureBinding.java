/*
 * Abstract data-binding holder for the activity_crop_picture layout. It keeps final references to
 * three of that layout's views and two @Bindable variables: a CropPictureActivity and a click
 * listener. The setters are abstract and are implemented by a concrete subclass, while the getters
 * return the protected fields. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_crop_picture. The short overloads fill in
 * DataBindingUtil's default component and delegate to the deprecated ones.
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

import com.mivara.client.R;
import com.mivara.client.ui.activity.CropPictureActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.crop.ClipImageView;

public abstract class CropPictureBinding extends ViewDataBinding {
  /**
   * The view references are final: the constructor sets them once and they stay fixed for the life
   * of the binding.
   */
  @NonNull
  public final BrandTextView leftText;

  @NonNull
  public final BrandTextView rightText;

  @NonNull
  public final ClipImageView clipImage;

  /**
   * Bindable variables are null until a value is assigned. They are protected, so code outside
   * this package and its subclasses reads them through the getters.
   */
  @Bindable
  protected CropPictureActivity activity;

  @Bindable
  protected View.OnClickListener clickListener;

  protected CropPictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandTextView leftText, BrandTextView rightText, ClipImageView clipImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftText = leftText;
    this.rightText = rightText;
    this.clipImage = clipImage;
  }

  public abstract void setActivity(@Nullable CropPictureActivity activity);

  @Nullable
  public CropPictureActivity getActivity() {
    return activity;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  @NonNull
  public static CropPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CropPictureBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated layout is added to it.
    return inflateAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding framework.
   * @deprecated use {@link #inflateAttach(LayoutInflater, ViewGroup, boolean)} 
   */
  @Deprecated
  @NonNull
  public static CropPictureBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_crop_picture, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CropPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Behaves like inflateAttach with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_crop_picture, null, false, _bindingComponent);
  }

  public static CropPictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding framework.
   * @deprecated use {@link #bind(View)} 
   */
  @Deprecated
  public static CropPictureBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Binds a view that is already inflated from activity_crop_picture, casting the framework's
    // result to this type.
    return (CropPictureBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_crop_picture);
  }
}
