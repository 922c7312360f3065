/*
 * Typed binding for the activity_exchange_shop_detail layout. It exposes ten views: the coupon
 * code and state texts, a price text, an image, a copy tag, the copy and scanner rows and a list.
 * It also holds three bindable variables, a handler activity, a click listener and a
 * MyExchangeShopDetailBean. Each variable has a getter here and an abstract setter in the
 * subclass, which decides how the value reaches the views. Instances come from the static inflate
 * and bind methods, which defer to ViewDataBinding with this layout's resource id.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.client.R;
import com.mivara.client.model.MyExchangeShopDetailBean;
import com.mivara.client.ui.activity.ExchangeShopDetailActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;

@SuppressWarnings("unchecked")
public abstract class ActivityExchangeShopDetailBinding extends ViewDataBinding {
 /**
  * The view fields are final and set once in the constructor from the resolved slots, so they hold
  * the same views for the life of the binding.
  */
 @NonNull
 public final ColorTagView copy;
 @NonNull
 public final BrandTextView dybPrice;
 @NonNull
 public final ImageView img;
 @NonNull
 public final RecyclerView recyclerView;
 @NonNull
 public final RelativeLayout rlCopy;
 @NonNull
 public final RelativeLayout rlScanner;
 @NonNull
 public final BrandTextView showImg;
 @NonNull
 public final BrandTextView takeAdr;
 @NonNull
 public final BrandTextView tvCouponCode;
 @NonNull
 public final BrandTextView tvState;
 /**
  * The variables are protected so the subclass setters can store them before they refresh the
  * views.
  */
 @Bindable
 protected ExchangeShopDetailActivity mHandler;
 @Bindable
 protected View.OnClickListener mOnClickListener;
 /**
  * The data item shown on the screen; it is null until set, and the getter returns it as stored.
  */
 @Bindable
 protected MyExchangeShopDetailBean mMyExchangeShopDetailBean;
 /**
  * _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch.
  */
 protected ActivityExchangeShopDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
     ColorTagView copy, BrandTextView dybPrice, ImageView img, RecyclerView recyclerView,
     RelativeLayout rlCopy, RelativeLayout rlScanner, BrandTextView showImg, BrandTextView takeAdr,
     BrandTextView tvCouponCode, BrandTextView tvState) {
   super(_bindingComponent, _root, _localFieldCount);
   this.copy = copy;
   this.dybPrice = dybPrice;
   this.img = img;
   this.recyclerView = recyclerView;
   this.rlCopy = rlCopy;
   this.rlScanner = rlScanner;
   this.showImg = showImg;
   this.takeAdr = takeAdr;
   this.tvCouponCode = tvCouponCode;
   this.tvState = tvState;
 }
 public abstract void setHandler(@Nullable ExchangeShopDetailActivity handler);
 @Nullable
 public ExchangeShopDetailActivity getHandler() {
   return mHandler;
 }
 public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
 @Nullable
 public View.OnClickListener getOnClickListener() {
   return mOnClickListener;
 }
 public abstract void setMyExchangeShopDetailBean(@Nullable MyExchangeShopDetailBean myExchangeShopDetailBean);
 @Nullable
 public MyExchangeShopDetailBean getMyExchangeShopDetailBean() {
   return mMyExchangeShopDetailBean;
 }
 @NonNull
 public static ActivityExchangeShopDetailBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot) {
   // Delegates with the default binding component.
   return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
 }
 @NonNull
 @Deprecated
 public static ActivityExchangeShopDetailBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
   // Inflates with the given parent; attachToRoot decides whether the tree is added to root.
   return ViewDataBinding.<ActivityExchangeShopDetailBinding>inflateInternal(inflater, R.layout.activity_exchange_shop_detail, root, attachToRoot, component);
 }
 @NonNull
 public static ActivityExchangeShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
   return inflate(inflater, DataBindingUtil.getDefaultComponent());
 }
 @NonNull
 @Deprecated
 public static ActivityExchangeShopDetailBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable Object component) {
   // Inflates the layout detached from any parent.
   return ViewDataBinding.<ActivityExchangeShopDetailBinding>inflateInternal(inflater, R.layout.activity_exchange_shop_detail, null, false, component);
 }
 public static ActivityExchangeShopDetailBinding bind(@NonNull View view) {
   return bind(view, DataBindingUtil.getDefaultComponent());
 }
 @Deprecated
 public static ActivityExchangeShopDetailBinding bind(@NonNull View view,
     @Nullable Object component) {
   // Binds a view that is already inflated; the cast assumes it came from
   // activity_exchange_shop_detail.
   return (ActivityExchangeShopDetailBinding)bind(component, view, R.layout.activity_exchange_shop_detail);
 }
}
