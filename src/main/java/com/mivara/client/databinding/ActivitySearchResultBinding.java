/*
 * Abstract binding for the search result layout. It holds final references to the layout's views,
 * a nested binding for the included top search bar, and a bindable SearchResultActivity variable
 * that a subclass stores through setTag. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_search_result. The bind overloads end in
 * the base bind with the same layout, and both fill in DataBindingUtil's default component when
 * the caller gives none.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchResultBinding extends ViewDataBinding {

    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView choose;
    @NonNull
    public final android.widget.RelativeLayout ll;
    /**
     * A nested binding for the included layout, not a View; its root is reached through the
     * binding.
     */
    @NonNull
    public final com.mivara.client.databinding.LayoutTopSearchBinding llTop;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView numPost;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView relativity;
    @NonNull
    public final android.widget.RelativeLayout rlChoose;
    @NonNull
    public final com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    // variables
    @Bindable
    protected com.mivara.client.ui.activity.SearchResultActivity mTag;

    /**
     * Only subclasses call this. _localFieldCount tells the base class how many observable local
     * fields to track.
     */
    protected ActivitySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mivara.client.ui.widget.BrandTextView choose
        , android.widget.RelativeLayout ll
        , com.mivara.client.databinding.LayoutTopSearchBinding llTop
        , com.mivara.client.ui.widget.BrandTextView numPost
        , com.mivara.client.ui.widget.BrandTextView relativity
        , android.widget.RelativeLayout rlChoose
        , com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout tabLayout
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.choose = choose;
        this.ll = ll;
        this.llTop = llTop;
        this.numPost = numPost;
        this.relativity = relativity;
        this.rlChoose = rlChoose;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    /**
     * Subclasses decide how storing the value affects rebinding. getTag returns null until it is
     * set.
     */
    public abstract void setTag(@Nullable com.mivara.client.ui.activity.SearchResultActivity Tag);
    @Nullable
    public com.mivara.client.ui.activity.SearchResultActivity getTag() {
        return mTag;
    }

    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. When attachToRoot is true, the inflated tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed Object here; inflateInternal takes it as it is.
        return androidx.databinding.ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, com.mivara.client.R.layout.activity_search_result, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the call passes null and false below and the layout's root params
        // are not resolved against a parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySearchResultBinding>inflateInternal(inflater, com.mivara.client.R.layout.activity_search_result, null, false, component);
    }
    public static ActivitySearchResultBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_search_result rather than inflating a new
        // one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
        // A cast is needed because the base bind returns a general ViewDataBinding.
        return (ActivitySearchResultBinding)bind(component, view, com.mivara.client.R.layout.activity_search_result);
    }

}
