/*
 * Abstract binding for R.layout.activity_bind_wx_and_wb. It exposes two RelativeLayouts, rlWx and
 * rlWb, the BrandTextViews wx, tvWx, wb and tvWb, and the ImageViews wxImg and wbImg. It carries
 * two bindable variables, a BindWxAndWbActivity handler and a HeadeTitle user. Their setters are
 * abstract and left to the subclass, while the getters here only return the stored fields. The
 * inflate and bind overloads pass this layout id to the data binding runtime, and the short forms
 * supply DataBindingUtil's default component.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.model.HeadeTitle;
import com.mivara.client.ui.activity.BindWxAndWbActivity;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class ActivityBindWxAndWbBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlWb;

  @NonNull
  public final RelativeLayout rlWx;

  @NonNull
  public final BrandTextView tvWb;

  @NonNull
  public final BrandTextView tvWx;

  @NonNull
  public final BrandTextView wb;

  @NonNull
  public final ImageView wbImg;

  @NonNull
  public final BrandTextView wx;

  @NonNull
  public final ImageView wxImg;

  /**
   * Null until the subclass's setHandler stores a value; getHandler returns it as stored.
   */
  @Bindable
  protected BindWxAndWbActivity mHandler;

  /**
   * Model variable for the layout, written only through the subclass's setUser; getUser returns
   * null before any call.
   */
  @Bindable
  protected HeadeTitle mUser;

  protected ActivityBindWxAndWbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlWb, RelativeLayout rlWx, BrandTextView tvWb, BrandTextView tvWx,
      BrandTextView wb, ImageView wbImg, BrandTextView wx, ImageView wxImg) {
    // All eight view references are final and set once here, so they never change for the life of
    // the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlWb = rlWb;
    this.rlWx = rlWx;
    this.tvWb = tvWb;
    this.tvWx = tvWx;
    this.wb = wb;
    this.wbImg = wbImg;
    this.wx = wx;
    this.wxImg = wxImg;
  }

  public abstract void setHandler(@Nullable BindWxAndWbActivity handler);

  @Nullable
  public BindWxAndWbActivity getHandler() {
    return mHandler;
  }

  public abstract void setUser(@Nullable HeadeTitle user);

  @Nullable
  public HeadeTitle getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityBindWxAndWbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindWxAndWbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBindWxAndWbBinding>inflateInternal(inflater, R.layout.activity_bind_wx_and_wb, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindWxAndWbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBindWxAndWbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ActivityBindWxAndWbBinding>inflateInternal(inflater, R.layout.activity_bind_wx_and_wb, null, false, component);
  }

  public static ActivityBindWxAndWbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindWxAndWbBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's binding for activity_bind_wx_and_wb to this type.
    return (ActivityBindWxAndWbBinding)bind(component, view, R.layout.activity_bind_wx_and_wb);
  }
}
