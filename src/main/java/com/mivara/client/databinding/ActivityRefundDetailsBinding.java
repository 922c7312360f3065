/*
 * Holds typed references to the views of the refund-details layout plus three bindable values: an
 * address, a click listener and an order model. The static inflate overloads build a new view tree
 * from R.layout.activity_refund_details, and the bind overloads wrap a tree that already exists.
 * Both paths end in ViewDataBinding, which creates the concrete subclass. The view fields are set
 * once in the constructor. The bindable values change through the abstract setters that the
 * subclass implements, and each getter returns whatever is stored in its backing field.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.model.Address;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public abstract class ActivityRefundDetailsBinding extends ViewDataBinding {
  /**
   * Passes the binding component, the root view and the number of locally observed fields to
   * ViewDataBinding first. It then stores each child view, so every final field is set before
   * inflate or bind returns the instance.
   */
  protected ActivityRefundDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeOrderDetailBinding includedTitleBar, LinearLayout contentLayout,
      LinearLayout footerLayout, RelativeLayout actionLayout, StateButton payButton,
      StateButton cancelButton, StateButton confirmButton, BrandTextView statusText,
      BrandTextView amountText, BrandTextView orderNoText, BrandTextView timeText,
      BrandTextView nameText, BrandTextView phoneText, BrandTextView addressText,
      BrandTextView remarkText, BrandTextView priceText, View dividerTop, View dividerMiddle,
      View dividerBottom, View dividerEnd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedTitleBar = includedTitleBar;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.actionLayout = actionLayout;
    this.payButton = payButton;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.statusText = statusText;
    this.amountText = amountText;
    this.orderNoText = orderNoText;
    this.timeText = timeText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.remarkText = remarkText;
    this.priceText = priceText;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.dividerEnd = dividerEnd;
  }

  /**
   * The included title-bar layout appears as its own binding object, so its views and variables
   * are reached through this field's members.
   */
  @NonNull
  public final IncludeOrderDetailBinding includedTitleBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final StateButton payButton;

  @NonNull
  public final StateButton cancelButton;

  @NonNull
  public final StateButton confirmButton;

  @NonNull
  public final BrandTextView statusText;

  @NonNull
  public final BrandTextView amountText;

  @NonNull
  public final BrandTextView orderNoText;

  @NonNull
  public final BrandTextView timeText;

  @NonNull
  public final BrandTextView nameText;

  @NonNull
  public final BrandTextView phoneText;

  @NonNull
  public final BrandTextView addressText;

  @NonNull
  public final BrandTextView remarkText;

  @NonNull
  public final BrandTextView priceText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerEnd;

  /**
   * Backing value for the address variable. getAddress returns whatever is held here, which is
   * null before anything has been stored.
   */
  @Bindable
  protected Address mAddress;

  @Bindable
  protected View.OnClickListener mClickListener;

  @Bindable
  protected OrderModel mOrderModel;

  /**
   * Abstract, so the layout-specific subclass decides how a new address is stored and pushed to
   * the views. The annotation allows null.
   */
  public abstract void setAddress(@Nullable Address address);
  @Nullable
  public Address getAddress() {
    return mAddress;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setOrderModel(@Nullable OrderModel orderModel);
  @Nullable
  public OrderModel getOrderModel() {
    return mOrderModel;
  }

  /**
   * Delegates with the default binding component, which in turn inflates with no parent and
   * attachToRoot false. The caller therefore has to place binding.getRoot() on screen, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root supplies layout parameters for the inflated tree. When attachToRoot is true, the tree
   * is also added to root as a child.
   */
  @NonNull
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Serves callers that pass their own binding component. The cast holds because this layout
   * resource is the one tied to this binding class.
   */
  @NonNull
  @Deprecated
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityRefundDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_refund_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityRefundDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityRefundDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_refund_details, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree already inflated from R.layout.activity_refund_details, using the default
   * binding component.
   */
  public static ActivityRefundDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRefundDetailsBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityRefundDetailsBinding)bind(bindingComponent, view, R.layout.activity_refund_details);
  }
}
