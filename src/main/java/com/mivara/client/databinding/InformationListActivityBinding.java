/*
 * Gives typed access to the two image views, the relative layout, the sliding tab strip and the
 * view pager of activity_information_list. It also holds one bindable activity reference whose
 * setter a concrete subclass supplies. Instances come from the inflate overloads, which inflate
 * that layout, or from bind, which attaches to views that already exist. All of these paths pass
 * through ViewDataBinding with the same layout id and cast the result.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.InformationListActivity;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public abstract class InformationListActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only by the subclass's setActivity; getActivity returns whatever that setter last
   * stored, or null if nothing has.
   */
  @Bindable
  protected InformationListActivity activity;

  /**
   * Stores the five views after the superclass records the component, root and count of observed
   * local fields.
   */
  protected InformationListActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout,
      SlidingTabLayout slidingTabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.relativeLayout = relativeLayout;
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setActivity(@Nullable InformationListActivity activity);

  @Nullable
  public InformationListActivity getActivity() {
    return activity;
  }

  @NonNull
  public static InformationListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InformationListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InformationListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A non-null root with attachToRoot true adds the inflated tree to root; with false, root only
    // supplies layout parameters.
    return (InformationListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_information_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static InformationListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (InformationListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_information_list, null, false, bindingComponent);
  }

  public static InformationListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InformationListActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view has to come from activity_information_list for the cast to this type to hold.
    return (InformationListActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_information_list);
  }
}
