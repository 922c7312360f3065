/*
 * Declares the typed base binding for R.layout.fragment_speech_input: nine views are exposed as
 * final fields, and a loading flag and a click listener are held as bindable state. Concrete
 * bindings implement setLoading and setClickListener, and the getters here read back the stored
 * values. Static helpers bind an existing view or inflate the layout, with or without a parent.
 * When no binding component is given, they fall back to the default one.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.CircleProgressBar;

public abstract class FragmentSpeechInputBinding extends android.databinding.ViewDataBinding {
  /**
   * Defaults to false until setLoading runs, so isLoading reports false on a fresh binding.
   */
  @Bindable

  protected boolean mLoading;
  @Bindable

  protected View.OnClickListener mClickListener;
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final CircleProgressBar progressBar;
  @NonNull
  public final BrandTextView titleText;
  @NonNull
  public final ImageView micImage;
  @NonNull
  public final BrandEditText inputText;
  @NonNull
  public final ImageView voiceImage;
  @NonNull
  public final ImageView closeImage;
  @NonNull
  public final BrandTextView hintText;
  @NonNull
  public final BrandTextView confirmText;
  /**
   * The concrete subclass must pass all nine views in this parameter order, or fields receive the
   * wrong views.
   */
  protected FragmentSpeechInputBinding(Object _bindingComponent, View _root, int _localFieldCount
    , LinearLayout container, CircleProgressBar progressBar, BrandTextView titleText
    , ImageView micImage, BrandEditText inputText, ImageView voiceImage, ImageView closeImage
    , BrandTextView hintText, BrandTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.micImage = micImage;
    this.inputText = inputText;
    this.voiceImage = voiceImage;
    this.closeImage = closeImage;
    this.hintText = hintText;
    this.confirmText = confirmText;
  }
  /**
   * Abstract so the concrete binding controls how a change to the flag marks itself dirty.
   */
  public abstract void setLoading(boolean loading);
  public boolean isLoading() {
    return mLoading;
  }
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  @Deprecated
  public static FragmentSpeechInputBinding bindView(@NonNull View view, @Nullable Object component) {
    return (FragmentSpeechInputBinding)bind(component, view, R.layout.fragment_speech_input);
  }
  public static FragmentSpeechInputBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentSpeechInputBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attaching mean the view comes back detached.
    return (FragmentSpeechInputBinding)inflateInternal(inflater, R.layout.fragment_speech_input, null, false, component);
  }

  @NonNull
  public static FragmentSpeechInputBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentSpeechInputBinding inflateViewAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return (FragmentSpeechInputBinding)inflateInternal(inflater, R.layout.fragment_speech_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSpeechInputBinding inflateViewAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component so callers need not supply one.
    return inflateViewAttachedWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
