/*
 * Declares the binding for the welfare-use layout: six public view references set once in the
 * constructor, a bindable MyWelfareUseActivity handler whose setter a subclass supplies, and
 * static factories. The inflate overloads without a component forward to the ones taking
 * DataBindingUtil.getDefaultComponent(). Those call inflateInternal with
 * R.layout.activity_my_welfare_use, while bind attaches to a view that is already inflated.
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
import com.mivara.client.ui.activity.MyWelfareUseActivity;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class ActivityMyWelfareUseBinding extends ViewDataBinding {
  /**
   * close, text, textMsg and title all share the BrandTextView type. The constructor's argument
   * order, not the names, decides which view lands in which field.
   */
  @NonNull
  public final BrandTextView close;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final BrandTextView text;

  @NonNull
  public final BrandTextView textMsg;

  @NonNull
  public final BrandTextView title;

  /**
   * Read by getHandler and written only by a subclass's setHandler, so it is null until a handler
   * is given.
   */
  @Bindable
  protected MyWelfareUseActivity mHandler;

  protected ActivityMyWelfareUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandTextView close, ImageView img, RelativeLayout rl, BrandTextView text,
      BrandTextView textMsg, BrandTextView title) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.img = img;
    this.rl = rl;
    this.text = text;
    this.textMsg = textMsg;
    this.title = title;
  }

  /**
   * Each subclass decides whether setting the handler also schedules a rebind.
   */
  public abstract void setHandler(@Nullable MyWelfareUseActivity handler);

  @Nullable
  public MyWelfareUseActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityMyWelfareUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers without one get the same result as the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyWelfareUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and attachToRoot straight through. With attachToRoot true, the new root is
    // added to root.
    return ViewDataBinding.<ActivityMyWelfareUseBinding>inflateInternal(inflater, R.layout.activity_my_welfare_use, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWelfareUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyWelfareUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root is returned detached and no parent
    // layout params are applied to it.
    return ViewDataBinding.<ActivityMyWelfareUseBinding>inflateInternal(inflater, R.layout.activity_my_welfare_use, null, false, component);
  }

  public static ActivityMyWelfareUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWelfareUseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the layout id, and the cast to this type relies on the view belonging
    // to that layout.
    return (ActivityMyWelfareUseBinding)bind(component, view, R.layout.activity_my_welfare_use);
  }
}
