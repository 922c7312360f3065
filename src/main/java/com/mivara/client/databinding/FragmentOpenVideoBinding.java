/*
 * Holds typed handles to the video screen's root frame and recording view, and creates them by
 * inflating fragment_open_video or by wrapping a view already inflated from it. Overloads without
 * a component fetch DataBindingUtil's default component and forward to the overload that takes
 * one. Every path therefore ends in inflateInternal or the parent bind, using that one layout id.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.uilibrary.widget.camera.RecordVideoView;

public abstract class FragmentOpenVideoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecordVideoView recordVideoView;

  /**
   * Parameters come frame first, then recording view, and a subclass must cast its bindings array
   * entries in this same order.
   */
  protected FragmentOpenVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, RecordVideoView recordVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.recordVideoView = recordVideoView;
  }

  @NonNull
  public static FragmentOpenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; with false, root is only
    // used to resolve the layout's params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenVideoBinding>inflateInternal(inflater, R.layout.fragment_open_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the returned root is detached and must be added to a container by the
    // caller.
    return ViewDataBinding.<FragmentOpenVideoBinding>inflateInternal(inflater, R.layout.fragment_open_video, null, false, component);
  }

  public static FragmentOpenVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must come from fragment_open_video, because the lookup is keyed by that
    // layout id.
    return (FragmentOpenVideoBinding)bind(component, view, R.layout.fragment_open_video);
  }
}
