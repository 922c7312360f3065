/*
 * Abstract data-binding holder for activity_my_home_page. It keeps final references to nine views,
 * among them an avatar, name and follow texts, a RecyclerView and a header layout. It also
 * declares three @Bindable variables: the MyHomePageActivity, a click listener and a
 * NewUserInfo.UserBean user. The setters are abstract, for a concrete subclass to implement, and
 * the getters return the protected fields. All factories end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_my_home_page, and the short forms pass
 * DataBindingUtil's default component.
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
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.ui.activity.MyHomePageActivity;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class MyHomePageBinding extends ViewDataBinding {
  /**
   * Final view references, set once in the constructor in the order of its parameters and never
   * reassigned.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final BrandTextView nameText;

  @NonNull
  public final ImageView badge;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final BrandTextView followText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BrandTextView countText;

  @NonNull
  public final RelativeLayout headerLayout;

  @Bindable
  protected MyHomePageActivity activity;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * User data for the page; like the other bindable fields, it is null until a value is assigned.
   */
  @Bindable
  protected NewUserInfo.UserBean user;

  protected MyHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, LinearLayout infoLayout, BrandTextView nameText, ImageView badge,
      View divider, BrandTextView followText, RecyclerView recyclerView, BrandTextView countText,
      RelativeLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.infoLayout = infoLayout;
    this.nameText = nameText;
    this.badge = badge;
    this.divider = divider;
    this.followText = followText;
    this.recyclerView = recyclerView;
    this.countText = countText;
    this.headerLayout = headerLayout;
  }

  public abstract void setActivity(@Nullable MyHomePageActivity activity);

  @Nullable
  public MyHomePageActivity getActivity() {
    return activity;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Implemented by the concrete subclass; getUser returns the protected field.
   */
  public abstract void setUser(@Nullable NewUserInfo.UserBean user);

  @Nullable
  public NewUserInfo.UserBean getUser() {
    return user;
  }

  @NonNull
  public static MyHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyHomePageBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the layout is added to root; root may be null.
    return inflateAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding framework.
   * @deprecated use {@link #inflateAttach(LayoutInflater, ViewGroup, boolean)} 
   */
  @Deprecated
  @NonNull
  public static MyHomePageBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_home_page, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static MyHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Behaves like inflateAttach with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_home_page, null, false, _bindingComponent);
  }

  public static MyHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding framework.
   * @deprecated use {@link #bind(View)} 
   */
  @Deprecated
  public static MyHomePageBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Casts the framework's binding for an inflated activity_my_home_page view to this type.
    return (MyHomePageBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_my_home_page);
  }
}
