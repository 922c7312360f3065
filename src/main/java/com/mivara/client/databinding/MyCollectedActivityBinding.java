/*
 * Binds the activity_my_collected layout, exposing a SlidingTabLayout, a ViewPager and one
 * bindable variable holding the MyCollectedActivity. Callers obtain it through the inflate
 * methods, which create the views, or the bind methods, which wrap a tree already inflated from
 * that layout; all of them call ViewDataBinding and cast the result. The two view fields are final
 * and set once by the constructor. The activity variable is written only through the abstract
 * setActivity of a concrete subclass.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.ui.activity.MyCollectedActivity;

public abstract class MyCollectedActivityBinding extends ViewDataBinding
{
    /**
     * Final references to the layout's tab strip and pager; nothing in this class links the two to
     * each other.
     */
    @NonNull
    public final com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout slidingTabs;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @android.databinding.Bindable
    protected MyCollectedActivity activity;

    protected MyCollectedActivityBinding(Object bindingComponent, View root, int localFieldCount
        , com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout slidingTabs
        , android.support.v4.view.ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.slidingTabs = slidingTabs;
        this.viewPager = viewPager;
    }
    public abstract void setActivity(@Nullable MyCollectedActivity activity);

    /**
     * Returns the protected field as is; it is null until a subclass's setActivity assigns it.
     */
    @Nullable
    public MyCollectedActivity getActivity() {
        return activity;
    }
    @NonNull
    public static MyCollectedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MyCollectedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MyCollectedActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_collected, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyCollectedActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MyCollectedActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MyCollectedActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_collected, null, false, bindingComponent);
    }
    public static MyCollectedActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyCollectedActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MyCollectedActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_my_collected);
    }
}
