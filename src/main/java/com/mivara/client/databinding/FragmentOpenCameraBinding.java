/*
 * Holds typed handles to the camera screen's root frame and camera view, and creates them either
 * by inflating the fragment_open_camera layout or by wrapping a view already inflated from it.
 * Overloads without a component fetch DataBindingUtil's default component and forward to the
 * overload that takes one. Every path therefore ends in inflateInternal or the parent bind, using
 * that same layout id.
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
import com.mivara.uilibrary.widget.camera.CameraXView;

public abstract class FragmentOpenCameraBinding extends ViewDataBinding {
  @NonNull
  public final CameraXView cameraView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Both view fields are final and set only here, so a subclass must pass in the views it has
   * already found when it is built.
   */
  protected FragmentOpenCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraXView cameraView, FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.flContent = flContent;
  }

  @NonNull
  public static FragmentOpenCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; with false, root is only
    // used to resolve the layout's params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenCameraBinding>inflateInternal(inflater, R.layout.fragment_open_camera, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container itself.
    return ViewDataBinding.<FragmentOpenCameraBinding>inflateInternal(inflater, R.layout.fragment_open_camera, null, false, component);
  }

  public static FragmentOpenCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The caller must pass a view inflated from fragment_open_camera, because the lookup is keyed
    // by that layout id.
    return (FragmentOpenCameraBinding)bind(component, view, R.layout.fragment_open_camera);
  }
}
