/*
 * Exposes the activity_load_more layout's container, progress bar and text view as final fields.
 * The static factories inflate or bind that layout through the base ViewDataBinding helpers and
 * cast the result to this type. No layout variables exist, so callers show, hide or change these
 * views directly.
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
import android.widget.ProgressBar;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class LoadMoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull public final ProgressBar progressBar;
    @NonNull
    public final BrandTextView textView;
    /**
     * Stores the three view references passed in by position. _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected LoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, ProgressBar progressBar, BrandTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBar = progressBar;
        this.textView = textView;
    }
    @NonNull
    public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component. A non-null root with attachToRoot false gives
        // layout params but does not attach the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Example trace: inflate(inflater) leads to inflateInternal(inflater,
        // R.layout.activity_load_more, null, false, defaultComponent).
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result of inflateInternal is cast to this type, so the layout id must stay
        // R.layout.activity_load_more.
        return (LoadMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_load_more, root, attachToRoot, component); 
 }
 @Deprecated
 @NonNull
 public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
 // Marked @Deprecated. It takes an explicit component and always inflates without a parent.
 return (LoadMoreBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_load_more, null, false, component); 
 }
 public static LoadMoreBinding bind(@NonNull View view){
        // Wraps an existing view with the default component instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // view must come from an activity_load_more inflation for the cast to succeed.
        return (LoadMoreBinding)bind(component, view, R.layout.activity_load_more);
    }
}
