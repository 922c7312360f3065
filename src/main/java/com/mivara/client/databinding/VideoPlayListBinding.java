/*
 * Binds the activity_video_play_list layout with final references to: a root RelativeLayout, a
 * cover image, a divider, a progress bar, a RecyclerView for the play list, a ColorTagView, and a
 * nested binding stored as toolbar. The only bindable value is a click listener; its setter is
 * abstract and its getter reads the protected field. Instances come from static factories that
 * bind an existing view or inflate the layout, all through the base class with this fixed layout
 * id.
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.ColorTagView;

public abstract class VideoPlayListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Typed as LayoutErrorBinding, a nested binding. The included layout's views are reached through
   * its fields or getRoot(), not directly from this class.
   */
  @NonNull
  public final LayoutErrorBinding toolbar;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView playList;

  @NonNull
  public final ColorTagView tagView;

  /**
   * Null until a subclass or code in this package assigns it. getClickListener returns it
   * unchanged.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Seven references are assigned once, after super. The toolbar argument is a binding, not a
   * View.
   */
  protected VideoPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LayoutErrorBinding toolbar, ImageView coverImage, View divider,
      ProgressBar progressBar, RecyclerView playList, ColorTagView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.coverImage = coverImage;
    this.divider = divider;
    this.progressBar = progressBar;
    this.playList = playList;
    this.tagView = tagView;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public static VideoPlayListBinding bind(@NonNull View view) {
    return bindWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoPlayListBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
    return (VideoPlayListBinding)bind(bindingComponent, view, R.layout.activity_video_play_list);
  }

  @NonNull
  public static VideoPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the root is added to the parent. With false the parent only lends its
    // layout parameters.
    return (VideoPlayListBinding)inflateInternal(inflater, R.layout.activity_video_play_list, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static VideoPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (VideoPlayListBinding)inflateInternal(inflater, R.layout.activity_video_play_list, null, false, bindingComponent);
  }
}
