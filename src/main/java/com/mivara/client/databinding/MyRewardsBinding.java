/*
 * Gives typed access to the activity_my_rewards layout, which holds a SlidingTabLayout and a
 * ViewPager. Each factory resolves to ViewDataBinding.inflateInternal or the base bind helper with
 * that layout id and casts the result to this class. Nothing here links the tab layout to the
 * pager or sets an adapter, so that work is left to the caller.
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

import com.mivara.client.R;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public abstract class MyRewardsBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Stores the two views by position; _localFieldCount is passed unchanged to ViewDataBinding.
     */
    protected MyRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    @NonNull
    public static MyRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. root and attachToRoot follow LayoutInflater
        // rules.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to a null root, attachToRoot false and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MyRewardsBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked @Deprecated. The cast relies on R.layout.activity_my_rewards belonging to this
        // binding type.
        return (MyRewardsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_rewards, root, attachToRoot, component); 
 }
 @Deprecated
 @NonNull
 public static MyRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
 // Fixes the root to null and attachToRoot to false; only the component is chosen by the caller.
 return (MyRewardsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_rewards, null, false, component); 
 }
 public static MyRewardsBinding bind(@NonNull View view){
        // Binds an existing view with the default component instead of inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyRewardsBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an activity_my_rewards inflation.
        return (MyRewardsBinding)bind(component, view, R.layout.activity_my_rewards);
    }
}
