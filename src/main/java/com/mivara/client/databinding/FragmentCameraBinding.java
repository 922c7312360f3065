/*
 * Binds the fragment_camera layout. It exposes a CameraView, a ColorTagView, a ProgressBar, a
 * StateButton and six image views. Two variables go through it: the owning CameraFragment and a
 * click listener. A caller first obtains the binding through inflate or bind. Then it hands over
 * the fragment and listener through the abstract setters, and reads them back with the getters.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.CameraFragment;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.media.ffmpeg.widget.CameraView;

/**
 * Abstract; the factories below return a concrete instance typed as this class.
 */
public abstract class FragmentCameraBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final ImageView galleryIcon;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The camera preview view comes from a separate media package and is exposed here only as a
   * reference; this class calls nothing on it.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ColorTagView colorTagView;

  @NonNull
  public final ImageView shutterIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final StateButton captureButton;

  /**
   * The fragment and listener fields start null. Only a subclass's setter implementation can
   * change them, because both fields are protected.
   */
  @Bindable
  protected CameraFragment cameraFragment;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Seven of the ten view parameters are ImageView. A swap between them would compile, so the
   * order here must match the order the layout's views are supplied in.
   */
  protected FragmentCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView previewImage, ImageView flashIcon, ImageView switchIcon, ImageView galleryIcon,
      ImageView closeIcon, CameraView cameraView, ColorTagView colorTagView, ImageView shutterIcon,
      ProgressBar progressBar, StateButton captureButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
    this.flashIcon = flashIcon;
    this.switchIcon = switchIcon;
    this.galleryIcon = galleryIcon;
    this.closeIcon = closeIcon;
    this.cameraView = cameraView;
    this.colorTagView = colorTagView;
    this.shutterIcon = shutterIcon;
    this.progressBar = progressBar;
    this.captureButton = captureButton;
  }

  /**
   * Returns null until a CameraFragment has been stored.
   */
  public @Nullable CameraFragment getCameraFragment() {
    return this.cameraFragment;
  }

  public @Nullable View.OnClickListener getClickListener() {
    return this.clickListener;
  }

  /**
   * The effect of passing null is defined by the concrete subclass.
   */
  public abstract void setCameraFragment(@Nullable CameraFragment cameraFragment);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload to place the root in a container; the parent supplies layout parameters even
   * when attachToParent is false.
   */
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    return (FragmentCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera, parent, attachToParent, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent means the root's layout_ attributes are not applied.
    return (FragmentCameraBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera, null, false, bindingComponent);
  }

  /**
   * Reuses an existing fragment_camera view tree rather than inflating another one.
   */
  public static FragmentCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCameraBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentCameraBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_camera);
  }
}
