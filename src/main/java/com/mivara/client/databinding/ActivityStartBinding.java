/*
 * Gives typed access to the start screen's logo image and version text, and carries an
 * AppStartActivity as a bindable variable. inflate builds the tree from R.layout.activity_start
 * and bind wraps one already inflated. Both hand construction to ViewDataBinding, which returns
 * the concrete subclass. Its setActivity stores the value that getActivity reads back.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivara.client.R;
import com.mivara.client.ui.activity.AppStartActivity;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class ActivityStartBinding extends ViewDataBinding {
  /**
   * Stores the two child views after the superclass has recorded the component, the root and the
   * observed-field count. Both fields are final, so they never point at another view afterwards.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage, BrandTextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.versionText = versionText;
  }

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final BrandTextView versionText;

  /**
   * The activity handed to the layout. getActivity returns null until a value is stored here.
   */
  @Bindable
  protected AppStartActivity mActivity;

  public abstract void setActivity(@Nullable AppStartActivity activity);
  @Nullable
  public AppStartActivity getActivity() {
    return mActivity;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must put the result's root on
   * screen.
   */
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityStartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityStartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_start, null, false, bindingComponent);
  }

  /**
   * Expects a view inflated from R.layout.activity_start and uses the default binding component.
   */
  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityStartBinding)bind(bindingComponent, view, R.layout.activity_start);
  }
}
