/*
 * Declares the typed binding for the activity_relevance_ytao layout. The search bar and the
 * empty-state view arrive as their own nested bindings, the tab strip, pager and result list
 * arrive as plain views, and a RelevanceYtaoActivity handler is the bindable variable. All static
 * inflate and bind methods funnel into ViewDataBinding with this layout id, and the shorter
 * overloads supply DataBindingUtil's default component.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mivara.client.R;
import com.mivara.client.ui.activity.RelevanceYtaoActivity;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public abstract class ActivityRelevanceYtaoBinding extends ViewDataBinding {

  /**
   * This is a nested binding for the included search bar rather than a raw view, so that layout's
   * own bindings stay reachable through it, as they do for llEmpty.
   */
  public final TopSearchLayoutBinding ll;

  public final ActivityLayoutEmptyBinding llEmpty;

  public final RecyclerView searchRecyclerView;

  public final SlidingTabLayout tabLayout;

  public final ViewPager viewPager;

  /**
   * Read through getHandler and written only by subclasses through setHandler.
   */
  @Bindable
  protected RelevanceYtaoActivity mHandler;

  protected ActivityRelevanceYtaoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TopSearchLayoutBinding ll, ActivityLayoutEmptyBinding llEmpty,
      RecyclerView searchRecyclerView, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.llEmpty = llEmpty;
    this.searchRecyclerView = searchRecyclerView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setHandler(@Nullable RelevanceYtaoActivity Handler);

  @Nullable
  public RelevanceYtaoActivity getHandler() {
    return mHandler;
  }

  @NonNull
  public static ActivityRelevanceYtaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelevanceYtaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRelevanceYtaoBinding>inflateInternal(inflater, R.layout.activity_relevance_ytao, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRelevanceYtaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRelevanceYtaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any ViewGroup.
    return ViewDataBinding.<ActivityRelevanceYtaoBinding>inflateInternal(inflater, R.layout.activity_relevance_ytao, null, false, component);
  }

  public static ActivityRelevanceYtaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRelevanceYtaoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type holds only when the view is the root of an activity_relevance_ytao
    // layout.
    return (ActivityRelevanceYtaoBinding)bind(component, view, R.layout.activity_relevance_ytao);
  }
}
