/*
 * Binds the rich_address_bottom layout. It exposes two icons, five layouts, an address
 * RecyclerView, four text views and a ColorTagView, and takes a single click-listener variable.
 * Callers get an instance through inflate or bind. They then set the listener through the abstract
 * setter, and fill the list and text fields through the exposed references.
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

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;

/**
 * Abstract; the concrete class behind each instance comes from the ViewDataBinding factory calls
 * at the end.
 */
public abstract class RichAddressBottomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView arrowIcon;

  /**
   * addressLayout and remarkLayout are LinearLayout, while topLayout, middleLayout and
   * bottomLayout are RelativeLayout; the field types tell them apart.
   */
  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * No adapter is attached to the address list in this class, so the caller must supply one.
   */
  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final BrandTextView nameText;

  @NonNull
  public final BrandTextView phoneText;

  @NonNull
  public final BrandTextView detailText;

  @NonNull
  public final ColorTagView tagView;

  @NonNull
  public final BrandTextView defaultText;

  /**
   * The only variable. It starts null and changes only through a setter implementation.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * The thirteen views are stored in the order given. Four BrandTextView and three RelativeLayout
   * parameters could be swapped without a compile error.
   */
  protected RichAddressBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon, ImageView arrowIcon, LinearLayout addressLayout,
      LinearLayout remarkLayout, RelativeLayout topLayout, RelativeLayout middleLayout,
      RelativeLayout bottomLayout, RecyclerView addressList, BrandTextView nameText,
      BrandTextView phoneText, BrandTextView detailText, ColorTagView tagView,
      BrandTextView defaultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.arrowIcon = arrowIcon;
    this.addressLayout = addressLayout;
    this.remarkLayout = remarkLayout;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.addressList = addressList;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.detailText = detailText;
    this.tagView = tagView;
    this.defaultText = defaultText;
  }

  public @Nullable View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  /**
   * Null handling is left to the concrete subclass.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static RichAddressBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RichAddressBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default binding component may be null; that is passed on unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RichAddressBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (RichAddressBottomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rich_address_bottom, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static RichAddressBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the root view's layout_ attributes are not applied.
    return (RichAddressBottomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rich_address_bottom, null, false, bindingComponent);
  }

  public static RichAddressBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id must match the view's source layout, rich_address_bottom.
   */
  @Deprecated
  public static RichAddressBottomBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (RichAddressBottomBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.rich_address_bottom);
  }
}
