/*
 * Abstract base binding for the goods-detail layout. It holds the eight views as final public
 * fields and the bound GoodsDetail, which subclasses assign through setGoodsDetail. Every static
 * inflate and bind method ends in the library's inflateInternal or bind with
 * R.layout.fragment_goods_detail, using the default component unless the caller passes one. The
 * library then returns the concrete binding class for that layout.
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

import com.mivara.client.R;
import com.mivara.client.model.GoodsDetail;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class FragmentGoodsDetailBinding extends ViewDataBinding {
  /**
   * Only the subclass setter writes this field. It stays null until a value is set, and
   * getGoodsDetail returns it as is.
   */
  @Bindable
  protected GoodsDetail mGoodsDetail;

  @NonNull
  public final LinearLayout attrs;

  @NonNull
  public final BrandTextView dybPrice;

  @NonNull
  public final ImageView goodsImg;

  @NonNull
  public final BrandTextView goodsName;

  @NonNull
  public final BrandTextView intro;

  @NonNull
  public final BrandTextView limitation;

  @NonNull
  public final BrandTextView rmbPrice;

  @NonNull
  public final BrandTextView store;

  /**
   * The subclass passes in the views it has already mapped, and they are stored as given.
   * _localFieldCount goes to ViewDataBinding, which tracks that many observable fields.
   */
  protected FragmentGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout attrs, BrandTextView dybPrice, ImageView goodsImg, BrandTextView goodsName,
      BrandTextView intro, BrandTextView limitation, BrandTextView rmbPrice, BrandTextView store) {
    super(_bindingComponent, _root, _localFieldCount);
    this.attrs = attrs;
    this.dybPrice = dybPrice;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.intro = intro;
    this.limitation = limitation;
    this.rmbPrice = rmbPrice;
    this.store = store;
  }

  /**
   * The method is abstract so the implementation can set its own dirty bit and request a rebind.
   */
  public abstract void setGoodsDetail(@Nullable GoodsDetail goodsDetail);

  @Nullable
  public GoodsDetail getGoodsDetail() {
    return mGoodsDetail;
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. Otherwise root is only used
    // for layout parameters.
    return ViewDataBinding.<FragmentGoodsDetailBinding>inflateInternal(inflater, R.layout.fragment_goods_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<FragmentGoodsDetailBinding>inflateInternal(inflater, R.layout.fragment_goods_detail, null, false, component);
  }

  public static FragmentGoodsDetailBinding bind(@NonNull View view) {
    // Delegates using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated fragment_goods_detail layout. The cast narrows the
    // library's return type.
    return (FragmentGoodsDetailBinding)bind(component, view, R.layout.fragment_goods_detail);
  }
}
