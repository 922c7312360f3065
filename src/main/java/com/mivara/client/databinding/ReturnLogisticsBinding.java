/*
 * Binds the activity_return_logistics layout; note that this id does not follow the class name. It
 * keeps final references to an edit field, an image, two LinearLayouts, a RecyclerView, a submit
 * StateButton, two labels and three divider views. Three bindable values sit in protected fields:
 * an Address, an OrderModel and a click listener. Their setters are abstract and their getters
 * read the fields directly. The static bind and inflate factories all fix the layout id and cast
 * the base-class result to this type.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.model.Address;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public abstract class ReturnLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final BrandEditText editText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StateButton submitButton;

  @NonNull
  public final BrandTextView titleText;

  @NonNull
  public final BrandTextView hintText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Null until assigned by a subclass or code in this package, as are orderModel and
   * clickListener. getAddress returns it as is.
   */
  @Bindable
  protected Address address;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected OrderModel orderModel;

  /**
   * Eleven references in a fixed order. The three trailing View parameters share a type, so
   * swapping topDivider, middleDivider and bottomDivider would compile and silently wire the wrong
   * divider.
   */
  protected ReturnLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandEditText editText, ImageView imageView, LinearLayout contentLayout,
      LinearLayout footerLayout, RecyclerView recyclerView, StateButton submitButton,
      BrandTextView titleText, BrandTextView hintText, View topDivider, View middleDivider,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.hintText = hintText;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Abstract, so how the address reaches the views depends on the subclass. Null is allowed by the
   * annotation.
   */
  public abstract void setAddress(@Nullable Address address);

  @Nullable
  public Address getAddress() {
    return address;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setOrderModel(@Nullable OrderModel orderModel);

  @Nullable
  public OrderModel getOrderModel() {
    return orderModel;
  }

  public static ReturnLogisticsBinding bind(@NonNull View view) {
    return bindWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReturnLogisticsBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast relies on the view having come from activity_return_logistics. Search for that id,
    // not return_logistics, when tracing the layout.
    return (ReturnLogisticsBinding)bind(bindingComponent, view, R.layout.activity_return_logistics);
  }

  @NonNull
  public static ReturnLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReturnLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReturnLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ReturnLogisticsBinding)inflateInternal(inflater, R.layout.activity_return_logistics, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ReturnLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Reached from the one-argument inflate with the default component. The root comes back
    // detached from any parent, so the caller must attach getRoot() itself.
    return (ReturnLogisticsBinding)inflateInternal(inflater, R.layout.activity_return_logistics, null, false, bindingComponent);
  }
}
