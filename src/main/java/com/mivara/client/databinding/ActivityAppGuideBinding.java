/*
 * Abstract binding for R.layout.activity_app_guide that exposes its ViewPager and a bindable
 * AppStartActivity handler. Every static factory ends in ViewDataBinding.inflateInternal or bind
 * with that same layout id. The data binding runtime therefore picks the concrete subclass from
 * the layout. The shorter overloads only fill in DataBindingUtil's default component and delegate
 * to the longer ones.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivara.client.R;
import com.mivara.client.ui.activity.AppStartActivity;

public abstract class ActivityAppGuideBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  /**
   * Written only through the subclass's setHandler; getHandler returns whatever was last stored,
   * or null before any call.
   */
  @Bindable
  protected AppStartActivity mHandler;

  protected ActivityAppGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set once, so the ViewPager reference is fixed for the life of the binding.
    this.viewPager = viewPager;
  }

  public abstract void setHandler(@Nullable AppStartActivity handler);

  @Nullable
  public AppStartActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppGuideBinding>inflateInternal(inflater, R.layout.activity_app_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<ActivityAppGuideBinding>inflateInternal(inflater, R.layout.activity_app_guide, null, false, component);
  }

  public static ActivityAppGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's binding for activity_app_guide to this type.
    return (ActivityAppGuideBinding)bind(component, view, R.layout.activity_app_guide);
  }
}
