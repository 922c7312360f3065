/*
 * Exposes the single RecyclerView of the dialog_base_llist layout and has no bindable variables.
 * Callers therefore fill the list through recyclerView directly, for example by setting its
 * adapter and layout manager. inflate creates the view tree and bind wraps an existing one. Both
 * go through ViewDataBinding, which returns the concrete subclass.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;

public abstract class DialogBaseLlistBinding extends ViewDataBinding {
  /**
   * Only the RecyclerView is kept here; the root view and the component go to ViewDataBinding.
   */
  protected DialogBaseLlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public static DialogBaseLlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot false gives the tree root's layout parameters without adding
   * it to root.
   */
  @NonNull
  public static DialogBaseLlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBaseLlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogBaseLlistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_base_llist, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogBaseLlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogBaseLlistBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_base_llist, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a dialog_base_llist tree; the default binding component is used.
   */
  public static DialogBaseLlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBaseLlistBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogBaseLlistBinding)bind(bindingComponent, view, R.layout.dialog_base_llist);
  }
}
