/*
 * Binds the activity_history_post layout, which exposes no view fields here and carries a single
 * bindable variable holding the HistoryPostActivity. The inflate methods create the views from
 * that layout, and the bind methods wrap views already inflated from it; each casts the
 * ViewDataBinding result to this type. setActivity is abstract and left to the concrete subclass,
 * while getActivity just returns the stored field.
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
import com.mivara.client.ui.activity.HistoryPostActivity;

public abstract class HistoryPostActivityBinding extends ViewDataBinding
{
    @android.databinding.Bindable
    protected HistoryPostActivity activity;

    /**
     * Only forwards to ViewDataBinding, since this binding declares no views with IDs to store.
     */
    protected HistoryPostActivityBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setActivity(@Nullable HistoryPostActivity activity);

    @Nullable
    public HistoryPostActivity getActivity() {
        return activity;
    }
    /**
     * Uses DataBindingUtil's default component, which is null when none is registered.
     */
    @NonNull
    public static HistoryPostActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HistoryPostActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HistoryPostActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_history_post, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HistoryPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HistoryPostActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (HistoryPostActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_history_post, null, false, bindingComponent);
    }
    /**
     * Wraps a view already built from activity_history_post instead of inflating a new one.
     */
    public static HistoryPostActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Returns the binding that ViewDataBinding builds for the view under this layout id, cast to
     * this type.
     */
    @Deprecated
    public static HistoryPostActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (HistoryPostActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_history_post);
    }
}
