/*
 * Binds the fragment_shop layout, keeping final references to a RecyclerView, a SwipeRefreshLayout
 * and an empty-state label. Its only bindable value is the owning ShopFragment: setFragment is
 * abstract and getFragment returns the protected field. The static factories either bind to an
 * existing fragment_shop view or inflate a new one, and all route through the base-class bind or
 * inflateInternal.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.ShopFragment;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class FragmentShopBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final BrandTextView emptyText;

  /**
   * Null until assigned by a subclass or code in this package. While set, it keeps the
   * ShopFragment reachable as long as the binding is.
   */
  @Bindable
  protected ShopFragment fragment;

  /**
   * Each view reference is final and assigned once here, after super, so the three fields never
   * change afterwards.
   */
  protected FragmentShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, BrandTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  public abstract void setFragment(@Nullable ShopFragment fragment);

  @Nullable
  public ShopFragment getFragment() {
    return fragment;
  }

  public static FragmentShopBinding bind(@NonNull View view) {
    return bindWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShopBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentShopBinding)bind(bindingComponent, view, R.layout.fragment_shop);
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentShopBinding)inflateInternal(inflater, R.layout.fragment_shop, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with a null parent and attachToRoot false. The one-argument inflate
    // reaches this same path through the default component.
    return (FragmentShopBinding)inflateInternal(inflater, R.layout.fragment_shop, null, false, bindingComponent);
  }
}
