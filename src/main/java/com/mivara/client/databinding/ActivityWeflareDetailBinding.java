/*
 * Holds the views and included bindings of the detail screen's layout together with one bindable
 * click listener, whose setter a subclass provides. Instances come from the static factories for
 * R.layout.activity_weflare_detail: the short forms supply DataBindingUtil's default component and
 * pass on to the deprecated forms, which perform the inflation or binding.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.MultiSwipeRefreshLayout;

public abstract class ActivityWeflareDetailBinding extends ViewDataBinding {

    /**
     * Included bindings for the empty, error and top sections; they are received through the
     * constructor and never reassigned.
     */
    @NonNull
    public final LayoutEmptyBinding emptyLayout;
    @NonNull
    public final LayoutErrorBinding errorLayout;
    @NonNull
    public final FragmentPostDetailTopBinding topLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final BrandTextView actionText;
    @NonNull
    public final MultiSwipeRefreshLayout refreshLayout;
    /**
     * Written only by the subclass setter; getClickListener returns null until that setter has
     * run.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * The subclass chooses the local field count and supplies every view, in this parameter order.
     */
    protected ActivityWeflareDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutEmptyBinding emptyLayout, LayoutErrorBinding errorLayout, FragmentPostDetailTopBinding topLayout, RecyclerView recyclerView, BrandTextView actionText, MultiSwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.topLayout = topLayout;
        this.recyclerView = recyclerView;
        this.actionText = actionText;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static ActivityWeflareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWeflareDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWeflareDetailBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWeflareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_weflare_detail under root, attaching only when attachToRoot
        // is true.
        return ViewDataBinding.<ActivityWeflareDetailBinding>inflateInternal(inflater, R.layout.activity_weflare_detail, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityWeflareDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the inflated tree has no parent.
        return ViewDataBinding.<ActivityWeflareDetailBinding>inflateInternal(inflater, R.layout.activity_weflare_detail, null, false, component);
    }

    @Deprecated
    public static ActivityWeflareDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding returned by the superclass for this layout id to this class.
        return (ActivityWeflareDetailBinding)bind(component, view, R.layout.activity_weflare_detail);
    }
}
