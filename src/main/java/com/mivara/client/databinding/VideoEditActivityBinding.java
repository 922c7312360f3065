/*
 * Gives typed access to the views of the activity_video_edit layout: three ImageViews, a
 * LinearLayout, a RecyclerView and a VideoView. It also holds two bindable values, a
 * VideoEditActivity and a click listener. The inflate overloads create the view tree from that
 * layout id and the bind overloads attach to an existing tree. Both go through ViewDataBinding and
 * return the subclass that implements both setters. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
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
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.mivara.client.R;
import com.mivara.client.ui.activity.VideoEditActivity;

public abstract class VideoEditActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VideoView videoView;

  /**
   * Neither bindable field is assigned in this class, so both start null and the getters only
   * reflect what the subclass setters store.
   */
  @Bindable
  protected VideoEditActivity videoActivity;

  @Bindable
  protected View.OnClickListener clickListener;

  protected VideoEditActivityBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView1, ImageView imageView2, LinearLayout linearLayout, ImageView imageView3,
      RecyclerView recyclerView, VideoView videoView) {
    super(bindingComponent, root, localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.imageView3 = imageView3;
    this.recyclerView = recyclerView;
    this.videoView = videoView;
  }

  @NonNull
  public static VideoEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so inflation has a single implementation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #inflate(LayoutInflater)} instead.
   *
   * @deprecated Use {@link VideoEditActivityBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static VideoEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id is activity_video_edit, not a name derived from the class, so a change to the
    // layout must keep that id. Inflation uses no parent and attachToRoot false, which leaves the
    // root detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_edit, null, false, component);
  }

  @NonNull
  public static VideoEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   *
   * @deprecated Use {@link VideoEditActivityBinding#inflate(LayoutInflater,ViewGroup,boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static VideoEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and attachToRoot true also adds the inflated
    // view to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_edit, root, attachToRoot, component);
  }

  public static VideoEditActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #bind(View)} instead.
   *
   * @deprecated Use {@link VideoEditActivityBinding#bind(View)} instead.
   */
  @Deprecated
  public static VideoEditActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when ViewDataBinding builds this class for R.layout.activity_video_edit,
    // so view must be that layout's root.
    return (VideoEditActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_video_edit);
  }

  @Nullable
  public VideoEditActivity getVideoActivity() {
    return videoActivity;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Abstract; the subclass decides how the activity reference reaches the views.
   */
  public abstract void setVideoActivity(@Nullable VideoEditActivity videoActivity);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
