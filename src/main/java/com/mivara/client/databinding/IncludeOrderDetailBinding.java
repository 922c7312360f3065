/*
 * Gives typed access to the include_order_detail layout: an ImageView, a RelativeLayout, eight
 * BrandTextViews and a plain View. It also holds one bindable OrderModel. The inflate overloads
 * create the tree from the layout id, and the bind overloads attach to an existing tree; both
 * return, through ViewDataBinding, the subclass that implements setOrder. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads, which make the actual calls. The view fields are final, so only order changes after
 * construction.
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
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class IncludeOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final BrandTextView brandTextView1;

  @NonNull
  public final BrandTextView brandTextView2;

  @NonNull
  public final BrandTextView brandTextView3;

  @NonNull
  public final BrandTextView brandTextView4;

  @NonNull
  public final BrandTextView brandTextView5;

  @NonNull
  public final BrandTextView brandTextView6;

  @NonNull
  public final BrandTextView brandTextView7;

  @NonNull
  public final BrandTextView brandTextView8;

  /**
   * This field shadows nothing in ViewDataBinding that could be confused with getRoot(): it is one
   * child view of the layout, not the root.
   */
  @NonNull
  public final View view;

  /**
   * Starts null and is not assigned in this class, so getOrder only returns what the subclass
   * setter has stored.
   */
  @Bindable
  protected OrderModel order;

  protected IncludeOrderDetailBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView, RelativeLayout relativeLayout, BrandTextView brandTextView1,
      BrandTextView brandTextView2, BrandTextView brandTextView3, BrandTextView brandTextView4,
      BrandTextView brandTextView5, BrandTextView brandTextView6, BrandTextView brandTextView7,
      BrandTextView brandTextView8, View view) {
    super(bindingComponent, root, localFieldCount);
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.brandTextView1 = brandTextView1;
    this.brandTextView2 = brandTextView2;
    this.brandTextView3 = brandTextView3;
    this.brandTextView4 = brandTextView4;
    this.brandTextView5 = brandTextView5;
    this.brandTextView6 = brandTextView6;
    this.brandTextView7 = brandTextView7;
    this.brandTextView8 = brandTextView8;
    this.view = view;
  }

  @NonNull
  public static IncludeOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component so there is one inflate path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #inflate(LayoutInflater)} instead.
   *
   * @deprecated Use {@link IncludeOrderDetailBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static IncludeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false; the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_order_detail, null, false, component);
  }

  @NonNull
  public static IncludeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   *
   * @deprecated Use {@link IncludeOrderDetailBinding#inflate(LayoutInflater,ViewGroup,boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static IncludeOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, supplies layout params, and with attachToRoot true the inflated view is also
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.include_order_detail, root, attachToRoot, component);
  }

  public static IncludeOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #bind(View)} instead.
   *
   * @deprecated Use {@link IncludeOrderDetailBinding#bind(View)} instead.
   */
  @Deprecated
  public static IncludeOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if ViewDataBinding builds this class for R.layout.include_order_detail,
    // so view must be the root of that layout.
    return (IncludeOrderDetailBinding) ViewDataBinding.bind(component, view, R.layout.include_order_detail);
  }

  @Nullable
  public OrderModel getOrder() {
    return order;
  }

  /**
   * Abstract; the subclass decides how a new order, or null, is written into the text views.
   */
  public abstract void setOrder(@Nullable OrderModel order);
}
