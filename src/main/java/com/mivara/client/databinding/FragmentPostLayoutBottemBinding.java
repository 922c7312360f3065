/*
 * Gives typed access to the fragment_post_layout_bottem layout, which has three ImageViews and two
 * RelativeLayouts each paired with a BrandTextView, and holds one bindable click listener. The
 * inflate overloads build the view tree from the layout id; the bind overloads attach to a tree
 * that is already inflated. Both go through ViewDataBinding, which returns the subclass that
 * implements setClickListener. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate, so only the deprecated overloads call
 * ViewDataBinding directly.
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
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class FragmentPostLayoutBottemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final BrandTextView brandTextView1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final BrandTextView brandTextView2;

  /**
   * Never assigned in this class, so it starts null; getClickListener only reports what the
   * subclass's setter has stored.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected FragmentPostLayoutBottemBinding(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView1, ImageView imageView2, ImageView imageView3,
      RelativeLayout relativeLayout1, BrandTextView brandTextView1, RelativeLayout relativeLayout2,
      BrandTextView brandTextView2) {
    super(bindingComponent, root, localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.relativeLayout1 = relativeLayout1;
    this.brandTextView1 = brandTextView1;
    this.relativeLayout2 = relativeLayout2;
    this.brandTextView2 = brandTextView2;
  }

  @NonNull
  public static FragmentPostLayoutBottemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component so inflation always reaches the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #inflate(LayoutInflater)} instead.
   *
   * @deprecated Use {@link FragmentPostLayoutBottemBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentPostLayoutBottemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached
    // until the caller adds it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_layout_bottem, null, false, component);
  }

  @NonNull
  public static FragmentPostLayoutBottemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   *
   * @deprecated Use {@link FragmentPostLayoutBottemBinding#inflate(LayoutInflater,ViewGroup,boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentPostLayoutBottemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it supplies layout params for the inflated view, and attachToRoot true
    // also adds the view to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_layout_bottem, root, attachToRoot, component);
  }

  public static FragmentPostLayoutBottemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #bind(View)} instead.
   *
   * @deprecated Use {@link FragmentPostLayoutBottemBinding#bind(View)} instead.
   */
  @Deprecated
  public static FragmentPostLayoutBottemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when ViewDataBinding builds this class for
    // R.layout.fragment_post_layout_bottem, so view must be the root of that layout.
    return (FragmentPostLayoutBottemBinding) ViewDataBinding.bind(component, view, R.layout.fragment_post_layout_bottem);
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Abstract; the subclass decides which of the views receive the listener.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
