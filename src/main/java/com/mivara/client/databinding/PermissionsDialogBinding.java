/*
 * Binds the dialog_permissions layout. It holds four fixed text views: confirm, cancel, title and
 * message. One bindable BaseDialog, the presenter, is what the layout's expressions can call into.
 * presenter is not a constructor argument, so it stays null until setPresenter is called.
 * setPresenter is abstract, and the concrete subclass that bind or inflate returns implements it.
 * The factory methods add DataBindingUtil.getDefaultComponent() and delegate to ViewDataBinding
 * with R.layout.dialog_permissions, casting the result back.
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
import com.mivara.client.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class PermissionsDialogBinding extends ViewDataBinding {
  @NonNull
  public final BrandTextView confirmButton;

  @NonNull
  public final BrandTextView cancelButton;

  @NonNull
  public final BrandTextView titleText;

  @NonNull
  public final BrandTextView messageText;

  @Bindable
  protected BaseDialog presenter;

  protected PermissionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandTextView confirmButton, BrandTextView cancelButton, BrandTextView titleText,
      BrandTextView messageText) {
    // The four BrandTextView arguments share one type, so the compiler cannot catch a swapped
    // argument order. Callers must pass confirm, cancel, title and message in that sequence.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Nullable
  public BaseDialog getPresenter() {
    return presenter;
  }

  /**
   * The field is protected, so code outside the class and its subclasses changes the presenter
   * only through this setter. Passing null is allowed.
   */
  public abstract void setPresenter(@Nullable BaseDialog presenter);

  public static PermissionsDialogBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PermissionsDialogBinding bindWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Wraps views already inflated from dialog_permissions.
    return (PermissionsDialogBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.dialog_permissions);
  }

  @NonNull
  public static PermissionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PermissionsDialogBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // With attachToParent false, viewGroup only supplies LayoutParams. With true, the root is
    // added to it.
    return inflateWithParentAndComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PermissionsDialogBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (PermissionsDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permissions, viewGroup, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PermissionsDialogBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent, so the root comes back detached.
    return (PermissionsDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_permissions, null, false, _bindingComponent);
  }
}
