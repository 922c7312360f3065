/*
 * Declares the typed view handles of the camera capture layout and the static factories that
 * create them. Each inflate or bind overload ends in ViewDataBinding.inflateInternal or the
 * library's bind with R.layout.public_camera_layout, and returns whatever concrete binding the
 * library maps to that layout. The fields are set once at construction and never reassigned.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(); the
 * overloads that take a component are marked deprecated.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.camera.FocusView;

public abstract class PublicCameraLayoutBinding extends ViewDataBinding {
  @NonNull
  public final StateButton btnCameraRecord;

  @NonNull
  public final FocusView focusView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView ivCameraBack;

  @NonNull
  public final ImageView ivCameraCancel;

  @NonNull
  public final ImageView ivCameraChange;

  @NonNull
  public final ImageView ivCameraFlash;

  @NonNull
  public final ImageView ivCameraSure;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final View viewBottomBg;

  /**
   * Fields are stored in parameter order, so a subclass must pass each view in its position.
   * Several arguments share the ImageView type, so swapping them still compiles but attaches the
   * wrong view to a field.
   */
  protected PublicCameraLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StateButton btnCameraRecord, FocusView focusView, ImageView imgPhoto, ImageView ivCameraBack,
      ImageView ivCameraCancel, ImageView ivCameraChange, ImageView ivCameraFlash,
      ImageView ivCameraSure, PreviewView previewView, View viewBottomBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCameraRecord = btnCameraRecord;
    this.focusView = focusView;
    this.imgPhoto = imgPhoto;
    this.ivCameraBack = ivCameraBack;
    this.ivCameraCancel = ivCameraCancel;
    this.ivCameraChange = ivCameraChange;
    this.ivCameraFlash = ivCameraFlash;
    this.ivCameraSure = ivCameraSure;
    this.previewView = previewView;
    this.viewBottomBg = viewBottomBg;
  }

  @NonNull
  public static PublicCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublicCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PublicCameraLayoutBinding>inflateInternal(inflater, R.layout.public_camera_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PublicCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the returned root is unattached and gets no
    // layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublicCameraLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PublicCameraLayoutBinding>inflateInternal(inflater, R.layout.public_camera_layout, null, false, component);
  }

  @NonNull
  public static PublicCameraLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PublicCameraLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id argument resolving to a PublicCameraLayoutBinding
    // subclass.
    return (PublicCameraLayoutBinding)bind(component, view, R.layout.public_camera_layout);
  }
}
