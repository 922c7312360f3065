/*
 * Typed view holder for the activity_layout_loading layout, exposing its LinearLayout container
 * and loading text. It declares no variables, so it only carries view references. All inflate and
 * bind overloads pass R.layout.activity_layout_loading to the base class, use the default binding
 * component when none is given, and cast the returned binding to this type.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class LayoutLoadingBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final BrandTextView loadingText;

    /**
     * Views arrive already located; the class stores them and adds no behaviour of its own.
     */
    protected LayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, BrandTextView loadingText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.loadingText = loadingText;
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // The shortest path: no parent, not attached, default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When root is given but attachToRoot is false, root only supplies layout parameters for
        // the inflated view.
        return (LayoutLoadingBinding)inflateInternal(inflater, R.layout.activity_layout_loading, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (LayoutLoadingBinding)inflateInternal(inflater, R.layout.activity_layout_loading, null, false, bindingComponent);
    }

    public static LayoutLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLoadingBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Wraps a view already inflated from activity_layout_loading instead of inflating it
        // again.
        return (LayoutLoadingBinding)bind(bindingComponent, view, R.layout.activity_layout_loading);
    }
}
