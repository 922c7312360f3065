/*
 * Gives typed access to the activity_my_address layout's views: the name, phone, address and
 * youbian label texts, four matching BrandEditText inputs and a ColorTagView submit control, plus
 * a bindable Address. The protected constructor receives the views from a subclass, which also
 * implements setAddressInfo. The static inflate and bind factories all pass this layout's resource
 * id to ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.model.Address;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;

public abstract class ActivityMyAddressBinding extends ViewDataBinding {
  @NonNull
  public final BrandTextView address;

  @NonNull
  public final ColorTagView btSubmit;

  @NonNull
  public final BrandTextView name;

  @NonNull
  public final BrandTextView phone;

  @NonNull
  public final BrandEditText tvAddress;

  @NonNull
  public final BrandEditText tvName;

  @NonNull
  public final BrandEditText tvPhone;

  @NonNull
  public final BrandEditText tvYoubian;

  @NonNull
  public final BrandTextView youbian;

  /**
   * Written by the subclass's setAddressInfo; it is null until then, and getAddressInfo returns
   * whatever was last stored.
   */
  @Bindable
  protected Address mAddressInfo;

  /**
   * Each view argument is stored in a public final field, so the set of views is fixed for the
   * binding's life; the subclass picks each one from its bindings array by slot.
   */
  protected ActivityMyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandTextView address, ColorTagView btSubmit, BrandTextView name, BrandTextView phone,
      BrandEditText tvAddress, BrandEditText tvName, BrandEditText tvPhone, BrandEditText tvYoubian,
      BrandTextView youbian) {
    // _localFieldCount is the number of observable fields the subclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.btSubmit = btSubmit;
    this.name = name;
    this.phone = phone;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvYoubian = tvYoubian;
    this.youbian = youbian;
  }

  /**
   * Subclasses must store the address and schedule a rebind, so the inputs show its values.
   */
  public abstract void setAddressInfo(@Nullable Address addressInfo);

  @Nullable
  public Address getAddressInfo() {
    return mAddressInfo;
  }

  @NonNull
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes an explicit component; root may be null, and attachToRoot decides whether the inflated
    // view is added to it.
    return ViewDataBinding.<ActivityMyAddressBinding>inflateInternal(inflater, R.layout.activity_my_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is not attached to any
    // parent.
    return ViewDataBinding.<ActivityMyAddressBinding>inflateInternal(inflater, R.layout.activity_my_address, null, false, component);
  }

  public static ActivityMyAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (ActivityMyAddressBinding)bind(component, view, R.layout.activity_my_address);
  }
}
