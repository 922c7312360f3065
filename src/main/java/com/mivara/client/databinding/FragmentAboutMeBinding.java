/*
 * Gives typed access to a SlidingTabLayout and a ViewPager from the fragment_about_me layout and
 * holds one bindable AboutMeFragment. The inflate overloads build the view tree from the layout
 * id, and the bind overloads attach to an existing tree. Both go through ViewDataBinding, which
 * returns the subclass that implements setFragment. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to its deprecated counterpart, so that counterpart
 * performs the real work.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.AboutMeFragment;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public abstract class FragmentAboutMeBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout slidingTabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * No code in this class assigns it, so it starts null and getFragment returns whatever the
   * subclass setter has stored.
   */
  @Bindable
  protected AboutMeFragment fragment;

  protected FragmentAboutMeBinding(Object bindingComponent, View root, int localFieldCount,
      SlidingTabLayout slidingTabLayout, ViewPager viewPager) {
    super(bindingComponent, root, localFieldCount);
    this.slidingTabLayout = slidingTabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component so inflation always runs through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #inflate(LayoutInflater)} instead.
   *
   * @deprecated Use {@link FragmentAboutMeBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and with attachToRoot false, so the returned root view is
    // detached; a fragment would typically return it from onCreateView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_me, null, false, component);
  }

  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   *
   * @deprecated Use {@link FragmentAboutMeBinding#inflate(LayoutInflater,ViewGroup,boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given it supplies layout params, and with attachToRoot true the inflated view
    // is also added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_me, root, attachToRoot, component);
  }

  public static FragmentAboutMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #bind(View)} instead.
   *
   * @deprecated Use {@link FragmentAboutMeBinding#bind(View)} instead.
   */
  @Deprecated
  public static FragmentAboutMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if ViewDataBinding builds this class for R.layout.fragment_about_me, so
    // view must be the root of that layout.
    return (FragmentAboutMeBinding) ViewDataBinding.bind(component, view, R.layout.fragment_about_me);
  }

  @Nullable
  public AboutMeFragment getFragment() {
    return fragment;
  }

  /**
   * Abstract; the subclass decides what happens in the views when the fragment is set.
   */
  public abstract void setFragment(@Nullable AboutMeFragment fragment);
}
