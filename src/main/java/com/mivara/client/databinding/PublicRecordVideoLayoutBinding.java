/*
 * Declares the typed view handles of the video recording layout and the factories that build them
 * from R.layout.public_record_video_layout. Besides the camera controls, it holds a PreviewView, a
 * VideoView and a ProgressView, each fixed at construction. Every inflate overload ends in
 * inflateInternal and every bind overload in the library's bind. The versions without a component
 * argument supply DataBindingUtil.getDefaultComponent(), and the deprecated ones take the
 * component directly.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.camera.FocusView;
import com.mivara.client.utils.camera.ProgressView;

public abstract class PublicRecordVideoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final StateButton btnCameraRecord;

  @NonNull
  public final FocusView focusView;

  @NonNull
  public final ImageView ivCameraBack;

  @NonNull
  public final ImageView ivCameraCancel;

  @NonNull
  public final ImageView ivCameraChange;

  @NonNull
  public final ImageView ivCameraSure;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressView progressView;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final View viewBottomBg;

  /**
   * Parameter order is the contract with subclasses. The four ImageView arguments share a type, so
   * passing them out of order compiles but attaches the wrong view to a field.
   */
  protected PublicRecordVideoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateButton btnCameraRecord, FocusView focusView,
      ImageView ivCameraBack, ImageView ivCameraCancel, ImageView ivCameraChange,
      ImageView ivCameraSure, PreviewView previewView, ProgressView progressView,
      VideoView videoView, View viewBottomBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCameraRecord = btnCameraRecord;
    this.focusView = focusView;
    this.ivCameraBack = ivCameraBack;
    this.ivCameraCancel = ivCameraCancel;
    this.ivCameraChange = ivCameraChange;
    this.ivCameraSure = ivCameraSure;
    this.previewView = previewView;
    this.progressView = progressView;
    this.videoView = videoView;
    this.viewBottomBg = viewBottomBg;
  }

  @NonNull
  public static PublicRecordVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching follows attachToRoot; with a null root, the view is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublicRecordVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PublicRecordVideoLayoutBinding>inflateInternal(inflater, R.layout.public_record_video_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PublicRecordVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublicRecordVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root carries no parent layout params until it is added
    // to a container.
    return ViewDataBinding.<PublicRecordVideoLayoutBinding>inflateInternal(inflater, R.layout.public_record_video_layout, null, false, component);
  }

  @NonNull
  public static PublicRecordVideoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublicRecordVideoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the concrete binding for this view, and the cast narrows
    // its general result.
    return (PublicRecordVideoLayoutBinding)bind(component, view, R.layout.public_record_video_layout);
  }
}
