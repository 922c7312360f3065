/*
 * Abstract binding for R.layout.activity_base_list, a list screen with a toolbar include, a list
 * include, a top area that starts as a ViewStub, a head line view and a gray view. The root
 * LinearLayout is llTop, and clContent is the parent of the two includes. The inflate and bind
 * overloads work as in the other bindings. The short forms supply DataBindingUtil's default
 * component, and the long forms pass the activity_base_list layout id to the data binding runtime.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.mivara.client.R;

/**
 * 带列表的基类
 */
public abstract class ActivityBaseListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clContent;

  @NonNull
  public final View headLine;

  /**
   * Wraps a ViewStub, so the views behind it exist only after the stub is inflated; until then the
   * proxy holds no binding.
   */
  @NonNull
  public final ViewStubProxy includeAllGoodsTop;

  /**
   * Binding of the included layout_list, whose views are reached through this object.
   */
  @NonNull
  public final LayoutListBinding includeList;

  @NonNull
  public final LayoutToolbarBinding includeToolbar;

  /**
   * Root view of the layout, taken from slot 0 by the subclass.
   */
  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final View viewGray;

  protected ActivityBaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clContent, View headLine, ViewStubProxy includeAllGoodsTop,
      LayoutListBinding includeList, LayoutToolbarBinding includeToolbar, LinearLayout llTop,
      View viewGray) {
    // All fields are final and set once, so these references never change for the life of the
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.headLine = headLine;
    this.includeAllGoodsTop = includeAllGoodsTop;
    this.includeList = includeList;
    this.includeToolbar = includeToolbar;
    this.llTop = llTop;
    this.viewGray = viewGray;
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBaseListBinding>inflateInternal(inflater, R.layout.activity_base_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ActivityBaseListBinding>inflateInternal(inflater, R.layout.activity_base_list, null, false, component);
  }

  public static ActivityBaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBaseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's binding for activity_base_list to this type.
    return (ActivityBaseListBinding)bind(component, view, R.layout.activity_base_list);
  }
}
