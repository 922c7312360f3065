/*
 * Abstract data-binding holder for activity_qr_scan. It holds final references to title and hint
 * texts, a top bar, a scan frame, a SurfaceView preview, a flashlight image and a tips text. It
 * also declares one @Bindable CaptureActivity variable. setActivity is implemented by a concrete
 * subclass, and getActivity returns the field. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_qr_scan; the
 * short overloads pass DataBindingUtil's default component.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.ui.activity.CaptureActivity;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class QrScanBinding extends ViewDataBinding {
  /**
   * Final view references, taken from the constructor and fixed from then on.
   */
  @NonNull
  public final BrandTextView titleText;

  @NonNull
  public final BrandTextView hintText;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final RelativeLayout scanFrame;

  @NonNull
  public final SurfaceView preview;

  @NonNull
  public final ImageView flashlight;

  /**
   * A plain TextView, unlike the two BrandTextView fields above.
   */
  @NonNull
  public final TextView tips;

  /**
   * Null until a value is assigned through setActivity.
   */
  @Bindable
  protected CaptureActivity activity;

  protected QrScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandTextView titleText, BrandTextView hintText, RelativeLayout topBar,
      RelativeLayout scanFrame, SurfaceView preview, ImageView flashlight, TextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.hintText = hintText;
    this.topBar = topBar;
    this.scanFrame = scanFrame;
    this.preview = preview;
    this.flashlight = flashlight;
    this.tips = tips;
  }

  public abstract void setActivity(@Nullable CaptureActivity activity);

  @Nullable
  public CaptureActivity getActivity() {
    return activity;
  }

  @NonNull
  public static QrScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QrScanBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflateAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding framework.
   * @deprecated use {@link #inflateAttach(LayoutInflater, ViewGroup, boolean)} 
   */
  @Deprecated
  @NonNull
  public static QrScanBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_qr_scan, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static QrScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Behaves like inflateAttach with root null and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_qr_scan, null, false, _bindingComponent);
  }

  public static QrScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding framework.
   * @deprecated use {@link #bind(View)} 
   */
  @Deprecated
  public static QrScanBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Casts the framework binding for an inflated activity_qr_scan view to this type.
    return (QrScanBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_qr_scan);
  }
}
