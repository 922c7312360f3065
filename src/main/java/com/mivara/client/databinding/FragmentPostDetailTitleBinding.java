/*
 * Gives direct references to the title and subtitle texts, two icons and a ViewPager of
 * fragment_post_detail_title. It declares no bindable variables, so the caller sets all content on
 * those views. inflate creates the tree from the layout resource and bind wraps an existing one.
 * Both go through ViewDataBinding, which returns the concrete subclass.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class FragmentPostDetailTitleBinding extends ViewDataBinding {
  /**
   * Stores the five views after ViewDataBinding receives the component, the root and the
   * observed-field count. leftIcon and rightIcon share a type, so their order matters.
   */
  protected FragmentPostDetailTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BrandTextView titleText, BrandTextView subtitleText, ImageView leftIcon,
      ImageView rightIcon, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.viewPager = viewPager;
  }

  @NonNull
  public final BrandTextView titleText;

  @NonNull
  public final BrandTextView subtitleText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Nothing in this class gives the ViewPager an adapter; the caller has to set one.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Uses the default component and inflates with no parent and attachToRoot false.
   */
  @NonNull
  public static FragmentPostDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPostDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentPostDetailTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_detail_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static FragmentPostDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentPostDetailTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_detail_title, null, false, bindingComponent);
  }

  /**
   * The view must come from fragment_post_detail_title, and the default binding component is used.
   */
  public static FragmentPostDetailTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPostDetailTitleBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentPostDetailTitleBinding)bind(bindingComponent, view, R.layout.fragment_post_detail_title);
  }
}
