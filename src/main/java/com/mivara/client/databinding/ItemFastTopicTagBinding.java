/*
 * Declares the typed base binding for R.layout.item_fast_topic_tag, exposing one ColorTagView and
 * no bindable state. Static helpers bind an existing view or inflate the layout, detached or under
 * a parent. They default to DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.ui.widget.ColorTagView;

public abstract class ItemFastTopicTagBinding extends android.databinding.ViewDataBinding {
  @NonNull
  public final ColorTagView colorTag;
  /**
   * The tag view stays fixed for the binding's lifetime, and the local field count passes straight
   * to the parent.
   */
  protected ItemFastTopicTagBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ColorTagView colorTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorTag = colorTag;
  }

  @Deprecated
  public static ItemFastTopicTagBinding bindView(@NonNull View view, @Nullable Object component) {
    return (ItemFastTopicTagBinding)bind(component, view, R.layout.item_fast_topic_tag);
  }
  public static ItemFastTopicTagBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemFastTopicTagBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent layout parameters applied.
    return (ItemFastTopicTagBinding)inflateInternal(inflater, R.layout.item_fast_topic_tag, null, false, component);
  }

  @NonNull
  public static ItemFastTopicTagBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ItemFastTopicTagBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view joins root; otherwise root only shapes its layout
    // parameters.
    return (ItemFastTopicTagBinding)inflateInternal(inflater, R.layout.item_fast_topic_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFastTopicTagBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
