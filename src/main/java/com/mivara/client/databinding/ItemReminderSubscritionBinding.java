/*
 * Declares the typed view fields for layout item_reminder_subscrition and the static ways to
 * obtain a binding for it. The four inflate overloads all end in inflateInternal with that layout
 * id; the two without a parent argument inflate with a null parent and no attaching. The bind
 * overloads wrap an already inflated view. Overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(), and subclasses supply the already cast views through the
 * protected constructor.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.CircleImageView;

public abstract class ItemReminderSubscritionBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final BrandTextView name;

  @NonNull
  public final RelativeLayout rlItem;

  /**
   * The fields are final, so each binding keeps the same four views for its whole life;
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ItemReminderSubscritionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, ImageView checkbox, BrandTextView name,
      RelativeLayout rlItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.checkbox = checkbox;
    this.name = name;
    this.rlItem = rlItem;
  }

  @NonNull
  public static ItemReminderSubscritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent).
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReminderSubscritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemReminderSubscritionBinding>inflateInternal(inflater, R.layout.item_reminder_subscrition, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReminderSubscritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReminderSubscritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater creates no layout params for the root from a parent, and
    // false leaves the view unattached.
    return ViewDataBinding.<ItemReminderSubscritionBinding>inflateInternal(inflater, R.layout.item_reminder_subscrition, null, false, component);
  }

  public static ItemReminderSubscritionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReminderSubscritionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind and casts the returned binding to this type.
    return (ItemReminderSubscritionBinding)bind(component, view, R.layout.item_reminder_subscrition);
  }
}
