/*
 * Declares the typed binding for the activity_reminder_subscrition layout. It exposes the included
 * list as a nested LayoutListBinding, plus the search field and its clear icon, and holds no
 * bindable variable. Every inflate and bind overload resolves through ViewDataBinding with this
 * one layout id, and the shorter forms fill in DataBindingUtil's default component.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityReminderSubscritionBinding extends ViewDataBinding {

  /**
   * This is a nested binding rather than a view, so the list layout's own rebinds go through it.
   */
  public final LayoutListBinding includeList;

  public final ImageView searchClear;

  public final EditText searchEt;

  protected ActivityReminderSubscritionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutListBinding includeList, ImageView searchClear,
      EditText searchEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeList = includeList;
    this.searchClear = searchClear;
    this.searchEt = searchEt;
  }

  @NonNull
  public static ActivityReminderSubscritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReminderSubscritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReminderSubscritionBinding>inflateInternal(inflater, com.mivara.client.R.layout.activity_reminder_subscrition, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReminderSubscritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReminderSubscritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is inflated without being attached.
    return ViewDataBinding.<ActivityReminderSubscritionBinding>inflateInternal(inflater, com.mivara.client.R.layout.activity_reminder_subscrition, null, false, component);
  }

  public static ActivityReminderSubscritionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReminderSubscritionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view is the root of an activity_reminder_subscrition layout.
    return (ActivityReminderSubscritionBinding)bind(component, view, com.mivara.client.R.layout.activity_reminder_subscrition);
  }
}
