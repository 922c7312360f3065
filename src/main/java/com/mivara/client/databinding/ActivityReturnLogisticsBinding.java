/*
 * Declares the typed view holder for the activity_return_logistics layout. It holds eleven view
 * references, which a subclass constructor hands in, and three bindable values: an order, an
 * address and a click listener. The setters for those values are abstract. Static inflate and bind
 * methods pass R.layout.activity_return_logistics to ViewDataBinding, so callers get an instance
 * without naming the concrete subclass. The getters read the protected fields that the subclass
 * setters fill.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.client.R;
import com.mivara.client.model.Address;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public abstract class ActivityReturnLogisticsBinding extends ViewDataBinding {
  @NonNull
  public final BrandEditText etCourierNumber;

  @NonNull
  public final ImageView imgVideoTb;

  @NonNull
  public final LinearLayout llCourierCompany;

  @NonNull
  public final LinearLayout picAdd;

  @NonNull
  public final RecyclerView picLayout;

  @NonNull
  public final StateButton sbtnSubmitReview;

  @NonNull
  public final BrandTextView tvCourierCompany;

  @NonNull
  public final BrandTextView tvCourierNumber;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Bindable fields are protected so the subclass setters can write them. The getters below only
   * read them back and return null until a setter has run.
   */
  @Bindable
  protected OrderModel mOrderModel;

  @Bindable
  protected Address mAddress;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Takes each view after the subclass has located it and stores it once. _localFieldCount goes to
   * ViewDataBinding and sets how many observable fields it tracks.
   */
  protected ActivityReturnLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandEditText etCourierNumber, ImageView imgVideoTb, LinearLayout llCourierCompany,
      LinearLayout picAdd, RecyclerView picLayout, StateButton sbtnSubmitReview,
      BrandTextView tvCourierCompany, BrandTextView tvCourierNumber, View view1, View view2,
      View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCourierNumber = etCourierNumber;
    this.imgVideoTb = imgVideoTb;
    this.llCourierCompany = llCourierCompany;
    this.picAdd = picAdd;
    this.picLayout = picLayout;
    this.sbtnSubmitReview = sbtnSubmitReview;
    this.tvCourierCompany = tvCourierCompany;
    this.tvCourierNumber = tvCourierNumber;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Left abstract so the subclass decides whether a new value also schedules a rebind.
   * getOrderModel returns whatever the setter last stored.
   */
  public abstract void setOrderModel(@Nullable OrderModel orderModel);

  @Nullable
  public OrderModel getOrderModel() {
    return mOrderModel;
  }

  public abstract void setAddress(@Nullable Address address);

  @Nullable
  public Address getAddress() {
    return mAddress;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Inflates the layout with the default binding component. When attachToRoot is true, the
   * inflated view is added to root.
   */
  @NonNull
  public static ActivityReturnLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_return_logistics and returns the binding for it,
    // typed by the explicit type argument.
    return ViewDataBinding.<ActivityReturnLogisticsBinding>inflateInternal(inflater, R.layout.activity_return_logistics, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view is not attached anywhere until the caller adds it.
   */
  @NonNull
  public static ActivityReturnLogisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReturnLogisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReturnLogisticsBinding>inflateInternal(inflater, R.layout.activity_return_logistics, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityReturnLogisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReturnLogisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must be the root of
    // this layout for the cast to succeed.
    return (ActivityReturnLogisticsBinding)bind(component, view, R.layout.activity_return_logistics);
  }
}
