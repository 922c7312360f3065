/*
 * Declares the binding for the invite code screen layout. It holds final references to the root
 * content view, the top row and seven text views, plus three bindable variables: a handler
 * activity, the invite code bean and a click listener. The setters are abstract, so a subclass
 * decides how each assignment schedules a rebind, while the getters return the protected fields
 * unchanged. All the static inflate and bind factories resolve to the activity_my_invite_code
 * layout, either inflating it fresh or wrapping a view that already holds it.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.model.MyInviteCodeBean;
import com.mivara.client.ui.activity.MyInviteCodeActivity;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class ActivityMyInviteCodeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final BrandTextView myInviteList;

  @NonNull
  public final BrandTextView sharePyq;

  @NonNull
  public final BrandTextView shareQq;

  @NonNull
  public final BrandTextView shareQqZone;

  @NonNull
  public final BrandTextView shareSjna;

  @NonNull
  public final BrandTextView shareWeichatFriend;

  @NonNull
  public final BrandTextView tvShare;

  /**
   * Protected backing fields for the bindable variables. They are written by the subclass setters
   * and read back as-is by the getters below, so each stays null until its setter runs.
   */
  @Bindable
  protected MyInviteCodeActivity mHandler;

  @Bindable
  protected MyInviteCodeBean mMyInviteCodeBean;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Takes the views the subclass has already located in the inflated layout and stores each one
   * once; _localFieldCount is passed straight to the base class.
   */
  protected ActivityMyInviteCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout content, LinearLayout llTop, BrandTextView myInviteList,
      BrandTextView sharePyq, BrandTextView shareQq, BrandTextView shareQqZone,
      BrandTextView shareSjna, BrandTextView shareWeichatFriend, BrandTextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.llTop = llTop;
    this.myInviteList = myInviteList;
    this.sharePyq = sharePyq;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareSjna = shareSjna;
    this.shareWeichatFriend = shareWeichatFriend;
    this.tvShare = tvShare;
  }

  public abstract void setHandler(@Nullable MyInviteCodeActivity handler);

  public MyInviteCodeActivity getHandler() {
    return mHandler;
  }

  public abstract void setMyInviteCodeBean(@Nullable MyInviteCodeBean myInviteCodeBean);

  public MyInviteCodeBean getMyInviteCodeBean() {
    return mMyInviteCodeBean;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Inflates a new copy of the layout with the default binding component; attachToRoot decides
   * whether the result is added to root, which may be null when not attaching.
   */
  @NonNull
  public static ActivityMyInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyInviteCodeBinding>inflateInternal(inflater, R.layout.activity_my_invite_code, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view is not attached to any container.
   */
  @NonNull
  public static ActivityMyInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyInviteCodeBinding>inflateInternal(inflater, R.layout.activity_my_invite_code, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_my_invite_code instead of inflating a new one;
   * the cast in the overload below assumes the view really came from that layout.
   */
  public static ActivityMyInviteCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyInviteCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyInviteCodeBinding)bind(component, view, R.layout.activity_my_invite_code);
  }
}
