/*
 * Binds the dialog_create_post layout. It exposes an image, six text views and two side layouts,
 * and has a single variable of type BaseDialog. The inflate overloads build the tree, and the bind
 * overloads wrap an existing one. All of them reach ViewDataBinding with
 * R.layout.dialog_create_post. After creating the binding, the caller stores the dialog object
 * through setModel.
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
import com.mivara.client.ui.widget.BrandTextView;

/**
 * Abstract; instances come only from the factories at the end of the class.
 */
public abstract class DialogCreatePostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final BrandTextView titleText;

  @NonNull
  public final BrandTextView subtitleText;

  @NonNull
  public final BrandTextView hintText;

  @NonNull
  public final BrandTextView confirmText;

  @NonNull
  public final BrandTextView cancelText;

  @NonNull
  public final BrandTextView tipText;

  /**
   * leftLayout and rightLayout are containers, not text views, so callers reach any child views
   * through them.
   */
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * The only variable, typed BaseDialog. It stays null until a setModel implementation stores one.
   */
  @Bindable
  protected BaseDialog model;

  /**
   * The nine view parameters are stored in the order given. Six of them are BrandTextView, so
   * argument order alone decides which text view each field points to.
   */
  protected DialogCreatePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, BrandTextView titleText, BrandTextView subtitleText,
      BrandTextView hintText, BrandTextView confirmText, BrandTextView cancelText,
      BrandTextView tipText, LinearLayout leftLayout, LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
    this.tipText = tipText;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  public @Nullable BaseDialog getModel() {
    return this.model;
  }

  /**
   * The concrete subclass decides how, or whether, a null model is handled.
   */
  public abstract void setModel(@Nullable BaseDialog model);

  @NonNull
  public static DialogCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaching is optional. With attachToParent false, the returned root must still be added by the
   * caller.
   */
  @NonNull
  public static DialogCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (DialogCreatePostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_create_post, parent, attachToParent, bindingComponent);
  }

  /**
   * Uses no parent and no attaching; the given component is passed through unchanged.
   */
  @Deprecated
  @NonNull
  public static DialogCreatePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogCreatePostBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_create_post, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from dialog_create_post; it fetches the default binding component
   * first.
   */
  public static DialogCreatePostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCreatePostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (DialogCreatePostBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_create_post);
  }
}
