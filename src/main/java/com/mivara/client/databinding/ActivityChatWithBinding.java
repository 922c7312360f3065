/*
 * Holds typed references to twelve views of the activity_chat_with layout, a bindable click
 * listener and static factories. The views are image views, an edit field, a frame, a plain view,
 * a RecyclerView, a MultiSwipeRefreshLayout, text views and a ColorTagView. Each inflate overload
 * without a component passes DataBindingUtil's default component on, and all of them reach
 * inflateInternal with this layout id. bind wraps a view already inflated from the layout.
 * Subclasses supply setOnClickListener and choose which views receive the listener.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.ui.widget.MultiSwipeRefreshLayout;

public abstract class ActivityChatWithBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so it can be read at any point
   * after construction.
   */
  @NonNull
  public final ImageView addEnmoj;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final BrandEditText etContent;

  @NonNull
  public final FrameLayout faceContainer;

  /**
   * Typed as a plain View, so no widget-specific methods are available through it.
   */
  @NonNull
  public final View headLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendPic;

  @NonNull
  public final MultiSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final BrandTextView title;

  @NonNull
  public final BrandTextView tvReport;

  @NonNull
  public final BrandTextView tvSend;

  @NonNull
  public final ColorTagView tvTag;

  /**
   * Subclasses write this field. The getter only returns what was last stored.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The views arrive in field order. title, tvReport and tvSend are all BrandTextView, so passing
   * two of them in swapped order would compile and silently mix up the references.
   */
  protected ActivityChatWithBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addEnmoj, ImageView btnClose, BrandEditText etContent, FrameLayout faceContainer,
      View headLine, RecyclerView recyclerView, ImageView sendPic,
      MultiSwipeRefreshLayout swipeRefresh, BrandTextView title, BrandTextView tvReport,
      BrandTextView tvSend, ColorTagView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addEnmoj = addEnmoj;
    this.btnClose = btnClose;
    this.etContent = etContent;
    this.faceContainer = faceContainer;
    this.headLine = headLine;
    this.recyclerView = recyclerView;
    this.sendPic = sendPic;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    this.tvReport = tvReport;
    this.tvSend = tvSend;
    this.tvTag = tvTag;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener OnClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    // Returns null until a listener has been stored.
    return mOnClickListener;
  }

  @NonNull
  public static ActivityChatWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_chat_with with root's params, adding the view to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityChatWithBinding>inflateInternal(inflater, R.layout.activity_chat_with, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatWithBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatWithBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied.
    return ViewDataBinding.<ActivityChatWithBinding>inflateInternal(inflater, R.layout.activity_chat_with, null, false, component);
  }

  @NonNull
  public static ActivityChatWithBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatWithBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind creating the binding for activity_chat_with from that
    // layout id.
    return (ActivityChatWithBinding)bind(component, view, R.layout.activity_chat_with);
  }
}
