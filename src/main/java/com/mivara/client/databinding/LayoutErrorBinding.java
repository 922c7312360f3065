/*
 * Declares the typed holder for activity_layout_error: a container, title and message texts and a
 * retry button, with no bindable variables. Other bindings keep instances of it as nested
 * bindings. DyhPostShopBinding holds one as layoutError, and PostDetailBindingImpl casts slot 11
 * of its include table to it. The static inflate and bind methods instead create or attach one
 * directly through ViewDataBinding with this layout id.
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
import com.mivara.client.ui.widget.StateButton;

public abstract class LayoutErrorBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout errorLayout;
    @NonNull
    public final BrandTextView messageText;
    @NonNull
    public final StateButton retryButton;
    @NonNull
    public final BrandTextView titleText;

    /**
     * titleText is the first view argument even though it is declared last, so callers must follow
     * this parameter order.
     */
    protected LayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BrandTextView titleText
        , LinearLayout errorLayout
        , BrandTextView messageText
        , StateButton retryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.messageText = messageText;
        this.retryButton = retryButton;
        this.titleText = titleText;
    }

    /**
     * These inflate forms create the error layout on its own rather than as an include inside a
     * parent binding.
     */
    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((LayoutErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_layout_error, root, attachToRoot, bindingComponent));
    }
    @NonNull
    @Deprecated
    public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((LayoutErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_layout_error, null, false, bindingComponent));
    }
    /**
     * Attaches a binding to an existing view, such as the root of an activity_layout_error view
     * already in the hierarchy, using the default component.
     */
    public static LayoutErrorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutErrorBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LayoutErrorBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_layout_error);
    }
}
