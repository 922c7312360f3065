/*
 * Exposes the back icon, history list and search input of the top_search_layout layout and a
 * bindable RelevanceYtaoActivity set through the subclass's setActivity. Instances are created by
 * the static inflate overloads or by bind on an existing view. The overloads without a component
 * argument supply DataBindingUtil's default component to the deprecated ones.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.RelevanceYtaoActivity;

public abstract class TopSearchLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final LinearLayout historyList;

    @NonNull
    public final EditText searchInput;

    /**
     * Null until the subclass's setActivity stores a value; getActivity returns the last stored
     * reference.
     */
    @android.databinding.Bindable
    protected RelevanceYtaoActivity activity;

    /**
     * Three views are kept in final fields; the local field count is forwarded to ViewDataBinding.
     */
    protected TopSearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIcon, LinearLayout historyList, EditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.historyList = historyList;
        this.searchInput = searchInput;
    }

    public abstract void setActivity(@Nullable RelevanceYtaoActivity activity);

    @Nullable
    public RelevanceYtaoActivity getActivity() {
        return activity;
    }

    @NonNull
    public static TopSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the binding built from top_search_layout; root receives the view only when
        // attachToRoot is true.
        return (TopSearchLayoutBinding)inflateInternal(inflater, R.layout.top_search_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static TopSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopSearchLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Detached inflation with a null parent; the caller adds the returned root view itself.
        return (TopSearchLayoutBinding)inflateInternal(inflater, R.layout.top_search_layout, null, false, bindingComponent);
    }

    public static TopSearchLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopSearchLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from top_search_layout and casts the result.
        return (TopSearchLayoutBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.top_search_layout);
    }
}
