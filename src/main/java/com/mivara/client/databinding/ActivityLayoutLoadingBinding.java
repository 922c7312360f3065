/*
 * Gives typed access to the two views of the activity_layout_loading layout, an outer LinearLayout
 * and a BrandTextView, and declares no bindable variable. Instances come either from the static
 * inflate methods, which build the layout, or from the bind methods, which wrap a view tree that
 * already exists. Each shorter overload only supplies the default binding component and forwards
 * the call. Each route therefore ends in a call that passes this layout's id to the data binding
 * library.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.ui.widget.BrandTextView;

public abstract class ActivityLayoutLoadingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final BrandTextView tvLoading;

    /**
     * The concrete subclass locates both views and passes them here in this order.
     */
    protected ActivityLayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           LinearLayout llLoading, BrandTextView tvLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLoading = llLoading;
        this.tvLoading = tvLoading;
    }

    @NonNull
    public static ActivityLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityLayoutLoadingBinding>inflateInternal(inflater, com.mivara.client.R.layout.activity_layout_loading, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned view stays detached until the caller
        // adds it.
        return androidx.databinding.ViewDataBinding.<ActivityLayoutLoadingBinding>inflateInternal(inflater, com.mivara.client.R.layout.activity_layout_loading, null, false, component);
    }

    @NonNull
    public static ActivityLayoutLoadingBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLayoutLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding for the existing view from the layout id, and the result
        // is cast to this type.
        return (ActivityLayoutLoadingBinding) bind(component, view, com.mivara.client.R.layout.activity_layout_loading);
    }
}
