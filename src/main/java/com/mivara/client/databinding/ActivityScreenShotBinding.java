/*
 * Declares the typed view holder for the activity_screen_shot layout. It holds fifteen view
 * references and one bindable click listener, whose setter the subclass supplies. The constructor
 * stores the views it is given. Static inflate and bind methods pass R.layout.activity_screen_shot
 * to ViewDataBinding, which creates the concrete binding for that layout. getOnClickListener reads
 * the field that the subclass setter writes.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class ActivityScreenShotBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomll;

  @NonNull
  public final ImageView imageScreen;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout llScreenTop;

  @NonNull
  public final BrandTextView qq;

  @NonNull
  public final BrandTextView qqCone;

  @NonNull
  public final RelativeLayout rlQrCode;

  @NonNull
  public final BrandTextView tv1;

  @NonNull
  public final BrandTextView tv2;

  @NonNull
  public final BrandTextView tvCancle;

  @NonNull
  public final BrandTextView wechat;

  @NonNull
  public final BrandTextView wechatFriend;

  @NonNull
  public final BrandTextView weibo;

  /**
   * Protected so the subclass setter can store the listener. It stays null until a listener is
   * set.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each view arrives already located. _localFieldCount goes straight to ViewDataBinding and sets
   * how many observable fields it tracks.
   */
  protected ActivityScreenShotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomll, ImageView imageScreen, ImageView ivBg, ImageView ivQrCode,
      LinearLayout ll, RelativeLayout llScreenTop, BrandTextView qq, BrandTextView qqCone,
      RelativeLayout rlQrCode, BrandTextView tv1, BrandTextView tv2, BrandTextView tvCancle,
      BrandTextView wechat, BrandTextView wechatFriend, BrandTextView weibo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomll = bottomll;
    this.imageScreen = imageScreen;
    this.ivBg = ivBg;
    this.ivQrCode = ivQrCode;
    this.ll = ll;
    this.llScreenTop = llScreenTop;
    this.qq = qq;
    this.qqCone = qqCone;
    this.rlQrCode = rlQrCode;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancle = tvCancle;
    this.wechat = wechat;
    this.wechatFriend = wechatFriend;
    this.weibo = weibo;
  }

  /**
   * Left abstract so the subclass can mark the listener dirty and schedule a rebind when it
   * changes.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the inflated root is added to
   * root.
   */
  @NonNull
  public static ActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal does the inflation and returns the binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<ActivityScreenShotBinding>inflateInternal(inflater, R.layout.activity_screen_shot, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach step, so the root is not attached anywhere until the
   * caller adds it.
   */
  @NonNull
  public static ActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScreenShotBinding>inflateInternal(inflater, R.layout.activity_screen_shot, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout. No new views are created.
   */
  public static ActivityScreenShotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScreenShotBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of activity_screen_shot for
    // the cast to succeed.
    return (ActivityScreenShotBinding)bind(component, view, R.layout.activity_screen_shot);
  }
}
