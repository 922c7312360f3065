/*
 * Binds the activity_relevance_ytao layout to typed fields. These cover two nested bindings for
 * included layouts (toolbar and titleBar), a RecyclerView, a SlidingTabLayout and a ViewPager. A
 * single layout variable holds a RelevanceYtaoActivity, set through an abstract setter and read
 * back through a plain getter. All factories end in base ViewDataBinding calls with this layout id
 * and cast the result. Callers inflate or bind first and then pass the activity in.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.ui.activity.RelevanceYtaoActivity;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public abstract class RelevanceYtaoBinding extends ViewDataBinding {
    /**
     * toolbar and titleBar are bindings, not views, so the views of their included layouts are
     * reached through their own fields.
     */
    @NonNull
    public final TopSearchLayoutBinding toolbar;
    @NonNull
    public final LayoutEmptyBinding titleBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull public final ViewPager viewPager;
    @Bindable
    protected RelevanceYtaoActivity activity;
    /**
     * Five references are stored by position, two of them nested bindings. _localFieldCount goes
     * unchanged to ViewDataBinding.
     */
    protected RelevanceYtaoBinding(Object _bindingComponent, View _root, int _localFieldCount, TopSearchLayoutBinding toolbar, LayoutEmptyBinding titleBar, RecyclerView recyclerView, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleBar = titleBar;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    /**
     * Abstract: its body comes from the concrete instance that inflate or bind returns. Null is
     * allowed by the annotation.
     */
    public abstract void setActivity(@Nullable RelevanceYtaoActivity activity);
    @Nullable
    public RelevanceYtaoActivity getActivity() {
        return activity;
    }
    @NonNull
    public static RelevanceYtaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. A non-null root with attachToRoot false lends
        // layout params only.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RelevanceYtaoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as a null root, attachToRoot false and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RelevanceYtaoBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked @Deprecated. It casts whatever inflateInternal builds for
        // R.layout.activity_relevance_ytao.
        return (RelevanceYtaoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_relevance_ytao, root, attachToRoot, component); 
 }
 @Deprecated
 @NonNull
 public static RelevanceYtaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
 // Always inflates without a parent; the caller picks only the component.
 return (RelevanceYtaoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_relevance_ytao, null, false, component); 
 }
 public static RelevanceYtaoBinding bind(@NonNull View view){
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RelevanceYtaoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id must match the layout the view came from, or the cast to this type will
        // not hold.
        return (RelevanceYtaoBinding)bind(component, view, R.layout.activity_relevance_ytao);
    }
}
