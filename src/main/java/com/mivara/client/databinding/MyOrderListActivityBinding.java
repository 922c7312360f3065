/*
 * Typed view holder for activity_my_order_list, holding an included title bar binding and a
 * SlidingTabLayout. The included layout is exposed as its own IncludeViewpagerBinding, so its
 * views are reached through titleBar rather than directly. All inflate and bind overloads go to
 * the base class with R.layout.activity_my_order_list, using the default component when none is
 * passed.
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
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public abstract class MyOrderListActivityBinding extends ViewDataBinding {

    /**
     * Nested binding for the included layout, so callers reach the title bar's views through its
     * own fields.
     */
    @NonNull
    public final IncludeViewpagerBinding titleBar;

    @NonNull
    public final SlidingTabLayout tabLayout;

    /**
     * Takes the nested binding already built; _localFieldCount passes to the base unchanged.
     */
    protected MyOrderListActivityBinding(Object _bindingComponent, View _root,
        int _localFieldCount, IncludeViewpagerBinding titleBar, SlidingTabLayout tabLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
    }

    @NonNull
    public static MyOrderListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyOrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyOrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The parent-aware form; the three-argument overload reaches it with the default
        // component.
        return (MyOrderListActivityBinding)inflateInternal(inflater, R.layout.activity_my_order_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static MyOrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (MyOrderListActivityBinding)inflateInternal(inflater, R.layout.activity_my_order_list, null, false, bindingComponent);
    }

    public static MyOrderListActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyOrderListActivityBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds an existing root view of this layout; the cast assumes the base returned a binding
        // for it.
        return (MyOrderListActivityBinding)bind(bindingComponent, view, R.layout.activity_my_order_list);
    }
}
