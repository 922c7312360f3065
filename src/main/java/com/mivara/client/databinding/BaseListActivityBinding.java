/*
 * Declares typed view handles for the activity_base_list layout and the static factories that
 * create them through the Android data binding library. Callers either inflate the layout with an
 * inflate overload or attach to an already inflated root with a bind overload. Both paths end in
 * ViewDataBinding, which creates the concrete subclass and passes the located views to the
 * protected constructor. The layout declares no bindable variables, so the object only exposes
 * views and the bindings of its included layouts.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mivara.client.R;

public abstract class BaseListActivityBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final android.databinding.ViewStubProxy includedLayout;
    @NonNull
    public final LayoutListBinding titleBarBinding;
    @NonNull
    public final LayoutToolbarBinding toolbarBinding;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View bottomDivider;

    /**
     * Called by the concrete binding with views it has already located in the tree. Each reference
     * is stored once in a final field and never reassigned.
     */
    protected BaseListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout listContainer, View divider, android.databinding.ViewStubProxy includedLayout, LayoutListBinding titleBarBinding, LayoutToolbarBinding toolbarBinding, LinearLayout contentLayout, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listContainer = listContainer;
        this.divider = divider;
        this.includedLayout = includedLayout;
        this.titleBarBinding = titleBarBinding;
        this.toolbarBinding = toolbarBinding;
        this.contentLayout = contentLayout;
        this.bottomDivider = bottomDivider;
    }

    /**
     * Passes the library's default binding component to the two-argument bind, which casts the
     * result for this layout id.
     */
    public static BaseListActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseListActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (BaseListActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_base_list);
    }

    @NonNull
    public static BaseListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (BaseListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static BaseListActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (BaseListActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_list, null, false, bindingComponent);
    }
}
