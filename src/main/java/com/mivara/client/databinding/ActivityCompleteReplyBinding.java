/*
 * Declares the binding contract for the reply-completion layout. It holds ten view references,
 * fixed once the constructor receives them, plus two bindable variables whose setters a concrete
 * subclass must provide. Static inflate and bind methods create or attach an instance through
 * R.layout.activity_complete_reply. The overloads without a component use DataBindingUtil's
 * default component.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.activity.CompleteReplyActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.RichTextEditor;

public abstract class ActivityCompleteReplyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout audioSpeechContainer;

  @NonNull
  public final FrameLayout faceContainer;

  @NonNull
  public final ImageView imgAudio;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final BrandTextView ivPara;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RichTextEditor richTextEditor;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final BrandTextView tvAite;

  /**
   * Written only by the subclass setter; the getter below just returns it.
   */
  @Bindable
  protected CompleteReplyActivity mMData;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * The subclass passes the views it located; the parameter order must match the subclass's super
   * call.
   */
  protected ActivityCompleteReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout audioSpeechContainer, FrameLayout faceContainer,
      ImageView imgAudio, ImageView imgFace, BrandTextView ivPara, ImageView ivPhoto,
      LinearLayout llBottom, RichTextEditor richTextEditor, RelativeLayout rlBottom,
      BrandTextView tvAite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSpeechContainer = audioSpeechContainer;
    this.faceContainer = faceContainer;
    this.imgAudio = imgAudio;
    this.imgFace = imgFace;
    this.ivPara = ivPara;
    this.ivPhoto = ivPhoto;
    this.llBottom = llBottom;
    this.richTextEditor = richTextEditor;
    this.rlBottom = rlBottom;
    this.tvAite = tvAite;
  }

  /**
   * Implementations store the value and schedule a rebind; the getter reflects it only after that
   * store.
   */
  public abstract void setMData(@Nullable CompleteReplyActivity MData);

  @Nullable
  public CompleteReplyActivity getMData() {
    return mMData;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityCompleteReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so both overloads inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into the optional parent and returns the binding typed
    // for this class.
    return ViewDataBinding.<ActivityCompleteReplyBinding>inflateInternal(inflater, R.layout.activity_complete_reply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompleteReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompleteReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<ActivityCompleteReplyBinding>inflateInternal(inflater, R.layout.activity_complete_reply, null, false, component);
  }

  public static ActivityCompleteReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteReplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_complete_reply, the layout id passed
    // alongside it.
    return (ActivityCompleteReplyBinding)bind(component, view, R.layout.activity_complete_reply);
  }
}
