/*
 * Gives typed access to the RecyclerView and BrandTextView of the dialog_choose_exchage layout and
 * holds one bindable BaseDialog named exchangeOption. inflate creates the view tree from the
 * layout id, and bind attaches to a tree that is already inflated. Both go through ViewDataBinding
 * and return the concrete subclass that implements setExchangeOption. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads,
 * which do the work.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class DialogChooseExchageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandTextView brandTextView;

  /**
   * This class never assigns the field, so it starts null; getExchangeOption only reports what the
   * subclass's setter stores.
   */
  @Bindable
  protected BaseDialog exchangeOption;

  protected DialogChooseExchageBinding(Object bindingComponent, View root, int localFieldCount,
      RecyclerView recyclerView, BrandTextView brandTextView) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.brandTextView = brandTextView;
  }

  @NonNull
  public static DialogChooseExchageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegating with the default component keeps a single inflate path through the overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #inflate(LayoutInflater)} instead.
   *
   * @deprecated Use {@link DialogChooseExchageBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static DialogChooseExchageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is detached and the
    // caller must add it, for example as the dialog's content view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_exchage, null, false, component);
  }

  @NonNull
  public static DialogChooseExchageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   *
   * @deprecated Use {@link DialogChooseExchageBinding#inflate(LayoutInflater,ViewGroup,boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static DialogChooseExchageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root, if given, only
    // supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_exchage, root, attachToRoot, component);
  }

  public static DialogChooseExchageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #bind(View)} instead.
   *
   * @deprecated Use {@link DialogChooseExchageBinding#bind(View)} instead.
   */
  @Deprecated
  public static DialogChooseExchageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding building this class for R.layout.dialog_choose_exchage,
    // so view must be the root of that layout.
    return (DialogChooseExchageBinding) ViewDataBinding.bind(component, view, R.layout.dialog_choose_exchage);
  }

  @Nullable
  public BaseDialog getExchangeOption() {
    return exchangeOption;
  }

  /**
   * Abstract here; the subclass decides how a new dialog value is pushed into the views.
   */
  public abstract void setExchangeOption(@Nullable BaseDialog exchangeOption);
}
