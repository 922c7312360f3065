/*
 * Gives inflate and bind entry points for the activity_video_help layout. The class exposes no
 * view fields and no variables, so a caller's only handle on the layout is the root view, which
 * ViewDataBinding.getRoot() returns.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;

public abstract class ActivityVideoHelpBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; with no view fields, there is nothing else to store.
   */
  protected ActivityVideoHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityVideoHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller chooses the parent and whether the root is attached. The default binding component
   * is filled in here.
   */
  @NonNull
  public static ActivityVideoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (ActivityVideoHelpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_help, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the root view's layout_ attributes are not applied.
    return (ActivityVideoHelpBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_help, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view instead of inflating a new one, so the same tree can be reused.
   */
  public static ActivityVideoHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoHelpBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ActivityVideoHelpBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_video_help);
  }
}
