/*
 * Binding for the layout with resource name aa. It exposes one WebView and has no bindable
 * variables. Each static entry point passes that layout id to ViewDataBinding, using
 * DataBindingUtil's default component when none is given, and casts the result to this type.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.mivara.client.R;

public abstract class WebViewBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    /**
     * The WebView is stored in a final field, so it stays the same instance for the life of the
     * binding.
     */
    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount,
            WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }

    public static WebViewBinding bind(@NonNull View view) {
        // The view must be the root of an aa layout hierarchy for the cast in bindWithComponent to
        // succeed.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebViewBinding bindWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (WebViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.aa);
    }

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and not attached, so the caller must place the
        // root in a container.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params. With attachToParent true, the root is also added to
        // it.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WebViewBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (WebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.aa, parent,
                attachToParent, bindingComponent
        );
    }

    @Deprecated
    @NonNull
    public static WebViewBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (WebViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.aa, null,
                false, bindingComponent
        );
    }

}
