/*
 * Holds typed references to the views of the activity_order_info layout, plus the four variables
 * that layout can read: a click listener, an OrderInfoActivity, an OrderInfo and a PayData. An
 * instance comes from either of two kinds of static factory. The inflate methods build a fresh
 * view tree, and the bind methods wrap a tree that already exists. Every path ends in a
 * ViewDataBinding call carrying R.layout.activity_order_info. Once a caller holds the binding, it
 * pushes data in through the abstract setters, which a concrete subclass implements, and reads the
 * same values back through the getters.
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.mivara.client.R;
import com.mivara.client.model.OrderInfo;
import com.mivara.client.model.PayData;
import com.mivara.client.ui.activity.OrderInfoActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.CircleImageView;
import com.mivara.client.ui.widget.NoScrollGridView;
import com.mivara.client.ui.widget.StateButton;

/**
 * Abstract, so callers never construct it directly; each static factory below returns a subclass
 * instance cast to this type.
 */
public abstract class ActivityOrderInfoBinding extends ViewDataBinding {
  /**
   * Each public final view field is assigned once in the constructor and never replaced, so a
   * reference taken from the binding stays the same object for the binding's whole life.
   */
  @NonNull
  public final CircleImageView avatarView;

  @NonNull
  public final StateButton submitButton;

  @NonNull
  public final ScrollView contentScroll;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final BrandTextView orderNoText;

  @NonNull
  public final BrandTextView orderTimeText;

  @NonNull
  public final BrandTextView orderStatusText;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final ImageView addressIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final BrandTextView totalPriceText;

  /**
   * Both a RecyclerView and a NoScrollGridView are exposed for goods, and nothing in this class
   * attaches an adapter to either one; the caller has to do that.
   */
  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final NoScrollGridView goodsGrid;

  @NonNull
  public final BrandTextView payTypeText;

  @NonNull
  public final BrandTextView payAmountText;

  @NonNull
  public final BrandTextView discountText;

  @NonNull
  public final BrandTextView freightText;

  @NonNull
  public final BrandTextView couponText;

  @NonNull
  public final BrandTextView pointsText;

  @NonNull
  public final BrandTextView remarkText;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final BrandTextView invoiceText;

  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected OrderInfoActivity activity;

  @Bindable
  protected OrderInfo orderInfo;

  @Bindable
  protected PayData payData;

  /**
   * The view parameters are stored in the same order they arrive. Many of them share the type
   * BrandTextView, so a swapped argument would still compile but would bind the wrong view.
   */
  protected ActivityOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarView, StateButton submitButton, ScrollView contentScroll,
      ImageView statusIcon, LinearLayout infoLayout, BrandTextView orderNoText,
      BrandTextView orderTimeText, BrandTextView orderStatusText, RelativeLayout addressLayout,
      ImageView addressIcon, ImageView arrowIcon, View divider1, View divider2, View divider3,
      View divider4, BrandTextView totalPriceText, RecyclerView goodsList,
      NoScrollGridView goodsGrid, BrandTextView payTypeText, BrandTextView payAmountText,
      BrandTextView discountText, BrandTextView freightText, BrandTextView couponText,
      BrandTextView pointsText, BrandTextView remarkText, LinearLayout remarkLayout,
      BrandTextView invoiceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.submitButton = submitButton;
    this.contentScroll = contentScroll;
    this.statusIcon = statusIcon;
    this.infoLayout = infoLayout;
    this.orderNoText = orderNoText;
    this.orderTimeText = orderTimeText;
    this.orderStatusText = orderStatusText;
    this.addressLayout = addressLayout;
    this.addressIcon = addressIcon;
    this.arrowIcon = arrowIcon;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.totalPriceText = totalPriceText;
    this.goodsList = goodsList;
    this.goodsGrid = goodsGrid;
    this.payTypeText = payTypeText;
    this.payAmountText = payAmountText;
    this.discountText = discountText;
    this.freightText = freightText;
    this.couponText = couponText;
    this.pointsText = pointsText;
    this.remarkText = remarkText;
    this.remarkLayout = remarkLayout;
    this.invoiceText = invoiceText;
  }

  /**
   * Returns the last value stored in the field, or null while it still holds its Java default.
   */
  public @Nullable View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  public @Nullable OrderInfoActivity getActivity() {
    return this.activity;
  }

  public @Nullable OrderInfo getOrderInfo() {
    return this.orderInfo;
  }

  public @Nullable PayData getPayData() {
    return this.payData;
  }

  /**
   * What each setter does with its argument, including null, is decided by the concrete subclass,
   * not by this class.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setActivity(@Nullable OrderInfoActivity activity);

  public abstract void setOrderInfo(@Nullable OrderInfo orderInfo);

  public abstract void setPayData(@Nullable PayData payData);

  /**
   * Inflates with no parent, so LayoutInflater ignores the layout_ attributes on the root view.
   */
  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent false, parent only supplies layout parameters and the caller must add the
   * returned root view itself. With true, the inflater adds it to parent.
   */
  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as given. The non-deprecated overloads pass
   * DataBindingUtil.getDefaultComponent() instead, which is null unless a default component has
   * been set.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ActivityOrderInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_info, parent, attachToParent, bindingComponent);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToParent false.
   */
  @Deprecated
  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityOrderInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_info, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from activity_order_info instead of inflating a new
   * one.
   */
  public static ActivityOrderInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityOrderInfoBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_order_info);
  }
}
