/*
 * Gives typed access to the views of the activity_create_tag_topic layout and holds three bindable
 * values: enabled, activity and clickListener. A concrete subclass supplies the setters for those
 * values. Callers get an instance either by inflating the layout through one of the inflate
 * overloads or by attaching to an already inflated view with bind. Every overload ends in a
 * ViewDataBinding call keyed by the same layout id and casts the result to this type. The view
 * fields are fixed at construction, while the three bindable fields change only through the
 * subclass setters and are read back through the getters here.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.CreateTagTopicActivity;
import com.mivara.client.ui.widget.MultiSwipeRefreshLayout;

public abstract class CreateTagTopicActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LayoutEmptyBinding layoutEmpty;

  @NonNull
  public final LayoutErrorBinding layoutError;

  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final EditText editText;

  @NonNull
  public final RecyclerView topicList;

  @NonNull
  public final MultiSwipeRefreshLayout refreshLayout;

  /**
   * Written only by the subclass's setEnabled; this class just reads it back, so getEnabled
   * returns Java's default false unless a subclass has written it.
   */
  @Bindable
  protected boolean enabled;

  @Bindable
  protected CreateTagTopicActivity activity;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Each view argument goes into a final field after the superclass has taken the binding
   * component, root view and count of observed local fields. The parameter order must match the
   * order in which the subclass passes the views.
   */
  protected CreateTagTopicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, FrameLayout frameLayout, ImageView imageView,
      LayoutEmptyBinding layoutEmpty, LayoutErrorBinding layoutError,
      LayoutLoadingBinding layoutLoading, LinearLayout linearLayout, RecyclerView tagList,
      EditText editText, RecyclerView topicList, MultiSwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.layoutEmpty = layoutEmpty;
    this.layoutError = layoutError;
    this.layoutLoading = layoutLoading;
    this.linearLayout = linearLayout;
    this.tagList = tagList;
    this.editText = editText;
    this.topicList = topicList;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The subclass decides how a new value is stored and which views are refreshed; the getter below
   * only returns the stored field.
   */
  public abstract void setEnabled(boolean enabled);

  public boolean getEnabled() {
    return enabled;
  }

  public abstract void setActivity(@Nullable CreateTagTopicActivity activity);

  @Nullable
  public CreateTagTopicActivity getActivity() {
    return activity;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Uses the default binding component and falls through to the two-argument overload, which
   * inflates with no parent.
   */
  @NonNull
  public static CreateTagTopicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateTagTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreateTagTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated views to root;
    // with false, root only supplies layout parameters.
    return (CreateTagTopicActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_tag_topic, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static CreateTagTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the returned views belong to no hierarchy and the caller
    // must add getRoot() itself.
    return (CreateTagTopicActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_tag_topic, null, false, bindingComponent);
  }

  /**
   * Attaches to a view already inflated from activity_create_tag_topic instead of inflating a new
   * one.
   */
  public static CreateTagTopicActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateTagTopicActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (CreateTagTopicActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_create_tag_topic);
  }
}
