/*
 * Wraps the include_viewpager layout and exposes its ViewPager; it declares no bindable variables,
 * so there are no abstract setters. The static inflate and bind overloads create instances, and
 * those without a component argument pass DataBindingUtil's default component on to the deprecated
 * overloads.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;

public abstract class IncludeViewpagerBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager pager;

    /**
     * The pager is the single view kept; the local field count passes straight to ViewDataBinding.
     */
    protected IncludeViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

    @NonNull
    public static IncludeViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the binding inflateInternal builds for include_viewpager; the view is added to
        // root only when attachToRoot is true.
        return (IncludeViewpagerBinding)inflateInternal(inflater, R.layout.include_viewpager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static IncludeViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static IncludeViewpagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false give a detached view for the caller to place.
        return (IncludeViewpagerBinding)inflateInternal(inflater, R.layout.include_viewpager, null, false, bindingComponent);
    }

    public static IncludeViewpagerBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeViewpagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from include_viewpager and casts the result.
        return (IncludeViewpagerBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.include_viewpager);
    }
}
