/*
 * Declares the views and bindable state of the activity_fast_post layout, together with the static
 * factories that create its binding. inflate and bind go through ViewDataBinding and
 * DataBindingUtil with R.layout.activity_fast_post. A concrete subclass supplies the setters and
 * fills the view fields. The getters here return whatever value a setter last stored.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

/**
 * Abstract: the setters are left to a subclass, which fills the final view fields through the
 * protected constructor.
 */
public abstract class ActivityFastPostBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout audioSpeechContainer;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageButton faceAdd;

  @NonNull
  public final FrameLayout faceContainer;

  @NonNull
  public final ImageView imgVideoTb;

  @NonNull
  public final BrandEditText inputContent;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivPicPlay;

  @NonNull
  public final ImageButton ivSpeech;

  @NonNull
  public final ImageView ivVideoDel;

  @NonNull
  public final LinearLayout ll;

  /**
   * Holds the binding of an included layout, not a plain view, so it has its own views and its own
   * bind cycle.
   */
  @NonNull
  public final RichAddressBottomBinding llPostBottem;

  @NonNull
  public final RelativeLayout picAdd;

  @NonNull
  public final RecyclerView picLayout;

  @NonNull
  public final BrandEditText title;

  @NonNull
  public final RecyclerView topicRecycleview;

  @NonNull
  public final BrandTextView tvFullPost;

  /**
   * The bindable fields are protected so subclass setters can write them; the getters below read
   * the same fields.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Like the other boolean flags, this reads false until a setter stores a value.
   */
  @Bindable
  protected boolean mIsTouchDown;

  @Bindable
  protected boolean mIsShowVideo;

  @Bindable
  protected boolean mIsPost;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * remaining arguments are copied one for one into the final view fields.
   */
  protected ActivityFastPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout audioSpeechContainer, RelativeLayout bottomLayout, ImageButton faceAdd,
      FrameLayout faceContainer, ImageView imgVideoTb, BrandEditText inputContent, ImageView ivPic,
      ImageView ivPicPlay, ImageButton ivSpeech, ImageView ivVideoDel, LinearLayout ll,
      RichAddressBottomBinding llPostBottem, RelativeLayout picAdd, RecyclerView picLayout,
      BrandEditText title, RecyclerView topicRecycleview, BrandTextView tvFullPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioSpeechContainer = audioSpeechContainer;
    this.bottomLayout = bottomLayout;
    this.faceAdd = faceAdd;
    this.faceContainer = faceContainer;
    this.imgVideoTb = imgVideoTb;
    this.inputContent = inputContent;
    this.ivPic = ivPic;
    this.ivPicPlay = ivPicPlay;
    this.ivSpeech = ivSpeech;
    this.ivVideoDel = ivVideoDel;
    this.ll = ll;
    this.llPostBottem = llPostBottem;
    this.picAdd = picAdd;
    this.picLayout = picLayout;
    this.title = title;
    this.topicRecycleview = topicRecycleview;
    this.tvFullPost = tvFullPost;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setIsTouchDown(boolean isTouchDown);

  public boolean getIsTouchDown() {
    return mIsTouchDown;
  }

  public abstract void setIsShowVideo(boolean isShowVideo);

  public boolean getIsShowVideo() {
    return mIsShowVideo;
  }

  public abstract void setIsPost(boolean isPost);

  public boolean getIsPost() {
    return mIsPost;
  }

  /**
   * Delegates to the four-argument form, using the default component from DataBindingUtil.
   */
  @NonNull
  public static ActivityFastPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFastPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_fast_post and returns its binding, typed by the explicit
    // generic argument.
    return ViewDataBinding.<ActivityFastPostBinding>inflateInternal(inflater, R.layout.activity_fast_post, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, through the two-argument form below.
   */
  @NonNull
  public static ActivityFastPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFastPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFastPostBinding>inflateInternal(inflater, R.layout.activity_fast_post, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static ActivityFastPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFastPostBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the activity_fast_post layout id and casts the result to this binding type.
    return (ActivityFastPostBinding)bind(component, view, R.layout.activity_fast_post);
  }
}
