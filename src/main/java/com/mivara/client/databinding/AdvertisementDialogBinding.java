/*
 * Binds the dialog_advertisment layout. It holds three fixed views and one bindable presenter, a
 * BaseDialog. The class is abstract, so every instance that bind or inflate returns is a concrete
 * subclass that implements setPresenter. getPresenter only reads the protected field. The factory
 * chain matches the other bindings here: bind, inflate and inflateWithParent add
 * DataBindingUtil.getDefaultComponent() and delegate to a deprecated variant that calls
 * ViewDataBinding with R.layout.dialog_advertisment.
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

import com.mivara.client.R;
import com.mivara.client.dialog.BaseDialog;

public abstract class AdvertisementDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected BaseDialog presenter;

  protected AdvertisementDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ImageView closeIcon, LinearLayout container) {
    // Only the three views are stored. presenter is not a constructor argument, so it starts as
    // null.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.closeIcon = closeIcon;
    this.container = container;
  }

  @Nullable
  public BaseDialog getPresenter() {
    return presenter;
  }

  /**
   * The field is protected, so code outside the class and its subclasses changes presenter only
   * through this setter. Passing null is allowed.
   */
  public abstract void setPresenter(@Nullable BaseDialog presenter);

  public static AdvertisementDialogBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvertisementDialogBinding bindWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Attaches to views already inflated from dialog_advertisment and returns them under this
    // type.
    return (AdvertisementDialogBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.dialog_advertisment);
  }

  @NonNull
  public static AdvertisementDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdvertisementDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // With attachToParent false, viewGroup only supplies LayoutParams for the root. With true, the
    // root is also added to viewGroup.
    return inflateWithParentAndComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdvertisementDialogBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (AdvertisementDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_advertisment, viewGroup, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AdvertisementDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The parent is null and attach is false, so the dialog's root is returned detached and the
    // caller must place it.
    return (AdvertisementDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_advertisment, null, false, _bindingComponent);
  }
}
