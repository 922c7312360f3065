/*
 * Abstract data-binding holder for activity_search_result. It holds final references to a cancel
 * text, the search bar layout, a nested LayoutTopSearchBinding, title and subtitle texts, a result
 * layout, a SlidingTabLayout and a ViewPager. It also declares one @Bindable SearchResultActivity.
 * setActivity is left to a concrete subclass, and getActivity returns the field. All factories end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_search_result,
 * and the short forms supply DataBindingUtil's default component.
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
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.SearchResultActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public abstract class SearchResultBinding extends ViewDataBinding {
  /**
   * Final references, set once by the constructor and kept for the binding's life.
   */
  @NonNull
  public final BrandTextView cancelText;

  @NonNull
  public final RelativeLayout searchBarLayout;

  /**
   * A binding for an included layout rather than a view; that layout's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutTopSearchBinding searchBar;

  @NonNull
  public final BrandTextView titleText;

  @NonNull
  public final BrandTextView subtitleText;

  @NonNull
  public final RelativeLayout resultLayout;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Null until a value is assigned through setActivity.
   */
  @Bindable
  protected SearchResultActivity activity;

  protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandTextView cancelText, RelativeLayout searchBarLayout, LayoutTopSearchBinding searchBar,
      BrandTextView titleText, BrandTextView subtitleText, RelativeLayout resultLayout,
      SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.searchBarLayout = searchBarLayout;
    this.searchBar = searchBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.resultLayout = resultLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setActivity(@Nullable SearchResultActivity activity);

  @Nullable
  public SearchResultActivity getActivity() {
    return activity;
  }

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchResultBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the layout is added to it.
    return inflateAttach(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding framework.
   * @deprecated use {@link #inflateAttach(LayoutInflater, ViewGroup, boolean)} 
   */
  @Deprecated
  @NonNull
  public static SearchResultBinding inflateAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_result, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Behaves like inflateAttach with root null and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_result, null, false, _bindingComponent);
  }

  public static SearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the DataBinding framework.
   * @deprecated use {@link #bind(View)} 
   */
  @Deprecated
  public static SearchResultBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // Casts the framework binding for an inflated activity_search_result view to this type.
    return (SearchResultBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_search_result);
  }
}
