/*
 * Gives typed access to two views of the fragment_post_hot_recommendation layout, a LinearLayout
 * and a BrandTextView, with no bindable variables and so no setters. Static overloads either
 * inflate the layout or bind an existing view. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind and cast the result to this type.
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
import com.mivara.client.ui.widget.BrandTextView;

public abstract class FragmentPostHotRecommendationBinding extends ViewDataBinding {
    /**
     * A plain LinearLayout reference; its children are not described by this binding, so anything
     * added to it is handled by the caller.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final BrandTextView title;

    /**
     * localFieldCount is passed straight to ViewDataBinding; the two views are stored as given.
     */
    protected FragmentPostHotRecommendationBinding(Object bindingComponent, View root, int localFieldCount,
                                                   LinearLayout container, BrandTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.title = title;
    }

    @NonNull
    public static FragmentPostHotRecommendationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                               boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostHotRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root view gets no layout parameters until it is added
        // somewhere.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostHotRecommendationBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here; a null bindingComponent is allowed.
        return (FragmentPostHotRecommendationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_post_hot_recommendation, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentPostHotRecommendationBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object bindingComponent) {
        return (FragmentPostHotRecommendationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_post_hot_recommendation, null, false, bindingComponent);
    }

    /**
     * The view has to be the root of a fragment_post_hot_recommendation view tree.
     */
    public static FragmentPostHotRecommendationBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostHotRecommendationBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The binding class comes from the layout id, and the cast assumes it is this one.
        return (FragmentPostHotRecommendationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_post_hot_recommendation);
    }
}
