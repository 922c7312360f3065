/*
 * Declares typed references to the about screen's five RelativeLayout rows and its version
 * BrandTextView, which the subclass fills once through the protected constructor. Instances come
 * from the static factories: the inflate overloads load R.layout.activity_about, optionally under
 * a parent, and the bind overloads wrap a view already inflated from that layout. Overloads
 * without a component argument pass DataBindingUtil's default component to their deprecated
 * counterparts, which do the work through ViewDataBinding.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final RelativeLayout rlService;

  @NonNull
  public final RelativeLayout rlServiceNew;

  @NonNull
  public final BrandTextView tvVersion;

  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlAbout, RelativeLayout rlInfo, RelativeLayout rlScore,
      RelativeLayout rlService, RelativeLayout rlServiceNew, BrandTextView tvVersion) {
    // The superclass records the component, the root view and the number of observed fields before
    // the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAbout = rlAbout;
    this.rlInfo = rlInfo;
    this.rlScore = rlScore;
    this.rlService = rlService;
    this.rlServiceNew = rlServiceNew;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets ViewDataBinding choose the binding for activity_about; the result
    // is then cast to this type.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
