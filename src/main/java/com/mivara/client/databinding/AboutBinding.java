/*
 * Gives typed access to the views of the activity_about layout. The constructor fixes six view
 * references in final fields. The static factories either inflate that layout or attach to a
 * hierarchy that is already inflated. The entry points without a component (bind, inflate and
 * inflateWithParent) pass DataBindingUtil.getDefaultComponent() to a deprecated variant, which
 * makes the single ViewDataBinding call with R.layout.activity_about and casts the result back to
 * AboutBinding.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class AboutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout itemVersion;

  @NonNull
  public final RelativeLayout itemPrivacy;

  @NonNull
  public final RelativeLayout itemTerms;

  @NonNull
  public final RelativeLayout itemFeedback;

  @NonNull
  public final RelativeLayout itemUpdate;

  @NonNull
  public final BrandTextView versionText;

  /**
   * Each view argument goes into a final field, so the references cannot change after
   * construction. The root view and _localFieldCount are passed to ViewDataBinding unchanged.
   */
  protected AboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemVersion, RelativeLayout itemPrivacy, RelativeLayout itemTerms,
      RelativeLayout itemFeedback, RelativeLayout itemUpdate, BrandTextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVersion = itemVersion;
    this.itemPrivacy = itemPrivacy;
    this.itemTerms = itemTerms;
    this.itemFeedback = itemFeedback;
    this.itemUpdate = itemUpdate;
    this.versionText = versionText;
  }

  /**
   * Use this when the activity_about views already exist, for example after setContentView. It
   * does not inflate anything.
   */
  public static AboutBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutBinding bindWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The library call returns a plain ViewDataBinding, so the cast restores the typed fields such
    // as versionText.
    return (AboutBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_about);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a new hierarchy with no parent. Until the caller adds the root to a container, its
    // layout_ attributes produce no LayoutParams.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AboutBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // A non-null viewGroup supplies LayoutParams for the root. The root is added to viewGroup only
    // when attachToParent is true.
    return inflateWithParentAndComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (AboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, viewGroup, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static AboutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (AboutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about, null, false, _bindingComponent);
  }
}
