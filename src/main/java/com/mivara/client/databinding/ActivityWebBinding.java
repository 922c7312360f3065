/*
 * Binds the activity_web layout: a FrameLayout and the binding of an included toolbar layout, with
 * no bindable variables. inflate creates the view tree from R.layout.activity_web, and bind wraps
 * an existing root of it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivara.client.R;

/**
 * Binding for the {@code activity_web} layout.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    /**
     * This is the binding of an included layout rather than a view. Reach its widgets through its
     * own fields and its root through webContainer.getRoot().
     */
    @NonNull
    public final LayoutToolbarBinding webContainer;
    @NonNull
    public final FrameLayout frame;

    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutToolbarBinding webContainer
        , FrameLayout frame
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webContainer = webContainer;
        this.frame = frame;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Example: inflate(inflater, parent, true) delegates with the default component, inflates
        // R.layout.activity_web into parent and attaches it there.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityWebBinding)inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityWebBinding)inflateInternal(inflater, R.layout.activity_web, null, false, bindingComponent);
    }

    public static ActivityWebBinding bind(@NonNull View view) {
        // The result is cast to ActivityWebBinding, so view must have been inflated from
        // R.layout.activity_web.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityWebBinding)bind(bindingComponent, view, R.layout.activity_web);
    }
}
