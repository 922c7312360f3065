/*
 * Declares the view fields and bindable values of the search screen's layout and leaves their
 * setters to a subclass. Callers get an instance from the static inflate or bind methods. The
 * short forms add DataBindingUtil's default component and call the deprecated forms, which build
 * or attach the binding for R.layout.activity_search. The getters return whatever the subclass
 * setters last stored.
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
import android.widget.FrameLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.SearchActivity;

public abstract class ActivitySearchBinding2 extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final View emptyView;
    /**
     * Typed as LayoutErrorBinding; the next field is typed as LayoutTopSearchBinding. Each holds
     * exactly what the subclass passes in that constructor slot.
     */
    @NonNull
    public final LayoutErrorBinding layoutEmpty;
    @NonNull
    public final LayoutTopSearchBinding layoutError;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewSecond;
    /**
     * Both bindable values stay null until a subclass setter stores them, and the getters return
     * them unchanged.
     */
    @Bindable
    protected SearchActivity searchActivity;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Stores each view and included binding handed over by the subclass; the fields are final, so
     * they cannot be replaced after construction.
     */
    protected ActivitySearchBinding2(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameContainer, View emptyView, LayoutErrorBinding layoutEmpty, LayoutTopSearchBinding layoutError, RecyclerView recyclerView, RecyclerView recyclerViewSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.emptyView = emptyView;
        this.layoutEmpty = layoutEmpty;
        this.layoutError = layoutError;
        this.recyclerView = recyclerView;
        this.recyclerViewSecond = recyclerViewSecond;
    }

    public abstract void setSearchActivity(@Nullable SearchActivity searchActivity);

    @Nullable
    public SearchActivity getSearchActivity() {
        return searchActivity;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static ActivitySearchBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component from DataBindingUtil and delegates to the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySearchBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchBinding2 bind(@NonNull View view) {
        // Wraps a view that is already inflated from this layout, again using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_search and attaches it to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ActivitySearchBinding2>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySearchBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySearchBinding2>inflateInternal(inflater, R.layout.activity_search, null, false, component);
    }

    @Deprecated
    public static ActivitySearchBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of this layout through the superclass and casts the result to
        // this class.
        return (ActivitySearchBinding2)bind(component, view, R.layout.activity_search);
    }
}
